/*
 * Binds NoPatientActivity's tips text, root layout and left icon to the views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one searches the view it is given.
 */
package com.ixrarel.doctor.business.patientManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class NoPatientActivity_ViewBinding implements Unbinder {
  private NoPatientActivity target;

  public NoPatientActivity_ViewBinding(NoPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoPatientActivity_ViewBinding(NoPatientActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.left_icon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'left_icon'", ImageView.class);
  }

  /**
   * This can run only once: the first call sets target to null, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    NoPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.root = null;
    target.left_icon = null;
  }
}
