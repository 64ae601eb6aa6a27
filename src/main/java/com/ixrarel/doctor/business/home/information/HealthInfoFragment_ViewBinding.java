/*
 * Assigns the fragment's RecyclerView and SwipeRefreshLayout fields from its root view when
 * constructed, and nulls them again in unbind(); there are no click handlers to undo.
 */
package com.ixrarel.doctor.business.home.information;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class HealthInfoFragment_ViewBinding implements Unbinder {
  private HealthInfoFragment target;

  public HealthInfoFragment_ViewBinding(HealthInfoFragment target, View source) {
    this.target = target;

    // Both lookups are required and typed: a missing id or a view of another class throws here,
    // and if this first one fails, pullSwipe is never set.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'mRecycleView'", RecyclerView.class);
    target.pullSwipe = Utils.findRequiredViewAsType(source, R.id.pullSwipe, "field 'pullSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.pullSwipe = null;
  }
}
