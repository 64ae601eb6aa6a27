/*
 * Wires MyViewHolderThis2's fields to the views of a row. The constructor looks up each id in
 * source and casts the view to the field's type. unbind nulls the same fields so the holder stops
 * referencing the views. The target reference is cleared first, so unbind works once and a second
 * call throws.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MyViewHolderThis2_ViewBinding implements Unbinder {
  private MyViewHolderThis2 target;

  public MyViewHolderThis2_ViewBinding(MyViewHolderThis2 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or has a
    // different view type, so an incomplete layout fails at bind time rather than later.
    target.tvNameNum = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tvNameNum'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.edMedicine = Utils.findRequiredViewAsType(source, R.id.ed_medicine, "field 'edMedicine'", AutoCompleteTextView.class);
    target.edUseNum = Utils.findRequiredViewAsType(source, R.id.ed_use_num, "field 'edUseNum'", EditText.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MyViewHolderThis2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameNum = null;
    target.tvDelete = null;
    target.edMedicine = null;
    target.edUseNum = null;
    target.edTxt = null;
    target.tv2 = null;
    target.tvAdd = null;
  }
}
