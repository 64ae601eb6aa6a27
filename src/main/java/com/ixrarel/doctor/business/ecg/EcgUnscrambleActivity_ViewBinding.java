/*
 * Connects EcgUnscrambleActivity's title bar, web view and progress bar fields to their views by
 * id, failing at bind time if one is missing or of the wrong type. When only the activity is
 * given, its window's decor view is searched. unbind clears every field and throws if the binding
 * was already cleared.
 */
package com.ixrarel.doctor.business.ecg;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjhrq1991.library.BridgeWebView;
import com.ixrarel.doctor.R;

public class EcgUnscrambleActivity_ViewBinding implements Unbinder {
  private EcgUnscrambleActivity target;

  public EcgUnscrambleActivity_ViewBinding(EcgUnscrambleActivity target) {
    // The decor view is the search root, so the activity's content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EcgUnscrambleActivity_ViewBinding(EcgUnscrambleActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EcgUnscrambleActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.webView = null;
    target.progressbar = null;
  }
}
