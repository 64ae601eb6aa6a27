/*
 * Binds a WebFragment's layout into its fields and sends clicks on the back image to its click()
 * method. unbind() undoes this and may run only once. The click listener has to be detached from
 * the back view there, because it holds the fragment.
 */
package com.ixrarel.doctor.business.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * Kept only so that unbind() can remove the listener from the back view.
   */
  private View backClickView;

  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    // A required lookup: it throws, naming the quoted field, if the layout has no webView id or
    // the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // Because target is cleared on the first call, a second unbind() throws here and touches no
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.back = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
