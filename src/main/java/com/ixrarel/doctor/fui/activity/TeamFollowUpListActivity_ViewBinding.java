/*
 * Binds the views of a TeamFollowUpListActivity to its fields and routes clicks on the back view
 * to its onClick, then undoes both in unbind. The one-argument constructor delegates to the
 * two-argument one, using the window's decor view as the root that views are looked up from.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class TeamFollowUpListActivity_ViewBinding implements Unbinder {
  private TeamFollowUpListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f0900cb;

  public TeamFollowUpListActivity_ViewBinding(TeamFollowUpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamFollowUpListActivity_ViewBinding(TeamFollowUpListActivity target, View source) {
    this.target = target;

    View view;
    target.slidingtab_layout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, cn.bertsir.zbar.R.id.back, "method 'onClick'");
    view7f0900cb = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it forwards the clicked view to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TeamFollowUpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtab_layout = null;
    target.view_pager = null;
    target.title = null;

    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
