/*
 * Wires the studio list fragment: it looks up a count label, a pull-to-refresh list, an
 * expert-application panel with its tip and button, and an add-studio row, then attaches debounced
 * click listeners to four views that all call the fragment's onClick. Each clickable view is also
 * kept in a private field so unbind can detach its listener and drop the reference after nulling
 * the fragment's fields. Only a root-view constructor exists, so the fragment supplies its own
 * inflated view.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class MyStudioListFragment_ViewBinding implements Unbinder {
  private MyStudioListFragment target;

  /**
   * These private copies of the clicked views are what unbind uses to detach listeners, since the
   * fragment's own fields are nulled first.
   */
  private View flApplyView;

  private View btnApplyExpertView;

  private View btnAddView;

  private View addView;

  public MyStudioListFragment_ViewBinding(final MyStudioListFragment target, View source) {
    this.target = target;

    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tvApplyCount'", TextView.class);
    View view;
    // findRequiredView followed by castView is used where one view is both stored in a field and
    // clicked, so the untyped View can still take the listener; either step throws with the quoted
    // description if the id is absent or the type is wrong.
    view = Utils.findRequiredView(source, R.id.fl_apply, "field 'fl_apply' and method 'onViewClicked'");
    target.fl_apply = Utils.castView(view, R.id.fl_apply, "field 'fl_apply'", FrameLayout.class);
    flApplyView = view;
    // All four clickable views route to the same onClick, so the fragment must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
    target.layoutApplyExpert = Utils.findRequiredViewAsType(source, R.id.layout_apply_expert, "field 'layoutApplyExpert'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_expert, "field 'btnApplyExpert' and method 'onViewClicked'");
    target.btnApplyExpert = Utils.castView(view, R.id.btn_apply_expert, "field 'btnApplyExpert'", TextView.class);
    btnApplyExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addOtherStudio = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'addOtherStudio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn_add, "field 'btn'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add view gets a click handler but no fragment field, so addView is its only reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStudioListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyCount = null;
    target.fl_apply = null;
    target.pullRefreshView = null;
    target.layoutApplyExpert = null;
    target.tip = null;
    target.btnApplyExpert = null;
    target.addOtherStudio = null;
    target.btn = null;

    // Listeners are removed before the references are dropped; otherwise these views would keep
    // calling onClick on a fragment whose fields are already null.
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
