// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

/**
 * Answer of UserInfo.getAvatarBitmap, delivered on the main thread: 0 with the bitmap, or a
 * non-zero status with null.
 */
public abstract class GetAvatarBitmapCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
