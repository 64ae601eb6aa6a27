/*
 * Connects MyOfficeListFragment's annotated fields to views in its inflated layout and routes
 * clicks on four views to the fragment's onClick. The constructor looks up each required view by
 * id, casts it to its field's type and keeps the clickable ones so that unbind can detach their
 * listeners. unbind nulls every field on the fragment and every stored view, and it may run only
 * once: a second call throws IllegalStateException.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MyOfficeListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings were already released.
   */
  private MyOfficeListFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's own
   * fields are cleared.
   */
  private View flApplyView;

  private View btnApplyExpertView;

  private View btnAddView;

  private View addView;

  public MyOfficeListFragment_ViewBinding(final MyOfficeListFragment target, View source) {
    this.target = target;

    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tvApplyCount'", TextView.class);
    View view;
    // The description string goes into the exception that findRequiredView throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.fl_apply, "field 'fl_apply' and method 'onClick'");
    target.fl_apply = Utils.castView(view, R.id.fl_apply, "field 'fl_apply'", FrameLayout.class);
    flApplyView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_list_View = Utils.findRequiredViewAsType(source, R.id.ll_list_View, "field 'll_list_View'", LinearLayout.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_notice_no_office_do = Utils.findRequiredViewAsType(source, R.id.tv_notice_no_office_do, "field 'tv_notice_no_office_do'", TextView.class);
    target.tv_notice_no_office_tip = Utils.findRequiredViewAsType(source, R.id.tv_notice_no_office_tip, "field 'tv_notice_no_office_tip'", TextView.class);
    target.layoutApplyExpert = Utils.findRequiredViewAsType(source, R.id.layout_apply_expert, "field 'layoutApplyExpert'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_expert, "field 'btnApplyExpert' and method 'onClick'");
    target.btnApplyExpert = Utils.castView(view, R.id.btn_apply_expert, "field 'btnApplyExpert'", TextView.class);
    btnApplyExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addOtherStudio = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'addOtherStudio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn_add, "field 'btn'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // R.id.add has no field; only its listener is bound, and the fragment's onClick tells it apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyOfficeListFragment target = this.target;
    // A second unbind, such as from a repeated onDestroy, fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyCount = null;
    target.fl_apply = null;
    target.ll_list_View = null;
    target.swipe_layout = null;
    target.recycler_view = null;
    target.tv_notice_no_office_do = null;
    target.tv_notice_no_office_tip = null;
    target.layoutApplyExpert = null;
    target.tip = null;
    target.btnApplyExpert = null;
    target.addOtherStudio = null;
    target.btn = null;

    // Removing the listeners stops the detached views from holding a reference to the fragment.
    flApplyView.setOnClickListener(null);
    flApplyView = null;
    btnApplyExpertView.setOnClickListener(null);
    btnApplyExpertView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
