/*
 * Binds the bank-card screen's title, its three input fields and its add button to
 * FAddBankActivity, and sends clicks on the add and back views to OnViewClick. The add button is
 * looked up once and used both as a field and as a click source. Each required lookup throws if
 * its id is missing or the view has the wrong type. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FAddBankActivity_ViewBinding implements Unbinder {
  private FAddBankActivity target;

  private View view7f090d13;

  private View view7f090d36;

  /**
   * Searches the whole window's decor view for every id.
   */
  public FAddBankActivity_ViewBinding(FAddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FAddBankActivity_ViewBinding(final FAddBankActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_bank_num = Utils.findRequiredViewAsType(source, R.id.et_user_bank_num, "field 'et_user_bank_num'", EditText.class);
    target.et_user_bank_name = Utils.findRequiredViewAsType(source, R.id.et_user_bank_name, "field 'et_user_bank_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "field 'tv_add_btn' and method 'OnViewClick'");
    // castView checks that the view already found is a TextView before it is assigned to the
    // field.
    target.tv_add_btn = Utils.castView(view, R.id.tv_add_btn, "field 'tv_add_btn'", TextView.class);
    view7f090d13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The back view is only a click source and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    view7f090d36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FAddBankActivity target = this.target;
    // Clearing this.target after this check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_user_name = null;
    target.et_user_bank_num = null;
    target.et_user_bank_name = null;
    target.tv_add_btn = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f090d13.setOnClickListener(null);
    view7f090d13 = null;
    view7f090d36.setOnClickListener(null);
    view7f090d36 = null;
  }
}
