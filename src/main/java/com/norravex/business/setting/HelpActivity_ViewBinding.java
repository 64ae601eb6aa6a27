/*
 * Binds HelpActivity's radio group, text input, list and submit button into its fields, and sends
 * submit clicks to its no-argument onViewClicked. unbind clears those four fields and detaches the
 * submit listener, and may run only once.
 */
package com.norravex.business.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View submitView;

  public HelpActivity_ViewBinding(HelpActivity activity) {
    // The decor view is the search root, so the layout must be inflated before this runs or the
    // required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etConent = Utils.findRequiredViewAsType(source, R.id.et_conent, "field 'etConent'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    // Kept separately so unbind can still reach the button after target.submit has been cleared.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Only submit uses this handler, and the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.etConent = null;
    target.recyclerview = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
