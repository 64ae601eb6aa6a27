/*
 * Wires an UricAcidFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id and stores it in a fragment field. It then attaches debounced click
 * listeners to four of those views, and each listener forwards to the fragment's single onClick.
 * The binding keeps its own reference to each of the four clickable views, because unbind nulls
 * the fragment fields first and then needs those references to detach the listeners. unbind may
 * run only once per binding; a second call throws.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.CommonTextView;

public class UricAcidFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind recognises that the
   * bindings were already cleared.
   */
  private UricAcidFragment target;

  /**
   * Kept only so unbind can remove the listener, since the fragment's imageView field is nulled
   * before that happens.
   */
  private View playView;

  private View connectDeviceView;

  private View threeCheckView;

  private View threeManualRecordView;

  /**
   * source is the root searched for every id. Each findRequired call throws if its id is absent or
   * the view has the wrong class, so the layout must contain every id used below, and the message
   * string names the field that failed.
   */
  public UricAcidFragment_ViewBinding(UricAcidFragment target, View source) {
    this.target = target;

    View view;
    target.zhiNengLayout = Utils.findRequiredViewAsType(source, R.id.zhineng_layout, "field 'zhiNengLayout'", RelativeLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.three_line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.three_line_2, "field 'line2'");
    // Looked up as a plain View first so that one reference can be cast into the fragment field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.three_zhineng_bofang, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view, R.id.three_zhineng_bofang, "field 'imageView'", ImageView.class);
    playView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its listeners.
    // After it accepts a click, it ignores further clicks until the main thread re-enables it, so
    // near-simultaneous taps on two of these views reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the tapped view, so onClick has to branch
        // on that view, for example on its id, to pick an action.
        target.onClick(p0);
      }
    });
    target.intelligentKongFu = Utils.findRequiredViewAsType(source, R.id.intelligent_kongfu, "field 'intelligentKongFu'", CommonTextView.class);
    target.intelligentOneHour = Utils.findRequiredViewAsType(source, R.id.intelligent_hours1, "field 'intelligentOneHour'", CommonTextView.class);
    target.intelligentTwoHour = Utils.findRequiredViewAsType(source, R.id.intelligent_hours2, "field 'intelligentTwoHour'", CommonTextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_method1_connect_device, "field 'btnStartConnectDevice' and method 'click'");
    target.btnStartConnectDevice = Utils.castView(view, R.id.check_method1_connect_device, "field 'btnStartConnectDevice'", CommonButton.class);
    connectDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These plain Views are looked up without a type check, so any View subclass under these ids
    // is accepted.
    target.pointLine1 = Utils.findRequiredView(source, R.id.point_connect_device_line, "field 'pointLine1'");
    target.pointLine2 = Utils.findRequiredView(source, R.id.point_connect_device_line1, "field 'pointLine2'");
    target.pointLine3 = Utils.findRequiredView(source, R.id.point_connect_device_line2, "field 'pointLine3'");
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point_connect_device, "field 'point1'", TextView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point_connect_device1, "field 'point2'", TextView.class);
    target.point3 = Utils.findRequiredViewAsType(source, R.id.point_connect_device2, "field 'point3'", TextView.class);
    target.point4 = Utils.findRequiredViewAsType(source, R.id.point_connect_device3, "field 'point4'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.check_txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.check_txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.check_txt3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.check_txt4, "field 'txt4'", TextView.class);
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_three_check, "field 'threeCheck' and method 'click'");
    target.threeCheck = Utils.castView(view, R.id.tv_three_check, "field 'threeCheck'", TextView.class);
    threeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_manual_record, "field 'threeManualRecord' and method 'click'");
    target.threeManualRecord = Utils.castView(view, R.id.tv_three_manual_record, "field 'threeManualRecord'", TextView.class);
    threeManualRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.layout_manual, "field 'manualLayout'", FrameLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field means the binding already reports
    // itself cleared while the rest of the method runs; a repeated call sees null and throws.
    UricAcidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view hierarchy be collected once the fragment releases its
    // view. Fragment code that reads them after unbind gets null.
    target.zhiNengLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.imageView = null;
    target.intelligentKongFu = null;
    target.intelligentOneHour = null;
    target.intelligentTwoHour = null;
    target.checkImage = null;
    target.btnStartConnectDevice = null;
    target.pointLine1 = null;
    target.pointLine2 = null;
    target.pointLine3 = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.point4 = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.mTimer = null;
    target.threeCheck = null;
    target.threeManualRecord = null;
    target.manualLayout = null;
    target.tvTip = null;

    // Listeners are detached last, through the binding's private references, because the fragment
    // fields above no longer point at these views.
    playView.setOnClickListener(null);
    playView = null;
    connectDeviceView.setOnClickListener(null);
    connectDeviceView = null;
    threeCheckView.setOnClickListener(null);
    threeCheckView = null;
    threeManualRecordView.setOnClickListener(null);
    threeManualRecordView = null;
  }
}
