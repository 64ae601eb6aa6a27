/*
 * Finds the tab strip, pager, view switcher and load-error layout of the studio screen, assigns
 * them to the activity's fields, and nulls them on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the activity's content view is set, or
 * every required lookup throws.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;

public class MyStudioActivity_ViewBinding implements Unbinder {
  private MyStudioActivity target;

  public MyStudioActivity_ViewBinding(MyStudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStudioActivity_ViewBinding(MyStudioActivity target, View source) {
    this.target = target;

    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewSwither = Utils.findRequiredViewAsType(source, R.id.view_swither, "field 'viewSwither'", ViewSwitcher.class);
    target.mLlLoadError = Utils.findRequiredViewAsType(source, R.id.ll_load_error, "field 'mLlLoadError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyStudioActivity target = this.target;
    // Clearing this.target before the field resets makes a second unbind throw here instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtabLayout = null;
    target.viewPager = null;
    target.viewSwither = null;
    target.mLlLoadError = null;
  }
}
