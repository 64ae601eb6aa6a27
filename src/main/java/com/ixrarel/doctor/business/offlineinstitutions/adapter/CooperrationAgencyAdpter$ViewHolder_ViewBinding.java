/*
 * Binds the four views of a CooperrationAgencyAdpter row holder by id and releases them on unbind.
 * Every lookup happens in the constructor, and unbind can run only once because it drops its
 * target reference before clearing the fields.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class CooperrationAgencyAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CooperrationAgencyAdpter.ViewHolder target;

  public CooperrationAgencyAdpter$ViewHolder_ViewBinding(
      CooperrationAgencyAdpter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrong-typed view throws here with the quoted field name, so the layout must
    // provide all four ids.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CooperrationAgencyAdpter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvTxt = null;
    target.tvTime = null;
  }
}
