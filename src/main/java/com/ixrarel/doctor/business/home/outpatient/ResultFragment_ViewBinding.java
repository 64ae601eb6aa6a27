/*
 * Binds the fragment's reason input and reason label fields, and sends debounced presses of the
 * commit button to its commit(). unbind() nulls both fields and removes the button's listener.
 */
package com.ixrarel.doctor.business.home.outpatient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  private View btnReasonCommit;

  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    View view;
    // Both fields are set before the button gets its listener (commit()); all three ids must be present.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvReasonName = Utils.findRequiredViewAsType(source, R.id.tv_reason_name, "field 'tvReasonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reason_commit, "method 'click'");
    btnReasonCommit = view;
    // The clicked view is not passed on, since commit() takes no arguments, and the debounce drops
    // a rapid second press before it reaches commit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.tvReasonName = null;

    // The listener holds the constructor's target, so it must be removed here; otherwise a press
    // after unbind() would still call commit() on a fragment whose two fields are now null.
    btnReasonCommit.setOnClickListener(null);
    btnReasonCommit = null;
  }
}
