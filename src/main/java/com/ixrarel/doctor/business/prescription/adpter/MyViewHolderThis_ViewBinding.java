/*
 * Binds all 27 view fields of MyViewHolderThis from a row view and later releases them. The
 * constructor keeps the holder as target and assigns each field in turn by id and expected class.
 * unbind takes the target, clears it, then nulls every field. This list of assignments must stay
 * in step with the @BindView annotations in the holder: a field added there but not here stays
 * null.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MyViewHolderThis_ViewBinding implements Unbinder {
  private MyViewHolderThis target;

  public MyViewHolderThis_ViewBinding(MyViewHolderThis target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or wrongly typed id, so the row
    // layout needs every id below present with the listed class.
    target.tvNameNum = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tvNameNum'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.edMedicine = Utils.findRequiredViewAsType(source, R.id.ed_medicine, "field 'edMedicine'", AutoCompleteTextView.class);
    target.rvDayNum = Utils.findRequiredViewAsType(source, R.id.rv_day_num, "field 'rvDayNum'", RelativeLayout.class);
    target.rvDrug1 = Utils.findRequiredViewAsType(source, R.id.rv_drug_1, "field 'rvDrug1'", RelativeLayout.class);
    target.imgUseWay = Utils.findRequiredViewAsType(source, R.id.img_use_way, "field 'imgUseWay'", ImageView.class);
    // Assigns the snake_case field ed_use_way; the quoted string only feeds the error message, so
    // it repeats the field name to make a failed lookup easy to trace.
    target.ed_use_way = Utils.findRequiredViewAsType(source, R.id.ed_use_way, "field 'ed_use_way'", EditText.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RelativeLayout.class);
    target.rvDrug2 = Utils.findRequiredViewAsType(source, R.id.rv_drug_2, "field 'rvDrug2'", RelativeLayout.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    target.imgUseTime = Utils.findRequiredViewAsType(source, R.id.img_use_time, "field 'imgUseTime'", ImageView.class);
    target.edTime = Utils.findRequiredViewAsType(source, R.id.ed_time, "field 'edTime'", EditText.class);
    target.rvDrug3 = Utils.findRequiredViewAsType(source, R.id.rv_drug_3, "field 'rvDrug3'", RelativeLayout.class);
    target.imgUseNum = Utils.findRequiredViewAsType(source, R.id.img_use_num, "field 'imgUseNum'", ImageView.class);
    target.edC = Utils.findRequiredViewAsType(source, R.id.ed_c, "field 'edC'", EditText.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv_4, "field 'rv4'", RelativeLayout.class);
    target.rvDrug4 = Utils.findRequiredViewAsType(source, R.id.rv_drug_4, "field 'rvDrug4'", RelativeLayout.class);
    target.edUseNum = Utils.findRequiredViewAsType(source, R.id.ed_use_num, "field 'edUseNum'", EditText.class);
    target.rvUseNum = Utils.findRequiredViewAsType(source, R.id.rv_use_num, "field 'rvUseNum'", RelativeLayout.class);
    target.rvDrug5 = Utils.findRequiredViewAsType(source, R.id.rv_drug_5, "field 'rvDrug5'", RelativeLayout.class);
    target.tvStar6 = Utils.findRequiredViewAsType(source, R.id.tv_star6, "field 'tvStar6'", TextView.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RelativeLayout.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.linAdd = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyViewHolderThis target = this.target;
    // A null target means unbind already ran; throwing instead of returning makes a double release
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the holder once unbind returns.
    this.target = null;

    // Dropping each view reference lets the views be collected while the holder object may live
    // on; its fields are null afterwards, so no code may touch them after unbind.
    target.tvNameNum = null;
    target.tvDelete = null;
    target.edMedicine = null;
    target.rvDayNum = null;
    target.rvDrug1 = null;
    target.imgUseWay = null;
    target.ed_use_way = null;
    target.rv2 = null;
    target.rvDrug2 = null;
    target.tvStar3 = null;
    target.imgUseTime = null;
    target.edTime = null;
    target.rvDrug3 = null;
    target.imgUseNum = null;
    target.edC = null;
    target.rv4 = null;
    target.rvDrug4 = null;
    target.edUseNum = null;
    target.rvUseNum = null;
    target.rvDrug5 = null;
    target.tvStar6 = null;
    target.edNum = null;
    target.rvNum = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvAdd = null;
    target.linAdd = null;
  }
}
