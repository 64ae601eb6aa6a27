/*
 * Connects AuditRecordsActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's matching field, and routes clicks on the two tab containers to the activity's
 * onClick. unbind reverses this by clearing those fields and click listeners, and it can run only
 * once per binding.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AuditRecordsActivity_ViewBinding implements Unbinder {
    private AuditRecordsActivity target;

    /**
     * Kept so unbind can remove their click listeners.
     */
    private View rvWaitView;
    private View rvAlreadyView;

    public AuditRecordsActivity_ViewBinding(AuditRecordsActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AuditRecordsActivity_ViewBinding(final AuditRecordsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
        target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
        target.ViewPager = Utils.findRequiredViewAsType(source, R.id.slide_view_pager, "field 'ViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rv_wait, "method 'onClick'");
        rvWaitView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_already, "method 'onClick'");
        rvAlreadyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuditRecordsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.line1 = null;
        target.tvWait = null;
        target.tvLine1 = null;
        target.tvAlready = null;
        target.tvLine2 = null;
        target.ViewPager = null;

        // The listeners reach the activity through the captured target, so removing them lets the
        // activity be released.
        rvWaitView.setOnClickListener(null);
        rvWaitView = null;
        rvAlreadyView.setOnClickListener(null);
        rvAlreadyView = null;
    }
}
