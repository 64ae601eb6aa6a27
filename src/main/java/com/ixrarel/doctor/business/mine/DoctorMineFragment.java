/*
 * Shows the signed-in doctor's profile page and routes its menu taps to other screens. setData()
 * fills the header from DoctorInfoConfig.getUserInfo() and switches sections between the
 * pharmacist and non-pharmacist layouts. getServOpenStatus() fetches a flag asynchronously, and
 * that flag picks where the QR code leads. getRequestOrderList() shows or hides the order badges
 * using two local stores. initData() runs all three, EventBus events rerun all or part of them,
 * and returning from the prescription screen with request code 109 refreshes the badges. Many
 * entries open only when toNext() returns true.
 */
package com.ixrarel.doctor.business.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.HomeWebActivity;
import com.norravex.business.health.device.dialog.TestReportShareDialog;
import com.ixrarel.doctor.fui.activity.FAboutUsActivity;
import com.norravex.common.CustomerServuceConfig;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.SharedActivity;
import com.ixrarel.doctor.business.message.rongyun.ChatWebActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.business.mine.certify.DoctorCheckingActivity;
import com.ixrarel.doctor.business.mine.certify.DoctorSelfInfoActivity;
import com.ixrarel.doctor.business.mine.collect.MyCollectFragment;
import com.ixrarel.doctor.business.mine.device.DeviceManageActivity;
import com.ixrarel.doctor.business.mine.money.MineAccountActivity;
import com.ixrarel.doctor.business.mine.order.OrderListActivity;
import com.ixrarel.doctor.business.mine.outpatient.OutPatientFragment;
import com.ixrarel.doctor.business.mine.service.ServiceFragment;
import com.ixrarel.doctor.business.mine.studio.MyStudioActivity;
import com.ixrarel.doctor.business.mine.techprescription.TechPrescriptionActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.DoctorOrder;
import com.ixrarel.doctor.db.NewOrderUtil;
import com.ixrarel.doctor.db.OrderDaoUtils;
import com.ixrarel.doctor.share.WeiXinHelp;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 我的
 */
public class DoctorMineFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_studo)
    RelativeLayout mRlStudio;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_section_name)
    TextView tvSectionName;
    @BindView(R.id.tv_helper)
    TextView tvHelper;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Red dot for a pharmacist's pending applications. viewRedPoint serves other doctors, and
     * unRedPointChanged picks between them.
     */
    @BindView(R.id.tv_studio_red)
    ImageView studioRedPoint;
    @BindView(R.id.view_red_point)
    View viewRedPoint;

    // 处方笺&订单数量
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.img_descrip_count)
    ImageView img_descrip_count;
    @BindView(R.id.isAuth)
    ImageView isAuth;
    @BindView(R.id.fl_studio_info)
    FrameLayout mFlStudioInfo;
    @BindView(R.id.doctor_mine_prescription)
    RelativeLayout mRlDoctorMinPrescription;

    @BindView(R.id.rl_desprip)
    RelativeLayout mRlDesprip;
    /**
     * Set to 1 when the last service-status response had isOpen 1, otherwise 0. It stays 0 until
     * that asynchronous request succeeds, so an early QR tap opens InviteQrActivity.
     */
    private int isOpenStatus;
    @BindView(R.id.unreadNumber)
    TextView unreadNumber;//未读订单数量

    /**
     * Sets visibility only and shows no counts. unreadNumber and img_descrip_count appear when the
     * OrderDaoUtils store holds any order, and a null list counts as empty. tv_order_num appears
     * when NewOrderUtil.queryAll() has any entry.
     */
    private void getRequestOrderList(){
        List<DoctorOrder> allList=new OrderDaoUtils(getContext()).getAllList();
        if(allList==null||allList.size()==0){
            unreadNumber.setVisibility(View.GONE);
            img_descrip_count.setVisibility(View.GONE);
        }else {
            unreadNumber.setVisibility(View.VISIBLE);
            img_descrip_count.setVisibility(View.VISIBLE);
        }

        if (NewOrderUtil.queryAll().size()==0){
            tv_order_num.setVisibility(View.GONE);
        }else{
            tv_order_num.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Attaches an empty argument Bundle; nothing in this class reads fragment arguments.
     */
    public static DoctorMineFragment newInstance() {
        Bundle args = new Bundle();

        DoctorMineFragment fragment = new DoctorMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The pharmacist flag shows exactly one of each pair. Pharmacists get mRlDesprip and
     * mRlStudio, and everyone else gets the prescription row and the studio info frame instead.
     */
    private void setData() {
        DoctorEntity bean = DoctorInfoConfig.getUserInfo();
        mRlDesprip.setVisibility(DoctorInfoConfig.getUserInfo().isPharmacist() ? View.VISIBLE : View.GONE);//判断显示处方 或者药房
        mFlStudioInfo.setVisibility(DoctorInfoConfig.getUserInfo().isPharmacist() ? View.GONE : View.VISIBLE);//判断显示处方 或者药房
        mRlDoctorMinPrescription.setVisibility(DoctorInfoConfig.getUserInfo().isPharmacist() ? View.GONE : View.VISIBLE);//判断显示处方 或者药房
        mRlStudio.setVisibility(DoctorInfoConfig.getUserInfo().isPharmacist() ? View.VISIBLE : View.GONE);//判断显示处方 或者药房

        GlideUtils.setUserHomeHeadImage(ivHead, bean.getHeadImageUrl());
        tvName.setText(bean.getNickName());
        tvTitle.setText(bean.getPositionName());
        tvHospitalName.setText(bean.getHospitalDto().getName());
        tvSectionName.setText(bean.getDepartmentName());
        // The help entry shows only when a help URL is set. The service entry shows only when the
        // service config list is non-null and non-empty.
        tvHelper.setVisibility(TextUtils.isEmpty(bean.getHelpUrl()) ? View.GONE : View.VISIBLE);
        tvService.setVisibility(bean.getServiceConfig() != null && bean.getServiceConfig().size() != 0 ? View.VISIBLE : View.GONE);
        //认证
        if (bean.getIsAuth() == 2)
            isAuth.setImageResource(R.mipmap.icon_mine_auth);
        else if (bean.getIsAuth() == 1)
            isAuth.setImageResource(R.mipmap.icon_mine_checking);
        else if (bean.getIsAuth() == -1)
            isAuth.setImageResource(R.mipmap.icon_mine_reject);
        else {
            // Any isAuth value other than 2, 1 or -1, for example 0, is treated as not certified,
            // and the name is replaced by the not-filled-in placeholder.
            isAuth.setImageResource(R.mipmap.icon_mine_not_auth);
            tvName.setText("未填写");
        }
    }

    /**
     * Skips the request when there is no user info. On success, isOpen 1 sets isOpenStatus to 1
     * and any other value, for example 2, sets 0. A failure only toasts the error message and
     * leaves the previous value in place.
     */
    @SuppressLint("CheckResult")
    public void getServOpenStatus(){
        DoctorEntity bean = DoctorInfoConfig.getUserInfo();
        if (bean != null) {
            DoctorApiHelper.INSTANCE.getServOpenStatus(bean.getId()).subscribe(openStatus -> {
                if (openStatus.isOpen == 1) {
                    isOpenStatus = 1;
                } else {
                    isOpenStatus = 0;
                }
            }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
        }

    }
    @Override
    protected int getViewLayout() {
        return R.layout.fragment_doctor_mine;
    }

    /**
     * Also rerun from unRedPointChanged on NOTICE_UPDATE_MINE_UI, which refreshes the header, the
     * service flag and the badges together.
     */
    @Override
    protected void initData() {
        EventBusUtils.register(this);
        setData();
        getServOpenStatus();
        getRequestOrderList();
    }

    @Override
    protected void initView(View view) {
        // Registration also happens in initData, and onDestroy is where the fragment unregisters.
        EventBusUtils.register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 109 is the request code used to open TechPrescriptionActivity. The result code and data
        // are ignored, and only the badges are recounted.
        if(requestCode==109){
            getRequestOrderList();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @OnClick({R.id.tv_invite, R.id.tv_operate_guide, R.id.tv_setting,
            R.id.fl_info, R.id.iv_qr_code, R.id.tv_about_us, R.id.tv_device_manage, R.id.tv_collect, R.id.tv_helper,
            R.id.tv_order, R.id.tv_money, R.id.tv_service, R.id.tv_yunchenghuizhen, R.id.tv_prescription_note,
            R.id.rl_studo,R.id.tv_studio,R.id.doctor_mine_prescription,R.id.tv_customer_service,R.id.tv_desprip})
    public void onViewClicked(View view) {
        // Cases that open a plain activity set intent and break to the shared startActivity at the
        // end. Cases that show a dialog, push a fragment or need a result return early instead.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_invite:    //邀请好友
                // Position 1 from the share dialog calls shareApp(true), and any other position
                // calls shareApp(false).
                TestReportShareDialog.showDialog(getContext(), position -> {
                    if (position == 1)
                        WeiXinHelp.shareApp(true);
                    else
                        WeiXinHelp.shareApp(false);
                });
                return;
            case R.id.tv_operate_guide: //操作指南
                intent = new Intent(getActivity(), HomeWebActivity.class);
                intent.putExtra("url", DoctorInfoConfig.getUserInfo().getOperationGuide());
                intent.putExtra("title", "操作指南");
                intent.putExtra("index", 1);
                break;
            case R.id.tv_setting:
                intent = new Intent(getActivity(), DoctorSettingActivity.class);
                break;
            case R.id.fl_info://点击整个个人信息部分
                // Auth state picks the destination. -1 and 1 open DoctorCheckingActivity with that
                // value as the isAuth extra, 2 opens DoctorSelfInfoActivity, and anything else
                // opens CertifyActivity. Every branch except 2 first calls finishAllActivity().
                if (DoctorInfoConfig.getUserInfo().getIsAuth() == -1){
                    //有异常，需要跳转到审核结果
                    ActivityStashManager.getInstance().finishAllActivity();
                    intent = new Intent(getActivity(), DoctorCheckingActivity.class);
                    intent.putExtra("isAuth", -1);
                }else if (DoctorInfoConfig.getUserInfo().getIsAuth() == 1){
                    //跳转到待审核页面
                    ActivityStashManager.getInstance().finishAllActivity();
                    intent = new Intent(getActivity(), DoctorCheckingActivity.class);
                    intent.putExtra("isAuth", 1);
                }else if (DoctorInfoConfig.getUserInfo().getIsAuth() == 2){
                    //跳转到信息页面
                    intent = new Intent(getActivity(), DoctorSelfInfoActivity.class);
                }else {
                    //跳转到认证
                    ActivityStashManager.getInstance().finishAllActivity();
                    intent = new Intent(getActivity(), CertifyActivity.class);
                }
                break;
            case R.id.iv_qr_code://终身二维码
                // When toNext() returns false, nothing opens here or in the other entries guarded
                // the same way.
                if(!toNext()){
                    return;
                }
                // Uses the last fetched status: 1 opens SharedActivity, and 0 opens
                // InviteQrActivity, including before the status request has completed.
                if(isOpenStatus==1) {
                    intent = new Intent(getActivity(), SharedActivity.class);
                }else {
                    intent = new Intent(getActivity(), InviteQrActivity.class);
                }
                break;
            case R.id.tv_about_us:
                intent = new Intent(getActivity(), FAboutUsActivity.class);
                break;
            case R.id.tv_device_manage:
                intent = new Intent(getActivity(), DeviceManageActivity.class);
                break;
            case R.id.tv_collect:   //我的收藏
                // Navigate.push shows the fragment itself, so this case returns and never reaches
                // startActivity.
                Navigate.push(getActivity(), MyCollectFragment.class);
                return;
                case R.id.tv_customer_service:  //客服
                    CustomerServuceConfig.startChatActivity(getActivity());
                return;
            case R.id.tv_helper:    //帮助与反馈
                intent = new Intent(getActivity(), HomeWebActivity.class);
                intent.putExtra("url", DoctorInfoConfig.getUserInfo().getHelpUrl());
                intent.putExtra("title", "帮助与反馈");
                break;
            case R.id.tv_order: //我的订单
                if(!toNext()){
                    return;
                }
                // The order list is opened with a status extra of 2.
                intent = new Intent(getActivity(), OrderListActivity.class).putExtra("status", 2);
                break;
            case R.id.tv_prescription_note: //电子签名设置
                if(!toNext()){
                    return;
                }
                intent = new Intent(getActivity(), ChatWebActivity.class);
                intent.putExtra("url", DoctorInfoConfig.getUserInfo().getSignatureUrl());
                intent.putExtra("title", "电子签名设置");
                break;
            case R.id.tv_money: //我的账户
                if(!toNext()){
                    return;
                }
                intent = new Intent(getActivity(), MineAccountActivity.class);
                break;
            case R.id.tv_service:   //服务管理
                if(!toNext()){
                    return;
                }
                Navigate.push(getActivity(), ServiceFragment.class);
                return;
            case R.id.tv_yunchenghuizhen:   //我的云成会诊
                if(!toNext()){
                    return;
                }
                Navigate.push(getActivity(), OutPatientFragment.class);
                return;
            case R.id.rl_studo://工作室的事件
            case R.id.tv_studio:
                if(!toNext()){
                    return;
                }
                intent = new Intent(getActivity(), MyStudioActivity.class);
                break;
            case R.id.doctor_mine_prescription://进入医疗处方
            case R.id.tv_desprip:
                // The intent is built before the toNext() check but launched only when the check
                // passes. It starts for result with 109, so onActivityResult refreshes the order
                // badges on return.
                intent=new Intent(getActivity(), TechPrescriptionActivity.class);
                if(!toNext()){
                    return;
                }
                startActivityForResult(intent,109);
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Runs on the main thread for each posted DoctorInfoEvent. The event is an enum constant that
     * selects the branch, and its data payload is used only by HAVE_APPLY_COUNT.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unRedPointChanged(DoctorInfoEvent event) {
        Object data = event.getData();
        switch (event) {
            case NOTICE_UPDATE_MINE_UI:
                initData();
                break;
            case HAVE_APPLY_COUNT:
                // The payload must be an Integer count, and null is ignored. getPharmacist() == 1
                // drives studioRedPoint and anything else drives viewRedPoint. For example, a
                // count of 3 shows the dot and 0 hides it.
                if (data == null)
                    return;
                //  设置问诊助手红点展示
                int num=(int)data;
                if (DoctorInfoConfig.getUserInfo().getPharmacist() == 1) {
                    studioRedPoint.setVisibility(num>0 ? View.VISIBLE : View.GONE);
                } else {
                    viewRedPoint.setVisibility(num>0 ? View.VISIBLE : View.GONE);
                }
                break;
            case PRESCRIPTION_PAY_DRUG_SUCCESS://支付处方成功
                // Both a paid prescription and an order update only recount the order badges,
                // leaving the header untouched.
                getRequestOrderList();
                break;
            case PRESCRIPTION_UPDATE://更新订单
                getRequestOrderList();
                break;
            default:
                break;
        }
    }
}
