/*
 * Binds recyclerView and banner of a RecommendServiceFrament to views in the given layout and
 * clears them again on unbind.
 */
package com.ixrarel.doctor.business.patientManage.PatientService;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.youth.banner.Banner;

public class RecommendServiceFrament_ViewBinding implements Unbinder {
  private RecommendServiceFrament target;

  public RecommendServiceFrament_ViewBinding(RecommendServiceFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    RecommendServiceFrament target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.banner = null;
  }
}
