/*
 * Home tab fragment for a signed-in doctor. It shows the doctor's profile header, a picture
 * banner, a spinner of joined teams and a three-column grid of work tools with badge counts. Each
 * onResume starts onRefresh after a short delay, and onRefresh runs four independent requests:
 * doctor detail, team list, banner and service status. Picking a team in the spinner stores its
 * studio id in currentStudioId and fetches that team's order counts, which become the grid badges.
 * The team-list and service-status callbacks each stop the pull-to-refresh spinner, and clicks on
 * header actions are gated by the doctor's certification state in toNext.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.constant.BannerPositionType;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.HomeBanner;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ScreenUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.CircleImageView;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.OpenStatus;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.InviteQrActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.business.mine.certify.DoctorCheckingActivity;
import com.ixrarel.doctor.common.qr.QrCodeHandler;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.DoctorInviteListActivity;
import com.ixrarel.doctor.fui.activity.FPersonalInfoActivity;
import com.ixrarel.doctor.fui.activity.FaceToFollowUpListActivity;
import com.ixrarel.doctor.fui.activity.HealthReportAnswerListActivity;
import com.ixrarel.doctor.fui.activity.NetFollowUpListActivity;
import com.ixrarel.doctor.fui.activity.TeamFollowUpListActivity;
import com.ixrarel.doctor.fui.bean.PackageOrderCountBean;
import com.ixrarel.doctor.fui.fadater.GridAdapterOfWorkPlatform;
import com.ixrarel.doctor.fui.fadater.adBean.MineItemBean;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.GlideImageLoader;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.ixrarel.doctor.widget.CustomStatusDialog;
import com.youth.banner.Banner;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class FTabHealManagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GridAdapterOfWorkPlatform.OnGridItemClickListener {

    /**
     * Banner image URLs, cleared and rebuilt in list order on each successful banner load, so a
     * banner index matches the response index.
     */
    public List<String> mBanner = new ArrayList<>();

    /**
     * Latest team info from getTeamInfo; stays null until the first successful response.
     */
    MyiDT myiDT;


    GridAdapterOfWorkPlatform workPlatformAdapter;
    @BindView(R.id.rv_work_platform)
    RecyclerView rv_work_platform;
    
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_to_add)
    TextView tv_to_add;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.iv_sanjia_expert)
    ImageView iv_sanjia_expert;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_point_visited_num)
    TextView tv_point_visited_num;
    @BindView(R.id.lay_bounceScroll)
    NestedScrollView lay_bounceScroll;
    @BindView(R.id.lay_swipL)
    SwipeRefreshLayout lay_swipL;
    @BindView(R.id.sp_office)
    Spinner sp_office;
    @BindView(R.id.ll_no_add_view)
    LinearLayout ll_no_add_view;
    @BindView(R.id.homeBanner)
    Banner homeBanner;

    /**
     * Spinner position and team of the last selection. They survive refreshes, so updateMyiDTInfo
     * can restore the same position when the reloaded list is still long enough.
     */
    private int currentJoindTeamPosition;
    private MyiDT.MyJoinedTeamBean currentJoinedTeam;

    /**
     * Set to 1 when the service-open request reports isOpen == 1, otherwise 0; a failed request
     * keeps the previous value.
     */
    private int isOpenStatus;
    /**
     * Studio id sent with the order-count request: the selected team's studio id, or "" when the
     * doctor has no team.
     */
    private String currentStudioId;


    /**
     * Grid items built in initView. Each item's icon resource id doubles as the key that
     * resetDefaultPointNum and onGridItemClick switch on.
     */
    ArrayList<MineItemBean> sysList;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_health_manager;
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static FTabHealManagerFragment newInstance() {
        Bundle args = new Bundle();
        FTabHealManagerFragment fragment = new FTabHealManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner at once, then runs onRefresh 500 ms later through the shared handler,
        // so every return to this tab reloads all sections.
        lay_swipL.setRefreshing(true);
        mRefreshHandler.postDelayed(mRefreshRunnable, 500);
    }

    private final Handler mRefreshHandler = new Handler();
    private final Runnable mRefreshRunnable = () -> onRefresh();

    @Override
    public void onPause() {
        // Drops a refresh still waiting, so a pause within 500 ms of resuming sends no requests.
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
        super.onPause();
    }

    @SuppressLint("CheckResult")
    private void getDoctorDetail() {
        // On success the stored user is replaced and two service flags are copied onto it. Other
        // tabs are told to redraw through the event bus, and this header is redrawn from the
        // stored user.
        DoctorApiHelper.INSTANCE.getDoctorDetail().subscribe(doctorEntity -> {
            DoctorInfoConfig.instance().saveUser(doctorEntity);
            DoctorInfoConfig.instance().getUserInfo().setServNeedPay(doctorEntity.getServNeedPay());
            DoctorInfoConfig.instance().getUserInfo().servHot = doctorEntity.getServHot();
            EventBusUtils.post(DoctorInfoEvent.NOTICE_UPDATE_MINE_UI);
            updateRealDoctorInfo();
        }, e -> {
            // Errors with an empty or null message are ignored. Any other message is shown as a
            // toast.
            if (!TextUtil.isEmpty(e.getMessage())) {
                ToastUtil.showMessage(e.getMessage());
                // This message text marks a session ended by a login elsewhere. Stored credentials
                // are cleared, every activity but the login screen is finished, and login is
                // started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
                if (e.getMessage().contains("其他设备登录")) {
                    DoctorInfoConfig.instance().logout();//清除保存的用户信息
                    ActivityStashManager.getInstance().finishAllExceptActivity(DoctorLoginActivity.class);
                    Intent g_loginIntent = new Intent(DoctorApplication.getInstance(), DoctorLoginActivity.class);
                    g_loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DoctorApplication.getInstance().startActivity(g_loginIntent);
                }
            }
        });
    }

    /**
     * Fills the header from the user stored in DoctorInfoConfig, not from a response, so it shows
     * whatever getDoctorDetail last saved.
     */
    private void updateRealDoctorInfo() {
        // A missing hospital leaves the hospital name empty. Any other null along the way stops
        // the remaining view updates silently.
        try {
            DoctorEntity userInfo = DoctorInfoConfig.instance().getUserInfo();
            GlideUtils.setUserHomeHeadImage(iv_head, userInfo.getHeadImageUrl());
            tv_name.setText(userInfo.getNickName());
            tv_title.setText(userInfo.getPositionName());
            // Certification state codes: 0 uncertified, 1 under review, 2 certified (label prompts
            // to complete profile), -1 rejected. Any other value leaves the previous label text.
            if (userInfo.getIsAuth() == 0) {
                tv_state.setText("未认证");
            } else if (userInfo.getIsAuth() == 1) {
                tv_state.setText("认证中");
            } else if (userInfo.getIsAuth() == 2) {
                tv_state.setText("完善资料");
            } else if (userInfo.getIsAuth() == -1) {
                tv_state.setText("已驳回");
            }
            tv_hospital_name.setText(userInfo.getHospitalDto() != null ? userInfo.getHospitalDto().getName() : "");
            tv_keshi.setText(userInfo.getDepartmentName());
            // The expert badge shows only for isExpert == 1, and the level label only when the
            // hospital level is 1.
            if (userInfo.getIsExpert() == 1) {
                iv_sanjia_expert.setVisibility(View.VISIBLE);
            } else {
                iv_sanjia_expert.setVisibility(View.GONE);
            }
            if (userInfo.getHospitalDto() != null && userInfo.getHospitalDto().getLevel() == 1) {
                tv_level_name.setVisibility(View.VISIBLE);
            } else {
                tv_level_name.setVisibility(View.GONE);
            }
            if (userInfo.getIsExpert() != 1 && userInfo.getIsExpert() != 2 && myiDT.getCreateList() != null) {
                myiDT.getCreateList().size();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Entry point for both the pull gesture and the delayed onResume call. The four requests
        // run in parallel, and their order here does not set the order of their callbacks.
        Log.e("FTabHealManagerFragment","onRefresh");
        getDoctorDetail();
        getTeamInfo();
        getBanner();
        getServOpenStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @SuppressLint("CheckResult")
    private void getBanner() {
        // Failures are ignored, so the banner keeps the images from the last successful load.
        ApiHelper.INSTANCE.getBannerPage(BannerPositionType.DOCTOR_BANNER)
                .subscribe(new FEntityObserver<ArrayList<HomeBanner>>() {
                    @Override
                    public void onSuccess(ArrayList<HomeBanner> entity) {
                        mBanner.clear();
                        for (int i = 0; i < entity.size(); i++) {
                            mBanner.add(entity.get(i).imageUrl);
                        }
                        //设置图片集合
                        homeBanner.setImages(mBanner).setImageLoader(new GlideImageLoader()).start();
                        // Clicks open the in-app web page only when the link starts with "http",
                        // which also matches "https"; a null or other link does nothing. The
                        // listener reads the same entity list that filled mBanner, so positions
                        // line up.
                        homeBanner.setOnBannerListener(position -> {
                            if (null != entity.get(position).linkUrl &&
                                    entity.get(position).linkUrl.startsWith("http")) {
                                Intent intent = new Intent(getContext(), HomeWebActivity.class);
                                intent.putExtra("url",entity.get(position).linkUrl);
                                intent.putExtra("title",entity.get(position).title);
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }
                });
    }

    /**
     * Fetches counts for currentStudioId, so callers must set that field first. Called after a
     * spinner selection, when there is no team (with ""), and on the HAVE_APPLY_COUNT event.
     */
    @SuppressLint("CheckResult")
    private void RefreshRedPointNum() {
        Log.e("FTabHealManagerFragment","RefreshRedPointNum");
        DoctorApiHelper.INSTANCE.getPkgOrderCount(currentStudioId)
                .subscribe(packageOrderCountBean -> {
                    Log.e("FTabHealManagerFragment","null");
                    // A null body and a request error both reach resetDefaultPointNum with null.
                    if (packageOrderCountBean == null) {
                        resetDefaultPointNum(null);
                        return;
                    }
                    Log.e("FTabHealManagerFragment",packageOrderCountBean.toString());
                    resetDefaultPointNum(packageOrderCountBean);
                }, throwable -> {
                    Log.e("FTabHealManagerFragment","throwable :"+throwable.getMessage());
                    resetDefaultPointNum(null);
                });
    }

    /**
     * Writes a badge count into each grid item by its icon id, then redraws the grid. With a null
     * bean, each getter call throws inside the try and the catch sets that item to -1. The
     * prescription case sets 999 without reading the bean. Of the icons handled, initView adds
     * only query, net doctor and analyse port to sysList, so the other cases match no item.
     */
    private void resetDefaultPointNum(PackageOrderCountBean packageOrderCountBean) {
        for (int i = 0; i < sysList.size(); i++) {
            try {
                int model = sysList.get(i).getModeResId();
                switch (model) {
                    case R.mipmap.icon_work_platform_query:
                        sysList.get(i).setPointNum(packageOrderCountBean.getFaceCount());
                        break;
                    case R.mipmap.icon_work_platform_net_doctor:
                        sysList.get(i).setPointNum(packageOrderCountBean.getDoctorVisitCount());
                        break;
                    case R.mipmap.icon_work_platform_net_team:
                        sysList.get(i).setPointNum(packageOrderCountBean.getTeamVisitCount());
                        break;
                    case R.mipmap.icon_work_platform_prescription:
                        sysList.get(i).setPointNum(999);
                        break;
                    case R.mipmap.icon_work_platform_appointment_check:
                        sysList.get(i).setPointNum(packageOrderCountBean.getCheckCount());
                        break;
                    case R.mipmap.icon_work_platform_analyse_port:
                        sysList.get(i).setPointNum(packageOrderCountBean.getReadCount());
                        break;
                }
            }catch (Exception e){
                sysList.get(i).setPointNum(-1);
            }
        }
        workPlatformAdapter.notifyDataSetChanged();
        // The visit badge shows only for a positive count. INVISIBLE, not GONE, keeps its space in
        // the layout; e.g. a count of 0 or a null bean blanks the text and hides it.
        if (packageOrderCountBean != null && packageOrderCountBean.getWdNumber() > 0) {
            tv_point_visited_num.setVisibility(View.VISIBLE);
            tv_point_visited_num.setText(String.valueOf(packageOrderCountBean.getWdNumber()));
        } else {
            tv_point_visited_num.setVisibility(View.INVISIBLE);
            tv_point_visited_num.setText("");
        }
    }

    @SuppressLint("CheckResult")
    public void getServOpenStatus(){
        // With no stored user this returns before subscribing, so this request never stops the
        // refresh spinner; getTeamInfo's callback still does.
        DoctorEntity userInfo = DoctorInfoConfig.instance().getUserInfo();
        if (userInfo == null){
            return;
        }

            DoctorApiHelper.INSTANCE.getServOpenStatus(userInfo.getId()).subscribe(new FEntityObserver<OpenStatus>() {
                @Override
                public void onFinish() {
                    // Runs after success or failure. The null check covers a callback that arrives
                    // after the view is gone.
                    if (lay_swipL != null){
                        lay_swipL.setRefreshing(false);
                    }
                }

                @Override
                public void onSuccess(OpenStatus entity) {
                    // Any isOpen value other than 1 is stored as 0.
                    if (entity.isOpen == 1){
                        isOpenStatus = 1;
                        return;
                    }
                    isOpenStatus = 0;
                }

                @Override
                public void onFailed(FApiException e) {
                }
            });
    }

    /**
     * Loads the doctor's teams through the older HTTP client and rebuilds the spinner. A failed
     * response builds the "no team" state; a successful one with a null model leaves the spinner
     * as it was.
     */
    public void getTeamInfo() {
        Handler_Http.enqueue(NetAdapter.DATA.getMyiDT(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                // Parse or view errors are swallowed so the spinner stop below still runs.
                try {
                    if (response.isSuccess()) {
                        myiDT = response.getModel(MyiDT.class);
                        if (null != myiDT) {
                            updateMyiDTInfo(myiDT.getJoinList());
                        }
                    }else {
                        updateMyiDTInfo(null);
                    }
                } catch (Exception e) {
                }
                // Runs after every response, whatever its outcome, so the spinner stops even when
                // the service-status request was never sent.
                if (lay_swipL != null) {
                    lay_swipL.setRefreshing(false);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Registers for DoctorInfoEvent posts delivered to onMessageEvent on the main thread.
        EventBusUtils.register(this);
    }

    @Override
    protected void initView(View view) {
        lay_swipL.setColorSchemeResources(R.color.theme,R.color.header_action_font);
        lay_swipL.setOnRefreshListener(this);
        // Three tools are shown; their icon ids decide both the badge field and the screen opened
        // on click.
        sysList = new ArrayList<>();
        sysList.add(new MineItemBean(getString(R.string.work_platform_query), R.mipmap.icon_work_platform_query));
        sysList.add(new MineItemBean(getString(R.string.work_platform_net_doctor), R.mipmap.icon_work_platform_net_doctor));
        sysList.add(new MineItemBean(getString(R.string.work_platform_analyse_port), R.mipmap.icon_work_platform_analyse_port));
        workPlatformAdapter = new GridAdapterOfWorkPlatform(getContext(), sysList);
        rv_work_platform.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_work_platform.setAdapter(workPlatformAdapter);
        workPlatformAdapter.setnGridItemClickCallBack(this);

        //根据屏幕适配 banner 图片
        ViewGroup.LayoutParams layoutParams = homeBanner.getLayoutParams();
        // Height is width × 340 / 800, keeping an 800:340 ratio. E.g. a 1080 px wide screen gives
        // 1080 × 340 / 800 = 459 px.
        layoutParams.height = ScreenUtils.getScreenWidth(homeBanner.getContext())*340/800;
        homeBanner.setLayoutParams(layoutParams);

        //设置圆角
        homeBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Corner radius 10 is in pixels. With setClipToOutline the banner images are cut
                // to the rounded shape.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
            }
        });
        homeBanner.setClipToOutline(true);

        // Rounded background that switches colour while pressed; the last argument is the corner
        // radius.
        tv_to_add.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme),getResources().getColor(R.color.withdraw_green),40));
    }


    /**
     * Handles clicks on the profile header and on three team actions. The team actions run only
     * when toNext allows them.
     */
    @OnClick({R.id.tv_show_all_team, R.id.iv_clinic_qrcode, R.id.iv_clinic_scan, R.id.rl_info})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_info:
                DoctorEntity userInfo = DoctorInfoConfig.instance().getUserInfo();
                // Rejected (-1) and under-review (1) doctors get the checking screen with that
                // code as "isAuth". Certified (2) doctors open their profile, and every other
                // state goes to certification. All paths except the profile path finish the whole
                // activity stack first.
                if (userInfo.getIsAuth() == -1) {
                    ActivityStashManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(getActivity(), DoctorCheckingActivity.class);
                    intent.putExtra("isAuth", -1);
                    startActivity(intent);
                }else if (userInfo.getIsAuth() == 1) {
                    ActivityStashManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(getActivity(), DoctorCheckingActivity.class);
                    intent.putExtra("isAuth", 1);
                    startActivity(intent);
                }else if (userInfo.getIsAuth() == 2) {
                    startActivity(new Intent(getActivity(), FPersonalInfoActivity.class));
                } else {
                    ActivityStashManager.getInstance().finishAllActivity();
                    startActivity(new Intent(getActivity(), CertifyActivity.class));
                }
                break;
            case R.id.tv_show_all_team:
                if (!toNext())
                    return;
                startActivity(new Intent(getActivity(), DoctorInviteListActivity.class));
                break;
            case R.id.iv_clinic_qrcode:
                if (!toNext())
                    return;
                startActivity(new Intent(getActivity(), InviteQrActivity.class));
                break;
            case R.id.iv_clinic_scan:
                if (!toNext())
                    return;
                // The scanner opens only after the camera permission check passes. Request code
                // 500 is the one onActivityResult watches.
                PermissionsUtils.INSTANCE.checkCamera(getActivity(), () -> {
                    Intent qrIntent = new Intent(getActivity(), QrScanActivity.class);
                    qrIntent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.AddMember);
                    startActivityForResult(qrIntent, 500);
                    return null;
                });
                break;
        }
    }


    /**
     * Returns true only for a certified doctor (isAuth 2), or when reading the user throws, e.g.
     * no stored user. An under-review doctor is sent to the checking screen and a refresh event is
     * posted. Other states get a dialog where status 1 opens certification and status 3 logs out
     * to the login screen.
     */
    @Override
    public boolean toNext() {
        try {
            if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() != 2
            ) {
                if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == 1) {
                    Intent intent = new Intent(getActivity(), DoctorCheckingActivity.class);
                    intent.putExtra("isAuth", 1);
                    startActivity(intent);

                    EventBusUtils.post(DoctorInfoEvent.REFRESH.setData(true));

                } else {
                    new CustomStatusDialog(getActivity(), status -> {
                        if (status == 1) {
                            startActivity(new Intent(getActivity(), CertifyActivity.class));
                        } else if (status == 3) {
                            //返回登录界面
                            DoctorInfoConfig.instance().logout();
                            ActivityStashManager.getInstance().finishAllActivity();
                            startActivity(new Intent(getActivity(), DoctorLoginActivity.class));
                        }
                    }).show();
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must equal the request code used when starting QrScanActivity in onViewClick.
        final int SCAN_REQUEST_CODE_SUCCESS = 500;
        switch (requestCode) {
            case SCAN_REQUEST_CODE_SUCCESS://扫码返回
                // A cancelled scan or missing result data is ignored. Otherwise the raw "data"
                // string goes to QrCodeHandler with mode 1.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                if (null == data) {
                    return;
                }
                String originalQrCode = data.getStringExtra("data");
                QrCodeHandler.handlerQrCode(getActivity(), originalQrCode, 1);
                break;
            default:
        }
    }

    /**
     * Rebuilds the team spinner from the joined teams. A null or empty list becomes a one-entry
     * placeholder list, and the no-team state is picked by comparing that single entry with the
     * placeholder string.
     */
    public void updateMyiDTInfo(ArrayList<MyiDT.MyJoinedTeamBean> joinedTeamBeans) {
        ArrayList<String> officeList = new ArrayList<>();
        if (null == joinedTeamBeans || joinedTeamBeans.size() == 0) {
            officeList.add(getString(R.string.work_platform_no_team));
        } else {
            for (MyiDT.MyJoinedTeamBean joinedTeamBean : joinedTeamBeans
            ) {
                officeList.add(joinedTeamBean.getName());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, officeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_office.setAdapter(adapter);

        // No team: the spinner is locked, the tool grid is hidden and counts are fetched with an
        // empty studio id.
        if (officeList.size() == 1 && officeList.get(0).equals(getString(R.string.work_platform_no_team))) {//未加入团队
            sp_office.setEnabled(false);
            ll_no_add_view.setVisibility(View.VISIBLE);
            rv_work_platform.setVisibility(View.GONE);
            currentStudioId = "";
            RefreshRedPointNum();
        } else {//已有加入团队
            sp_office.setEnabled(true);
            ll_no_add_view.setVisibility(View.GONE);
            rv_work_platform.setVisibility(View.VISIBLE);
            // Offsets the drop-down by 100 px, a fixed value used as the spinner's height.
            sp_office.setDropDownVerticalOffset(100);//设置为 spinner 高度
            sp_office.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // joinedTeamBeans has the same order as the spinner entries, so the selected
                    // position indexes it directly.
                    currentJoindTeamPosition = position;
                    currentJoinedTeam = joinedTeamBeans.get(currentJoindTeamPosition);
                    currentStudioId = String.valueOf(currentJoinedTeam.getStudioId());//设置当前工作室、默认第一个，其他的根据 onItemSelected 改变而改变
                    RefreshRedPointNum();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Restores the last chosen position when it still fits the new list, else falls back
            // to the first team. E.g. a previous position 2 with a reloaded list of two teams
            // selects 0. currentStudioId and the counts are updated in onItemSelected, not here.
            if (currentJoinedTeam != null && currentJoindTeamPosition < joinedTeamBeans.size()) {
                sp_office.setSelection(currentJoindTeamPosition);
            } else {
                sp_office.setSelection(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(DoctorInfoEvent event) {
        // Only HAVE_APPLY_COUNT is handled; it reloads the badge counts for the current studio.
        switch (event) {
            case HAVE_APPLY_COUNT:
                RefreshRedPointNum();
                break;
        }
    }

    /**
     * Ignores rapid repeat taps via fastClick. The list screens get the team last chosen in the
     * spinner, which is null until a selection has happened.
     */
    @Override
    public void onGridItemClick(MineItemBean itemBean) {
        if (fastClick())
            return;
        switch (itemBean.getModeResId()
                ) {
            case R.mipmap.icon_work_platform_query://面对面问诊
                Intent intent2 = new Intent(getActivity(), FaceToFollowUpListActivity.class);
                intent2.putExtra("currentJoinedTeam", currentJoinedTeam);
                startActivity(intent2);
                break;
            case R.mipmap.icon_work_platform_net_doctor://网上找医生
                Intent intent3 = new Intent(getActivity(), NetFollowUpListActivity.class);
                intent3.putExtra("currentJoinedTeam", currentJoinedTeam);
                startActivity(intent3);
                break;
            case R.mipmap.icon_work_platform_net_team://网上找团队
                Intent intent4 = new Intent(getActivity(), TeamFollowUpListActivity.class);
                intent4.putExtra("currentJoinedTeam", currentJoinedTeam);
                startActivity(intent4);
                break;
            // These two tools only show a toast with their name; no screen is opened.
            case R.mipmap.icon_work_platform_prescription://处方核价
                ToastUtil.showMessage("处方核价");
                break;
            case R.mipmap.icon_work_platform_appointment_check://预约检查
                ToastUtil.showMessage("预约检查");
                break;
            case R.mipmap.icon_work_platform_analyse_port://分析端口
                Intent intent6 = new Intent(getActivity(), HealthReportAnswerListActivity.class);
                intent6.putExtra("currentJoinedTeam", currentJoinedTeam);
                startActivity(intent6);
                break;
            default:
                break;
        }
    }
}
