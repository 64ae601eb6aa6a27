/*
 * Binds EcgLepuMeasureingFragment's swipe layout, recycler view and search box from the root view
 * passed to the constructor, and routes debounced clicks on that root view to target.OnClick;
 * unbind undoes both.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class EcgLepuMeasureingFragment_ViewBinding implements Unbinder {
  private EcgLepuMeasureingFragment target;

  /**
   * Kept so unbind can remove the click listener set on the root view.
   */
  private View viewSource;

  public EcgLepuMeasureingFragment_ViewBinding(final EcgLepuMeasureingFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'textSearch'", EditTextSearch.class);
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    EcgLepuMeasureingFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.textSearch = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
