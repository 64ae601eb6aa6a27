/*
 * Binds the tab layout, pager and title of FaceToFollowUpListActivity into its fields and forwards
 * back clicks to its onClick; unbind clears them and may run only once.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FaceToFollowUpListActivity_ViewBinding implements Unbinder {
    private FaceToFollowUpListActivity target;
    private View backView;

    public FaceToFollowUpListActivity_ViewBinding(FaceToFollowUpListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceToFollowUpListActivity_ViewBinding(final FaceToFollowUpListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has another type.
        target.slidingtab_layout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Back has no field; its view is kept only so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FaceToFollowUpListActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingtab_layout = null;
        target.view_pager = null;
        target.title = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
