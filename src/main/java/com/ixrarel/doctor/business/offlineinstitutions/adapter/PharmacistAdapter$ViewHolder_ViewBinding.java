/*
 * Gives PharmacistAdapter.ViewHolder its eight views from a row and takes them away again. The
 * constructor resolves every id against the source view with a type check and writes the results
 * into the holder. unbind sets the same fields and its own target reference to null, so calling it
 * twice throws IllegalStateException.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class PharmacistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PharmacistAdapter.ViewHolder target;

  public PharmacistAdapter$ViewHolder_ViewBinding(PharmacistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of a different class, makes the lookup fail with an error that names
    // the quoted field.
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
    PharmacistAdapter.ViewHolder target = this.target;
    // A null target shows that unbind already ran, and it is rejected here.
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
