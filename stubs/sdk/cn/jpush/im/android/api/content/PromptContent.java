// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.content;

/**
 * Content of a prompt (a notice shown in the chat, such as a recalled message).
 */
public class PromptContent extends MessageContent {

    private final String promptText;

    public PromptContent(String promptText) {
        this.promptText = promptText;
    }

    public String getPromptText() {
        return promptText;
    }
}
