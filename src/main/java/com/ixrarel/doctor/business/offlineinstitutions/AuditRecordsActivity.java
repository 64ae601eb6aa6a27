/*
 * Shows a two-tab record screen whose titles and fragments depend on the role string passed in the
 * "type" intent extra, and lets the user pick a prescription photo that is uploaded and handed on
 * to CameraPrescriptionDetailsActivity. onCreate binds the views, then initData fills
 * fragmentPagerList and mTitles before attaching FragmentAdapter, which reads both lists by
 * position. The header tabs and the pager stay in step through setTab, which runs on tab clicks
 * and on page changes. The photo path runs getImg, then onActivityResult with request code
 * FLAG_PERSON_PHOTO, then selectImageFileCallBack, whose upload callback opens the details screen
 * with the uploaded URL and the stored type.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.common.UploadImageUtil;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.offlineinstitutions.fragment.RecordsFragment;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//店铺的审方记录
public class AuditRecordsActivity extends BaseActivity {


    /**
     * Each annotated field is filled by AuditRecordsActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and is null before that.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.slide_view_pager)
    ViewPager ViewPager;
    FragmentAdapter fragmentAdapter;
    private FragmentManager manager;
    /**
     * Pages in display order; FragmentAdapter serves these exact instances, so index 0 is the left
     * tab and index 1 the right tab.
     */
    private List<Fragment> fragmentPagerList = new ArrayList<>();
    /**
     * Tab titles parallel to fragmentPagerList; getPageTitle indexes it with the same position, so
     * both must have the same length.
     */
    private String[] mTitles;

    @Override
    protected int ContentViewId() {

        return R.layout.activity_audit_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initData, which reads the bound views.
        ButterKnife.bind(this);
        initData();
        Log.e("审方记录界面", "审方记录界面");
    }

    public void initData() {
        tvTitleRight.setVisibility(View.GONE);
        Log.e("状态", getIntent().getStringExtra("type"));
        // Kept for startCameraPrescriptionDetailsActivity, which forwards it unchanged to the next
        // screen.
        type = getIntent().getStringExtra("type");
        // Each branch adds exactly two fragments and two titles; a type matching none of the three
        // strings adds nothing, so the pager has no pages. The int given to newInstance is passed
        // to RecordsFragment as is (0 and 1 for this role, 1 and 4 for the doctor branch).
        if (getIntent().getStringExtra("type").equals("店员")) {
            mTitles = new String[]{"待审核", "已审核"};
            tvTitle.setText("审方记录");
            fragmentPagerList.add(RecordsFragment.newInstance(0, "店员角色"));
            fragmentPagerList.add(RecordsFragment.newInstance(1, "店员角色"));
            tvTitleRight.setText("获取处方");
            tvTitleRight.setTextColor(getResources().getColor(R.color.blue12));
            tvTitleRight.setTextSize(15);
        } else if (getIntent().getStringExtra("type").equals("医生")) {
            mTitles = new String[]{"药品处方", "监测处方"};
            tvTitle.setText("开方记录");
            tvWait.setText("药品处方");
            tvAlready.setText("监测处方");
            fragmentPagerList.add(RecordsFragment.newInstance(1, "医生角色"));
            fragmentPagerList.add(RecordsFragment.newInstance(4, "医生角色"));
        } else if (getIntent().getStringExtra("type").equals("药师")) {
            tvTitleRight.setText("获取处方");
            tvTitleRight.setTextColor(getResources().getColor(R.color.blue12));
            tvTitleRight.setTextSize(15);
            mTitles = new String[]{"待审核", "已审核"};
            tvTitle.setText("审方记录");
            fragmentPagerList.add(RecordsFragment.newInstance(0, "药师角色"));
            fragmentPagerList.add(RecordsFragment.newInstance(1, "药师角色"));
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This role string goes straight to the photo picker; any other type first shows
                // the two-button popup from showPop.
                if (getIntent().getStringExtra("type").equals("药师")) {
                    getImg();
                } else {
                    showPop();
                }
            }
        });

        manager = getSupportFragmentManager();
        fragmentAdapter = null;
        fragmentAdapter = new FragmentAdapter(manager);
        // The adapter is set only after fragmentPagerList and mTitles are filled, because it reads
        // them for its count, items and titles.
        ViewPager.setAdapter(fragmentAdapter);




        ViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header highlight in step when the user swipes between pages.
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Serves the prebuilt fragments from fragmentPagerList by position instead of creating new
     * ones.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentPagerList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentPagerList.get(position);
        }

        /**
         * Left empty without calling super, so a page scrolled away is not detached and the list's
         * fragments stay in place.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Log.e("下标", position + "");
            return mTitles[position];
        }
    }


    @OnClick({R.id.rv_wait, R.id.rv_already})
    public void onClick(View view) {
        // Each header tab sets its highlight directly as well as moving the pager; setCurrentItem
        // on the page already shown fires no page-selected event, so the direct setTab call covers
        // that case.
        switch (view.getId()) {
            case R.id.rv_wait:
                setTab(0);
                ViewPager.setCurrentItem(0);
                break;
            case R.id.rv_already:
                setTab(1);
                ViewPager.setCurrentItem(1);
                break;
        }
    }


    /**
     * Highlights the first header tab for 0 and the second for any other value; for 1, the second
     * underline shows and its text turns blue12, while the first underline hides and its text
     * turns black4.
     */
    public void setTab(int i) {
        if (i == 0) {
            tvLine1.setVisibility(View.VISIBLE);
            tvWait.setTextColor(getResources().getColor(R.color.blue12));
            tvLine2.setVisibility(View.GONE);
            tvAlready.setTextColor(getResources().getColor(R.color.black4));
        } else {
            tvLine1.setVisibility(View.GONE);
            tvWait.setTextColor(getResources().getColor(R.color.black4));
            tvLine2.setVisibility(View.VISIBLE);
            tvAlready.setTextColor(getResources().getColor(R.color.blue12));
        }
    }

    /**
     * Set in initData from the intent and null before it runs.
     */
    private String type;

    /**
     * Shows a centered two-button popup; both buttons dismiss it first, then confirm opens
     * TakeDrugWayActivity and cancel starts the photo pick through getImg.
     */
    public void showPop() {
        PopupWindow popupWindow = PopWindowUtils.showCENTER(this, R.layout.pop_two_button);
        TextView tv_txt = popupWindow.getContentView().findViewById(R.id.tv_txt);
        tv_txt.setText("获取处方");
        TextView ok = popupWindow.getContentView().findViewById(R.id.tv_ok);
        TextView esc = popupWindow.getContentView().findViewById(R.id.tv_no);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(AuditRecordsActivity.this, TakeDrugWayActivity.class));
            }
        });
        esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                getImg();
            }
        });
    }


    // 选择图片的请求码
    public static final int FLAG_PERSON_PHOTO = 9;

    /**
     * 获取图片
     */
    public void getImg() {
        Log.e("获取图片", "获取图片");
        // Passes 1 and the request code FLAG_PERSON_PHOTO; the picked result comes back through
        // onActivityResult.
        ForwardUtil.toPickPhotoActivity(this, 1, FLAG_PERSON_PHOTO);
        // Any exception from IntentUtils.getCamera is printed and swallowed, so the picker launch
        // above still stands.
        try {
            IntentUtils.getCamera(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("获取图片返回值", new Gson().toJson(data));
        // Results that are not RESULT_OK, and any request code other than FLAG_PERSON_PHOTO, are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FLAG_PERSON_PHOTO:
                    selectImageFileCallBack(data, FLAG_PERSON_PHOTO);
                    break;
                default:
                    break;
            }
        }
    }/**
     *  选择图片回调信息
     * @param data
     * @param requestCode
     */
    private void selectImageFileCallBack(Intent data, int requestCode) {
        List<String> path = Matisse.obtainPathResult(data);
        if (path != null) {
            // Only the first returned path is used.
            String photoPath = path.get(0);
            final File file = new File(photoPath);
            // If the file at that path is gone, a toast is shown and nothing is uploaded.
            if (!file.exists()) {
                ToastUtil.showMessage(R.string.did_not_select_the_picture);
                return;
            }
            // The details screen opens only from this upload callback, and with the returned URL
            // instead of the local path.
            UploadImageUtil.upload(this, photoPath, "doctorBase", -1, url -> {
                if (requestCode == FLAG_PERSON_PHOTO) {
                    Log.e("获取图片2", url);
                    startCameraPrescriptionDetailsActivity( url);
                }
            });
        }
    }

    /**
     *  选择图片回调信息
     * @param photoPath
     * @param requestCode
     */
    private void selectImageFileCallBack2(String photoPath, int requestCode) {
        // Same upload and hand-off as selectImageFileCallBack, but takes the path directly and
        // does no existence check.
        UploadImageUtil.upload(this, photoPath, "doctorBase", -1, url -> {
            if (requestCode == FLAG_PERSON_PHOTO) {
                Log.e("获取图片2", url);
                startCameraPrescriptionDetailsActivity(url);
            }
        });
    }

    /**
     * Passes the uploaded image URL as "img" and the role stored by initData as "type";
     * IntentUtils.startSingleActivity2 performs the launch.
     */
    public void startCameraPrescriptionDetailsActivity(String img) {
        Intent intent = new Intent();
        intent.putExtra("img", img);
        intent.putExtra("type",type);
        intent.setClass(this, CameraPrescriptionDetailsActivity.class);
        IntentUtils.startSingleActivity2(this, intent);
        Log.e("获取图片1", img);
    }
}
