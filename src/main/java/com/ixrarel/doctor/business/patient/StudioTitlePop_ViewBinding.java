/*
 * Binds the recycler view of a StudioTitlePop and makes taps on the view_bg view dismiss the
 * popup. There is no single-argument constructor, so the caller supplies the root view to search.
 */
package com.ixrarel.doctor.business.patient;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class StudioTitlePop_ViewBinding implements Unbinder {
  private StudioTitlePop target;

  private View viewBgClick;

  public StudioTitlePop_ViewBinding(final StudioTitlePop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // view_bg is looked up only for its click and is kept in a holder, not on the popup.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onViewClicked'");
    viewBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tap calls dismiss directly, not a click handler on the popup.
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    StudioTitlePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its reference to the popup; a second unbind throws earlier, at
    // the null check.
    viewBgClick.setOnClickListener(null);
    viewBgClick = null;
  }
}
