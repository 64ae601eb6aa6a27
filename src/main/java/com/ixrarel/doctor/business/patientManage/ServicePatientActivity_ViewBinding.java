/*
 * Binds ServicePatientActivity's layout views into its fields and clears those fields again on
 * unbind.
 */
package com.ixrarel.doctor.business.patientManage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServicePatientActivity_ViewBinding implements Unbinder {
  private ServicePatientActivity target;

  public ServicePatientActivity_ViewBinding(ServicePatientActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ServicePatientActivity_ViewBinding(ServicePatientActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // string names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, com.norravex.R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", CheckBox.class);
    target.btn_complete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btn_complete'", Button.class);
  }

  @Override
  public void unbind() {
    ServicePatientActivity target = this.target;
    // unbind can run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.iv_back = null;
    target.select_all = null;
    target.btn_complete = null;
  }
}
