/*
 * Binds the three title-bar views of SelectedPatientActivity by id and nulls them again on unbind.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class SelectedPatientActivity_ViewBinding implements Unbinder {
    private SelectedPatientActivity target;

    /**
     * Searches from the window's decor view, so the layout must already be inflated.
     */
    public SelectedPatientActivity_ViewBinding(SelectedPatientActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectedPatientActivity_ViewBinding(SelectedPatientActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectedPatientActivity target = this.target;
        // A second unbind throws because the target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
    }
}
