/*
 * Binds the seven weekday rows and an everyday row of a ServiceTimeFragment, each a
 * ServiceTimeItemView, from a root view and nulls all eight on unbind.
 */
package com.ixrarel.doctor.business.mine.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.ServiceTimeItemView;

public class ServiceTimeFragment_ViewBinding implements Unbinder {
  private ServiceTimeFragment target;

  /**
   * No listeners are attached here, so the binding holds only the fragment. Any click handling on
   * these rows is not set up by this class.
   */
  public ServiceTimeFragment_ViewBinding(ServiceTimeFragment target, View source) {
    this.target = target;

    target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", ServiceTimeItemView.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", ServiceTimeItemView.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", ServiceTimeItemView.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", ServiceTimeItemView.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", ServiceTimeItemView.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", ServiceTimeItemView.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", ServiceTimeItemView.class);
    // The everyday row follows the same rule as the others: a missing id, or a view that is not a
    // ServiceTimeItemView, throws.
    target.mEveryday = Utils.findRequiredViewAsType(source, R.id.everyday, "field 'mEveryday'", ServiceTimeItemView.class);
  }

  @Override
  public void unbind() {
    ServiceTimeFragment target = this.target;
    // A second unbind throws because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
    target.sunday = null;
    target.mEveryday = null;
  }
}
