/*
 * Base activity for the doctor screens. onCreate paints the status bar white with dark icons and
 * registers the activity with EventBusUtils, and onDestroy unregisters it. Its view helpers route
 * clicks to this class's onClick, which is empty here and left for subclasses to fill in. toNext
 * blocks navigation for users whose auth status is not 2. Back presses either act normally or,
 * after openExitSchema, need a double press to close every activity.
 */
package com.ixrarel.doctor.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.qzc.statusbarcompat.StatusBarCompat;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.ixrarel.doctor.widget.CustomStatusDialog;

import me.yokeyword.fragmentation.SupportActivity;

public class BasicActivity extends SupportActivity implements View.OnClickListener {

	protected Context mContext;
	private long exitTime=0;
	private boolean exitSchemaEnable=false;
	@SuppressLint("RestrictedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

			StatusBarUtils.setStatusColor(getWindow(),getResources().getColor(R.color.color_ffffff));

			StatusBarUtils.setStatusIconColor(getWindow(), true);//改变状态栏字体颜色 ture 深色 false 浅色
		// mContext is set only here, so showToast and toNext must not run before onCreate.
		mContext=this;
		StatusBarCompat.translucentStatusBar(this, true);
		//设置状态栏的背景颜色
		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
		StatusBarCompat.changeToLightStatusBar(this);
		// This registration is paired with the unregister call in onDestroy. Each activity is
		// registered for its whole lifetime.
		EventBusUtils.register(this);
	}
	/**
	 * Searches only inside the given view, not the whole window, so viewId must be a descendant of
	 * view.
	 */
	protected void setOnClickListener(View view, int viewId) {
		view.findViewById(viewId).setOnClickListener(this);
	}
	/**
	 * Returns true only when getIsAuth() is 2. Otherwise it shows the dialog and returns false at
	 * once, without waiting for the user's choice. In the dialog, type 1 opens CertifyActivity,
	 * type 3 logs out, finishes every stashed activity and opens the login screen, and any other
	 * type closes without navigating.
	 */
	public boolean toNext() {
		if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() != 2) {
			new CustomStatusDialog(mContext, type -> {
				Intent intent = null;
				if (type == 1) {
					intent = new Intent(BasicActivity.this, CertifyActivity.class);
				} else if (type == 3) {
					DoctorInfoConfig.instance().logout();
					ActivityStashManager.getInstance().finishAllActivity();
					intent = new Intent(mContext, DoctorLoginActivity.class);


				} else {
					return;
				}
				// intent is non-null here because every other branch has already returned.
				startActivity(intent);
			}).show();
			return false;
		}
		return true;
	}
	@Override
	public void onClick(View v) {

	}
	protected TextView setOnClickListener(int id) {
		findViewById(id).setOnClickListener(this);
		return null;
	}

	/**
	 * The cast is unchecked, so asking for the wrong view type throws ClassCastException only
	 * where the caller assigns the result.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		return (T) findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(View parentView, int id) {
		  return  (T) parentView.findViewById(id);
	}
	/**
	 * If id is not in the layout, getView returns null and the setOnClickListener call throws
	 * NullPointerException.
	 */
	protected <T extends View> T getViewAndClick(int id) {
		T view = getView(id);
		view.setOnClickListener(this);
		return view;
	}
	protected <T extends View> T getViewAndClick(View parentView, int id) {
		T view = getView(parentView, id);
		view.setOnClickListener(this);
		return view;
	}
	/**
	 * Nothing in this class turns the flag off again, so once it is set, the double-press exit
	 * stays on for the rest of the activity's life.
	 */
	protected void openExitSchema() {
		exitSchemaEnable=true;
	}

	@Override
	public void onBackPressedSupport() {
		if(exitSchemaEnable) {
			// exitTime starts at 0, so the first press always shows the toast. For example, a
			// press at 10000 ms shows the toast and sets exitTime to 10000. A second press at
			// 11500 (1500 ms later) closes all activities. A press at 12500 instead (2500 ms
			// later) would show the toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				ToastUtil.showMessage(mContext, R.string.double_exit);
				exitTime = System.currentTimeMillis();
			} else {
				// This finishes every activity tracked by ActivityStashManager, not just this one,
				// and super is not called.
				ActivityStashManager.getInstance().finishAllActivity();
			}
		}else {
			super.onBackPressedSupport();
		}
	}

	/**
	 * 退出页面后关闭EventBus
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(this);
	}


	public void showToast(CharSequence text, int duration) {
		// text must be non-null because toString() is called on it.
		ToastUtil.showMessage(mContext, text.toString(), duration);
	}

	public void showToast(CharSequence text) {
		ToastUtil.showMessage(mContext, text.toString());
	}

	public void showToast(int id) {
		ToastUtil.showMessage(mContext, getString(id));
	}

	public void showToast(int id, int duration) {
		ToastUtil.showMessage(mContext, getString(id), duration);
	}

}
