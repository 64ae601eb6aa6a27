/*
 * Wires PrescriptionDetailsActivity to its layout in ButterKnife's generated style. The
 * constructor looks up each required view by id, stores it in the activity's field, and routes
 * tv_next clicks to the activity's onClick through a debouncing listener. unbind clears the same
 * fields and the listener, and it may run only once per binding.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.lx.view.ListViewForScrollView;

/**
 * Provides unbinding for {@link PrescriptionDetailsActivity} instances.
 */
public class PrescriptionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private PrescriptionDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View tvNextView;

  public PrescriptionDetailsActivity_ViewBinding(PrescriptionDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionDetailsActivity_ViewBinding(final PrescriptionDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has a different type, so layout changes surface at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKsName = Utils.findRequiredViewAsType(source, R.id.tv_ks_name, "field 'tvKsName'", TextView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.imgMedicine = Utils.findRequiredViewAsType(source, R.id.img_medicine, "field 'imgMedicine'", ImageView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // receive the listener.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so onClick is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tv_man_name, "field 'tvManName'", TextView.class);
    target.tvManSex = Utils.findRequiredViewAsType(source, R.id.tv_man_sex, "field 'tvManSex'", TextView.class);
    target.tvManAge = Utils.findRequiredViewAsType(source, R.id.tv_man_age, "field 'tvManAge'", TextView.class);
    target.tvGHistory = Utils.findRequiredViewAsType(source, R.id.tv_g_history, "field 'tvGHistory'", TextView.class);
    target.tvBed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tvBed'", TextView.class);
    target.tvDoctorAdvice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_advice, "field 'tvDoctorAdvice'", TextView.class);
    target.tvKTime = Utils.findRequiredViewAsType(source, R.id.tv_k_time, "field 'tvKTime'", TextView.class);
    target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tv_s_time, "field 'tvSTime'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYMan = Utils.findRequiredViewAsType(source, R.id.tv_y_man, "field 'tvYMan'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);
    target.rvNo = Utils.findRequiredViewAsType(source, R.id.rv_no, "field 'rvNo'", RelativeLayout.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", ListViewForScrollView.class);
    target.tvUseChinese = Utils.findRequiredViewAsType(source, R.id.tv_use_chinese, "field 'tvUseChinese'", TextView.class);
    target.linUseChinese = Utils.findRequiredViewAsType(source, R.id.lin_use_chinese, "field 'linUseChinese'", LinearLayout.class);
    target.tvViewTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_view_two_time, "field 'tvViewTwoTime'", TextView.class);
    target.tvViewTwoLine1 = Utils.findRequiredViewAsType(source, R.id.tv_view_two_line1, "field 'tvViewTwoLine1'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionDetailsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvName = null;
    target.tvKsName = null;
    target.imgDoctor = null;
    target.imgMedicine = null;
    target.tvNext = null;
    target.tvManName = null;
    target.tvManSex = null;
    target.tvManAge = null;
    target.tvGHistory = null;
    target.tvBed = null;
    target.tvDoctorAdvice = null;
    target.tvKTime = null;
    target.tvSTime = null;
    target.tvNo = null;
    target.tvYMan = null;
    target.listview = null;
    target.rvNo = null;
    target.listview2 = null;
    target.tvUseChinese = null;
    target.linUseChinese = null;
    target.tvViewTwoTime = null;
    target.tvViewTwoLine1 = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures the
    // activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
