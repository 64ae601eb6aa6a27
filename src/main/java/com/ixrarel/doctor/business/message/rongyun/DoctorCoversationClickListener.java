/*
 * Customises RongIM conversation clicks so that image messages carrying a JSON extra open
 * ChatWebActivity, and call-end messages do nothing when tapped. Returning true consumes a click;
 * returning false leaves RongIM's default handling. The extra's type picks the page title and URL,
 * and its data field is passed along as a FollowUpBean.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravex.entity.FollowUpBean;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.CustomTextUtils;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

public class DoctorCoversationClickListener implements RongIM.ConversationClickListener {
    /**
     * The portrait, link and long-click callbacks all return false, so default handling applies to
     * them.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        // Only image messages with a non-blank extra are inspected; plain images fall through to
        // the final false.
        if (message.getContent() instanceof ImageMessage && !CustomTextUtils.isBlank(((ImageMessage) message.getContent()).getExtra())) {
            try {
                JSONObject jsonObject = JSON.parseObject(((ImageMessage) message.getContent()).getExtra());
                // data is a JSON string parsed with Gson before the type check, so a malformed
                // data field aborts every type through the catch and the click falls back to
                // default.
                String string = (String) jsonObject.get("data");
                FollowUpBean followUpBean = BaseApp.mGson.fromJson(string, FollowUpBean.class);
                // getString gives null for a missing type, and calling equals on it throws into
                // the catch; unknown types reach the final false.
                if (jsonObject.getString("type").equals("suifang")) {
                    Intent intent = new Intent(context, ChatWebActivity.class);
                    intent.putExtra("title", "随访记录");
                    intent.putExtra("url", jsonObject.getString("url"));
                    intent.putExtra("followUp", followUpBean);
                    context.startActivity(intent);
                    return true;
                } else if (jsonObject.getString("type").equals("recipe")) {
                    String roleType;
                    // Users whose position name contains 药 are sent as ape, all others as doctor;
                    // the parameter is joined with &, e.g. a url ending ?id=7 becomes
                    // ?id=7&userType=doctor.
                    if (DoctorInfoConfig.instance().getUserInfo().getPositionName().contains("药")) {
                        roleType = "ape";
                    } else {
                        roleType = "doctor";
                    }
                    Intent intent = new Intent(context, ChatWebActivity.class);
                    intent.putExtra("title", "复诊电子处方");
                    intent.putExtra("followUp", followUpBean);
                    intent.putExtra("url", jsonObject.getString("url") + "&userType=" + roleType);
                    context.startActivity(intent);
                    return true;
                } else if (jsonObject.getString("type").equals("inspect")) {
                    Intent intent = new Intent(context, ChatWebActivity.class);
                    intent.putExtra("title", "复诊检查项目");
                    intent.putExtra("followUp", followUpBean);
                    intent.putExtra("url", jsonObject.getString("url"));
                    context.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.getContent() instanceof CallSTerminateMessage) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
