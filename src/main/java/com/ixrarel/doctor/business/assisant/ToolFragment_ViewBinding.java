/*
 * Connects a ToolFragment to its layout by assigning its pull-to-refresh list and unread-count
 * label. It also routes clicks on the message icon to onViewClicked. unbind clears both fields and
 * detaches the icon's listener, and a second call throws.
 */
package com.ixrarel.doctor.business.assisant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class ToolFragment_ViewBinding implements Unbinder {
  private ToolFragment target;

  private View ivMessageView;

  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the id is missing or the view is not of the stated type.
    target.pullRefreshview = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshview'", PullRefreshRecyclerView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_number, "field 'tvUnreadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is not passed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a later unbind throws.
    this.target = null;

    target.pullRefreshview = null;
    target.tvUnreadCount = null;

    ivMessageView.setOnClickListener(null);
    // ivMessageView is kept only so its listener, which captures the fragment, can be removed
    // here.
    ivMessageView = null;
  }
}
