/*
 * Connects HospitalHealthCheckAty's annotated fields to views in its layout and sends clicks on
 * left_icon and rl_hospital to onViewClicked. The one-argument constructor searches the activity's
 * decor view. The findRequired calls throw when an id is missing or has the wrong view type.
 * unbind clears the fields and the listeners, and it may run only once.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class HospitalHealthCheckAty_ViewBinding implements Unbinder {
  private HospitalHealthCheckAty target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View leftIconView;

  private View rlHospitalView;

  public HospitalHealthCheckAty_ViewBinding(HospitalHealthCheckAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalHealthCheckAty_ViewBinding(final HospitalHealthCheckAty target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not finish the screen or open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivHospital = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'ivHospital'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospitalLeval = Utils.findRequiredViewAsType(source, R.id.tv_hospital_leval, "field 'tvHospitalLeval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayot = Utils.findRequiredViewAsType(source, R.id.tablayot, "field 'tablayot'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HospitalHealthCheckAty target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
    target.tvRight = null;
    target.ivHospital = null;
    target.tvName = null;
    target.tvHospitalLeval = null;
    target.rlHospital = null;
    target.tablayot = null;
    target.viewpager = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
  }
}
