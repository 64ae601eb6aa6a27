/*
 * Binds the views of a blood-sugar results screen to fields of DeviceBloodSugarResultsActivity and
 * sends clicks on the save and re-measure buttons to its single onClick method. Found views are
 * stored on the target. The two clickable ones are also kept here, so unbind can remove their
 * listeners before it nulls every field.
 */
package com.norravex.business.health.device.activity.bloodsugar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.widget.ResultsDegreeView2;

public class DeviceBloodSugarResultsActivity_ViewBinding implements Unbinder {
    private DeviceBloodSugarResultsActivity target;

    private View saveView;
    private View reMeasureView;

    public DeviceBloodSugarResultsActivity_ViewBinding(DeviceBloodSugarResultsActivity target) {
        // Uses the window's decor view, so the layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceBloodSugarResultsActivity_ViewBinding(final DeviceBloodSugarResultsActivity target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        // degree is cast to the custom ResultsDegreeView2, so the layout must declare that class
        // or a subclass at this id, or binding throws.
        target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", ResultsDegreeView2.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.save, "field 'mTvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both buttons share onClick, which must branch on the clicked view to tell save from
        // re-measure.
        view = Utils.findRequiredView(source, R.id.re, "field 'mTvReMeasure' and method 'onClick'");
        target.mTvReMeasure = Utils.castView(view, R.id.re, "field 'mTvReMeasure'", TextView.class);
        reMeasureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
        target.mImgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'mImgVoice'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeviceBloodSugarResultsActivity target = this.target;
        // A second unbind throws here instead of dereferencing the listener views, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.content = null;
        target.degree = null;
        target.result = null;
        target.mTvSave = null;
        target.mTvReMeasure = null;
        target.mRlContainer = null;
        target.mImgVoice = null;

        // Removing the listeners drops the references they hold to the activity through the
        // captured target.
        saveView.setOnClickListener(null);
        saveView = null;
        reMeasureView.setOnClickListener(null);
        reMeasureView = null;
    }
}
