// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/**
 * Handed to each event receiver's onEventMainThread when a message reaches the signed-in user.
 */
public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
