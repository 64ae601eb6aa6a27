/*
 * Butter Knife binding for ReportReasonActivity: it finds the title, back icon and list views by
 * id under a root view, and clears them on unbind.
 */
package com.ixrarel.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportReasonActivity_ViewBinding implements Unbinder {
  private ReportReasonActivity target;

  public ReportReasonActivity_ViewBinding(ReportReasonActivity target) {
    // Uses the decor view as the root, so the whole window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReportReasonActivity_ViewBinding(ReportReasonActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportReasonActivity target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
    target.recycler = null;
  }
}
