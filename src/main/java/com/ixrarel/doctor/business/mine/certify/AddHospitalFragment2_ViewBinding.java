/*
 * Binds AddHospitalFragment2's views to its fields and wires its clickable views to its OnClick
 * method, in the way ButterKnife does. The constructor looks up each view by id and casts it to
 * the field's type. For the five clickable views it also keeps the view in a field, so that unbind
 * can detach the listener later. unbind reverses this by clearing the target's view fields and
 * each stored listener, and it may be called only once per binding.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AddHospitalFragment2_ViewBinding implements Unbinder {
  private AddHospitalFragment2 target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view7f090134;

  private View view7f090492;

  private View view7f090df5;

  private View view7f090dfa;

  private View view7f090dfb;

  public AddHospitalFragment2_ViewBinding(final AddHospitalFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id. A missing view
    // therefore surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_addlogo, "field 'imageaddlogo' and method 'OnClick'");
    target.imageaddlogo = Utils.castView(view, R.id.iv_addlogo, "field 'imageaddlogo'", ImageView.class);
    view7f090492 = view;
    // Each click goes through DebouncingOnClickListener, which ignores further clicks until it
    // re-enables itself, and then into the single OnClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so no field is kept for them here.
    target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.ed_hospital_name, "field 'etHospitalName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital_type, "field 'tvHospitalLevel' and method 'OnClick'");
    target.tvHospitalLevel = Utils.castView(view, R.id.tv_hospital_type, "field 'tvHospitalLevel'", TextView.class);
    view7f090dfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_nature, "field 'tvnature' and method 'OnClick'");
    target.tvnature = Utils.castView(view, R.id.tv_hospital_nature, "field 'tvnature'", TextView.class);
    view7f090dfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_area, "field 'tvArea' and method 'OnClick'");
    target.tvArea = Utils.castView(view, R.id.tv_hospital_area, "field 'tvArea'", TextView.class);
    view7f090df5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ed_addresss = Utils.findRequiredViewAsType(source, R.id.ed_hospital_address, "field 'ed_addresss'", EditText.class);
    target.rlnature = Utils.findRequiredViewAsType(source, R.id.rl_nature, "field 'rlnature'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_hospital, "method 'OnClick'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHospitalFragment2 target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageaddlogo = null;
    target.etHospitalName = null;
    target.tvHospitalLevel = null;
    target.tvnature = null;
    target.tvArea = null;
    target.ed_addresss = null;
    target.rlnature = null;

    // Detaching the listeners drops the references from the views back to the fragment.
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f090dfb.setOnClickListener(null);
    view7f090dfb = null;
    view7f090dfa.setOnClickListener(null);
    view7f090dfa = null;
    view7f090df5.setOnClickListener(null);
    view7f090df5 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
  }
}
