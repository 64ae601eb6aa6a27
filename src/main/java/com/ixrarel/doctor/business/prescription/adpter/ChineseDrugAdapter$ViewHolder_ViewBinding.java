/*
 * Connects the tv_name and tv_unit views of a ChineseDrugAdapter row to its ViewHolder fields,
 * failing if either view is missing, and unbind clears both fields again.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class ChineseDrugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChineseDrugAdapter.ViewHolder target;

  @UiThread
  public ChineseDrugAdapter$ViewHolder_ViewBinding(ChineseDrugAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseDrugAdapter.ViewHolder target = this.target;
    // A second unbind fails because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvUnit = null;
  }
}
