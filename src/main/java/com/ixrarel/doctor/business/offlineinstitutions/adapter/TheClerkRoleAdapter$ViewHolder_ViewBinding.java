/*
 * Binds the eleven views of a TheClerkRoleAdapter row holder by id: the round head image, the text
 * views, the expandable description and the card that receives row clicks. unbind nulls all eleven
 * fields and drops the target, so the holder no longer refers to the row's views.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.lx.view.view.ExpandableTextView;

public class TheClerkRoleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TheClerkRoleAdapter.ViewHolder target;

  /**
   * The target's fields are filled at once from the given row view, so construction has to follow
   * inflation of the row.
   */
  public TheClerkRoleAdapter$ViewHolder_ViewBinding(TheClerkRoleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or holds a view of another type; the
    // description string names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvHs = Utils.findRequiredViewAsType(source, R.id.tv_hs, "field 'tvHs'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", ExpandableTextView.class);
    target.tvHsLevel = Utils.findRequiredViewAsType(source, R.id.tv_hs_level, "field 'tvHsLevel'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CardView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvShowHide = Utils.findRequiredViewAsType(source, R.id.tv_show_hide, "field 'tvShowHide'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPlease = Utils.findRequiredViewAsType(source, R.id.tv_please, "field 'tvPlease'", TextView.class);
  }

  @Override
  public void unbind() {
    TheClerkRoleAdapter.ViewHolder target = this.target;
    // Calling unbind twice is rejected because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvHs = null;
    target.tvTxt = null;
    target.tvHsLevel = null;
    target.rv = null;
    target.tvOnline = null;
    target.tvShowHide = null;
    target.tvPrice = null;
    target.tvPlease = null;
  }
}
