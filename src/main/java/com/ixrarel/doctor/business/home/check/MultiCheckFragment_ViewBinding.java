/*
 * Connects the fragment's fields to views in its layout and routes seven of those views' taps to
 * one handler. The constructor fills each field directly on the target by id, using a typed lookup
 * or a find-then-cast. Views that take taps are also kept in private fields and given a debouncing
 * listener that calls target.onClick with the tapped view. unbind reverses both steps: it nulls
 * every fragment field it filled and removes every listener it installed, and it may run only
 * once.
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

public class MultiCheckFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses null to detect a repeated call.
   */
  private MultiCheckFragment target;

  /**
   * These seven private views are the tappable ones, kept only so unbind can clear their
   * listeners.
   */
  private View viewThreeZhinengBofang;

  private View viewIntelligentKongfu;

  private View viewIntelligentHours1;

  private View viewIntelligentHours2;

  private View viewCheckMethod1ConnectDevice;

  private View viewThreeCheck;

  private View viewThreeManualRecord;

  /**
   * The target must be final because the anonymous listeners below capture it.
   */
  public MultiCheckFragment_ViewBinding(final MultiCheckFragment target, View source) {
    this.target = target;

    View view;
    // Fields are written straight into the fragment, so they must be non-private there.
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class.
    target.zhiNengLayout = Utils.findRequiredViewAsType(source, R.id.zhineng_layout, "field 'zhiNengLayout'", RelativeLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.three_line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.three_line_2, "field 'line2'");
    // Views that are both a field and a tap source are found once as plain View. castView then
    // supplies the typed field, and the same untyped view gets the listener.
    view = Utils.findRequiredView(source, R.id.three_zhineng_bofang, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view, R.id.three_zhineng_bofang, "field 'imageView'", ImageView.class);
    viewThreeZhinengBofang = view;
    // The debouncing listener drops a click that lands before the previous click's re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onClick, which must branch on the
        // passed view.
        target.onClick(p0);
      }
    });
    target.manualLayout1 = Utils.findRequiredViewAsType(source, R.id.manual_layout1, "field 'manualLayout1'", LinearLayout.class);
    // intelligentKongFu, intelligentOneHour and intelligentTwoHour must each be a CommonTextView
    // in the layout, or castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.intelligent_kongfu, "field 'intelligentKongFu' and method 'onClick'");
    target.intelligentKongFu = Utils.castView(view, R.id.intelligent_kongfu, "field 'intelligentKongFu'", CommonTextView.class);
    viewIntelligentKongfu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intelligent_hours1, "field 'intelligentOneHour' and method 'onClick'");
    target.intelligentOneHour = Utils.castView(view, R.id.intelligent_hours1, "field 'intelligentOneHour'", CommonTextView.class);
    viewIntelligentHours1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intelligent_hours2, "field 'intelligentTwoHour' and method 'onClick'");
    target.intelligentTwoHour = Utils.castView(view, R.id.intelligent_hours2, "field 'intelligentTwoHour'", CommonTextView.class);
    viewIntelligentHours2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    // The connect-device view must be a CommonButton; it is both a fragment field and a tap
    // source.
    view = Utils.findRequiredView(source, R.id.check_method1_connect_device, "field 'btnStartConnectDevice' and method 'click'");
    target.btnStartConnectDevice = Utils.castView(view, R.id.check_method1_connect_device, "field 'btnStartConnectDevice'", CommonButton.class);
    viewCheckMethod1ConnectDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three untyped line views and four point TextViews are bound by their ids under source. Each
    // lookup fails at bind time if the layout lacks that id.
    target.pointLine1 = Utils.findRequiredView(source, R.id.point_connect_device_line, "field 'pointLine1'");
    target.pointLine2 = Utils.findRequiredView(source, R.id.point_connect_device_line1, "field 'pointLine2'");
    target.pointLine3 = Utils.findRequiredView(source, R.id.point_connect_device_line2, "field 'pointLine3'");
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point_connect_device, "field 'point1'", TextView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point_connect_device1, "field 'point2'", TextView.class);
    target.point3 = Utils.findRequiredViewAsType(source, R.id.point_connect_device2, "field 'point3'", TextView.class);
    target.point4 = Utils.findRequiredViewAsType(source, R.id.point_connect_device3, "field 'point4'", TextView.class);
    // The four text fields txt1 to txt4 take the check_txt1 to check_txt4 ids in order.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.check_txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.check_txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.check_txt3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.check_txt4, "field 'txt4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_three_check, "field 'threeCheck' and method 'click'");
    target.threeCheck = Utils.castView(view, R.id.tv_three_check, "field 'threeCheck'", TextView.class);
    viewThreeCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_manual_record, "field 'threeManualRecord' and method 'click'");
    target.threeManualRecord = Utils.castView(view, R.id.tv_three_manual_record, "field 'threeManualRecord'", TextView.class);
    viewThreeManualRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; any missing id above throws before it runs, leaving the fragment
    // partly bound.
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.layout_manual, "field 'manualLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is nulled before the fragment's fields are
    // cleared.
    MultiCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment holds no references into the released layout.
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
    target.threeCheck = null;
    target.threeManualRecord = null;
    target.manualLayout = null;

    // Listeners are cleared on the stored views, not on the fragment fields, because the fields
    // were nulled just above.
    viewThreeZhinengBofang.setOnClickListener(null);
    viewThreeZhinengBofang = null;
    viewIntelligentKongfu.setOnClickListener(null);
    viewIntelligentKongfu = null;
    viewIntelligentHours1.setOnClickListener(null);
    viewIntelligentHours1 = null;
    viewIntelligentHours2.setOnClickListener(null);
    viewIntelligentHours2 = null;
    viewCheckMethod1ConnectDevice.setOnClickListener(null);
    viewCheckMethod1ConnectDevice = null;
    viewThreeCheck.setOnClickListener(null);
    viewThreeCheck = null;
    viewThreeManualRecord.setOnClickListener(null);
    viewThreeManualRecord = null;
  }
}
