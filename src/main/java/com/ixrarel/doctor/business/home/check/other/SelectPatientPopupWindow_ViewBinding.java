/*
 * Looks up five buttons under the popup's root view and gives each a debounced listener that
 * forwards to the popup's onClick(View) with the clicked view. No field of the popup itself is
 * written, so unbind() only detaches each listener and forgets each view, and it needs no local
 * copy of target.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds five buttons, close included, to one onClick(View); the handler must branch on the view it
 * receives.
 */
public class SelectPatientPopupWindow_ViewBinding implements Unbinder {
  private SelectPatientPopupWindow target;

  private View btnClose;

  private View btnIdCardRecord;

  private View btnJiuzhenkaRecord;

  private View btnSaomiaoRecord;

  private View btnManualRecord;

  public SelectPatientPopupWindow_ViewBinding(SelectPatientPopupWindow target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and a missing id throws at once, so a layout without btn_close fails
    // before any of the other four buttons is bound.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'click'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_id_card_record, "method 'click'");
    btnIdCardRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiuzhenka_record, "method 'click'");
    btnJiuzhenkaRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saomiao_record, "method 'click'");
    btnSaomiaoRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual_record, "method 'click'");
    btnManualRecord = view;
    // Because every button shares onClick, adding another button here also needs a matching branch
    // in the popup's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check comes first, so a second unbind() throws this IllegalStateException instead
    // of a NullPointerException from the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
    btnIdCardRecord.setOnClickListener(null);
    btnIdCardRecord = null;
    btnJiuzhenkaRecord.setOnClickListener(null);
    btnJiuzhenkaRecord = null;
    btnSaomiaoRecord.setOnClickListener(null);
    btnSaomiaoRecord = null;
    btnManualRecord.setOnClickListener(null);
    btnManualRecord = null;
  }
}
