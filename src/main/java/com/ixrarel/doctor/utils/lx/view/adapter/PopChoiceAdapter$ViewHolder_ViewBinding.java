/*
 * Fills a PopChoiceAdapter.ViewHolder's tv and tvLine fields from the row view by id, failing if
 * either view is absent or is not a TextView. It keeps the holder so unbind can null both fields
 * later.
 */
package com.ixrarel.doctor.utils.lx.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class PopChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopChoiceAdapter.ViewHolder target;

  public PopChoiceAdapter$ViewHolder_ViewBinding(PopChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    PopChoiceAdapter.ViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvLine = null;
  }
}
