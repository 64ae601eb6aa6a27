/*
 * Binds the prescription fragment's patient header, four result labels and prescription layout,
 * and attaches one debounced listener to each of five controls that all call the fragment's
 * onClick. The five clickable views are not stored on the fragment. Only this class holds them, in
 * private View fields that unbind uses to detach the listeners. After unbind the ten fragment
 * fields are null, and a second call throws.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrarel.doctor.R;

public class CheckPrescriptionFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a repeated unbind is rejected by checking for that null.
   */
  private CheckPrescriptionFragment target;

  /**
   * These five views are held only here, not on the fragment, so removing one from unbind would
   * leave its listener attached.
   */
  private View prescriptionXuetangView;

  private View prescriptionXuetongView;

  private View prescriptionNiaosuanView;

  private View prescriptionDanguchunView;

  private View btnSavePrescriptionView;

  public CheckPrescriptionFragment_ViewBinding(CheckPrescriptionFragment target, View source) {
    this.target = target;

    View view;
    // headImage must be a RoundedImageView in the layout, or this typed lookup throws when
    // binding.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.patient_info_head, "field 'headImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.result_patient_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.result_patient_sex, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.result_patient_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.result_patient_weight, "field 'tvWeight'", TextView.class);
    // The labels are bound in the order xuetang, niaosuan, danguchun, xuetong, while the controls
    // below go xuetang, xuetong, niaosuan, danguchun. Labels and controls correspond by id, not by
    // position.
    target.tvXueTang = Utils.findRequiredViewAsType(source, R.id.tv_xuetang, "field 'tvXueTang'", TextView.class);
    target.tvNiaoSuan = Utils.findRequiredViewAsType(source, R.id.tv_niaosuan, "field 'tvNiaoSuan'", TextView.class);
    target.tvDanGuChun = Utils.findRequiredViewAsType(source, R.id.tv_danguchun, "field 'tvDanGuChun'", TextView.class);
    target.tvXueTong = Utils.findRequiredViewAsType(source, R.id.tv_xuetong, "field 'tvXueTong'", TextView.class);
    target.layoutPrescription = Utils.findRequiredViewAsType(source, R.id.layout_prescription, "field 'layoutPrescription'", LinearLayout.class);
    // All five clickable views call onClick(p0), so click must tell them apart by the view id.
    // Adding a view here means click must also recognise its id.
    view = Utils.findRequiredView(source, R.id.prescription_xuetang, "method 'click'");
    prescriptionXuetangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_xuetong, "method 'click'");
    prescriptionXuetongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_niaosuan, "method 'click'");
    prescriptionNiaosuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_danguchun, "method 'click'");
    prescriptionDanguchunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save control uses the same handler as the four prescription controls. Because the
    // debounce flag is static, a tap on any debounced view blocks it until the posted reset runs
    // on the main thread.
    view = Utils.findRequiredView(source, R.id.btn_save_prescription, "method 'click'");
    btnSavePrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing anything means a second unbind throws instead of
    // repeating the work.
    CheckPrescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvXueTang = null;
    target.tvNiaoSuan = null;
    target.tvDanGuChun = null;
    target.tvXueTong = null;
    target.layoutPrescription = null;

    // Each listener captures target. Detaching all five prevents views that outlive the fragment
    // from keeping it reachable.
    prescriptionXuetangView.setOnClickListener(null);
    prescriptionXuetangView = null;
    prescriptionXuetongView.setOnClickListener(null);
    prescriptionXuetongView = null;
    prescriptionNiaosuanView.setOnClickListener(null);
    prescriptionNiaosuanView = null;
    prescriptionDanguchunView.setOnClickListener(null);
    prescriptionDanguchunView = null;
    btnSavePrescriptionView.setOnClickListener(null);
    btnSavePrescriptionView = null;
  }
}
