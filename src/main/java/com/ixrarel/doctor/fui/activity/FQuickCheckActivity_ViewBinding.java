/*
 * Binds the back button, tab layout, pager, view switcher and error layout of FQuickCheckActivity
 * under a root view, and routes back clicks to OnClickView. unbind clears those fields and the
 * back listener, and it throws if called twice.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class FQuickCheckActivity_ViewBinding implements Unbinder {
  private FQuickCheckActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f090496;

  public FQuickCheckActivity_ViewBinding(FQuickCheckActivity target) {
    // Uses the decor view of the activity's window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FQuickCheckActivity_ViewBinding(final FQuickCheckActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a typed field and a click source; a missing id or a view of the wrong
    // type throws here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClickView'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", TextView.class);
    view7f090496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.slidingtab_layout, "field 'slidingtabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewSwither = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.view_swither, "field 'viewSwither'", ViewSwitcher.class);
    target.mLlLoadError = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.ll_load_error, "field 'mLlLoadError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FQuickCheckActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.slidingtabLayout = null;
    target.viewPager = null;
    target.viewSwither = null;
    target.mLlLoadError = null;

    // The listener captures the activity, so it is detached before the handle is dropped.
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
  }
}
