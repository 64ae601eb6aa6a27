/*
 * Looks up a recycler list and a search box under the given root view, stores them in the
 * fragment's fields, and nulls those fields on unbind.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class InviteDoctorListFragment_ViewBinding implements Unbinder {
  private InviteDoctorListFragment target;

  /**
   * Only a root-view constructor exists, so the fragment must pass its inflated layout; each
   * lookup throws IllegalStateException naming the quoted field if the id is missing or the view
   * has another type.
   */
  public InviteDoctorListFragment_ViewBinding(InviteDoctorListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.studio_add_doctor_recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditTextSearch.class);
  }

  @Override
  public void unbind() {
    InviteDoctorListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEtSearchView = null;
  }
}
