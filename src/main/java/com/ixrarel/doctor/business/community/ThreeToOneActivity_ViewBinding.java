/*
 * Binds ThreeToOneActivity's sliding tab strip and view pager, leaving it to the activity to
 * connect them, and nulls both on unbind().
 */
package com.ixrarel.doctor.business.community;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;

public class ThreeToOneActivity_ViewBinding implements Unbinder {
  private ThreeToOneActivity target;

  /**
   * Uses the decor view as root, so it must run after setContentView.
   */
  public ThreeToOneActivity_ViewBinding(ThreeToOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreeToOneActivity_ViewBinding(ThreeToOneActivity target, View source) {
    this.target = target;

    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtabLayout'", SlidingTabLayout.class);
    // Both views are required; a missing id or a view of another class throws
    // IllegalStateException naming the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ThreeToOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtabLayout = null;
    target.mViewPager = null;
  }
}
