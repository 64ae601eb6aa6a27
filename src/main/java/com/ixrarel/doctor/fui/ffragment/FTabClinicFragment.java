/*
 * Drives the doctor's clinic home tab. It shows a profile header with certification state, a
 * banner, order counters with red dots, whether any paid service is open, and two switchable lists
 * of created and joined teams. Each resume posts a delayed onRefresh that starts several
 * independent loads, and each callback writes only its own views, so results can arrive in any
 * order; the team, order-count, scan-login and open-status callbacks also stop the swipe spinner.
 * Almost every navigation first asks toNext, which checks the stored certification state. Order
 * notifications arrive on the event bus, and QR scans started here come back through
 * onActivityResult, where they are routed by their text.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.baidu.ocr.sdk.utils.LogUtil;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.constant.BannerPositionType;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.HomeBanner;
import com.norravex.glide.GlideUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpConnection;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.ScreenUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.CommUtils;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.LocationHelper;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.OpenStatus;
import com.ixrarel.doctor.bean.ServiceInfo;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DiseaseApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.activity.TopicActivity;
import com.ixrarel.doctor.business.ecg.EcgMonitorActivity;
import com.ixrarel.doctor.business.home.outpatient.OtherFuncFragment;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.InviteQrActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.business.mine.certify.DoctorCheckingActivity;
import com.ixrarel.doctor.business.mine.certify.ExpertAuthOneActivity;
import com.ixrarel.doctor.business.mine.order.FReportRecheckAvtivity;
import com.ixrarel.doctor.business.mine.order.OrderListActivity;
import com.ixrarel.doctor.business.mine.service.ServiceFragment;
import com.ixrarel.doctor.business.mine.studio.ApplyStudioActivity;
import com.ixrarel.doctor.business.mine.studio.StudioCreateActivity;
import com.ixrarel.doctor.business.offlineinstitutions.ChoosePatientActivity;
import com.ixrarel.doctor.business.offlineinstitutions.PharmacistActivity;
import com.ixrarel.doctor.business.report.InterpretationReportActivity;
import com.ixrarel.doctor.common.qr.QrCodeHandler;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.NewOrderUtil;
import com.ixrarel.doctor.fui.activity.DoctorOfficeCreatedDetailActivity;
import com.ixrarel.doctor.fui.activity.DoctorOfficeJoinedDetailActivity;
import com.ixrarel.doctor.fui.activity.FPersonalInfoActivity;
import com.ixrarel.doctor.fui.activity.FQuickCheckActivity;
import com.ixrarel.doctor.fui.activity.MyOfficeActivity;
import com.ixrarel.doctor.fui.event.EvQueryPaintAction;
import com.ixrarel.doctor.fui.fadater.CreatedOfTeamAdapter;
import com.ixrarel.doctor.fui.fadater.JoinedOfTeamAdapter;
import com.ixrarel.doctor.fui.fadater.adBean.MyServerOrdingNumBean;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fadater.inter.OniDTCreatedItemClickListener;
import com.ixrarel.doctor.fui.fadater.inter.OniDTJoinItemClickListener;
import com.ixrarel.doctor.fui.fdialog.FMemberAddNoteDialog;
import com.ixrarel.doctor.fui.fdialog.OfficeShareDialog;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.futils.HomeWatcher;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.TipAdvDialog;
import com.ixrarel.doctor.ui.dialog.TipDialog;
import com.ixrarel.doctor.utils.BannerSetUtils;
import com.ixrarel.doctor.utils.GlideImageLoader;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.widget.CustomStatusDialog;
import com.youth.banner.Banner;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both team-item listener interfaces so the created and joined adapters report taps
 * back here; updateMyiDTInfo passes this fragment to each adapter when it creates it. It is also
 * the swipe layout's refresh listener, set in initView.
 */
public class FTabClinicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OniDTCreatedItemClickListener, OniDTJoinItemClickListener {

    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.cv_no_add_view)
    LinearLayout cv_no_add_view;
    @BindView(R.id.cv_no_create_view)
    CardView cv_no_create_view;
    @BindView(R.id.fl_myadd_part)
    FrameLayout fl_myadd_part;
    @BindView(R.id.fl_mycreate_part)
    FrameLayout fl_mycreate_part;

    @BindView(R.id.rb_my_add)
    RadioButton rb_my_add;
    @BindView(R.id.rb_my_create)
    RadioButton rb_my_create;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * The invite code text and its info icon show only when isAuth is 2; updateRealDoctorInfo
     * hides both for 0, 1 and -1.
     */
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    /**
     * Visible only when the stored doctor's isExpert is 1, as set in updateRealDoctorInfo.
     */
    @BindView(R.id.iv_sanjia_expert)
    ImageView iv_sanjia_expert;

    /**
     * The spinner is turned on in onResume and turned off by the first of several callbacks to
     * return; each of those callbacks checks this field for null before using it.
     */
    @BindView(R.id.lay_swipL)
    SwipeRefreshLayout lay_swipL;
    @BindView(R.id.lay_bounceScroll)
    NestedScrollView lay_bounceScroll;
    @BindView(R.id.tv_trans_clinic_note)
    TextView tv_trans_clinic_note;
    /**
     * Bound to the remote electrocardio note view; initBaseViewStr fills it with the matching
     * description resource.
     */
    @BindView(R.id.tv_remote_electrocardio_note)
    TextView tv_remote_note;
    @BindView(R.id.tv_ydkj_note)
    TextView tv_ydkj_note;
    @BindView(R.id.tv_offline_note)
    TextView tv_offline_note;
    @BindView(R.id.tv_more_order)
    TextView tv_more_order;
    @BindView(R.id.ll_no_service)
    LinearLayout ll_no_service;
    @BindView(R.id.tv_to_add)
    TextView tv_to_add;
    @BindView(R.id.rv_myadd)
    RecyclerView rv_myadd;
    @BindView(R.id.tv_to_create)
    TextView tv_to_create;
    @BindView(R.id.rv_mycreate)
    RecyclerView rv_mycreate;
    @BindView(R.id.ll_had_service)
    LinearLayout ll_had_service;
    @BindView(R.id.tv_one_question_value)
    TextView tv_one_question_value;
    private int tvQueValue = 0;//这是问题没有分类的问题，总数
    //咨询中数量
    @BindView(R.id.tv_single_value)
    TextView tv_single_value;
    //服务包中数量
    @BindView(R.id.tv_service_package_value)
    TextView tv_service_package_value;
    //检测中包中数量
    @BindView(R.id.tv_alay_value)
    TextView tv_alay_value;
    //红点
    @BindView(R.id.v_notice_point_one)
    View v_notice_point_one;
    @BindView(R.id.v_notice_point_service)
    View v_notice_point_service;
    @BindView(R.id.v_notice_point_single)
    View v_notice_point_single;
    @BindView(R.id.v_notice_point_report)
    View v_notice_point_report;
    @BindView(R.id.label_service)
    TextView label_service;
    private HomeWatcher mHomeWatcher;
    @BindView(R.id.tv_msg)
    View tv_msg;

    /**
     * Html.fromHtml parses these string resources, so any markup in them renders as styling rather
     * than as literal tags.
     */
    private void initBaseViewStr() {
        tv_offline_note.setText(Html.fromHtml(getString(R.string.my_clinic_offline_desc)));
        tv_ydkj_note.setText(Html.fromHtml(getString(R.string.my_clinic_ydkj_desc)));
        tv_trans_clinic_note.setText(Html.fromHtml(getString(R.string.my_clinic_trans_clinic_desc)));
        tv_remote_note.setText(Html.fromHtml(getString(R.string.my_clinic_remote_electrocardio_desc)));
    }

    public List<String> mBanner = new ArrayList<>();
    private boolean showPop = true;
    private boolean advPop = true;
    /**
     * Nothing in this code assigns it after this line, so toAddPage passes 0 as its mode flag.
     */
    boolean mIsEdit = true;

    private int isOpenStatus;
    @BindView(R.id.rllAdv)
    RelativeLayout rllAdv;
    @BindView(R.id.imgAdvCancel)
    ImageView imgAdvCancel;
    @BindView(R.id.imgAdvLook)
    ImageView imgAdvLook;

    /**
     * Attaches an empty arguments bundle; nothing is put into it.
     */
    public static FTabClinicFragment newInstance() {
        Bundle args = new Bundle();
        FTabClinicFragment fragment = new FTabClinicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Registers for DoctorInfoEvent so that onMessageEvent receives order notifications, then
        // fills the static texts and starts the location permission request.
        EventBusUtils.register(this);
        initBaseViewStr();
        initLocation();
    }

    @Override
    protected void initView(View view) {
        lay_swipL.setColorSchemeResources(R.color.theme, R.color.header_action_font);
        lay_swipL.setOnRefreshListener(this);
        // Starts on the created tab; updateRealDoctorInfo switches to the joined tab later when
        // the doctor has no created team and isExpert is neither 1 nor 2.
        rb_my_create.setChecked(true);
        ViewGroup.LayoutParams layoutParam = homeBanner.getLayoutParams();
        // The banner is 340/800 of the screen width. Multiplying before dividing matters, because
        // integer 340 / 800 alone would be 0. With a width of 1080 this gives 1080 * 340 = 367200,
        // and 367200 / 800 = 459 px.
        layoutParam.height = ScreenUtils.getScreenWidth(homeBanner.getContext()) * 340 / 800;
        homeBanner.setLayoutParams(layoutParam);
        // The outline is a rounded rectangle with a radius of 10 px that matches the view's
        // current size. It affects drawing only because setClipToOutline below turns on clipping;
        // without that call the outline shapes only the shadow.
        homeBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10f);
            }
        });
        homeBanner.setClipToOutline(true);
        // Both action buttons get a rounded pressed-state background built from the theme and
        // withdraw_green colours with a corner value of 40.
        tv_to_create.setBackgroundDrawable(DrawableUtils
                .makeCornerPressedSelector(getResources().getColor(R.color.theme), getResources().getColor(R.color.withdraw_green), 40));
        tv_to_add.setBackgroundDrawable(DrawableUtils
                .makeCornerPressedSelector(getResources().getColor(R.color.theme), getResources().getColor(R.color.withdraw_green), 40));
        // advPop makes only the first tap hide the row. onResume sets it back to true and shows
        // rllAdv again, so the ad row returns each time the tab resumes.
        imgAdvCancel.setOnClickListener(v -> {
            if (advPop) {
                advPop = false;
                rllAdv.setVisibility(View.GONE);
            }
        });
        imgAdvLook.setOnClickListener(v -> {
            TipAdvDialog tipAdvDialog = new TipAdvDialog(_mActivity);
            tipAdvDialog.show();
        });
    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_doctor_clinic_f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 500 is the request code the iv_clinic_scan branch of onViewClick uses for the scanner;
        // this method ignores every other code.
        if (requestCode == 500) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (intent == null) {
                return;
            }

            String data = intent.getStringExtra("data");
            Log.e("扫描结果", data);
            // The markers are matched as substrings anywhere in the scanned text. Heart-rate and
            // remote four-high codes go to the server through getQRCode before either the empty
            // check or the org-login check is reached.
            if (data.contains("HeartRateQRCode") || data.contains("REMOTE_FOUR_HIGH_QR_CODE")) {
                getQRCode(data);
            } else {
                if (TextUtil.isEmpty(data)) {
                    return;
                }
                // Any other text that contains serialNum is treated as an organisation login;
                // everything else goes to the shared QR handler with mode 1.
                if (data.contains(KEY_ORG_LOGIN)) {
                    HandleOrgLogin(data);
                } else {
                    QrCodeHandler.handlerQrCode(getActivity(), data, 1);
                }
            }


        }
    }

    @SuppressLint("CheckResult")
    private void initLocation() {
        // Asks for coarse location at runtime and starts the location helper only when it is
        // granted. The error consumer is empty, so a failed request ends without any message.
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        LocationHelper.init(getActivity(), (AMapLocation aMapLocation) -> {
                            // Only a fix with error code 0 is saved to DoctorInfoConfig as
                            // latitude and longitude; any other result is just logged.
                            if (aMapLocation.getErrorCode() == 0) {
                                LogUtils.e("aMapLocation.getLatitude()************" + aMapLocation.getLongitude());
                                DoctorInfoConfig.instance().saveLat(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            } else {
                                Log.d("CityActivity", "accept() called with: aBoolean = [" + aMapLocation + "]");
                            }
                        });
                    }
                }, throwable -> {

                });
    }

    /**
     * Adapter callback for tapping a created team. The tv_to_create button also calls it with the
     * first created team, so both paths run toNext and open the same detail screen.
     */
    @Override
    public void onItemViewCreatedDetailClick(MyiDT.MyCreatedTeamBean mineItemBean) {
        if (!toNext()) {
            return;
        }
        toOfficeCreatedDetail(mineItemBean);
    }

    @Override
    public void onItemViewAddMemberClick(MyiDT.MyCreatedTeamBean mineItemBean) {
        if (!toNext()) {
            return;
        }
        // When the team has note content, the note dialog appears first and the invite page opens
        // only from its add button; with empty content the invite page opens at once.
        if (!TextUtil.isEmpty(mineItemBean.getContent())) {
            FMemberAddNoteDialog.show(getActivity(), mineItemBean.getContent(),
                    new FMemberAddNoteDialog.OnAddBtnClickListener() {
                        @Override
                        public void onAddClick() {
                            toAddPage(mineItemBean);
                        }
                    });
        } else {
            toAddPage(mineItemBean);
        }
    }

    /**
     * Passes the stored doctor, the team bean, apply=true and isUser=false. Because
     * startActivityForResult is called on the host activity rather than on this fragment, the
     * framework delivers the result for request 20 to the activity's onActivityResult, not to this
     * fragment's.
     */
    private void toOfficeCreatedDetail(MyiDT.MyCreatedTeamBean mineItemBean) {
        Intent intent = new Intent(getActivity(), DoctorOfficeCreatedDetailActivity.class);
        intent.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
        intent.putExtra("data", mineItemBean);
        intent.putExtra("apply", true);
        intent.putExtra("isUser", false);
        getActivity().startActivityForResult(intent, 20);
    }

    /**
     * Unlike the other team actions, this one does not call toNext. The share payload takes the
     * studio id, the team name and the head image of the team's doctor, so getDoctorDto must be
     * non-null here.
     */
    @Override
    public void onItemViewShareClick(MyiDT.MyCreatedTeamBean myCreatedTeamData) {
        OfficeShareDialog shareDialog = new OfficeShareDialog();
        shareDialog.setShareBean(new OfficeShareDialog.ShareBean(myCreatedTeamData.getStudioId(), myCreatedTeamData.getName(),
                myCreatedTeamData.getDoctorDto().getHeadImageUrl()));
        shareDialog.show(getFragmentManager(), "qrcode_invite");
    }

    @Override
    public void onItemViewToCompleteClick(MyiDT.MyCreatedTeamBean mineData) {
        if (!toNext()) {
            return;
        }
        toOfficeCreatedDetail(mineData);
    }

    /**
     * Opened with a plain startActivity, so no result comes back from the joined-team detail
     * screen.
     */
    @Override
    public void onItemViewJoindDetailClick(MyiDT.MyJoinedTeamBean mineItemBean) {
        if (!toNext()) {
            return;
        }
        Intent intent = new Intent(getActivity(), DoctorOfficeJoinedDetailActivity.class);
        intent.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
        intent.putExtra("data", mineItemBean);
        intent.putExtra("apply", true);
        intent.putExtra("isUser", false);
        getActivity().startActivity(intent);
    }

    /**
     * Opens the apply page no matter which joined team was tapped; the bean is not read.
     */
    @Override
    public void onItemViewJoinClick(MyiDT.MyJoinedTeamBean mineItemBean) {
        if (!toNext()) {
            return;
        }
        startActivity(new Intent(getActivity(), ApplyStudioActivity.class));
    }

    /**
     * Collects the ids of the team's current doctors as strings and pushes
     * FInviteDoctorListFragment with the team id, the mode flag and that list. For example,
     * doctors with ids 7 and 12 give the list ["7", "12"]. A null doctor list gives an empty list.
     */
    private void toAddPage(MyiDT.MyCreatedTeamBean mineItemBean) {
        List<String> createDoctorList = new ArrayList<>();
        if (mineItemBean.getDoctorDtos() != null) {
            for (MyiDT.MyCreatedTeamBean.FDoctorDtos mydata : mineItemBean.getDoctorDtos()) {
                createDoctorList.add(mydata.getId() + "");
            }
        }
        Navigate.push(getActivity(), FInviteDoctorListFragment.class, new NavigationResult() {
            @Override
            public void onResult(Object... result) {
                if (result != null) {
                    for (Object object : result) {

                    }
                }
            }
        }, mineItemBean == null ? -1 : mineItemBean.getId(), !mIsEdit ? 1 : 0, createDoctorList);
    }

    /**
     * One ButterKnife handler serves all the listed ids. Most branches call toNext first and stop
     * when it returns false. The four order rows do the same check inside goToOrderPage, while
     * ll_one_money, iv_code and rl_info open without any check.
     */
    @OnClick({R.id.tv_more_order, R.id.to_open_service, R.id.tv_show_all_team, R.id.cview_quick_check, R.id.tv_to_create, R.id.tv_to_add,
            R.id.cview_remote_electrocardio, R.id.cview_trans, R.id.iv_clinic_qrcode,
            R.id.iv_clinic_scan, R.id.rl_info, R.id.cview_offline_comper,
            R.id.ll_single_question, R.id.ll_service_pakege, R.id.ll_aly_report, R.id.ll_one_money, R.id.iv_code,
            R.id.rl_100pin})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Order index mapping: 4 opens the report recheck screen, the single-question row and
            // tv_more_order pass 0, and the service package row passes 1.
            case R.id.ll_aly_report:
                goToOrderPage(4);
                break;
            case R.id.ll_single_question:
            case R.id.tv_more_order:
                goToOrderPage(0);
                break;
            case R.id.ll_service_pakege:
                goToOrderPage(1);
                break;
            case R.id.ll_one_money:
                // Passes tvQueValue as a string. That is the solution count last stored by
                // getServerOrderIng, and it is 0 before the first response.
                startActivity(new Intent(getActivity(), InterpretationReportActivity.class).putExtra("quesValue", String.valueOf(tvQueValue)));
                break;
            case R.id.to_open_service:
                if (!toNext()) {
                    return;
                }
                Navigate.push(getActivity(), ServiceFragment.class);
                break;
            case R.id.tv_show_all_team:
                if (!toNext()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyOfficeActivity.class));
                break;
            case R.id.cview_quick_check:
                if (!toNext()) {
                    return;
                }
                startActivity(new Intent(getActivity(), FQuickCheckActivity.class));
                break;
            case R.id.cview_trans:
                if (!toNext()) {
                    return;
                }
                Navigate.push(getActivity(), OtherFuncFragment.class);
                break;
            case R.id.tv_to_add:
                if (!toNext()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ApplyStudioActivity.class));
                break;
            case R.id.tv_to_create:
                // The try swallows any exception, so a tap that comes before getTeamInfo has
                // filled myiDT hits a null that is caught, and nothing happens. With an empty
                // created list a toast shows and createStudio picks the next screen. Otherwise the
                // first raw created team opens through onItemViewCreatedDetailClick, which runs
                // toNext a second time.
                try {
                    if (!toNext()) {
                        return;
                    }
                    if (myiDT.getCreateList() == null || myiDT.getCreateList().size() == 0) {
                        Toast.makeText(getContext(), "你还没有创建iDT诊所！", Toast.LENGTH_SHORT).show();
                        createStudio();
                    } else {
                        onItemViewCreatedDetailClick(myiDT.getCreateList().get(0));
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.cview_offline_comper:
                if (!toNext()) {
                    return;
                }
                // Returns without feedback when the stored doctor has no title entry. The title
                // type picks both the screen and the role label sent as the type extra: 0 opens
                // PharmacistActivity with 医生, 3 opens ChoosePatientActivity with 药师, and any other
                // value opens ChoosePatientActivity with 店员.
                if (EmptyUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto()))
                    return;
                int type = DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getType();
                if (type == 0) {
                    startActivity(new Intent(getActivity(), PharmacistActivity.class).putExtra("type", "医生"));
                } else if (type == 3) {
                    startActivity(new Intent(getActivity(), ChoosePatientActivity.class).putExtra("type", "药师"));
                } else {
                    startActivity(new Intent(getActivity(), ChoosePatientActivity.class).putExtra("type", "店员"));
                }
                break;
            case R.id.cview_remote_electrocardio:
                if (!toNext()) {
                    return;
                }
                // The ECG monitor opens only when CommUtils.isFastClick() returns true. The
                // rl_100pin branch below uses MyUtil.isFastClick() and returns early when that
                // returns true.
                if (CommUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), EcgMonitorActivity.class));
                }
                break;
            case R.id.iv_clinic_qrcode:
                if (!toNext()) {
                    return;
                }
                startActivity(new Intent(getActivity(), InviteQrActivity.class));
                break;
            case R.id.iv_clinic_scan:
                if (!toNext()) {
                    return;
                }
                // The lambda passed to checkCamera starts the scanner in add-member mode. It uses
                // the fragment's own startActivityForResult, so the result comes back to this
                // fragment's onActivityResult under 500. The lambda returns null to satisfy the
                // callback's return type.
                PermissionsUtils.INSTANCE.checkCamera(getActivity(), () -> {
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.AddMember);
                    startActivityForResult(intent, 500);
                    return null;
                });
                break;
            case R.id.iv_code:
                DialogUtil.showMsg(getActivity(), "为更好随访服务，请让您的用户在云康个人版APP下单后填写此码，您本人还可同步获得健康宣讲推广奖励！");
                break;
            case R.id.rl_info:
                // Routing by isAuth without toNext: -1 and 1 open the checking screen carrying
                // that same value, 2 opens the personal info screen, and any other value opens
                // certification.
                if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == -1) {
                    Intent intent1 = new Intent(getActivity(), DoctorCheckingActivity.class);
                    intent1.putExtra("isAuth", -1);
                    startActivity(intent1);
                } else if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == 1) {
                    Intent intent1 = new Intent(getActivity(), DoctorCheckingActivity.class);
                    intent1.putExtra("isAuth", 1);
                    startActivity(intent1);
                } else if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == 2) {
                    startActivity(new Intent(getActivity(), FPersonalInfoActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CertifyActivity.class));
                }
                break;
            case R.id.rl_100pin:
                if (MyUtil.isFastClick()) {
                    return;
                }
                if (!toNext()) {
                    return;
                }
                startActivity(new Intent(getActivity(), TopicActivity.class));
                break;
        }
    }

    /**
     * Marker that HandleOrgLogin searches for; it keeps everything after the marker and one more
     * character.
     */
    private static String KEY_ORG_LOGIN = "serialNum";

    /**
     * 处理机构扫码登录
     */
    private void HandleOrgLogin(String data) {
        // Skips the marker and the single character after it. For example, "x?serialNum=AB12"
        // finds the marker at index 2, adds 9 for its length and 1 more, and takes the substring
        // from index 12, which is "AB12".
        currentSerialNum = data.substring(data.indexOf(KEY_ORG_LOGIN) + KEY_ORG_LOGIN.length() + 1);
        // The dialog is built once and then reused. Its confirm action calls getScanLoginInfo,
        // which reads currentSerialNum only when tapped, so a reused dialog uses the latest scan.
        // Cancel does nothing.
        if (tipDialog == null) {
            tipDialog = new TipDialog(getActivity(), "用户登录", "是否授权账号登录?", null,
                    "登录", "", () -> getScanLoginInfo(), () -> {

            });
        }
        tipDialog.show();
    }

    /**
     * 创建studio
     */
    private void createStudio() {
        // isExpert 3 stops here with a waiting toast. isExpert 0 asks the doctor to start expert
        // authentication. Any other value opens studio creation with edit=true.
        if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3) {
            ToastUtil.showMessage(getContext(), "专家资料审核中，请耐心等待！");
            return;
        }
        if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 0) {
            DialogUtil.showChooseDialog(getActivity(), "", getString(R.string.setting_my_studio_create_hint),
                    getString(R.string.setting_my_studio_create_ok),
                    getString(R.string.setting_my_studio_create_cancel),
                    v -> ActivityUtils.showActivity(getActivity(), ExpertAuthOneActivity.class), null);
        } else {
            Intent intent = new Intent(getActivity(), StudioCreateActivity.class);
            intent.putExtra("edit", true);
            startActivity(intent);
        }
    }

    /**
     * Certification gate used before most navigation; it returns true only when the stored isAuth
     * is 2 and the checks below do not block.
     */
    @Override
    public boolean toNext() {//跳转前审核状态
        Log.e("认证的值", DoctorInfoConfig.instance().getUserInfo().getIsAuth() + "");
        try {
            // Any state other than 2 blocks navigation. State 1 opens the checking page with
            // isAuth 1 and posts REFRESH with data true. Every other value shows the status
            // dialog, whose callback value 1 opens certification and whose value 3 logs out,
            // finishes every stacked activity and opens login.
            if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() != 2) {
                if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == 1) {
                    Intent intent = new Intent(getActivity(), DoctorCheckingActivity.class);
                    intent.putExtra("isAuth", 1);
                    startActivity(intent);
                    EventBusUtils.post(DoctorInfoEvent.REFRESH.setData(true));
                } else {
                    new CustomStatusDialog(getActivity(), isAuth -> {
                        if (isAuth == 1) {
                            startActivity(new Intent(getActivity(), CertifyActivity.class));
                        } else if (isAuth == 3) {
                            DoctorInfoConfig.instance().logout();
                            ActivityStashManager.getInstance().finishAllActivity();
                            startActivity(new Intent(getActivity(), DoctorLoginActivity.class));
                        }
                    }).show();
                }
                return false;
            }
        } catch (Exception E) {

        }
        // This line runs only when isAuth is 2 or when the block above threw and the exception was
        // swallowed. If the value is -1 or 0, it shows the host activity's popup and returns
        // false.
        if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == -1 || DoctorInfoConfig.instance().getUserInfo().getIsAuth() == 0) {
            showOldPOp();
            return false;
        }
        return true;
    }


    /**
     * Holds the latest team response. It stays null until getTeamInfo succeeds, and tv_to_create
     * and updateRealDoctorInfo both read it.
     */
    MyiDT myiDT;

    public void getTeamInfo() {
        // Only a successful response with a non-null model updates the lists and the header; parse
        // exceptions are swallowed. The spinner stops in every case. Calling updateRealDoctorInfo
        // here picks the tab again now that the created teams are known.
        Handler_Http.enqueue(NetAdapter.DATA.getMyiDT(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    if (response.isSuccess()) {
                        myiDT = response.getModel(MyiDT.class);
                        if (myiDT != null) {
                            updateMyiDTInfo(myiDT);
                            updateRealDoctorInfo();
                        }
                    }
                } catch (Exception e) {
                }
                if (lay_swipL != null) {
                    lay_swipL.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The backing lists are handed to the adapters when the adapters are created. Later passes
     * clear and refill them in place, so the adapters show the new rows after
     * notifyDataSetChanged.
     */
    ArrayList<MyiDT.MyCreatedTeamBean> createdTeamBeans;
    ArrayList<MyiDT.MyJoinedTeamBean> addedTeamBeans;
    CreatedOfTeamAdapter createdOfTeamAdapter;
    JoinedOfTeamAdapter joinedOfTeamAdapter;

    public void updateMyiDTInfo(MyiDT myiDT) {
        //----------更新我创建的
        try {
            if (createdTeamBeans == null) {
                createdTeamBeans = new ArrayList<>();
            }
            createdTeamBeans.clear();
            if (createdOfTeamAdapter == null) {
                createdOfTeamAdapter = new CreatedOfTeamAdapter(getContext(), createdTeamBeans);
                createdOfTeamAdapter.setOniDTCreatedItemClickListener(this);
                rv_mycreate.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                // On the first pass the list is filled before setAdapter, so the first layout
                // already has rows. getUsefullShowList decides which created teams appear, so the
                // shown count can be lower than the size of getCreateList, which tv_to_create
                // still checks directly.
                createdTeamBeans.addAll(createdOfTeamAdapter.getUsefullShowList(myiDT.getCreateList()));
                rv_mycreate.setAdapter(createdOfTeamAdapter);
            } else {
                createdTeamBeans.addAll(createdOfTeamAdapter.getUsefullShowList(myiDT.getCreateList()));
                createdOfTeamAdapter.notifyDataSetChanged();
            }
            // The empty state follows the adapter's count: 0 items shows cv_no_create_view and
            // hides the list, and any item reverses that.
            if (createdOfTeamAdapter.getItemCount() == 0) {
                cv_no_create_view.setVisibility(View.VISIBLE);
                rv_mycreate.setVisibility(View.GONE);
            } else {
                cv_no_create_view.setVisibility(View.GONE);
                rv_mycreate.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        //----------更新我加入的
        try {
            // This section has its own try, so a failure in the created section does not stop it.
            // A null join list makes addAll throw inside this try, and this section's visibility
            // is then left as it was.
            if (addedTeamBeans == null) {
                addedTeamBeans = new ArrayList<>();
            }
            addedTeamBeans.clear();
            addedTeamBeans.addAll(myiDT.getJoinList());
            if (joinedOfTeamAdapter == null) {
                joinedOfTeamAdapter = new JoinedOfTeamAdapter(getContext(), addedTeamBeans);
                joinedOfTeamAdapter.setOniDTItemClickListener(this);
                rv_myadd.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                rv_myadd.setAdapter(joinedOfTeamAdapter);
            } else {
                // On later passes the refilled list is also handed to addAllJoindList before the
                // adapter is notified.
                joinedOfTeamAdapter.addAllJoindList(addedTeamBeans);
                joinedOfTeamAdapter.notifyDataSetChanged();
            }
            if (joinedOfTeamAdapter.getItemCount() == 0) {
                cv_no_add_view.setVisibility(View.VISIBLE);
                rv_myadd.setVisibility(View.GONE);
            } else {
                cv_no_add_view.setVisibility(View.GONE);
                rv_myadd.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    @OnCheckedChanged({R.id.rb_my_create, R.id.rb_my_add})
    public void onRadioCheck(CompoundButton check, boolean isCheck) {
        // Fires for both buttons, and only the button that becomes checked acts. A list that is
        // null before the first team response counts as empty and shows the empty card.
        switch (check.getId()) {
            case R.id.rb_my_create:
                if (isCheck) {
                    fl_mycreate_part.setVisibility(View.VISIBLE);
                    fl_myadd_part.setVisibility(View.GONE);
                    if (createdTeamBeans != null && createdTeamBeans.size() > 0) {
                        cv_no_create_view.setVisibility(View.GONE);
                        rv_mycreate.setVisibility(View.VISIBLE);
                    } else {
                        cv_no_create_view.setVisibility(View.VISIBLE);
                        rv_mycreate.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rb_my_add:
                if (isCheck) {
                    fl_mycreate_part.setVisibility(View.GONE);
                    fl_myadd_part.setVisibility(View.VISIBLE);
                    if (addedTeamBeans != null && addedTeamBeans.size() > 0) {
                        cv_no_add_view.setVisibility(View.GONE);
                        rv_myadd.setVisibility(View.VISIBLE);
                    } else {
                        cv_no_add_view.setVisibility(View.VISIBLE);
                        rv_myadd.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void goToOrderPage(int i) {
        // Runs toNext first. Index 4 opens the report recheck screen. Any other index opens the
        // order list with status 2 and showType equal to the index, so the service package row
        // opens showType 1.
        if (!toNext()) {
            return;
        }
        String Str = "";
        if (i == 0) {
            Str = Condition_Single_Query;
        } else if (i == 1) {
            Str = Condition_Service_Package;
        } else if (i == 2) {
            Str = Condition_One_Query;
        } else if (i == 3) {
            Str = Condition_Report;
        }
        if (i != 4) {
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            intent.putExtra("status", 2);
            intent.putExtra("showType", i);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), FReportRecheckAvtivity.class);
            startActivity(intent);
        }
    }

    /**
     * 如果有一个开通了 就不显示“你还没有开启服务”
     */
    private boolean existOpenService(ServiceInfo bean) {

        // Returns true at the first remark whose type is 3, 9, 5, 6 or 14 and whose isOpen is "1";
        // remarks of other types are ignored whatever their isOpen. For example, remarks {13, "1"}
        // then {5, "1"} skip the first and return true on the second. A null bean, a missing
        // remark list, or a null type or isOpen throws inside the try and yields false.
        boolean isHad = false;
        try {
            for (ServiceInfo.ServNeedPayBean.RemarkDatasBean remarkData : bean.getServNeedPay().getRemarkDatas()) {
                if ((remarkData.getType().equals("3") || remarkData.getType().equals("9") || remarkData.getType().equals("5") || remarkData.getType().equals("6") || remarkData.getType().equals("14"))) {
                    if (remarkData.getIsOpen().equals("1")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return isHad;
    }

    private void updateRealDoctorInfo() {
        // Fills the header from the stored DoctorEntity rather than from a response, which lets
        // both getDoctorDetail and getTeamInfo call it. isAuth chooses the status label and
        // whether the invite code shows; a value outside -1 to 2 leaves the previous label in
        // place.
        try {
            DoctorEntity entity = DoctorInfoConfig.instance().getUserInfo();
            GlideUtils.setUserHomeHeadImage(iv_head, entity.getHeadImageUrl());
            tv_name.setText(entity.getNickName());
            tv_title.setText(entity.getPositionName());
            tvCode.setText("健康服务号：" + entity.getInviteCode());
            if (entity.getIsAuth() == 0) {
                tv_state.setText("未认证");
                tvCode.setVisibility(View.GONE);
                ivCode.setVisibility(View.GONE);
            } else if (entity.getIsAuth() == 1) {
                tv_state.setText("认证中");
                tvCode.setVisibility(View.GONE);
                ivCode.setVisibility(View.GONE);
            } else if (entity.getIsAuth() == 2) {
                tv_state.setText("完善资料");
                tvCode.setVisibility(View.VISIBLE);
                ivCode.setVisibility(View.VISIBLE);
            } else if (entity.getIsAuth() == -1) {
                tv_state.setText("已驳回");
                tvCode.setVisibility(View.GONE);
                ivCode.setVisibility(View.GONE);
            }

            // The hospital name is empty when there is no hospital entry. The level label shows
            // only when the hospital level is 1.
            tv_hospital_name.setText(entity.getHospitalDto() != null ? entity.getHospitalDto().getName() : "");
            tv_keshi.setText(entity.getDepartmentName());
            if (entity.getIsExpert() == 1)
                iv_sanjia_expert.setVisibility(View.VISIBLE);
            else iv_sanjia_expert.setVisibility(View.GONE);
            if (entity.getHospitalDto() != null && entity.getHospitalDto().getLevel() == 1)
                tv_level_name.setVisibility(View.VISIBLE);
            else tv_level_name.setVisibility(View.GONE);
            // myiDT is filled by getTeamInfo. If that response has not arrived yet, it counts as
            // no created team, and getTeamInfo runs this again once the teams are loaded.
            if (entity.getIsExpert() == 1 || entity.getIsExpert() == 2 || (myiDT != null && myiDT.getCreateList() != null && myiDT.getCreateList().size() > 0)) {
                rb_my_create.setChecked(true);
                rb_my_create.setVisibility(View.VISIBLE);
            } else {
                rb_my_add.setChecked(true);
                rb_my_create.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 获取服务是否开通
     */
    public void getIsOpenService() {
        // Both outcomes go to updateViewByService. The error path passes null, which
        // existOpenService turns into false, so a failed request shows the no-service state.
        DoctorApiHelper.INSTANCE.getPageAPP(0)
                .subscribe(data -> {
                    updateViewByService(data);
                }, e -> {
                    updateViewByService(null);
                });

    }

    /**
     * The no-service prompt is shown exactly when the order link and the service counters are
     * hidden, and the reverse.
     */
    private void updateViewByService(ServiceInfo bean) {
        try {
            if (existOpenService(bean)) {
                ll_no_service.setVisibility(View.GONE);
                tv_more_order.setVisibility(View.VISIBLE);
                ll_had_service.setVisibility(View.VISIBLE);
            } else {
                ll_no_service.setVisibility(View.VISIBLE);
                tv_more_order.setVisibility(View.GONE);
                ll_had_service.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Comma-separated order type lists. showOrderUnReadNumber passes them to
     * NewOrderUtil.queryByType, pairing item 1 with the single list, item 2 with the package list
     * and item 3 with the one-query list.
     */
    private static String Condition_Single_Query = "3,9";//单次咨询
    private static String Condition_Service_Package = "13";//服务包
    private static String Condition_One_Query = "14";
    private static String Condition_Report = "5,6";//解读


    /**
     * 获取前面模块红点订单数量
     */
    public void getServerOrderIng() {
        // Loads the server-side order counts and writes the counter texts, the service total label
        // and two red dots; on failure the views keep their previous values.
        Handler_Http.enqueue(NetAdapter.DATA.getMyOrdingNum(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    if (response.isSuccess()) {
                        MyServerOrdingNumBean data = response.getModel(MyServerOrdingNumBean.class);
                        if (data != null) {
                            //赋值订单数量
                            tv_single_value.setText(data.getSingleCount() + "");
                            // Stored for getIndex, which adds it to the report total, and for the
                            // extra sent with ll_one_money.
                            tvQueValue = data.getSolutionCount();
                            tv_service_package_value.setText(data.getPackageCount() + "");
                            tv_alay_value.setText(data.getUnReCheckCount() + "");
                            // The total order count is inserted into the
                            // my_clinic_rb_myservice_num format string.
                            label_service.setText(String.format(getString(R.string.my_clinic_rb_myservice_num), data.getTotalNum() + ""));

                            //小红点
                            if (data.getSolutionCount() > 0) {
                                // showOrderUnReadNumber for item 3 also sets v_notice_point_one,
                                // based on locally stored unread orders, so whichever runs last
                                // decides whether the dot shows.
                                Log.e("红点", "显示");
                                v_notice_point_one.setVisibility(View.VISIBLE);
                            } else {
                                Log.e("红点", "隐藏");
                                v_notice_point_one.setVisibility(View.INVISIBLE);
                            }
                            if (data.getUnReCheckCount() > 0) {
                                // INVISIBLE is used instead of GONE so the dot keeps its space and
                                // the row layout does not shift.
                                v_notice_point_report.setVisibility(View.VISIBLE);
                            } else {
                                v_notice_point_report.setVisibility(View.INVISIBLE);
                            }
                        }

                    }
                } catch (Exception e) {

                }
                if (lay_swipL != null)
                    lay_swipL.setRefreshing(false);
            }
        });
    }

    /**
     * iDT扫描登录
     */
    TipDialog tipDialog;
    /**
     * Set by HandleOrgLogin; it stays empty until the first organisation login scan.
     */
    String currentSerialNum = "";

    public void getScanLoginInfo() {
        // Without a serial number no request is sent, and the doctor is asked to refresh the code.
        if (TextUtil.isEmpty(currentSerialNum)) {
            ToastUtil.showMessage("参数缺失,请刷新二维码!");
            return;
        }
        ProgressDialogUtil.showProgressDialog(getActivity(), "正在授权...");
        Handler_Http.enqueue(NetAdapter.DATA.getScanLogin(currentSerialNum), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    if (response.isSuccess()) {
                        // The success toast shows only when the server message equals that exact
                        // text; any other successful message shows nothing.
                        if (response.message.equals("扫码成功")) {
                            ToastUtil.showMessage("授权成功");
                        }
                    }
                } catch (Exception e) {

                } finally {
                    // The finally block closes the progress dialog even when reading the response
                    // throws.
                    ProgressDialogUtil.closeProgressDialog();
                }
                if (lay_swipL != null)
                    lay_swipL.setRefreshing(false);
            }
        });
    }

    /**
     * 获取服务是否开通
     */
    @SuppressLint("CheckResult")
    public void getServOpenStatus() {
        DoctorEntity entity = DoctorInfoConfig.instance().getUserInfo();
        // Does nothing when no user is stored. When a request is made, the spinner is stopped in
        // both onSuccess and onFinish.
        if (entity != null) {
            DoctorApiHelper.INSTANCE.getServOpenStatus(entity.getId())
                    .subscribe(new FEntityObserver<OpenStatus>() {
                        @Override
                        public void onSuccess(OpenStatus data) {
                            if (data.isOpen == 1) {
                                isOpenStatus = 1;
                            } else {
                                isOpenStatus = 0;
                            }
                            if (lay_swipL != null)
                                lay_swipL.setRefreshing(false);
                        }

                        @Override
                        public void onFailed(FApiException e) {


                        }

                        @Override
                        public void onFinish() {
                            if (lay_swipL != null)
                                lay_swipL.setRefreshing(false);
                        }
                    });
        }
    }

    public void getQRCode(String code) {
        // Posts the scanned code to the server. On failure the server's alert text is shown as a
        // toast. On success the message is shown only when code is the string "200".
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getQRCode(code), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String repAlert, String errorDetail) {
                ToastUtil.showMessage(repAlert);
                Log.e("扫码胎心错误A", repAlert + errorDetail);
            }

            @Override
            public void OnResponse(BaseHttpBean baseHttpBean, String response) {
                LogUtil.e("扫码胎心数据A", new Gson().toJson(baseHttpBean));
                if (baseHttpBean.code.equals("200")) {
                    ToastUtil.showMessage(baseHttpBean.message);
                }
            }
        });
    }

    /**
     * 获取专家咨询数量
     */
    @SuppressLint("CheckResult")
    private void getIndex() {
        // Shows the report total plus tvQueValue. getServerOrderIng runs in the same refresh and
        // may answer later, so the sum uses whatever tvQueValue holds at this moment: 4 reports
        // with a stored 0 show 4 until a later call. Errors are only printed.
        Long userId = DoctorInfoConfig.instance().getUserInfo().getId();
        DiseaseApiHelper.INSTANCE.getReportList(0, 0, userId)
                .subscribe(model -> {
                            tv_one_question_value.setText(String.valueOf(model.getTotalNum() + tvQueValue));
                        }, e -> {
                            e.printStackTrace();
                        }
                );


    }

    /**
     * 获取轮播图
     */
    private void getAdvert() {
        ApiHelper.INSTANCE.getBannerPage(BannerPositionType.DOCTOR_ADVERT)
                .subscribe(new FEntityObserver<ArrayList<HomeBanner>>() {
                    @Override
                    public void onSuccess(ArrayList<HomeBanner> list) {
                        mBanner.clear();
                        for (int i = 0; i < list.size(); i++) {
                            mBanner.add(list.get(i).imageUrl);
                        }
                        homeBanner.setImages(mBanner)
                                .setImageLoader(new GlideImageLoader())
                                .start();
                        homeBanner.setOnBannerListener(position -> {
                            if (list.get(position).linkUrl != null && list.get(position).linkUrl.startsWith("http")) {
                                Intent intent = new Intent(getContext(), HomeWebActivity.class);
                                intent.putExtra("url", list.get(position).linkUrl);
                                intent.putExtra("title", list.get(position).title);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onRefresh() {

        // All these loads start together and do not wait on one another. Only refreshRedPoint
        // reads local data; the others update their views when their own responses arrive.
        getDoctorDetail();
        getTeamInfo();
        getIsOpenService();
        getServerOrderIng();
        getIndex();
        getBanner();
        getServOpenStatus();
        refreshRedPoint();
        getTopicMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the ad row on every resume, which undoes an earlier close by imgAdvCancel.
        advPop = true;
        rllAdv.setVisibility(View.VISIBLE);
        lay_swipL.setRefreshing(true);
        // The spinner shows at once, but the actual refresh runs 500 ms later through
        // mRefreshHandler.
        mRefreshHandler.postDelayed(mRefreshRunnable, 500);
    }

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, and
     * postDelayed runs the refresh on that thread.
     */
    private final Handler mRefreshHandler = new Handler();
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            onRefresh();
        }
    };

    @Override
    public void onPause() {
        // Removing the pending runnable means a pause within 500 ms of resuming cancels that
        // refresh.
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
        super.onPause();
    }

    private void getBanner(){
        // Delegates banner loading and display to BannerSetUtils, passing 2 and the label
        // unchanged.
        BannerSetUtils.getInstance().setBannerData(getContext(), homeBanner, 2, null, "首页轮播");
    }

    /**
     * Assumes the host activity is MainActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private void showOldPOp() {
        ((MainActivity) getActivity()).showOldPop();
    }

    @SuppressLint("CheckResult")
    private void getDoctorDetail() {
        DoctorApiHelper.INSTANCE.getDoctorDetail()
                .subscribe(data -> {
                            // Saves the user first, then copies servNeedPay and servHot onto the
                            // object that getUserInfo returns after saving. It then posts
                            // NOTICE_UPDATE_MINE_UI and redraws the header from the stored entity.
                            DoctorInfoConfig.instance().saveUser(data);
                            DoctorInfoConfig.instance().getUserInfo().setServNeedPay(data.getServNeedPay());
                            DoctorInfoConfig.instance().getUserInfo().servHot = data.getServHot();
                            EventBusUtils.post(DoctorInfoEvent.NOTICE_UPDATE_MINE_UI);
                            updateRealDoctorInfo();
                            showPop = false;
                        }
                        , e -> {
                            if (!TextUtil.isEmpty(e.getMessage())) {
                                LogUtils.e(e.getMessage());
                                // An error saying the account logged in on another device logs
                                // out, finishes every activity except login, and starts login from
                                // the application context. That context is not an Activity, so
                                // FLAG_ACTIVITY_NEW_TASK is required.
                                if (e.getMessage().contains("其他设备登录")) {
                                    DoctorInfoConfig.instance().logout();
                                    ActivityStashManager.getInstance().finishAllExceptActivity(DoctorLoginActivity.class);
                                    Intent intent = new Intent(DoctorApplication.getInstance(), DoctorLoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    DoctorApplication.getInstance().startActivity(intent);
                                }
                            }
                        }
                );
    }

    /**
     * Runs on the main thread, so it can touch views directly. Each purchase notice refreshes its
     * matching red dot, reloads the counts and the report total, and posts EvQueryPaintAction.
     * Report-analysis and free-interpretation notices only reload the counts. Any other event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(DoctorInfoEvent event) {
        switch (event) {
            case BUY_SINGLE_NOTIFY_DOCTOR:
                showOrderUnReadNumber(1, Condition_Single_Query);
                getServerOrderIng();
                getIndex();
                EventBusUtils.post(new EvQueryPaintAction());
                break;
            case BUY_SERVICE_PACKAGE_NOTIFY_DOCTOR:
                showOrderUnReadNumber(2, Condition_Service_Package);
                getServerOrderIng();
                getIndex();
                EventBusUtils.post(new EvQueryPaintAction());
                break;
            case ONE_CONSULTATION_NOTIFY_DOCTOR:
                showOrderUnReadNumber(3, Condition_One_Query);
                getServerOrderIng();
                getIndex();
                EventBusUtils.post(new EvQueryPaintAction());
                break;
            case REPORT_ANALYSE_DOCTOR:
            case FREE_INTERPRETATION_NOTIFY_DOCTOR:
                getServerOrderIng();
                getIndex();
                break;
        }

    }

    /**
     * Updates the three local unread dots without any network call; items 1 to 3 pair with the
     * single, package and one-query type lists.
     */
    public void refreshRedPoint() {
        showOrderUnReadNumber(1, Condition_Single_Query);
        showOrderUnReadNumber(2, Condition_Service_Package);
        showOrderUnReadNumber(3, Condition_One_Query);
    }

    public void showOrderUnReadNumber(int itemIndex, String condition) {
        try {
            // Queries locally stored orders of the given types for the current doctor id, cast to
            // int. Any matching row shows the dot. For example, condition "3,9" with two stored
            // rows gives a size of 2, and the single dot becomes visible. An item index other than
            // 1 to 3 changes nothing, and exceptions are only logged.
            List<?> entities = NewOrderUtil.queryByType(condition, (int) DoctorInfoConfig.instance().getId());
            boolean isShow = entities.size() > 0;
            Log.e("MSG", entities.size() + "个");
            switch (itemIndex) {
                case 1:
                    v_notice_point_single.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                    break;
                case 2:
                    v_notice_point_service.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                    break;
                case 3:
                    v_notice_point_one.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                    break;
            }
        } catch (Exception ex) {
            Log.e("MSG", "ex:" + ex.getMessage());
        }
    }

    private void getTopicMsg() {
        // Shows the message marker when the topic total is above 0 and hides it otherwise. A null
        // entity returns without changes, and failures leave the marker as it was.
        ApiHelper.INSTANCE.getTopicMsg()
                .subscribe(new FEntityObserver<FRespBaseEntity>() {
                    @Override
                    public void onSuccess(FRespBaseEntity entity) {
                        if (entity == null) {
                            return;
                        }
                        if (entity.getTotalNum() > 0) {
                            tv_msg.setVisibility(View.VISIBLE);
                        } else {
                            tv_msg.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
