// Stand-in for the JMessage IM SDK, written for this app: an IM service inside the app process.

package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM service behind JMessageClient. Its state lives for the process and is not persisted:
 * registered users with their passwords, each user's conversations, the signed-in user and the
 * event receivers. Not part of the SDK's API; JMessageClient forwards to it. Results are posted
 * to the main thread.
 */
public final class ImService {

    static final int SUC = 0;
    static final String SUC_MSG = "成功";
    static final int USER_EXISTS = 1001;
    static final int USER_NOT_EXIST = 1002;
    static final int WRONG_PASSWORD = 1003;
    static final int NOT_LOGIN = 1004;
    static final int FILE_NOT_EXIST = 1005;
    static final int NO_AVATAR = 1006;

    private static final Map<String, UserInfo> users = new LinkedHashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    // Owner's user name -> target's user name -> conversation.
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static String me;
    private static long seq;

    private ImService() {
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo info,
                                BasicCallback callback) {
        if (users.containsKey(userName)) {
            answer(callback, USER_EXISTS, "用户名已存在");
            return;
        }
        users.put(userName, new UserInfo(userName, info == null ? null : info.getNickname(), null));
        passwords.put(userName, password);
        answer(callback, SUC, SUC_MSG);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        if (!users.containsKey(userName)) {
            answer(callback, USER_NOT_EXIST, "用户不存在");
        } else if (!passwords.get(userName).equals(password)) {
            answer(callback, WRONG_PASSWORD, "密码错误");
        } else {
            me = userName;
            answer(callback, SUC, SUC_MSG);
        }
    }

    public static void logout() {
        me = null;
    }

    /**
     * A copy of the signed-in user's info, so setNickname on it is stored only by updateMyInfo.
     * Null when signed out.
     */
    public static UserInfo getMyInfo() {
        if (me == null) {
            return null;
        }
        UserInfo user = users.get(me);
        return new UserInfo(user.getUserName(), user.getNickname(), user.avatar);
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (me == null) {
            answer(callback, NOT_LOGIN, "未登录");
            return;
        }
        if (field == UserInfo.Field.nickname) {
            users.get(me).setNickname(info.getNickname());
        }
        answer(callback, SUC, SUC_MSG);
    }

    public static void updateUserAvatar(File file, BasicCallback callback) {
        if (me == null) {
            answer(callback, NOT_LOGIN, "未登录");
        } else if (file == null || !file.exists()) {
            answer(callback, FILE_NOT_EXIST, "文件不存在");
        } else {
            users.get(me).avatar = file;
            answer(callback, SUC, SUC_MSG);
        }
    }

    /**
     * A new list of the signed-in user's conversations, the latest activity (last message, else
     * creation) first. Empty when signed out.
     */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (me == null || !conversations.containsKey(me)) {
            return list;
        }
        list.addAll(conversations.get(me).values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(order(b), order(a));
            }
        });
        return list;
    }

    public static Conversation getSingleConversation(String userName) {
        if (me == null || !conversations.containsKey(me)) {
            return null;
        }
        return conversations.get(me).get(userName);
    }

    static Conversation createConversation(String userName) {
        if (me == null || !users.containsKey(userName)) {
            return null;
        }
        return conversationOf(users.get(me), users.get(userName));
    }

    public static boolean deleteSingleConversation(String userName) {
        if (me == null || !conversations.containsKey(me)) {
            return false;
        }
        return conversations.get(me).remove(userName) != null;
    }

    public static void registerEventReceiver(Object receiver) {
        for (Object r : receivers) {
            if (r == receiver) {
                return;
            }
        }
        receivers.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Stores the message in the sender's conversation and, counted unread, in the target's
     * conversation with the sender; answers the send callback with 0 and tells the receivers when
     * the target is the signed-in user.
     */
    public static void sendMessage(Message message) {
        message.seq = ++seq;
        message.createTime = System.currentTimeMillis();
        conversationOf(message.from, message.target).messages.add(message);
        // A message to oneself is kept once and is not unread.
        if (!message.from.getUserName().equals(message.target.getUserName())) {
            Conversation theirs = conversationOf(message.target, message.from);
            theirs.messages.add(message);
            theirs.unread++;
        }
        answer(message.sendCompleteCallback, SUC, SUC_MSG);
        if (message.target.getUserName().equals(me)) {
            deliver(new MessageEvent(message));
        }
    }

    /**
     * Runs r on the main thread.
     */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static Conversation conversationOf(UserInfo owner, UserInfo target) {
        Map<String, Conversation> own = conversations.get(owner.getUserName());
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner.getUserName(), own);
        }
        Conversation conv = own.get(target.getUserName());
        if (conv == null) {
            conv = new Conversation(owner, target, ++seq);
            own.put(target.getUserName(), conv);
        }
        return conv;
    }

    private static long order(Conversation conv) {
        Message latest = conv.getLatestMessage();
        return latest == null ? conv.seq : latest.seq;
    }

    private static void answer(final BasicCallback callback, final int status, final String desc) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(status, desc);
            }
        });
    }

    /**
     * Calls each receiver's public onEventMainThread(MessageEvent) on the main thread; receivers
     * without one are skipped.
     */
    private static void deliver(final MessageEvent event) {
        final List<Object> targets = new ArrayList<>(receivers);
        post(new Runnable() {
            @Override
            public void run() {
                for (Object receiver : targets) {
                    Method method;
                    try {
                        method = receiver.getClass().getMethod("onEventMainThread", MessageEvent.class);
                    } catch (NoSuchMethodException e) {
                        continue;
                    }
                    try {
                        // Anonymous or non-public receiver classes need this to be callable.
                        method.setAccessible(true);
                        method.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
}
