/*
 * Looks up the seven views of TakeDrugWayActivity by id into its package-visible fields, and nulls
 * them all on unbind.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class TakeDrugWayActivity_ViewBinding implements Unbinder {
    private TakeDrugWayActivity target;

    /**
     * Searches from the window's decor view, so the content view must already be set when this
     * runs.
     */
    public TakeDrugWayActivity_ViewBinding(TakeDrugWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails if the id is missing or the view has another type, and the field name is
     * included in the error message.
     */
    public TakeDrugWayActivity_ViewBinding(TakeDrugWayActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
        target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        TakeDrugWayActivity target = this.target;
        // Unbinding twice throws, since the target reference is cleared before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.line1 = null;
        target.tvStar2 = null;
        target.edTxt = null;
        target.tvNext = null;
    }
}
