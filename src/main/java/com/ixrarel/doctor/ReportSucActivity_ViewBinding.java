/*
 * Butter Knife binding for ReportSucActivity: it finds the title and back icon by id under a root
 * view and sets both fields back to null on unbind.
 */
package com.ixrarel.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportSucActivity_ViewBinding implements Unbinder {
  private ReportSucActivity target;

  public ReportSucActivity_ViewBinding(ReportSucActivity target) {
    // Passes the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ReportSucActivity_ViewBinding(ReportSucActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportSucActivity target = this.target;
    // Rejects a second unbind, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
  }
}
