package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;

public class TopicNotifyDetailActivity_ViewBinding implements Unbinder {
  private TopicNotifyDetailActivity target;

  public TopicNotifyDetailActivity_ViewBinding(TopicNotifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All three views are required, and a missing id or wrong type throws naming the field. iv_back
   * resolves against com.norravex.R, the others against the doctor module's R.
   */
  public TopicNotifyDetailActivity_ViewBinding(TopicNotifyDetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_t = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.tv_t, "field 'tv_t'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicNotifyDetailActivity target = this.target;
    // A second unbind throws, so call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_t = null;
    target.root = null;
  }
}
