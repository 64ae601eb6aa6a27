/*
 * Finds a camera preview, a screenshot image, a focus view, a container and two labels in the
 * fragment's layout, stores each in a fragment field, and wires the two text views as debounced
 * buttons. The binding keeps its own references to the two buttons, so unbind can first null the
 * fragment's fields and then detach the listeners; it may run only once.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.camera.CameraPreview;
import com.norravex.widget.camera.FocusView;
import com.ixrarel.doctor.R;

/**
 * Binds an UrineRoutineFragment's camera preview, focus view and controls. Both buttons share
 * onClick, which can tell them apart only by the view it is given.
 */
public class UrineRoutineFragment_ViewBinding implements Unbinder {
  private UrineRoutineFragment target;

  private View btn1View;

  private View btn2View;

  public UrineRoutineFragment_ViewBinding(UrineRoutineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails as soon as the view under an id is not of the given class, such
    // as CameraPreview here, rather than returning null.
    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", CameraPreview.class);
    target.screenshot = Utils.findRequiredViewAsType(source, R.id.screenshot, "field 'screenshot'", ImageView.class);
    target.viewFocus = Utils.findRequiredViewAsType(source, R.id.view_focus, "field 'viewFocus'", FocusView.class);
    target.captureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'captureContainter'", FrameLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, so onClick receives btn1 from this listener
        // and btn2 from the second one.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UrineRoutineFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capturePreview = null;
    target.screenshot = null;
    target.viewFocus = null;
    target.captureContainter = null;
    target.state = null;
    target.number = null;
    target.btn1 = null;
    target.btn2 = null;

    // The private references are used here because target.btn1 and target.btn2 were nulled just
    // above.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
