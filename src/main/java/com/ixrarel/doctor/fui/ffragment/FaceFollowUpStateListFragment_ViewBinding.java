/*
 * Assigns the fragment's search box and pull-to-refresh list from the inflated layout without
 * adding any listeners. unbind nulls both fields and throws if it is called a second time.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class FaceFollowUpStateListFragment_ViewBinding implements Unbinder {
  private FaceFollowUpStateListFragment target;

  public FaceFollowUpStateListFragment_ViewBinding(FaceFollowUpStateListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has a different view type.
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'editTextSearch'", EditTextSearch.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    FaceFollowUpStateListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target here makes any later unbind throw instead of clearing again.
    this.target = null;

    target.editTextSearch = null;
    target.pullRefreshView = null;
  }
}
