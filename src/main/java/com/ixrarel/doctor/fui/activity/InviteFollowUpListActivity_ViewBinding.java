/*
 * Binds InviteFollowUpListActivity's fragment-container field to the view with id fragment, taken
 * from the activity's decor view or from a given source view, and nulls it on unbind. There are no
 * click bindings because the activity sets its own back listener. A second unbind throws.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class InviteFollowUpListActivity_ViewBinding implements Unbinder {
  private InviteFollowUpListActivity target;

  public InviteFollowUpListActivity_ViewBinding(InviteFollowUpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFollowUpListActivity_ViewBinding(InviteFollowUpListActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InviteFollowUpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
  }
}
