/*
 * Looks up every view that JianDetailsActivity declares with @BindView and assigns it to the
 * matching field, without attaching any click handlers. Each lookup is required, so a layout
 * missing an id, or holding another view type under it, fails during binding with the field name
 * in the message. unbind can release the target and all fields only once; a second call throws
 * IllegalStateException.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class JianDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private JianDetailsActivity target;

  /**
   * Roots the lookups at the decor view, so the content view must be set before this constructor
   * runs.
   */
  public JianDetailsActivity_ViewBinding(JianDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If one lookup fails, the fields assigned before it keep their views and the later fields stay
   * null.
   */
  public JianDetailsActivity_ViewBinding(JianDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKsName = Utils.findRequiredViewAsType(source, R.id.tv_ks_name, "field 'tvKsName'", TextView.class);
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tv_man_name, "field 'tvManName'", TextView.class);
    target.tvManSex = Utils.findRequiredViewAsType(source, R.id.tv_man_sex, "field 'tvManSex'", TextView.class);
    target.tvManAge = Utils.findRequiredViewAsType(source, R.id.tv_man_age, "field 'tvManAge'", TextView.class);
    target.tvGHistory = Utils.findRequiredViewAsType(source, R.id.tv_g_history, "field 'tvGHistory'", TextView.class);
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.tvBed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tvBed'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvJianDay = Utils.findRequiredViewAsType(source, R.id.tv_jian_day, "field 'tvJianDay'", TextView.class);
    target.tvJianC = Utils.findRequiredViewAsType(source, R.id.tv_jian_c, "field 'tvJianC'", TextView.class);
    target.tvBu = Utils.findRequiredViewAsType(source, R.id.tv_bu, "field 'tvBu'", TextView.class);
    target.linJiance = Utils.findRequiredViewAsType(source, R.id.lin_jiance, "field 'linJiance'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.imgMedicine = Utils.findRequiredViewAsType(source, R.id.img_medicine, "field 'imgMedicine'", ImageView.class);
    target.tvYMan = Utils.findRequiredViewAsType(source, R.id.tv_y_man, "field 'tvYMan'", TextView.class);
    target.tvKTime = Utils.findRequiredViewAsType(source, R.id.tv_k_time, "field 'tvKTime'", TextView.class);
    target.tvViewTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_view_two_time, "field 'tvViewTwoTime'", TextView.class);
  }

  /**
   * Reads target into a local, then nulls the member, so a repeat call hits the check while this
   * call can still clear the fields.
   */
  @Override
  public void unbind() {
    JianDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity no longer refers to the views after
    // unbinding.
    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvName = null;
    target.tvKsName = null;
    target.tvManName = null;
    target.tvManSex = null;
    target.tvManAge = null;
    target.tvGHistory = null;
    target.tvStar2 = null;
    target.tvBed = null;
    target.tvDevice = null;
    target.tvJianDay = null;
    target.tvJianC = null;
    target.tvBu = null;
    target.linJiance = null;
    target.tv1 = null;
    target.imgDoctor = null;
    target.imgMedicine = null;
    target.tvYMan = null;
    target.tvKTime = null;
    target.tvViewTwoTime = null;
  }
}
