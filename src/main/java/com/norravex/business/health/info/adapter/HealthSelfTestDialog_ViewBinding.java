/*
 * Binds HealthSelfTestDialog's grid into its gridView field and forwards taps on grid items, by
 * position, to onItemClick. It also forwards taps on the cancel view to onClick(View). The
 * one-argument constructor searches the dialog window's decor view. unbind detaches both listeners
 * and clears gridView, and it throws if run twice.
 */
package com.norravex.business.health.info.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class HealthSelfTestDialog_ViewBinding implements Unbinder {
  private HealthSelfTestDialog target;

  private View gridViewView;

  private View cancelView;

  public HealthSelfTestDialog_ViewBinding(HealthSelfTestDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthSelfTestDialog_ViewBinding(final HealthSelfTestDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'onItemClick'");
    target.gridView = Utils.castView(view, R.id.gridView, "field 'gridView'", GridView.class);
    // The item listener is set through an AdapterView cast and is not debounced, unlike the cancel
    // click; only position reaches the dialog, and parent, itemView and id are dropped.
    gridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    // cancel has no field on the dialog, so cancelView is the only reference unbind can use to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthSelfTestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;

    ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
    gridViewView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
