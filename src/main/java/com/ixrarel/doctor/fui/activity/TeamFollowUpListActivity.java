/*
 * Shows a team's follow-up orders in two tabs, pending (待随访) and done (已随访), each a
 * TeamFollowUpStateListFragment for the same studio id. onCreate requires a "currentJoinedTeam"
 * extra and builds the fragments, pager and custom tab views, together with a listener that
 * restyles each tab as it is selected or unselected. Every onResume fetches the order count and
 * shows a dot on the first tab when team visits are pending. A save event moves the pager to the
 * done tab.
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
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.ffragment.TeamFollowUpStateListFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class TeamFollowUpListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.slidingtab_layout)
    TabLayout slidingtab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;


    /**
     * Kept in step with mFragments: the title at index i labels the fragment at index i.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<SupportFragment> mFragments = new ArrayList<>();
    private InstiAdapter adapter;

    private TeamFollowUpStateListFragment fragment_wait_fllow;
    private TeamFollowUpStateListFragment fragment_fllowed;

    /**
     * Read from the launching intent; onCreate and onResume dereference it, so the extra must be
     * present.
     */
    private MyiDT.MyJoinedTeamBean currentJoinedTeam;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_team_followup_list;
    }


    /**
     * Errors are ignored and a null result returns early, so the dot keeps its last state when the
     * count cannot be loaded.
     */
    private void RefreshRedPointNum(int studioId) {
        DoctorApiHelper.INSTANCE.getPkgOrderCount(String.valueOf(studioId))
                .subscribe(
                        (d) -> {
                            if (d == null) return;
                            showReadPointOnTab(0, d.getTeamVisitCount() > 0);
                        },
                        error -> {
                        }
                );
    }

    /**
     * Relies on the custom tab view that onCreate sets on each tab; on a tab without it,
     * getCustomView returns null and this throws.
     */
    private void showReadPointOnTab(int postion, boolean isShow) {
        // 获取标签
        TabLayout.Tab tabAtFirst = slidingtab_layout.getTabAt(postion);
        View customView = tabAtFirst.getCustomView();
        View viewDot = customView.findViewById(R.id.tv_tab_msg);
        viewDot.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("团队网络随访");
        currentJoinedTeam = getIntent().getParcelableExtra("currentJoinedTeam");
        // The first fragment is created with state 3 and paired with the pending title, the second
        // with state 7 and the done title, both for the same studio.
        fragment_wait_fllow = TeamFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(), 3);
        fragment_fllowed = TeamFollowUpStateListFragment.newInstance(currentJoinedTeam.getStudioId(), 7);

        mFragments.add(fragment_wait_fllow);
        mFragments.add(fragment_fllowed);
        mTitles.add("待随访");
        mTitles.add("已随访");
        adapter = new InstiAdapter(getSupportFragmentManager(), mTitles, mFragments);
        view_pager.setAdapter(adapter);
        // A limit of 2 keeps the neighbouring page alive, so with two tabs neither fragment is
        // destroyed when the user switches.
        view_pager.setOffscreenPageLimit(2);


        // Creates one tab per adapter page, so the custom views below can be set only after this
        // call.
        slidingtab_layout.setupWithViewPager(view_pager);

        // Replaces each tab's default view with a layout holding a title and a dot, then puts the
        // matching title into it.
        for (int i = 0; i < mTitles.size(); i++) {
            slidingtab_layout.getTabAt(i).setCustomView(R.layout.tab_view_custom_order);
            TextView view = slidingtab_layout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title);
            view.setText(mTitles.get(i));
        }

        slidingtab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Exceptions are swallowed, so a tab without the expected custom view simply stays
                // unstyled.
                try {
                    TextView tv_tab_title =
                            tab.getCustomView().findViewById(R.id.tv_tab_title);
                    // Selected tabs use 15sp bold text in the theme color; unselected tabs return
                    // to 13sp normal text.
                    tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv_tab_title.setTextColor(getResources().getColor(R.color.theme));
                    tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView tv_tab_title =
                            tab.getCustomView().findViewById(R.id.tv_tab_title);
                    tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv_tab_title.setTextColor(getResources().getColor(R.color.color_new_title));
                    tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener was added after the first tab was already selected, so it never styled it;
        // going to page 1 and back fires unselect and select on both tabs, leaving tab 0 in the
        // selected style and tab 1 in the unselected style.
        view_pager.setCurrentItem(1);
        view_pager.setCurrentItem(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the dot reflects changes made on other screens.
        RefreshRedPointNum(currentJoinedTeam.getStudioId());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent event) {
        // Only the save event is handled; it moves the pager to the second tab, the one labelled
        // done.
        if (event == FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO) {
            view_pager.setCurrentItem(1);
        }
    }

}
