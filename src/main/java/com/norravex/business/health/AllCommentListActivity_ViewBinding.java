/*
 * Binds the activity's pull-to-refresh recycler view field to the view with that id and clears it
 * again in unbind. The one-argument constructor searches from the window's decor view. A missing
 * view or a view of the wrong type makes the lookup throw, and a second unbind throws because the
 * target is already null.
 */
package com.norravex.business.health;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;

public class AllCommentListActivity_ViewBinding implements Unbinder {
  private AllCommentListActivity target;

  public AllCommentListActivity_ViewBinding(AllCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentListActivity_ViewBinding(AllCommentListActivity target, View source) {
    this.target = target;

    target.mPullRefreshview = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'mPullRefreshview'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshview = null;
  }
}
