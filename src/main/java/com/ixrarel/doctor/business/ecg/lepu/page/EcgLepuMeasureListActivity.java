/*
 * Shows the measurement list as two swipeable tabs. The first tab holds in-progress tests and the
 * second holds tests waiting to upload. The "type" intent extra picks the tab shown first, and the
 * back image closes the screen.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

import java.util.ArrayList;

public class EcgLepuMeasureListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.slidingtab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Its order must match titles, since position 0 is paired with the first title and position 1
     * with the second.
     */
    ArrayList<Fragment>fragments;
    String[] titles={"测量中","待上传"};
    @Override
    protected int ContentViewId() {
        return R.layout.activity_measure_list;
    }
    /**
     * Tab index from the "type" extra: 0 (the default) opens the first tab, and 1 opens the
     * second.
     */
    int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initdata() {

    }

    private void initView() {
        tvTitle.setText("测量列表");
        tvTitleRight.setVisibility(View.GONE);
        type=getIntent().getIntExtra("type",0);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments = new ArrayList<>();
        fragments.add(new EcgLepuMeasureingFragment());
        fragments.add(new EcgLepuWaitUploadFragment());
        // SlidingTabLayout builds the pager from this activity, the titles and the fragments,
        // pairing each title with the fragment at the same index.
        slidingTabLayout.setViewPager(viewPager,titles,this,fragments);
        slidingTabLayout.setCurrentTab(type);
    }
}
