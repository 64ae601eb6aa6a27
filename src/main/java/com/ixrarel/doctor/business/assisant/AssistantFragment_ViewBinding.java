/*
 * Routes clicks from six views in an AssistantFragment to its onClick method. Each view is found
 * by id under the fragment's root view, and no fields are assigned on the fragment. The binding
 * keeps each of the six views so unbind can later remove their listeners. unbind works once, and a
 * second call throws.
 */
package com.ixrarel.doctor.business.assisant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AssistantFragment_ViewBinding implements Unbinder {
  private AssistantFragment target;

  private View dtmpsView;

  private View freeGetDeviceView;

  private View drugToolsView;

  private View physicalToolsView;

  private View txysGuanwangView;

  private View scienceManageView;

  /**
   * source is the root view to search. Each findRequiredView call fails at once if its id is
   * missing, so the layout must contain all six ids. All six views forward to the same
   * target.onClick, so that method must tell them apart by the clicked view.
   */
  public AssistantFragment_ViewBinding(final AssistantFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dtmps, "method 'click'");
    dtmpsView = view;
    // The anonymous listener captures target, so each view holds the fragment until unbind clears
    // its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_get_device, "method 'click'");
    freeGetDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drug_tools, "method 'click'");
    drugToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.physical_tools, "method 'click'");
    physicalToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txys_guanwang, "method 'click'");
    txysGuanwangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.science_manage, "method 'click'");
    scienceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssistantFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here
    // before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views have no fields on the fragment, so these binding fields are the only references
    // that can be used to detach the listeners.
    dtmpsView.setOnClickListener(null);
    dtmpsView = null;
    freeGetDeviceView.setOnClickListener(null);
    freeGetDeviceView = null;
    drugToolsView.setOnClickListener(null);
    drugToolsView = null;
    physicalToolsView.setOnClickListener(null);
    physicalToolsView = null;
    txysGuanwangView.setOnClickListener(null);
    txysGuanwangView = null;
    scienceManageView.setOnClickListener(null);
    scienceManageView = null;
  }
}
