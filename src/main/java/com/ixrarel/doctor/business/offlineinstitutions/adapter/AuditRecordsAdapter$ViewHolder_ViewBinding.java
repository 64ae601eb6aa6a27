/*
 * Connects an AuditRecordsAdapter.ViewHolder to its eight row views by id and clears those
 * references on unbind. All lookups happen in the constructor, so a layout that lacks one of the
 * ids fails when the holder is created. unbind works only once, because it drops its own target
 * reference first.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class AuditRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings were already released.
   */
  private AuditRecordsAdapter.ViewHolder target;

  public AuditRecordsAdapter$ViewHolder_ViewBinding(AuditRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup checks both that the id exists under source and that the view has the expected
    // class, throwing with the quoted field name otherwise.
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
    AuditRecordsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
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
