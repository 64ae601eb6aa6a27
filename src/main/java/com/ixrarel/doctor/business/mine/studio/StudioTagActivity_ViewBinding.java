/*
 * Binds the tag grid of the tag screen and attaches a debounced click listener to the save view
 * whose doClick body is empty, so taps on save do nothing through this binding. unbind nulls the
 * grid field and removes that listener.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class StudioTagActivity_ViewBinding implements Unbinder {
  private StudioTagActivity target;

  private View saveView;

  public StudioTagActivity_ViewBinding(StudioTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudioTagActivity_ViewBinding(final StudioTagActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    View view;
    // The save view is not assigned to any activity field; saveView is its only reference, kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // StudioTagActivity handles save with its own listener on this view; nothing to forward.
      }
    });
  }

  @Override
  public void unbind() {
    StudioTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
