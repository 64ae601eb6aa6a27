/*
 * Finds the pull-to-refresh list and the divider of the patient check screen and stores them on
 * the activity. unbind clears both references and throws if it is called a second time.
 */
package com.ixrarel.doctor.business.practice.patient;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class PatientCheckActivity_ViewBinding implements Unbinder {
  private PatientCheckActivity target;

  public PatientCheckActivity_ViewBinding(PatientCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientCheckActivity_ViewBinding(PatientCheckActivity target, View source) {
    this.target = target;

    target.pullRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshRecyclerView'", PullRefreshRecyclerView.class);
    // divider is bound as a plain View, so any view type under R.id.divider fits. Only its absence
    // throws.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    PatientCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshRecyclerView = null;
    target.divider = null;
  }
}
