/*
 * Assigns the report-list activity's six view fields by id lookup in a root view and clears them
 * on unbind, using the activity's window decor view as the root when no view is given.
 */
package com.ixrarel.doctor.business.ecg.nikang;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class EcgNikangReportListActivity_ViewBinding  implements Unbinder {
    private EcgNikangReportListActivity target;

    public EcgNikangReportListActivity_ViewBinding(EcgNikangReportListActivity target) {
        // Uses the window's decor view, so this must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public EcgNikangReportListActivity_ViewBinding(EcgNikangReportListActivity target, View source) {
        this.target = target;
        // Each lookup requires a view with that id and type; the quoted field name is used in the
        // message if the lookup fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.textSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'textSearch'", EditTextSearch.class);
    }

    @Override
    public void unbind() {
        EcgNikangReportListActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the view fields, so this binding stops referencing the
        // activity.
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.textSearch = null;
    }
}
