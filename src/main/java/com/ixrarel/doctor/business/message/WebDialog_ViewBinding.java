/*
 * Binds a WebDialog's web view, close image and title text from its layout, and sends debounced
 * clicks on the close image to the dialog's onClick(View). unbind() nulls all three fields and
 * detaches the close listener, and it may be called only once.
 */
package com.ixrarel.doctor.business.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class WebDialog_ViewBinding implements Unbinder {
  private WebDialog target;

  private View imgCloseView;

  public WebDialog_ViewBinding(final WebDialog target, View source) {
    this.target = target;

    // The WebView is looked up under webId, not the webView id that other bindings use, so the
    // dialog's layout must declare webId.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webId, "field 'webView'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onViewClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the close listener is set. A layout lacking titleName therefore throws with the
    // listener already attached to the close image.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    WebDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.img_close = null;
    target.titleName = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
