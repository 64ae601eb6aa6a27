/*
 * Connects the capture activity's fields to views found by id under a root view and sends clicks
 * on btn1 and btn2 to onViewClicked. unbind undoes this: it nulls every field and removes both
 * listeners, and it may run only once.
 */
package com.norravex.business.health.device.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.widget.camera.CameraPreview;
import com.norravex.widget.camera.FocusView;

public class RoutineUrineTestActivity_ViewBinding implements Unbinder {
  private RoutineUrineTestActivity target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View btn1View;
  private View btn2View;

  public RoutineUrineTestActivity_ViewBinding(RoutineUrineTestActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RoutineUrineTestActivity_ViewBinding(final RoutineUrineTestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the field type; the quoted text names the
    // field in the error raised when it is absent.
    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", CameraPreview.class);
    target.screenshot = Utils.findRequiredViewAsType(source, R.id.screenshot, "field 'screenshot'", ImageView.class);
    target.viewFocus = Utils.findRequiredViewAsType(source, R.id.view_focus, "field 'viewFocus'", FocusView.class);
    target.captureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'captureContainter'", FrameLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // Buttons are first fetched as plain views because both a field and the click method depend on
    // them.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    // The debouncing listener drops repeated clicks that arrive before the earlier one is handled,
    // which keeps a double tap from starting two captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoutineUrineTestActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later call is rejected even though field cleanup
    // follows.
    this.target = null;

    target.capturePreview = null;
    target.screenshot = null;
    target.viewFocus = null;
    target.captureContainter = null;
    target.state = null;
    target.number = null;
    target.btn1 = null;
    target.btn2 = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
