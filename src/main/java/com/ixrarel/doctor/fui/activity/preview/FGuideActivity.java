/*
 * Shows a swipeable guide whose pages are images fetched from the advertising-space endpoint, then
 * opens the login screen. onCreate hides the skip and start buttons and requests the image URLs. A
 * successful non-empty response fills imageurls and builds one inflated page per URL into the
 * pager. A page-change listener moves the indicator dots and reveals the buttons on the last page
 * when there are three or four images, and it treats a drag that ends without settling as a
 * request to leave. Leaving goes through goNext, which acts only on the last page, or opens login
 * directly on failure or with no network.
 */
package com.ixrarel.doctor.fui.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.base.adapter.BaseViewPagerAdapter;
import com.norravex.glide.GlideUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.NetworkUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.AdvertisingSpaceBean;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.http.NetAdapter;

import java.util.ArrayList;
import java.util.List;

public class FGuideActivity extends BaseExpandActivity
{
    private ImageView guideCircle1;
    private ImageView guideCircle2;
    private ImageView guideCircle3;
    private ImageView guideCircle4;
    private TextView tvSkip;
    private Button btnExpressNow;
    private ViewPager viewPager;
    /**
     * One inflated page per URL, in response order; it is handed to the adapter once and not
     * rebuilt.
     */
    private List<View> viewList=new ArrayList<>();
    /**
     * Records whether the last drag went on to settle: false at the start of each drag, true on
     * settle or idle.
     */
    boolean misScrolled=false;

    /**
     * Ignores the call unless the last page is current, so the buttons and a drag that ends on an
     * earlier page do nothing. Example: with 4 pages, only item 3 equals count minus 1.
     */
    private void goNext()
    {
        if (viewPager.getCurrentItem() ==viewPager.getAdapter().getCount()-1) {
            startActivity(new Intent(this, DoctorLoginActivity.class));
            finish();
        }
    }

    /**
     * Called only from a successful response, after imageurls has been filled.
     */
    private void initImagesData() {
        for (String url : imageurls) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_guide_1, viewPager, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.guide_img);
            GlideUtils.setImgeView(imageView, url);
            viewList.add(view);
        }
        // The adapter is set only here, so the pager has none until the first successful response.
        viewPager.setAdapter(new BaseViewPagerAdapter(viewList));
    }

    private void loadImages() {
        // The pager gets an adapter only after a successful non-empty response. On failure the
        // guide is skipped and login opens; on an empty list the pager stays empty and the buttons stay hidden.
        // Without a network Post calls neither callback, so login opens here.
        if (!NetworkUtil.haveNetwork(this)) {
            startActivity(new Intent(this, DoctorLoginActivity.class));
            finish();
            return;
        }
        // The arguments 2, 1 are passed as they stand; the advert screen uses 2, 2.
        HttpConnection.getInstance().Post(this, NetAdapter.DATA.getADVERTISINGSPACE(2, 1, null), new HttpConnection.NetWorkCall() {

            @Override
            public void OnResponse(BaseHttpBean object, String serviceUrl) {
                // Round-trips the generic response through JSON to map it onto
                // AdvertisingSpaceBean's typed fields.
                AdvertisingSpaceBean bean = new Gson().fromJson(new Gson().toJson(object), AdvertisingSpaceBean.class);
                if (bean.getCode().equals("200")) {
                    List<AdvertisingSpaceBean.ObjectBean> imageurl = bean.getObject();
                    if (imageurl != null && imageurl.size() > 0) {
                        for (int i = 0; i < imageurl.size(); i++) {
                            // Appends rather than replaces; loadImages runs once from onCreate, so
                            // the list holds just this response's URLs.
                            imageurls.add(imageurl.get(i).getUrl());
                        }
                        initImagesData();
                    }
                }
            }

            @Override
            public void Faill(String serviceUrl, String result) {
                startActivity(new Intent(FGuideActivity.this, DoctorLoginActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        viewPager = findViewById(R.id.guide_viewpager);
        guideCircle1 = findViewById(R.id.guide_circle_1);
        guideCircle2 = findViewById(R.id.guide_circle_2);
        guideCircle3 = findViewById(R.id.guide_circle_3);
        guideCircle4 = findViewById(R.id.guide_circle_4);
        tvSkip = findViewById(R.id.guide_skip);
        btnExpressNow =findViewById( R.id.btn_express_now);
        // Both buttons start hidden; only the page listener shows them, on the last page of a
        // three- or four-image guide.
        tvSkip.setVisibility(View.GONE);
        btnExpressNow.setVisibility(View.GONE);
        tvSkip.setOnClickListener(v ->  goNext());
        btnExpressNow.setOnClickListener(v -> goNext());
        loadImages();
        // -1 is MATCH_PARENT, so the pager gets FrameLayout params that fill the parent in both
        // directions.
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // position is the first page currently shown while scrolling, so the dots follow
                // the swipe as it happens. With three images the fourth dot is hidden. Counts
                // other than 3 or 4 leave the dots and buttons untouched, so the buttons stay
                // hidden and only a drag on the last page can leave.
                if (imageurls.size()  == 3) {
                    guideCircle4.setVisibility(View.GONE);
                    if (position == 0) {
                        guideCircle1.setSelected(true);
                        guideCircle2.setSelected(false);
                        guideCircle3.setSelected(false);
                        tvSkip.setVisibility(View.GONE);
                        btnExpressNow.setVisibility(View.GONE);
                    } else if (position == 1) {
                        guideCircle1.setSelected(false);
                        guideCircle2.setSelected(true);
                        guideCircle3.setSelected(false);
                        tvSkip.setVisibility(View.GONE);
                        btnExpressNow.setVisibility(View.GONE);

                    } else if (position == 2) {
                        guideCircle1.setSelected(false);
                        guideCircle2.setSelected(false);
                        guideCircle3.setSelected(true);
                        tvSkip.setVisibility(View.VISIBLE);
                        btnExpressNow.setVisibility(View.VISIBLE);
                    }
                }
                // Four-image case with the same scheme; the buttons appear only at position 3.
                if (imageurls.size()  == 4) {
                    if (position == 0) {
                        guideCircle1.setSelected(true);
                        guideCircle2.setSelected(false);
                        guideCircle3.setSelected(false);
                        guideCircle4.setSelected(false);
                        tvSkip.setVisibility(View.GONE);
                        btnExpressNow.setVisibility(View.GONE);
                    } else if (position == 1) {
                        guideCircle1.setSelected(false);
                        guideCircle2.setSelected(true);
                        guideCircle3.setSelected(false);
                        guideCircle4.setSelected(false);
                        tvSkip.setVisibility(View.GONE);
                        btnExpressNow.setVisibility(View.GONE);
                    } else if (position == 2) {
                        guideCircle1.setSelected(false);
                        guideCircle2.setSelected(false);
                        guideCircle3.setSelected(true);
                        guideCircle4.setSelected(false);
                        tvSkip.setVisibility(View.GONE);
                        btnExpressNow.setVisibility(View.GONE);
                    } else if (position == 3) {
                        guideCircle1.setSelected(false);
                        guideCircle2.setSelected(false);
                        guideCircle3.setSelected(false);
                        guideCircle4.setSelected(true);
                        tvSkip.setVisibility(View.VISIBLE);
                        btnExpressNow.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position)
            {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        misScrolled=false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        misScrolled=true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // a drag that ended without settling means swiping past the last page
                        if (!misScrolled) {
                            // Example: on the last of 4 pages, a left drag cannot move the pager,
                            // so the state goes from DRAGGING to IDLE with misScrolled false.
                            // goNext sees item 3 equals count minus 1, and login opens.
                            goNext();
                        }
                        // Reset so that a later idle state without a fresh drag cannot trigger
                        // goNext.
                        misScrolled=true;
                        break;
                }
            }
        });
    }

    /**
     * Filled by the network response; its size picks the three- or four-dot scheme in the page
     * listener.
     */
    private List<String> imageurls=new ArrayList<>();
}
