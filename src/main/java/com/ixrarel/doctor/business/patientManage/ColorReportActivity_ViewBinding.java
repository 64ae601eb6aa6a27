/*
 * Binds the report screen's five view fields by looking each one up by id in a source view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears the
 * fields again and can succeed only once.
 */
package com.ixrarel.doctor.business.patientManage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class ColorReportActivity_ViewBinding implements Unbinder {
  private ColorReportActivity target;

  public ColorReportActivity_ViewBinding(ColorReportActivity target) {
    // With no source given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ColorReportActivity_ViewBinding(ColorReportActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColorReportActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
