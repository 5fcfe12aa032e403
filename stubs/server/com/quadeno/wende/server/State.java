// Stand-in for the app's backend (test code, not part of the app): its in-memory state.
package com.quadeno.wende.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's in-memory state: streets and machines from the data file, users, SMS codes,
 * pending scans and uploads. The server locks on this object around every request.
 */
public class State {

    static class Street {
        String id;
        String name;
        String address;
    }

    static class Machine {
        String serverId;
        String address;
        double lat;
        double lng;
    }

    static class Delivery {
        String createdTime;
        String serverId;
        String garbageType;
        BigDecimal weight;
        int rewardPoints;
        int creditReward;
        String harvestEnergy;
    }

    static class CreditEntry {
        String createdTime;
        int creditReward;
        int atCredit;
    }

    static class User {
        String uId;
        String phone;
        String password;
        String nickName;
        String gender = "保密";
        boolean genderSet;
        String headImages = "";
        String streetId;
        String token;
        int points;
        int credit;
        //新的在前
        List<Delivery> deliveries = new ArrayList<>();
        List<CreditEntry> credits = new ArrayList<>();
    }

    static class Scan {
        String serverId;
        String garbageType;
        BigDecimal weight;
    }

    static class Upload {
        String key;
        String token;
        String uId;
        String imageUrl;
        byte[] bytes;
    }

    final List<Street> streets = new ArrayList<>();
    final Map<String, Machine> machines = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    //u_id -> 待处理的扫码
    final Map<String, Scan> scans = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextUid = 10001;

    int latestVersion = 1;
    int updateCode = 1;
    int install = 2;

    /** Reads streets and machines from the data file. */
    State(String dataPath) throws Exception {
        JsonObject root;
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(dataPath)), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonElement e : root.getAsJsonArray("streets")) {
            JsonObject o = e.getAsJsonObject();
            Street s = new Street();
            s.id = o.get("id").getAsString();
            s.name = o.get("name").getAsString();
            s.address = o.has("address") ? o.get("address").getAsString() : s.name;
            streets.add(s);
        }
        JsonArray ms = root.getAsJsonArray("machines");
        for (JsonElement e : ms) {
            JsonObject o = e.getAsJsonObject();
            Machine m = new Machine();
            m.serverId = o.get("server_id").getAsString();
            m.address = o.get("address").getAsString();
            m.lat = o.get("lat").getAsDouble();
            m.lng = o.get("lng").getAsDouble();
            machines.put(m.serverId, m);
        }
    }

    /** Makes a new 6-digit code for the phone, replacing the old one. */
    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    boolean codeRight(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    User addUser(String phone, String password) {
        User u = new User();
        u.uId = String.valueOf(nextUid++);
        u.phone = phone;
        u.password = password;
        u.nickName = phone;
        u.streetId = streets.get(0).id;
        users.put(u.uId, u);
        verifiedPhones.remove(phone);
        return u;
    }

    /** A new sign-in replaces the old token. */
    String newToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    Street street(String id) {
        for (Street s : streets) {
            if (s.id.equals(id)) return s;
        }
        return null;
    }

    /** The street's users, most points first; equal points keep the order of registration. */
    List<User> streetRanking(String streetId) {
        List<User> list = streetUsers(streetId);
        Collections.sort(list, new Comparator<User>() {
            @Override
            public int compare(User a, User b) {
                return b.points - a.points;
            }
        });
        return list;
    }

    List<User> streetUsers(String streetId) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.streetId.equals(streetId)) list.add(u);
        }
        return list;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
