/*
 * Connects a WeightFragment to its layout. The constructor finds each required view by id and
 * assigns it to a fragment field, then attaches debounced listeners to four views that all forward
 * to onClick. Three of those views are also stored in fragment fields. The fourth, startTest, is
 * held only by this binding. unbind nulls the fragment fields, then detaches and drops all four
 * listener views, and may be called only once.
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
 * Binds a WeightFragment's views and sends five clickable views to onClick. That method
 * receives only the clicked view, so it must branch on that view to pick an action.
 */
public class WeightFragment_ViewBinding implements Unbinder {
  private WeightFragment target;

  private View playImageView;

  private View threeCheckView;

  private View threeManualRecordView;

  private View startTestView;

  public WeightFragment_ViewBinding(WeightFragment target, View source) {
    this.target = target;

    View view;
    // The fragment's fields zhiNengLayout, line1 and line2 receive views found under the lung_
    // prefixed ids, so the layout must supply those ids.
    target.zhiNengLayout = Utils.findRequiredViewAsType(source, R.id.lung_zhineng_layout, "field 'zhiNengLayout'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.lung_line_4, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.lung_line_5, "field 'line2'");
    target.lungTip = Utils.findRequiredViewAsType(source, R.id.lung_tip, "field 'lungTip'", TextView.class);
    // playImage is both a fragment field and a click source, so it is looked up once as a View,
    // cast for the field, and kept in playImageView.
    view = Utils.findRequiredView(source, R.id.body_fat_play, "field 'playImage' and method 'onViewClicked'");
    target.playImage = Utils.castView(view, R.id.body_fat_play, "field 'playImage'", ImageView.class);
    playImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testState = Utils.findRequiredViewAsType(source, R.id.testState, "field 'testState'", TextView.class);
    target.testAnim = Utils.findRequiredViewAsType(source, R.id.testAnim, "field 'testAnim'", ImageView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lung_check, "field 'threeCheck' and method 'onViewClicked'");
    target.threeCheck = Utils.castView(view, R.id.lung_check, "field 'threeCheck'", TextView.class);
    threeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lung_manual_record, "field 'threeManualRecord' and method 'onViewClicked'");
    target.threeManualRecord = Utils.castView(view, R.id.lung_manual_record, "field 'threeManualRecord'", TextView.class);
    threeManualRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // UricAcidFragment's binding also uses layout_manual. Each binding searches only its own
    // source view, so the shared id resolves inside each fragment's own hierarchy.
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.layout_manual, "field 'manualLayout'", FrameLayout.class);
    // startTest gets no fragment field, so startTestView is the only reference to it. Without that
    // reference, unbind could not remove this listener.
    view = Utils.findRequiredView(source, R.id.startTest, "method 'onViewClicked'");
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // As with the other three listeners, onClick must identify startTest from the view it is
        // passed.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeightFragment target = this.target;
    // Guards against a repeated unbind; target is cleared before any field so the binding counts
    // as unbound from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiNengLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.lungTip = null;
    target.playImage = null;
    target.testState = null;
    target.testAnim = null;
    target.mWeight = null;
    target.threeCheck = null;
    target.threeManualRecord = null;
    target.manualLayout = null;

    // Listeners are removed through the binding's references after the fragment fields are nulled,
    // and each reference is then dropped so the binding no longer holds the views.
    playImageView.setOnClickListener(null);
    playImageView = null;
    threeCheckView.setOnClickListener(null);
    threeCheckView = null;
    threeManualRecordView.setOnClickListener(null);
    threeManualRecordView = null;
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
