/*
 * Shows a doctor's "mine" tab: the profile header with the verification state, balances, a grid of
 * service tools with red points, and a grid of system tools. A swipe refresh, and every return to
 * visibility, runs onRefresh, which starts three requests. Balances are written straight into
 * views. The doctor detail is saved to DoctorInfoConfig and the header and service grid are
 * redrawn. The unread count comes back to this fragment as a HAVE_APPLY_COUNT event. The clinic
 * red point is driven by myidtCount, the prescription point by needShowPoint, and most actions
 * first pass the verification gate in toNext.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.device.dialog.TestReportShareDialog;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.norravex.widget.floatlayout.FloatGuideHelper;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.activity.TopicActivity;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.login.WebFragment;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.business.mine.certify.DoctorCheckingActivity;
import com.ixrarel.doctor.business.mine.collect.MyCollectFragment;
import com.ixrarel.doctor.business.mine.money.PaymentDetailsActivity;
import com.ixrarel.doctor.business.mine.outpatient.OutPatientFragment;
import com.ixrarel.doctor.business.mine.techprescription.TechPrescriptionActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.DoctorOrder;
import com.ixrarel.doctor.db.OrderDaoUtils;
import com.ixrarel.doctor.fui.activity.FAboutUsActivity;
import com.ixrarel.doctor.fui.activity.FDoctorAccountInfoActivity;
import com.ixrarel.doctor.fui.activity.FDoctorServiceManagerActivity;
import com.ixrarel.doctor.fui.activity.FDoctorSettingActivity;
import com.ixrarel.doctor.fui.activity.FDoctorTXActivity;
import com.ixrarel.doctor.fui.activity.FDoctorTXPassSettingActivity;
import com.ixrarel.doctor.fui.activity.FPersonalInfoActivity;
import com.ixrarel.doctor.fui.activity.FWebH5Activity;
import com.ixrarel.doctor.fui.activity.MyOfficeActivity;
import com.ixrarel.doctor.fui.bean.TXAuthGdResultBean;
import com.ixrarel.doctor.fui.fadater.GridAdapterOfMine;
import com.ixrarel.doctor.fui.fadater.SelectTxWayAdapter;
import com.ixrarel.doctor.fui.fadater.adBean.MineItemBean;
import com.ixrarel.doctor.fui.fadater.adBean.TxWayBean;
import com.ixrarel.doctor.fui.fdialog.FTXCommonDialog;
import com.ixrarel.doctor.fui.fwidget.FScrollView;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.widget.CustomStatusDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FTabMineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GridAdapterOfMine.OnGridItemClickListener {

    /**
     * serviceAdapter is built lazily on the first updateUserBaseInfo call; after that it is only
     * notified, because the list it wraps is cleared and refilled in place.
     */
    GridAdapterOfMine sysToolAdapter,serviceAdapter;
    /**
     * Order store used for the prescription red point; getRequestOrderList(int) also creates it on
     * demand.
     */
    private OrderDaoUtils daoUtils;

    /**
     * Always gives two decimals with no grouping: 3.5 becomes "3.50", 0 becomes "0.00" and 1234.5
     * becomes "1234.50".
     */
    public static String doubleToString(double num){
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

    @BindView(R.id.tv_money_withdraw)
    TextView tv_money_withdraw;//余额提现
    @BindView(R.id.tv_money_value_wait)
    TextView tv_money_value_wait;//待领取
    @BindView(R.id.tv_count_zs)TextView tv_count_zs;
    @BindView(R.id.tv_money_zs)TextView tv_money_zs;//所得赠送

    @BindView(R.id.tv_money_to_get)//提现
    TextView tv_money_to_get;
    @BindView(R.id.tv_money_detail)//收支明细
    TextView tv_money_detail;
    @BindView(R.id.lay_bounceScroll)
    FScrollView lay_bounceScroll;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_sanjia_expert)
    ImageView iv_sanjia_expert;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.lay_swipL)
    SwipeRefreshLayout lay_swipL;
    @BindView(R.id.rc_service_tool)
    RecyclerView rc_service_tool;
    @BindView(R.id.rc_sys_tool)
    RecyclerView rc_sys_tool;
    @BindView(R.id.iv_tx_faq)
    ImageView iv_tx_faq;
    @BindView(R.id.ll_sys_tool_part)
    LinearLayout ll_sys_tool_part;

    ArrayList<MineItemBean> serviceList;
    ArrayList<MineItemBean> sysList;
    /**
     * Created on the first incomplete-withdrawal-setup tap and reused on later taps.
     */
    FTXCommonDialog ftxCommonDialog;
    /**
     * Preference key written as true each time the withdrawal guide is shown.
     */
    private String guideTX = "guideTX";
    /**
     * Guide queue handed to FloatGuideHelper; it stays null until initData, so a visibility change
     * before then skips the guide.
     */
    List<FloatGuideHelper.Guide> list;

    /**
     * Last unfinished-application count from a HAVE_APPLY_COUNT event, kept so the clinic point
     * survives each rebuild of serviceList.
     */
    int myidtCount = 0;
    /**
     * Withdrawable balance from the last successful myAchieve response.
     */
    private float mPostalMoney = 0;
    /**
     * Last tax-authorization check result, read inside checkAuthTX's callback.
     */
    TXAuthGdResultBean txAuthGdResultBean;
    /**
     * Accumulator that the no-argument getRequestOrderList resets and its per-key overload sets
     * when a query returns orders.
     */
    boolean needShowPoint;

    /**
     * fragment 显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the transition to visible refreshes data and queues the guide; hiding does nothing
        // here beyond the superclass call.
        if(!hidden){
            onRefresh();
            if (list != null){
                // Each visible transition appends one more guide entry to list, anchored on the
                // withdraw button; tapping the guide content opens WebFragment with argument 8.
                list.add(new FloatGuideHelper.Guide(R.layout.view_guide_tx,R.id.iv_ok,R.id.iv_hint,tv_money_to_get,21));
                FloatGuideHelper.showGuideView(list, getActivity(), "FTabMineFragment", new FloatGuideHelper.OnGuideContentClickListener() {
                    @Override
                    public void onContentViewClick() {
                        Navigate.push(getActivity(), WebFragment.class, 8);
                    }
                });
                // Uses the application context, so the flag write does not hold on to the
                // activity.
                PreferencesUtil.putBoolean(getActivity().getApplicationContext(),guideTX,true);
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static FTabMineFragment newInstance() {
        Bundle args = new Bundle();
        FTabMineFragment fragment = new FTabMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_doctor_mine_f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("显示","onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        // Registration comes before any request, so the HAVE_APPLY_COUNT event from
        // getTotalUnreadCount reaches unRedPointChanged.
        EventBusUtils.register(this);
        // Runs before daoUtils and list are assigned, which is why getRequestOrderList(int) builds
        // its own OrderDaoUtils when it is still null.
        updateUserBaseInfo(DoctorInfoConfig.instance().getUserInfo());
        sysList = new ArrayList<>();

        // Health managers get no guide item, so their system grid holds only "about us";
        // updateUserBaseInfo also hides that whole section for them.
        if (!DoctorInfoConfig.instance().isHealthManager())
            sysList.add(new MineItemBean(getString(R.string.mine_guide), R.mipmap.icon_mine_guide));
        sysList.add(new MineItemBean(getString(R.string.mine_about_us), R.mipmap.icon_mine_about_us));

        sysToolAdapter = new GridAdapterOfMine(getContext(), sysList);
        rc_sys_tool.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rc_sys_tool.setAdapter(sysToolAdapter);
        sysToolAdapter.setnGridItemClickCallBack(this);
        // May replace an instance already created by getRequestOrderList(int) during the
        // updateUserBaseInfo call above.
        daoUtils = new OrderDaoUtils(getActivity());
        list = new ArrayList<>();
    }

    @Override
    protected void initView(View view) {
        iv_tx_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigate.push(getActivity(), WebFragment.class, 3);
            }
        });
        lay_swipL.setColorSchemeResources(R.color.theme, R.color.header_action_font);
        lay_swipL.setOnRefreshListener(this);

        lay_bounceScroll.setScrollViewListener(new FScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(FScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Pull-to-refresh is enabled only while the scroll view is at the top, so pulling
                // down inside scrolled content scrolls instead of refreshing.
                if (y > 0) {
                    lay_swipL.setEnabled(false);
                } else {
                    lay_swipL.setEnabled(true);
                }
            }
        });
    }

    /**
     * Settings, the invite-code hint and the header row work for any account; customer service,
     * withdrawal and payment details are first checked by toNext.
     */
    @OnClick({R.id.tv_money_to_get, R.id.tv_money_detail, R.id.ll_kefu, R.id.rl_info, R.id.iv_code, R.id.ib_setting})
    public void onViewClick(View view) {
        //设置
        switch (view.getId()) {
            case R.id.ib_setting:
                startActivity(new Intent(getActivity(), FDoctorSettingActivity.class));
                break;
            case R.id.iv_code:
                DialogUtil.showMsg(getActivity(), "为更好随访服务，请让您的用户在禾木健康个人版APP下单后填写此码，您本人还可同步获得健康宣讲推广奖励！");
                break;
            case R.id.rl_info:
                // Rejected (-1) and pending (1) both open the checking page with the state as the
                // isAuth extra; verified (2) opens account info; any other value, such as 0, opens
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
                    startActivity(new Intent(getActivity(), FDoctorAccountInfoActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CertifyActivity.class));
                }
                break;
            case R.id.ll_kefu:
                if (!toNext()) return;
                WeiXinHelp.weChatCustomerService();
                break;
            case R.id.tv_money_to_get:
                if (!toNext()) return;
                toTxPage();
                break;
            case R.id.tv_money_detail:
                if (!toNext()) return;
                ActivityUtils.showActivity(this, PaymentDetailsActivity.class);
                break;
        }
    }

    @Override
    public void onGridItemClick(MineItemBean item) {
        // Items are identified by their icon resource id, so two items sharing an icon would both
        // take the same branch; an id with no case is ignored.
        switch (item.getModeResId()) {
            case R.mipmap.icon_mine_e_prescribing:
                if (!toNext())return;
                startActivityForResult(new Intent(getActivity(), TechPrescriptionActivity.class),109);
                break;
            case R.mipmap.icon_mine_guide:
                Intent intent2 = new Intent(getActivity(), HomeWebActivity.class);
                // The guide page URL comes from the stored doctor info, and index 1 is passed to
                // HomeWebActivity.
                intent2.putExtra("url", DoctorInfoConfig.instance().getUserInfo().getOperationGuide());
                intent2.putExtra("title", "操作指南");
                intent2.putExtra("index", 1);
                startActivity(intent2);
                break;
            case R.mipmap.icon_mine_consultation:
                if (!toNext()) return;
                Navigate.push(getActivity(), OutPatientFragment.class);
                break;
            case R.mipmap.icon_mine_invite:
                if (!toNext()) return;
                // The dialog's choice picks the share target: 1 passes true to shareApp, and any
                // other value passes false.
                TestReportShareDialog.showDialog(getContext(), which ->
                        WeiXinHelp.shareApp(which == 1));
                break;
            case R.mipmap.icon_mine_about_us:
                startActivity(new Intent(getActivity(), FAboutUsActivity.class));
                break;
            case R.mipmap.icon_mine_service_open:
                if (!toNext())return;
                startActivity(new Intent(getActivity(),FDoctorServiceManagerActivity.class));
                break;
            case R.mipmap.icon_100pin:
                startActivity(new Intent(getActivity(),TopicActivity.class));
                break;
            case R.mipmap.icon_mine_shouchang:
                if (!toNext())return;
                Navigate.push(getActivity(), MyCollectFragment.class);
                break;
            case R.mipmap.icon_mine_clinic://诊所管理
                if (!toNext())return;
                startActivity(new Intent(getActivity(), MyOfficeActivity.class));
                break;
        }
    }


    /**
     * 更新用户信息ui
     */
    public void updateUserBaseInfo(DoctorEntity doctorInfo){
        // Called with null after getDoctorDetail has saved the fresh detail, so the header is
        // drawn from DoctorInfoConfig.
        if(doctorInfo == null){
            doctorInfo = DoctorInfoConfig.instance().getUserInfo();
        }
        if (!MyUtil.isEmpty(doctorInfo.getHeadImageUrl())) {
            GlideUtils.setUserHomeHeadImage(iv_head, doctorInfo.getHeadImageUrl());
        }
        tv_name.setText(doctorInfo.getNickName());
        tv_title.setText(doctorInfo.getPositionName());
        tvCode.setText("健康服务号：" + doctorInfo.getInviteCode());
        // Maps isAuth 0, 1, 2 and -1 to a status label; only 2 shows the invite code and its hint
        // icon. Any other value leaves the label and the visibility as they were.
        if (doctorInfo.getIsAuth() == 0) {
            tv_state.setText("未认证");
            tvCode.setVisibility(View.GONE);
            ivCode.setVisibility(View.GONE);
        }else if(doctorInfo.getIsAuth() == 1){
            tv_state.setText("认证中");
            tvCode.setVisibility(View.GONE);
            ivCode.setVisibility(View.GONE);
        } else if (doctorInfo.getIsAuth() == 2) {
            tv_state.setText("完善资料");
            tvCode.setVisibility(View.VISIBLE);
            ivCode.setVisibility(View.VISIBLE);
        }
        else if (doctorInfo.getIsAuth() == -1) {
            tv_state.setText("已驳回");
            tvCode.setVisibility(View.GONE);
            ivCode.setVisibility(View.GONE);
        }
        // The click handler reads the stored info at tap time, not the doctorInfo argument. Unlike
        // the header row, verified (2) opens the personal info page here.
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
            }
        });
        // A missing hospital leaves the hospital name empty and the level label hidden.
        tv_hospital_name.setText(doctorInfo.getHospitalDto() != null ? doctorInfo.getHospitalDto().getName() : "");
        tv_keshi.setText(doctorInfo.getDepartmentName());
        if (doctorInfo.getIsExpert() == 1) {
            iv_sanjia_expert.setVisibility(View.VISIBLE);
        } else {
            iv_sanjia_expert.setVisibility(View.GONE);
        }
        if (doctorInfo.getHospitalDto() != null && doctorInfo.getHospitalDto().getLevel() == 1) {
            tv_level_name.setVisibility(View.VISIBLE);
        } else {
            tv_level_name.setVisibility(View.GONE);
        }
        // Rebuilt with five fresh items on every call, so any red points set earlier are lost
        // until isReadPointUtil sets them again below.
        if (serviceList == null) serviceList = new ArrayList<>();
        serviceList.clear();
        serviceList.add(new MineItemBean(getString(R.string.mine_clinic), R.mipmap.icon_mine_clinic));
        serviceList.add(new MineItemBean(getString(R.string.mine_service_open), R.mipmap.icon_mine_service_open));
        serviceList.add(new MineItemBean(getString(R.string.mine_consultation), R.mipmap.icon_mine_consultation));
        serviceList.add(new MineItemBean(getString(R.string.mine_invite), R.mipmap.icon_mine_invite));
        serviceList.add(new MineItemBean(getString(R.string.mine_collect), R.mipmap.icon_mine_shouchang));
        // The RecyclerView is wired only once; later calls just notify, which is enough because
        // the adapter holds the same serviceList instance.
        if (serviceAdapter == null) {
            serviceAdapter = new GridAdapterOfMine(getContext(), serviceList);
            rc_service_tool.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rc_service_tool.setAdapter(serviceAdapter);
            serviceAdapter.setnGridItemClickCallBack(this);
        }else{
            serviceAdapter.notifyDataSetChanged();
        }
        // Must run after serviceList is refilled, because the red-point code searches it by icon
        // id.
        isReadPointUtil();
        try {
            // Any exception from the health-manager lookup is swallowed, leaving the section's
            // visibility unchanged.
            if (DoctorInfoConfig.instance().isHealthManager()) {
                ll_sys_tool_part.setVisibility(View.GONE);
            } else {
                ll_sys_tool_part.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onRefresh() {
        // Three independent asynchronous requests; only myAchieve's callback stops the refresh
        // indicator.
        myAchieve();
        getDoctorDetail();
        getTotalUnreadCount();
    }

    private void myAchieve() {
        // Displays the withdrawable balance and the pending amount from the response, plus the
        // gift totals when the response has them.
        Handler_Http.enqueue(NetAdapter.DATA.myAchieve(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                try {
                    if (response.isSuccess()) {
                        JSONObject jsonObject = JSON.parseObject(response.getData());
                        float account = jsonObject.getFloatValue("account");
                        mPostalMoney = jsonObject.getFloatValue("postalMoney");
                        jsonObject.getFloatValue("totalMoney");
                        // For example, a postalMoney of 12.5 shows as "¥ 12.50" and is also stored
                        // in mPostalMoney.
                        tv_money_withdraw.setText("¥ " + doubleToString(mPostalMoney));
                        tv_money_value_wait.setText("¥ " + doubleToString(account));
                        // Without "appreciatedInfo" the gift count and amount stay as they were,
                        // and the refresh indicator is still stopped below.
                        if (jsonObject.containsKey("appreciatedInfo")) {
                        JSONObject object = JSON.parseObject(jsonObject.getString("appreciatedInfo"));
                        Integer count = object.getInteger("count");
                        Double money = object.getDoubleValue("money");
                        // A missing count shows as "0".
                        tv_count_zs.setText((count == null ? 0 : count) + "");
                        tv_money_zs.setText("¥ " + doubleToString((money == null ? 0 : money)));
                        }
                    } else {
                        // A failed response shows the server's info text, and the balances keep
                        // their previous values.
                        showToast(response.getInfo());
                    }
                } catch (Exception e) {
                }

                // Runs after success, failure or a swallowed parse exception, so the spinner
                // always stops once this callback fires; the null check covers views that are
                // already unbound.
                if (lay_swipL != null) {
                    lay_swipL.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public boolean toNext() {
        // Only isAuth == 2 returns true. Every other state shows the status dialog and returns
        // false, so the caller skips its action.
        if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() != 2) {
            // Choice 1 opens certification; choice 3 logs out, finishes every stashed activity and
            // opens login; any other choice just closes the dialog.
            new CustomStatusDialog(getActivity(), which -> {
                if (which == 1) {
                    startActivity(new Intent(getActivity(), CertifyActivity.class));
                } else if (which == 3) {
                    DoctorInfoConfig.instance().logout();
                    ActivityStashManager.getInstance().finishAllActivity();
                    startActivity(new Intent(getActivity(), DoctorLoginActivity.class));
                }
            }).show();
            return false;
        } else if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == -1
                || DoctorInfoConfig.instance().getUserInfo().getIsAuth() == 0) {
            showOldPOp();
            return false;
        } else return true;
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted by that activity for this
     * path.
     */
    private void showOldPOp() {
        ((MainActivity) getActivity()).showOldPop();
    }

    /**
     * Delivered on the main thread, so the grid updates below can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unRedPointChanged(DoctorInfoEvent event) {
        // The payload is carried on the event constant that getTotalUnreadCount sets before
        // posting.
        Object data = event.getData();
        switch (event) {
            case PRESCRIPTION_UPDATE: //开具、删除等发生变化后 更新小红点
            case PRESCRIPTION_PAY_DRUG_SUCCESS: // 购药付款成功后 更新小红点
                getRequestOrderList();
                break;
            case HAVE_APPLY_COUNT: //申请咨询  未完成的个数
                // A HAVE_APPLY_COUNT without data leaves myidtCount and the clinic point
                // unchanged.
                if (data==null)return;
                // Stored before use, so later calls from isReadPointUtil reapply the same count.
                myidtCount = (int) data;
                isRedPointShow(R.mipmap.icon_mine_clinic,myidtCount);
                break;
        }
    }

    private void isReadPointUtil(){
        try {
            // Non-pharmacists go straight to the order-store check; pharmacists first query each
            // order key through getRequestOrderList.
            if (DoctorInfoConfig.instance().getUserInfo().getPharmacist() != 1) {
                isRedPointShow(R.mipmap.icon_mine_e_prescribing,-1);
            }else {
                getRequestOrderList();
            }
            // Reapplies the last known application count; it is 0 until a HAVE_APPLY_COUNT event
            // arrives, which hides the point.
            isRedPointShow(R.mipmap.icon_mine_clinic,myidtCount);
        }catch (Exception e){

        }
    }

    /**
     * 新提示点
     */
    private void isRedPointShow(int index, int showPoint) {
        // Clinic item: a count of 0 sets pointNum -1, and any other count sets 0. For example, a
        // count of 3 gives 0 and a count of 0 gives -1. Only the first matching item is updated.
        if (index == R.mipmap.icon_mine_clinic){
            for (int i = 0; i < serviceList.size(); i++){
                if (serviceList.get(i).getModeResId() == R.mipmap.icon_mine_clinic){
                    if (showPoint == 0){
                        serviceList.get(i).setPointNum(-1);
                    }else {
                        serviceList.get(i).setPointNum(0);
                    }
                    serviceAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }else if (index == R.mipmap.icon_mine_e_prescribing){
            try{
                // The prescription item's point is chosen from whether the whole order store is
                // empty (pointNum -1) or not (pointNum 0); exceptions are swallowed.
                List<DoctorOrder> doctorOrders = new OrderDaoUtils(getContext()).getAllList();
                if (doctorOrders == null || doctorOrders.size() == 0){
                    for (int i = 0; i < serviceList.size(); i++) {
                        if (serviceList.get(i).getModeResId() == R.mipmap.icon_mine_e_prescribing) {
                            serviceList.get(i).setPointNum(-1);
                            serviceAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < serviceList.size(); i++) {
                        if (serviceList.get(i).getModeResId() == R.mipmap.icon_mine_e_prescribing) {
                            serviceList.get(i).setPointNum(0);
                            serviceAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }catch (Exception e){
            }
        }
    }

    private void getRequestOrderList() {
        // Must be reset before the queries, since the per-key overload only ever sets the flag to
        // true and never back to false.
        needShowPoint = false;
        // The six store queries run synchronously, one after another, so needShowPoint is final
        // when they return; one non-empty result is enough to set it.
        getRequestOrderList(2);
        getRequestOrderList(-1);
        getRequestOrderList(3);
        getRequestOrderList(4);
        getRequestOrderList(5);
        getRequestOrderList(0);
        if (needShowPoint){
            isRedPointShow(R.mipmap.icon_mine_e_prescribing,0);
        }else{
            isRedPointShow(R.mipmap.icon_mine_e_prescribing,-1);
        }
    }

    public void getRequestOrderList(int key){
        // daoUtils is created here when a call comes before initData assigns it, for example the
        // one reached from updateUserBaseInfo at the start of initData.
        if (daoUtils == null) daoUtils = new OrderDaoUtils(getActivity());
        // A null or empty result leaves needShowPoint untouched.
        List<DoctorOrder> list = daoUtils.getServiceOrderList(key);
        if (list != null){
            if (list.size() != 0){
                needShowPoint = true;
            }
        }
    }

    private void toTxPage() {
        String msg = "";
        // Picks one message: both the withdrawal password and the ID card empty, only the password
        // empty, or only the ID card empty. An empty message means setup is complete and goes
        // straight to the type-1 withdrawal page.
        if (TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getWithdrawPassword())
                && TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getIdCard())) {
            msg = "还没设置提现密码和身份证号哦~";
        } else if (TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getWithdrawPassword())) {
            msg = "您还没有设置提现密码哦~";
        } else if (TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getIdCard())) {
            msg = "您还没有设置身份证号哦~";
        }
        if (TextUtils.isEmpty(msg)) {
            Intent intent=new Intent(getActivity(),FDoctorTXActivity.class);
            intent.putExtra("tx_type","1");
            startActivity(intent);
        } else {
            // The dialog is kept in a field, so later taps reuse it and only its content and
            // confirm listener are replaced.
            if (ftxCommonDialog == null) {
                ftxCommonDialog = new FTXCommonDialog(getActivity());
            }
            // Shown before it is configured; the setters then update the dialog while it is
            // already on screen.
            ftxCommonDialog.show();
            ftxCommonDialog.setVisiableTitlePart(View.GONE)
                    .setContent(msg)
                    .setCancelText("取消")
                    .setConfirm("去设置")
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ftxCommonDialog.dismiss();
                            Intent intent = new Intent(getActivity(), FDoctorTXPassSettingActivity.class);
                            intent.putExtra("fromFlag", 2);
                            getActivity().startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Offers two withdrawal ways in a two-column grid; id "1" opens the type-1 withdrawal page,
     * and id "2" runs the tax authorization check first.
     */
    private void showSelectDeviceDlg() {
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_device_layout, null);
        ImageView iv_close=view.findViewById(R.id.dlg_iv_close);
        RecyclerView rv_select_device = view.findViewById(R.id.dlg_rv_select_device);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog cannot be cancelled by back or an outside tap, so it closes only through the
        // close icon or an item choice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        iv_close.setOnClickListener(view12 -> dialog.dismiss());
        ArrayList<TxWayBean> data=new ArrayList<>();
        data.add(new TxWayBean("1","【平台代缴税】提现","禾木健康代缴个税，个人所得税APP查看",R.mipmap.icon_tx_way_1));
        data.add(new TxWayBean("2","【三方代缴税】提现","代扣代缴个税，并提供完税证明",R.mipmap.icon_tx_way_2));
        SelectTxWayAdapter adapter = new SelectTxWayAdapter(getActivity(), data, new SelectTxWayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TxWayBean bean) {
                dialog.dismiss();
                if(bean.getId().equals("1")){
                    Intent intent=new Intent(getActivity(), FDoctorTXActivity.class);
                    intent.putExtra("tx_type","1");
                    startActivity(intent);
                }else if(bean.getId().equals("2")){
                    checkAuthTX();
                }
            }
        });
        rv_select_device.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        rv_select_device.setAdapter(adapter);
    }

    @Subscribe
    public void OnEvent(DoctorInfoEvent event) {
        // Handled on the posting thread, and every other DoctorInfoEvent is ignored here;
        // onRefresh only starts asynchronous requests.
        if (event == DoctorInfoEvent.REFRESH_MINE_FRAGMENT) {
            onRefresh();
        }
    }

    @SuppressLint("CheckResult")
    private void getDoctorDetail() {
        DoctorApiHelper.INSTANCE.getDoctorDetail()
                .subscribe(doctorInfo -> {
                    // servNeedPay and servHot are copied onto the stored user object after
                    // saveUser, as separate field writes on that object.
                    DoctorInfoConfig.instance().saveUser(doctorInfo);
                    DoctorInfoConfig.instance().getUserInfo().setServNeedPay(doctorInfo.getServNeedPay());
                    DoctorInfoConfig.instance().getUserInfo().servHot = doctorInfo.getServHot();
                    EventBusUtils.post(DoctorInfoEvent.NOTICE_UPDATE_MINE_UI);
                    // Passing null makes the header read the stored info that was just saved;
                    // request errors are ignored and the old header stays.
                    updateUserBaseInfo(null);
                }, throwable -> {
                });
    }

    private void getTopicMsg(){
        ApiHelper.INSTANCE.getTopicMsg()
                .subscribe(new FEntityObserver<FRespBaseEntity>() {
                    @Override
                    public void onSuccess(FRespBaseEntity data) {
                        if (data==null)return;
                        int totalNum = data.getTotalNum();
                        // A positive topic total is put on the last service item, which in the
                        // current list order is the collect item; an empty list is skipped.
                        if (totalNum>0 && serviceList.size()>0){
                            serviceList.get(serviceList.size()-1).setPointNum(totalNum);
                            serviceAdapter.notifyDataSetChanged();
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

    private void getTotalUnreadCount() {
        Handler_Http.enqueue(NetAdapter.DATA.getCount(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // The response body is parsed as a plain integer and sent out as a
                    // HAVE_APPLY_COUNT event, which this fragment's unRedPointChanged turns into
                    // the clinic red point.
                    int count = Integer.parseInt(response.getData());
                    EventBusUtils.post(DoctorInfoEvent.HAVE_APPLY_COUNT.setData(count));
                }
            }
        });
    }

    public void checkAuthTX(){
        HashMap<String, Object> pubMap = NetAdapter.getDefaultMap();
        // The progress dialog is shown before the request and closed in the finally block, so it
        // closes on success, on failure and on an exception.
        ProgressDialogUtil.showProgressDialog(getActivity(), "请稍后");
        Handler_Http.enqueue(NetAdapter.TAX.checkIsAuthGd(pubMap), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try{
                    Log.e("request",response.toString());
                    if (response.isSuccess()) {
                        // A missing data part is treated as not yet certified.
                        txAuthGdResultBean = response.getModel(TXAuthGdResultBean.class);
                        // A certified account goes to the type-2 withdrawal page; otherwise the
                        // request data and appkey from the response are passed as query parameters
                        // to the tax authorization web page.
                        if(txAuthGdResultBean.getData() != null && txAuthGdResultBean.getData().isIs_certification()){
                            Intent intent=new Intent(getActivity(), FDoctorTXActivity.class);
                            intent.putExtra("tx_type","2");
                            startActivity(intent);
                        }else{
                            Intent intent1 = new Intent(getActivity(), FWebH5Activity.class);
                            intent1.putExtra("url", "https://ws.wetax.com.cn/?data=" + txAuthGdResultBean.getRequestData().getData() + "&appkey=" + txAuthGdResultBean.getRequestData().getAppkey());
                            intent1.putExtra("title", "授权");
                            getActivity().startActivity(intent1);
                        }
                    } else {
                        ToastUtil.showMessage(""+response.message);
                    }
                }catch (Exception e){
                    // Any exception in this callback, for example a result without request data,
                    // is shown as a toast with the exception message.
                    ToastUtil.showMessage("请求异常:"+e.getMessage());
                }finally {
                    ProgressDialogUtil.closeProgressDialog();
                }
            }
        });
    }

}
