/*
 * Binds the required WebView of a ChatWebActivity, taking the root from the window's decor view
 * unless one is given. unbind() nulls the field once and throws if called again.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class ChatWebActivity_ViewBinding implements Unbinder {
  private ChatWebActivity target;

  public ChatWebActivity_ViewBinding(ChatWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatWebActivity_ViewBinding(ChatWebActivity target, View source) {
    this.target = target;

    // Throws, naming webView, if the layout has no view with that id or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ChatWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
