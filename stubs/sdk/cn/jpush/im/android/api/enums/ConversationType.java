// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.enums;

/**
 * Kind of a conversation. This stand-in only creates single conversations.
 */
public enum ConversationType {
    single,
    chatroom
}
