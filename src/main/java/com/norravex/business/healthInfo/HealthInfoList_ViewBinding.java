/*
 * Binds the single PullRefreshRecyclerView of HealthInfoList, found under R.id.pull_refreshview,
 * into its field and clears that field on unbind. No listeners are set, so the binder keeps no
 * views of its own. A missing id or wrong view type throws IllegalStateException at bind time, and
 * a second unbind throws as well.
 */
package com.norravex.business.healthInfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;

public class HealthInfoList_ViewBinding implements Unbinder {
  private HealthInfoList target;

  public HealthInfoList_ViewBinding(HealthInfoList target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthInfoList_ViewBinding(HealthInfoList target, View source) {
    this.target = target;

    target.pullRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshRecyclerView'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthInfoList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshRecyclerView = null;
  }
}
