// Stand-in for RongCloud's RongIM: the IM kit's entry points over the in-process store of RongIMClient
// (init, connect, registered message types and providers, info providers, unread observers, opening a chat).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final RongIM INSTANCE = new RongIM();
    private final List<Object[]> unreadObservers = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        boolean first = RongContext.getInstance() == null;
        RongIMClient.init(context);
        RongContext.init(context);
        if (!first) return;
        DefaultTemplate builtIn = new DefaultTemplate();
        for (Class<?> type : new Class<?>[]{TextMessage.class, ImageMessage.class, VoiceMessage.class}) {
            RongContext.getInstance().registerMessageTemplate(type, builtIn);
        }
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        RongIMClient.getInstance().addStoreObserver(INSTANCE::countUnread);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongContext.getInstance().conversationClickListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.getInstance().setKitReceiveListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /** A new provider is asked again about ids the last one had no answer for. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().userInfoProvider = provider;
        RongContext.getInstance().forgetAsked();
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongContext.getInstance().groupInfoProvider = provider;
        RongContext.getInstance().forgetAsked();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().putUserInfo(userInfo);
        RongIMClient.getInstance().notifyObservers();
    }

    public void refreshGroupInfoCache(Group group) {
        RongContext.getInstance().putGroup(group);
        RongIMClient.getInstance().notifyObservers();
    }

    /** The observer hears the unread count of these types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        int count = RongIMClient.getInstance().getUnreadCount(types);
        unreadObservers.add(new Object[]{observer, types, count});
        observer.onCountChanged(count);
    }

    private void countUnread() {
        for (Object[] entry : new ArrayList<>(unreadObservers)) {
            int count = RongIMClient.getInstance().getUnreadCount((Conversation.ConversationType[]) entry[1]);
            if (count != (int) entry[2]) {
                entry[2] = count;
                ((IUnReadMessageObserver) entry[0]).onCountChanged(count);
            }
        }
    }

    public void getUnreadCount(RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        callback.onSuccess(RongIMClient.getInstance().getUnreadCount(types));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, sentTime, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                                 String pushData, RongIMClient.SendImageMessageCallback callback) {
        RongIMClient.getInstance().sendImageMessage(type, targetId, content, pushContent, pushData, callback);
    }

    /** Opens the app's conversation screen: rong://<package>/conversation/<type>?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName()).appendQueryParameter("targetId", targetId);
        if (title != null) builder.appendQueryParameter("title", title);
        Uri uri = builder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
