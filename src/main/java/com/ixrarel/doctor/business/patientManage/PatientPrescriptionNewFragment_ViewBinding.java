/*
 * ButterKnife binding for PatientPrescriptionNewFragment. The constructor finds five views by id
 * and stores them in the fragment's fields. It also routes clicks on the two header containers to
 * the fragment's onClick. unbind reverses both steps and may run only once.
 */
package com.ixrarel.doctor.business.patientManage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class PatientPrescriptionNewFragment_ViewBinding implements Unbinder {
    private PatientPrescriptionNewFragment target;

    private View rvWaitView;
    private View rvAlreadyView;

    public PatientPrescriptionNewFragment_ViewBinding(final PatientPrescriptionNewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type. The quoted field name
        // goes into that error message.
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
        target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
        target.ViewPager = Utils.findRequiredViewAsType(source, R.id.slide_view_pager, "field 'ViewPager'", ViewPager.class);

        rvWaitView = Utils.findRequiredView(source, R.id.rv_wait, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onClick twice.
        rvWaitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        rvAlreadyView = Utils.findRequiredView(source, R.id.rv_already, "method 'onClick'");
        rvAlreadyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PatientPrescriptionNewFragment target = this.target;
        // The target is cleared first, so a second unbind fails fast instead of touching views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWait = null;
        target.tvLine1 = null;
        target.tvAlready = null;
        target.tvLine2 = null;
        target.ViewPager = null;


        // The listeners are removed because their anonymous classes hold the fragment. Removing
        // them keeps the views from keeping it reachable after unbind.
        rvWaitView.setOnClickListener(null);
        rvWaitView = null;

        rvAlreadyView.setOnClickListener(null);
        rvAlreadyView = null;
    }
}
