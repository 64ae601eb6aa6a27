/*
 * Assigns the activity's list field from the list_view id on construction and sets it back to null
 * in unbind. The lookup throws if the view is absent or not a ListView, and calling unbind twice
 * throws since the target is cleared first.
 */
package com.norravex.business.health.device.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;

public class AddDeviceCheckActivity_ViewBinding implements Unbinder {
  private AddDeviceCheckActivity target;

  public AddDeviceCheckActivity_ViewBinding(AddDeviceCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceCheckActivity_ViewBinding(AddDeviceCheckActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    AddDeviceCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
