/*
 * Assigns SelectMDTFragment's XRecyclerView list and add button in the constructor and nulls them
 * in unbind(), which throws on a second call. The add button's view is also kept in
 * addMdtTeamClickView, and unbind() clears that view's click listener.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;

/**
 * Binds the list and add button of SelectMDTFragment.
 */
public class SelectMDTFragment_ViewBinding implements Unbinder {
  private SelectMDTFragment target;

  private View addMdtTeamClickView;

  public SelectMDTFragment_ViewBinding(final SelectMDTFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // The description names both the field and a click method, so a missing add_mdt_team view
    // fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.add_mdt_team, "field 'btnAdd' and method 'click'");
    target.btnAdd = Utils.castView(view, R.id.add_mdt_team, "field 'btnAdd'", Button.class);
    addMdtTeamClickView = view;
  }

  @Override
  public void unbind() {
    SelectMDTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnAdd = null;

    addMdtTeamClickView.setOnClickListener(null);
    addMdtTeamClickView = null;
  }
}
