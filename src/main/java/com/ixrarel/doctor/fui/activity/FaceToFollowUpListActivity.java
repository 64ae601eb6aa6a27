/*
 * Lists a studio's face-to-face follow-up requests in four tabs, each a
 * FaceFollowUpStateListFragment built with the studio id and the state code 1, 2, 3 or 7. onCreate
 * reads currentJoinedTeam, builds fragments and titles in matching order, attaches them to the
 * pager, and gives each tab a custom view whose style follows selection. Each onResume asks the
 * server for counts and toggles a red dot on the first tab. An event subscriber moves the pager
 * when follow-up events arrive from other screens.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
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
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.ffragment.FaceFollowUpStateListFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class FaceToFollowUpListActivity extends BaseActivity {
    @BindView(R.id.slidingtab_layout)
    TabLayout slidingtab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.title)
    TextView title;

    private InstiAdapter adapter;
    /**
     * The adapter pairs titles with fragments by index, and the tab loop runs over mTitles, so
     * both lists must keep the same length and order.
     */
    private List<String> mTitles = new ArrayList<>();

    private ArrayList<SupportFragment> mFragments = new ArrayList<>();
    private FaceFollowUpStateListFragment fragment_wait_handle,fragment_wait_confirm,fragment_wait_face,fragment_faced;
    /**
     * Gives the studio id used by the fragments and by the count request; set in onCreate, before
     * onResume reads it.
     */
    private MyiDT.MyJoinedTeamBean currentJoinedTeam;


    @SuppressLint("CheckResult")
    private void RefreshRedPointNum(int studioId) {
        DoctorApiHelper.INSTANCE.getPkgOrderCount(String.valueOf(studioId)).subscribe(bean -> {
            if(bean==null)return;
            //面询小红点
            showReadPointOnTab(0,bean.getFaceCount()>0);

        },e1 ->{});
    }

    /**
     * position must be a tab whose custom view was set in onCreate, since tv_tab_msg comes from
     * that layout; INVISIBLE keeps the dot's space in the tab.
     */
    private void showReadPointOnTab(int position, boolean isShow){
        View rtView = slidingtab_layout.getTabAt(position).getCustomView();
        final TextView tv_tab_msg = rtView.findViewById(R.id.tv_tab_msg);
        tv_tab_msg.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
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
        return R.layout.activity_face_to_face_followup_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("当面咨询");
        currentJoinedTeam = getIntent().getParcelableExtra("currentJoinedTeam");

        // Tab index and state code go in step: index 0 gets code 1, index 1 code 2, index 2 code
        // 3, and index 3 code 7.
        fragment_wait_handle = FaceFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(),1);
        fragment_wait_confirm = FaceFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(),2);
        fragment_wait_face = FaceFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(),3);
        fragment_faced = FaceFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(),7);
        mFragments.add(fragment_wait_handle);
        mFragments.add(fragment_wait_confirm);
        mFragments.add(fragment_wait_face);
        mFragments.add(fragment_faced);
        mTitles.add("待处理");
        mTitles.add("待用户确认");
        mTitles.add("待面询");
        mTitles.add("已面询");
        adapter = new InstiAdapter(getSupportFragmentManager(), mTitles, mFragments);
        view_pager.setAdapter(adapter);
        // A limit of 4 is at least the other three pages, so every fragment stays alive once
        // created.
        view_pager.setOffscreenPageLimit(4);
        slidingtab_layout.setupWithViewPager(view_pager);

        // Runs after setupWithViewPager because that call builds the tabs from the adapter; custom
        // views set earlier would be lost.
        for (int i = 0; i < mTitles.size(); i++) {
            slidingtab_layout.getTabAt(i).setCustomView(R.layout.tab_view_custom_order);
            TextView tv = (TextView) slidingtab_layout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title);
            tv.setText(mTitles.get(i));

        }

        slidingtab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any exception, such as a tab without a custom view, is swallowed and leaves that
                // tab unstyled.
                try {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv.setTextColor(getResources().getColor(R.color.theme));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } catch (Exception e) {

                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv.setTextColor(getResources().getColor(R.color.color_new_title));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was added after the first tab was already selected, so it never styled it.
        // Moving to index 1 and back to 0 fires unselect and select events, and tab 0 gets the
        // bold theme style.
        view_pager.setCurrentItem(1);
        view_pager.setCurrentItem(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a detail screen refreshes the dot.
        RefreshRedPointNum(currentJoinedTeam.getStudioId());

    }

    /**
     * Delivered on the main thread because it changes the pager. SEND_FOLLOW_UP_TIME shows index
     * 1, SAVE_FOLLOW_UP_INFO shows index 3, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent bean) {
        if(bean==FollowUpInfoEvent.SEND_FOLLOW_UP_TIME){
            view_pager.setCurrentItem(1);
        }else if(bean==FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO){
            view_pager.setCurrentItem(3);
        }

    }
}
