/*
 * Binds the order list activity's views: two text labels, a tab layout, a view pager and a title
 * are stored on the activity, and the back view gets a debounced listener that forwards to
 * onViewClicked. unbind clears those five fields and detaches the listener, and can run only once.
 */
package com.ixrarel.doctor.business.mine.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View backView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.servicePackage = Utils.findRequiredViewAsType(source, R.id.service_package, "field 'servicePackage'", TextView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", TextView.class);
    target.slidingtab_layout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view is kept only in this binding, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");

    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicePackage = null;
    target.single = null;
    target.slidingtab_layout = null;
    target.view_pager = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;

  }
}
