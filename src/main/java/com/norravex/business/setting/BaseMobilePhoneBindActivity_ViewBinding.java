/*
 * Binds BaseMobilePhoneBindActivity's phone and code inputs, its SMS-code view and its login
 * button into the activity's fields. Clicks on the last two are routed to the activity's
 * onViewClicked. The constructor must run after the layout is set, and unbind can run only once.
 */
package com.norravex.business.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class BaseMobilePhoneBindActivity_ViewBinding implements Unbinder {
  private BaseMobilePhoneBindActivity target;

  private View tvGetSmsCodeView;
  private View btLoginView;

  public BaseMobilePhoneBindActivity_ViewBinding(BaseMobilePhoneBindActivity activity) {
    // Searches from the window's decor view, so the content view must already be inflated or the
    // required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  public BaseMobilePhoneBindActivity_ViewBinding(final BaseMobilePhoneBindActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEttMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEttMobile'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtSmsCode'", EditText.class);
    // The view is kept both in the activity field and in tvGetSmsCodeView, so unbind can still
    // detach its listener after clearing the activity field.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'mTvGetSmsCode' and method 'onViewClicked'");
    target.mTvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'mTvGetSmsCode'", TextView.class);
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share this handler and pass the clicked view, so the activity must
        // tell them apart by the view it receives.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.bt_login, "field 'mTvSubmit'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseMobilePhoneBindActivity target = this.target;
    // Nulling target first makes any second unbind call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEttMobile = null;
    target.mEtSmsCode = null;
    target.mTvGetSmsCode = null;
    target.mTvSubmit = null;

    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
