/*
 * Screen that only supplies its layout id to BaseActivity; it uses the same layout as
 * WestDrugDetailsActivity but adds no behaviour.
 */
package com.ixrarel.doctor.business.prescription;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

public class WestDrugWayActivity extends BaseActivity {
    @Override
    protected int ContentViewId() {
        return R.layout.activity_west_drug_way;
    }
}
