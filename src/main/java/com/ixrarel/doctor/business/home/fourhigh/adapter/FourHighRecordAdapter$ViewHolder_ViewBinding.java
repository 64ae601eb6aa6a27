/*
 * Binds the time heading and the nested list of a record-group row to
 * FourHighRecordAdapter.ViewHolder, and unbind clears them again; ButterKnife.bind in that
 * holder's constructor finds this binder by its class name.
 */
package com.ixrarel.doctor.business.home.fourhigh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.lx.view.ListViewForScrollView;

public class FourHighRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FourHighRecordAdapter.ViewHolder target;

  public FourHighRecordAdapter$ViewHolder_ViewBinding(FourHighRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_four_high_record has no view with that id or the view has another
    // type, so the layout must contain both.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    FourHighRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.listView = null;
  }
}
