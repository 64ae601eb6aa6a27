/*
 * Binds the web view and progress bar of a ServiceFunctionWebActivity by id, either from a given
 * view or from the activity's decor view, and clears both fields on unbind. The activity uses
 * webView in initData, so the binding has to be in place before that runs.
 */
package com.ixrarel.doctor.business.patientManage;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjhrq1991.library.BridgeWebView;
import com.ixrarel.doctor.R;

public class ServiceFunctionWebActivity_ViewBinding implements Unbinder {
  private ServiceFunctionWebActivity target;

  public ServiceFunctionWebActivity_ViewBinding(ServiceFunctionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceFunctionWebActivity_ViewBinding(ServiceFunctionWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.webView, "field 'webView'", BridgeWebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ServiceFunctionWebActivity target = this.target;
    // A second call finds target already null and throws, instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressbar = null;
  }
}
