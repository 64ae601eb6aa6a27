/*
 * Binds the four text views of a PleaseRecordAdapter row holder by id from the inflated row, and
 * clears them again on unbind; each lookup fails if the id is absent or the view has the wrong
 * type.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class PleaseRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PleaseRecordAdapter.ViewHolder target;

  public PleaseRecordAdapter$ViewHolder_ViewBinding(PleaseRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PleaseRecordAdapter.ViewHolder target = this.target;
    // A second unbind call is rejected, since the target reference has already been dropped by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMan = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
