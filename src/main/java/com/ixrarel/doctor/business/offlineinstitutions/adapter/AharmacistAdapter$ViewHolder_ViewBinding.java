/*
 * Binds the eight row widgets of one AharmacistAdapter.ViewHolder to views found under a row's
 * root view, and later clears them. The constructor fills every field before it returns, so the
 * holder can be used only after construction completes. unbind nulls its own reference before
 * clearing the fields, which limits it to a single call.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class AharmacistAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; setting it to null in unbind is what marks the bindings as released.
   */
  private AharmacistAdapter.ViewHolder target;

  public AharmacistAdapter$ViewHolder_ViewBinding(AharmacistAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its class; a missing or wrong-typed view throws
    // with the quoted field name, so a layout lacking one of these ids fails here rather than at
    // first use.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  public void unbind() {
    AharmacistAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvTxt = null;
    target.tvType = null;
    target.tvTime = null;
    target.rv = null;
    target.tvSex = null;
  }
}
