/*
 * Binds LungFuncFragment's test controls, tip text and three result readouts to its layout. Four
 * views route taps to onClick(View) through debouncing listeners. Three of them are also stored in
 * fragment fields, while startTest is held only by this binding so its listener can be removed.
 * unbind() clears the fragment's fields first and then detaches all four listeners.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Holds the fragment until unbind() and a plain View for each of the four tap targets, so their
 * listeners can be removed later.
 */
public class LungFuncFragment_ViewBinding implements Unbinder {
  private LungFuncFragment target;

  private View playImage;

  private View threeCheck;

  private View threeManualRecord;

  /**
   * startTest has no matching fragment field, so this reference is the only one the binding can
   * use to detach its listener.
   */
  private View startTest;

  public LungFuncFragment_ViewBinding(final LungFuncFragment target, View source) {
    this.target = target;

    View view;
    // zhiNengLayout is cast to LinearLayout here; a different container class at
    // lung_zhineng_layout makes the constructor throw.
    target.zhiNengLayout = Utils.findRequiredViewAsType(source, R.id.lung_zhineng_layout, "field 'zhiNengLayout'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.lung_line_4, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.lung_line_5, "field 'line2'");
    target.lungTip = Utils.findRequiredViewAsType(source, R.id.lung_tip, "field 'lungTip'", TextView.class);
    // playImage is the view at body_fat_play and must be an ImageView.
    view = Utils.findRequiredView(source, R.id.body_fat_play, "field 'playImage' and method 'onViewClicked'");
    target.playImage = Utils.castView(view, R.id.body_fat_play, "field 'playImage'", ImageView.class);
    playImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.testState = Utils.findRequiredViewAsType(source, R.id.testState, "field 'testState'", TextView.class);
    target.testAnim = Utils.findRequiredViewAsType(source, R.id.testAnim, "field 'testAnim'", ImageView.class);
    // pef, fvc and fev1 are plain TextViews with no listeners.
    target.pef = Utils.findRequiredViewAsType(source, R.id.lung_pef, "field 'pef'", TextView.class);
    target.fvc = Utils.findRequiredViewAsType(source, R.id.lung_fvc, "field 'fvc'", TextView.class);
    target.fev1 = Utils.findRequiredViewAsType(source, R.id.lung_fev1, "field 'fev1'", TextView.class);
    // threeCheck and threeManualRecord call onClick(View) like the other tap targets, so the
    // handler must switch on the id to tell all five apart.
    view = Utils.findRequiredView(source, R.id.lung_check, "field 'threeCheck' and method 'onViewClicked'");
    target.threeCheck = Utils.castView(view, R.id.lung_check, "field 'threeCheck'", TextView.class);
    threeCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lung_manual_record, "field 'threeManualRecord' and method 'onViewClicked'");
    target.threeManualRecord = Utils.castView(view, R.id.lung_manual_record, "field 'threeManualRecord'", TextView.class);
    threeManualRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.layout_manual, "field 'manualLayout'", FrameLayout.class);
    // Only a listener is wanted for startTest, so the view is looked up uncast and any view class
    // at the startTest id is accepted.
    view = Utils.findRequiredView(source, R.id.startTest, "method 'onViewClicked'");
    startTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LungFuncFragment target = this.target;
    // A second unbind() throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // startTest does not appear in this list because the fragment has no field for it.
    target.zhiNengLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.lungTip = null;
    target.playImage = null;
    target.testState = null;
    target.testAnim = null;
    target.pef = null;
    target.fvc = null;
    target.fev1 = null;
    target.threeCheck = null;
    target.threeManualRecord = null;
    target.manualLayout = null;

    playImage.setOnClickListener(null);
    playImage = null;
    threeCheck.setOnClickListener(null);
    threeCheck = null;
    threeManualRecord.setOnClickListener(null);
    threeManualRecord = null;
    // startTest's listener is removed last, through the only reference to it that this binding
    // holds.
    startTest.setOnClickListener(null);
    startTest = null;
  }
}
