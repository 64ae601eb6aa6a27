/*
 * Looks up the fragment's tab strip and view pager in its inflated view and stores them on the
 * fragment, then clears both references in unbind; a binding can be unbound only once.
 */
package com.ixrarel.doctor.business.mine.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;

public class DoctorOrderFragment_ViewBinding implements Unbinder {
    private DoctorOrderFragment target;

    public DoctorOrderFragment_ViewBinding(DoctorOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
        // the view has another class, with the quoted text in the message.
        target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DoctorOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingtabLayout = null;
        target.mViewPager = null;
    }
}
