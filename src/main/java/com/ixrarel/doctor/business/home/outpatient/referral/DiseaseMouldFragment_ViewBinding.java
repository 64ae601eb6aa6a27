/*
 * Looks up three views from the inflated layout into DiseaseMouldFragment's fields and also keeps
 * the disease_name view in a field of its own. unbind() nulls the fields, sets that view's
 * listener to null, and may run only once.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds the content layout and the disease name and content text views.
 */
public class DiseaseMouldFragment_ViewBinding implements Unbinder {
  private DiseaseMouldFragment target;

  private View view2131296717;

  public DiseaseMouldFragment_ViewBinding(final DiseaseMouldFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    // The disease_name view is looked up once as a plain View, then cast into name and also stored
    // for unbind(). This constructor sets no listener on it.
    view = Utils.findRequiredView(source, R.id.disease_name, "field 'name' and method 'click'");
    target.name = Utils.castView(view, R.id.disease_name, "field 'name'", TextView.class);
    view2131296717 = view;
    target.content = Utils.findRequiredViewAsType(source, R.id.disease_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    DiseaseMouldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContent = null;
    target.name = null;
    target.content = null;

    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
