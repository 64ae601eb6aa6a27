/*
 * Binds the four text views of one reading row to RecordItemAdapter.ViewHolder and clears them
 * again on unbind.
 */
package com.ixrarel.doctor.business.home.fourhigh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class RecordItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordItemAdapter.ViewHolder target;

  public RecordItemAdapter$ViewHolder_ViewBinding(RecordItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four ids are required. A missing or wrongly typed view throws here, before the holder
    // constructor reads the tvNum and tvType colors.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordItemAdapter.ViewHolder target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvType = null;
  }
}
