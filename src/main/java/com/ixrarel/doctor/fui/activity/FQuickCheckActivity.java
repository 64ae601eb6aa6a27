/*
 * Shows a tabbed check screen. It always has a CheckListFragment for the patient passed in the
 * intent, plus a second FReportAnalyseFragment tab unless the IsShowReport extra is false.
 * onCreate keeps the screen on and calls initData. initData requests voice permission and starts
 * offline speech with mainHandler as the callback, builds the pager adapter and the custom tab
 * views, and wires the styling for tab selection. Every onResume fetches measure results and shows
 * a marker on the second tab when any come back, and onDestroy disconnects the shared Bluetooth
 * controller.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.check.CheckListFragment;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.voice.BaiDuTtsHelp;
import com.ixrarel.doctor.fui.fadater.TabViewPagerAdapter;
import com.ixrarel.doctor.fui.ffragment.FReportAnalyseFragment;
import com.ixrarel.doctor.fui.futils.FViewUtils;
import com.ixrarel.doctor.utils.PermissionsUtils;

import java.util.ArrayList;

public class FQuickCheckActivity extends BaseActivity  {
    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(com.ixrarel.doctor.R.id.slidingtab_layout)
    TabLayout slidingtabLayout;
    @BindView(com.ixrarel.doctor.R.id.view_pager)
    ViewPager viewPager;

    /**
     * Switched by showIndex, which initData uses to show child 1.
     */
    @BindView(com.ixrarel.doctor.R.id.view_swither)
    ViewSwitcher viewSwither;
    @BindView(com.ixrarel.doctor.R.id.ll_load_error)
    LinearLayout mLlLoadError;

    /**
     * Both fragments are built in initData, but reportAnalyseFragment goes into the pager only
     * when ishowReport is true.
     */
    private FReportAnalyseFragment reportAnalyseFragment;
    private CheckListFragment createFragment;

    private TabViewPagerAdapter adapter;
    /**
     * Filled in initData in the same order as fragments; tab i gets titles.get(i) as its label, so
     * both lists must stay the same length.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Fragment> fragments;


    /**
     * Replaced by the IsShowReport intent extra in initData, and stays true when that extra is
     * absent.
     */
    boolean ishowReport = true;//默认显示指标解读功能


    /**
     * Bound to iv_back by the binding class; the back case is the only one, and it closes the
     * activity.
     */
    @OnClick({R.id.iv_back})
    public void OnClickView(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Requests the measure result list with the arguments 3, 1 and 10, and passes the number of
     * returned items to showUnReadNumber. Errors are ignored, so a failed request leaves the
     * marker unchanged.
     */
    private void getReadedCountShow() {
        DoctorApiHelper.INSTANCE.getMeasureResultList(3, 1, 10)
                .subscribe(list -> showUnReadNumber(list.size()),e->{});
    }

    private void initData() {
        // The speech engine starts only inside the callback given to the permission request;
        // mainHandler then logs whether it started.
        PermissionsUtils.INSTANCE.requestBaiDuVoice2(getActivity(), ()->{
            BaiDuTtsHelp.getInstance().initOffLine(mainHandler);
            return null;
        });
        // getParcelableExtra returns null when the extra is missing, and that value is passed on
        // to CheckListFragment unchanged.
        PatientBean patientBean = getIntent().getParcelableExtra("patientBean");
        ishowReport = getIntent().getBooleanExtra("IsShowReport",true);
        mLlLoadError.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        createFragment = CheckListFragment.newInstance(patientBean);
        reportAnalyseFragment = FReportAnalyseFragment.newInstance(-1);
        if (ishowReport) {
            fragments.add(createFragment);
            fragments.add(reportAnalyseFragment);
            // The offscreen limit equals the page count, so every page stays alive once created: 2
            // pages with the report tab, 1 without it.
            viewPager.setOffscreenPageLimit(fragments.size());
            titles.add("移动快检");
            titles.add("指标解读");
        } else {
            fragments.add(createFragment);
            viewPager.setOffscreenPageLimit(fragments.size());
            titles.add("移动快检");
            slidingtabLayout.setSelectedTabIndicatorHeight(0);//隐藏下面指示器

        }

        // 为ViewPager设置适配器
        adapter = new TabViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        slidingtabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(1);

        for (int i = 0; i < titles.size(); i++) {

            // Assumes setupWithViewPager made one tab per title; a missing tab would throw here,
            // outside any try.
            slidingtabLayout.getTabAt(i).setCustomView(com.ixrarel.doctor.R.layout.tab_view_custom);//设置自定义的布局

            ((TextView) slidingtabLayout.getTabAt(i).getCustomView().findViewById(com.ixrarel.doctor.R.id.tv_tab_title)).setText(titles.get(i));
        }

        //tabLayout的点击事件
        slidingtabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any failure in the styling, such as a tab without the custom title view, is
                // caught and ignored, so tab switching goes on.
                try {
                    View view = tab.getCustomView();
                    TextView textView = (TextView) view.findViewById(com.ixrarel.doctor.R.id.tv_tab_title);
                    //设置字体大小
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    //设置字体颜色
                    textView.setTextColor(getResources().getColor(com.ixrarel.doctor.R.color.theme));
                    //改变字体样式
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    TextView tabMsgN = (TextView) view.findViewById(com.ixrarel.doctor.R.id.tv_tab_msg);

                    Log.e("tab==", tab.getPosition() + "selected");

                } catch (Exception ex) {
                    /**
                     * 先不做异常处理
                     */
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View view = tab.getCustomView();
                    TextView textView = (TextView) view.findViewById(com.ixrarel.doctor.R.id.tv_tab_title);
                    //设置字体大小
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    //设置字体颜色
                    textView.setTextColor(getResources().getColor(com.ixrarel.doctor.R.color.color_new_title));
                    //改变字体样式
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    TextView tabMsgN = (TextView) view.findViewById(com.ixrarel.doctor.R.id.tv_tab_msg);


                    Log.e("tab==", tab.getPosition() + "unselected");
                } catch (Exception ex) {
                    /**
                     * 先不做异常处理
                     */
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        FViewUtils.reflexTabIndicatorWidth(slidingtabLayout);


        // Shows the second child of the ViewSwitcher, then moves the pager to the first page.
        showIndex(1);
        viewPager.setCurrentItem(0);

    }



    @SuppressLint("HandlerLeak")
    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.i("tag", "语音初始化成功");
            } else {
                Log.i("tag", "语音初始化失败");
            }
        }
    };

    @Override
    protected int ContentViewId() {
        return com.ixrarel.doctor.R.layout.activity_quick_check;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the shared Bluetooth controller singleton when this screen is destroyed.
        BluetoothController.getInstance().disconnect();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread marker each time the screen comes back to the foreground.
        getReadedCountShow();
    }

    public void showIndex(int index) {
        viewSwither.setDisplayedChild(index);
    }



    //有未读的测量结果时，在第二个tab上显示提示标记
    public void showUnReadNumber(int size) {
        // For example, a size of 3 shows the marker and 0 hides it; INVISIBLE keeps the marker's
        // space in the tab.
        boolean isShow = (size > 0);
        try {
            // Returns early when the tab layout field is null, as it is after its binding is
            // cleared.
            if(slidingtabLayout==null){
                return;
            }
            // Tab 1 exists only when the report tab was added. With a single tab, getTabAt(1)
            // returns null, and the catch below swallows the resulting exception.
            TextView tab_view = (TextView) slidingtabLayout.getTabAt(1).getCustomView().findViewById(com.ixrarel.doctor.R.id.tv_tab_msg);

            tab_view.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }catch (Exception e){

        }

    }


}
