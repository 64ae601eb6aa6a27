/*
 * Binds the check-list fragment's single XRecyclerView into mRecycleView and nulls it again on
 * unbind, which throws if called twice.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;

public class CheckListFragment_ViewBinding implements Unbinder {
  private CheckListFragment target;

  public CheckListFragment_ViewBinding(CheckListFragment target, View source) {
    this.target = target;

    // Throws at bind time if check_item_list is absent or is not an XRecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.check_item_list, "field 'mRecycleView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
