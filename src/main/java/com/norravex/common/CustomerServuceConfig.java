package com.norravex.common;

import android.app.Activity;

import com.norravex.entity.UserInfoBean;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * The customer-service accounts of the app's side, fetched once at start; their chat is kept apart
 * from the doctor's other conversations.
 */
public class CustomerServuceConfig {

    public static List<UserInfoBean> userInfoBeans;

    /** Fetches the customer-service accounts of the side ("doctor" or "user"). */
    public static void init(String client) {
        ("doctor".equals(client) ? CommonApiHelper.getServerDoctorList() : CommonApiHelper.getServerUserList())
                .subscribe(entity -> userInfoBeans = entity.getObject(), Throwable::printStackTrace);
    }

    /** The IM id of the customer-service account; null until it is known. */
    public static String getKfId() {
        return userInfoBeans == null || userInfoBeans.isEmpty() ? null : userInfoBeans.get(0).getRyUserId();
    }

    /** Opens the chat with customer service. */
    public static void startChatActivity(Activity activity) {
        if (getKfId() == null) {
            ToastUtil.showMessage("客服暂不在线，请稍后再试");
            return;
        }
        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, getKfId(),
                userInfoBeans.get(0).getNickName());
    }
}
