/*
 * Hands a ServiceTimeDialog its six WheelView pickers, three for the start time and three for the
 * end time, and sends confirm and cancel clicks to the dialog's onClick. The wheels are plain
 * fields with no listeners attached here, so any reaction to scrolling has to be set up by the
 * dialog itself. Only the two buttons are remembered for teardown. unbind clears the wheel fields
 * and the button listeners, and it can run only once.
 */
package com.ixrarel.doctor.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.wheelview.widget.WheelView;
import com.ixrarel.doctor.R;

public class ServiceTimeDialog_ViewBinding implements Unbinder {

    private ServiceTimeDialog target;

    private View view2131296652;
    private View view2131296543;

    public ServiceTimeDialog_ViewBinding(ServiceTimeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceTimeDialog_ViewBinding(final ServiceTimeDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or is not a WheelView, so
        // after the constructor all six fields are non-null.
        target.startSelectSlot = Utils.findRequiredViewAsType(source, R.id.start_select_slot, "field 'startSelectSlot'", WheelView.class);
        target.startSelectHour = Utils.findRequiredViewAsType(source, R.id.start_select_hour, "field 'startSelectHour'", WheelView.class);
        target.startSelectMin = Utils.findRequiredViewAsType(source, R.id.start_select_min, "field 'startSelectMin'", WheelView.class);
        target.endSelectHour = Utils.findRequiredViewAsType(source, R.id.end_select_hour, "field 'endSelectHour'", WheelView.class);
        target.endSelectMin = Utils.findRequiredViewAsType(source, R.id.end_select_min, "field 'endSelectMin'", WheelView.class);
        target.endSelectSlot = Utils.findRequiredViewAsType(source, R.id.end_select_slot, "field 'endSelectSlot'", WheelView.class);

        View view;
        // Confirm and cancel share onClick, which must branch on the clicked view.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view2131296652 = view;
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
        ServiceTimeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before anything else, so a repeated unbind fails at the check instead of
        // working on cleared fields.
        this.target = null;

        target.startSelectSlot = null;
        target.startSelectHour = null;
        target.startSelectMin = null;
        target.endSelectHour = null;
        target.endSelectMin = null;
        target.endSelectSlot = null;

        view2131296652.setOnClickListener(null);
        view2131296652 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
    }
}
