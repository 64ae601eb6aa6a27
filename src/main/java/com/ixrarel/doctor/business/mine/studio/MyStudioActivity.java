/*
 * Hosts two list tabs, created studios (position 0) and joined studios (position 1), in a
 * ViewPager driven by a sliding tab layout. It badges the navigation bar's right button with the
 * pending application count. That count is fetched on every resume and also set from
 * DoctorInfoEvent.HAVE_APPLY_COUNT events. The fragments reach back through the static instance
 * and the host cast to call netConnectError and showIndex. When a studio creation screen returns
 * RESULT_OK, the activity keeps the returned studio and offers a dialog whose second button opens
 * that studio's info screen.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.StudioBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class MyStudioActivity extends BaseTitlebarActivity {

    /**
     * Used both for the creation screen and for the info screen opened from the success dialog, so
     * a RESULT_OK from the info screen runs the same handler again.
     */
    private static final int CREATE_STUDIO_CODE = 20;
    String[] titles = {"我的创建", "我的加入"};
    ArrayList<Fragment> fragments;
    private MyStudioListFragment createFragment;

    ViewPager viewPager;
    SlidingTabLayout slidingtabLayout;
    /**
     * Set in onCreate. onDestroy clears it only while it still points to this activity, so
     * destroying an older instance does not clear a newer one.
     */
    public static MyStudioActivity instance;
    ViewSwitcher viewSwither;
    LinearLayout mLlLoadError;
    public StudioBean mStudioBean;

    @Override
    protected boolean needShadow() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_studio);
        // Registers this activity so unRedPointChanged receives events on the main thread.
        EventBusUtils.register(this);
        initView();
        instance = this;
        // The error layout starts hidden; only netConnectError, called by a fragment, shows it.
        mLlLoadError.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        createFragment = MyStudioListFragment.newInstance(0);
        fragments.add(createFragment);
        fragments.add(MyStudioListFragment.newInstance(1));
        // The limit equals the fragment count (2), so both tabs are kept alive while the other is
        // shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingtabLayout.setViewPager(viewPager, titles, this, fragments);
    }

    private void initView() {
        slidingtabLayout = findViewById(R.id.slidingtab_layout);
        viewPager = findViewById(R.id.view_pager);
        viewSwither = findViewById(R.id.view_swither);
        mLlLoadError = findViewById(R.id.ll_load_error);

        mNavigationBar.setRightIcon(R.mipmap.add_header);
        // The right button opens the list of pending applications that the badge counts.
        mNavigationBar.setRightButtonOnClickListener(v -> {
            startActivity(new Intent(getActivity(), StudioApplyListActivity.class));
        });

    }

    public void netConnectError() {
        mLlLoadError.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the badge is refreshed when returning from the application
        // list.
        getApplyCount();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void getApplyCount() {
        Handler_Http.enqueue(NetAdapter.DATA.getCount(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // The response data must be a decimal integer string; Integer.parseInt throws
                    // on anything else.
                    int count = Integer.parseInt(response.getData());
                    // A count above zero shows the badge with the number, for example 4 shows "4".
                    // Zero or less takes the dispalyRedPoint branch, the same call the event
                    // handler makes for a null count.
                    if (count > 0) {
                        mNavigationBar.showRedPoint();
                        mNavigationBar.setUnreadCount(String.valueOf(count));
                    } else {
                        mNavigationBar.dispalyRedPoint();
                    }
                }
            }
        });
    }

    public void showIndex(int index) {
        // Selects a child of the view switcher by index; MyStudioListFragment passes 1 when a load
        // finishes.
        viewSwither.setDisplayedChild(index);
    }

    private void createStudio() {
        // isExpert 3 only shows a toast, 0 does nothing, and any other value opens the creation
        // screen for a result.
        if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3) {
            ToastUtil.showMessage(mContext, "专家资料审核中，请耐心等待！");
        } else if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() != 0) {
            startActivityForResult(new Intent(MyStudioActivity.this, StudioCreateActivity.class), CREATE_STUDIO_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CREATE_STUDIO_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Stored so the dialog's second button can pass it to the info screen.
            mStudioBean = data.getParcelableExtra("studioInfo");
            DialogUtil.showChooseReversDialog(getActivity(),
                    getString(R.string.create_studio_success),
                    getString(R.string.hint_first_create_studio_success),
                    getString(R.string.setting_my_performance_dialog_hint_btn), "去邀请",
                    v -> {

                    },
                    v -> {
                        // Opens the new studio's info with the signed-in user, the studio, and
                        // type 1. It reuses the creation request code.
                        Intent intent = new Intent(this, DoctorStudioInfoActivity.class); //查看工作室信息
                        intent.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
                        intent.putExtra("data", mStudioBean);
                        intent.putExtra("apply", true);
                        intent.putExtra("isUser", false);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, CREATE_STUDIO_CODE);
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unRedPointChanged(DoctorInfoEvent event) {
        Object data2 = event.getData();
        // Switches on the event constant. Only HAVE_APPLY_COUNT is handled: null data takes the
        // dispalyRedPoint branch, and otherwise the data is unboxed as an int and shown as the
        // unread count.
        switch (event) {
            case HAVE_APPLY_COUNT:
                if (data2 == null) {
                    mNavigationBar.dispalyRedPoint();
                } else {
                    int count = (int) data2;
                    mNavigationBar.showRedPoint();
                    mNavigationBar.setUnreadCount(String.valueOf(count));
                }
                break;
            default:
                break;
        }

    }

}
