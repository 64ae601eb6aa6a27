/*
 * Binds QuickDiagnosisAty's view fields to views in its layout and sends clicks on the back icon,
 * hospital row and recommend button to onViewClicked. unbind clears those fields and the three
 * listeners. The binding must be built after the layout exists and unbound only once, because a
 * second unbind throws.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.MySwipeRefreshLayout;

public class QuickDiagnosisAty_ViewBinding implements Unbinder {
  private QuickDiagnosisAty target;

  /**
   * Clicked views kept so unbind can drop their listeners; tuijianClick is the only reference to
   * the recommend button.
   */
  private View leftIconClick;
  private View hospitalClick;
  private View tuijianClick;

  public QuickDiagnosisAty_ViewBinding(QuickDiagnosisAty target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public QuickDiagnosisAty_ViewBinding(final QuickDiagnosisAty target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name when the id is missing,
    // so every bound id must exist in the layout.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClick = view;
    // Clicks pass through a debouncing listener to onViewClicked, which switches on the clicked
    // view's id.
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
    hospitalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshLayout.class);
    // No field is bound for this button; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "method 'onViewClicked'");
    tuijianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickDiagnosisAty target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
    target.tvRight = null;
    target.ivHospital = null;
    target.tvName = null;
    target.tvHospitalLeval = null;
    target.rlHospital = null;
    target.recycler = null;
    target.swipe = null;

    // The listeners capture target, so detaching them releases the activity from these views.
    leftIconClick.setOnClickListener(null);
    leftIconClick = null;
    hospitalClick.setOnClickListener(null);
    hospitalClick = null;
    tuijianClick.setOnClickListener(null);
    tuijianClick = null;
  }
}
