package com.quadeno.wende;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.quadeno.wende.app.login.model.RegisterNext;
import com.quadeno.wende.app.login.model.webmodel.RegisterWeb;
import com.quadeno.wende.app.login.view.LoginActivity;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.myutil.RsaUtils;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.server.StandInServer;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.HttpManager;
import com.quadeno.wende.web.HttpOther;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Retrofit;

/**
 * Base of the app's tests. The app runs under Robolectric against the backend stand-in, which starts
 * once per Robolectric sandbox on a free port; the app reaches it through its two settings. Each
 * test starts like a new process of the app, so the app's process-wide state is reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected static StandInServer server;
    private static int phones;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StandInServer(0);
            System.setProperty("wende.base.url", server.getBaseUrl());
            System.setProperty("wende.upload.host", server.getUploadHost());
        }
    }

    @Before
    public void newProcess() throws Exception {
        setStatic(SharedPreferencesUtil.class, "mSharedPreferencesUtil", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(ErweimaActivity.class, "updateState", false);
        ((java.util.Map<?, ?>) getStatic(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    @After
    public void endProcess() throws Exception {
        Glide.tearDown();
        setStatic(ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    protected static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A phone number that no test used before in this sandbox. */
    protected static String newPhone() {
        return String.format("138%08d", ++phones);
    }

    /**
     * Registers a new user with this password on the server (through the app's ApiService) and in
     * IM, as the registration screens do, and returns the phone.
     */
    protected static String newUser(String pwd) {
        String phone = newPhone();
        ApiService api = App.apiService(ApiService.class);
        api.toGetCode(phone).blockingFirst();
        String rsa = RsaUtils.encryptDataByPublicKey(pwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        String time = HttpOther.getMyTime();
        RegisterNext answer = api.toRegister(new RegisterWeb(phone, server.lastSmsCode(phone), rsa, rsa,
                HttpOther.getMyNum(time), time)).blockingFirst();
        if (answer.getCode() != 0) {
            throw new AssertionError("register: " + answer.getCode());
        }
        JMessageClient.register(phone, "123456", new RegisterOptionalUserInfo(), new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return phone;
    }

    /** Signs in through LoginActivity, which stores the session and opens the QR screen. */
    protected static void signIn(String phone, String pwd) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.Login_Phone_Et, phone);
        type(login, R.id.Login_Pwd_Et, pwd);
        click(login, R.id.Login_Btn);
        waitFor(login::isFinishing);
    }

    /** A new user, signed in; returns the phone. */
    protected static String signedInUser() throws Exception {
        String phone = newUser("abc12345");
        signIn(phone, "abc12345");
        return phone;
    }

    /** The garbage machine's side: machine serverId scanned the QR code of user uId. */
    protected static void scan(String serverId, String uId, String type, String weight) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/device/scan/").openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        String body = "{\"server_id\":\"" + serverId + "\",\"u_id\":\"" + uId + "\",\"garbage_type\":\""
                + type + "\",\"garbage_weight\":\"" + weight + "\"}";
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (conn.getResponseCode() != 200) {
            throw new AssertionError("scan: " + conn.getResponseCode());
        }
        conn.getInputStream().close();
    }

    /** Points this test's app process at another base URL (its requests made from now on). */
    @SuppressWarnings("unchecked")
    protected static void useBaseUrl(String url) throws Exception {
        Field manager = App.class.getDeclaredField("mHttpManager");
        manager.setAccessible(true);
        Field services = HttpManager.class.getDeclaredField("mServiceHashMap");
        services.setAccessible(true);
        Map<Class<?>, Retrofit> map = (Map<Class<?>, Retrofit>) services.get(manager.get(App.getInstance()));
        map.put(ApiService.class, map.get(ApiService.class).newBuilder().baseUrl(url).build());
    }

    /** The app's requests fail as with no network: nothing listens where they go. */
    protected static void offline() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        useBaseUrl("http://127.0.0.1:" + port + "/server/app/");
    }

    protected static void online() throws Exception {
        useBaseUrl(server.getBaseUrl());
    }

    /** Runs the main looper until the condition holds: the app's requests run on I/O threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity that the given one started last, or null. */
    protected static Class<?> startedBy(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    protected static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the activity starts another one, and returns that one's intent. */
    protected static Intent waitForStart(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static SweetAlertDialog sweetDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog ? (SweetAlertDialog) dialog : null;
    }

    protected static void confirm(SweetAlertDialog dialog) {
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, scrolled to; null while it is not there. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** What a pull-down on the list starts: the layout's refresh listener, which has no getter. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    protected static SharedPreferencesUtil session() {
        return SharedPreferencesUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
