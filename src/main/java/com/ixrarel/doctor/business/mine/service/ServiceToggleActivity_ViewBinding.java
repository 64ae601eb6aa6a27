/*
 * Binds the eight views of a ServiceToggleActivity, from the service switch to the charge input
 * and the time container, to its fields, and unbind nulls them again. Either constructor fills
 * every field before returning, and a second unbind throws.
 */
package com.ixrarel.doctor.business.mine.service;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class ServiceToggleActivity_ViewBinding implements Unbinder {
  private ServiceToggleActivity target;

  public ServiceToggleActivity_ViewBinding(ServiceToggleActivity target) {
    // getDecorView covers the whole window, so ids from the activity's content view are found
    // through it. Calling this before setContentView makes every lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceToggleActivity_ViewBinding(ServiceToggleActivity target, View source) {
    this.target = target;

    target.mToggleService = Utils.findRequiredViewAsType(source, R.id.toggle_service, "field 'mToggleService'", SwitchCompat.class);
    target.mServiceTimeTitleDesc = Utils.findRequiredViewAsType(source, R.id.service_time_title_desc, "field 'mServiceTimeTitleDesc'", TextView.class);
    target.mServiceClickToSetTime = Utils.findRequiredViewAsType(source, R.id.service_click_to_set_time, "field 'mServiceClickToSetTime'", RelativeLayout.class);
    target.mServiceTimeContentDesc = Utils.findRequiredViewAsType(source, R.id.service_time_content_desc, "field 'mServiceTimeContentDesc'", TextView.class);
    // The check is against AppCompatEditText, so the view at service_charge has to be that class
    // or a subclass of it.
    target.mServiceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'mServiceCharge'", AppCompatEditText.class);
    target.mContainerServiceCharge = Utils.findRequiredViewAsType(source, R.id.container_service_charge, "field 'mContainerServiceCharge'", RelativeLayout.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    target.mLlServiceTimeContainer = Utils.findRequiredViewAsType(source, R.id.ll_service_time_container, "field 'mLlServiceTimeContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceToggleActivity target = this.target;
    // this.target is cleared before the fields, so any later call, even a re-entrant one, sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToggleService = null;
    target.mServiceTimeTitleDesc = null;
    target.mServiceClickToSetTime = null;
    target.mServiceTimeContentDesc = null;
    target.mServiceCharge = null;
    target.mContainerServiceCharge = null;
    target.mIvArrowRight = null;
    target.mLlServiceTimeContainer = null;
  }
}
