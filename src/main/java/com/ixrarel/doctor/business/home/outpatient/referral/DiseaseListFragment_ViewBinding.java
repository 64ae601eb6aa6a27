/*
 * Binds DiseaseListFragment's search box and disease recycler view from the inflated layout, with
 * no click listeners. unbind() nulls both fields and throws IllegalStateException if the binding
 * was already cleared.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class DiseaseListFragment_ViewBinding implements Unbinder {
  private DiseaseListFragment target;

  public DiseaseListFragment_ViewBinding(DiseaseListFragment target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearch'", EditTextSearch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.disease_recycle_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DiseaseListFragment target = this.target;
    // The field is cleared before the views, so a repeated unbind() fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.recyclerView = null;
  }
}
