/*
 * Connects the fragment's nine view fields to views in its inflated layout, and later disconnects
 * them. The constructor looks up each id under the source view and casts it to the field's type.
 * unbind sets the same fields back to null and works only once per binding.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class HhcDetail1Fragment_ViewBinding implements Unbinder {
  private HhcDetail1Fragment target;

  public HhcDetail1Fragment_ViewBinding(HhcDetail1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.rvApplyPeople = Utils.findRequiredViewAsType(source, R.id.rv_apply_people, "field 'rvApplyPeople'", RecyclerView.class);
    target.rvCharacteristic = Utils.findRequiredViewAsType(source, R.id.rv_characteristic, "field 'rvCharacteristic'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerOther = Utils.findRequiredViewAsType(source, R.id.recycler_other, "field 'recyclerOther'", RecyclerView.class);
    target.rvSelProject = Utils.findRequiredViewAsType(source, R.id.rv_sel_project, "field 'rvSelProject'", RecyclerView.class);
    target.tvSupplementDescribe = Utils.findRequiredViewAsType(source, R.id.tv_supplement_describe, "field 'tvSupplementDescribe'", TextView.class);
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llSel = Utils.findRequiredViewAsType(source, R.id.ll_sel, "field 'llSel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HhcDetail1Fragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released after the fragment's view is destroyed, while
    // the fragment object itself stays alive.
    target.rvApplyPeople = null;
    target.rvCharacteristic = null;
    target.recycler = null;
    target.recyclerOther = null;
    target.rvSelProject = null;
    target.tvSupplementDescribe = null;
    target.tvSel = null;
    target.tvPrice = null;
    target.llSel = null;
  }
}
