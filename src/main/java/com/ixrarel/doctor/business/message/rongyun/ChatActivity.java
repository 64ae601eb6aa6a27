/*
 * Runs a doctor's Rong IM chat screen. onCreate reads the title, targetId, type and flags from the
 * launching Intent's data URI and extras. Group chats get a plain ConversationFragment. Private
 * patient chats first load the current order through getLastOrderRecords, then getOrderDetail,
 * then setOrderDataListner, before a ChatFragment is placed with a Bundle from setBundle. The
 * shared fields followUpBean, memberId, isCustomer, underService, isFollow, isUnscramble and
 * unUnusedSendMsg decide which title-bar buttons, top tools and bottom actions are visible.
 * EventBus events drive reporting, prescriptions, image messages and order refreshes.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.business.rong.MsgEventEntity;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.LargePhotoGalleryActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.RongUserParse;
import com.norravex.event.NotifyEvent;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.GsonUtil;
import com.norravex.uitls.LocationHelper;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.MarqueeTextView;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.ReportReasonActivity;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.CanEndingBean;
import com.ixrarel.doctor.bean.CompanyBean;
import com.ixrarel.doctor.bean.DocterVedioNoticeBean;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.bean.PatientMemberBean;
import com.ixrarel.doctor.bean.push.PushEndMessage;
import com.ixrarel.doctor.bean.push.PushPatientExtra;
import com.ixrarel.doctor.bean.push.PushPatientMessage;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DiseaseApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.service.ServiceDetailActivity;
import com.ixrarel.doctor.business.message.ChatMoreHandlePopupWindow;
import com.ixrarel.doctor.business.patientManage.PatientPrescriptionNewFragment;
import com.ixrarel.doctor.business.practice.chat.ChartDialog;
import com.ixrarel.doctor.business.prescription.ChineseDrugDetailsActivity;
import com.ixrarel.doctor.business.prescription.MonitoringPrescriptionDetailsActivity;
import com.ixrarel.doctor.business.prescription.WestDrugDetailsActivity;
import com.ixrarel.doctor.business.risk.RiskDetailsActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.event.ProjectsEvent;
import com.ixrarel.doctor.fui.fdialog.ChatOrderDetailPopwin;
import com.ixrarel.doctor.fui.fdialog.FTXCommonDialog;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.http.NetConfig;
import com.ixrarel.doctor.ui.dialog.TipDialog;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.SelectTimeUtil;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.adapter.ChoiceReAdapter;
import com.ixrarel.doctor.utils.lx.view.bean.ChoiceBeanLx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongVoIPIntent;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class ChatActivity extends BaseTitlebarActivity {

    /**
     * Read in onResume: while it is false, any popup held in popupWindow is dismissed and released
     * each time the screen resumes.
     */
    public static boolean SHOPOP=true;

    /**
     * Rong conversation target taken from the URI query. Its shape is parsed in several places: a
     * "-" makes onCreate take the second "_" part as userId, a "g_" prefix marks a group id, and
     * the report event splits it on "d_" or "u_".
     */
    private String targetId;
    private String mTitle;
    /**
     * Current service order. It starts as the "followUp" extra, is replaced by getLastOrderRecords
     * and again by getOrderDetail, and is copied into every fragment Bundle, so the fragment only
     * sees the value current when it was built.
     */
    private FollowUpBean followUpBean;
    LinearLayout ll_top_tools;
    /**
     * Passed to the fragment as "underService". Every path sets it true except a failed
     * order-detail call whose message mentions an ended order outside unscramble mode.
     */
    private boolean underService = true;

    private String memberId;
    /**
     * Kept as a string. Every check uses TextUtils.isEmpty, so any non-empty value, including the
     * "true" set by getOrderDetail, marks a customer conversation that hides the business tools.
     */
    private String isCustomer;
    private boolean isMore = true;
    private ChatMoreHandlePopupWindow chatPopup;
    private boolean isPush;
    /**
     * Numeric type from the URI, handed to the order-detail popup and the follow-up web page.
     */
    private Integer type = 0;
    private boolean isUnscramble = false;
    private boolean isFollow=false;//是否是随访
    TextView tv_random_visit;
    TextView tv_chufang;
    TextView tv_check_project;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static Activity aactivity;

    PopupWindow popupWindow;

    MarqueeTextView tvCurrentOrder;
    private ChatOrderDetailPopwin orderDetailPopwin;
    /**
     * Set only when targetId contains "-". It feeds getMemberId, the prescription-creation event
     * and the location fallback, so it stays null for other targets.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("聊天界面","聊天界面");
        // If the Rong context is not initialized, the screen finishes and routes to MainActivity
        // before any layout or EventBus registration happens.
        if (RongContext.getInstance() == null) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        setContentView(R.layout.activity_chat_f);
        EventBusUtils.register(this);
        aactivity=this;

        tvCurrentOrder = findViewById(R.id.tv_current_order);
        // Without a data URI the method stops right after finding the order text view, leaving
        // title, targetId and the fragment unset.
        if (getIntent().getData() == null) return;
        mTitle = getIntent().getData().getQueryParameter("title");
        targetId = getIntent().getData().getQueryParameter("targetId");
        isCustomer = getIntent().getData().getQueryParameter("isCustomer");
        followUpBean = getIntent().getParcelableExtra("followUp");

        String stype = getIntent().getData().getQueryParameter("type");
        isPush = getIntent().getBooleanExtra("isPush",false);
        isUnscramble = getIntent().getBooleanExtra("isUnscramble",false);
        isFollow = getIntent().getBooleanExtra("isFollow",false);
        // A missing "type" parameter gives 0. For example "type=3" gives 3, while a non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        type = stype == null?0:Integer.valueOf(stype);

        mNavigationBar.setTitle(mTitle);
        // The conversation type is the last URI path segment upper-cased. For example a path
        // ending in "private" maps to PRIVATE. A name that is not an enum constant makes valueOf
        // throw IllegalArgumentException.
        Conversation.ConversationType mConversationType = Conversation.ConversationType.valueOf(getIntent()
                .getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
        // RongHelper.mServiceType is static and selects the chat extension module. Follow-up chats
        // get 101 and others get 0. The customer check runs afterwards, so 99 wins whenever
        // isCustomer is non-empty. getLastOrderRecords may later set 100 or 101.
        if (isFollow){ RongHelper.mServiceType = 101; RongHelper.setMyExtensionModule();}
        else { RongHelper.mServiceType = 0;}
        if (!MyUtil.isEmpty(isCustomer)){RongHelper.mServiceType = 99;RongHelper.setMyExtensionModule();}
        // Worked example: "u_42_x-y" contains "-" and splits on "_" into ["u", "42", "x-y"], so
        // userId becomes "42" and the member id is fetched for it in the background.
        if (targetId.contains("-")){
            String[] split = targetId.split("_");
            userId = split[1];
            getMemberId(userId);
        }

        // Must run before the next lines, because it is what assigns ll_top_tools.
        initViewStyle();
        // Customer chats and chats whose target parses as a doctor start with the tool row hidden.
        // Every later check in onCreate can only hide it further.
        int defaultVisibility = (!TextUtils.isEmpty(isCustomer) || RongUserParse.newInstance(targetId)
                .isDoctor()) ? View.GONE : View.VISIBLE;
        ll_top_tools.setVisibility(defaultVisibility);

        if (DoctorInfoConfig.instance().isHealthManager())
            ll_top_tools.setVisibility(View.GONE);

        if (isUnscramble) ll_top_tools.setVisibility(View.GONE);
        if (isFollow){
            ll_top_tools.setVisibility(View.GONE);
            tvCurrentOrder.setVisibility(View.GONE);
        }

        // Group chats look up the consultation order, refresh the group's name and portrait, and
        // show the stock conversation fragment. The return skips all order loading and the
        // business ChatFragment.
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            getMDTOrder(targetId);
            refreshRyUserInfo(1);
            startConversation(mConversationType, targetId);
            return;
        }


        // Only a patient's private chat loads order data: not a customer, not a system
        // conversation, and a target that is not a doctor. Every other case goes straight to
        // getIntentDate.
        if (TextUtils.isEmpty(isCustomer)
                && !mConversationType.equals(Conversation.ConversationType.SYSTEM)
                && !RongUserParse.newInstance(targetId).isDoctor()) {

            // In follow-up mode the right title button ends the follow-up through endFollow. The
            // latest order is always fetched, because the intent's order is not used here. The
            // progress dialog is closed in getLastOrderRecords' callbacks.
            if (isFollow){

                mNavigationBar.setRightText("追访完成");
                mNavigationBar.setRightTextColor(R.color.black);
                mNavigationBar.setRightTextSize(15);
                mNavigationBar.setRightButtonOnClickListener(v -> {
                    endFollow();
                });
                ProgressDialogUtil.showProgressDialog(this);
                getLastOrderRecords();


            }else {
                // The icon is set and then hidden through setRightGone. The click handler still
                // opens ServiceDetailActivity with the order's service type as "index", guarded by
                // fastClick and a null order.
                mNavigationBar.setRightIcon(R.mipmap.icon_msg_doc);
                mNavigationBar.setRightGone();
                mNavigationBar.setRightButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(fastClick())return;

                        if (followUpBean==null){
                            ToastUtil.showMessage("未获取到服务订单信息！");
                            return;
                        }
                        Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                        intent.putExtra("index", followUpBean.getServiceType());
                        intent.putExtra("data", followUpBean);
                        mContext.startActivity(intent);
                    }
                });

                // An order passed in with the Intent skips the network load and goes straight to
                // wiring the order UI. Otherwise getLastOrderRecords fills followUpBean first.
                if (followUpBean == null) {
                    ProgressDialogUtil.showProgressDialog(this);
                    getLastOrderRecords();
                } else {
                    setOrderDataListner();
                }
            }
        } else {
            getIntentDate();
        }

    }

    /**
     * Confirms with a dialog, then records the follow-up end using memberId, the doctor's id and
     * the value 2. On success it posts a SupportFollowRefreshEvent(1000) so follow-up lists can
     * refresh, and closes the screen. On failure it only closes the progress dialog. memberId
     * comes from getMemberId or getLastOrderRecords, whichever has answered.
     */
    @SuppressLint("CheckResult")
    private void endFollow() {

        Long id = DoctorInfoConfig.instance().getUserInfo().getId();
        TipDialog.show(this, "确定要结束对话？", "确认", "取消", () -> {
            ProgressDialogUtil.showProgressDialog(this);
            DiseaseApiHelper.INSTANCE.getRecordFollow(memberId,id, 2).subscribe(new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    ProgressDialogUtil.closeProgressDialog();

                    EventBusUtils.post(new RiskDetailsActivity.SupportFollowRefreshEvent(1000));
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    ProgressDialogUtil.closeProgressDialog();
                }

                @Override
                public void onComplete() {

                }
            });
        });
    }

    /**
     * Resolves the patient member id from the Rong user id in the background. memberId changes
     * only when a result with a non-empty id arrives, and failures leave it as it was.
     */
    private void getMemberId(String userId) {
        ApiHelper.INSTANCE.getMemberIdByryId(userId).subscribe(new FEntityObserver<PatientMemberBean>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(PatientMemberBean result) {
                //获取会话目标人员
                if (result == null || MyUtil.isEmpty(result.getId())) return;
                memberId = result.getId();
            }

            @Override
            public void onFailed(FApiException e) {
            }
        });
    }

    //可否随访*********************************************************
    private void checkCanEnding(int type) {
        // When type is 0 (the silent check from setOrderDataListner), a server answer that the
        // order can end posts END_SESSION and nothing else shows. When type is 1 (the end button),
        // a "not yet" answer shows the server's message. Confirming it pushes a "doctorRequestEnd"
        // message from the doctor's Rong id to the patient's, with the order and doctor ids as
        // JSON. Any response closes the progress dialog.
        Handler_Http.enqueue(NetAdapter.DATA.checkCanEnding("" + followUpBean.getId()), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    CanEndingBean canEndingBean = response.getModel(CanEndingBean.class);
                    // isFollowUp true posts END_SESSION carrying the order id whatever the type,
                    // so listeners elsewhere can close the session.
                    if (canEndingBean.isFollowUp()) {
                        LogUtils.e("type" + type);
                        PushEndMessage pushEndMessage = new PushEndMessage();
                        pushEndMessage.setOrderId("" + followUpBean.getId());
                        EventBusUtils.post(DoctorInfoEvent.END_SESSION.setData(pushEndMessage));

                    } else {
                        LogUtils.e("type" + type);
                        if (type == 1) {
                            DialogUtil.showChooseDialog(getActivity(), canEndingBean.getMessage(), "确定", "取消", new View.OnClickListener() {
                                @Override
                                @SuppressLint("CheckResult")
                                public void onClick(View v) {

                                    PushPatientMessage pushPatientMessage = new PushPatientMessage();
                                    pushPatientMessage.setFromUserId(DoctorInfoConfig.instance().getUserInfo().getRyUserId());
                                    pushPatientMessage.setToUserId(followUpBean.getUserDto().getRyUserId());
                                    pushPatientMessage.setMessage("医生申请结束咨询");
                                    pushPatientMessage.setType("doctorRequestEnd");
                                    PushPatientExtra pushPatientExtra = new PushPatientExtra();
                                    pushPatientExtra.setOrderId("" + followUpBean.getId());
                                    pushPatientExtra.setDoctorId(String.valueOf(DoctorInfoConfig.instance().getUserInfo().getId()));
                                    pushPatientMessage.setJsonData(new Gson().toJson(pushPatientExtra));

                                    DoctorApiHelper.INSTANCE.sendPatientMessage(pushPatientMessage).subscribe(entity -> {
                                        if (entity.isSuccess()) {
                                            ToastUtil.showMessage("发送成功，等待患者确认");
                                        } else {
                                            ToastUtil.showMessage(entity.message);
                                        }
                                    }, throwable -> {
                                        ToastUtil.showMessage(throwable.getMessage());
                                    });
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }
                } else {
                    ToastUtil.showMessage(response.getInfo());

                }
                ProgressDialogUtil.closeProgressDialog();
            }


        });
    }

    /**
     * Builds a ChatFragment with the business bottom bar only for patient chats, and replaces
     * whatever sits in rong_content. Repeated calls therefore swap in a fresh fragment each time.
     * The bottom-action listener is attached only when the bar is shown.
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        boolean showBottom = (TextUtils.isEmpty(isCustomer) && !RongUserParse.newInstance(targetId).isDoctor());
        ChatFragment fragment = new ChatFragment();


        fragment.setShowBusinessBottomView(showBottom,isFollow);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setArguments(setBundle(mTargetId));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rong_content, fragment);
        transaction.commit();

        if (showBottom) addBootomActionListener(fragment);
    }

    /**
     * Same as the two-argument form, but it also sets the conversation URI on the fragment and
     * adds "hideStatus" to its Bundle. It is used from the order-detail error path.
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId, boolean hideStatus) {

        boolean showBottom = (TextUtils.isEmpty(isCustomer) && !RongUserParse.newInstance(targetId).isDoctor());
        ChatFragment fragment = new ChatFragment();

        fragment.setShowBusinessBottomView(showBottom,isFollow);
        fragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build());
        fragment.setArguments(setBundle(mTargetId, hideStatus));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rong_content, fragment);
        transaction.commit();

        if (showBottom) addBootomActionListener(fragment);
    }

    /**
     * Group chats use Rong's own ConversationFragment, which has no business bottom bar or
     * listener.
     */
    private void startConversation(Conversation.ConversationType mConversationType, String mTargetId) {
        UriFragment fragment = new ConversationFragment();
        fragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rong_content, fragment);
        transaction.commit();
    }

    /**
     * Created once and reused by every replaced ChatFragment. This lets setShowBottom reach the
     * bottom bar after the fragment has been swapped.
     */
    ChatFragment.OnCommunicationWayListener onCommunicationWayListener;

    /**
     * Repeats the showBottom condition, so customer and doctor chats never get the listener.
     */
    private void addBootomActionListener(ChatFragment fragment) {
        if (TextUtils.isEmpty(isCustomer) && !RongUserParse.newInstance(targetId).isDoctor()) {
            if (onCommunicationWayListener == null) {
                onCommunicationWayListener = new ChatFragment.OnCommunicationWayListener() {


                    @Override
                    public void OnVoiceClick() {
                        // A call already connected blocks a second one. Otherwise RECORD_AUDIO is
                        // checked: if granted the call starts at once, if not it is requested
                        // through RxPermissions, and a denial only shows a toast.
                        if (CallKitUtils.callConnected){
                            ToastUtil.showMessage("当前正在通话中");
                            return;
                        }
                        //语音通话
                        if (getActivity().getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                            startAudioActivity();
                        } else {
                            RxPermissions rxPermissions = new RxPermissions(getActivity());
                            rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(b -> {
                                        if (b) {
                                            startAudioActivity();
                                        } else {
                                            ToastUtil.showMessage("请打音视频权限");
                                        }
                                    });
                        }
                    }

                    @Override
                    public void OnVideoClick() {
                        LogUtils.e("OnVideoClick()chatfragment");
                        if (CallKitUtils.callConnected){
                            ToastUtil.showMessage("当前正在通话中");
                            return;
                        }
                        //视频通话

                        if (getActivity().getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                            startVideoActivity();
                        } else {
                            RxPermissions rxPermissions = new RxPermissions(getActivity());
                            rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(b -> {
                                        if (b) {
                                            startVideoActivity();
                                        } else {
                                            ToastUtil.showMessage("请打音视频权限");
                                        }
                                    });
                        }
                    }

                    @Override
                    public void OnEndClick() {
                        // Service type 14 ends the order directly through endOrder. Any other type
                        // first needs a consultation member and then asks the server whether the
                        // order may end, in interactive mode 1.
                        if (followUpBean.getServiceType() == 14) {
                            endOrder();
                            return;
                        }

                        if (noMember()) return;
                        checkCanEnding(1);
                    }

                    @Override
                    public void OnShowExtTool(boolean show) {

                        // Precedence: a customer or doctor target hides the tools. A failed order
                        // load (unUnusedSendMsg) also hides them. Otherwise the requested state
                        // applies, and follow-up or unscramble mode then forces the tools hidden
                        // again. Follow-up mode also hides the current-order line.
                        if ((!TextUtils.isEmpty(isCustomer) || RongUserParse.newInstance(targetId).isDoctor())) {
                            ll_top_tools.setVisibility(View.GONE);
                            return;
                        }
                        if (unUnusedSendMsg) {
                            ll_top_tools.setVisibility(View.GONE);
                            return;
                        }
                        ll_top_tools.setVisibility(show ? View.VISIBLE : View.GONE);
                        if (isFollow) {
                            ll_top_tools.setVisibility(View.GONE);
                            tvCurrentOrder.setVisibility(View.GONE);
                        }
                        if (isUnscramble) {
                            ll_top_tools.setVisibility(View.GONE);
                        }
                    }

                };
            }
            fragment.setOnCommunicationWayListener(onCommunicationWayListener);
        }
    }

    /**
     * Does nothing until the first patient-chat fragment has created the listener.
     * setOrderDataListner therefore enters the fragment before it toggles the bottom bar.
     */
    private void setShowBottom(boolean show) {
        if (onCommunicationWayListener != null)
            onCommunicationWayListener.OnShowExtTool(show);
    }

    @SuppressLint("CheckResult")
    private void selectTime(final MDTOrderBean orderBean) {
        // The picked time string gets ":00" appended as a seconds field before the consultation
        // time change is sent for the order id.
        SelectTimeUtil.initOptionPicker(this, (pvTime, strTime) -> {
            String timeString = strTime + ":00";

            DoctorApiHelper.INSTANCE.modifyMDTTime("" + orderBean.getId(), timeString)
                    .subscribe(entity -> {
                        if (entity.isSuccess()) {
                            ToastUtil.showMessage("修改会诊时间成功");
                        } else {
                            ToastUtil.showMessage(entity.getMessage());
                        }
                    }, throwable -> {
                        ToastUtil.showMessage(throwable.getMessage());
                    });
        });
    }

    @SuppressLint("CheckResult")
    private void getMDTOrder(String ryGroupId) {
        // Strips the group prefix for the server lookup, for example "g_77" becomes "77".
        if (ryGroupId.contains("g_")) ryGroupId = ryGroupId.replace("g_", "");
        DoctorApiHelper.INSTANCE.getMDTOrderByRyGroupId(ryGroupId)
                .subscribe(orderBean -> {
                    if (orderBean == null) return;
                    // Leaves without the button when the current doctor is not the requester and
                    // the consultation time is still in the future. So the requester always gets
                    // the "change time" button, and others get it only once the time has passed.
                    if (orderBean.getRequestId() != DoctorInfoConfig.instance().getId() &&
                            MyUtil.getTimeLong(orderBean.getConsultationTime()) > System.currentTimeMillis())
                        return;

                    mNavigationBar.setRightText("修改时间");
                    mNavigationBar.setRightButtonOnClickListener(v -> {
                        selectTime(orderBean);
                    });
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    private void refreshRyUserInfo(int type) {
        String userId = targetId;
        // Group lookups need the "g_" prefix, so "77" is queried as "g_77". The cache entry is
        // still keyed by the unprefixed targetId.
        if (type == 1 && !userId.contains("g_")) userId = "g_" + targetId;

        Handler_Http.enqueue(NetAdapter.SYSTEM.getUserFromRY(userId), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // Reads userName and userPortrait with fastjson and refreshes Rong's group or
                    // user cache, so the title and avatar update. Any parse or Uri failure is
                    // caught and only printed.
                    try {
                        JSONObject object = JSON.parseObject(response.getData());
                        if (object != null) {
                            if (type == 1) {
                                Group group = new Group(targetId, object.getString("userName")
                                        , Uri.parse(object.getString("userPortrait")));
                                RongIM.getInstance().refreshGroupInfoCache(group);
                            } else {
                                UserInfo userInfo = new UserInfo(targetId, object.getString("userName")
                                        , Uri.parse(object.getString("userPortrait")));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the private chat UI: it derives the conversation type again from the URI, refreshes
     * the target's profile, and replaces the fragment with one built from the current fields.
     */
    private void getIntentDate() {
        if (getIntent().getData() == null) return;
        Conversation.ConversationType mConversationType = Conversation.ConversationType.valueOf(getIntent()
                .getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
        refreshRyUserInfo(0);
        enterFragment(mConversationType, targetId);
    }

    @Subscribe
    public void OnEvent(DoctorInfoEvent doctorInfoEvent) {

        // CHAT_NOTIFY reloads the latest order, which runs the whole order chain again and
        // rebuilds the fragment with fresh data.
        switch (doctorInfoEvent) {
            case CHAT_NOTIFY:

                getLastOrderRecords();

                break;

        }

    }

    @SuppressLint("CheckResult")
    private void getLastOrderRecords() {
        // On success it stores the order, derives memberId from the order's member (id 15 gives
        // "15"), and chains getOrderDetail, which needs that order's id. Doctors who are not
        // pharmacists, have a prescription count above 0, and a targetId containing "u" get
        // extension mode 100, or 101 in follow-up mode. The module is re-applied in both outcomes.
        DoctorApiHelper.INSTANCE.getLastOrderRecords(targetId)
                .subscribe(new Consumer<FollowUpBean>() {
                    @Override
                    public void accept(FollowUpBean bean) throws Exception {
                        ProgressDialogUtil.closeProgressDialog();
                        followUpBean = bean;
                        if (bean.member != null) memberId = ""+bean.member.getId();
                        getOrderDetail();

                        if (!DoctorInfoConfig.instance().isPharmacist() && DoctorInfoConfig.instance().getUserInfo().getPrescription()>0 && targetId.contains("u"))
                        {
                            if (isFollow){ RongHelper.mServiceType = 101;}
                            else { RongHelper.mServiceType = 100;}
                        }
                        RongHelper.setMyExtensionModule();
                    }
                }, throwable -> {
                    if (!DoctorInfoConfig.instance().isPharmacist() && DoctorInfoConfig.instance().getUserInfo().getPrescription()>0 && targetId.contains("u"))
                    {
                        if (isFollow){ RongHelper.mServiceType = 101;}
                        else { RongHelper.mServiceType = 100;}
                    }
                    RongHelper.setMyExtensionModule();

                    // A failed lookup marks the chat as having no order, so OnShowExtTool keeps
                    // the tools hidden. The fragment is still entered so the conversation stays
                    // usable.
                    unUnusedSendMsg = true;
                    ProgressDialogUtil.closeProgressDialog();
                    underService = true;
                    getIntentDate();
                });
    }

    @SuppressLint("CheckResult")
    private void getOrderDetail() {
        // Success replaces the order with its full detail. A customer user switches the screen to
        // customer mode, hiding tools and the bottom bar, and enters the fragment. Any other user
        // goes on to setOrderDataListner.
        DoctorApiHelper.INSTANCE.getOrderDetail("" + followUpBean.getId())
                .subscribe(new Consumer<FollowUpBean>() {
                    @Override
                    public void accept(FollowUpBean bean) throws Exception {
                        ProgressDialogUtil.closeProgressDialog();
                        followUpBean = bean;
                        if (followUpBean.getUserDto() != null && followUpBean.getUserDto().isCustomer) {
                            isCustomer = "true";
                            underService = true;

                            ll_top_tools.setVisibility(View.GONE);
                            setShowBottom(false);
                            getIntentDate();
                            return;
                        }

                        setOrderDataListner();
                    }
                }, throwable -> {
                    // The error path enters the fragment once. When the message contains the word
                    // for "ended", it refreshes the profile and replaces that fragment again with
                    // hideStatus false. underService becomes false unless in unscramble mode, so
                    // the second fragment is the one that stays.
                    ProgressDialogUtil.closeProgressDialog();
                    underService = true;
                    getIntentDate();

                    ll_top_tools.setVisibility(View.GONE);
                    setShowBottom(false);
                    if (throwable.getMessage().contains("结束")) {
                        Conversation.ConversationType mConversationType = Conversation.ConversationType.valueOf(getIntent()
                                .getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
                        refreshRyUserInfo(0);

                        if (isUnscramble) underService = true;
                        else underService = false;
                        enterFragment(mConversationType, targetId, false);
                    }
                });
    }

    private void initLocation() {
        // Once location permission is granted, a successful fix (error code 0) starts the location
        // and company lookup for the order's user. A failed fix only logs and shows a toast. A
        // denied permission does nothing.
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(b -> {
                    if (b) {
                        LocationHelper.init(this, location -> {
                            if (location.getErrorCode() == 0) {
                                getLocationData("" + followUpBean.getUserDto().id);
                                Log.e("定位成功", "" + location.getLatitude());
                            } else {
                                Log.d("CityActivity", "accept() called with: aBoolean = [" + String.valueOf(location) + "]");
                                Log.e("定位失败", "kk");
                                ToastUtil.showMessage("该用户未打开app定位权限，暂无法 开具处方");
                            }
                        });
                    }
                }, throwable -> {
                    Log.e("定位失败22", "kk");
                });
    }

    private void startVideoActivity() {
        Log.e("startVideoActivity","5555555555");
        if (followUpBean == null) {
            ToastUtil.showMessage("未获取到服务订单信息！");
            return;
        }

        // Starts an outgoing single video call inside this app's package. The call carries the
        // private conversation, targetId and the order id. NEW_TASK is added because the Intent is
        // launched as a separate call screen.
        Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEVIDEO);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName());
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        // This line needs followUpBean to be set.
        intent.putExtra("orderId",followUpBean.getId());

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getPackageName());
        getActivity().startActivity(intent);
    }

    private void startAudioActivity() {
        Log.e("QQQQQQQQQQ", "1111111111111");
        if (followUpBean == null) {
            ToastUtil.showMessage("未获取到服务订单信息！");
            return;
        }
        Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO);
        // The conversation type name is lower-cased here, and the audio call also carries the
        // order id so the call can be tied to the order.
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putExtra("orderId",followUpBean.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getPackageName());
        getActivity().startActivity(intent);
    }

    /**
     * Packs the fields the ChatFragment reads. "end" is added only when a JSON notice is stored in
     * preferences under the order id, for example key "501" for order 501. A parse failure just
     * leaves "end" out. onDestroy clears that key.
     */
    private Bundle setBundle(String mTargetId) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("targetId", mTargetId);
        bundle.putParcelable("followUp", followUpBean);
        bundle.putBoolean("underService", underService);
        bundle.putBoolean("isUnscramble", isUnscramble);
        bundle.putString("isCustomer", isCustomer);
        bundle.putString("NickName", mTitle);
        if (followUpBean != null && followUpBean.getId() != 0) {
            String end = PreferencesUtil.getString(BaseApp.getApp(), "" + followUpBean.getId(), "");
            if (!TextUtils.isEmpty(end)) {
                try {
                    DocterVedioNoticeBean notice = GsonUtil.getInstance().parserJson(end, DocterVedioNoticeBean.class);
                    bundle.putInt("end", notice.getEnd());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bundle;
    }

    /**
     * Same keys as the one-argument form plus "hideStatus". Both forms snapshot followUpBean and
     * underService at the moment of the call.
     */
    private Bundle setBundle(String mTargetId, boolean hideStatus) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("targetId", mTargetId);
        bundle.putParcelable("followUp", followUpBean);
        bundle.putBoolean("underService", underService);
        bundle.putBoolean("isUnscramble", isUnscramble);
        bundle.putString("isCustomer", isCustomer);
        bundle.putString("NickName", mTitle);
        bundle.putBoolean("hideStatus", hideStatus);
        if (followUpBean != null && followUpBean.getId() != 0) {
            String end = PreferencesUtil.getString(BaseApp.getApp(), "" + followUpBean.getId(), "");
            if (!TextUtils.isEmpty(end)) {
                try {
                    DocterVedioNoticeBean notice = GsonUtil.getInstance().parserJson(end, DocterVedioNoticeBean.class);
                    bundle.putInt("end", notice.getEnd());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bundle;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    /**
     * Set true only when the latest-order lookup fails. From then on OnShowExtTool always hides
     * the top tools.
     */
    private boolean unUnusedSendMsg;

    /**
     * Order-driven UI. It first runs a silent can-end check, adds an "order detail" subtitle popup
     * when the order has a remark, and enters the fragment before toggling the bottom bar. It then
     * sets the current member for health data and chooses tools by service type. The service-type
     * branch runs last, so it overrides the earlier member check.
     */
    private void setOrderDataListner() {

        if (followUpBean != null) checkCanEnding(0);
        String currentOrderText = "", tvMember = "";

        if (followUpBean != null && !TextUtils.isEmpty(followUpBean.getRemark())) {

            if (!isUnscramble) {
                mNavigationBar.setSubTitle("订单详情");
                mNavigationBar.getSubTitleView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("订单详情","订单详情");
                        // The popup is created once with the type and order. Later clicks only
                        // hand it the current order. Each click toggles it and flips the subtitle
                        // arrow, and the dismiss listener resets the arrow however the popup
                        // closes.
                        if (orderDetailPopwin == null) {
                            orderDetailPopwin = new ChatOrderDetailPopwin(ChatActivity.this, type, followUpBean);
                            orderDetailPopwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    mNavigationBar.setSubTitleDrawableRight(R.mipmap.icon_order_expaded_down);
                                }
                            });
                        } else {
                            Log.e("更新","实体");
                            orderDetailPopwin.setBean(followUpBean);
                        }
                        if (orderDetailPopwin.isShowing())
                            orderDetailPopwin.dismiss();
                        else {
                            orderDetailPopwin.showAsDropDown(mNavigationBar.ll_navi_content_part);
                            mNavigationBar.setSubTitleDrawableRight(R.mipmap.icon_order_expaded_up);
                        }
                    }
                });
            }

            // For example an order whose trade name is "A" with member "B" yields the order label
            // followed by "A", then three spaces and the member label with "B".
            currentOrderText += "当前订单：" + followUpBean.getTradeName() + "";
        } else {
            tvCurrentOrder.setVisibility(View.GONE);
        }

        getIntentDate();

        // No member, or member id 0, hides the tools and bottom bar until an order with a member
        // arrives.
        if (followUpBean.getMember()==null || followUpBean.getMember().getId()==0){
            tvCurrentOrder.setText("当前订单:未设置问诊人");

            ll_top_tools.setVisibility(View.GONE);
            setShowBottom(false);
        }

        if (followUpBean.getMember() != null && followUpBean.getMember().getId() != 0) {
            if (followUpBean.getMember().getId() != 0) {
                tvMember = followUpBean.getMember().getName();
                setTitle(tvMember);
                currentOrderText += "   当前问诊人：" + tvMember;
            }
        }
        tvCurrentOrder.setText(currentOrderText);

        HealthDataInjector.getInstance().setCurrentMember(followUpBean.getMember());

        // Service types 13, 9, 3 and 1 enable the bottom bar, and any other type disables it. For
        // example type 3 outside follow-up and unscramble mode shows the tools, while type 5 hides
        // both. Type 14 is re-enabled just below.
        if (followUpBean.getServiceType() == 13 || followUpBean.getServiceType() == 9 || followUpBean.getServiceType() == 3 || followUpBean.getServiceType() == 1) {

            if (isUnscramble)
                ll_top_tools.setVisibility(View.GONE);
            else if (isFollow) {
                ll_top_tools.setVisibility(View.GONE);
                tvCurrentOrder.setVisibility(View.GONE);
            } else
                ll_top_tools.setVisibility(View.VISIBLE);

            setShowBottom(true);
        } else {
            ll_top_tools.setVisibility(View.GONE);
            setShowBottom(false);
        }

        if (followUpBean.getServiceType() == 14) {
            if (isUnscramble)
                ll_top_tools.setVisibility(View.GONE);
            else if (isFollow) {
                ll_top_tools.setVisibility(View.GONE);
                tvCurrentOrder.setVisibility(View.GONE);
            } else
                ll_top_tools.setVisibility(View.VISIBLE);

            setShowBottom(true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(DoctorInfoEvent microclassify) {
        // SEND_CUSTOMER_MSG carries a MsgEventEntity. Its image URLs are copied into an ArrayList
        // because Bundle.putStringArrayList needs that type. The gallery then opens at the event's
        // position.
        if (microclassify == DoctorInfoEvent.SEND_CUSTOMER_MSG) {
            MsgEventEntity msgEventEntity = (MsgEventEntity) microclassify.getData();
            String[] imgs = msgEventEntity.getImgs();
            List<String> urls = new ArrayList<String>(Arrays.asList(imgs));

            int position = msgEventEntity.getPosition();
            Intent intent = new Intent(BaseApp.getApp(), LargePhotoGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("data", (ArrayList<String>) urls);
            intent.putExtra("currIndex", position);
            intent.putExtras(bundle);
            intent.setClass(ChatActivity.this, LargePhotoGalleryActivity.class);
            ChatActivity.this.startActivity(intent);

        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(ProjectsEvent projectsEvent) {
        // The image link is the H5 base address plus the event content. Status 1 sends it as an
        // "inspect" image with the check-project icon as thumbnail. Status 5 sends it as "suifang"
        // with the record icon. Statuses 2 and 3 and any other value send nothing.
        String imgPath = NetConfig.SERVER_H5_RELEASE + projectsEvent.getContent();// 返回的图片链接
        if (projectsEvent.getStatus() == 1) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_msg_check_project);
            ChatUtil.sendImageMessage(targetId, imgPath, bmp, "inspect", imageMessageCallback);
        } else if (projectsEvent.getStatus() == 2) {
        } else if (projectsEvent.getStatus() == 3) {
        } else if (projectsEvent.getStatus() == 5) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_msg_record);
            ChatUtil.sendImageMessage(targetId, imgPath, bmp, "suifang", imageMessageCallback);
        }

    }

    /**
     * Shared by both image sends. Only a send error reaches the user, as a toast. Attach, progress
     * and success are ignored.
     */
    private RongIMClient.SendImageMessageCallback imageMessageCallback = new RongIMClient.SendImageMessageCallback() {
        @Override
        public void onAttached(Message message) {

        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            showToast("图片链接发送失败");
        }

        @Override
        public void onSuccess(Message message) {

        }

        @Override
        public void onProgress(Message message, int i) {

        }
    };

    @SuppressLint("CheckResult")
    private void endOrder() {
        // Ends the diagnosis with the doctor id and order id. On success it posts NotifyEvent 9990
        // so order lists refresh, and closes the screen. On failure it only shows the server or
        // network message.
        DoctorApiHelper.INSTANCE.endDiagnosis("" + DoctorInfoConfig.instance().getUserInfo().getId(), followUpBean.getId() + "", null)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        ToastUtil.showMessage("结束成功");
                        //刷新订单
                        EventBusUtils.post(new NotifyEvent(9990, null));
                        finish();
                    } else {
                        ToastUtil.showMessage(entity.message);
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Instead of updating in place, the new Intent is started as a fresh screen and this one
        // finishes. onCreate then parses the new conversation from scratch.
        if (intent != null) {
            Stack<Activity> stack = ActivityStashManager.getInstance().getActivityStack();
            Activity activity = stack.get(stack.size() - 1);
            // 遍历所有 Activity
            for (int i = 0; i < stack.size(); i++) {
                String className = stack.get(i).getLocalClassName();
            }

            startActivity(intent);
            finish();

        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // A screen opened from a push that has an order posts END_SESSION with the order id when
        // the user leaves.
        if (isPush && followUpBean != null) {
            PushEndMessage pushEndMessage = new PushEndMessage();
            pushEndMessage.setOrderId("" + followUpBean.getId());
            EventBusUtils.post(DoctorInfoEvent.END_SESSION.setData(pushEndMessage));

        }
        finish();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBusUtils.unregister(this);
        // Clears the stored notice under the order id and the id plus "tel", for example "501" and
        // "501tel". A later setBundle for that order then finds no "end" value.
        if (followUpBean != null && followUpBean.getId() != 0) {
            PreferencesUtil.putString(BaseApp.getApp(), "" + followUpBean.getId(), "");
            PreferencesUtil.putString(BaseApp.getApp(), followUpBean.getId() + "tel", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventChanged(NotifyEvent event) {
        switch (event.EventConfig) {
            // 1221 opens the report screen. Any "d" in targetId selects the "d_" split, otherwise
            // "u_" is used. Example: "u_12_x-9" splits into ["", "12_x-9"], then into ["12",
            // "x-9"], giving userId "12" and userAccount "9". Targets that don't match this shape
            // open the report screen without extras.
            case 1221:

                Intent intent = new Intent(getActivity(), ReportReasonActivity.class);
                if (!TextUtils.isEmpty(targetId)) {
                    String[] split;
                    if (targetId.contains("d")) {//处理ryId与userid情况
                        split = targetId.split("d_");
                    } else {
                        split = targetId.split("u_");
                    }
                    if (split != null && split.length == 2) {
                        String[] split1 = split[1].split("_");
                        if (split1 != null && split1.length == 2) {
                            intent.putExtra("userId", split1[0]);
                            String[] split2 = split1[1].split("-");
                            if (split2 != null && split2.length == 2)
                                intent.putExtra("userAccount", split2[1]);
                        }
                    }
                }
                startActivity(intent);
                break;
            case 1223://创建处方
                // 1223 creates a prescription for userId, which is set only when targetId contains
                // "-".
                Navigate.push(getActivity(), PatientPrescriptionNewFragment.class, "", userId);
                break;
            case 1222:
                // 1222 starts the location, company and prescription chain for the order's user,
                // or for userId when no order user is known.
                if (followUpBean != null && followUpBean.getUserDto() != null) {
                    getLocationData("" + followUpBean.getUserDto().id);
                } else {
                    getLocationData(userId);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SHOPOP){
            if (!EmptyUtils.isEmpty(popupWindow)){
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }

    public void setchecked(TextView... views) {
        // The first view is styled as selected (white text on the filled background) and every
        // other one as unselected. An empty argument list changes nothing.
        for (int i = 0; i < views.length; i++) {
            if (i == 0) {
                views[i].setTextColor(getResources().getColor(R.color.white));
                views[i].setBackgroundResource(R.drawable.bg_blue12_10dp);
            } else {
                views[i].setTextColor(getResources().getColor(R.color.blue12));
                views[i].setBackgroundResource(R.drawable.shape_bule12_10dp);
            }
        }
    }

    public void showPop3(String companyId, String filedesc) {
        Log.e("弹窗4","kk");
        // Options depend on filedesc: "2" omits the traditional herbal option, "3" omits the
        // Western-drug option, and anything else, such as "999", lists all four. They show in a
        // two-column grid.
        popupWindow = PopWindowUtils.showCENTERNotDismiss1(ChatActivity.this, R.layout.pop_re_choice);
        RecyclerView recyclerViewQuestion = popupWindow.getContentView().findViewById(R.id.recycler_view_question);
        List<ChoiceBeanLx> exampleBeans3 = new ArrayList<>();
        if (!EmptyUtils.isEmpty(filedesc) && filedesc.equals("2")) {
            exampleBeans3.add(new ChoiceBeanLx("中成药处方", false));
            exampleBeans3.add(new ChoiceBeanLx("西药处方", false));
            exampleBeans3.add(new ChoiceBeanLx("远程监测处方", false));
        } else if (!EmptyUtils.isEmpty(filedesc) && filedesc.equals("3")) {
            exampleBeans3.add(new ChoiceBeanLx("中成药处方", false));
            exampleBeans3.add(new ChoiceBeanLx("中药处方", false));
            exampleBeans3.add(new ChoiceBeanLx("远程监测处方", false));
        } else {
            exampleBeans3.add(new ChoiceBeanLx("中成药处方", false));
            exampleBeans3.add(new ChoiceBeanLx("中药处方", false));
            exampleBeans3.add(new ChoiceBeanLx("西药处方", false));
            exampleBeans3.add(new ChoiceBeanLx("远程监测处方", false));
        }

        ChoiceReAdapter choieAdapter3 = new ChoiceReAdapter(ChatActivity.this, exampleBeans3);
        recyclerViewQuestion.setLayoutManager(new GridLayoutManager(ChatActivity.this, 2));
        recyclerViewQuestion.setAdapter(choieAdapter3);
        choieAdapter3.setItemListener(new ChoiceReAdapter.ItemListener() {
            @Override
            public void OnItem(View view, int postion) {
                // Single choice: only the tapped item is marked. The screen for its label then
                // opens through getButton and the popup closes.
                for (int i = 0; i < exampleBeans3.size(); i++) {
                    if (i == postion) {
                        exampleBeans3.get(i).setChoice(true);
                    } else {
                        exampleBeans3.get(i).setChoice(false);
                    }
                }
                choieAdapter3.notifyDataSetChanged();
                getButton(companyId, exampleBeans3.get(postion).getName(), filedesc);
                popupWindow.dismiss();
            }

            @Override
            public void OnLongItem(View view, int postion) {

            }
        });

        TextView tv_no = popupWindow.getContentView().findViewById(R.id.tv_no);

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    /**
     * Routes purely on the label text, so each label here must match showPop3's strings exactly.
     * Proprietary medicine opens WestDrugDetailsActivity with type "3", herbal opens
     * ChineseDrugDetailsActivity with "1", Western drugs open WestDrugDetailsActivity with "2",
     * and monitoring opens MonitoringPrescriptionDetailsActivity with "4". The order id is added
     * only when an order exists.
     */
    public void getButton(String companyId, String name, String filedesc) {
        Log.e("dsq", "处方入口4");
        if (name.equals("中成药处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", "" + DoctorInfoConfig.instance().getId());
            intent.putExtra("memberId", memberId);
            intent.putExtra("companyId", companyId);
            if (followUpBean != null)
                intent.putExtra("orderId", "" + followUpBean.getId());
            intent.putExtra("type", "3");
            intent.setClass(ChatActivity.this, WestDrugDetailsActivity.class);
            intent.putExtra("prescriptionType", filedesc);
            IntentUtils.startSingleActivity2(ChatActivity.this, intent);
        } else if (name.equals("中药处方")) {
            Intent intent2 = new Intent();
            intent2.putExtra("doctorId", "" + DoctorInfoConfig.instance().getId());
            intent2.putExtra("memberId", memberId);
            intent2.putExtra("companyId", companyId);
            if (followUpBean != null)
                intent2.putExtra("orderId", "" + followUpBean.getId());
            intent2.putExtra("type", "1");
            intent2.putExtra("prescriptionType", filedesc);
            intent2.setClass(ChatActivity.this, ChineseDrugDetailsActivity.class);
            IntentUtils.startSingleActivity2(ChatActivity.this, intent2);
        } else if (name.equals("西药处方")) {
            Intent intent3 = new Intent();
            intent3.putExtra("doctorId", "" + DoctorInfoConfig.instance().getId());
            intent3.putExtra("memberId", memberId);
            intent3.putExtra("companyId", companyId);
            if (followUpBean != null)
                intent3.putExtra("orderId", "" + followUpBean.getId());
            intent3.putExtra("type", "2");
            intent3.putExtra("prescriptionType", filedesc);
            intent3.setClass(ChatActivity.this, WestDrugDetailsActivity.class);
            IntentUtils.startSingleActivity2(ChatActivity.this, intent3);
        } else if (name.equals("远程监测处方")) {
            Intent intent4 = new Intent();
            intent4.putExtra("doctorId", "" + DoctorInfoConfig.instance().getId());
            intent4.putExtra("memberId", memberId);
            intent4.putExtra("companyId", companyId);
            if (followUpBean != null)
                intent4.putExtra("orderId", "" + followUpBean.getId());
            intent4.putExtra("type", "4");
            intent4.putExtra("prescriptionType", filedesc);
            intent4.setClass(ChatActivity.this, MonitoringPrescriptionDetailsActivity.class);
            IntentUtils.startSingleActivity2(ChatActivity.this, intent4);
        }
    }

    @SuppressLint("CheckResult")
    public void getDrugDirectoryCompanyId(String companyId, String doctorId, String memberId) {

        DoctorApiHelper.INSTANCE.getDrugDirectoryCompanyId(companyId, doctorId, memberId)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("数据2", new Gson().toJson(entity));
                        // The response is round-tripped through Gson into CompanyBean. With no
                        // object or company id the method stops silently. The company id is cast
                        // to int, so 12.0 becomes "12".
                        CompanyBean companyBean = new Gson().fromJson(new Gson().toJson(entity), CompanyBean.class);

                        if (EmptyUtils.isEmpty(companyBean.getObject()) || EmptyUtils.isEmpty(companyBean.getObject().getCompanyId())) {
                            return;
                        }
                        String filedesc = null;
                        Log.e("弹窗1","kk");
                        // The doctor's prescription type picks the popup list: null or any other
                        // value gives "999" (all options), and "2" and "3" pass through unchanged.
                        if (!EmptyUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo())) {
                            filedesc = DoctorInfoConfig.instance().getUserInfo().getPrescriptionType();
                            Log.e("医生种类", "" + filedesc);
                            if (filedesc == null) {
                                showPop3("" + (int) companyBean.getObject().getCompanyId(), "999");
                                return;
                            }
                        }
                        if (!EmptyUtils.isEmpty(filedesc) && filedesc.equals("2")) {
                            Log.e("弹窗2","kk");
                            showPop3("" + (int) companyBean.getObject().getCompanyId(), "2");
                        } else if (filedesc.equals("3")) {
                            Log.e("弹窗3","kk");
                            showPop3("" + (int) companyBean.getObject().getCompanyId(), "3");
                        } else {
                            Log.e("弹窗5","kk");
                            showPop3("" + (int) companyBean.getObject().getCompanyId(), "999");
                        }
                    } else {
                        Log.e("数据错误", new Gson().toJson(entity));
                        ToastUtil.showMessage(entity.message);
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    /**
     * Only a successful location answer moves on to the company lookup; errors are shown as a
     * toast.
     */
    @SuppressLint("CheckResult")
    public void getLocationData(String id) {
        DoctorApiHelper.INSTANCE.getgetUserLocation(id)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("数据", new Gson().toJson(entity));
                        // On a successful location answer, the same id is passed as the first
                        // argument of the company lookup, together with the doctor id and
                        // memberId.
                        getDrugDirectoryCompanyId(id, "" + DoctorInfoConfig.instance().getId(), memberId);
                    } else {
                        Log.e("数据错误", new Gson().toJson(entity));
                        ToastUtil.showMessage(entity.message);
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    //  初始化布局
    private void initViewStyle() {

        ll_top_tools=findViewById(R.id.ll_top_tools);
        tv_random_visit = findViewById(R.id.tv_random_visit);
        tv_chufang = findViewById(R.id.tv_chufang);
        tv_check_project = findViewById(R.id.tv_check_project);
        // Each of the three tool buttons gets a rounded (radius 10) white background that changes
        // colour while pressed.
        tv_chufang.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.white),
                getResources().getColor(R.color.transparent_11), 10.0F));

        tv_random_visit.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.white),
                getResources().getColor(R.color.transparent_11), 10.0F));

        tv_check_project.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.white),
                getResources().getColor(R.color.transparent_11), 10.0F));

        tv_random_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fastClick()) return;
                // Follow-up and check pages need an order with a member. noMember shows the toast
                // itself, so the click just stops.
                if (noMember()) return;
                WebUtil.toFollowUpWeb(getActivity(), followUpBean,type);
            }
        });

        // The prescription button is visible only when the doctor's title type is 0.
        if (DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getType() == 0){
            tv_chufang.setVisibility(View.VISIBLE);
        }else {
            tv_chufang.setVisibility(View.GONE);
        }

        tv_chufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the location, company and prescription popup chain only when the order
                // and its user are known. Otherwise the click does nothing.
                if (followUpBean!=null && followUpBean.getUserDto() != null) {
                    getLocationData("" + followUpBean.getUserDto().id);
                }
            }
        });
        tv_check_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fastClick()) return;
                if (noMember()) return;
                WebUtil.toCheckWeb(getActivity(), followUpBean);
            }
        });
    }

    /**
     * Returns null until an order arrives from the Intent or from the network.
     */
    public FollowUpBean getFollowUpBean() {
        return followUpBean;
    }

    public boolean noMember() {
        // Returns false only for an order whose member has a non-zero id. A missing order, missing
        // member or id 0 shows a toast and returns true.
        if (followUpBean != null && followUpBean.member!=null && followUpBean.member.getId() != 0)
            return false;
        ToastUtil.showMessage("患者未设置问诊人");
        return true;

    }

    FTXCommonDialog ftxCommonDialog;

    //订单结束的dialog
    private void showEndedOrderDialog(String msg) {

        // The dialog is created once and reused. A call while it is showing is ignored. An empty
        // message falls back to a default text, and only the confirm button remains, which
        // dismisses it.
        if (ftxCommonDialog == null) ftxCommonDialog = new FTXCommonDialog(this);
        if (ftxCommonDialog.isShowing()) return;
        ftxCommonDialog.show();

        if (MyUtil.isEmpty(msg))
            msg = "订单当月服务次数已结束!";
        ftxCommonDialog.setVisiableTitlePart(View.GONE).setVisiableDeleteImage(View.GONE).setVisiableCancelBtn(View.GONE).setContentGrivity(Gravity.CENTER).setContent(msg);

        ftxCommonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ftxCommonDialog.dismiss();
            }
        });
    }

    public void showRemindOnline() {
        // Choice 0 binds a number for the target and opens the dialer with the number the server
        // returns in remark. Choice 1 sends an SMS naming the target and order. Any other choice
        // does nothing. Each request closes its progress dialog once the response arrives.
        ChartDialog.show(this, type -> {
            if (type == 0) {
                ProgressDialogUtil.showProgressDialog(this);
                Handler_Http.enqueue(NetAdapter.SYSTEM.bindNumber(targetId), new ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        ProgressDialogUtil.closeProgressDialog();
                        if (response.isSuccess()) {
                            Intent intent = new Intent(android.content.Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + response.remark));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtil.showMessage(response.getInfo());
                        }
                    }
                });
            } else if (type == 1) {
                ProgressDialogUtil.showProgressDialog(this);
                Handler_Http.enqueue(NetAdapter.SYSTEM.sendSMS(targetId, "" + followUpBean.getId()), new ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        ProgressDialogUtil.closeProgressDialog();
                        if (response.isSuccess()) {
                            ToastUtil.showMessage("发送成功");
                        } else {
                            ToastUtil.showMessage(response.message);
                        }
                    }
                });
            }
        });
    }

}
