/*
 * Wires the list screen's tab layout, pager and title into the activity's fields and forwards taps
 * on the back view to its onClick. unbind clears them again.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class NetFollowUpListActivity_ViewBinding implements Unbinder {
  private NetFollowUpListActivity target;

  private View viewBack;

  @UiThread
  public NetFollowUpListActivity_ViewBinding(NetFollowUpListActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetFollowUpListActivity_ViewBinding(final NetFollowUpListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when a required view is absent.
    target.slidingtab_layout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so unbind can detach the click listener after the activity fields are cleared.
    viewBack = view;
    // DebouncingOnClickListener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetFollowUpListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtab_layout = null;
    target.view_pager = null;
    target.title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
