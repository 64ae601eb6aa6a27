/*
 * Connects the list activity's title views, tab layout and pager to the views found under a source
 * view; the one-argument form uses the window decor view. This binding sets no click handlers, so
 * unbind only clears the five fields, and it throws if called again.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;

public class EcgLepuMeasureListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private EcgLepuMeasureListActivity target;

  public EcgLepuMeasureListActivity_ViewBinding(EcgLepuMeasureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcgLepuMeasureListActivity_ViewBinding(EcgLepuMeasureListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EcgLepuMeasureListActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
