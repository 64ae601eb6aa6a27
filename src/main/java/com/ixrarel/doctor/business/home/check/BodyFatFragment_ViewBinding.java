/*
 * Binds the body-fat fragment's tip label, test status views and four result labels, and attaches
 * debounced listeners to body_fat_play and startTest. unbind nulls the eight fragment fields,
 * detaches both listeners and throws if it is called again.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds this fragment's views. body_fat_play and startTest both call onClick, so the
 * fragment must branch on the id of p0.
 */
public class BodyFatFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind then fails on the null check.
   */
  private BodyFatFragment target;

  private View bodyFatPlayView;

  /**
   * startTest has no field on the fragment, so unbind can remove its listener only through this
   * reference.
   */
  private View startTestView;

  public BodyFatFragment_ViewBinding(BodyFatFragment target, View source) {
    this.target = target;

    View view;
    target.lungTip = Utils.findRequiredViewAsType(source, R.id.lung_tip, "field 'lungTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.body_fat_play, "field 'playImage' and method 'onViewClicked'");
    target.playImage = Utils.castView(view, R.id.body_fat_play, "field 'playImage'", ImageView.class);
    bodyFatPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testState = Utils.findRequiredViewAsType(source, R.id.testState, "field 'testState'", TextView.class);
    target.testAnim = Utils.findRequiredViewAsType(source, R.id.testAnim, "field 'testAnim'", ImageView.class);
    // Each result label is tied to its field only by the id literal. fatContent_bim is the id
    // behind mBmi, so a layout search by the field name will not find it.
    target.mFatContent = Utils.findRequiredViewAsType(source, R.id.fatContent, "field 'mFatContent'", TextView.class);
    target.mBmi = Utils.findRequiredViewAsType(source, R.id.fatContent_bim, "field 'mBmi'", TextView.class);
    target.mBaseValue = Utils.findRequiredViewAsType(source, R.id.fatContent_base, "field 'mBaseValue'", TextView.class);
    target.mShape = Utils.findRequiredViewAsType(source, R.id.fatContent_type, "field 'mShape'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTest, "method 'onViewClicked'");
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyFatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lungTip = null;
    target.playImage = null;
    target.testState = null;
    target.testAnim = null;
    target.mFatContent = null;
    target.mBmi = null;
    target.mBaseValue = null;
    target.mShape = null;

    // The listeners capture target. Clearing them stops views that outlive the fragment from
    // keeping it reachable.
    bodyFatPlayView.setOnClickListener(null);
    bodyFatPlayView = null;
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
