/*
 * Binds HealthReportAnswerListActivity's title and fragment-container fields to the views with
 * those ids, taken from the activity's decor view or from a given source view, and nulls them on
 * unbind. The back button is not bound here, because the activity attaches its listener itself in
 * onCreate. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class HealthReportAnswerListActivity_ViewBinding implements Unbinder {
  private HealthReportAnswerListActivity target;

  public HealthReportAnswerListActivity_ViewBinding(HealthReportAnswerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportAnswerListActivity_ViewBinding(HealthReportAnswerListActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HealthReportAnswerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fragment = null;
  }
}
