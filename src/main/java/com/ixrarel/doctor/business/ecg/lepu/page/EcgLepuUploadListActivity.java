/*
 * Turns the shared upload list into the ER1 list by overriding its two hooks, the device flag and
 * the row adapter. Loading, search and refresh stay in the base class.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.ixrarel.doctor.business.ecg.lepu.adapter.EcgLepuUploadIngAdapter;
import com.ixrarel.doctor.business.ecg.mobio.EcgUploadListActivity;

/**
 * The uploaded ER1 tests with their report status.
 */
public class EcgLepuUploadListActivity extends EcgUploadListActivity {

    @Override
    protected boolean isEr1() {
        // The base class reads this on every load and sends it as the ER1 flag of the type 2
        // query.
        return true;
    }

    @Override
    protected BaseQuickAdapter<EcgTestListbean, BaseViewHolder> createAdapter() {
        // Uses the same row layout as the base list; only the adapter that fills the rows differs.
        return new EcgLepuUploadIngAdapter(R.layout.item_ecg_upload, null);
    }
}
