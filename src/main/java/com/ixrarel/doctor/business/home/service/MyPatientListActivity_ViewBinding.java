/*
 * Binds MyPatientListActivity's two label views, its tab layout, its ViewPager and its title from
 * the layout. Clicks on the back view go to target.onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls the five fields
 * and detaches the back listener.
 */
package com.ixrarel.doctor.business.home.service;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MyPatientListActivity_ViewBinding implements Unbinder {
  private MyPatientListActivity target;

  /**
   * Holds the back view so that unbind can remove its listener; until then the listener keeps
   * target reachable from the view.
   */
  private View view1203;

  public MyPatientListActivity_ViewBinding(MyPatientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPatientListActivity_ViewBinding(final MyPatientListActivity target, View source) {
    this.target = target;

    View view;
    target.servicePackage = Utils.findRequiredViewAsType(source, R.id.service_package, "field 'servicePackage'", TextView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", TextView.class);
    target.slidingtab_layout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The quoted text is used only in the exception thrown when R.id.back is missing from source;
    // what actually runs on a click is the onClick call below.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view1203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPatientListActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicePackage = null;
    target.single = null;
    target.slidingtab_layout = null;
    target.view_pager = null;
    target.title = null;

    view1203.setOnClickListener(null);
    view1203 = null;
  }
}
