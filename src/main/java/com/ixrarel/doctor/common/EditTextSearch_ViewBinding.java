/*
 * Binds the search input and search button inside EditTextSearch, which is itself the view that is
 * searched, and clears both fields on unbind.
 */
package com.ixrarel.doctor.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class EditTextSearch_ViewBinding implements Unbinder {
  private EditTextSearch target;

  public EditTextSearch_ViewBinding(EditTextSearch target) {
    // Passing target as the source selects the View overload, so the lookup covers this view's own
    // children, which must already be inflated.
    this(target, target);
  }

  public EditTextSearch_ViewBinding(EditTextSearch target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTextSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearch = null;
  }
}
