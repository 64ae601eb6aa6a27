/*
 * Hosts a doctor's order lists in the single container fl_container. When the intent's
 * onlyShowService flag is set, one DoctorOrderFragment for list kind 0 is shown under the first
 * title. Otherwise a popup under the title bar switches the container between that fragment (tag
 * "one") and a second one for kind 1 (tag "two") by replacing it. The title text and its selected
 * flag are kept in step with the popup and with the list on screen.
 */
package com.ixrarel.doctor.business.mine.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.kits.utils.DimenUtil;
import com.ixrarel.doctor.R;

import java.util.Arrays;

public class DoctorOrderActivity extends BaseTitlebarActivity {


    /**
     * Kind 0 list; it gets the onlyShowService flag and the intent's doctorId, which is -1 when
     * the extra is absent.
     */
    private DoctorOrderFragment mDoctorOrderFragment ;
    /**
     * Kind 1 list, built only in popup mode, always with the flag off and doctorId -1.
     */
    private DoctorOrderFragment askOrderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify_container);

        // Titles are indexed by popup position: index 0 names the kind 0 list and index 1 the kind
        // 1 list.
        titles = getResources().getStringArray(R.array.order_list_2_titless);

        boolean b = getIntent().getBooleanExtra("onlyShowService", false);
        mDoctorOrderFragment = DoctorOrderFragment.newInstance(0,b,getIntent().getIntExtra("doctorId",-1));
        if(b){
            mNavigationBar.setTitle(titles[0]);
            // After recreation the fragment manager restores the earlier fragment, so adding again
            // would stack a second copy in the container.
            if (savedInstanceState == null) {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fl_container, mDoctorOrderFragment, "one");
                transaction.commit();
            }


        }else{
            askOrderFragment = DoctorOrderFragment.newInstance(1,false,-1);
            // The second argument runs when the popup closes and clears the title's selected flag.
            titlePopupWindow = new TitlePopupWindow(this, Arrays.asList(titles),
                    () -> mNavigationBar.getTitle().setSelected(false));

            // Receives the chosen index, and replace swaps whichever list is in the container; an
            // index other than 0 or 1 only changes the title.
            titlePopupWindow.setCallBack(integer -> {
                mNavigationBar.setTitle(titles[integer]);
                mNavigationBar.getTitle().setSelected(!mNavigationBar.getTitle().isSelected());
                //判断是哪一个position
                switch (integer) {
                    case 0:
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.fl_container, mDoctorOrderFragment, "one");
                        transaction.commit();
                        break;
                    case 1:

                        FragmentManager manager2 = getSupportFragmentManager();
                        FragmentTransaction transaction2 = manager2.beginTransaction();
                        transaction2.replace(R.id.fl_container, askOrderFragment, "two");
                        transaction2.commit();

                        break;

                }
            });

            Drawable drawable =  getResources().getDrawable(R.drawable.sel_test_report_arrow);
            // setCompoundDrawables draws the drawable at its own bounds, so without these bounds
            // the arrow would have zero size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            mNavigationBar.getTitle().setCompoundDrawables(null,null,drawable,null);
            mNavigationBar.getTitle().setCompoundDrawablePadding(DimenUtil.dip2px(5));
            mNavigationBar.setTitle(titles[0]);


            // On a fresh start the first list is added once, matching titles[0] set above; a
            // restored list stays and its title is shown.
            FragmentManager manager = getSupportFragmentManager();
            if (savedInstanceState == null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fl_container, mDoctorOrderFragment, "one");
                transaction.commit();
            } else if (manager.findFragmentByTag("two") != null) {
                mNavigationBar.setTitle(titles[1]);
            }


            // Toggles the selected flag and the popup together; the drop-down is anchored under
            // the navigation bar, 2 pixels lower.
            mNavigationBar.getTitle().setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                if (titlePopupWindow.isShowing()) {
                    titlePopupWindow.dismiss();
                } else {
                    titlePopupWindow.showAsDropDown(mNavigationBar,0, 2);
                }
            });

        }

    }


    TitlePopupWindow titlePopupWindow;
    String[] titles;


}
