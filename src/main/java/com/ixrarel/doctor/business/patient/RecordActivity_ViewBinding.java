/*
 * Binds three number labels and three clickable rows of a RecordActivity, and forwards clicks on
 * the rows to the activity's onClick. The one-argument constructor searches the activity's whole
 * window, so it must run after the content view is set. Each row is stored both on the activity,
 * as a ConstraintLayout, and in a private holder that unbind uses to detach its listener.
 */
package com.ixrarel.doctor.business.patient;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View llSugarClick;
  private View llUaClick;
  private View llHdlClick;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // The decor view is the root of the window, so every id below must be part of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    target.mTvSugarNum = Utils.findRequiredViewAsType(source, R.id.tv_sugar_num, "field 'mTvSugarNum'", TextView.class);
    View view;
    // Rows are fetched untyped, then cast to ConstraintLayout for the activity field; the layout
    // must use that class or a subclass, or the cast check throws.
    view = Utils.findRequiredView(source, R.id.ll_sugar, "field 'mLlSugar' and method 'onViewClicked'");
    target.mLlSugar = Utils.castView(view, R.id.ll_sugar, "field 'mLlSugar'", ConstraintLayout.class);
    llSugarClick = view;
    // Debounced, so a fast second tap on any row is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three rows call the same onClick with the clicked row, which then has to tell them
        // apart.
        target.onClick(v);
      }
    });
    target.mTvUaNum = Utils.findRequiredViewAsType(source, R.id.tv_ua_num, "field 'mTvUaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ua, "field 'mLlUa' and method 'onViewClicked'");
    target.mLlUa = Utils.castView(view, R.id.ll_ua, "field 'mLlUa'", ConstraintLayout.class);
    llUaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hdl, "field 'mLlHdl' and method 'onViewClicked'");
    target.mLlHdl = Utils.castView(view, R.id.ll_hdl, "field 'mLlHdl'", ConstraintLayout.class);
    llHdlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This label is bound last, after the row listeners are set; the order only changes which
    // missing id fails first.
    target.mTvHdlNum = Utils.findRequiredViewAsType(source, R.id.tv_hdl_num, "field 'mTvHdlNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSugarNum = null;
    target.mLlSugar = null;
    target.mTvUaNum = null;
    target.mLlUa = null;
    target.mLlHdl = null;
    target.mTvHdlNum = null;

    // Listeners are cleared so the views stop referencing the activity through them.
    llSugarClick.setOnClickListener(null);
    llSugarClick = null;
    llUaClick.setOnClickListener(null);
    llUaClick = null;
    llHdlClick.setOnClickListener(null);
    llHdlClick = null;
  }
}
