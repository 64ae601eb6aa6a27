/*
 * Shows a service package's detail page. It reads lookup ids from the launching Intent, fetches a
 * MonthUserInfo through DoctorApiHelper behind a progress dialog, then fills in the header, the
 * doctor card, an intro media area and a per-package team list. onCreate must call initData before
 * loadData, because the request uses those ids. It must also call initView before any data
 * arrives, because initServicePkg writes into pdAdapter. The fetched bean is shared state read
 * later by the tab listener and the click handlers, and serviceDtosBean tracks the package shown
 * last. Sending posts a system message to one patient id passed in, or to the ids picked on a
 * patient list screen.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.business.WebActivity;
import com.norravex.glide.GlideApp;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.norravex.widget.CircleImageView;
import com.norravex.widget.dialog.VideoDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.SelectPatientListFragment;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.MonthUserInfo;
import com.ixrarel.doctor.fui.fadater.DetailVideoPicAdapter;
import com.ixrarel.doctor.fui.fadater.PackageDetailListAdapter;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;
import com.ixrarel.doctor.fui.fdialog.SampleTipsDialog;
import com.ixrarel.doctor.utils.FileUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.TablayoutUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageDetailAty extends BaseActivity {

    @BindView(R.id.iv_js_zk)
    ImageView ivJsZk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    /**
     * These four ids come from Intent extras in initData and are null when the extra is absent;
     * loadData passes three of them to the request.
     */
    private String diseaseId;
    private String hospitalId;
    private String studioId;
    /**
     * An empty ryId makes the send button open a patient picker instead of sending straight to
     * this id.
     */
    private String ryId;
    /**
     * True while the intro text is expanded; flipped by each tap on iv_js_zk and starts collapsed.
     */
    private boolean isJsZk = false;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.iv_sj)
    ImageView ivSj;

    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * Label i is used for the tab of service package i.
     */
    String[] constent_tab_title =
            new String[]{"A包", "B包", "C包", "D包", "E包", "F包"};
    @BindView(R.id.tab_doctor_lb)
    TabLayout tabDoctorLb;

    PackageDetailListAdapter pdAdapter;
    @BindView(R.id.tv_tdcy_num)
    TextView tvTdcyNum;
    @BindView(R.id.tv_fwcs)
    TextView tvFwcs;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Mirrors the doctor list of the package currently shown; initTabLyout and initServicePkg
     * clear and refill it.
     */
    private List<MonthUserInfo.ServiceDtosBean.DoctorDtosBeanX> beanXList = new ArrayList<>();

    /**
     * Response from loadData; null until a non-null result arrives, and sendToUser returns early
     * while it is null.
     */
    MonthUserInfo bean;
    DetailVideoPicAdapter vpAdapter;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.ll_fc)
    LinearLayout llFc;
    @BindView(R.id.fc_name)
    TextView fc_name;
    @BindView(R.id.tv_specal_des)
    TextView tv_specal_des;
    /**
     * Position of the most recently selected tab; it is written only in onTabSelected.
     */
    private int serviceItemId = 0;

    /**
     * Callbacks from the multi-item grid: a picture opens a one-image PhotoShowDialog at index 0,
     * and a video goes to showVideo.
     */
    private DetailVideoPicAdapter.OnVideoPicItem onVideoPicItem =new DetailVideoPicAdapter.OnVideoPicItem() {
        @Override
        public void OnPic(String url) {
            List<String> gallery_List = new ArrayList<String>();
            gallery_List.add(url);
            new PhotoShowDialog(PackageDetailAty.this, gallery_List, 0).show();
        }

        @Override
        public void OnVideo(String url) {
            showVideo(url);
        }
    };

    /**
     * Lays out the intro media from the comma-separated introduceUrl. If it is null or empty, the
     * single view, the grid and llFc are hidden. One entry shows rlImg with the image in ivImg;
     * when FileUtil.IsVideo accepts it, the play icon and a click handler are added. Two or more
     * entries go to a three-column grid. For example, "a.mp4" gives the single view with play, and
     * "a.jpg,b.mp4" splits into 2 items for the grid.
     */
    private void VidepImgEvent() {
        if (bean.introduceUrl == null || bean.introduceUrl.equals("")) {
            rlImg.setVisibility(View.GONE);
            rvImg.setVisibility(View.GONE);
            llFc.setVisibility(View.GONE);
        } else {
            rlImg.setVisibility(View.GONE);
            rvImg.setVisibility(View.VISIBLE);
            // Declared final so the click listener below can capture it; Arrays.asList returns a
            // fixed-size list backed by the split array.
            final List<String> imgurl_list = Arrays.asList(bean.introduceUrl.split(","));
            if (imgurl_list.size() == 1) {//就一个影像
                rlImg.setVisibility(View.VISIBLE);
                rvImg.setVisibility(View.GONE);
                if (FileUtil.IsVideo(imgurl_list.get(0))) {
                    ivPlay.setVisibility(View.VISIBLE);
                    rlImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showVideo(imgurl_list.get(0));
                        }
                    });
                    GlideApp.with(this).load(imgurl_list.get(0)).into(ivImg);
                } else {
                    GlideApp.with(this).load(imgurl_list.get(0)).into(ivImg);
                    ivPlay.setVisibility(View.GONE);

                }
            } else {
                vpAdapter = new DetailVideoPicAdapter(this, imgurl_list);
                // Vertical scrolling is turned off, so the grid does not scroll on its own within
                // the page.
                rvImg.setLayoutManager(new GridLayoutManager(getApplicationContext(),3){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                vpAdapter.setOnVideoPicItem(onVideoPicItem);
                rvImg.setAdapter(vpAdapter);
            }


        }
    }

    /**
     * Extra keys are matched case-sensitively, so they must stay exactly as the caller writes
     * them.
     */
    private void initData() {
        ryId = getIntent().getStringExtra("ryId");
        hospitalId = getIntent().getStringExtra("HospitalId");
        diseaseId = getIntent().getStringExtra("DiseaseId");
        studioId = getIntent().getStringExtra("StudioId");

        LogUtils.e(ryId + " " + hospitalId + "  " + diseaseId + "  " + studioId);
    }

    /**
     * Builds the package tabs from bean.serviceDtos. With exactly one package the tab bar is
     * hidden; with N packages it gets N tabs labelled from constent_tab_title. For example, 3
     * packages give A包, B包 and C包. Package 0 is always shown by the call at the end, whatever the
     * count.
     */
    private void initTabLyout() {
        // TablayoutUtils.reflex is queued with post, so it runs later on the UI thread rather than
        // during this call.
        tabDoctorLb.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtils.reflex(tabDoctorLb);
            }
        });
        List<MonthUserInfo.ServiceDtosBean> serviceDtos = bean.serviceDtos;
        if (serviceDtos != null && serviceDtos.size() > 0) {
            //默认第一
            beanXList.clear();
            if (bean.serviceDtos.get(0).doctorDtos != null) {
                beanXList.addAll(bean.serviceDtos.get(0).doctorDtos);
            }

            if (bean.serviceDtos.size() == 1) {
                //只有一项隐藏tablayout
                tabDoctorLb.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < bean.serviceDtos.size(); i++) {
                    tabDoctorLb.addTab(tabDoctorLb.newTab());
                    tabDoctorLb.getTabAt(i).setText(constent_tab_title[i]);
                    //重新从新样式
                    tabDoctorLb.getTabAt(i).setCustomView(TablayoutUtils.getTabView(i, getApplicationContext(), constent_tab_title[i]));
                    serviceDtosBean = bean.serviceDtos.get(0);
                }
                // The listener is attached after the tabs are added, so TabLayout's automatic
                // selection of the first added tab does not reach it. Package 0 is displayed by
                // the explicit call below instead.
                tabDoctorLb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Selecting tab i reshows package i; the custom title turns bold, coloured
                        // and 23 in size, and unselected tabs go back to normal weight, grey and
                        // 18.
                        serviceItemId = tab.getPosition();
                        initServicePkg(bean.serviceDtos.get(tab.getPosition()));

                        TextView textView = (TextView) tab.getCustomView();
                        if (textView != null) {
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            textView.setTextColor(getResources().getColor(R.color.color_14af9c));
                            textView.setTextSize(23);
                        }

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TextView textView = (TextView) tab.getCustomView();
                        if (textView != null) {
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            textView.setTextColor(getResources().getColor(R.color.color_999999));
                            textView.setTextSize(18);
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        }
        if (serviceDtos != null && !serviceDtos.isEmpty()) {
            //默认显示第一个
            initServicePkg(bean.serviceDtos.get(0));


        }
    }

    /**
     * Package currently displayed, set by initServicePkg; tv_package_sm ignores clicks while it is
     * null.
     */
    private MonthUserInfo.ServiceDtosBean serviceDtosBean;

    /**
     * Fills the team summary for one package and swaps its doctors into pdAdapter and beanXList.
     * The count falls back to 0 when MyUtil.isEmpty reports the doctor list empty. priceRange must
     * split into exactly two parts: "100,300" becomes "￥100-￥300", and any other part count leaves
     * the price text unchanged.
     */
    private void initServicePkg(MonthUserInfo.ServiceDtosBean serviceDtosBean) {
        int docterCount = 0;
        if (!MyUtil.isEmpty(serviceDtosBean.doctorDtos)) {
            docterCount = serviceDtosBean.doctorDtos.size();
        }
        tvTdcyNum.setText(String.format("团队成员（%s）", docterCount + ""));
        tvFwcs.setText(String.format("%s次", serviceDtosBean.totalServiceCount));
        String strs[] = serviceDtosBean.priceRange.split(",");
        if (strs.length == 2) {
            tvMoney.setText("￥" + strs[0] + "-" + "￥" + strs[1]);
        }

        this.serviceDtosBean = serviceDtosBean;
        //显示包团队
        pdAdapter.setNewData(serviceDtosBean.doctorDtos);
        pdAdapter.notifyDataSetChanged();
        beanXList.clear();
        if (serviceDtosBean.doctorDtos != null) {
            beanXList.addAll(serviceDtosBean.doctorDtos);
        }

    }

    /**
     * pdAdapter starts with an empty list and must exist before initServicePkg runs. The list's
     * manager disables vertical scrolling, and the special description is rendered from an HTML
     * string resource.
     */
    private void initView() {
        pdAdapter = new PackageDetailListAdapter(getApplicationContext(), new ArrayList<MonthUserInfo.ServiceDtosBean.DoctorDtosBeanX>());
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvList.setAdapter(pdAdapter);

        tv_specal_des.setText(Html.fromHtml(getString(R.string.text_special_des)));
    }

    /**
     * On success the dialog closes, and a non-null result is stored in the field and rendered by
     * loadEvent. On error the message is toasted, and the screen finishes only when the message
     * equals the package-configuration error text.
     */
    @SuppressLint("CheckResult")
    private void loadData() {
        ProgressDialogUtil.showProgressDialog(this);
        DoctorApiHelper.INSTANCE.getDoctorsAndServp(diseaseId, hospitalId, studioId).subscribe((bean) -> {
            ProgressDialogUtil.closeProgressDialog();
            if (bean != null) {
                this.bean = bean;
                loadEvent();
            }
        }, e -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(e.getMessage());
            if ("服务包配置异常".equals(e.getMessage())){
                finish();
            }
        });
    }

    /**
     * Fills the header texts, then the doctor card, but only when doctorDto is present. The expert
     * badge shows when isExpert is 1, and tvSj shows when the hospital level is 1. Media and tabs
     * are built last.
     */
    private void loadEvent() {
        tvTitle.setText(bean.name);
        fc_name.setText(bean.name);
        tvZc.setText(bean.positionName);
        tvBz.setText(bean.diseaseName);
        tvHospital.setText(bean.hospitalName);
        tvJs.setText(bean.introduce);

        if(bean.doctorDto!=null) {
            tvName.setText(bean.doctorDto.getNickName());
            GlideUtils.setImage(ivHead, R.mipmap.icon_mine_head_default, bean.doctorDto.getHeadImageUrl());
            ivSj.setVisibility(bean.doctorDto.getIsExpert() == 1 ? View.VISIBLE : View.GONE);
            if (bean.doctorDto.getHospitalDto() != null && bean.doctorDto.getHospitalDto().level == 1) {
                tvSj.setVisibility(View.VISIBLE);
            } else {
                tvSj.setVisibility(View.GONE);
            }
        }

        VidepImgEvent();
        initTabLyout();
    }

    /**
     * Builds the extra JSON by string concatenation, with studioId and the doctor id inserted
     * unquoted: studioId "12" and id 5 give {"studioId":12,"doctorId":5}. A successful entity
     * opens a tips dialog. A failed entity or a thrown error toasts "发送失败：" followed by the
     * message.
     */
    @SuppressLint("CheckResult")
    private void sendToUser(ArrayList<String> rys) {
        if (bean == null) return;
        ProgressDialogUtil.showProgressDialog(this, "消息发送中...");
        String extraStr = "{\"studioId\":" + studioId + ",\"doctorId\":" + DoctorInfoConfig.instance().getId() + "}";
        String contentStr = "您好！【" + bean.doctorDto.getNickName() + "】医生刚向您发送了【" + bean.name + "】服务包";
        DoctorApiHelper.INSTANCE.sendSystemMessage(rys, "type_is_msg_package", contentStr, extraStr).subscribe(entity -> {
            ProgressDialogUtil.closeProgressDialog();
            if (entity.isSuccess()) {
                String s = "您的【" + bean.name + "】服务包已推荐给患者，请在 【系统消息】中查看哦~";
                new SampleTipsDialog(this, s).show();
            } else {
                String message = "发送失败：" + entity.getMessage();
                ToastUtil.showMessage(message);
            }
        }, (Throwable throwable) ->

                {
                    ProgressDialogUtil.closeProgressDialog();
                    String message = "发送失败：" + throwable.getMessage();
                    ToastUtil.showMessage(message);
                }

        );
    }

    /**
     * The empty lambda means the dialog's status callback does nothing here.
     */
    private void showVideo(String url) {
        new VideoDialog(PackageDetailAty.this, url, "", 0, true, (code, status) -> {
        }).show();
    }

    @Override
    protected int ContentViewId() {
        return R.layout.aty_package_detail;
    }

    /**
     * Order matters: the ids, then the adapter, then the request that uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.rong_onitem));
        initData();
        initView();
        loadData();

    }

    /**
     * Reached through the debounced listeners set in PackageDetailAty_ViewBinding. iv_js_zk
     * switches the intro between 100 and 2 max lines along with its arrow icon. tv_package_sm
     * opens WebActivity with the first service item's servpUrl from the package shown.
     */
    @OnClick({R.id.btn_send, R.id.left_icon, R.id.iv_js_zk, R.id.tv_package_sm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Captured by the picker callback and filled later, when the picker returns.
                ArrayList<String> strings = new ArrayList<>();
                if (MyUtil.isEmpty(ryId)) {
                    // The picker's result arrives as args[0], a list of PatientBean. An absent or
                    // empty result returns without sending; otherwise every patient's ryId is sent
                    // in one request.
                    Navigate.push(this, SelectPatientListFragment.class, (args) -> {
                        if (args == null || args.length <= 0) return;
                        List<PatientBean> list = (List<PatientBean>) args[0];
                        if (MyUtil.isEmpty(list)) return;
                        for (PatientBean bean : list) {
                            strings.add(bean.getRyId());
                        }
                        sendToUser(strings);
                    });
                } else {
                    strings.add(ryId);
                    sendToUser(strings);
                }

                break;
            case R.id.iv_js_zk:
                isJsZk = !isJsZk;
                if (isJsZk) {
                    ivJsZk.setImageResource(R.mipmap.ic_pkg_top_green);
                    tvJs.setMaxLines(100);
                } else {
                    ivJsZk.setImageResource(R.mipmap.ic_pkg_dowm_green);
                    tvJs.setMaxLines(2);

                }
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_package_sm:
                if (serviceDtosBean == null) break;
                Intent intent  = new Intent(getApplicationContext(), WebActivity.class);
                intent.putExtra("url",serviceDtosBean.serviceItemList.get(0).servpUrl);
                intent.putExtra("title","服务包使用说明");
                startActivity(intent);
                break;
        }
    }
}
