/*
 * Builds a two-tab pager. The fragments are added in the same order as the titles, so index 0 is
 * the measuring list and index 1 the waiting list. SlidingTabLayout binds them to the ViewPager,
 * and the tab shown first is then chosen from the intent.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.ecg.fragment.EcgMeasureingFragment;
import com.ixrarel.doctor.business.ecg.fragment.EcgWaitUploadFragment;

import java.util.ArrayList;

/**
 * The Mobio measurements: those still measuring (tab 0) and those waiting for upload (tab 1); the
 * "type" extra picks the tab shown first.
 */
public class EcgmeasureListActivity extends BaseActivity {
    /**
     * Titles pair by index with the fragment list built in onCreate, so both must keep the same
     * order and length.
     */
    private final String[] titles = {"测量中", "待上传"};

    @Override
    protected int ContentViewId() {
        return R.layout.activity_measure_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("测量列表");
        findViewById(R.id.tv_title_right).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new EcgMeasureingFragment());
        fragments.add(new EcgWaitUploadFragment());
        SlidingTabLayout tabs = findViewById(R.id.slidingtab_layout);
        tabs.setViewPager((ViewPager) findViewById(R.id.view_pager), titles, this, fragments);
        // Falls back to tab 0 when the extra is absent. A caller passing 1 opens the waiting list.
        tabs.setCurrentTab(getIntent().getIntExtra("type", 0));
    }
}
