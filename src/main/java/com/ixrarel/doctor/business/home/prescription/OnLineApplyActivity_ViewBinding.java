/*
 * The one-argument constructor binds against the activity's decor view; the two-argument one binds
 * against any given root. Both throw if agree, iv_back or immediateApply is missing. unbind clears
 * the agree field, detaches all three listeners, and allows only one call.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds the activity's agree text and three click targets, all handled by onClick.
 */
public class OnLineApplyActivity_ViewBinding implements Unbinder {
    private OnLineApplyActivity target;

    private View view2131296371;

    private View view2131297071;

    private View view2131297030;

    /**
     * Needs the content view already set, since the decor view is the search root.
     */
    public OnLineApplyActivity_ViewBinding(OnLineApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnLineApplyActivity_ViewBinding(final OnLineApplyActivity target, View source) {
        this.target = target;

        View view;
        // agree is cast to TextView after lookup. The same view object is also kept in
        // view2131296371 for unbind.
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131297071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // immediateApply keeps no activity field, only this binder's reference.
        view = Utils.findRequiredView(source, R.id.immediateApply, "method 'onViewClicked'");
        view2131297030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnLineApplyActivity target = this.target;
        // Fails on a second call before this.target is cleared again or any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agree = null;

        // Clearing each listener drops its captured activity reference from the view.
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        view2131297030.setOnClickListener(null);
        view2131297030 = null;
    }
}
