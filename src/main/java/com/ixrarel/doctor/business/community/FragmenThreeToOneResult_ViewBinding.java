/*
 * Binds the pull-to-refresh list inside FragmenThreeToOneResult's inflated view and clears it on
 * unbind().
 */
package com.ixrarel.doctor.business.community;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class FragmenThreeToOneResult_ViewBinding implements Unbinder {
  private FragmenThreeToOneResult target;

  /**
   * Takes the fragment's own root view as source, with no window-based constructor; a missing
   * pull_refreshview throws here.
   */
  public FragmenThreeToOneResult_ViewBinding(FragmenThreeToOneResult target, View source) {
    this.target = target;

    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmenThreeToOneResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshView = null;
  }
}
