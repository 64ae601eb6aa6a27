/*
 * Shows one studio's service-package detail screen. onCreate reads the studio, doctor, disease and
 * hospital ids from the launching intent, sets up the doctor list, then posts one request whose
 * MonthUserInfo answer is kept in bean. loadEvent fills the header, introduction, media and tabs
 * from bean, and initServicePkg redraws the count, price and doctor list for the current package,
 * recording it in serviceDtosBean and beanXList. Header and footer clicks share, recommend, expand
 * the introduction or open the package instructions, and most return early while bean or
 * serviceDtosBean is still null.
 */
package com.ixrarel.doctor.business.patientManage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qzc.customdialog.CustomDialog;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.WebActivity;
import com.norravex.business.health.device.dialog.TestReportShareDialog;
import com.norravex.common.UserInfoEvent;
import com.norravex.glide.GlideApp;
import com.norravex.glide.GlideUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.norravex.widget.CircleImageView;
import com.norravex.widget.dialog.VideoDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.business.patientManage.view.SelectServiceBottomDialogUtil;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.MonthUserInfo;
import com.ixrarel.doctor.fui.fadater.DetailVideoPicAdapter;
import com.ixrarel.doctor.fui.fadater.PackageDetailListAdapter;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.utils.FileUtil;
import com.ixrarel.doctor.utils.TablayoutUtils;
import com.ixrarel.doctor.widget.CommonButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageDetailAty2 extends BaseActivity {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_sc)
    ImageView imageSc;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sj)
    ImageView ivSj;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab_doctor_lb)
    TabLayout tabDoctorLb;
    @BindView(R.id.iv_js_zk)
    ImageView ivJsZk;
    @BindView(R.id.ll_fc)
    LinearLayout llFc;
    @BindView(R.id.tv_tdcy_num)
    TextView tvTdcyNum;
    @BindView(R.id.tv_fwcs)
    TextView tvFwcs;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_package_sm)
    TextView tvPackageSm;
    @BindView(R.id.rl_ysxq)
    RelativeLayout rlYsxq;
    @BindView(R.id.btn_tuijian)
    CommonButton commonButton;
    @BindView(R.id.tv_specal_des)
    TextView tv_specal_des;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    int type = 0;
    private long studioId;
    private String doctorId;
    private int diseaseId;
    private long hospitalId;
    DetailVideoPicAdapter vpAdapter;
    PackageDetailListAdapter pdAdapter;
    private long couponId;
    private CustomDialog dialog;
    /**
     * Whether the introduction is expanded; false means tvJs shows two lines.
     */
    private boolean isJsZk=false;
    /**
     * Tab labels are taken by package position, so the i-th entry of serviceDtos gets
     * constent_tab_title[i]; this array has six entries.
     */
    String[] constent_tab_title = new String[]{"A包", "B包", "C包","D包","E包","F包"};
    /**
     * Response model from loadData; it stays null until the request succeeds, so click handlers
     * check it first.
     */
    MonthUserInfo bean;
    /**
     * Copy of the doctors of the package currently shown, refilled by initTabLyout and
     * initServicePkg.
     */
    private ArrayList<MonthUserInfo.ServiceDtosBean.DoctorDtosBeanX> beanXList=new ArrayList<>();
    private MonthUserInfo.ServiceDtosBean serviceDtosBean;
    /**
     * Position of the last tab the user selected; it stays 0 until a tab is tapped.
     */
    private int serviceItemId=0;
    boolean isSc=false;
    SelectServiceBottomDialogUtil selectServiceBottomDialogUtil;
    @Override
    protected int ContentViewId() {
        return R.layout.aty_package_detail2;
    }

    /**
     * Order matters here: initData must fill the ids before loadData sends them, and initView must
     * create pdAdapter before a response reaches initServicePkg.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.rong_onitem));
        initData();
        initView();
        loadData();
        Log.e("热门专家界面","热门专家界面");

    }
    /**
     * Posts REFRESH_HOME through the event bus only when isSc is true, after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isSc){
            EventBusUtils.post(UserInfoEvent.REFRESH_HOME);
        }
    }
    private void initData() {
        // Read in the types the studio lists put (StudioBean's). A missing extra becomes 0 (the
        // doctor id null) and is still sent in the request.
        hospitalId=getIntent().getLongExtra("HospitalId",0);
        diseaseId=getIntent().getIntExtra("DiseaseId",0);
        doctorId=getIntent().getStringExtra("DoctorId");
        studioId=getIntent().getLongExtra("StudioId",0);

        couponId = getIntent().getLongExtra("couponId", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    private void initView() {
        pdAdapter=new PackageDetailListAdapter(getActivity(),new ArrayList());
        // Vertical scrolling is switched off for the doctor list, so the RecyclerView does not
        // scroll its own rows.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Item taps on the doctor list do nothing.
        pdAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        rvList.setAdapter(pdAdapter);
        selectServiceBottomDialogUtil=new SelectServiceBottomDialogUtil(getActivity());
        // text_special_des is parsed as HTML, so markup in that string is rendered rather than
        // shown as plain text.
        tv_specal_des.setText(Html.fromHtml(getString(R.string.text_special_des)));
    }
    @OnClick({R.id.left_icon,R.id.iv_play,R.id.iv_js_zk,R.id.tv_package_sm,R.id.image_sc,R.id.btn_tuijian,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tuijian:
                if (bean==null)return;
                // The recommend flow receives a one-element array holding the studio id from the
                // response, which replaces the empty default in serverids.
                serverids = new Long[]{bean.studioId};
                DataHelepr.goRecommendService(getActivity(),4,serverids);
                break;
            case R.id.iv_play:
                // Forwards the tap to the media frame, which reacts only when VidepImgEvent gave
                // it a listener; that happens only for a single video.
                rlImg.performClick();
                break;
            case R.id.iv_js_zk:
                // Collapsed shows two lines of tvJs with the down arrow, and expanded allows up to
                // 100 lines with the up arrow.
                isJsZk=!isJsZk;
                if (isJsZk){
                    ivJsZk.setImageResource(R.mipmap.ic_pkg_top_green);
                    tvJs.setMaxLines(100);
                }else {
                    ivJsZk.setImageResource(R.mipmap.ic_pkg_dowm_green);
                    tvJs.setMaxLines(2);
                }

                break;
            case R.id.iv_share:
                if (bean==null||bean.doctorDto==null)return;
                // The share link is the H5 base URL plus the shareServe route with the doctor id
                // and the package id, e.g. base/#/shareServe?doctorId=7&id=12.
                String shareurl = RetrofitManager.getH5Url() + "/#/shareServe"+"?doctorId="+bean.doctorDto.getId()+"&id="+bean.id;
                // The dialog callback's i picks the share target: 1 passes true as the last
                // argument to shareGeneric, and any other value passes false.
                TestReportShareDialog.showDialog(getActivity(), i -> {
                    // Sharing runs on a new background thread; an IOException is only printed, and
                    // no message is shown to the user.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // A missing or empty head image URL is sent as an empty string
                                // instead of the doctor's picture.
                                if (bean.doctorDto==null||bean.doctorDto.getHeadImageUrl()==null|| bean.doctorDto.getHeadImageUrl().equals("")) {
                                    WeiXinHelp.shareGeneric(bean.name, bean.introduce, shareurl, "", i == 1 ? true : false);
                                } else {
                                    WeiXinHelp.shareGeneric(bean.name, bean.introduce, shareurl, bean.doctorDto.getHeadImageUrl(), i == 1 ? true : false);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();


                });
                break;

            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_package_sm:
                // Needs serviceDtosBean set and its serviceItemList non-empty, since the
                // instructions URL comes from the first service item.
                if (serviceDtosBean==null)return;
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", serviceDtosBean.serviceItemList.get(0).servpUrl);
                intent.putExtra("title", "服务包使用说明");
                Log.e("servpUrl", "servpUrl  " + serviceDtosBean.serviceItemList.get(0).servpUrl);
                startActivity(intent);
                break;
        }
    }
    /**
     * Builds one tab per service package and then shows the first package; call this only after
     * bean is loaded.
     */
    private void initTabLyout() {
        // The width adjustment is posted so it runs on a later pass of the main loop, after the
        // tabs below have been added.
        tabDoctorLb.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtils.reflex(tabDoctorLb);//实现宽度自适应
            }
        });

        if (bean.serviceDtos!=null&&bean.serviceDtos.size()>0){
            // Starts the doctor copy from the first package; initServicePkg, called at the end,
            // refills it anyway.
            beanXList.clear();
            if (bean.serviceDtos.get(0).doctorDtos!=null)
                beanXList.addAll(bean.serviceDtos.get(0).doctorDtos);
            // With exactly one package, the tab bar is hidden and only that package is shown. With
            // none, nothing in this method changes the package views.
            if (bean.serviceDtos.size()==1){
                tabDoctorLb.setVisibility(View.GONE);
            }else {
                // Each tab gets a custom view built by TablayoutUtils from its label, and
                // serviceDtosBean is pointed at the first package on every pass.
                for (int i = 0; i < bean.serviceDtos.size(); i++) {
                    tabDoctorLb.addTab(tabDoctorLb.newTab());
                    tabDoctorLb.getTabAt(i).setText(constent_tab_title[i]);
                    tabDoctorLb.getTabAt(i).setCustomView(TablayoutUtils.getTabView(i, getActivity(), constent_tab_title[i]));
                    serviceDtosBean=bean.serviceDtos.get(0);
                }


                // The listener is added after the tabs, so TabLayout's automatic selection of the
                // first added tab is not delivered to it. The first package is therefore shown by
                // the explicit call after this block.
                tabDoctorLb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Switching tabs redraws the package data and highlights the tab in bold,
                        // colour color_14af9c, size 23. onTabUnselected reverts it to normal,
                        // color_999999, size 18, and a tab without a TextView custom view keeps
                        // its style.
                        serviceItemId=tab.getPosition();
                        initServicePkg(bean.serviceDtos.get(tab.getPosition()));
                        TextView tv_select = (TextView) tab.getCustomView();
                        if (tv_select != null) {

                            tv_select.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            tv_select.setTextColor(getActivity().getResources().getColor(R.color.color_14af9c));
                            tv_select.setTextSize(23);
                        }

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TextView tv_unselect = (TextView) tab.getCustomView();
                        if (tv_unselect != null) {

                            tv_unselect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            tv_unselect.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
                            tv_unselect.setTextSize(18);
                        }

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

            }

        }
        // Shows the first package whenever the list is non-empty, including the single-package
        // case where the tabs are hidden.
        if (bean.serviceDtos!=null&&!bean.serviceDtos.isEmpty())
            initServicePkg(bean.serviceDtos.get(0));
    }

    /**
     * Redraws team size, service count and price for one package and makes it the current one. For
     * example, priceRange "100,300" splits into two parts and shows ￥100-￥300, while any other
     * number of parts leaves the previous price text. priceRange must be non-null or split throws.
     */
    private void initServicePkg(MonthUserInfo.ServiceDtosBean serviceItemList) {
        // Team size counts the package's doctors, or 0 when the list is null.
        tvTdcyNum.setText("团队成员（"+(serviceItemList.doctorDtos==null?0:serviceItemList.doctorDtos.size())+"）");
        tvFwcs.setText(serviceItemList.totalServiceCount+"次");
        String[] pri=serviceItemList.priceRange.split(",");
        if (pri!=null&&pri.length==2){
            tvMoney.setText("￥"+pri[0]+"-￥"+pri[1]);
        }
        serviceDtosBean=serviceItemList;
        // setNewData replaces the adapter's rows with this package's doctor list.
        pdAdapter.setNewData(serviceItemList.doctorDtos);
        pdAdapter.notifyDataSetChanged();
        beanXList.clear();
        if (serviceItemList.doctorDtos!=null)
            beanXList.addAll(serviceItemList.doctorDtos);
    }

    /**
     * Shows a progress dialog that each callback closes. The request is built from the four ids
     * read in initData.
     */
    private void loadData() {
        ProgressDialogUtil.showProgressDialog(this);
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getDoctorsAndServp(diseaseId,hospitalId,doctorId,studioId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String msg, String state) {
                ProgressDialogUtil.closeProgressDialog();
               ToastUtil.showMessage(msg);
                // Besides the toast, the screen closes only when the failure message equals that
                // exact text. Other failures leave the screen open with bean still null.
                if (msg.equals("服务包配置异常"))
                    finish();
            }

            @Override
            public void OnResponse(BaseHttpBean result, String ss) {
                // The model is stored before loadEvent, which reads bean without a null check.
                bean=result.getModel(MonthUserInfo.class);
                ProgressDialogUtil.closeProgressDialog();
                loadEvent();
            }
        });
    }

    private void loadEvent() {
        tvTitle.setText(bean.name);
        tvZc.setText(bean.positionName);
        tvBz.setText(bean.diseaseName);
        tvHospital.setText(bean.hospitalName);
        tvJs.setText(bean.introduce);
        // attention 0 shows the unselected collect icon, and any other value shows the selected
        // one.
        if (bean.attention==0){
            imageSc.setImageResource(R.mipmap.ic_pkg_sc_nor);
        }else {
            imageSc.setImageResource(R.mipmap.ic_pkg_sc_sel);
        }
        if (bean.doctorDto!=null){
            tvName.setText(bean.doctorDto.getNickName());
            GlideUtils.setImgeView(ivHead, bean.doctorDto.getHeadImageUrl());

            // ivSj appears only when isExpert is 1, and tvSj only when the hospital level is 1.
            // With no hospital data, tvSj keeps its layout visibility.
            if (bean.doctorDto.getIsExpert()==1){
                ivSj.setVisibility(View.VISIBLE);
            }else {
                ivSj.setVisibility(View.GONE);
            }
            if (bean.doctorDto.getHospitalDto()!=null){
                if (bean.doctorDto.getHospitalDto().level==1){
                    tvSj.setVisibility(View.VISIBLE);
                }else {
                    tvSj.setVisibility(View.GONE);
                }

            }
        }
        VidepImgEvent();

        initTabLyout();
    }

    /**
     * Lays out the introduction media from introduceUrl, a comma-separated list. Null or empty
     * hides the frame, grid and llFc. One entry goes into ivImg, with a play icon and a tap that
     * opens the video player when FileUtil.IsVideo says it is a video. Two or more, e.g.
     * "a.jpg,b.mp4", go into a non-scrolling three-column grid whose taps open a photo viewer or
     * the video player.
     */
    private void VidepImgEvent() {
        //头像视频等
        if (bean.introduceUrl==null||bean.introduceUrl.equals("")){
            rlImg.setVisibility(View.GONE);
            rvImg.setVisibility(View.GONE);
            llFc.setVisibility(View.GONE);
        }else {
            rlImg.setVisibility(View.GONE);
            rvImg.setVisibility(View.VISIBLE);
            // Arrays.asList gives a fixed-size list over the split result, and the click listener
            // below captures it.
            List<String> imgurl_list = Arrays.asList(bean.introduceUrl.split(","));
            if (imgurl_list.size()==1){
                rlImg.setVisibility(View.VISIBLE);
                rvImg.setVisibility(View.GONE);
                if (FileUtil.IsVideo(imgurl_list.get(0))){//视频
                    ivPlay.setVisibility(View.VISIBLE);
                    rlImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showVideo(imgurl_list.get(0));
                        }
                    });
                    GlideApp.with(getActivity()).load(imgurl_list.get(0)).into(ivImg);
                }else {//图片
                    GlideApp.with(getActivity()).load(imgurl_list.get(0)).into(ivImg);
                    ivPlay.setVisibility(View.GONE);
                }
            }else {
                vpAdapter=new DetailVideoPicAdapter(getActivity(),imgurl_list);
                rvImg.setLayoutManager(new GridLayoutManager(getActivity(),3){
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
     * Opens the video dialog for one URL with an empty second argument and an item callback that
     * does nothing.
     */
    private void showVideo(String url) {
        VideoDialog dialog = new VideoDialog(getActivity(), url,"", 0, true, (position, isVideo) -> {
        });
        dialog.show();
    }

    /**
     * Shows the agreement dialog for the package at pos. Name and content come from its
     * agreementDto when present. Party A is the signed-in user's nickname and party B is the
     * hospital of the package's first doctor, so pos must be valid and that doctor list non-empty.
     * Tapping the check box sets flag to 1 and shows the checked image.
     */
    public void showXy(int pos,int mode){
        dialog = CustomDialog.with(this)
                .setLayoutId(R.layout.d_select_month)
                .setWidthHeight(-2, -2)
                .setCancelStrategy(true, true)
                .create();
        if (bean.serviceDtos.get(pos).agreementDto!=null){
            if (bean.serviceDtos.get(pos).agreementDto!=null){
                dialog.setText(R.id.selectName,bean.serviceDtos.get(pos).agreementDto.name);
                dialog.setText(R.id.selectContent,bean.serviceDtos.get(pos).agreementDto.content);
            }
        }
        dialog.setText(R.id.selectA,"签约方 "+DoctorInfoConfig.instance().getUserInfo().getNickName()+" (以下简称甲方)");
        dialog.setText(R.id.selectB,"服务提供方 "+bean.serviceDtos.get(pos).doctorDtos.get(0).hospitalName+" (以下简称乙方)");
        dialog.setCustomClicks((view, dialogView, dialogHelper) -> {
            if (view.getId()==R.id.isChecked){
                flag=1;
                ((ImageView) dialogView.findViewById(R.id.isChecked)).setImageResource(R.mipmap.check_selected);
            }
        });
        dialog.show();
    }
    /**
     * Ids passed to the recommend flow; they are replaced on each recommend tap.
     */
    Long[] serverids=new Long[0];
    /**
     * Tap handler given to the media grid: a picture opens a one-photo viewer starting at index 0,
     * and a video opens showVideo.
     */
    private DetailVideoPicAdapter.OnVideoPicItem onVideoPicItem=new DetailVideoPicAdapter.OnVideoPicItem() {
        @Override
        public void OnPic(String url) {
            List<String> imgPhotos=new ArrayList<>();
            imgPhotos.add(url);
            new PhotoShowDialog(getActivity(),imgPhotos,0).show();
        }

        @Override
        public void OnVideo(String url) {
            showVideo(url);
        }
    };
    /**
     * Starts at 0 and becomes 1 once the agreement check box in showXy is tapped; nothing shown
     * resets it.
     */
    int flag=0;
}
