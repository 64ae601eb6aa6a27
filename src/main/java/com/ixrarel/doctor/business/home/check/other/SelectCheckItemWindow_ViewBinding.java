/*
 * Fills the popup's mRecycleView field with the RecyclerView found under its root, and sends
 * debounced close-button clicks to its onClick(View); unbind() clears that field and the listener.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class SelectCheckItemWindow_ViewBinding implements Unbinder {
  private SelectCheckItemWindow target;

  private View btnClose;

  public SelectCheckItemWindow_ViewBinding(SelectCheckItemWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a view with this id that is not a RecyclerView fails
    // here rather than later.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.popu_select_check_item, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'click'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for nulling its field after this.target is
    // cleared.
    SelectCheckItemWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
