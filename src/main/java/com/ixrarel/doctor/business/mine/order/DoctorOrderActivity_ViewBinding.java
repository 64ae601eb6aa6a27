/*
 * Fills the activity's titles from a string-array resource at construction; each constructor ends
 * in the one taking a Context, and unbind clears nothing.
 */
package com.ixrarel.doctor.business.mine.order;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.ixrarel.doctor.R;

public class DoctorOrderActivity_ViewBinding implements Unbinder {

    public DoctorOrderActivity_ViewBinding(DoctorOrderActivity target) {
        this(target, target);
    }

    @Deprecated
    public DoctorOrderActivity_ViewBinding(DoctorOrderActivity target, View source) {
        // Only the source view's context is read here; the view itself is never searched.
        this(target, source.getContext());
    }

    public DoctorOrderActivity_ViewBinding(DoctorOrderActivity target, Context context) {
        target.titles = context.getResources().getStringArray(R.array.order_list_2_titless);
    }

    @Override
    public void unbind() {

    }
}
