// Stand-in for the app's backend (test code, not part of the app): the HTTP server.
package com.quadeno.wende.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;

/**
 * Stand-in for the app's backend (test only): the app's API under /server/app/, the Qiniu form
 * upload at /, the uploaded images under /images/, the update APK at /files/wende.apk and the
 * garbage machine's scan at /device/scan/. SMS codes are printed on stdout.
 */
public class StandInServer {

    static final String BASE_PATH = "/server/app/";
    //与 HttpOther 中的签名密钥一致
    static final String SIGN_SECRET = "<API_SIGN_SECRET>";
    //与 RsaUtils.key 对应的私钥（PKCS#8，Base64）
    static final String PRIVATE_KEY =
            "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAMak0dwGL7TxDuxh4zs05yxYbe55"
            + "20sQiDBWy9gjC0duzT3ihZUT7hjehWeDYuGom4Q0RAzmz3GNTmkjAWMA1bPyfguNVIAit/rcoGsm"
            + "1yMa8XaUO61y/6LvOIp7fRJGRYVwo7n1gdVBf9kBfAq/0C0rW5iqh+9/MEGgUFRmMFoRAgMBAAEC"
            + "gYBkP3WxZmXZGPaBEP2OOaqY1J/WBCVJgrRYQNVq5HSiviZSHulvTLmST2pfzQyv+VlSpNXa9Pin"
            + "w7pYkNP4VMmDu7VKxhGhRyBu1Afvxvz8w2gEfgtenCQKlBiogfWxF75IuW8PKomdl9FjieCnWx9A"
            + "S9fhajcbm2PrC9febepqiQJBAPz4+XVWIin/E2qRivptyW6/tOSkliMhBLVegCl4TL9HvMtxVu1U"
            + "Tq0Qkmp2nBbbw3E6I1LCqXM+7iFaqGAeHrcCQQDJBWZX3N9Z6SQ32IKGcJjYYo082arYJ4KHyUE9"
            + "fXLtlcRf+FCo57kwlAgCGRFAtGve0WY3vM6kZdAlcdaknYV3AkEAsg3MB3qIsWaIFAo89+cuUHU+"
            + "rW/q/O7QkZfiPU4fNsMXb1pnBMTCW62+YJD7bFtiRN/W3PmGq0cv9OoKeRy6IQJAPkWr9J/5mNK+"
            + "Y4ZwuND8qFuvQSB06k0jBIl16mSIS81PbiNwaUKPfdr9uBin3ZGGsRnRPocAxLC9kDv5sDkT9QJA"
            + "VVArB3viDQi2NykyHlpctyK+Zv2odF/NToRbG14/368IMOMtBrGMoWy27kdMPHrLTQJtXK7VxbEo"
            + "0x6o2RE6fg==";

    static final int SUC = 0;
    static final int PARAM_ERROR = 10001;
    static final int SIGN_ERROR = 10010;
    static final int TOKEN_ERROR = 10020;
    static final int PWD_WRONG = 10022;
    static final int ONLY_ONCE = 10023;
    static final int PHONE_WRONG = 10025;
    static final int NO_SCAN = 10030;
    static final int PHONE_EXIST = 110704;
    static final int CODE_ERROR = 110705;
    static final int PHONE_NOT_REGISTER = 110706;

    static final int PAGE_COUNT = 20;
    //codeverification 等待设备扫码的最长时间，低于 app 的 45 秒读超时
    static final long SCAN_WAIT_MS = 30000;
    static final String APK_PATH = "/files/wende.apk";

    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    private final State state;
    private final HttpServer server;
    private final PrivateKey privateKey;
    private final byte[] apk;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Starts on the port (0 = a free one) with latest version 1 and stubs/server/data.json. */
    public StandInServer(int port) throws Exception {
        this(port, 1, null);
    }

    /** dataPath null means stubs/server/data.json under the working directory. */
    public StandInServer(int port, int latestVersion, String dataPath) throws Exception {
        state = new State(dataPath == null ? "stubs/server/data.json" : dataPath);
        state.latestVersion = latestVersion;
        privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        apk = buildApk();
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                StandInServer.this.handle(ex);
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The app's base URL: http://127.0.0.1:port/server/app/ */
    public String getBaseUrl() {
        return getRootUrl() + BASE_PATH;
    }

    /** host:port for the upload (what replaces the Qiniu zone). */
    public String getUploadHost() {
        return "127.0.0.1:" + getPort();
    }

    public void setLatestVersion(int version) {
        synchronized (state) {
            state.latestVersion = version;
        }
    }

    /** code 1 (update) or 2 (notice) for an older version; install 1 forced, 2 optional. */
    public void setUpdate(int code, int install) {
        synchronized (state) {
            state.updateCode = code;
            state.install = install;
        }
    }

    /** The last code "sent" to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    String getRootUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith(BASE_PATH)) {
                String route = path.substring(BASE_PATH.length());
                if (route.endsWith("/")) route = route.substring(0, route.length() - 1);
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                Map<String, Object> reply;
                synchronized (state) {
                    reply = api(method + " " + route, query, body);
                }
                if (reply == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(ex, 200, reply);
                }
            } else if ("/".equals(path) && "POST".equals(method)) {
                upload(ex, body);
            } else if (("/device/scan/".equals(path) || "/device/scan".equals(path)) && "POST".equals(method)) {
                Map<String, Object> reply;
                synchronized (state) {
                    reply = scan(parse(body));
                }
                sendJson(ex, 200, reply);
            } else if (path.startsWith("/images/") && "GET".equals(method)) {
                byte[] bytes;
                synchronized (state) {
                    State.Upload up = state.uploads.get(path.substring("/images/".length()));
                    bytes = up == null ? null : up.bytes;
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/jpeg", bytes);
                }
            } else if (APK_PATH.equals(path) && "GET".equals(method)) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> api(String call, Map<String, String> q, byte[] raw) throws InterruptedException {
        switch (call) {
            case "GET sms": return sms(q.get("cell_phone"));
            case "GET user/register": return registerCode(q.get("cell_phone"));
            case "GET user/info": return info(q);
            case "GET server_manage/servermap": return serverMap();
            case "GET user/put/garbage": return putGarbage(q);
            case "GET user/put/history": return putHistory(q);
            case "GET user/redit/history": return creditHistory(q);
            case "GET rank": return rank(q);
            case "GET community/neighbor": return neighbors(q.get("street_id"), null, intParam(q, "page_index", 1));
            case "GET community/search": return neighbors(q.get("street_id"), q.get("kw"), intParam(q, "page_index", 1));
            case "GET android/update": return update(q);
            default: break;
        }
        if (!call.startsWith("POST ")) return null;
        JsonObject b = parse(raw);
        if (b == null) return fail(PARAM_ERROR, "参数错误");
        String route = call.substring(5);
        //注册验证手机号的请求体不带签名
        if (!"user/register/phone".equals(route) && !signRight(b)) return fail(SIGN_ERROR, "签名错误");
        switch (route) {
            case "user/register/phone": return registerPhone(b);
            case "user/register/info": return registerInfo(b);
            case "user/register": return register(b);
            case "login": return login(b);
            case "logout": return logout(b);
            case "user/forget": return forget(b);
            case "user/password": return password(b);
            case "user/nickname": return nickname(b);
            case "user/gender": return gender(b);
            case "user/head/put": return headPut(b);
            case "user/rank": return userRank(b);
            case "server_manage/codeverification": return codeVerification(b);
            case "server_manage/garbagedisposal": return garbageDisposal(b);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- account

    private Map<String, Object> sms(String phone) {
        if (empty(phone)) return fail(PHONE_WRONG, "输入手机号错误");
        String code = state.newSmsCode(phone);
        System.out.println("SMS " + phone + ": " + code);
        System.out.flush();
        return ok(null);
    }

    private Map<String, Object> registerCode(String phone) {
        if (!empty(phone) && state.userByPhone(phone) != null) return fail(PHONE_EXIST, "该号码已经被注册");
        return sms(phone);
    }

    private Map<String, Object> registerPhone(JsonObject b) {
        String phone = str(b, "cell_phone");
        if (empty(phone)) return fail(PHONE_WRONG, "输入手机号错误");
        if (state.userByPhone(phone) != null) return fail(PHONE_EXIST, "该号码已经被注册");
        if (!state.codeRight(phone, str(b, "sms_code"))) return fail(CODE_ERROR, "验证码错误");
        state.verifiedPhones.add(phone);
        return ok(null);
    }

    private Map<String, Object> registerInfo(JsonObject b) {
        String phone = str(b, "cell_phone");
        if (empty(phone)) return fail(PHONE_WRONG, "输入手机号错误");
        if (state.userByPhone(phone) != null) return fail(PHONE_EXIST, "该号码已经被注册");
        if (!state.verifiedPhones.contains(phone) && !state.codeRight(phone, str(b, "sms_code"))) {
            return fail(CODE_ERROR, "验证码错误");
        }
        return createUser(phone, b);
    }

    private Map<String, Object> register(JsonObject b) {
        String phone = str(b, "cell_phone");
        if (empty(phone)) return fail(PHONE_WRONG, "输入手机号错误");
        if (state.userByPhone(phone) != null) return fail(PHONE_EXIST, "该号码已经被注册");
        if (!state.codeRight(phone, str(b, "sms_code"))) return fail(CODE_ERROR, "验证码错误");
        return createUser(phone, b);
    }

    private Map<String, Object> createUser(String phone, JsonObject b) {
        String pwd = newPassword(b);
        if (pwd == null) return fail(PARAM_ERROR, "两次输入的密码不一致");
        State.User u = state.addUser(phone, pwd);
        state.newToken(u);
        return ok(map("u_id", u.uId, "token", u.token, "nick_name", u.nickName, "street_id", u.streetId));
    }

    private Map<String, Object> login(JsonObject b) {
        String phone = str(b, "cell_phone");
        State.User u = empty(phone) ? null : state.userByPhone(phone);
        if (str(b, "pwd") != null) {
            if (u == null) return fail(PHONE_NOT_REGISTER, "该号码未经过注册");
            if (!u.password.equals(decrypt(str(b, "pwd")))) return fail(PWD_WRONG, "密码错误");
        } else {
            if (!state.codeRight(phone, str(b, "sms_code"))) return fail(CODE_ERROR, "验证码错误");
            if (u == null) return fail(PHONE_NOT_REGISTER, "该号码未经过注册");
        }
        state.newToken(u);
        return ok(map("u_id", u.uId, "token", u.token, "nick_name", u.nickName,
                "street_id", u.streetId, "head_images", u.headImages));
    }

    private Map<String, Object> logout(JsonObject b) {
        State.User u = auth(b);
        if (u == null) return fail(TOKEN_ERROR, "TOKEN验证失败");
        u.token = null;
        return ok(null);
    }

    private Map<String, Object> forget(JsonObject b) {
        String phone = str(b, "cell_phone");
        State.User u = empty(phone) ? null : state.userByPhone(phone);
        if (u == null) return fail(PHONE_NOT_REGISTER, "该号码未经过注册");
        if (!state.codeRight(phone, str(b, "sms_code"))) return fail(CODE_ERROR, "验证码错误");
        String pwd = newPassword(b);
        if (pwd == null) return fail(PARAM_ERROR, "两次输入的密码不一致");
        u.password = pwd;
        return ok(null);
    }

    private Map<String, Object> password(JsonObject b) {
        State.User u = auth(b);
        if (u == null) return fail(TOKEN_ERROR, "TOKEN验证失败");
        if (!u.password.equals(decrypt(str(b, "old_password")))) return fail(PWD_WRONG, "原密码错误");
        String pwd = newPassword(b);
        if (pwd == null) return fail(PARAM_ERROR, "两次输入的密码不一致");
        u.password = pwd;
        return ok(null);
    }

    /** pwd and pwd2 decrypted; null when either is missing or they differ. */
    private String newPassword(JsonObject b) {
        String pwd = decrypt(str(b, "pwd"));
        String pwd2 = decrypt(str(b, "pwd2"));
        if (empty(pwd) || !pwd.equals(pwd2)) return null;
        return pwd;
    }

    private Map<String, Object> info(Map<String, String> q) {
        State.User u = user(q);
        if (u == null) return fail(PARAM_ERROR, "用户不存在");
        State.Street s = state.street(u.streetId);
        return ok(map("nick_name", u.nickName, "head_images", u.headImages,
                "user_address_info", s == null ? "" : s.address, "cell_phone", u.phone, "gender", u.gender));
    }

    private Map<String, Object> nickname(JsonObject b) {
        State.User u = auth(b);
        if (u == null) return fail(TOKEN_ERROR, "TOKEN验证失败");
        String name = str(b, "nick_name");
        if (empty(name)) return fail(PARAM_ERROR, "昵称不能为空");
        u.nickName = name;
        return ok(null);
    }

    private Map<String, Object> gender(JsonObject b) {
        State.User u = auth(b);
        if (u == null) return fail(TOKEN_ERROR, "TOKEN验证失败");
        if (u.genderSet) return fail(ONLY_ONCE, "性别只能修改一次");
        String gender = str(b, "gender");
        if (empty(gender)) return fail(PARAM_ERROR, "性别不能为空");
        u.gender = gender;
        u.genderSet = true;
        return ok(null);
    }

    private Map<String, Object> headPut(JsonObject b) {
        State.User u = auth(b);
        if (u == null) return fail(TOKEN_ERROR, "TOKEN验证失败");
        State.Upload up = new State.Upload();
        up.key = "head/" + u.uId + "/" + System.currentTimeMillis() + ".jpg";
        up.uId = u.uId;
        up.imageUrl = getRootUrl() + "/images/" + up.key;
        //七牛格式的上传凭证：ak:签名:policy（SDK 会解析 policy 的 scope 与 deadline）
        String policy = gson.toJson(map("scope", "wende:" + up.key,
                "deadline", System.currentTimeMillis() / 1000 + 3600));
        up.token = "standin:" + urlSafe(state.randomHex(20).getBytes(StandardCharsets.UTF_8))
                + ":" + urlSafe(policy.getBytes(StandardCharsets.UTF_8));
        state.uploads.put(up.key, up);
        return ok(map("key", up.key, "token", up.token, "image_url", up.imageUrl));
    }

    // ---------------------------------------------------------------- upload (Qiniu form upload)

    private void upload(HttpExchange ex, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        String key = text(parts.get("key"));
        String token = text(parts.get("token"));
        byte[] file = parts.get("file");
        int status;
        Map<String, Object> reply;
        synchronized (state) {
            State.Upload up = key == null ? null : state.uploads.get(key);
            if (up == null || token == null || !token.equals(up.token)) {
                status = 401;
                reply = map("error", "invalid upload token");
            } else if (file == null) {
                status = 400;
                reply = map("error", "file is empty");
            } else {
                up.bytes = file;
                State.User u = state.users.get(up.uId);
                if (u != null) u.headImages = up.imageUrl;
                status = 200;
                reply = map("key", key, "hash", etag(file));
            }
        }
        ex.getResponseHeaders().set("X-Reqid", state.randomHex(8));
        send(ex, status, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- machines and deliveries

    private Map<String, Object> serverMap() {
        List<Object> list = new ArrayList<>();
        for (State.Machine m : state.machines.values()) {
            list.add(map("server_id", m.serverId, "address", m.address, "location", map("lat", m.lat, "lng", m.lng)));
        }
        return ok(list);
    }

    /** The garbage machine's side: server_id scanned u_id's code with this garbage. */
    private Map<String, Object> scan(JsonObject b) {
        if (b == null) return fail(PARAM_ERROR, "参数错误");
        String serverId = str(b, "server_id");
        String uId = str(b, "u_id");
        String type = str(b, "garbage_type");
        BigDecimal weight;
        try {
            weight = new BigDecimal(str(b, "garbage_weight"));
        } catch (Exception e) {
            return fail(PARAM_ERROR, "重量错误");
        }
        if (serverId == null || !state.machines.containsKey(serverId)) return fail(PARAM_ERROR, "设备不存在");
        if (uId == null || !state.users.containsKey(uId)) return fail(PARAM_ERROR, "用户不存在");
        if (!"wet".equals(type) && !"mixed".equals(type)) return fail(PARAM_ERROR, "垃圾类型错误");
        if (weight.signum() <= 0) return fail(PARAM_ERROR, "重量错误");
        State.Scan s = new State.Scan();
        s.serverId = serverId;
        s.garbageType = type;
        s.weight = weight;
        state.scans.put(uId, s);
        state.notifyAll();
        return ok(null);
    }

    /** Holds the request until a machine scans this user's code, for up to SCAN_WAIT_MS. */
    private Map<String, Object> codeVerification(JsonObject b) throws InterruptedException {
        State.User u = auth(b);
        if (u == null) return fail(TOKEN_ERROR, "TOKEN验证失败");
        long end = System.currentTimeMillis() + SCAN_WAIT_MS;
        State.Scan s;
        while ((s = state.scans.get(u.uId)) == null && System.currentTimeMillis() < end) {
            state.wait(Math.max(1, end - System.currentTimeMillis()));
        }
        if (s == null) return fail(NO_SCAN, "暂无待处理的投递");
        return ok(map("server_id", s.serverId));
    }

    private Map<String, Object> garbageDisposal(JsonObject b) {
        State.User u = auth(b);
        if (u == null) return fail(TOKEN_ERROR, "TOKEN验证失败");
        State.Scan s = state.scans.get(u.uId);
        if (s == null) return fail(NO_SCAN, "暂无待处理的投递");
        String serverId = str(b, "server_id");
        if (serverId != null && !serverId.equals(s.serverId)) return fail(PARAM_ERROR, "设备编号不符");
        state.scans.remove(u.uId);

        State.Delivery d = new State.Delivery();
        d.createdTime = now();
        d.serverId = s.serverId;
        d.garbageType = s.garbageType;
        d.weight = s.weight;
        //每公斤 10 积分，至少 1 分；每次投递信用 +1
        d.rewardPoints = Math.max(1, s.weight.multiply(BigDecimal.TEN).setScale(0, RoundingMode.HALF_UP).intValue());
        d.creditReward = 1;
        d.harvestEnergy = s.weight.multiply(new BigDecimal("0.5")).setScale(2, RoundingMode.HALF_UP).toPlainString();
        u.deliveries.add(0, d);
        u.points += d.rewardPoints;
        u.credit += d.creditReward;
        State.CreditEntry c = new State.CreditEntry();
        c.createdTime = d.createdTime;
        c.creditReward = d.creditReward;
        c.atCredit = u.credit;
        u.credits.add(0, c);

        return ok(map("cash_reward", "0.00", "created_time", d.createdTime,
                "credit_reward", String.valueOf(d.creditReward), "garbage_type", d.garbageType,
                "garbage_weight", plain(d.weight), "harvest_energy", d.harvestEnergy,
                "reward_points", String.valueOf(d.rewardPoints), "server_id", d.serverId));
    }

    private Map<String, Object> putGarbage(Map<String, String> q) {
        State.User u = user(q);
        if (u == null) return fail(PARAM_ERROR, "用户不存在");
        BigDecimal wet = BigDecimal.ZERO;
        BigDecimal mixed = BigDecimal.ZERO;
        for (State.Delivery d : u.deliveries) {
            if ("wet".equals(d.garbageType)) wet = wet.add(d.weight);
            else mixed = mixed.add(d.weight);
        }
        return ok(map("points", u.points, "send_num", u.deliveries.size(), "wet_garbage", plain(wet),
                "mixed_garbage", plain(mixed), "harmful_garbage", "0", "recoverable_garbage", "0",
                "residue_points", u.points));
    }

    private Map<String, Object> putHistory(Map<String, String> q) {
        State.User u = user(q);
        if (u == null) return fail(PARAM_ERROR, "用户不存在");
        List<Object> list = new ArrayList<>();
        for (State.Delivery d : page(u.deliveries, intParam(q, "page", 1))) {
            boolean wet = "wet".equals(d.garbageType);
            list.add(map("created_time", d.createdTime, "garbage_wet", wet ? plain(d.weight) : "",
                    "garbage_mix", wet ? "" : plain(d.weight), "reward_points", d.rewardPoints,
                    "credit_reward", d.creditReward, "server_id", d.serverId));
        }
        return ok(map("total", u.deliveries.size(), "list", list));
    }

    private Map<String, Object> creditHistory(Map<String, String> q) {
        State.User u = user(q);
        if (u == null) return fail(PARAM_ERROR, "用户不存在");
        List<Object> list = new ArrayList<>();
        for (State.CreditEntry c : u.credits) {
            list.add(map("created_time", c.createdTime, "credit_reward", c.creditReward, "at_credit", c.atCredit));
        }
        return ok(map("history", list));
    }

    // ---------------------------------------------------------------- ranking and neighbours

    private Map<String, Object> userRank(JsonObject b) {
        State.User u = auth(b);
        if (u == null) return fail(TOKEN_ERROR, "TOKEN验证失败");
        int rank = state.streetRanking(u.streetId).indexOf(u) + 1;
        return ok(map("street_rank", rank));
    }

    private Map<String, Object> rank(Map<String, String> q) {
        List<State.User> ranking = state.streetRanking(String.valueOf(q.get("areas")));
        int start = Math.max(0, intParam(q, "start", 0));
        int stop = Math.min(ranking.size() - 1, intParam(q, "stop", start + PAGE_COUNT - 1));
        List<Object> list = new ArrayList<>();
        for (int i = start; i <= stop; i++) {
            State.User u = ranking.get(i);
            list.add(map("nick_name", u.nickName, "head_images", u.headImages, "sc", u.points, "rank", i + 1));
        }
        return ok(map("rank_list", list));
    }

    /** The street's users, those whose nick_name contains kw when kw is given, 20 a page. */
    private Map<String, Object> neighbors(String streetId, String kw, int pageIndex) {
        List<State.User> found = new ArrayList<>();
        for (State.User u : state.streetUsers(String.valueOf(streetId))) {
            if (kw == null || u.nickName.contains(kw)) found.add(u);
        }
        List<Object> list = new ArrayList<>();
        for (State.User u : page(found, pageIndex)) {
            list.add(map("nick_name", u.nickName, "head_images", u.headImages, "cell_phone", u.phone, "u_id", u.uId));
        }
        return ok(map("total", found.size(), "list", list));
    }

    // ---------------------------------------------------------------- update

    private Map<String, Object> update(Map<String, String> q) {
        int version = intParam(q, "version_num", 0);
        boolean current = version >= state.latestVersion;
        Map<String, Object> data = map("android_url", getRootUrl() + APK_PATH,
                "details", "最新版本：" + state.latestVersion + "\n修复已知问题，提升使用体验",
                "install", state.install);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", current ? SUC : state.updateCode);
        reply.put("msg", current ? "已是最新版本" : "发现新版本");
        reply.put("data", data);
        return reply;
    }

    /** A small zip that stands for the APK. */
    private static byte[] buildApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.quadeno.wende\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] filler = new byte[32 * 1024];
            for (int i = 0; i < filler.length; i++) filler[i] = (byte) (i * 31);
            zip.write(filler);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    /** The user whose live token the body carries, or null. */
    private State.User auth(JsonObject b) {
        String uId = str(b, "u_id");
        String token = str(b, "token");
        State.User u = uId == null ? null : state.users.get(uId);
        if (u == null || token == null || !token.equals(u.token)) return null;
        return u;
    }

    private State.User user(Map<String, String> q) {
        String uId = q.get("u_id");
        return uId == null ? null : state.users.get(uId);
    }

    private boolean signRight(JsonObject b) {
        String five = str(b, "five");
        String w = str(b, "w");
        return five != null && w != null && w.equals(md5Hex(five + SIGN_SECRET));
    }

    private String decrypt(String base64) {
        if (base64 == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String md5Hex(String s) {
        try {
            byte[] bs = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : bs) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's hash of a small file: url-safe Base64 of 0x16 and the SHA-1. */
    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] out = new byte[sha1.length + 1];
            out[0] = 0x16;
            System.arraycopy(sha1, 0, out, 1, sha1.length);
            return urlSafe(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlSafe(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_COUNT);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_COUNT)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        try {
            return Integer.parseInt(q.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** A field's value as text, or null when it is missing or null. */
    private static String str(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            q.put(k, v);
        }
        return q;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        if (boundary.indexOf(';') >= 0) boundary = boundary.substring(0, boundary.indexOf(';'));
        boundary = boundary.trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headers = indexOf(body, headEnd, start);
            if (headers < 0) break;
            int next = indexOf(body, delim, headers + 4);
            if (next < 0) break;
            Matcher m = PART_NAME.matcher(new String(body, start, headers - start, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headers + 4, Math.max(headers + 4, next - 2)));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", SUC, "msg", "成功", "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg, "data", null);
    }

    private void sendJson(HttpExchange ex, int status, Map<String, Object> reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    /** args: port, optional latest version number (default 1), optional data file path. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int latest = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        String data = args.length > 2 ? args[2] : null;
        StandInServer s = new StandInServer(port, latest, data);
        System.out.println("StandInServer: " + s.getBaseUrl() + " (upload host " + s.getUploadHost()
                + ", latest version " + latest + ")");
    }
}
