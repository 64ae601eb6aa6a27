/*
 * Finds the title text, the password input and the timer text in a view tree and stores them on
 * the activity, then routes debounced clicks on the timer text to onViewClicked. The timer view is
 * also kept in view7f090f13 so that unbind can detach its listener, and unbind may run only once.
 */
package com.ixrarel.doctor.business.practice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.PwdEditText;
import com.ixrarel.doctor.R;

public class DoctorAddMemberVerifyActivity_ViewBinding implements Unbinder {
  private DoctorAddMemberVerifyActivity target;

  private View view7f090f13;

  public DoctorAddMemberVerifyActivity_ViewBinding(DoctorAddMemberVerifyActivity target) {
    // Searches the activity's whole window decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorAddMemberVerifyActivity_ViewBinding(final DoctorAddMemberVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    // mTvSmsCode is filled from R.id.tv_title. A missing view, or one that is not a TextView,
    // makes the lookup throw.
    target.mTvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvSmsCode'", TextView.class);
    target.mPwdEditView = Utils.findRequiredViewAsType(source, R.id.pwd_edit_view, "field 'mPwdEditView'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view7f090f13 = view;
    // Debouncing drops a repeat click that arrives before the listener re-enables itself, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorAddMemberVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSmsCode = null;
    target.mPwdEditView = null;
    target.mTvTime = null;

    view7f090f13.setOnClickListener(null);
    view7f090f13 = null;
  }
}
