/*
 * Binds SelectMemberFragment's list, add button and EditTextSearch field in the constructor and
 * releases them in unbind(). Each lookup is required, so the layout must contain recycler_view,
 * add_mdt_team and et_search_view with matching types, or construction throws. The add button is
 * also kept in addMdtTeamClickView so unbind() can clear its click listener.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class SelectMemberFragment_ViewBinding implements Unbinder {
  private SelectMemberFragment target;

  private View addMdtTeamClickView;

  public SelectMemberFragment_ViewBinding(final SelectMemberFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_mdt_team, "field 'btnAdd' and method 'click'");
    target.btnAdd = Utils.castView(view, R.id.add_mdt_team, "field 'btnAdd'", Button.class);
    addMdtTeamClickView = view;
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditTextSearch.class);
  }

  @Override
  public void unbind() {
    SelectMemberFragment target = this.target;
    // target is cleared before the fields, so a second call to unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnAdd = null;
    target.mEtSearchView = null;

    addMdtTeamClickView.setOnClickListener(null);
    addMdtTeamClickView = null;
  }
}
