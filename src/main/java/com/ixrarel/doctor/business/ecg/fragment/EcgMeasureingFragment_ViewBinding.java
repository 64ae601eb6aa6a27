/*
 * Connects EcgMeasureingFragment to its layout through ButterKnife. The constructor looks up the
 * swipe layout, recycler view and search box by id and assigns them to the fragment's fields. It
 * also forwards clicks on the root view to the fragment's OnClick. unbind reverses all of this and
 * may run only once per binding.
 */
package com.ixrarel.doctor.business.ecg.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class EcgMeasureingFragment_ViewBinding implements Unbinder {
  private EcgMeasureingFragment target;

  private View viewSource;

  public EcgMeasureingFragment_ViewBinding(final EcgMeasureingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all three views.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'textSearch'", EditTextSearch.class);
    viewSource = source;
    // The debouncing listener filters rapid repeat clicks before forwarding them.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EcgMeasureingFragment target = this.target;
    // target is cleared first, so a second call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.textSearch = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
