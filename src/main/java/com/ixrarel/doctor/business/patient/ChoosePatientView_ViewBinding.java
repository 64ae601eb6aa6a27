/*
 * Binds the search box, count and name labels, pull-to-refresh list, container and an add label
 * inside a ChoosePatientView, and sends clicks on three views to its onClick. Because the
 * ChoosePatientView is itself the root passed in, the lookups search only its own children. The
 * three clicked views are kept in private fields, so unbind can remove their listeners after
 * clearing the view's fields.
 */
package com.ixrarel.doctor.business.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class ChoosePatientView_ViewBinding implements Unbinder {
  private ChoosePatientView target;

  private View tvAddClick;
  private View rlAddClick;
  private View rlRecordClick;

  public ChoosePatientView_ViewBinding(ChoosePatientView target) {
    // Target and source are the same object, so every id below must belong to this view's own
    // child hierarchy.
    this(target, target);
  }

  public ChoosePatientView_ViewBinding(final ChoosePatientView target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvStudioName = Utils.findRequiredViewAsType(source, R.id.tv_studio_name, "field 'tvStudioName'", TextView.class);
    target.pullRefreshview = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshview'", PullRefreshRecyclerView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    View view;
    // The quoted description only appears in the exception thrown when tv_add is missing or not a
    // TextView; the handler actually wired below is onClick.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddClick = view;
    // Debounced, so a quick repeat tap is dropped instead of running onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_add and rl_record are needed only for their clicks, so they are held here and not on the
    // target.
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    rlAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all three views; it receives the clicked view and has to branch on
        // it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'onViewClicked'");
    rlRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePatientView target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvAllCount = null;
    target.tvStudioName = null;
    target.pullRefreshview = null;
    target.mLlContainer = null;
    target.mTvAdd = null;

    // Detaching the listeners drops the references they hold to the target.
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
    rlAddClick.setOnClickListener(null);
    rlAddClick = null;
    rlRecordClick.setOnClickListener(null);
    rlRecordClick = null;
  }
}
