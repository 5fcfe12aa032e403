// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.enums;

/**
 * Kind of a message's content.
 */
public enum ContentType {
    text,
    image,
    voice,
    file,
    location,
    custom,
    eventNotification,
    video,
    prompt
}
