/*
 * Binds EcgMonitorActivity's four view fields by id. It routes clicks on the two service entries
 * and the OTG test entry to the activity's Onclick method, which tells them apart by view id. Each
 * clickable view is kept so unbind can detach its listener. unbind clears fields and listeners
 * once and throws if called again.
 */
package com.ixrarel.doctor.business.ecg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.youth.banner.Banner;

public class EcgMonitorActivity_ViewBinding implements Unbinder {
  private EcgMonitorActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View dongtaiView;

  private View nikangView;

  private View otgTestView;

  public EcgMonitorActivity_ViewBinding(EcgMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcgMonitorActivity_ViewBinding(final EcgMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_ecg_dongtai, "method 'Onclick'");
    dongtaiView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding, on top of
    // any check Onclick does itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ecg_nikang, "method 'Onclick'");
    nikangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otg_test, "method 'Onclick'");
    otgTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EcgMonitorActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.banner = null;

    // Removing the listeners stops the views from calling back into a released activity.
    dongtaiView.setOnClickListener(null);
    dongtaiView = null;
    nikangView.setOnClickListener(null);
    nikangView = null;
    otgTestView.setOnClickListener(null);
    otgTestView = null;
  }
}
