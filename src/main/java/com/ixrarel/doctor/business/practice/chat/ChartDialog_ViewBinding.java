/*
 * Wires four views of a dialog (phone, sms, cancel and sure) to the dialog's single onClick,
 * passing the clicked view so the dialog can tell them apart. Nothing is stored on the dialog
 * itself. Each view is held in its own field only so that unbind can remove the listener later.
 */
package com.ixrarel.doctor.business.practice.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class ChartDialog_ViewBinding implements Unbinder {
  private ChartDialog target;

  private View view7f0906d8;

  private View view7f0909f2;

  private View view7f090a32;

  private View view7f090c83;

  public ChartDialog_ViewBinding(ChartDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChartDialog_ViewBinding(final ChartDialog target, View source) {
    this.target = target;

    View view;
    // If any of the four ids is missing, the lookup throws there, and the views bound before it
    // keep their listeners.
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    view7f0906d8 = view;
    // Debouncing drops a second click that lands before the listener re-enables itself, so a
    // double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms, "method 'onClick'");
    view7f0909f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view7f090a32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view7f090c83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching views already
    // released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0906d8.setOnClickListener(null);
    view7f0906d8 = null;
    view7f0909f2.setOnClickListener(null);
    view7f0909f2 = null;
    view7f090a32.setOnClickListener(null);
    view7f090a32 = null;
    view7f090c83.setOnClickListener(null);
    view7f090c83 = null;
  }
}
