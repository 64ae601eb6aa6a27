/*
 * Handles Rong IM push callbacks. Notification arrival is only logged and returns false on every
 * path. A click on a notification that carries both a conversation type and non-empty push data
 * launches this app's MainActivity with the whole notification attached; any other click is left
 * unhandled by returning false.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongyunNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("融云推送A","融云推送A");
        if (pushNotificationMessage.getPushContent().contains("用户已切换问诊人为：")) {
            return false;
        }
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("融云推送B","融云推送B");
        // A null or NONE conversation type, or null or empty push data, means there is no
        // conversation to route to.
        if (pushNotificationMessage.getConversationType() == null || pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.NONE
                || pushNotificationMessage.getPushData() == null || pushNotificationMessage.getPushData().equals("")) {
            return false;
        }
        //指定用户点击推送后进入的页面
        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MainActivity reads the notification back under the key pushIMData.
        in.putExtra("pushIMData", pushNotificationMessage);
        String packageName = context.getPackageName();
        in.setPackage(context.getPackageName());
        // The target is packageName + ".MainActivity", so MainActivity must live in the Java
        // package that matches the application id.
        in.setClassName(packageName, packageName + ".MainActivity");
        context.startActivity(in);
        return true;
    }


    @Override
    public void onThirdPartyPushState(PushType pushType, String s, long l) {
        // Calling super keeps the base receiver's handling of the third-party push state.
        super.onThirdPartyPushState(pushType, s, l);
        Log.e("融云推送1","融云推送1");
    }
}
