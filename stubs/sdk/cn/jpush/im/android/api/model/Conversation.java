// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's single conversation with another user. There is one object per (owner, target) pair,
 * so the same conversation is the same object on every call.
 */
public class Conversation {

    final UserInfo owner;
    final UserInfo target;
    final List<Message> messages = new ArrayList<>();
    int unread;
    // Order of creation across the whole service; sorts conversations without messages.
    final long seq;

    Conversation(UserInfo owner, UserInfo target, long seq) {
        this.owner = owner;
        this.target = target;
        this.seq = seq;
    }

    /**
     * The signed-in user's conversation with userName, created if needed. Null when signed out or
     * when userName is not a registered user.
     */
    public static Conversation createSingleConversation(String userName) {
        return ImService.createConversation(userName);
    }

    public String getId() {
        return owner.getUserName() + "_" + target.getUserName();
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    /**
     * The target's nickname, else its user name.
     */
    public String getTitle() {
        String nickname = target.getNickname();
        return nickname == null || nickname.length() == 0 ? target.getUserName() : nickname;
    }

    /**
     * The target's UserInfo.
     */
    public Object getTargetInfo() {
        return target;
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    public boolean resetUnreadCount() {
        unread = 0;
        return true;
    }

    /**
     * Drafts are not kept, so this is always empty.
     */
    public String getExtra() {
        return "";
    }

    /**
     * Null when the conversation has no message.
     */
    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * A copy of the messages, oldest first.
     */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /**
     * A text message from this conversation's owner to its target, not yet sent.
     */
    public Message createSendTextMessage(String text) {
        return new Message(owner, target, new TextContent(text), ContentType.text);
    }
}
