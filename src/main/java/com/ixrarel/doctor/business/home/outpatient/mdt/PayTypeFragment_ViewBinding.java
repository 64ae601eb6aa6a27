/*
 * The constructor looks up each view, assigns its field and attaches its listener in order;
 * unbind() nulls the six fields and then detaches the five listeners, using references kept in
 * this class. A tap on a row and a tap on its check box both reach the same onClick(View), which
 * receives the tapped view and so must branch on its id. unbind() can run only once per instance.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds PayTypeFragment's payment options, item list and total, and sends taps on five views to
 * one onClick(View).
 */
public class PayTypeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind(), which makes a repeated unbind() throw.
   */
  private PayTypeFragment target;

  /**
   * Held so unbind() can remove this row's listener; each of the five ...ClickView fields pairs
   * with one listener set in the constructor.
   */
  private View aliLayoutClickView;

  private View wxLayoutClickView;

  private View aliCheckClickView;

  private View wxCheckClickView;

  private View payClickView;

  public PayTypeFragment_ViewBinding(final PayTypeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_ali_layout, "field 'layoutPayAli' and method 'click'");
    target.layoutPayAli = Utils.castView(view, R.id.pay_ali_layout, "field 'layoutPayAli'", LinearLayout.class);
    aliLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx_layout, "field 'layoutPayWx' and method 'click'");
    target.layoutPayWx = Utils.castView(view, R.id.pay_wx_layout, "field 'layoutPayWx'", LinearLayout.class);
    wxLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check box has its own listener besides the one on its row, so a tap directly on it
    // reaches onClick with the check box as p0. CheckBox toggles its checked state before the
    // listener runs, so onClick already sees the new state.
    view = Utils.findRequiredView(source, R.id.pay_ali, "field 'ckAli' and method 'click'");
    target.ckAli = Utils.castView(view, R.id.pay_ali, "field 'ckAli'", CheckBox.class);
    aliCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'ckWx' and method 'click'");
    target.ckWx = Utils.castView(view, R.id.pay_wx, "field 'ckWx'", CheckBox.class);
    wxCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the total are only displayed and get no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pay_goods, "field 'recyclerView'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'total'", TextView.class);
    // The pay button has a listener but no field; its view is kept only in payClickView, for
    // unbind().
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'click'");
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPayAli = null;
    target.layoutPayWx = null;
    target.ckAli = null;
    target.ckWx = null;
    target.recyclerView = null;
    target.total = null;

    // Listeners are detached after the fields are nulled, through this class's own references,
    // which also releases each listener's captured reference to the fragment.
    aliLayoutClickView.setOnClickListener(null);
    aliLayoutClickView = null;
    wxLayoutClickView.setOnClickListener(null);
    wxLayoutClickView = null;
    aliCheckClickView.setOnClickListener(null);
    aliCheckClickView = null;
    wxCheckClickView.setOnClickListener(null);
    wxCheckClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
