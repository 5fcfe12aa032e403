// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import java.io.File;

/**
 * A registered IM user: user name, nickname and avatar file.
 */
public class UserInfo {

    /**
     * Fields that JMessageClient.updateMyInfo can store.
     */
    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;
    File avatar;

    UserInfo(String userName, String nickname, File avatar) {
        this.userName = userName;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Decodes the avatar file on the main thread and answers 0 with the bitmap, or a non-zero
     * status with null when there is no avatar or it cannot be decoded.
     */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final File file = avatar;
        ImService.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (file != null && file.exists()) {
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
                if (bitmap != null) {
                    callback.gotResult(ImService.SUC, ImService.SUC_MSG, bitmap);
                } else {
                    callback.gotResult(ImService.NO_AVATAR, "没有头像", null);
                }
            }
        });
    }
}
