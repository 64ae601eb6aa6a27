/*
 * Wires the prescription, item and cancel views of a FurtherConsultationDialog to the dialog's
 * single onClick handler, and undoes that wiring in unbind. No views are stored into the dialog's
 * fields. The only state is the three bound views, kept here for teardown. Because all three share
 * one handler, onClick has to tell them apart by the clicked view it receives.
 */
package com.ixrarel.doctor.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FurtherConsultationDialog_ViewBinding implements Unbinder {

    private FurtherConsultationDialog target;

    private View view2131297562;
    private View view2131297051;
    private View view2131296543;

    public FurtherConsultationDialog_ViewBinding(FurtherConsultationDialog target) {
        // Looks ids up in the dialog window's decor view. That window's content must hold all
        // three ids, or findRequiredView throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public FurtherConsultationDialog_ViewBinding(final FurtherConsultationDialog target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message when the id is missing.
        view = Utils.findRequiredView(source, R.id.prescription, "method 'onClick'");
        view2131297562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item, "method 'onClick'");
        view2131297051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FurtherConsultationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the teardown makes any second unbind fail the check above instead
        // of touching fields that are already null.
        this.target = null;


        view2131297562.setOnClickListener(null);
        view2131297562 = null;
        view2131297051.setOnClickListener(null);
        view2131297051 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
    }
}
