/*
 * Runs a three-page onboarding pager whose images differ for the user app, with indicator dots,
 * and leaves for the next screen through goNext, which acts only on the last page. onCreate builds
 * the pages with initData and gives them to the adapter. It then registers a listener that updates
 * dots and buttons while scrolling and calls goNext when a drag ends without moving, such as a
 * pull past the last page.
 */
package com.norravex.business.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.base.adapter.BaseViewPagerAdapter;
import com.norravex.kits.BaseApp;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/common/guide")
public class GuideActivity extends BaseExpandActivity {
    private TextView tvSkip;
    private Button btnExpressNow;

    private ViewPager viewPager;
    /**
     * Pages from initData in index order, shown by the adapter.
     */
    private List<View> viewList = new ArrayList();
    private ImageView p1;
    private ImageView p2;
    private ImageView p3;
    /**
     * Taken from the pager by reflection in onCreate; null if that failed.
     */
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;
    /**
     * Set false when a drag starts and true on settling or idle, so that idle reached straight
     * from a drag can be detected.
     */
    boolean misScrolled = false;

    private void goNext() {
        // With three pages only index 2 passes, so calls from other pages do nothing.
        if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() -1){
            String url = "/doctor/login";
            if ("com.ixrarel.user".equals(BaseApp.CURRENT_APP_ID)){
                url = "/user/home";
            }
            ARouter.getInstance().build(url).navigation();
            // finish follows navigation by one second rather than at once.
            Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        finish();
                    });
        }
    }


    private void initData() {
        for (int i = 0; i < 3; i++) {
            View inflate = null;
            ImageView imageView = null;
            Object img = null;
            switch (i) {
                case 0:
                    inflate = LayoutInflater.from(this).inflate(R.layout.view_guide_1, viewPager, false);
                    imageView = inflate.findViewById(R.id.guide_img);
                    // Only the image depends on BaseApp.isUserApp(); each page keeps its own
                    // layout.
                    img = BaseApp.isUserApp() ? R.mipmap.user_page_guide_1 : R.mipmap.doctor_page_guide_1;
                    break;
                case 1:
                    inflate = LayoutInflater.from(this).inflate(R.layout.view_guide_2, viewPager, false);
                    imageView = inflate.findViewById(R.id.guide_img);
                    img = BaseApp.isUserApp() ? R.mipmap.user_page_guide_2 : R.mipmap.doctor_page_guide_2;
                    break;
                case 2:
                    inflate = LayoutInflater.from(this).inflate(R.layout.view_guide_3, viewPager, false);
                    imageView = inflate.findViewById(R.id.guide_img);
                    img = BaseApp.isUserApp() ? R.mipmap.user_page_guide_3 : R.mipmap.doctor_page_guide_3;
                    break;
            }
            if (inflate != null) {
                imageView.setImageResource((Integer) img);
                viewList.add(inflate);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        viewPager = findViewById(R.id.guide_viewpager);
        p1 = findViewById(R.id.guide_circle_1);
        p2 = findViewById(R.id.guide_circle_2);
        p3 = findViewById(R.id.guide_circle_3);

        tvSkip = findViewById(R.id.guide_skip);
        btnExpressNow = findViewById(R.id.btn_express_now);
        tvSkip.setOnClickListener(v -> goNext());
        btnExpressNow.setOnClickListener(v -> goNext());

        // Both stay hidden until onPageScrolled reports the last page.
        tvSkip.setVisibility(View.GONE);
        btnExpressNow.setVisibility(View.GONE);

        viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initData();

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);

        // Grab the pager's edge effects so the overscroll glow can be suppressed
        try {
            // A missing field or wrong type throws and is caught below, leaving both edges null.
            Field mLeftEdge = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field mRightEdge = viewPager.getClass().getDeclaredField("mRightEdge");
            if (mLeftEdge != null && mRightEdge != null) {
                mLeftEdge.setAccessible(true);
                mRightEdge.setAccessible(true);
                leftEdge = (EdgeEffectCompat) mLeftEdge.get(viewPager);
                rightEdge = (EdgeEffectCompat) mRightEdge.get(viewPager);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Forcing both edges finished and zero-sized on each scroll callback keeps the
                // overscroll glow from drawing.
                if (leftEdge != null && rightEdge != null) {
                    leftEdge.finish();
                    rightEdge.finish();
                    leftEdge.setSize(0, 0);
                    rightEdge.setSize(0, 0);
                }

                // i is the first page currently shown, so going forward the dots change only once
                // the next page fully arrives, while going back they change as soon as the
                // previous page appears.
                if (i == 0) {
                    p1.setSelected(true);
                    p2.setSelected(false);
                    p3.setSelected(false);

                    tvSkip.setVisibility(View.GONE);
                    btnExpressNow.setVisibility(View.GONE);
                } else if (i == 1) {
                    p1.setSelected(false);
                    p2.setSelected(true);
                    p3.setSelected(false);

                    tvSkip.setVisibility(View.GONE);
                    btnExpressNow.setVisibility(View.GONE);
                } else if (i == 2) {
                    p1.setSelected(false);
                    p2.setSelected(false);
                    p3.setSelected(true);

                    tvSkip.setVisibility(View.VISIBLE);
                    btnExpressNow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    // 0 is idle, 1 dragging, 2 settling. A drag that ends in idle with no settle
                    // moved no page; on the last page that is a pull past the end and goNext
                    // navigates, while elsewhere goNext ignores it. Case 0 falls through into case
                    // 2, so misScrolled turns true and a later idle without a new drag cannot call
                    // goNext again.
                    case 0:
                        // Idle without a settle phase: the user dragged past the last page
                        if (!misScrolled) {
                            goNext();
                        }
                    case 2:
                        misScrolled = true;
                        break;
                    case 1:
                        misScrolled = false;
                        break;
                }
            }
        });
    }
}
