/*
 * Binds the blood-sugar fragment's layouts, progress markers, step labels, timer and seven
 * clickable controls into its fields, and routes every click to the fragment's onClick. Binding
 * proceeds step by step. If an id is missing or mistyped, that step throws: fields bound earlier
 * stay set and later ones stay unset. unbind may be called only once. Afterwards the fragment's
 * twenty-six bound fields are null and the seven stored views have no listener.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.CommonTextView;

public class BloodSugarFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is caught.
   */
  private BloodSugarFragment target;

  /**
   * There is one stored view per setOnClickListener call below. Each must be cleared in unbind, or
   * its listener keeps target reachable.
   */
  private View bofangView;

  private View intelligentKongfuView;

  private View intelligentHours1View;

  private View intelligentHours2View;

  private View connectDeviceView;

  private View threeCheckView;

  private View threeManualRecordView;

  public BloodSugarFragment_ViewBinding(BloodSugarFragment target, View source) {
    this.target = target;

    View view;
    // zhineng_layout must be a RelativeLayout here. If the layout tag changes, the fragment's
    // field type has to change with it, or this cast throws.
    target.zhiNengLayout = Utils.findRequiredViewAsType(source, R.id.zhineng_layout, "field 'zhiNengLayout'", RelativeLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.three_line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.three_line_2, "field 'line2'");
    // This view's clicks go to onClick(p0), while the three intelligent_* views below go to
    // onClick(p0). Moving a view between them changes which method must handle its id.
    view = Utils.findRequiredView(source, R.id.three_zhineng_bofang, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view, R.id.three_zhineng_bofang, "field 'imageView'", ImageView.class);
    bofangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.manualLayout1 = Utils.findRequiredViewAsType(source, R.id.manual_layout1, "field 'manualLayout1'", LinearLayout.class);
    // The three intelligent_* views must be CommonTextView in the layout, or the cast throws
    // during binding.
    view = Utils.findRequiredView(source, R.id.intelligent_kongfu, "field 'intelligentKongFu' and method 'onClick'");
    target.intelligentKongFu = Utils.castView(view, R.id.intelligent_kongfu, "field 'intelligentKongFu'", CommonTextView.class);
    intelligentKongfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intelligent_hours1, "field 'intelligentOneHour' and method 'onClick'");
    target.intelligentOneHour = Utils.castView(view, R.id.intelligent_hours1, "field 'intelligentOneHour'", CommonTextView.class);
    intelligentHours1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intelligent_hours2, "field 'intelligentTwoHour' and method 'onClick'");
    target.intelligentTwoHour = Utils.castView(view, R.id.intelligent_hours2, "field 'intelligentTwoHour'", CommonTextView.class);
    intelligentHours2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    // The connect-device control is bound as a CommonButton. Its click reaches the same onClick as
    // every other clickable view in this class.
    view = Utils.findRequiredView(source, R.id.check_method1_connect_device, "field 'btnStartConnectDevice' and method 'click'");
    target.btnStartConnectDevice = Utils.castView(view, R.id.check_method1_connect_device, "field 'btnStartConnectDevice'", CommonButton.class);
    connectDeviceView = view;
    // DebouncingOnClickListener keeps its enabled flag in a static field. A tap here therefore
    // also blocks taps on every other debounced view until the reset posted to the main thread
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three connector lines are untyped Views and the four points are TextViews. The first
    // point id has no digit, and each later id's digit is one less than its field's number, for
    // example point_connect_device2 binds point3.
    target.pointLine1 = Utils.findRequiredView(source, R.id.point_connect_device_line, "field 'pointLine1'");
    target.pointLine2 = Utils.findRequiredView(source, R.id.point_connect_device_line1, "field 'pointLine2'");
    target.pointLine3 = Utils.findRequiredView(source, R.id.point_connect_device_line2, "field 'pointLine3'");
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point_connect_device, "field 'point1'", TextView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point_connect_device1, "field 'point2'", TextView.class);
    target.point3 = Utils.findRequiredViewAsType(source, R.id.point_connect_device2, "field 'point3'", TextView.class);
    target.point4 = Utils.findRequiredViewAsType(source, R.id.point_connect_device3, "field 'point4'", TextView.class);
    // check_txt1 to check_txt4 map to txt1 to txt4 in the same order.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.check_txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.check_txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.check_txt3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.check_txt4, "field 'txt4'", TextView.class);
    // mTimer only has to be a TextView, so any TextView subclass in the layout also passes the
    // cast.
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
    // These two fields are bound after all the listeners. If either id is missing, the listeners
    // are already attached while these fields stay null.
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.layout_manual, "field 'manualLayout'", FrameLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it first makes a second unbind throw rather than
    // run the cleanup again.
    BloodSugarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiNengLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.imageView = null;
    target.manualLayout1 = null;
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

    // All seven stored views are detached here. Leaving one out would keep its listener, and with
    // it target, alive for as long as the view lives.
    bofangView.setOnClickListener(null);
    bofangView = null;
    intelligentKongfuView.setOnClickListener(null);
    intelligentKongfuView = null;
    intelligentHours1View.setOnClickListener(null);
    intelligentHours1View = null;
    intelligentHours2View.setOnClickListener(null);
    intelligentHours2View = null;
    connectDeviceView.setOnClickListener(null);
    connectDeviceView = null;
    threeCheckView.setOnClickListener(null);
    threeCheckView = null;
    threeManualRecordView.setOnClickListener(null);
    threeManualRecordView = null;
  }
}
