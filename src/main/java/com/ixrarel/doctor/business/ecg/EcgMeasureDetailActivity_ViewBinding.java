/*
 * Binds the five views of EcgMeasureDetailActivity. Each is looked up by id under the given root
 * and cast to its field type, and a missing view aborts binding with an exception naming the
 * field. unbind nulls the fields and may run only once.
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

public class EcgMeasureDetailActivity_ViewBinding implements Unbinder {
  private EcgMeasureDetailActivity target;

  public EcgMeasureDetailActivity_ViewBinding(EcgMeasureDetailActivity target) {
    // With no root given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EcgMeasureDetailActivity_ViewBinding(EcgMeasureDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EcgMeasureDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as released before the fields are nulled.
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.webView = null;
    target.progressbar = null;
  }
}
