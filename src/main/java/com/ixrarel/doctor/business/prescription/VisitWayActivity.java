/*
 * Screen that only supplies its layout id to BaseActivity and adds no behaviour of its own.
 */
package com.ixrarel.doctor.business.prescription;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

public class VisitWayActivity extends BaseActivity {
    @Override
    protected int ContentViewId() {
        return R.layout.activity_visit_way;
    }
}
