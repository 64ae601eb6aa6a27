/*
 * Binds an AutographActivity's signature image and its placeholder layout, and forwards debounced
 * clicks on the image to the activity's onClick(View). The one-argument constructor searches the
 * window's decor view, so the content view must be set first. unbind() nulls both fields, detaches
 * the listener, and throws if run again.
 */
package com.ixrarel.doctor.business.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  /**
   * A separate reference to the signature view, used by unbind() to remove the listener after the
   * activity's own mSignatureImage field has been nulled.
   */
  private View autographView;

  public AutographActivity_ViewBinding(AutographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutographActivity_ViewBinding(final AutographActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.autograph, "field 'mSignatureImage' and method 'onClick'");
    target.mSignatureImage = Utils.castView(view, R.id.autograph, "field 'mSignatureImage'", ImageView.class);
    autographView = view;
    // The listener passes the clicked view to onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup is required too. A layout without auto_graph_placeholder throws here even though
    // the image and its listener are already bound.
    target.mAutoGraphPlaceholder = Utils.findRequiredViewAsType(source, R.id.auto_graph_placeholder, "field 'mAutoGraphPlaceholder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AutographActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignatureImage = null;
    target.mAutoGraphPlaceholder = null;

    autographView.setOnClickListener(null);
    autographView = null;
  }
}
