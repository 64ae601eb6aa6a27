/*
 * Binds InvitedInActivity's views to its fields by id and forwards clicks on the next button and
 * the level row to its onClick. Every lookup is required, so a layout missing an id, or holding
 * another view type under it, fails at bind time with the field name in the message. unbind clears
 * the fields and both listeners, and may run only once.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.youth.banner.Banner;

public class InvitedInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which marks the bindings as released.
   */
  private InvitedInActivity target;

  /**
   * Kept separately from target's field so unbind can still detach the listener after the field is
   * nulled.
   */
  private View tvNextView;

  private View rvDoctorLevelView;

  /**
   * Roots the lookups at the window's decor view, so the activity's content view must already be
   * set.
   */
  public InvitedInActivity_ViewBinding(InvitedInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitedInActivity_ViewBinding(final InvitedInActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edHospital = Utils.findRequiredViewAsType(source, R.id.ed_hospital, "field 'edHospital'", EditText.class);
    target.edDepartment = Utils.findRequiredViewAsType(source, R.id.ed_department, "field 'edDepartment'", EditText.class);
    target.tvDoctorLevel = Utils.findRequiredViewAsType(source, R.id.ed_doctor_level, "field 'tvDoctorLevel'", TextView.class);
    // The same view serves as a field and as a click target, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Handled like the next button: the row is cast to RelativeLayout, remembered for unbind, and
    // its clicks go to the same onClick.
    view = Utils.findRequiredView(source, R.id.rv_doctor_level, "field 'rvDoctorLevel' and method 'onClick'");
    target.rvDoctorLevel = Utils.castView(view, R.id.rv_doctor_level, "field 'rvDoctorLevel'", RelativeLayout.class);
    rvDoctorLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target before clearing makes a second call fail the check and throw
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    InvitedInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.edName = null;
    target.edHospital = null;
    target.edDepartment = null;
    target.tvDoctorLevel = null;
    target.tvNext = null;
    target.banner = null;
    target.rvDoctorLevel = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already null.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rvDoctorLevelView.setOnClickListener(null);
    rvDoctorLevelView = null;
  }
}
