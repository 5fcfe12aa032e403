// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.content;

/**
 * Base of every message content.
 */
public abstract class MessageContent {

    /**
     * No content of this stand-in carries extras, so every key is absent and the answer is null.
     */
    public String getStringExtra(String key) {
        return null;
    }
}
