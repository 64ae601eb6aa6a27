// Stand-in for RongCloud's UIConversation: a stored conversation as a conversation list shows it.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spannable;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    private final Conversation conversation;
    private String title;
    private Uri iconUrl;

    private UIConversation(Conversation conversation) {
        this.conversation = conversation;
        String targetId = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongContext.getInstance().getGroupInfoFromCache(targetId);
            if (group != null) {
                title = group.getName();
                iconUrl = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongContext.getInstance().getUserInfoFromCache(targetId);
            if (user != null) {
                title = user.getName();
                iconUrl = user.getPortraitUri();
            }
        }
        if (title == null) title = targetId;
    }

    public static UIConversation obtain(Conversation conversation) {
        return new UIConversation(conversation);
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getConversationSenderId() {
        Message latest = conversation.getLatest();
        return latest == null || latest.getSenderUserId() == null ? "" : latest.getSenderUserId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public boolean isTop() {
        return false;
    }

    /** The summary the latest message's provider gives for it. */
    @SuppressWarnings("unchecked")
    public Spannable getConversationContent() {
        MessageContent content = conversation.getLatestMessage();
        IContainerItemProvider.MessageProvider provider = content == null ? null
                : RongContext.getInstance().getMessageTemplate(content.getClass());
        Spannable summary = provider == null ? null : provider.getContentSummary(content);
        return summary == null ? new SpannableString("") : summary;
    }
}
