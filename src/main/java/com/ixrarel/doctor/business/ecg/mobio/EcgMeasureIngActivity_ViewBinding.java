/*
 * Binds EcgMeasureIngActivity's ButterKnife fields and its function-button handler. The
 * constructor looks up the measurement screen's views under the source view: title bar, patient
 * text, battery and time labels, an error layout, a SignalView and a LiveWaveView. It stores each
 * in the activity's fields. btn_function is both stored as commonButton and wired to Onclick.
 * unbind clears every field that was set and detaches the button listener, and a second call
 * throws IllegalStateException.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiangdg.singalviewlib.SignalView;
import com.obrofen.ecg.sdk.LiveWaveView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class EcgMeasureIngActivity_ViewBinding implements Unbinder {
  private EcgMeasureIngActivity target;

  /**
   * The function button view is kept here so unbind can clear its listener after commonButton has
   * been nulled.
   */
  private View btnFunctionView;

  public EcgMeasureIngActivity_ViewBinding(EcgMeasureIngActivity target) {
    // Defaults the lookup root to the window's decor view, so views anywhere in the layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EcgMeasureIngActivity_ViewBinding(final EcgMeasureIngActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The tv_name view is stored in tvUserName, so the field name and the layout id differ.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    // Views from outside libraries are type-checked the same way, and binding throws if the layout
    // holds a different class under that id.
    target.signalView = Utils.findRequiredViewAsType(source, R.id.signalview, "field 'signalView'", SignalView.class);
    target.liveWaveView = Utils.findRequiredViewAsType(source, R.id.livewaveView, "field 'liveWaveView'", LiveWaveView.class);
    // A single lookup serves both the commonButton field and the click handler, as the combined
    // description string shows.
    view = Utils.findRequiredView(source, R.id.btn_function, "field 'commonButton' and method 'Onclick'");
    // castView checks that the already-found view is a CommonButton and throws naming commonButton
    // if it is not.
    target.commonButton = Utils.castView(view, R.id.btn_function, "field 'commonButton'", CommonButton.class);
    btnFunctionView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a click that follows
    // another too closely, before reaching Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // These remaining lookups run after the listener is attached; all fields are set before the
    // constructor returns.
    target.tvTattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvTattery'", TextView.class);
    target.tvEcgTime = Utils.findRequiredViewAsType(source, R.id.tv_ecg_starttime, "field 'tvEcgTime'", TextView.class);
    target.tvEcgMeasureIngTime = Utils.findRequiredViewAsType(source, R.id.tv_ecg_measuringtime, "field 'tvEcgMeasureIngTime'", TextView.class);
    target.testError = Utils.findRequiredViewAsType(source, R.id.testError, "field 'testError'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    EcgMeasureIngActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvSn = null;
    target.tvUserinfo = null;
    target.tvWeight = null;
    target.tvHeight = null;
    target.signalView = null;
    target.liveWaveView = null;
    // Clearing commonButton drops only the activity's reference; the listener on the same view is
    // removed separately below.
    target.commonButton = null;
    target.tvTattery = null;
    target.tvEcgTime = null;
    target.tvEcgMeasureIngTime = null;
    target.testError = null;
    target.tvTimer = null;

    // Detaching the listener stops the button from calling Onclick on an activity whose fields are
    // now null.
    btnFunctionView.setOnClickListener(null);
    btnFunctionView = null;
  }
}
