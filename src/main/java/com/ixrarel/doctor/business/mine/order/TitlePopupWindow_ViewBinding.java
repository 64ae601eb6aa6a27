/*
 * Binds a popup's list and its background view: the list goes into the popup's recyclerView field,
 * while the background only gets a debounced listener forwarding taps to onClick. unbind clears
 * the field and the listener once.
 */
package com.ixrarel.doctor.business.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class TitlePopupWindow_ViewBinding implements Unbinder {
  private TitlePopupWindow target;

  private View viewBgView;

  public TitlePopupWindow_ViewBinding(final TitlePopupWindow target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The background view has no field; only its click is bound to onClick, so this binding
    // holds the view to detach it later.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onViewClicked'");

    // Kept so unbind can detach the listener; without it the background would keep calling onClick
    // on a popup whose list field is already null.
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  public void unbind() {
    TitlePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewBgView.setOnClickListener(null);
    viewBgView = null;

  }
}
