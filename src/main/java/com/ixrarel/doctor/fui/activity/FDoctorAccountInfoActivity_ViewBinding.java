/*
 * Connects FDoctorAccountInfoActivity's layout to its fields and its click handler, following
 * ButterKnife's pattern. The constructor looks up each required view and assigns the display views
 * straight into the activity's fields. It also attaches a debouncing listener to six clickable
 * views, and each listener forwards to OnViewClick, which picks the action by view id. Those six
 * views are kept in fields only so that unbind can detach their listeners. unbind clears the
 * activity's fields and works only once.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class FDoctorAccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a second unbind call is detected.
   */
  private FDoctorAccountInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. Each anonymous
   * listener holds a reference to the activity.
   */
  private View tvBackView;

  private View flBindWechatView;

  private View flBindPhoneView;

  private View flSettingPassView;

  private View flTxAccountView;

  private View tvTipsClickableView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this is called.
   */
  public FDoctorAccountInfoActivity_ViewBinding(FDoctorAccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FDoctorAccountInfoActivity_ViewBinding(final FDoctorAccountInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong class. The quoted text
    // names the field in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img_head_photo = Utils.findRequiredViewAsType(source, R.id.img_head_photo, "field 'img_head_photo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_bind_wechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tv_bind_wechat'", TextView.class);
    target.tv_bind_phone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    target.tv_setting_pass = Utils.findRequiredViewAsType(source, R.id.tv_setting_pass, "field 'tv_setting_pass'", TextView.class);
    target.tvDotorType = Utils.findRequiredViewAsType(source, R.id.tv_dotor_type, "field 'tvDotorType'", TextView.class);
    target.linDotorType = Utils.findRequiredViewAsType(source, R.id.lin_dotor_type, "field 'linDotorType'", LinearLayout.class);
    // These click ids mirror the @OnClick list. A view bound here that has no case in OnViewClick
    // would do nothing when tapped.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    tvBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled. This stops a double tap from, for example, opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bind_wechat, "method 'OnViewClick'");
    flBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bind_phone, "method 'OnViewClick'");
    flBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_setting_pass, "method 'OnViewClick'");
    flSettingPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tx_account, "method 'OnViewClick'");
    flTxAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips_clickable, "method 'OnViewClick'");
    tvTipsClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FDoctorAccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_head_photo = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_hospital = null;
    target.tv_department = null;
    target.tv_level_name = null;
    target.tv_bind_wechat = null;
    target.tv_bind_phone = null;
    target.tv_setting_pass = null;
    target.tvDotorType = null;
    target.linDotorType = null;

    // Removing each listener drops that listener's reference to the activity, after the activity's
    // own fields have been cleared.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    flBindWechatView.setOnClickListener(null);
    flBindWechatView = null;
    flBindPhoneView.setOnClickListener(null);
    flBindPhoneView = null;
    flSettingPassView.setOnClickListener(null);
    flSettingPassView = null;
    flTxAccountView.setOnClickListener(null);
    flTxAccountView = null;
    tvTipsClickableView.setOnClickListener(null);
    tvTipsClickableView = null;
  }
}
