/*
 * Binds the fragment's pull-to-refresh list from its view at construction and clears it on unbind;
 * a second unbind throws because target is already null.
 */
package com.ixrarel.doctor.business.mine.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class DoctorOrderItemFragment_ViewBinding implements Unbinder {
    private DoctorOrderItemFragment target;

    public DoctorOrderItemFragment_ViewBinding(DoctorOrderItemFragment target, View source) {
        this.target = target;

        target.mPullRefreshview = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'mPullRefreshview'", PullRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorOrderItemFragment target = this.target;
        // A null this.target marks a binding already unbound, so this check turns a repeat call
        // into an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshview = null;
    }
}
