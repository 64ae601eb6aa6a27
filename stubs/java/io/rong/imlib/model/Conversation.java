// Stand-in for RongCloud's Conversation: one chat (type + target id) as kept by the in-process IM store.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name().toLowerCase();
        }

        /**
         * Only types 0 to 6 exist here, so codes RongCloud gives to its public-service and push
         * conversation types fall through to PRIVATE in this stub.
         */
        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) return type;
            }
            return PRIVATE;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latest;
    private final int unreadCount;

    public Conversation(ConversationType conversationType, String targetId, Message latest, int unreadCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latest = latest;
        this.unreadCount = unreadCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    public Message getLatest() {
        return latest;
    }

    public int getUnreadMessageCount() {
        return unreadCount;
    }

    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }
}
