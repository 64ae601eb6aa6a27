/*
 * Binds QrScanActivity's description text into a field and routes clicks on the back and flash
 * views to its onClick method. It passes the clicked view so the activity can tell the two apart.
 * Neither clickable view is stored on the activity; this binding keeps them only so unbind can
 * detach their listeners.
 */
package com.norravex.business.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class QrScanActivity_ViewBinding implements Unbinder {
  private QrScanActivity target;

  private View backView;
  private View flashView;

  public QrScanActivity_ViewBinding(QrScanActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // A click-only lookup: no activity field is assigned, but the view must still exist or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash, "method 'onClick'");
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QrScanActivity target = this.target;
    // Throws if unbind already ran, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;

    // Detaching the listeners releases the anonymous listeners that captured target, so back and
    // flash no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    flashView.setOnClickListener(null);
    flashView = null;
  }
}
