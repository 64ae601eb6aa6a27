/*
 * Fills the record-list activity's six view fields by finding each id in a root view, and clears
 * them all on unbind. The one-argument constructor uses the activity's window decor view as that
 * root.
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

public class EcgNikangMeauseRecordListActivity_ViewBinding  implements Unbinder {
    private EcgNikangMeauseRecordListActivity target;

    public EcgNikangMeauseRecordListActivity_ViewBinding(EcgNikangMeauseRecordListActivity target) {
        // Delegates to the two-argument constructor with the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EcgNikangMeauseRecordListActivity_ViewBinding(EcgNikangMeauseRecordListActivity target, View source) {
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
        EcgNikangMeauseRecordListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so the binding no longer
        // holds the activity.
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.textSearch = null;
    }
}
