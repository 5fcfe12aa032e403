// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.content;

/**
 * Content of a text message.
 */
public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
