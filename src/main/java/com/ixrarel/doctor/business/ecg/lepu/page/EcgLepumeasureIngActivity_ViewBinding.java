/*
 * Wires the measuring activity's views into its fields. The constructor looks up each view by id
 * in the given root, which is the window's decor view by default, and casts it to the field's
 * type. A missing view or a wrong type raises an error carrying the description string. Only the
 * download button gets a click listener, which forwards to the activity's onClick through a
 * debouncing wrapper. unbind nulls every field and removes that listener; it works once, and a
 * second call throws.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Binds the measuring screen's views by id; the download button's click goes to onClick.
 */
public class EcgLepumeasureIngActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private EcgLepumeasureIngActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnEcgDownloadView;

  public EcgLepumeasureIngActivity_ViewBinding(EcgLepumeasureIngActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EcgLepumeasureIngActivity_ViewBinding(final EcgLepumeasureIngActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_ecg_download, "field 'btn_ecg_download' and method 'onClick'");
    target.btn_ecg_download = Utils.castView(view, R.id.btn_ecg_download, "field 'btn_ecg_download'", TextView.class);
    btnEcgDownloadView = view;
    // The debouncing wrapper ignores clicks that follow a handled one too closely, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each remaining field is looked up and cast in a single call; a missing view or a wrong type
    // throws.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tv_mv = Utils.findRequiredViewAsType(source, R.id.tv_mv, "field 'tv_mv'", TextView.class);
    // Field names do not always follow the ids: ecg_bkg fills rl_ecg_bkg, ecg_view fills
    // rl_ecg_view, and lv_ecg_tipstop fills lvTipend.
    target.rl_ecg_bkg = Utils.findRequiredViewAsType(source, R.id.ecg_bkg, "field 'rl_ecg_bkg'", RelativeLayout.class);
    target.rl_ecg_view = Utils.findRequiredViewAsType(source, R.id.ecg_view, "field 'rl_ecg_view'", RelativeLayout.class);
    target.lvTipstar = Utils.findRequiredViewAsType(source, R.id.lv_ecg_tipstar, "field 'lvTipstar'", LinearLayout.class);
    target.lvTipend = Utils.findRequiredViewAsType(source, R.id.lv_ecg_tipstop, "field 'lvTipend'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvHr = Utils.findRequiredViewAsType(source, R.id.tv_hr, "field 'tvHr'", TextView.class);
    target.tvbattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvbattery'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_ecg_duration, "field 'tvDuration'", TextView.class);
    target.tvBatDur = Utils.findRequiredViewAsType(source, R.id.tv_batdur, "field 'tvBatDur'", TextView.class);
    target.tvtesttime = Utils.findRequiredViewAsType(source, R.id.tv_testtime, "field 'tvtesttime'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.charview, "field 'chartView'", LineChartView.class);
  }

  @Override
  public void unbind() {
    EcgLepumeasureIngActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the fields below are nulled through the local copy.
    this.target = null;

    target.btn_ecg_download = null;
    target.imgBack = null;
    target.tv_mv = null;
    target.rl_ecg_bkg = null;
    target.rl_ecg_view = null;
    target.lvTipstar = null;
    target.lvTipend = null;
    target.tvUserName = null;
    target.tvUserinfo = null;
    target.tvTime = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvHr = null;
    target.tvbattery = null;
    target.tvDuration = null;
    target.tvBatDur = null;
    target.tvtesttime = null;
    target.ivTip = null;
    target.chartView = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    btnEcgDownloadView.setOnClickListener(null);
    btnEcgDownloadView = null;
  }
}
