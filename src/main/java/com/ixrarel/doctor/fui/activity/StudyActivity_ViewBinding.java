/*
 * Binds StudyActivity's recycler, score text and back image to their fields by id and clears them
 * again in unbind(), which may run only once.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  /**
   * Binds against the window's decor view, so the ids must be in the activity's current layout.
   */
  public StudyActivity_ViewBinding(StudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the quoted field description if the id is missing or the view has
   * another type.
   */
  public StudyActivity_ViewBinding(StudyActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyActivity target = this.target;
    // The target is cleared before the fields, so a second unbind() throws instead of running
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycler = null;
    target.tv_score = null;
    target.iv_back = null;
  }
}
