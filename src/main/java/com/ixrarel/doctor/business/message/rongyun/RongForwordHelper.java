package com.ixrarel.doctor.business.message.rongyun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norravex.entity.FollowUpBean;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

//融云聊天
public class RongForwordHelper {

    /**
     * Opens a private chat with the user held in followUpBean; followUpBean and its getUserDto()
     * must be non-null, or building the URI throws NullPointerException before anything starts.
     */
    public static void toChat(Context context, FollowUpBean followUpBean,
                              int position,boolean isNotify) {
        if (RongContext.getInstance() == null) {
            return;
        }
        // The authority is the application's process name, which is the package name unless a
        // separate process is declared; Uri.Builder percent-encodes the query values, so a title
        // with spaces or Chinese text still survives the round trip.
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                .appendPath("conversation")//
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .appendQueryParameter("targetId",followUpBean.getUserDto().getRyUserId())//
                .appendQueryParameter("title", followUpBean.getUserDto().getNickName())//
                .appendQueryParameter("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .build();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is an application or
        // service context rather than an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole bean goes in as an extra, so FollowUpBean must be Serializable or Parcelable;
        // position and isPush are read back by the receiving screen under these exact keys.
        intent.putExtra("followUp",followUpBean);
        intent.putExtra("isPush",isNotify);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }

    /**
     * 跳转对应的群聊界面
     */
    public static void toChatGroup(Context context, String mToId, String groupName) {
        // Group variant: targetId is the group id, and no extras are attached, so the receiving
        // screen gets only what the URI carries.
        if (RongContext.getInstance() == null) {
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                .appendPath("conversation")//
                .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())//
                .appendQueryParameter("targetId", mToId)//
                .appendQueryParameter("title", groupName)//
                .appendQueryParameter("ConversationType", Conversation.ConversationType.GROUP.getName().toLowerCase())//
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * 跳转对应的聊天界面
     */
    public static void toFollowChat(Context context, String mToId,
                                    String title, boolean isFllow,boolean isUnscramble) {
        if (RongContext.getInstance() == null) {
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                .appendPath("conversation")//
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .appendQueryParameter("targetId", mToId)//
                .appendQueryParameter("title", title)//
                .appendQueryParameter("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag parameter is stored under the key isFollow, so readers must use that key and
        // not the parameter's spelling.
        intent.putExtra("isUnscramble",isUnscramble);
        intent.putExtra("isFollow",isFllow);
        context.startActivity(intent);
    }

    /**
     * 跳转对应的聊天界面
     */
    public static void toWordChatAcitivty(Context context, String mToId, String title,String orderId,long doctorId,FollowUpBean followUpBean) {
        if (RongContext.getInstance() == null) {
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                .appendPath("conversation")//
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .appendQueryParameter("targetId", mToId)//
                .appendQueryParameter("title", title)//
                .appendQueryParameter("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // doctorId is put as a long, so the receiving side has to read it with getLongExtra; a
        // missing orderId or bean is passed through as null.
        intent.putExtra("orderId",orderId);
        intent.putExtra("followUp",followUpBean);
        intent.putExtra("doctorId",doctorId);
        context.startActivity(intent);
    }

    /**
     * Convenience overload: isNotify defaults to false, so the isPush extra is false.
     */
    public static void toChat(Context context, FollowUpBean followUpBean, int position) {
        toChat(context, followUpBean, position,false);
    }
    /**
     * Same private-chat link as toFollowChat, but isUnscramble is always true and isFollow is not
     * set.
     */
    public static void toChat(Context context,String mToId,String  name) {
        if (RongContext.getInstance() == null) {
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                .appendPath("conversation")//
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .appendQueryParameter("targetId",mToId)//
                .appendQueryParameter("title", name)//
                .appendQueryParameter("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isUnscramble",true);
        context.startActivity(intent);

    }
    /**
     * Like the overload above, except the caller chooses isUnscramble.
     */
    public static void toChat(Context context,String mToId,String  name,boolean isUnscramble) {
        if (RongContext.getInstance() == null) {
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                .appendPath("conversation")//
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .appendQueryParameter("targetId",mToId)//
                .appendQueryParameter("title", name)//
                .appendQueryParameter("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase())//
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isUnscramble",isUnscramble);
        context.startActivity(intent);

    }
}
