/*
 * Connects the two view fields of TeamFollowUpStateListFragment to views in the given layout, and
 * unbind sets them back to null. The constructor fails if a required view is missing or has the
 * wrong type. After unbind, a second call throws.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class TeamFollowUpStateListFragment_ViewBinding implements Unbinder {

    private TeamFollowUpStateListFragment target;

    public TeamFollowUpStateListFragment_ViewBinding(TeamFollowUpStateListFragment target, View v) {
        this.target = target;
        // Throws if the view is absent or is not an EditTextSearch; the field name in quotes
        // appears in that error message.
        target.editTextSearch = Utils.findRequiredViewAsType(v, R.id.et_search_view, "field 'editTextSearch'", EditTextSearch.class);
        target.pullRefreshView = Utils.findRequiredViewAsType(v, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamFollowUpStateListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw the IllegalStateException above.
        this.target = null;
        target.editTextSearch = null;
        target.pullRefreshView = null;
    }
}
