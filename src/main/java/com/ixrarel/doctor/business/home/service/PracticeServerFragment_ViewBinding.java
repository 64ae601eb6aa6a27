/*
 * Stores the pull-to-refresh list found in the fragment's root view into
 * PracticeServerFragment.pullRefreshView, and nulls that field on unbind. unbind throws if it is
 * called a second time.
 */
package com.ixrarel.doctor.business.home.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class PracticeServerFragment_ViewBinding implements Unbinder {
  private PracticeServerFragment target;

  public PracticeServerFragment_ViewBinding(PracticeServerFragment target, View source) {
    this.target = target;

    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticeServerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references the list view, even if the fragment instance
    // outlives its views.
    target.pullRefreshView = null;
  }
}
