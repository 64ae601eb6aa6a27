/*
 * Shows one doctor's profile page: the doctor id comes from the launching Intent, and a single
 * POST fetches the details. The response fills the header texts, an intro area of media, and a
 * horizontal list of bookable services. Picking a service label, first the initial one and then
 * any the adapter reports, shows one of four bottom panels and sets the buy button's text. Two
 * long text blocks collapse to two lines after their first layout and are expanded or collapsed
 * again by their arrow icons.
 */
package com.ixrarel.doctor.business.diss.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.userconfig.CouponEntity;
import com.norravex.common.UserInfoEvent;
import com.norravex.glide.GlideApp;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.norravex.widget.dialog.VideoDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.diss.adapter.DoctorDetailServiceAdapter;
import com.ixrarel.doctor.business.diss.bean.AskDoctorInfo;
import com.ixrarel.doctor.fui.fadater.DetailVideoPicAdapter;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.FileUtil;
import com.ixrarel.doctor.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DoctorDetailAty extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.ll_ysfw)
    LinearLayout llYsfw;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_yyzx)
    LinearLayout llYyzx;
    @BindView(R.id.ll_spzx)
    LinearLayout llSpzx;
    @BindView(R.id.ll_srfwb)
    LinearLayout llSrfwb;
    @BindView(R.id.ll_jtfwb)
    LinearLayout llJtfwb;
    @BindView(R.id.tv_scly)
    TextView tvScly;
    @BindView(R.id.iv_scly)
    ImageView ivScly;
    @BindView(R.id.tv_grjj)
    TextView tvGrjj;
    @BindView(R.id.iv_grjj)
    ImageView ivGrjj;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.iv_sj)
    ImageView ivSj;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.ll_zwjj)
    LinearLayout llZwjj;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.ll_openservice)
    LinearLayout llOpenservice;
    @BindView(R.id.tv_zwjj_title)
    TextView tvZwjjTitle;
    @BindView(R.id.tv_zwjj)
    TextView tvZwjj;

    /**
     * Created only when the intro holds more than one media URL; otherwise it stays unset.
     */
    DetailVideoPicAdapter vpAdapter;
    /**
     * Bottom panels in a fixed order; setTs indexes into this list, so index 0 to 3 must match the
     * order filled in initView.
     */
    List<LinearLayout> list_llts = new ArrayList<>();


    /**
     * Created empty in initView and refilled with the filtered services after each successful
     * load.
     */
    DoctorDetailServiceAdapter adapter;

    /**
     * Expanded state of the two collapsible texts; false means the two-line collapsed view.
     */
    private boolean sclyZk = false;
    private boolean grjjZk = false;
    private boolean isOpenService = false;
    boolean isSc = false;
    long doctorId;
    /**
     * Set only from a successful response; the methods that build the views read it and must not
     * run before then.
     */
    AskDoctorInfo bean;
    private CouponEntity couponEntity;
    private String askDoctor;
    private Bitmap mHeaderBitmap;
    private Bitmap bitmap;
    /**
     * One-time guards so each layout listener collapses its text only on the first layout that
     * shows more than two lines.
     */
    private boolean isFirstText = true;
    private boolean isFirstText2 = true;

    /**
     * Chooses the intro layout from the comma-separated introduceUrl: a single URL goes in the
     * large image slot, two or more go in a three-column grid, and null or empty hides the whole
     * section.
     */
    private void VidepImgEvent() {
        if (bean.introduceUrl != null && !bean.introduceUrl.equals("")) {
            llZwjj.setVisibility(View.VISIBLE);
            // For example "a.jpg,b.mp4" gives two entries and takes the grid path; "a.mp4" gives
            // one entry and takes the single-slot path.
            List<String> imgurl_list = Arrays.asList(bean.introduceUrl.split(","));
            if (imgurl_list.size() == 1) {
                rlImg.setVisibility(View.VISIBLE);
                rvImg.setVisibility(View.GONE);
                // Both branches load the URL into the same ImageView; only a video shows the play
                // icon and gets the tap that opens the player.
                if (FileUtil.IsVideo(imgurl_list.get(0))) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPlay.setOnClickListener(view -> {
                        showVideo(imgurl_list.get(0));
                    });
                    GlideApp.with(this).load(imgurl_list.get(0)).into(ivImg);
                } else {
                    GlideApp.with(this).load(imgurl_list.get(0)).into(ivImg);
                    ivPlay.setVisibility(View.GONE);
                }
            } else {
                rlImg.setVisibility(View.GONE);
                rvImg.setVisibility(View.VISIBLE);
                vpAdapter = new DetailVideoPicAdapter(this, imgurl_list);
                // Vertical scrolling is turned off, so the grid does not scroll on its own and
                // only the outer page moves.
                rvImg.setLayoutManager(new GridLayoutManager(this, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                vpAdapter.setOnVideoPicItem(onVideoPicItem);
                rvImg.setAdapter(vpAdapter);
            }
        } else {
            llZwjj.setVisibility(View.GONE);
            rlImg.setVisibility(View.GONE);
            rvImg.setVisibility(View.GONE);
        }
    }

    /**
     * Grid taps: a picture opens the photo viewer with just that one URL at position 0, and a
     * video opens the same player as the single slot.
     */
    private DetailVideoPicAdapter.OnVideoPicItem onVideoPicItem = new DetailVideoPicAdapter.OnVideoPicItem() {
        @Override
        public void OnPic(String url) {
            List<String> list = new ArrayList<>();
            list.add(url);
            new PhotoShowDialog(DoctorDetailAty.this, list, 0).show();
        }

        @Override
        public void OnVideo(String url) {
            showVideo(url);
        }
    };

    private void initView() {
        couponEntity = (CouponEntity) getIntent().getParcelableExtra("couponEntity");

        // Order here sets the panel index used by selNmaeEvent: 0 and 1 are the two consultation
        // panels, 2 and 3 the two package panels.
        list_llts.add(llYyzx);
        list_llts.add(llSpzx);
        list_llts.add(llSrfwb);
        list_llts.add(llJtfwb);

        //初始化服务RecyclerView
        adapter = new DoctorDetailServiceAdapter(this, new ArrayList<>());
        adapter.setOnItemClick(onItemClick);
        rvService.setAdapter(adapter);
        rvService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Marks the page as having an open service if any config has isOpen == 1. A doctor title of
     * type 6 overrides that, hides the open-service block and retitles the intro. With no open
     * service the buy button is hidden.
     */
    private void isOpenServiceEvent() {
        if (bean.serviceConfig != null && bean.serviceConfig.size() > 0) {
            for (int i = 0; i < bean.serviceConfig.size(); i++) {
                if (bean.serviceConfig.get(i).getIsOpen() == 1) {
                    isOpenService = true;
                    break;
                }
            }
        }
        if (bean.doctorTitleDto != null) {
            if (bean.doctorTitleDto.type == 6) {
                isOpenService = false;
                llOpenservice.setVisibility(View.GONE);
                tvZwjjTitle.setText("管家自我简介");
            }
        }

        if (isOpenService == false) {
            btnBuy.setAlpha(0.5f);
            btnBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog and posts the detail request; both callbacks run later and close the
     * dialog only when the bound views are still present.
     */
    private void loadData() {
        ProgressDialogUtil.showProgressDialog(this);
        HttpConnection.getInstance().Post(this, NetAdapter.DATA.getDoctorDetail(doctorId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String msg, String code) {
                // A null bound view means the views are no longer available, so the callback stops
                // before touching any of them.
                if(btnBuy == null){
                    return;
                }
                ProgressDialogUtil.closeProgressDialog();
                btnBuy.setVisibility(View.GONE);
                ToastUtil.showMessage(msg);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String response) {
                if(llYsfw == null){
                    return;
                }
                ProgressDialogUtil.closeProgressDialog();
        Log.w("tagtestddd", new Gson().toJson(bean));
                // The callback parameter is also named bean and hides the field, so the parsed
                // model is written through the outer instance.
                DoctorDetailAty.this.bean = bean.getModel(AskDoctorInfo.class);
                List<AskDoctorInfo.ServiceConfig> infoList = new ArrayList<>();
                List<AskDoctorInfo.ServiceConfig> list = DoctorDetailAty.this.bean.serviceConfig;
                if (list != null) {
                    for (AskDoctorInfo.ServiceConfig config : list) {
                        // Only configs with a positive service type reach the list; if none
                        // remain, the whole service section is hidden.
                        if (config.getServiceType() > 0) {
                            infoList.add(config);
                        }
                    }
                }
                llYsfw.setVisibility(infoList.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.setNewData(infoList);
                adapter.notifyDataSetChanged();
                // Preselects the first listed service so a bottom panel and the button text are
                // set before any tap.
                if (infoList.size() > 0) {
                    selNmaeEvent(getSelname(infoList.get(0)));
                }
                // These three depend on the field bean just set above; isOpenServiceEvent runs
                // last, so its changes to the button's visibility come after the other updates.
                loadEvent();
                VidepImgEvent();
                isOpenServiceEvent();
            }
        });

    }

    /**
     * Fills the header fields from bean and registers the listeners that collapse long texts.
     */
    private void loadEvent() {

        GlideApp.with(this).load(bean.headImageUrl).into(ivHead);
        tvName.setText(bean.nickName);
        tvZc.setText(bean.positionName + "  " + bean.departmentName);
        tvHospital.setText(bean.hospitalName);
        tvScly.setText(bean.goodAt);
        tvGrjj.setText(bean.introduce);

        // The line count is only known after layout, so the check runs in a global layout
        // listener. The listener stays registered, but the flag limits the collapse and the arrow
        // icon to one time.
        tvScly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvScly.getLineCount() > 2 && isFirstText) {
                    isFirstText = false;
                    ivScly.setVisibility(View.VISIBLE);
                    tvScly.setMaxLines(2);
                    tvScly.setEllipsize(TextUtils.TruncateAt.END);


                }
            }
        });
        tvGrjj.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvGrjj.getLineCount() > 2 && isFirstText2) {
                    isFirstText2 = false;
                    ivGrjj.setVisibility(View.VISIBLE);
                    tvGrjj.setMaxLines(2);
                    tvGrjj.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });


        // When hospitalDto is null the current visibility of tvSj is left as it is.
        if (bean.hospitalDto != null) {
            if (bean.hospitalDto.level == 1) {
                tvSj.setVisibility(View.VISIBLE);

            } else {
                tvSj.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Maps a service type to the label that selNmaeEvent matches: 3 and 9 give the two
     * consultation labels and 13 a package label. Any other type gives an empty string, which
     * selects no panel.
     */
    public String getSelname(AskDoctorInfo.ServiceConfig config) {
        String str = "";
        switch (config.getServiceType()) {
            case 3:
                str = "视频咨询";
                break;
            case 9:
                str = "语音咨询";
                break;
            case 13:
                str = "私人服务包";
                // Type 13 with disease name "家庭医生签约" gives the family package label instead of the
                // private one; a null name keeps the private label.
                if (config.getDiseaseName() != null && config.getDiseaseName().equals("家庭医生签约")) {
                    str = "家庭服务包";
                }
                break;
            default:
                break;
        }
        return str;

    }

    /**
     * Matches the exact label text; an unknown or empty label leaves the panels and button text
     * unchanged.
     */
    private void selNmaeEvent(String selName) {
        if (selName.equals("语音咨询")) {

            setTs(0);
            btnBuy.setText("立即购买");
        } else if (selName.equals("视频咨询")) {
            setTs(1);
            btnBuy.setText("立即购买");
        } else if (selName.equals("私人服务包")) {
            setTs(2);
            btnBuy.setText("查看详情");
        } else if (selName.equals("家庭服务包")) {
            setTs(3);
            btnBuy.setText("查看详情");
        }
    }

    //设置底部显示
    private void setTs(int index) {
        // For example, setTs(2) makes list index 2 visible and sets 0, 1 and 3 to GONE, so exactly
        // one panel shows.
        for (int i = 0; i < list_llts.size(); i++) {
            if (index == i) {
                list_llts.get(i).setVisibility(View.VISIBLE);
            } else {
                list_llts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The adapter passes the tapped service's name, which goes through the same label matching as
     * the preselection.
     */
    DoctorDetailServiceAdapter.OnItemClick onItemClick = new DoctorDetailServiceAdapter.OnItemClick() {
        @Override
        public void OnItem(String name, int index) {
            selNmaeEvent(name);
        }
    };

    /**
     * The dialog's item callback is given an empty body, so only playback happens.
     */
    private void showVideo(String url) {
        new VideoDialog(this, url, "", 0, true, (name, index) -> {
        }).show();
    }

    /**
     * doctorId is passed as an Integer object rather than a long, which is why onCreate falls back
     * to reading an int.
     */
    public static void start(Context context, Integer doctorId) {
        Intent starter = new Intent(context, DoctorDetailAty.class);
        starter.putExtra("doctorId", doctorId);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which adds bound views to the panel list, and
        // initView must run before loadData so the adapter exists when the response arrives.
        StatusBarUtils.fullScreen(this);
        ButterKnife.bind(this);
        initView();
        // A long extra is read first; if it is missing or not a long this gives 0, and the int
        // read then picks up the value start() stored. If both are absent the request goes out
        // with id 0.
        doctorId = getIntent().getLongExtra("doctorId", 0);
        if (doctorId == 0) {
            doctorId = getIntent().getIntExtra("doctorId", 0);
        }
        loadData();
    }

    @Override
    protected int ContentViewId() {
        return R.layout.aty_doctor_detail;
    }


    /**
     * Each arrow icon toggles its text between two lines and 100 lines and swaps its icon to
     * match. The other ids listed here have no case, so clicks on them do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_grjj, R.id.iv_scly, R.id.iv_sc, R.id.btn_buy, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_scly:
                sclyZk = !sclyZk;
                if (sclyZk) {
                    ivScly.setImageResource(R.mipmap.ic_pkg_top_green);
                    tvScly.setMaxLines(100);

                } else {
                    ivScly.setImageResource(R.mipmap.ic_pkg_dowm_green);
                    tvScly.setMaxLines(2);

                }
                break;
            case R.id.iv_grjj:
                grjjZk = !grjjZk;
                if (grjjZk) {
                    ivGrjj.setImageResource(R.mipmap.ic_pkg_top_green);
                    tvGrjj.setMaxLines(100);

                } else {
                    ivGrjj.setImageResource(R.mipmap.ic_pkg_dowm_green);
                    tvGrjj.setMaxLines(2);

                }
                break;
        }
    }

    /**
     * Posts a home refresh event on destroy, but only when isSc is true.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isSc) {
            EventBusUtils.post(UserInfoEvent.REFRESH_HOME);
        }
    }
}
