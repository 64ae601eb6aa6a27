/*
 * Binds SelectedPatientFragment's search box and patient list, and attaches a debouncing click
 * listener to each of three further views, all forwarding to target.onClick. Those three views are
 * held in fields only so that unbind can detach them. unbind then nulls the two view fields, and a
 * second unbind call throws.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

/**
 * Three views share target.onClick(p0), so the handler must tell them apart by the id of the passed
 * view.
 */
public class SelectedPatientFragment_ViewBinding implements Unbinder {
  private SelectedPatientFragment target;

  /**
   * References to the three clicked views. Each anonymous listener captures target, so removing
   * the listeners in unbind stops the views from keeping the fragment reachable.
   */
  private View view1322;

  private View view1324;

  private View view1326;

  public SelectedPatientFragment_ViewBinding(final SelectedPatientFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditTextSearch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.patient_recycle, "field 'recyclerView'", XRecyclerView.class);
    // These views are looked up without a type cast because they serve only as click sources.
    // findRequiredView still throws if the id is absent from source, and the quoted text appears
    // only in that exception's message.
    view = Utils.findRequiredView(source, R.id.prescription_id_card, "method 'click'");
    view1322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_manual, "method 'click'");
    view1324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_saomiao, "method 'click'");
    view1326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectedPatientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchView = null;
    target.recyclerView = null;

    view1322.setOnClickListener(null);
    view1322 = null;
    view1324.setOnClickListener(null);
    view1324 = null;
    view1326.setOnClickListener(null);
    view1326 = null;
  }
}
