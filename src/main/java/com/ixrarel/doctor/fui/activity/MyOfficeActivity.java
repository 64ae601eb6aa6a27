/*
 * Hosts the doctor's clinic screen: two MyOfficeListFragment pages, created with 0 and 1, in a
 * ViewPager under a SlidingTabLayout labelled from titles. The navigation bar's right text opens
 * the apply list. Its red point and count come from the getCount request on each resume and from
 * HAVE_APPLY_COUNT events received while registered on the event bus. A static instance exposes
 * the live activity, and updateNumOfTeam writes team counts into the tab labels.
 */
package com.ixrarel.doctor.fui.activity;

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
import com.norravex.common.StudioEvent;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.mine.studio.StudioApplyListActivity;
import com.ixrarel.doctor.business.mine.studio.StudioCreateActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.ffragment.MyOfficeListFragment;
import com.ixrarel.doctor.http.NetAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class MyOfficeActivity extends BaseTitlebarActivity {

	/**
	 * Cleared in onDestroy only while it still points at this activity, so a newer instance keeps
	 * its reference when an older one is destroyed later.
	 */
	public static MyOfficeActivity instance = null;

	ViewSwitcher viewSwither;
	SlidingTabLayout slidingtabLayout;
	ArrayList<Fragment> fragments;
	ViewPager viewPager;
	LinearLayout mLlLoadError;
	/**
	 * Index 0 labels the page created with 0 and index 1 the page created with 1; updateNumOfTeam
	 * rewrites these entries.
	 */
	String[] titles = {"我创建的","我加入的"};

	/**
	 * 创建团队
	 */
    private static final int CREATE_STUDIO_CODE = 20;
	private MyOfficeListFragment createFragment;
	public MyiDT.MyCreatedTeamBean myCreatedTeamBean;
	private boolean isFirstIn = true;

	private void createStudio() {
		// isExpert 3 shows the under-review toast and 0 returns silently; any other value opens
		// StudioCreateActivity for a result handled in onActivityResult.
		if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3) {
			ToastUtil.showMessage(mContext, "专家资料审核中，请耐心等待！");
			return;
		}
		if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 0){
			return;
		}

		startActivityForResult(new Intent(this, StudioCreateActivity.class), CREATE_STUDIO_CODE);
	}

	/**
	 * 获取申请条数
	 */
	private void getApplyCount() {
		Handler_Http.enqueue(NetAdapter.DATA.getCount(), new ResponseCallback() {
			@Override
			public void onResponse(HttpResponse response) {
				super.onResponse(response);
				if (response.isSuccess()){
					// The data is parsed as a decimal integer: "4" shows the red point with 4,
					// while 0 or less calls dispalyRedPoint. A failed response leaves the bar
					// unchanged.
					int count = Integer.parseInt(response.getData());
					if (count>0){
						mNavigationBar.showRedPoint();
						mNavigationBar.setUnreadCount(String.valueOf(count));
					}else {
						mNavigationBar.dispalyRedPoint();
					}
				}
			}
		});
	}

	private void initView() {
		slidingtabLayout = findViewById(R.id.slidingtab_layout);
		viewPager = findViewById(R.id.view_pager);
		viewSwither = findViewById(R.id.view_swither);
		mLlLoadError = findViewById(R.id.ll_load_error);
		mNavigationBar.setRightText("新成员");
		mNavigationBar.setRightTextSize(14);
		mNavigationBar.setTitle("我的iDT诊所");
		mNavigationBar.setTitleColor(R.color.color_new_title);

		mNavigationBar.setRightButtonOnClickListener(view -> {
			startActivity(new Intent(getActivity(), StudioApplyListActivity.class));
		});


		((MyOfficeActivity) getActivity()).showIndex(1);
	}

	public void netConnectError() {
		mLlLoadError.setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean needShadow() {
	    return false;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CREATE_STUDIO_CODE && resultCode == Activity.RESULT_OK) {
			if (data == null)
				return;
			myCreatedTeamBean = data.getParcelableExtra("myCreatedTeamBean");
			// "edit" defaults to true, so the success dialog appears only when the extra is
			// present and false.
			boolean isCreate = data.getBooleanExtra("edit", true);
			if (isCreate)
				return;
			DialogUtil.showChooseReversDialog(getActivity(), getString(R.string.create_studio_success), getString(R.string.hint_first_create_studio_success), getString(R.string.setting_my_performance_dialog_hint_btn), "去邀请", view -> {
			}, vi -> {
				Intent intent = new Intent(this, DoctorOfficeCreatedDetailActivity.class);
				intent.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
				intent.putExtra("data", myCreatedTeamBean);
				intent.putExtra("apply", true);
				intent.putExtra("isUser", false);
				intent.putExtra("type", 1);
				startActivityForResult(intent, CREATE_STUDIO_CODE);
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_office);
		EventBusUtils.register(this);

		initView();
		instance = this;
		// Has to follow initView, which assigns mLlLoadError; the error view stays hidden until
		// netConnectError runs.
		mLlLoadError.setVisibility(View.GONE);
		fragments = new ArrayList<>();

		createFragment= MyOfficeListFragment.newInstance(0);
		fragments.add(createFragment);

		fragments.add(MyOfficeListFragment.newInstance(1));


		// A limit equal to the page count, 2, keeps both fragments alive while switching tabs.
		viewPager.setOffscreenPageLimit(fragments.size());
		slidingtabLayout.setViewPager(viewPager, titles, this, fragments);

	}

	@Override
	protected void onResume() {
		super.onResume();
		getApplyCount();

		// The resume right after onCreate is skipped; every later resume posts STUDIO_DELETED on
		// the default EventBus, carrying itself as its data.
		if (isFirstIn){
			isFirstIn = false;
		}else {
			EventBus.getDefault().post(StudioEvent.STUDIO_DELETED.setData(StudioEvent.STUDIO_DELETED));
		}


	}

	@Override
	protected void onDestroy() {
		EventBusUtils.unregister(this);
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	public void showIndex(int index) {
		viewSwither.setDisplayedChild(index);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void unRedPointChanged(DoctorInfoEvent event) {
		Object object = event.getData();
		switch (event) {
			case HAVE_APPLY_COUNT:
				if (object==null){
					mNavigationBar.dispalyRedPoint();
					return;
				}
				// Only HAVE_APPLY_COUNT is handled. Null data calls dispalyRedPoint; otherwise the
				// data is unboxed as an int, so 2 shows the red point with "2".
				int applyCount = (int) object;
				mNavigationBar.showRedPoint();
				mNavigationBar.setUnreadCount(String.valueOf(applyCount));
				break;
		}
	}

	public void updateNumOfTeam(int type,int count){
		try {
			// Type 0 formats the created label and type 1 the joined label with count. Any other
			// type changes no label but still refreshes the tabs, and any exception is caught and
			// ignored.
			if (type==0){
				titles[0]=String.format(getResources().getString(R.string.my_clinic_rb_mycreated), ""+count);
			}else if (type==1){
				titles[1]=String.format(getResources().getString(R.string.my_clinic_rb_myadded), ""+count);
			}
			slidingtabLayout.notifyDataSetChanged();
			// Re-runs the selection handling for the current tab after the labels change.
			slidingtabLayout.onPageSelected(slidingtabLayout.getCurrentTab());
		}catch (Exception e){

		}

	}

}
