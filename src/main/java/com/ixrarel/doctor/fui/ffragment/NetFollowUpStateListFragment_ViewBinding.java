/*
 * Binds the fragment's search box and pull-refresh list fields to views in the inflated layout and
 * clears them again. The constructor looks up each id in source and fails if the view is missing
 * or has the wrong type. unbind sets both fields back to null.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class NetFollowUpStateListFragment_ViewBinding implements Unbinder {
  private NetFollowUpStateListFragment target;

  public NetFollowUpStateListFragment_ViewBinding(NetFollowUpStateListFragment target,
                                                  View source) {
    this.target = target;

    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'editTextSearch'", EditTextSearch.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    NetFollowUpStateListFragment target = this.target;
    // A second unbind on the same binding throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.pullRefreshView = null;
  }
}
