/*
 * Lists a doctor's network follow-up orders for one studio across four status tabs. Each tab is a
 * NetFollowUpStateListFragment built from the studio id and a status code (1, 2, 3 or 7). onCreate
 * reads the team from the intent and fills the title and fragment lists in matching order. It
 * hands both lists to InstiAdapter, ties the TabLayout to the ViewPager, then gives every tab a
 * custom view. onResume asks the server for package order counts and shows a dot on the first tab
 * when doctor visits are pending. FollowUpInfoEvent messages, handled on the main thread, switch
 * the visible page.
 */
package com.ixrarel.doctor.fui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.InstiAdapter;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.bean.PackageOrderCountBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.ffragment.NetFollowUpStateListFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 *  隨訪主頁
 */
public class NetFollowUpListActivity extends BaseActivity {



    @BindView(R.id.slidingtab_layout)
    TabLayout slidingtab_layout;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.title)
    TextView title;

    /**
     * Read from the "currentJoinedTeam" intent extra in onCreate. Its studio id feeds every
     * fragment and each red-dot refresh, so the extra must be present or onCreate and onResume
     * fail.
     */
    private MyiDT.MyJoinedTeamBean currentJoinedTeam;

    /**
     * Tab titles. The adapter pairs titles and fragments by index, so position i here must match
     * position i in mFragments.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<SupportFragment> mFragments = new ArrayList<>();
    private InstiAdapter adapter;
    /**
     * The four pages differ only in the status code passed to newInstance.
     */
    private NetFollowUpStateListFragment  fragment_wait_handle;//待處理
    private NetFollowUpStateListFragment  fragment_wait_confirm;//待用戶確認
    private NetFollowUpStateListFragment  fragment_wait_fllow;//待隨訪
    private NetFollowUpStateListFragment  fragment_fllowed;//已隨訪


    /**
     * Requests order counts for the studio and shows the dot on tab 0 when doctorVisitCount is
     * above zero. A null body or a request error leaves the dot as it was.
     */
    private void RefreshRedPointNum(int studioId) {
        DoctorApiHelper.INSTANCE.getPkgOrderCount(String.valueOf(studioId)).subscribe(new Consumer<PackageOrderCountBean>() {
            @Override
            public void accept(PackageOrderCountBean packageOrderCountBean) throws Exception {
                if (packageOrderCountBean == null) return;

                showReadPointOnTab(0, packageOrderCountBean.getDoctorVisitCount() > 0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Relies on the tab_view_custom_order view installed in onCreate. INVISIBLE keeps the dot's
     * space, so the title does not shift when the dot toggles.
     */
    private void showReadPointOnTab(int index, boolean isShow) {
        ((TextView) slidingtab_layout.getTabAt(index).getCustomView().findViewById(R.id.tv_tab_msg)).setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }






    @OnClick({R.id.back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }



    @Override
    protected int ContentViewId() {
        return R.layout.activity_internet_followup_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("医生网络随访");
        currentJoinedTeam = getIntent().getParcelableExtra("currentJoinedTeam");



        // Status codes per tab: 1 pending, 2 awaiting user confirmation, 3 awaiting follow-up, 7
        // followed up. This order must follow mTitles.
        fragment_wait_handle=NetFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(),1);
        fragment_wait_confirm=NetFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(),2);
        fragment_wait_fllow=NetFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(),3);
        fragment_fllowed=NetFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(),7);

        mFragments.add(fragment_wait_handle);
        mFragments.add(fragment_wait_confirm);
        mFragments.add(fragment_wait_fllow);
        mFragments.add(fragment_fllowed);

        mTitles.add("待处理");
        mTitles.add("待用户确认");
        mTitles.add("待随访");
        mTitles.add("已随访");

        adapter = new InstiAdapter(getSupportFragmentManager(), mTitles, mFragments);
        view_pager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // the lists.
        view_pager.setOffscreenPageLimit(4);
        // setupWithViewPager recreates the tabs from the adapter titles, so the custom views below
        // must be set after this call.
        slidingtab_layout.setupWithViewPager(view_pager);
        for (int i = 0; i < mTitles.size(); i++) {
            slidingtab_layout.getTabAt(i).setCustomView(R.layout.tab_view_custom_order);
            ((TextView) slidingtab_layout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).setText(mTitles.get(i));
        }
        // The selected tab's title turns bold in the theme color, and an unselected one returns to
        // normal weight in color_new_title. The try blocks skip any tab without the expected
        // custom view.
        slidingtab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    TextView title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    title.setTextColor(getResources().getColor(R.color.theme));
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } catch (Exception e) {

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    title.setTextColor(getResources().getColor(R.color.color_new_title));
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener was added after tab 0 was already selected, so it never styled that tab.
        // Moving to page 1 and back fires onTabSelected for tab 0 and onTabUnselected for tab 1.
        view_pager.setCurrentItem(1);
        view_pager.setCurrentItem(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here updates the dot each time the screen returns to the foreground, for
        // example after a detail screen closes.
        RefreshRedPointNum(currentJoinedTeam.getStudioId());
    }

    /**
     * SEND_FOLLOW_UP_TIME opens page 1 (awaiting user confirmation), and SAVE_FOLLOW_UP_INFO opens
     * page 3 (followed up). Other values change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent followUpInfoEvent){
       if (followUpInfoEvent == FollowUpInfoEvent.SEND_FOLLOW_UP_TIME){
           view_pager.setCurrentItem(1);
       }else if (followUpInfoEvent == FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO){
          //修改了隨訪信息
           view_pager.setCurrentItem(3);
       }

    }

}
