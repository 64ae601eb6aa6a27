/*
 * Binds the views of an Hdl device screen to fields of DeviceHdlActivity; only the connect-device
 * text view gets a click listener, which calls onViewClicked. The constructor resolves each id in
 * the given root, casts it and stores it on the target. unbind clears those fields and the single
 * listener, and is allowed once.
 */
package com.norravex.business.health.device.activity.hdl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class DeviceHdlActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; doubles as the already-released flag.
   */
  private DeviceHdlActivity target;

  /**
   * The only clickable view on this screen, held so unbind can detach its listener.
   */
  private View connectDeviceView;

  public DeviceHdlActivity_ViewBinding(DeviceHdlActivity target) {
    // Relies on the decor view already containing the inflated layout, so call it after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceHdlActivity_ViewBinding(final DeviceHdlActivity target, View source) {
    // Any id missing from source, or bound to a view of another type, makes the lookup throw
    // IllegalStateException with the quoted field name, so the layout must provide all of these
    // ids.
    this.target = target;

    target.mImgConnDevice = Utils.findRequiredViewAsType(source, R.id.img_conn_device, "field 'mImgConnDevice'", ImageView.class);
    target.mImgInsertPaper = Utils.findRequiredViewAsType(source, R.id.img_insert_paper, "field 'mImgInsertPaper'", ImageView.class);
    target.mImgInBlood = Utils.findRequiredViewAsType(source, R.id.img_in_blood, "field 'mImgInBlood'", ImageView.class);
    target.mImgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'mImgResult'", ImageView.class);
    target.mTvBlueConnTitle = Utils.findRequiredViewAsType(source, R.id.tv_blue_conn_title, "field 'mTvBlueConnTitle'", TextView.class);
    target.tvDeviceTip = Utils.findRequiredViewAsType(source, R.id.tv_device_tip, "field 'tvDeviceTip'", TextView.class);
    target.mTvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'mTvPaperName'", TextView.class);
    target.mLlConnSucc = Utils.findRequiredViewAsType(source, R.id.ll_conn_succ, "field 'mLlConnSucc'", LinearLayout.class);
    target.mLlWaitMeasure = Utils.findRequiredViewAsType(source, R.id.ll_wait_measure, "field 'mLlWaitMeasure'", LinearLayout.class);
    View view;
    // Looked up untyped so it can both fill mTvConnectDevice and take a listener; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_connect_device, "field 'mTvConnectDevice' and method 'onViewClicked'");
    target.mTvConnectDevice = Utils.castView(view, R.id.tv_connect_device, "field 'mTvConnectDevice'", TextView.class);
    connectDeviceView = view;
    // Debounced, so a rapid second tap is dropped until the listener's posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInsertPaperText = Utils.findRequiredViewAsType(source, R.id.tv_insert_paper_text, "field 'mTvInsertPaperText'", TextView.class);
    target.mTvInBloodText = Utils.findRequiredViewAsType(source, R.id.tv_in_blood_text, "field 'mTvInBloodText'", TextView.class);
    target.mTvMeasueResultText = Utils.findRequiredViewAsType(source, R.id.tv_measue_result_text, "field 'mTvMeasueResultText'", TextView.class);
    target.mTvDeviceConnText = Utils.findRequiredViewAsType(source, R.id.tv_device_conn_text, "field 'mTvDeviceConnText'", TextView.class);
    target.mLlConnectDevice = Utils.findRequiredViewAsType(source, R.id.ll_connect_device, "field 'mLlConnectDevice'", LinearLayout.class);
    target.mImgThreeToOneIcon = Utils.findRequiredViewAsType(source, R.id.img_three_to_one_icon, "field 'mImgThreeToOneIcon'", ImageView.class);
    // Unlike the blood-sugar screen, no img_voice view is bound or listened to here.
    target.mImgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'mImgTime'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPaperChange = Utils.findRequiredViewAsType(source, R.id.tv_paper_change, "field 'mTvPaperChange'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceHdlActivity target = this.target;
    // Throws on a repeated call instead of failing later on connectDeviceView, which is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgConnDevice = null;
    target.mImgInsertPaper = null;
    target.mImgInBlood = null;
    target.mImgResult = null;
    target.mTvBlueConnTitle = null;
    target.tvDeviceTip = null;
    target.mTvPaperName = null;
    target.mLlConnSucc = null;
    target.mLlWaitMeasure = null;
    target.mTvConnectDevice = null;
    target.mTvInsertPaperText = null;
    target.mTvInBloodText = null;
    target.mTvMeasueResultText = null;
    target.mTvDeviceConnText = null;
    target.mLlConnectDevice = null;
    target.mImgThreeToOneIcon = null;
    target.mImgTime = null;
    target.mTvTime = null;
    target.mTvPaperChange = null;

    // Clearing the listener releases the activity reference it captured.
    connectDeviceView.setOnClickListener(null);
    connectDeviceView = null;
  }
}
