package com.norravex.business.health.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.widget.AutoGridView;

public class RoutineUrineTestResultActivity_ViewBinding implements Unbinder {
  private RoutineUrineTestResultActivity target;

  public RoutineUrineTestResultActivity_ViewBinding(RoutineUrineTestResultActivity target) {
    // Binds against the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public RoutineUrineTestResultActivity_ViewBinding(RoutineUrineTestResultActivity target, View source) {
    this.target = target;

    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", AutoGridView.class);
    target.propose = Utils.findRequiredViewAsType(source, R.id.propose, "field 'propose'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutineUrineTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analysis = null;
    target.gridView = null;
    target.propose = null;
  }
}
