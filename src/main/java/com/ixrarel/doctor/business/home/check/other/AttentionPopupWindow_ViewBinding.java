/*
 * Connects the btn_close view under the given root view to the popup's newDismiss(), with
 * debounced clicks, and undoes that link when unbind() runs.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds the close button to newDismiss(). unbind() may run only once; a second call throws.
 */
public class AttentionPopupWindow_ViewBinding implements Unbinder {
  private AttentionPopupWindow target;

  private View btnClose;

  public AttentionPopupWindow_ViewBinding(AttentionPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'click'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captured the constructor's target parameter, not the field, so clearing the
    // field alone would not stop newDismiss() calls; removing the listener does.
    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
