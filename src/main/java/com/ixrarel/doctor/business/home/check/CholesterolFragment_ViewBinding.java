/*
 * Connects a CholesterolFragment to the views of its inflated layout. The constructor looks up
 * each id in source, stores each result in the fragment's fields and attaches a debouncing tap
 * listener to four of them. The binding keeps its own reference to the fragment and to those four
 * views, because unbind() clears the fragment's fields before it detaches the listeners. unbind()
 * may run once per binding, and a second call throws.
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

/**
 * Fills the fragment's view fields from its inflated layout and wires four tap targets to
 * onClick(View); unbind() undoes both. If the layout lacks any listed id, construction fails at once
 * rather than at first use.
 */
public class CholesterolFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null first; that null is how a
   * repeated unbind() is detected.
   */
  private CholesterolFragment target;

  /**
   * The clickable views are kept here as plain View references, apart from the fragment's typed
   * fields, so unbind() can still reach them to remove their listeners after those fields are
   * nulled.
   */
  private View imageView;

  private View btnStartConnectDevice;

  private View threeCheck;

  private View threeManualRecord;

  public CholesterolFragment_ViewBinding(final CholesterolFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views: it holds the uncast result of the lookup, so
    // the same object can be cast into the fragment field and also saved in this binding.
    View view;
    // Each required lookup throws IllegalStateException, with the quoted field text in its
    // message, when source has no view with that id or the view is not of the given class.
    target.zhiNengLayout = Utils.findRequiredViewAsType(source, R.id.zhineng_layout, "field 'zhiNengLayout'", RelativeLayout.class);
    // line1 and line2 are taken as plain View, so any view type at these ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.three_line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.three_line_2, "field 'line2'");
    // The quoted text only appears in the error message when the id is missing; the listener
    // attached below calls onClick(View), not a method named click.
    view = Utils.findRequiredView(source, R.id.three_zhineng_bofang, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view, R.id.three_zhineng_bofang, "field 'imageView'", ImageView.class);
    imageView = view;
    // All four listeners call the same onClick(View), so the fragment must tell them apart by the
    // view passed in. The debouncing listener drops a repeat tap that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.manualLayout1 = Utils.findRequiredViewAsType(source, R.id.manual_layout1, "field 'manualLayout1'", LinearLayout.class);
    target.intelligentKongFu = Utils.findRequiredViewAsType(source, R.id.intelligent_kongfu, "field 'intelligentKongFu'", CommonTextView.class);
    target.intelligentOneHour = Utils.findRequiredViewAsType(source, R.id.intelligent_hours1, "field 'intelligentOneHour'", CommonTextView.class);
    target.intelligentTwoHour = Utils.findRequiredViewAsType(source, R.id.intelligent_hours2, "field 'intelligentTwoHour'", CommonTextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_method1_connect_device, "field 'btnStartConnectDevice' and method 'click'");
    target.btnStartConnectDevice = Utils.castView(view, R.id.check_method1_connect_device, "field 'btnStartConnectDevice'", CommonButton.class);
    btnStartConnectDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three lines as plain View and four TextView points are bound as separate fields; any
    // grouping between them is up to the fragment.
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
    // threeCheck and threeManualRecord are the last two tap targets; all four share onClick(View),
    // so adding another one means the handler must recognise it too.
    view = Utils.findRequiredView(source, R.id.tv_three_check, "field 'threeCheck' and method 'click'");
    target.threeCheck = Utils.castView(view, R.id.tv_three_check, "field 'threeCheck'", TextView.class);
    threeCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_manual_record, "field 'threeManualRecord' and method 'click'");
    target.threeManualRecord = Utils.castView(view, R.id.tv_three_manual_record, "field 'threeManualRecord'", TextView.class);
    threeManualRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.layout_manual, "field 'manualLayout'", FrameLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CholesterolFragment target = this.target;
    // The first unbind() leaves the field null, so a second teardown fails here instead of
    // dereferencing the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every fragment field drops its references to the old view hierarchy; code that reads
    // these fields after unbind() sees null.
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

    // Listeners are removed through the binding's own View copies, since the fragment fields above
    // are already null; this also releases each anonymous listener's hold on the fragment.
    imageView.setOnClickListener(null);
    imageView = null;
    btnStartConnectDevice.setOnClickListener(null);
    btnStartConnectDevice = null;
    threeCheck.setOnClickListener(null);
    threeCheck = null;
    threeManualRecord.setOnClickListener(null);
    threeManualRecord = null;
  }
}
