// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

/**
 * A message from one user to another. It is stored in the conversations only once sent with
 * JMessageClient.sendMessage.
 */
public class Message {

    final UserInfo from;
    final UserInfo target;
    private final MessageContent content;
    private final ContentType contentType;
    long createTime;
    // Order of sending across the whole service; sorts conversations when times are equal.
    long seq;
    BasicCallback sendCompleteCallback;

    Message(UserInfo from, UserInfo target, MessageContent content, ContentType contentType) {
        this.from = from;
        this.target = target;
        this.content = content;
        this.contentType = contentType;
        this.createTime = System.currentTimeMillis();
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public UserInfo getFromUser() {
        return from;
    }

    /**
     * Creation time in ms; set again when the message is sent.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }
}
