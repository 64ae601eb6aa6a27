/*
 * Binds FragmentIntellgentDevie's measurement count, device count, detail text and two container
 * layouts from the fragment's root view. cl_container gets a debouncing listener and is tracked so
 * unbind() can remove it, but that listener forwards nothing to the fragment. unbind() may run
 * once and clears the five fields.
 */
package com.ixrarel.doctor.business.community;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FragmentIntellgentDevie_ViewBinding implements Unbinder {
  private FragmentIntellgentDevie target;

  private View clContainerView;

  public FragmentIntellgentDevie_ViewBinding(final FragmentIntellgentDevie target, View source) {
    this.target = target;

    View view;
    target.mTvMeasureCount = Utils.findRequiredViewAsType(source, R.id.tv_measure_count, "field 'mTvMeasureCount'", TextView.class);
    // The container is found but not stored on the target; clContainerView holds it only for the
    // listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.cl_container, "field 'clContainer' and method 'onViewClicked'");
    clContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment sets cl_container's own click listener in onCreateView.
      }
    });
    target.mTvDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_device_count, "field 'mTvDeviceCount'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentIntellgentDevie target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMeasureCount = null;
    target.mTvDeviceCount = null;
    target.mLlContainer = null;
    target.mRlContainer = null;
    target.mTvDetail = null;

    // Setting null clears whatever listener cl_container has at this point, not only the one added
    // in the constructor.
    clContainerView.setOnClickListener(null);
    clContainerView = null;
  }
}
