/*
 * Binds OginzeDetailActivity's content text view and clears it on unbind().
 */
package com.ixrarel.doctor.business.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class OginzeDetailActivity_ViewBinding implements Unbinder {
  private OginzeDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity must have set its layout first or the
   * required tv_content lookup throws.
   */
  public OginzeDetailActivity_ViewBinding(OginzeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OginzeDetailActivity_ViewBinding(OginzeDetailActivity target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    OginzeDetailActivity target = this.target;
    // A repeated unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
