/*
 * Wires a blood-oxygen measuring screen: eight view fields are assigned from the layout, and
 * clicks on the button view and on the refresh layout are both routed to the activity's onClick,
 * which must tell them apart by the clicked view. unbind reverses this, nulling every field,
 * removing both click listeners and dropping its references, and may run only once.
 */
package com.norravex.business.health.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;

public class DeviceBloodOxygenActivity_ViewBinding implements Unbinder {
    private DeviceBloodOxygenActivity target;

    /**
     * Views holding a click listener, kept only so unbind can detach it.
     */
    private View view2131492984;
    private View view2131493741;

    public DeviceBloodOxygenActivity_ViewBinding(DeviceBloodOxygenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceBloodOxygenActivity_ViewBinding(final DeviceBloodOxygenActivity target, View source) {
        this.target = target;

        View view;
        target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", ImageView.class);
        target.refreshHint = Utils.findRequiredViewAsType(source, R.id.refresh_hint, "field 'refreshHint'", TextView.class);
        // The button view is both a field and a click source, so it is looked up once and then
        // cast rather than searched twice.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
        view2131492984 = view;
        // DebouncingOnClickListener lets one click through and ignores more until the main thread
        // has run its next posted task, so a double tap does not call onClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.supplement = Utils.findRequiredViewAsType(source, R.id.supplement, "field 'supplement'", TextView.class);
        target.oxygen = Utils.findRequiredViewAsType(source, R.id.oxygen, "field 'oxygen'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.mTvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'mTvTitleMsg'", TextView.class);
        // The refresh layout has no field, only the click binding.
        view = Utils.findRequiredView(source, R.id.refresh_layout, "method 'onClick'");
        view2131493741 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceBloodOxygenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sound = null;
        target.refreshHint = null;
        target.button = null;
        target.state = null;
        target.supplement = null;
        target.oxygen = null;
        target.hint = null;
        target.mTvTitleMsg = null;

        view2131492984.setOnClickListener(null);
        view2131492984 = null;
        view2131493741.setOnClickListener(null);
        view2131493741 = null;
    }
}
