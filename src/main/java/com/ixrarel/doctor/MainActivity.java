/*
 * Hosts the doctor app's four-tab home screen and feeds push, instant-messaging and account state
 * into it. onCreate registers for EventBus events, picks the first tab's fragment by user type,
 * connects to RongIM and opens any conversation carried by the launching intent. onStart refreshes
 * the doctor's details, sample videos and pending counts from the server. Results arrive either
 * directly or as DoctorInfoEvent posts, which updateCountMessage turns into badge changes and
 * pop-up windows. Fields such as unReadCount, newIsNewAuth, doctorEntity and the one-shot showPop
 * flag are shared by these callbacks, so the order in which responses arrive decides what the tab
 * handlers see.
 */
package com.ixrarel.doctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.CustomerServuceConfig;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.AlertDialog;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CanEndingBean;
import com.ixrarel.doctor.bean.dialog.DueToBean;
import com.ixrarel.doctor.bean.push.PushApplyPreMessage;
import com.ixrarel.doctor.bean.push.PushEndMessage;
import com.ixrarel.doctor.bean.video.VideoConfig;
import com.ixrarel.doctor.business.api.DiseaseApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.outpatient.mdt.PayCompleteFragment;
import com.ixrarel.doctor.business.message.ApplyPreWindowUtil;
import com.ixrarel.doctor.business.message.EndWindowUtil;
import com.ixrarel.doctor.business.message.PayWindowUtil;
import com.ixrarel.doctor.business.message.rongyun.RongHelper;
import com.ixrarel.doctor.common.voice.NonBlockSynthesizer;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.DoctorOrder;
import com.ixrarel.doctor.db.OrderDaoUtils;
import com.ixrarel.doctor.fui.activity.FPersonalInfoActivity;
import com.ixrarel.doctor.fui.ffragment.FTabClinicFragment;
import com.ixrarel.doctor.fui.ffragment.FTabHealManagerFragment;
import com.ixrarel.doctor.fui.ffragment.FTabMessageFragment;
import com.ixrarel.doctor.fui.ffragment.FTabMineFragment;
import com.ixrarel.doctor.fui.ffragment.FTabPatientFragment;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.ui.dialog.GuideDialog;
import com.ixrarel.doctor.ui.dialog.TipDialog;
import com.ixrarel.doctor.ui.dialog.TipDueToDialog;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.ixrarel.doctor.utils.SynUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.user.utils.NotificationsUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.SimpleResultCallback;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/doctor/home")
public class MainActivity extends BaseActivity {
    public static final int QR_CODE = 416;
    @BindView(R.id.mainHome)
    public TextView mainHome;
    @BindView(R.id.mainPatientManager)
    public TextView mainPatientManager;
    @BindView(R.id.mainNews)
    public TextView mainNews;
    @BindView(R.id.mainMine)
    public TextView mainMine;
    @BindView(R.id.unreadNumber1)
    public TextView unreadNumber1;
    @BindView(R.id.unreadNumber2)
    public ImageView unreadNumber2;
    @BindView(R.id.unreadNumber3)
    public TextView unreadNumber3;
    @BindView(R.id.unreadNumber4)
    public TextView unreadNumber4;
    /**
     * Builds all four tab fragments up front. onCreate replaces slot 0 with the health-manager or
     * clinic variant, so the clinic fragment made here for that slot is dropped. Indexes 0 to 3
     * match the mainHome, mainPatientManager, mainNews and mainMine tabs in onClick.
     */
    private BaseFragment[] fragment = new BaseFragment[]{
            FTabClinicFragment.newInstance(),
            FTabPatientFragment.newInstance(),
            FTabMessageFragment.newInstance(),
            FTabMineFragment.newInstance(),
    };

    private static final String RONG_URL = "https://www.rongcloud.cn/docs/android_message_notification.html";

    /**
     * Layout for this screen. The bound view IDs and R.id.fragmentContainer used by
     * loadMultipleRootFragment must exist in it.
     */
    @Override
    protected int ContentViewId() {
        return R.layout.activity_main_doctor;
    }

    private boolean isHealthManager; //是否是健康管家用户

    /**
     * 初始化base权限，悬浮框
     */
    private void initBaseNotice() {
        /**
         * 消息通知//图文电话，视频电话请求权限
         */

        checkPermission1();

        configUserAuth();
    }

    @SuppressLint("CheckResult")
    private void configUserAuth() {
        // Reports the overlay state to the server as 1 or 0, taken from
        // checkDrawOverlaysPermission. Both subscriber lambdas are empty. Supplying the error
        // lambda keeps a failed request from surfacing as an unhandled RxJava error.
        CommonApiHelper.configUserAuth("弹出窗口", "", checkDrawOverlaysPermission()? 1 : 0, 3)
                .subscribe(entity -> {

                }, throwable -> {

                });
    }

    /**
     * When system notifications are off, shows a non-cancellable dialog whose positive button
     * opens the notification settings. showSelfStart is reached only when notifications are
     * already on, so the push-permission check is skipped while they are disabled.
     */
    private void checkPermission1() {
        boolean isNoti = NotificationsUtils.isNotifyPermissionOpen(getActivity());
        if (!isNoti) {
            new AlertDialog(MainActivity.this).builder().setMsg("为保证您在息屏状态能够获取到医生视频连线通知，您需要打开横幅通知/悬浮通知")
                    .setCancelable(false)
                    .setPositiveButton("去设置", v -> NotificationsUtils.openPermissionSetting(getActivity()))
                    .setNegativeButton("拒绝", true, null).show();
        } else {
            showSelfStart();
        }
    }

    /**
     * Every branch returns true. The stored overlay flag, the brand match and the SDK test all
     * lead to true, so configUserAuth always sends 1.
     */
    private boolean checkDrawOverlaysPermission() {
        if (DoctorInfoConfig.instance().isIscanDrawOverlays()) {
            return true;
        } else {
            if (Build.BRAND.toLowerCase().contains("xiaomi")) {
                return true;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                }
            }


        }
        return true;
    }

    private void initCode() {
        SynUtils.getAllFieldCNName(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("认证成功", "MainActivity  onCreate");
        RongHelper.init(getApplicationContext());
        if (WeiXinHelp.getApi() == null)
            WeiXinHelp.init(this);
        // Makes the first onResume simulate a tap on the home tab.
        isFirst = true;
        // Registration comes before initBaseNotice and the network calls whose callbacks post
        // events, so updateCountMessage can receive them; onDestroy undoes it.
        EventBusUtils.register(this);
        openExitSchema();
        // Read once here. The tab label, fragment[0], getRequestOrderList and showGuide all rely
        // on this snapshot, so a later change to the stored flag is not seen until the activity is
        // recreated.
        isHealthManager = DoctorInfoConfig.instance().isHealthManager();
        initBaseNotice();
        CustomerServuceConfig.init("doctor");
        if (isHealthManager) {
            mainHome.setText("工作台");
            fragment[0] = FTabHealManagerFragment.newInstance();
        } else {
            mainHome.setText("我的诊所");
            fragment[0] = FTabClinicFragment.newInstance();
        }
        // Passes the whole array, with index 0 as the fragment shown first, so fragment[0] must
        // already hold the right variant at this point.
        loadMultipleRootFragment(R.id.fragmentContainer, 0, fragment);
        getConversationPush();
        getPushMessage();
        initVoice();

        // Each change in the unread count of private and system conversations is posted as
        // MSG_COUNT_CHANGED, which drives the message-tab badge in updateCountMessage.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(count -> {
            EventBusUtils.post(DoctorInfoEvent.MSG_COUNT_CHANGED.setData(count));
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
        RongHelper.connect();

        initCode();
        handleIMIntentData();

        getTopicMsg();
    }
    /**
     * Opens the conversation named by the launching intent, trying three sources in order: a
     * parcelable "pushIMData" notification, then a target-id extra with an int conversation type
     * that defaults to 0, then an "options" JSON string. In the third case the "rc" member is
     * itself a JSON string; for example options =
     * {"rc":"{\"conversationType\":1,\"targetId\":\"42\"}"} opens type 1 with target "42". A
     * bundle without "options", a missing key or malformed JSON ends in the empty catch, so
     * nothing opens and startup continues.
     */
    private void handleIMIntentData() {
        try {
            PushNotificationMessage pushNotificationMessage = getIntent().getParcelableExtra("pushIMData");
            if (pushNotificationMessage != null) {
                Conversation.ConversationType mConversationType = Conversation.ConversationType.setValue(pushNotificationMessage.getConversationType().getValue());
                RongIM.getInstance().startConversation(this, mConversationType, pushNotificationMessage.getTargetId(), pushNotificationMessage.getTargetUserName());
            } else if (!TextUtils.isEmpty(getIntent().getStringExtra("OPPOTargetId"))) {
                RongIM.getInstance().startConversation(this,
                        Conversation.ConversationType.setValue(getIntent().getIntExtra("OPPOConversationType",0)),
                        getIntent().getStringExtra("OPPOTargetId"), "");
            } else {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String regisPushJson = bundle.getString("options");
                    JSONObject jsonObject = new JSONObject(regisPushJson);
                    jsonObject = new JSONObject(jsonObject.getString("rc"));
                    int type = jsonObject.getInt("conversationType");
                    Conversation.ConversationType conversationType = Conversation.ConversationType.setValue(type);
                    String targetId = jsonObject.getString("targetId");
                    RongIM.getInstance().startConversation(this, conversationType, targetId, "");
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Set only by the type 1 branch of getOrderInfo and copied there before the request, so a type
     * 0 call leaves the previous value in place.
     */
    private boolean isPush;

    /**
     * Acts only on an intent whose data URI has the "rong" scheme and a path containing
     * "push_message"; any other launch returns at once. It reads the login token saved in the
     * "config" preferences and connects with it unless RongIM already reports CONNECTED. The
     * connect callbacks ignore the outcome.
     */
    public void getPushMessage() {
        Intent intent = getIntent();
        if (intent == null || intent.getData() == null || !intent.getData().getScheme().equals("rong")) {
            return;
        }
        if (!intent.getData().getPath().contains("push_message")) {
            return;
        }
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String token = sp.getString("loginToken", "");
        if (TextUtils.isEmpty(token)) {
        }
        //程序切到后台，收到消息后点击进入,会执行这里
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * True when Build.BRAND, lowercased, equals either of the two listed brand strings. A null
     * brand returns false before toLowerCase is reached.
     */
    public boolean isHuawei() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("huawei") ||
                    Build.BRAND.toLowerCase().equals("honor");
        }
    }


    private void showActivity(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    /**
     * Starts an activity by explicit package and class name in a new task. startActivity throws
     * ActivityNotFoundException when that component does not exist, and goHuaweiSetting relies on
     * this to try its second target.
     */
    private void showActivity(String packageName, String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    protected void initVoice() {
    }

    @SuppressLint("HandlerLeak")
    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.i("tag", "语音初始化成功");
            } else {
                Log.i("tag", "语音初始化失败");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("dsq", "onActivityResult");
        // 9999 is the request code gotoNotificationSetting uses for every settings screen it
        // opens, so returning from any of them shows this reminder whatever resultCode is.
        if (requestCode == 9999) {
            ToastUtil.showMessage("开启通知后请到设置中心——通知管理处打开天下医生悬浮通知");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("认证成功", "MainActivity  onDestroy");
        EventBusUtils.unregister(this);
        // The synthesizer is released only when its singleton exists. The unregister call above
        // pairs with the register call in onCreate.
        if (NonBlockSynthesizer.getInstance() != null) {
            NonBlockSynthesizer.getInstance().release();
        }
    }

    /**
     * 获取会话
     */
    public void getConversationPush() {
        // Both extras are required. The type string goes through the enum's valueOf, so it must be
        // an exact ConversationType name such as "PRIVATE".
        if (getIntent() != null && getIntent().hasExtra("PUSH_CONVERSATIONTYPE") && getIntent().hasExtra("PUSH_TARGETID")) {
            final String conversationType = getIntent().getStringExtra("PUSH_CONVERSATIONTYPE");
            final String targetId = getIntent().getStringExtra("PUSH_TARGETID");
            RongIM.getInstance().getConversation(Conversation.ConversationType.valueOf(conversationType), targetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    Log.e("融云消息监听", "融云消息监听");
                    // A null conversation, or one whose latest message is a contact notification,
                    // is not opened.
                    if (conversation == null) {
                        return;
                    }
                    if (conversation.getLatestMessage() instanceof ContactNotificationMessage) {
                        return;
                    }

                    Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                            .appendPath("conversation").appendPath(conversationType)
                            .appendQueryParameter("targetId", targetId).build();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    startActivity(intent);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.e("message", e.getMessage());
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so coming back from another screen refreshes
        // the doctor data, the badges and the sample video settings.
        getDoctorDetail();
        getTestVideo();
    }

    @SuppressLint("CheckResult")
    private void getTestVideo() {
        // Copies the image and video values of each of the seven sample sections into VideoConfig.
        // A failed request shows its message as a toast.
        DoctorApiHelper.INSTANCE.getTestVideo().subscribe(testVideoBean -> {
            VideoConfig.setSingleCollectImg(testVideoBean.getSingleBloodCollection().getImage());
            VideoConfig.setSingleCollectVideo(testVideoBean.getSingleBloodCollection().getVideo());
            VideoConfig.setSingleInsertImg(testVideoBean.getSingleInsert().getImage());
            VideoConfig.setSingleInsertVideo(testVideoBean.getSingleInsert().getVideo());
            VideoConfig.setSingleDripImg(testVideoBean.getSingleDripBlood().getImage());
            VideoConfig.setSingleDripVideo(testVideoBean.getSingleDripBlood().getVideo());
            VideoConfig.setMultiCollectImg(testVideoBean.getMultiBloodCollection().getImage());
            VideoConfig.setMultiCollectVideo(testVideoBean.getMultiBloodCollection().getVideo());
            VideoConfig.setMultiInsertImg(testVideoBean.getMultiInsert().getImage());
            VideoConfig.setMultiInsertVideo(testVideoBean.getMultiInsert().getVideo());
            VideoConfig.setMultiDripImg(testVideoBean.getMultiDripBlood().getImage());
            VideoConfig.setMultiDripVideo(testVideoBean.getMultiDripBlood().getVideo());
            VideoConfig.setMultiVampireImg(testVideoBean.getMultiVampire().getImage());
            VideoConfig.setMultiVampireVideo(testVideoBean.getMultiVampire().getVideo());

        }, throwable -> showToast(throwable.getMessage()));

    }

    /**
     * 请求到诊的订单信息
     */
    private void getRequestOrderList() {
        // Health-manager users return before any badge is touched. Otherwise the number of orders
        // in the local order table is added to unReadCount, and badge 4 shows whenever the sum is
        // non-zero. For example, an apply count of 3 plus 2 stored orders gives 5 and the badge is
        // visible; 0 plus 0 hides it.
        if (isHealthManager)
            return;
        List<DoctorOrder> arrayList = new OrderDaoUtils(this).getAllList();
        if (arrayList != null && arrayList.size() != 0) {
            unReadCount = unReadCount + arrayList.size();
        }
        if (unReadCount != 0) {
            unreadNumber4.setVisibility(View.VISIBLE);
        } else {
            unreadNumber4.setVisibility(View.GONE);
        }
    }

    /**
     * 消息数量改变后接收消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(DoctorInfoEvent event) {
        // Runs on the main thread, so every case can touch views directly. Event values not listed
        // fall to default and are ignored.
        switch (event) {
            case HAVE_APPLY_COUNT:
                // Overwrites rather than adds, so this case restarts the combined count before
                // getRequestOrderList adds the stored orders to it.
                unReadCount = (int) event.getData();
                if (unReadCount > 0) {
                    unreadNumber1.setVisibility(View.VISIBLE);
                } else {
                    unreadNumber1.setVisibility(View.GONE);
                }
                // falls through to refresh the visit order count
            case PRESCRIPTION_UPDATE://更新处方单
            case PRESCRIPTION_PAY_DRUG_SUCCESS://用户缴费送药成功
                getRequestOrderList();
                break;
            case MSG_COUNT_CHANGED:
                int count = (int) event.getData();
                // The badge text is capped: 0 or below hides badge 3, 1 to 99 show the number
                // itself, and for example 150 shows "99+".
                if (count <= 0) {
                    unreadNumber3.setVisibility(View.GONE);
                    return;
                } else if (count <= 99) {
                    unreadNumber3.setVisibility(View.VISIBLE);
                    unreadNumber3.setText(String.valueOf(count));
                } else {
                    unreadNumber3.setVisibility(View.VISIBLE);
                    unreadNumber3.setText("99+");
                }
                break;
            case NOTICE_TO_PAY:
                // The event data is turned into a string and handed to the shared pay window,
                // which NOTICE_TO_PAY_SUCCESS hides again.
                PayWindowUtil.getInstance().showPayWindow(MainActivity.this, event.getData().toString());
                break;
            case NOTICE_TO_PAY_SUCCESS:
                PayWindowUtil.getInstance().hideWindow();
                break;
            case NOTICE_ADD_PATIENT:
                // The data must be an Integer. 1 shows the new-patient dot and any other value
                // hides it; opening the patient tab also hides it.
                int i = (int) event.getData();
                if (1 == i) {
                    unreadNumber2.setVisibility(View.VISIBLE);
                } else {
                    unreadNumber2.setVisibility(View.GONE);
                }
                break;
            case MDT_PAY_SUCCESS:
                Navigate.push(this, PayCompleteFragment.class, event.getData().toString());
                break;
            case DELETE_DOCTOR_USER_TAG:
                TipDialog.show(this, (String) event.getData());
                break;
            case DOCTOR_AUTH:
                // Re-fetches the details after an auth change. This also refreshes the apply count
                // and may show the profile-completion pop-up if showPop is still set.
                getDoctorDetail();
                break;
            case END_SESSION://结束会话的弹框
                // 0 and 1 tell getOrderInfo which push-message class to cast the data to.
                getOrderInfo(event.getData(), 0);
                break;
            case PATIENT_APPLY_PRE://患者申请处方
                getOrderInfo(event.getData(), 1);
                break;

            default:
                break;
        }
    }

    /**
     * Shared by every getOrderInfo call. The callbacks there read the copies taken at their
     * request, so each keeps its own event's values.
     */
    String orderId;
    String taskId = "";
    private String prescriptionRequestId = "";//处方请求id
    /**
     * Apply count plus locally stored orders, built by HAVE_APPLY_COUNT and getRequestOrderList.
     * It drives badges 1 and 4.
     */
    private int unReadCount = 0;

    /**
     * 获取Order的实体类
     *
     * @param data
     * @param type //0 结束会话调用 ， 1 患者申请处方
     */
    @SuppressLint("CheckResult")
    private void getOrderInfo(Object data, int type) {

        // The data must be a PushEndMessage for type 0 and a PushApplyPreMessage for type 1, or
        // the cast throws. Once the order detail arrives, type 0 asks the server whether the
        // session can end and shows the end window only when the answer is marked as follow-up.
        // Any non-zero type shows the prescription-request window over whichever activity the
        // stash manager reports as current, which need not be this one.
        if (type == 0) {
            PushEndMessage pushEndMessage = (PushEndMessage) data;
            orderId = pushEndMessage.getOrderId();
            taskId = pushEndMessage.getTaskId();
        } else if (type == 1) {
            PushApplyPreMessage pushApplyPreMessage = (PushApplyPreMessage) data;
            orderId = pushApplyPreMessage.getOrderId();
            taskId = pushApplyPreMessage.getTaskId();
            prescriptionRequestId = pushApplyPreMessage.getPrescriptionRequestId();
            isPush = pushApplyPreMessage.isPush();
        }
        final String orderId = this.orderId, taskId = this.taskId, prescriptionRequestId = this.prescriptionRequestId;
        final boolean isPush = this.isPush;
        DoctorApiHelper.INSTANCE.getOrderDetail(orderId).subscribe(orderDetailBean -> {
            if (type == 0) {
                Handler_Http.enqueue(NetAdapter.DATA.checkCanEnding(orderId), new ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        if (response.isSuccess()) {
                            CanEndingBean canEnding = response.getModel(CanEndingBean.class);
                            if (canEnding.isFollowUp()) {
                                EndWindowUtil.getInstance().showPayWindow(MainActivity.this, orderId,
                                        orderDetailBean.getServiceType(), taskId);
                            }
                        } else {
                            ToastUtil.showMessage(response.getInfo());
                        }
                        // Runs after both branches, so the progress dialog closes after a
                        // successful check and after the error toast alike.
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });

            }
            if (type != 0)
                ApplyPreWindowUtil.getInstance().showPayWindow(ActivityStashManager.getInstance().getCurrentActivity(), orderDetailBean, prescriptionRequestId, isPush, orderId);
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

    /**
     * Auth status from the latest getDoctorDetail response. It stays 0 until the first response
     * arrives, and showOldPop inspects the profile only when it equals 2.
     */
    int newIsNewAuth;

    /**
     * 获取医生的详细信息
     */
    @Override
    @SuppressLint("CheckResult")
    protected void getDoctorDetail() {
        // Saves the entity, then copies the paid-service and hot-service values onto the stored
        // user info. newIsNewAuth is set before getDoctorBaseInfo starts, so the showOldPop that
        // runs when base info returns sees this response's status. Failures become toasts.
        DoctorApiHelper.INSTANCE.getDoctorDetail().subscribe(doctorEntity -> {
            DoctorInfoConfig.instance().saveUser(doctorEntity);
            DoctorInfoConfig.instance().getUserInfo().setServNeedPay(doctorEntity.getServNeedPay());
            DoctorInfoConfig.instance().getUserInfo().servHot = doctorEntity.getServHot();
            getTotalUnreadCount();
            newIsNewAuth = doctorEntity.getIsAuth();
            getDoctorBaseInfo();

            EventBusUtils.post(DoctorInfoEvent.NOTICE_UPDATE_MINE_UI);
        }, throwable -> showToast(throwable.getMessage()));
    }


    @SuppressLint("CheckResult")
    private void getTotalUnreadCount() {//获取申请电话问诊，图文问诊的数量
        // The response data is parsed as a decimal integer such as "3" and posted as
        // HAVE_APPLY_COUNT. An unsuccessful response posts nothing, leaving the badges as they
        // were.
        Handler_Http.enqueue(NetAdapter.DATA.getCount(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    int count = Integer.parseInt(response.getData());
                    EventBusUtils.post(DoctorInfoEvent.HAVE_APPLY_COUNT.setData(count));
                }
            }
        });
    }

    @OnClick({R.id.mainHome, R.id.mainMine, R.id.mainNews, R.id.mainPatientManager})
    public void onClick(View view) {
        // Each tab first clears all four selected states through initViewColor, so only one tab
        // stays selected, then shows its fragment. Home and mine use a transparent full-screen
        // status bar; patient and news use a white bar with the icon-colour flag set.
        switch (view.getId()) {
            case R.id.mainHome:
                initViewColor();
                showHideFragment(fragment[0]);
                mainHome.setSelected(true);
                StatusBarUtils.setStatusBarTransAndFull(getWindow());
                break;

            case R.id.mainPatientManager:
                // The tap is ignored when toNext() returns false. showOldPop then gets the first
                // chance: while its one-shot flag is unused it can return true, and the tab does
                // not switch. For example, a tap before the detail response arrives sees
                // newIsNewAuth at 0 and stays on the current tab.
                if (!toNext())
                    return;
                if (showOldPop()) {
                } else {
                    initViewColor();
                    showHideFragment(fragment[1]);
                    mainPatientManager.setSelected(true);
                    StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.color_ffffff));
                    StatusBarUtils.setStatusIconColor(getWindow(), true);
                    if (unreadNumber2.getVisibility() == View.VISIBLE) {
                        unreadNumber2.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.mainNews:
                // Evaluation order matters here. showOldPop runs first and uses up its one-shot
                // flag, and after that a stored auth value of -1 skips the toNext() check.
                if (!showOldPop() && (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == -1 || toNext())) {
                    initViewColor();
                    showHideFragment(fragment[2]);
                    mainNews.setSelected(true);
                    StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.color_ffffff));
                    StatusBarUtils.setStatusIconColor(getWindow(), true);

                }
                break;
            case R.id.mainMine:
                initViewColor();
                showHideFragment(fragment[3]);
                mainMine.setSelected(true);
                StatusBarUtils.setStatusBarTransAndFull(getWindow());
                break;
            default:
                break;
        }
    }

    private void initViewColor() {
        mainHome.setSelected(false);
        mainPatientManager.setSelected(false);
        mainNews.setSelected(false);
        mainMine.setSelected(false);
    }


    boolean isFirst = true;


    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            mainHome.performClick();
        }

        EventBusUtils.post(DoctorInfoEvent.REFRESH_MINE_FRAGMENT);
    }


    /**
     * popupWindow2 holds the profile-completion pop-up, so showPOp2 can dismiss the previous one
     * before making another.
     */
    PopupWindow popupWindow, popupWindow2;
    DoctorEntity doctorEntity;

    /**
     * 获取医生基础信息
     */
    @SuppressLint("CheckResult")
    protected void getDoctorBaseInfo() {
        // Stores the base info, then calls showOldPop. If an earlier tab tap already used the
        // one-shot flag, this call returns false at once and no pop-up appears.
        DoctorApiHelper.INSTANCE.getDoctorBaseInfo().subscribe(doctorEntity -> {
            this.doctorEntity = doctorEntity;
            showOldPop();
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

    /**
     * One-shot flag: the first showOldPop call clears it, whatever that call decides, and every
     * later call returns false straight away.
     */
    boolean showPop = true;


    /**
     * Only when newIsNewAuth is 2 does it inspect the profile, which needs a non-empty nickname
     * and title type 0, 1 or 3. For example, type "1" with an empty getSeniUrl() and isAuth 0
     * shows the pop-up and returns true. Type "0" with a filled getSeniUrl() but prescription type
     * "0" and isAuth not 1 also shows it. Any other auth value returns true without a pop-up.
     */
    public boolean showOldPop() {
        if (showPop == false) return false;
        showPop = false;
        if (newIsNewAuth == 2) {
            if (doctorEntity != null && doctorEntity.getNickName().length() > 0) {
                // Concatenating with "" turns the title type into a string, so 3 becomes "3" for
                // the comparisons below.
                String nochild = doctorEntity.getDoctorTitleDto().getType() + "";
                if (nochild.equals("0") ||
                        nochild.equals("1") ||
                        nochild.equals("3")) {
                    if (EmptyUtils.isEmpty(doctorEntity.getSeniUrl()) && doctorEntity.getIsAuth() != 1) {
                        showPOp2();
                        return true;
                    }
                    if (nochild.equals("0") && doctorEntity.getPrescriptionType().equals("0") && doctorEntity.getIsAuth() != 1) {
                        showPOp2();
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Dismisses and drops any earlier pop-up first, so only one is kept. Cancel only dismisses;
     * the other button dismisses and opens FPersonalInfoActivity. Both listeners read popupWindow2
     * at click time, so they act on whichever pop-up is current.
     */
    public void showPOp2() {
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
            popupWindow2 = null;
        }
        popupWindow2 = PopWindowUtils.showCENTERNotDismiss(this, R.layout.pop_two_button);
        TextView tv_txt = popupWindow2.getContentView().findViewById(R.id.tv_txt);
        tv_txt.setText("尊敬的老师,为了更好的为用户提供好的服务，平台需更完善的认证资料,请前往填写哦~");
        TextView tv_ok = popupWindow2.getContentView().findViewById(R.id.tv_ok);
        TextView tv_no = popupWindow2.getContentView().findViewById(R.id.tv_no);
        tv_no.setText("取消");
        tv_no.setBackgroundResource(R.drawable.shape_blue12);
        tv_no.setTextColor(getResources().getColor(R.color.blue12));

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow2.dismiss();
            }
        });
        tv_ok.setText("去完善");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow2.dismiss();
                startActivity(new Intent(MainActivity.this, FPersonalInfoActivity.class));
            }
        });


    }

    /**
     * Skipped for health-manager users. The guide appears when the "GuideDialog" preference reads
     * -1. Its callback stores 1, so later calls skip it.
     */
    private void showGuide() {
        if (isHealthManager)
            return;
        if (PreferencesUtil.getInt(this, "GuideDialog") == -1) {
            GuideDialog guideDialog = new GuideDialog(this);
            guideDialog.show();
            guideDialog.setmCallBack(() -> {
                guideDialog.dismiss();
                PreferencesUtil.putInt(this, "GuideDialog", 1);
            });
        }
    }

    /**
     * 软键盘弹出时给内容区域补上底部内边距
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // On each layout pass, diff is the screen height minus the bottom of the window's visible
        // frame. With a 2340-pixel screen and a keyboard leaving the frame bottom at 1500, diff is
        // 840 and becomes the content's bottom padding. When the frame reaches the bottom again,
        // diff is 0 and the padding resets. Padding is written only when it differs from the
        // current value, and left, top and right are always set to 0.
        return () -> {
            Rect visibleRect = new Rect();
            decorView.getWindowVisibleDisplayFrame(visibleRect);
            int diff = decorView.getContext().getResources().getDisplayMetrics().heightPixels - visibleRect.bottom;
            if (diff != 0) {
                if (contentView.getPaddingBottom() != diff) {
                    contentView.setPadding(0, 0, 0, diff);
                }
            } else if (contentView.getPaddingBottom() != 0) {
                contentView.setPadding(0, 0, 0, 0);
            }
        };
    }


    /**
     * Returns false when the power service is unavailable. Otherwise it returns whether this
     * package is exempt from battery optimisation.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @android.annotation.TargetApi(Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void getTopicMsg() {
        Long userId = DoctorInfoConfig.instance().getUserInfo().getId();
        DiseaseApiHelper.INSTANCE.getDoctorExpireCall(userId).subscribe(new FEntityObserver<ArrayList<DueToBean>>() {
            @Override
            public void onSuccess(ArrayList<DueToBean> dueToBeans) {
                if (dueToBeans.size() > 0) {
                    TipDueToDialog dueToDialog = new TipDueToDialog((Activity) mContext, dueToBeans, () -> {

                    });
                    dueToDialog.show();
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

    private void showNotify() {

        // If notifications are disabled, explains why and sends the user to goToSetting on
        // confirm. Otherwise it moves on to showSelfStart.
        if (!NotificationManagerCompat.from(MainActivity.this).areNotificationsEnabled()) {
            TipDialog.show(this, "需要获取通知权限、后台弹出界面和后台启动权限，请前往应用权限界面打开相应的权限", "好的", () -> {
                goToSetting();
            });
        } else {
            showSelfStart();
        }
    }

    private void showSelfStart() {

        // Checks the auto-start, notification and no-clean permissions in that order and stops at
        // the first one reported CLOSED. The library's dialog is then shown once, not once per
        // closed permission; if none is CLOSED, nothing is shown.
        boolean check = false;
        for (PermissionType type : new PermissionType[]{PermissionType.PERM_AUTO_START, PermissionType.PERM_NOTIFICATION, PermissionType.PERM_NO_CLEAN}) {
            PermissionStatus status = RongPushPremissionsCheckHelper.checkPermisson(this, type);
            if (status == PermissionStatus.CLOSED) {
                check = true;
                break;
            }
        }
        if (check)
            RongPushPremissionsCheckHelper.checkPermissionsAndShowDialog(this, new SimpleResultCallback());
    }

    private void goToSetting() {
        Intent intent = new Intent();
        // API 26 and above open the app's notification settings with the standard package extra.
        // API 21 to 25 use the same action with "app_package" and "app_uid" extras. Older versions
        // fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        // Every path, the catch included, uses request code 9999, which onActivityResult answers
        // with a toast. API 21 and above send the package under both the standard key and
        // "app_package", plus the uid. API 19 opens the app details page, and any other version or
        // any exception opens the general settings.
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent, 9999);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                activity.startActivityForResult(intent, 9999);
            } else {
                activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 9999);
            }
        } catch (Exception e) {
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 9999);
        }
    }

    private void goHuaweiSetting() {
        // Tries the system manager's startup-list screen first, and the boot-start screen if
        // starting the first one throws.
        try {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        }
    }
}
