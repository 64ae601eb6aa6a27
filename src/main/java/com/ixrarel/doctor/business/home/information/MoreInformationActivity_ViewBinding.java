/*
 * Fills five view fields of the activity (back image, title text, tab layout, view pager and an
 * XRecyclerView list) from a root view, and nulls them all in unbind(). Only field bindings exist,
 * so there are no listeners to detach.
 */
package com.ixrarel.doctor.business.home.information;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;

public class MoreInformationActivity_ViewBinding implements Unbinder {
  private MoreInformationActivity target;

  public MoreInformationActivity_ViewBinding(MoreInformationActivity target) {
    // This form searches the window's whole decor view, so it finds these ids only after the
    // activity's content view is set; called earlier, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MoreInformationActivity_ViewBinding(MoreInformationActivity target, View source) {
    this.target = target;

    target.callBack = Utils.findRequiredViewAsType(source, R.id.callBack, "field 'callBack'", ImageView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
    target.healthTab = Utils.findRequiredViewAsType(source, R.id.healthTab, "field 'healthTab'", TabLayout.class);
    target.healthViewPager = Utils.findRequiredViewAsType(source, R.id.healthViewPager, "field 'healthViewPager'", ViewPager.class);
    // The list is typed as XRecyclerView, so the layout must use that class at this id for the
    // cast to pass.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.more_information_recycle_view, "field 'mRecycleView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callBack = null;
    target.titles = null;
    target.healthTab = null;
    target.healthViewPager = null;
    target.mRecycleView = null;
  }
}
