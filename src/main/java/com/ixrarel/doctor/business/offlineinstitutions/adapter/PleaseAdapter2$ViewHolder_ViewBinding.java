/*
 * Fills the four TextView fields of PleaseAdapter2.ViewHolder from a row view and clears them
 * again on unbind. A second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class PleaseAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private PleaseAdapter2.ViewHolder target;

  public PleaseAdapter2$ViewHolder_ViewBinding(PleaseAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each id must resolve to a TextView in the row. Otherwise the lookup fails and names the
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PleaseAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later call fail fast.
    this.target = null;

    target.tvName = null;
    target.tvMan = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
