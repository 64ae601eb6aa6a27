// Stand-in for RongCloud's RongIMClient: an in-process IM store. connect accepts any non-empty token,
// a message sent is stored in its conversation and reported sent, receiveMessage is how a message from
// the other side arrives (stored as unread and handed to the receive listeners). No server is reached.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    public enum ErrorCode {
        PARAMETER_ERROR(33003, "unregistered message type or no target"),
        RC_NET_UNAVAILABLE(30002, "not connected");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {RC_CONN_TOKEN_INCORRECT}

    public enum DatabaseOpenStatus {DATABASE_OPEN_SUCCESS}

    public interface ConnectionStatusListener {
        enum ConnectionStatus {CONNECTED, CONNECTING, UNCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT}

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public abstract static class SendMediaMessageCallback extends SendImageMessageCallback {
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class OnReceiveMessageWrapperListener implements OnReceiveMessageListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);

        @Override
        public boolean onReceived(Message message, int left) {
            // The stub only ever calls this two-argument form, so a wrapper listener always sees
            // hasPackage and offline as false; RongCloud's client passes the real flags to the
            // four-argument form.
            return onReceived(message, left, false, false);
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;
    private OnReceiveMessageListener kitReceiveListener;
    private Context context;
    private final Map<Class<?>, MessageTag> types = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, String> drafts = new HashMap<>();
    private final List<Runnable> observers = new ArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private int nextId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        if (INSTANCE.context != context.getApplicationContext()) { // a new app's store starts empty, as on its device
            synchronized (INSTANCE.messages) {
                INSTANCE.messages.clear();
            }
            INSTANCE.drafts.clear();
        }
        INSTANCE.context = context.getApplicationContext();
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
        registerMessageType(ContactNotificationMessage.class);
        registerMessageType(CallSTerminateMessage.class);
    }

    public Context getContext() {
        return context;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        INSTANCE.types.put(type, tag);
    }

    /** The stand-in has no token server: any non-empty token connects, and names the local user. */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        INSTANCE.currentUserId = token;
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // Both callbacks run on the calling thread before connect returns, onDatabaseOpened first,
        // whereas RongCloud's connect answers asynchronously once its server has checked the
        // token.
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
        }
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (statusListener != null) statusListener.onChanged(status);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** The kit's listener (RongIM.setOnReceiveMessageListener) is kept beside the client's own. */
    public void setKitReceiveListener(OnReceiveMessageListener listener) {
        kitReceiveListener = listener;
    }

    /**
     * pushContent and pushData are ignored because no push is ever sent, and onAttached and
     * onSuccess come back to back before this returns, whereas RongCloud reports them
     * asynchronously as the send goes through its server.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        ErrorCode error = send(message);
        if (callback == null) return;
        if (error != null) {
            callback.onError(message, error);
        } else {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                                 String pushData, SendImageMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        ErrorCode error = send(message);
        if (callback == null) return;
        if (error != null) {
            callback.onError(message, error);
        } else {
            callback.onAttached(message);
            // Progress jumps straight to 100 because nothing is uploaded, whereas RongCloud
            // reports progress in steps while the image uploads.
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        }
    }

    private ErrorCode send(Message message) {
        MessageTag tag = message.getContent() == null ? null : types.get(message.getContent().getClass());
        if (tag == null || TextUtils.isEmpty(message.getTargetId())) return ErrorCode.PARAMETER_ERROR;
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) return ErrorCode.RC_NET_UNAVAILABLE;
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.getReceivedStatus().setRead();
        keep(message, tag, System.currentTimeMillis());
        return null;
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message message = incoming(type, targetId, senderUserId, receivedStatus, content, sentTime);
        if (callback == null) return;
        if (message == null) callback.onError(ErrorCode.PARAMETER_ERROR);
        else callback.onSuccess(message);
    }

    /**
     * Local delivery: a message from senderUserId arrives in the conversation (type, targetId) while
     * connected. It is stored unread and handed to the receive listeners; returns null if it could not
     * arrive (not connected, or its type is not registered).
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) return null;
        Message message = incoming(type, targetId, senderUserId, new Message.ReceivedStatus(0), content, System.currentTimeMillis());
        if (message == null) return null;
        // left is always 0 here, whereas RongCloud passes how many messages of the current batch
        // are still to come.
        if (kitReceiveListener != null) kitReceiveListener.onReceived(message, 0);
        if (receiveListener != null) receiveListener.onReceived(message, 0);
        return message;
    }

    private Message incoming(Conversation.ConversationType type, String targetId, String senderUserId,
                             Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime) {
        MessageTag tag = content == null ? null : types.get(content.getClass());
        if (tag == null || TextUtils.isEmpty(targetId)) return null;
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus);
        keep(message, tag, sentTime);
        return message;
    }

    private void keep(Message message, MessageTag tag, long time) {
        message.setObjectName(tag.value());
        message.setSentTime(time);
        if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
            synchronized (messages) {
                message.setMessageId(++nextId);
                messages.add(message);
            }
            notifyObservers();
        }
    }

    private boolean isUnread(Message message) {
        MessageTag tag = types.get(message.getContent().getClass());
        return message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead()
                && tag != null && (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    /** Messages of one conversation, oldest first. */
    private List<Message> of(Conversation.ConversationType type, String targetId) {
        List<Message> out = new ArrayList<>();
        synchronized (messages) {
            for (Message m : messages) {
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)) out.add(m);
            }
        }
        return out;
    }

    /** Up to count messages older than oldestMessageId (any when it is -1 or 0), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> out = new ArrayList<>();
        List<Message> all = of(type, targetId);
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            if (oldestMessageId <= 0 || all.get(i).getMessageId() < oldestMessageId) out.add(all.get(i));
        }
        callback.onSuccess(out);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /** The stand-in's store is the only history there is: up to count messages sent before dateTime (any when 0). */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        List<Message> out = new ArrayList<>();
        List<Message> all = of(type, targetId);
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            if (dateTime <= 0 || all.get(i).getSentTime() < dateTime) out.add(all.get(i));
        }
        callback.onSuccess(out);
    }

    /**
     * Drafts live only in this in-memory map, are lost with the process, and are cleared when init
     * sees a new application context, whereas RongCloud keeps drafts in its local database.
     */
    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        drafts.put(type + "|" + targetId, content);
        if (callback != null) callback.onSuccess(true);
    }

    public String getTextMessageDraft(Conversation.ConversationType type, String targetId) {
        return drafts.get(type + "|" + targetId);
    }

    /** There is no other side to tell that its messages were read. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean cleared = false;
        for (Message m : of(type, targetId)) {
            if (isUnread(m)) {
                m.getReceivedStatus().setRead();
                cleared = true;
            }
        }
        if (cleared) notifyObservers();
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(conversation(type, targetId));
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        List<Message> all = of(type, targetId);
        if (all.isEmpty()) return null;
        int unread = 0;
        for (Message m : all) if (isUnread(m)) unread++;
        return new Conversation(type, targetId, all.get(all.size() - 1), unread);
    }

    /** Conversations of the given types, the latest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        // Order follows when each conversation's latest message was stored, not its sent time, and
        // nothing is pinned to the top as RongCloud allows; an incoming message inserted with an
        // old sentTime still moves its conversation to the front.
        Map<String, Conversation> found = new LinkedHashMap<>();
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Message> all;
        synchronized (messages) {
            all = new ArrayList<>(messages);
        }
        for (int i = all.size() - 1; i >= 0; i--) {
            Message m = all.get(i);
            String key = m.getConversationType() + "|" + m.getTargetId();
            if (wanted.contains(m.getConversationType()) && !found.containsKey(key)) {
                found.put(key, conversation(m.getConversationType(), m.getTargetId()));
            }
        }
        return new ArrayList<>(found.values());
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        synchronized (messages) {
            for (Message m : messages) if (wanted.contains(m.getConversationType()) && isUnread(m)) count++;
        }
        return count;
    }

    /** Observers run on the main thread after each change of the stored messages. */
    public void addStoreObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeStoreObserver(Runnable observer) {
        observers.remove(observer);
    }

    public void notifyObservers() {
        Runnable notify = () -> {
            for (Runnable r : new ArrayList<>(observers)) r.run();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) notify.run();
        else new Handler(Looper.getMainLooper()).post(notify);
    }

}
