/*
 * Binds the activity's views and click handling. The two-argument constructor looks up each
 * required view by id in the source view, assigns it to the matching activity field, and routes
 * clicks on tv_getCode, tv_confirm and tv_back to OnViewClick through debouncing listeners. unbind
 * undoes this by nulling the fields and clearing the three listeners; calling it a second time
 * throws because target is already null.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fwidget.FPwdEditText;

public class FDoctorTXPassSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FDoctorTXPassSettingActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View viewGetCode;

  private View viewConfirm;

  private View viewBack;

  public FDoctorTXPassSettingActivity_ViewBinding(FDoctorTXPassSettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FDoctorTXPassSettingActivity_ViewBinding(final FDoctorTXPassSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_exist_tx_pass_tip = Utils.findRequiredViewAsType(source, R.id.tv_exist_tx_pass_tip, "field 'tv_exist_tx_pass_tip'", TextView.class);
    target.tv_setting_tx_pass_tip = Utils.findRequiredViewAsType(source, R.id.tv_setting_tx_pass_tip, "field 'tv_setting_tx_pass_tip'", TextView.class);
    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    target.ll_phone_num = Utils.findRequiredViewAsType(source, R.id.ll_phone_num, "field 'll_phone_num'", LinearLayout.class);
    target.ll_phone_code = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'll_phone_code'", LinearLayout.class);
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    // Looked up as a plain View first so one lookup serves both the listener and the typed field;
    // the description string is used in the error if the id is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'OnViewClick'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    viewGetCode = view;
    // Butter Knife's debouncing listener ignores a rapid second click, so one tap cannot start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnViewClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    target.pwd_edit_view_tx = Utils.findRequiredViewAsType(source, R.id.pwd_edit_view_tx, "field 'pwd_edit_view_tx'", FPwdEditText.class);
    target.pwd_edit_view_confirm = Utils.findRequiredViewAsType(source, R.id.pwd_edit_view_confirm, "field 'pwd_edit_view_confirm'", FPwdEditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    // The back view has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FDoctorTXPassSettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_exist_tx_pass_tip = null;
    target.tv_setting_tx_pass_tip = null;
    target.ll_new = null;
    target.ll_confirm = null;
    target.ll_phone_num = null;
    target.ll_phone_code = null;
    target.ll_idcard = null;
    target.et_phone_num = null;
    target.et_phone_code = null;
    target.tv_getCode = null;
    target.tv_confirm = null;
    target.pwd_edit_view_tx = null;
    target.pwd_edit_view_confirm = null;
    target.et_id_card = null;

    // Clearing the listeners drops their references to the activity held by the views.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
