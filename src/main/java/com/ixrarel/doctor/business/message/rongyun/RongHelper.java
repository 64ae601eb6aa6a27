package com.ixrarel.doctor.business.message.rongyun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.rong.PatientDetailMessage;
import com.norravex.business.rong.PatientMsgProvider;
import com.norravex.business.rong.RongRedPacketMessage;
import com.norravex.business.rong.RongRedPacketMessageProvider;
import com.norravex.business.rong.TipsMessageContent;
import com.norravex.business.rong.TipsMessageItemProvider;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.message.plugin.MPrescriptionListPlugin;
import com.ixrarel.doctor.business.message.plugin.MPrescriptionPlugin;
import com.ixrarel.doctor.business.message.plugin.MyAudioPlugin;
import com.ixrarel.doctor.business.message.plugin.MyImagePlugin;
import com.ixrarel.doctor.business.message.plugin.MyReportPlugin;
import com.ixrarel.doctor.business.message.plugin.MyVideoPlugin;
import com.ixrarel.doctor.business.message.plugin.NoticeUserPlugin;
import com.ixrarel.doctor.business.message.plugin.PhonePlugin;
import com.ixrarel.doctor.business.message.plugin.TakePhotoPlugin;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_Begin_Clinic_Tips;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_Begin_Clinic_TipsProvider;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_End_Clinic_Tips;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_End_Clinic_TipsProvider;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_LookDetail;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_LookDetailProvider;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_WarningTips;
import com.ixrarel.doctor.fui.rongext.custmsg.FMsg_WarningTipsProvider;
import com.ixrarel.doctor.fui.rongext.custmsg.RSystemMessage;
import com.ixrarel.doctor.fui.rongext.custmsg.RSystemProvider;
import com.ixrarel.doctor.http.NetAdapter;

import io.rong.callkit.RongVoIPIntent;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up RongIM: SDK init, connection, unread count, user and group lookup, and the chat input
 * plugins.
 */
public class RongHelper {
    /**
     * Read on every getPluginModules call, so set it before a conversation opens. Values 99, 100
     * and 101 pick plugin sets; any other value gets the default set.
     */
    public static int mServiceType;

    //移除第一个默认扩展模块
    public static void cleadDefaultModule() {
        // MyExtensionModule also extends DefaultExtensionModule, so whichever of the two comes
        // first in the list is removed.
        List<IExtensionModule> extMnoduleList = RongExtensionManager.getInstance().getExtensionModules();
        if (extMnoduleList == null) {
            return;
        }
        IExtensionModule moduleToBeRemoved = null;
        for (IExtensionModule module : extMnoduleList) {
            if (module instanceof DefaultExtensionModule) {
                moduleToBeRemoved = module;
                break;
            }
        }
        if (moduleToBeRemoved != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(moduleToBeRemoved);
        }
    }

    //融云连接Connect
    public static void connect() {
        // With no token nothing connects, and the observers and providers in getRongCount are
        // never registered.
        if (TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getRyToken())) {
            return;
        }
        RongIM.connect(DoctorInfoConfig.instance().getUserInfo().getRyToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.i(" RongIM.connect onSuccess() called with: userid = [" + s + "]");
                // Unread observer, info providers and the connection listener are registered only
                // after a successful connect.
                getRongCount();

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                Logger.e("onError() called with: errorCode = [" + errorCode + "]");
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }

    public static void getRongCount(){
        // Counts unread PRIVATE and SYSTEM conversations only; group messages do not change the
        // posted MSG_COUNT_CHANGED value.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(
                i -> EventBusUtils.post(DoctorInfoEvent.MSG_COUNT_CHANGED.setData(i)),
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
        initUserInfo();
        initGroupInfo();
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                switch (connectionStatus) {
                    case CONNECTED:
                        Logger.d("融云连接成功");
                        break;
                    case UNCONNECTED:
                        Logger.d("融云断开连接");
                        break;
                    case CONNECTING:
                        Logger.d("融云连接中");
                        break;
                    case NETWORK_UNAVAILABLE:
                        Logger.d("融云网络不可用");
                        break;
                    // Logs out locally, closes every screen but login, then starts login; NEW_TASK
                    // is needed because the application context starts it.
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        Logger.d("用户账户在其他设备登录");
                        ToastUtil.showMessage("用户账户在其他设备登录");
                        DoctorInfoConfig.instance().logout();
                        ActivityStashManager.getInstance().finishAllExceptActivity(DoctorLoginActivity.class);
                        Intent intent = new Intent(DoctorApplication.getInstance(), DoctorLoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DoctorApplication.getInstance().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });


    }

    public static void init(Context context) {
        // These call actions are set before RongIM.init; the call activities' intent filters must
        // declare the same action strings.
        RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO = "io.rong.intent.action.voip.SINGLEAUDIO.world_doctor_doctor";
        RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEVIDEO = "io.rong.intent.action.voip.SINGLEVIDEO.world_doctor_doctor";
        RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIVIDEO = "io.rong.intent.action.voip.MULTIVIDEO.doctor";
        RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIAUDIO = "io.rong.intent.action.voip.MULTIAUDIO.doctor";
        PushConfig pushConfig = new PushConfig.Builder()
                .enableHWPush(true)
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                .enableMeiZuPush("YOUR_MEIZU_PUSH_APP_ID", "YOUR_MEIZU_PUSH_APP_KEY")
                .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
                .enableVivoPush(true)
                .enableFCM(true)
                .build();
        // The push channel config is applied before RongIM.init.
        RongPushClient.setPushConfig(pushConfig);
        RongIM.init(context);
        // Each custom message class is registered with its provider after init, so it can be
        // parsed and shown in chats.
        RongIM.registerMessageType(PatientDetailMessage.class);
        RongIM.registerMessageTemplate(new PatientMsgProvider());

        RongIM.registerMessageType(RSystemMessage.class);
        RongIM.registerMessageTemplate(new RSystemProvider());

        RongIM.registerMessageType(FMsg_WarningTips.class);
        RongIM.registerMessageTemplate(new FMsg_WarningTipsProvider());

        RongIM.registerMessageType(FMsg_LookDetail.class);
        RongIM.registerMessageTemplate(new FMsg_LookDetailProvider());

        RongIM.registerMessageType(FMsg_Begin_Clinic_Tips.class);
        RongIM.registerMessageTemplate(new FMsg_Begin_Clinic_TipsProvider());

        RongIM.registerMessageType(FMsg_End_Clinic_Tips.class);
        RongIM.registerMessageTemplate(new FMsg_End_Clinic_TipsProvider());

        RongIM.registerMessageType(TipsMessageContent.class);
        RongIM.registerMessageTemplate(new TipsMessageItemProvider());

        RongIM.registerMessageType(RongRedPacketMessage.class);
        RongIM.registerMessageTemplate(new RongRedPacketMessageProvider());

        RongIM.setConversationClickListener(new DoctorCoversationClickListener());
        RongIM.setOnReceiveMessageListener(new DoctorOnReceiveMessageListener());
        // Runs after init so the SDK's own default module already exists and can be replaced.
        setMyExtensionModule();
    }
    private static void initGroupInfo() {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                try {
                    JSONObject jsonObject = null;
                    HttpResponse response;
                    String respStr = Handler_Http.execute(NetAdapter.SYSTEM.getUserFromRY(s));
                    if (!CustomTextUtils.isBlank(respStr) && (response = JSON.parseObject(respStr, HttpResponse.class)) != null
                            && response.isSuccess()) {
                        jsonObject = JSON.parseObject(response.getData());
                    }
                    if (jsonObject != null) {
                        Group group = new Group(s, jsonObject.getString("userName"), Uri.parse(jsonObject.getString("userPortrait")));
                        return group;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }, true);
    }
    private static void initUserInfo() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                try {
                    JSONObject jsonObject = null;
                    HttpResponse response;
                    String respStr = Handler_Http.execute(NetAdapter.SYSTEM.getUserFromRY(userId));
                    if (!CustomTextUtils.isBlank(respStr) && (response = JSON.parseObject(respStr, HttpResponse.class)) != null
                            && response.isSuccess()) {
                        jsonObject = JSON.parseObject(response.getData());
                    }
                    if (jsonObject != null) {
                        UserInfo userInfo = new UserInfo(userId, jsonObject.getString("userName"), Uri.parse(jsonObject.getString("userPortrait")));
                        return userInfo;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return null;
            }
        }, true);

    }
    /**
     * Removes the default module and any earlier MyExtensionModule, then registers one fresh copy,
     * so repeated calls never stack modules. If the list is null or neither module is found,
     * nothing is registered.
     */
    public static void setMyExtensionModule() {
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule moduleToBeRemoved = null;
        IExtensionModule moduleToBeRemoved1 = null;
        if (modules != null) {
            for (IExtensionModule module : modules) {
                if (module instanceof DefaultExtensionModule) {
                    moduleToBeRemoved = module;
                }
                if (module instanceof MyExtensionModule) {
                    moduleToBeRemoved1 = module;
                }

            }
            if (moduleToBeRemoved != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(moduleToBeRemoved);
            }
            if (moduleToBeRemoved1 != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(moduleToBeRemoved1);
            }
            if (moduleToBeRemoved != null || moduleToBeRemoved1 != null) {
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * Builds the plugin list fresh on each call from mServiceType and ignores conversationType.
     * Image and take-photo always come first.
     */
    private static class MyExtensionModule extends DefaultExtensionModule {

        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

            List<IPluginModule> pluginModules = new ArrayList<>();
            pluginModules.add(new MyImagePlugin());
            pluginModules.add(new TakePhotoPlugin());
            //按服务类型添加插件
            switch (mServiceType) {
                // Service type 99 adds audio only.
                case 99:
                    pluginModules.add(new MyAudioPlugin());
                    break;
                // Service type 100 gets the fullest set: video, audio, both prescription plugins,
                // report, phone and the online reminder.
                case 100:
                    pluginModules.add(new MyVideoPlugin());
                    pluginModules.add(new MyAudioPlugin());
                    pluginModules.add(new MPrescriptionPlugin());
                    pluginModules.add(new MPrescriptionListPlugin());
                    pluginModules.add(new MyReportPlugin());
                    pluginModules.add(new PhonePlugin());
                    pluginModules.add(new NoticeUserPlugin());
                    break;
                // Service type 101 adds report only.
                case 101:
                    pluginModules.add(new MyReportPlugin());
                    break;
                default:
                    pluginModules.add(new MyVideoPlugin());
                    pluginModules.add(new MyAudioPlugin());
                    pluginModules.add(new MyReportPlugin());
                    pluginModules.add(new PhonePlugin());
                    pluginModules.add(new NoticeUserPlugin());
                    break;
            }
            return pluginModules;
        }
    }
}
