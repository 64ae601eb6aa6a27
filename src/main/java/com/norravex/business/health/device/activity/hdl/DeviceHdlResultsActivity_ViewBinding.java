/*
 * Binds the views of an Hdl results screen to DeviceHdlResultsActivity and routes save and
 * re-measure clicks to its onClick. The re-measure view is only listened to, not stored on the
 * activity. For that reason unbind has no field to clear for it, only its listener.
 */
package com.norravex.business.health.device.activity.hdl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.widget.ResultsDegreeView2;

public class DeviceHdlResultsActivity_ViewBinding implements Unbinder {
  private DeviceHdlResultsActivity target;

  private View saveView;
  private View reMeasureView;

  public DeviceHdlResultsActivity_ViewBinding(DeviceHdlResultsActivity target) {
    // Decor-view lookup; the layout must be set on the activity first.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceHdlResultsActivity_ViewBinding(final DeviceHdlResultsActivity target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // Must be a ResultsDegreeView2 in the layout, or the cast check throws.
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", ResultsDegreeView2.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mImgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'mImgVoice'", ImageView.class);
    // Bound only for its click: the description lists just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.re, "method 'onClick'");
    reMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceHdlResultsActivity target = this.target;
    // A second call throws; target is cleared before the fields, so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.content = null;
    target.degree = null;
    target.result = null;
    target.mTvSave = null;
    target.mRlContainer = null;
    target.mImgVoice = null;

    // Both clickable views lose their listeners, which drops the captured activity reference.
    saveView.setOnClickListener(null);
    saveView = null;
    reMeasureView.setOnClickListener(null);
    reMeasureView = null;
  }
}
