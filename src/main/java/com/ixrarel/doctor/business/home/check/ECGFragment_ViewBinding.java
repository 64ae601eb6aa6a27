/*
 * Looks up the ECG screen's status texts, animation image, waveform view and its background in the
 * fragment's layout and stores them in the fragment's fields. Two views get tap listeners, and the
 * binding keeps them in its own fields so that unbind() can detach them after it clears the
 * fragment's references.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.creative.draw.BackGround;
import com.norravex.creative.draw.DrawThreadPC80B;
import com.ixrarel.doctor.R;

/**
 * Binds the ECG screen's views. startTest and image_play both route taps to onClick(View),
 * which must branch on the view it receives.
 */
public class ECGFragment_ViewBinding implements Unbinder {
  private ECGFragment target;

  /**
   * Uncast copies of the two tap targets, needed by unbind() after the fragment fields are nulled.
   */
  private View startTest;

  private View isOpenVoicePlayer;

  public ECGFragment_ViewBinding(final ECGFragment target, View source) {
    this.target = target;

    View view;
    target.tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tip'", TextView.class);
    // The quoted method name only appears in the error message for a missing id; the listener
    // itself calls onClick(View).
    view = Utils.findRequiredView(source, R.id.startTest, "field 'startTest' and method 'onViewClicked'");
    target.startTest = Utils.castView(view, R.id.startTest, "field 'startTest'", FrameLayout.class);
    startTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.testAnim = Utils.findRequiredViewAsType(source, R.id.testAnim, "field 'testAnim'", ImageView.class);
    target.testState = Utils.findRequiredViewAsType(source, R.id.testState, "field 'testState'", TextView.class);
    // drawRunable is a view of class DrawThreadPC80B found at the electrocardiogram id; the lookup
    // throws if the layout places any other view class there.
    target.drawRunable = Utils.findRequiredViewAsType(source, R.id.electrocardiogram, "field 'drawRunable'", DrawThreadPC80B.class);
    target.drawBG = Utils.findRequiredViewAsType(source, R.id.main_pc80B_view_bg, "field 'drawBG'", BackGround.class);
    target.heart_rate = Utils.findRequiredViewAsType(source, R.id.heart_rate, "field 'heart_rate'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_play, "field 'isOpenVoicePlayer' and method 'onViewClicked'");
    target.isOpenVoicePlayer = Utils.castView(view, R.id.image_play, "field 'isOpenVoicePlayer'", ImageView.class);
    isOpenVoicePlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ECGFragment target = this.target;
    // The null check makes a second unbind() throw instead of failing on the already-null views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.startTest = null;
    target.testAnim = null;
    target.testState = null;
    target.drawRunable = null;
    target.drawBG = null;
    target.heart_rate = null;
    target.time = null;
    target.isOpenVoicePlayer = null;

    // Removing the listeners stops stale taps from reaching the fragment after teardown and drops
    // the listeners' reference to it.
    startTest.setOnClickListener(null);
    startTest = null;
    isOpenVoicePlayer.setOnClickListener(null);
    isOpenVoicePlayer = null;
  }
}
