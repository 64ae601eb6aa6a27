/*
 * Binds the fragment's two annotated views and later releases them. The constructor looks up both
 * ids in source and throws if either one is missing or has the wrong type. unbind nulls the fields
 * and clears target, so a second call throws instead of running silently.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class InviteFollowUpListFragment_ViewBinding implements Unbinder {
  private InviteFollowUpListFragment target;

  @UiThread
  public InviteFollowUpListFragment_ViewBinding(InviteFollowUpListFragment target, View source) {
    this.target = target;

    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'editTextSearch'", EditTextSearch.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFollowUpListFragment target = this.target;
    // Guards against a double unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.pullRefreshView = null;
  }
}
