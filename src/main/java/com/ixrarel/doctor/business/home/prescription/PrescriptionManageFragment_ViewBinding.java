/*
 * Fills PrescriptionManageFragment's list, search box and empty-data text fields from a given root
 * view. unbind nulls them again and throws if it is called a second time.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class PrescriptionManageFragment_ViewBinding implements Unbinder {
  private PrescriptionManageFragment target;

  /**
   * Only this constructor exists because the lookup root comes from the caller. source should be
   * the fragment's inflated root, and if any of the three ids is missing from it, the lookup
   * throws IllegalStateException.
   */
  public PrescriptionManageFragment_ViewBinding(PrescriptionManageFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.prescription_list, "field 'mRecycleView'", XRecyclerView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditTextSearch.class);
    target.emdata = Utils.findRequiredViewAsType(source, R.id.emdata, "field 'emdata'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEtSearchView = null;
    target.emdata = null;
  }
}
