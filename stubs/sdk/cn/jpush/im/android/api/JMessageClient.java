// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImService;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.List;

/**
 * Entry point of the IM service. Callbacks and events arrive on the main thread; status 0 means
 * success.
 */
public class JMessageClient {

    private static Context sContext;

    private JMessageClient() {
    }

    /**
     * Keeps the application context. The second argument (roaming) has no effect here.
     */
    public static void init(Context context, boolean msgRoaming) {
        sContext = context.getApplicationContext();
    }

    /**
     * Creates the user with the nickname from info; non-zero when the user name exists.
     */
    public static void register(String userName, String password, RegisterOptionalUserInfo info,
                                BasicCallback callback) {
        ImService.register(userName, password, info, callback);
    }

    /**
     * Signs the user in; non-zero for an unknown user or a wrong password.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        ImService.login(userName, password, callback);
    }

    public static void logout() {
        ImService.logout();
    }

    /**
     * The signed-in user's info, or null when signed out.
     */
    public static UserInfo getMyInfo() {
        return ImService.getMyInfo();
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        ImService.updateMyInfo(field, info, callback);
    }

    /**
     * Stores the avatar file of the signed-in user; non-zero when signed out or the file is missing.
     */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        ImService.updateUserAvatar(avatar, callback);
    }

    /**
     * A new mutable list of the signed-in user's conversations, newest first.
     */
    public static List<Conversation> getConversationList() {
        return ImService.getConversationList();
    }

    /**
     * The signed-in user's conversation with userName, or null.
     */
    public static Conversation getSingleConversation(String userName) {
        return ImService.getSingleConversation(userName);
    }

    public static boolean deleteSingleConversation(String userName) {
        return ImService.deleteSingleConversation(userName);
    }

    /**
     * The receiver's public onEventMainThread(MessageEvent) is called for each message that reaches
     * the signed-in user.
     */
    public static void registerEventReceiver(Object receiver) {
        ImService.registerEventReceiver(receiver);
    }

    /** The receiver gets no more events. */
    public static void unRegisterEventReceiver(Object receiver) {
        ImService.unRegisterEventReceiver(receiver);
    }

    public static void sendMessage(Message message) {
        ImService.sendMessage(message);
    }
}
