// Stand-in for the real backend's business logic: users, tokens, cloud phones, orders, coins,
// backups, uploads and chat, kept in memory and seeded with a small demo set. Not the real backend.
package com.weltetro.cphone.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import io.netty.channel.Channel;

/**
 * Answers each command from the request and the state, in the shape the screen that handles it
 * reads. All state is guarded by this object's lock (requests come from Netty threads, timed
 * device jobs from the server's scheduler). Replies: code 200 = ok, else msg is shown by the app.
 */
class StandInBackend {

    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;
    private static final long DEVICE_JOB_MS = 2000;
    static final String UPLOAD_BUCKET = "cphone-upload";
    private static final String CHAT_BUCKET = "cphone-chat";
    private static final String AGENT_ID = "service-1";
    private static final String AGENT_NAME = "Customer service";

    private final StandInServer server;
    private final Random random = new Random();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> loginCodes = new HashMap<>();
    private final List<JSONObject> devices = new ArrayList<>();
    private final Map<String, JSONObject> phones = new HashMap<>();
    private final List<JSONObject> packages = new ArrayList<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final List<JSONObject> backups = new ArrayList<>();
    private final List<JSONObject> chat = new ArrayList<>();
    private final List<JSONObject> articles = new ArrayList<>();
    private final List<JSONObject> records = new ArrayList<>();
    private final Map<String, List<JSONObject>> received = new HashMap<>();
    private final Map<String, JSONObject> refusals = new HashMap<>();
    private final Set<String> freeTaken = new HashSet<>();
    private String latestVersion = "2.2.6";
    private String minVersion = "2.0.0";
    private int nextUid = 10000001;
    private int nextDeviceId = 1;
    private int nextPhone = 1001;
    private int nextOrder = 1;

    StandInBackend(StandInServer server) {
        this.server = server;
        seed();
    }

    // ---- dispatch ----

    synchronized void handle(Channel ch, String cmd, String token, JSONObject d) {
        JSONObject user = users.get(tokens.get(token));
        if (user == null) {
            user = users.get(ch.attr(StandInServer.UID).get());
        } else {
            ch.attr(StandInServer.UID).set(user.getString("uid"));
        }
        Reply r = new Reply(ch, cmd);
        received.computeIfAbsent(cmd, k -> new ArrayList<>()).add(d);
        JSONObject refusal = refusals.remove(cmd);
        if (refusal != null) {
            r.fail(refusal.getIntValue("code"), refusal.getString("msg"));
            return;
        }
        switch (cmd) {
            case "heartbeat":
                r.ok(obj("time", System.currentTimeMillis()));
                return;
            case "checkVersionNew":
                checkVersion(r, d);
                return;
            case "v2/sendCode":
                sendCode(r, d);
                return;
            case "login":
                login(r, d);
                return;
            case "loginByToken":
                user = users.get(tokens.get(d.getString("token")));
                if (user == null) {
                    r.fail(401, "Login expired, please log in again");
                } else {
                    loggedIn(r, user, 0, d.getString("token"));
                }
                return;
            case "contactList":
                r.ok(obj("facebook", "https://www.facebook.example/cphone", "discord", "https://discord.example/cphone",
                        "line", "https://line.example/cphone"));
                return;
            case "buyList":
                r.ok(array(packages));
                return;
            case "regionList":
                r.ok(obj("list", pkg(d.getIntValue("category_id")).getJSONArray("regions")));
                return;
            case "renewalList":
                r.ok(pkg(d.getIntValue("category_id")));
                return;
            case "feedbackPayFail":
                r.ok(obj("id", 1, "options", array(Arrays.asList(obj("id", 1, "title", "Payment was declined"),
                        obj("id", 2, "title", "No suitable payment method"), obj("id", 3, "title", "Price too high"),
                        obj("id", 4, "title", "Other")))));
                return;
            case "articleList":
                r.ok(obj("list", array(articles)));
                return;
            case "articleView":
                for (JSONObject a : articles) {
                    if (a.getIntValue("id") == d.getIntValue("article_id")) {
                        a.put("view", a.getIntValue("view") + 1);
                    }
                }
                r.ok(new JSONObject());
                return;
            default:
                break;
        }
        if (user == null) {
            r.fail(401, "Login expired, please log in again");
            return;
        }
        handleUser(r, user, cmd, d);
    }

    private void handleUser(Reply r, JSONObject user, String cmd, JSONObject d) {
        String uid = user.getString("uid");
        switch (cmd) {
            case "loginRecord":
            case "logRecord":
            case "reportBDConnectLog":
            case "feedbackPayFailSave":
                d.put("cmd", cmd);
                d.put("uid", uid);
                records.add(d);
                r.ok(new JSONObject());
                return;
            case "bindUser":
                user.put("google_token", d.getString("google_token"));
                r.ok(new JSONObject());
                return;
            case "logout":
                tokens.remove(d.getString("token"));
                r.ch.attr(StandInServer.UID).set(null);
                r.ok(new JSONObject());
                return;
            case "modifyUsername":
                String name = d.getString("username") == null ? "" : d.getString("username").trim();
                if (name.length() < 2 || name.length() > 15) {
                    r.fail(400, "The nickname must be 2 to 15 characters");
                } else {
                    user.put("username", name);
                    r.ok(new JSONObject());
                }
                return;
            case "initApp":
                r.ok(obj("user_ad_num", user.getIntValue("ad_count"), "is_first_ad", user.getIntValue("ad_count") == 0 ? 1 : 0,
                        "is_view_ad", 1, "freq_time", 30, "ad_num", 5));
                return;
            case "notice":
                r.ok(obj("content", user.getBooleanValue("notice_read") ? ""
                        : "<p>Welcome to CPhone! New regions are open in Singapore.</p>"));
                user.put("notice_read", true);
                return;
            case "research":
                String image = server.httpBase() + "/" + StandInServer.SURVEY_IMAGE;
                r.ok(obj("research_id", 1, "icon", image, "dialog", image, "show_status", 0,
                        "reward_status", user.getIntValue("research_reward"), "jump_url", "https://www.service.example/research/1",
                        "is_research", 1, "is_manual", "0"));
                return;
            case "getReward":
                if (user.getIntValue("research_reward") != 1) {
                    r.fail(400, "There is no reward to claim");
                } else {
                    user.put("research_reward", 2);
                    addCoins(user, 200);
                    r.ok(obj("coin", 200));
                }
                return;
            case "watchAdReceive":
            case "viewAdReward":
            case "clickAdReward":
                adReward(r, user, cmd, d);
                return;
            case "unread":
                int unread = 0;
                for (JSONObject m : chatOf(uid)) {
                    if (m.getIntValue("isSend") == 0 && m.getIntValue("isRead") == 0) {
                        unread++;
                    }
                }
                r.ok(obj("unread", unread));
                return;
            case "userDeviceList":
                JSONArray list = new JSONArray();
                for (JSONObject device : devicesOf(uid)) {
                    list.add(view(device));
                }
                r.ok(list);
                return;
            case "userRenewDeviceList":
                renewDeviceList(r, uid, d);
                return;
            case "paymentType":
                r.ok(obj("user_coin", user.getIntValue("coin"),
                        "type", d.getIntValue("from") == 2 ? Arrays.asList(2, 1, 0) : Arrays.asList(1, 0, 2)));
                return;
            case "createOrder":
            case "renewOrder":
                createOrder(r, user, cmd, d);
                return;
            case "paypalPay":
            case "googlePay":
                JSONObject order = orders.get(d.getString("order_sn"));
                if (order == null || !uid.equals(order.getString("uid"))) {
                    r.fail(404, "Order not found");
                } else if (!order.getBooleanValue("paid")) {
                    r.fail(402, "The payment has not been completed");
                } else {
                    r.ok(obj("order_sn", order.getString("order_sn"), "pay_status", 2));
                }
                return;
            case "storageList":
            case "restoreList":
                r.ok(array(backupsOf(uid)));
                return;
            case "delStorage":
                List<String> ids = Arrays.asList(String.valueOf(d.getString("ids")).split(","));
                backups.removeIf(b -> uid.equals(b.getString("uid")) && ids.contains(b.getString("backups_id")));
                r.ok(new JSONObject());
                return;
            case "firstChat":
                r.ok(obj("from", obj("fromID", AGENT_ID, "avatar", "", "nickname", AGENT_NAME)));
                return;
            case "setRead":
                for (JSONObject m : chatOf(uid)) {
                    if (m.getIntValue("isSend") == 0) {
                        m.put("isRead", 1);
                    }
                }
                r.ok(new JSONObject());
                return;
            case "chatRecord":
                chatRecord(r, uid, d);
                return;
            case "sendMsg":
                JSONObject extra = obj("content", d.getString("content"), "resource", d.getString("resource"),
                        "thumb", d.getString("thumb"), "duration", d.getLongValue("duration"));
                JSONObject message = chatMessage(uid, 1, d.getIntValue("msgType"), extra,
                        obj("avatar", user.getString("image"), "nickname", user.getString("username")));
                r.ok(message);
                // the service desk is always open: the agent has the message at once
                message.put("isRead", 1);
                server.push(uid, obj("type", "chatRead"));
                return;
            case "getObsConfig":
                JSONObject target = device(uid, d.getString("phone_id"));
                if (target == null) {
                    r.fail(404, "Device not found");
                } else {
                    boolean oss = target.getJSONObject("cph_detail").getIntValue("cph_type") == 3;
                    r.ok(obj("endpoint", oss ? server.ossBase() : server.httpBase(), "obsname", UPLOAD_BUCKET, "bucket", UPLOAD_BUCKET,
                            "accessKeyId", "standin", "accessKeySecret", "standin", "securityToken", UUID.randomUUID().toString()));
                }
                return;
            case "getChatObs":
                r.ok(obj("endpoint", server.httpBase(), "obsname", CHAT_BUCKET));
                return;
            case "shareCPH":
            case "cancelShareCPH":
                share(r, user, cmd, d);
                return;
            default:
                handleDevice(r, user, cmd, d);
        }
    }

    /**
     * Commands on one of the user's cloud phones, named by phone_id or user_device_id.
     */
    private void handleDevice(Reply r, JSONObject user, String cmd, JSONObject d) {
        String uid = user.getString("uid");
        JSONObject device = d.containsKey("phone_id") ? device(uid, d.getString("phone_id")) : null;
        for (JSONObject candidate : devicesOf(uid)) {
            if (device == null && candidate.getIntValue("user_device_id") == d.getIntValue("user_device_id")) {
                device = candidate;
            }
        }
        if (!Arrays.asList("userDeviceDetail", "modifyRemark", "restartCloudPhone", "CPHRestart", "resetCloudPhone",
                "CPHReset", "replaceDevice", "restoreData", "CPHRoot", "CPHLanguage", "sendLanguage", "sendHD", "sendSetHD",
                "joinRoom", "testDelayed", "sendOperate", "sendAdb", "sendReturnBack", "clipboard", "sendFile",
                "CPHUploadFile").contains(cmd)) {
            r.fail(404, "Unknown command " + cmd);
            return;
        }
        if (device == null) {
            r.fail(404, "Device not found");
            return;
        }
        String phoneId = device.getString("phone_id");
        JSONObject phone = phones.get(phoneId);
        JSONObject detail = phone.getJSONObject("cph_detail");
        switch (cmd) {
            case "userDeviceDetail":
                r.ok(view(device));
                return;
            case "modifyRemark":
                device.put("remark", d.getString("remark"));
                r.ok(new JSONObject());
                return;
            case "restartCloudPhone":
            case "CPHRestart":
                deviceJob(r, device, 4, "restart", null);
                return;
            case "resetCloudPhone":
            case "CPHReset":
                deviceJob(r, device, 3, "reset", () -> {
                    detail.put("root_status", 2);
                    phone.put("files", new JSONArray());
                    phone.put("language", "");
                });
                return;
            case "restoreData":
                JSONObject backup = null;
                for (JSONObject b : backupsOf(uid)) {
                    if (b.getIntValue("backups_id") == d.getIntValue("backups_id")) {
                        backup = b;
                    }
                }
                if (backup == null) {
                    r.fail(404, "Backup not found");
                } else {
                    JSONArray files = backup.getJSONArray("files");
                    deviceJob(r, device, 10, "restore", () -> phone.put("files", files.clone()));
                }
                return;
            case "replaceDevice":
                replaceDevice(r, device, d);
                return;
            case "CPHRoot":
                detail.put("root_status", d.getIntValue("root_status"));
                r.ok(new JSONObject());
                return;
            case "CPHLanguage":
            case "sendLanguage":
                phone.put("language", d.getString("language"));
                r.ok(new JSONObject());
                return;
            case "sendSetHD":
                phone.put("hd", d.getString("hd"));
                r.ok(new JSONObject());
                return;
            case "sendHD":
                r.ok(new JSONObject());
                pushState(uid, phoneId, "pushHD", phone.getString("hd"));
                return;
            case "joinRoom":
                r.ok(new JSONObject());
                pushState(uid, phoneId, "adb_nav_get", phone.getString("nav"));
                pushState(uid, phoneId, "pushHD", phone.getString("hd"));
                return;
            case "testDelayed":
                r.ok(new JSONObject());
                server.push(uid, obj("type", "pushTestDelayed", "phone_id", phoneId,
                        "tsp", d.getString("tsp") + "," + System.currentTimeMillis()));
                return;
            case "sendOperate":
                JSONObject op = JSONObject.parseObject(d.getString("message"));
                if (op != null && op.getIntValue("t") == 31 && op.getIntValue("ac") == 1) {
                    phone.put("at_home", false);
                }
                r.ok(new JSONObject());
                return;
            case "sendAdb":
                sendAdb(r, phone, d.getString("message"));
                return;
            case "sendReturnBack":
                int info = phone.getBooleanValue("at_home") ? 1 : 0;
                phone.put("at_home", true);
                r.ok(new JSONObject());
                server.push(uid, obj("type", "pushReturnBack", "phone_id", phoneId, "data", obj("info", info)));
                return;
            case "clipboard":
                phone.put("clipboard", d.getString("content"));
                r.ok(new JSONObject());
                return;
            default:
                receiveFile(r, uid, phone, cmd, d);
        }
    }

    // ---- commands ----

    private void checkVersion(Reply r, JSONObject d) {
        String version = d.getString("version");
        int status = compareVersions(version, latestVersion) >= 0 ? 1 : compareVersions(version, minVersion) < 0 ? 4 : 3;
        r.ok(obj("status", status, "version", latestVersion,
                "description", "Version " + latestVersion + " is available: faster connections and bug fixes."));
    }

    private void sendCode(Reply r, JSONObject d) {
        String phone = d.getString("phone");
        if (phone == null || phone.trim().isEmpty()) {
            r.fail(400, "Please enter your phone number");
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        loginCodes.put(d.getString("nat_code") + phone.trim(), code);
        StandInServer.log("login code for " + d.getString("nat_code") + " " + phone + ": " + code);
        r.ok(new JSONObject());
    }

    private void login(Reply r, JSONObject d) {
        String key;
        String field;
        int type = d.getIntValue("type");
        if (type == 1) {
            String phone = d.getString("nat_code") + String.valueOf(d.getString("phone")).trim();
            String code = loginCodes.get(phone);
            if (code == null || !code.equals(d.getString("code"))) {
                r.fail(400, "The verification code is incorrect");
                return;
            }
            loginCodes.remove(phone);
            key = phone;
            field = "phone";
        } else if (type == 2) {
            key = d.getString("google_id");
            field = "google_id";
        } else if (type == 4) {
            key = d.getString("facebook_id");
            field = "facebook_id";
        } else {
            r.fail(400, "Unsupported login type");
            return;
        }
        if (key == null || key.isEmpty()) {
            r.fail(400, "Login failed, please try again");
            return;
        }
        for (JSONObject user : users.values()) {
            if (key.equals(user.getString(field))) {
                loggedIn(r, user, 0, null);
                return;
            }
        }
        String nickname = d.getString("nickname");
        JSONObject user = newUser(nickname == null || nickname.isEmpty() ? "User" : nickname, 0);
        user.put(field, key);
        user.put("email", d.getString("email"));
        user.put("image", "null".equals(d.getString("image")) ? "" : d.getString("image"));
        loggedIn(r, user, 1, null);
    }

    private void loggedIn(Reply r, JSONObject user, int isNew, String knownToken) {
        String uid = user.getString("uid");
        String token = knownToken != null ? knownToken : UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        r.ch.attr(StandInServer.UID).set(uid);
        r.ok(obj("token", token, "username", user.getString("username"), "image", user.getString("image"),
                "uid", uid, "is_new", isNew));
        for (JSONObject device : devicesOf(uid)) {
            long left = device.getLongValue("vip_ms") - System.currentTimeMillis();
            if (left > 0 && left < DAY) {
                server.push(uid, obj("type", "device_expire_before", "phone_id", device.getString("phone_id"),
                        "user_device_id", device.getIntValue("user_device_id"), "category_id", device.getIntValue("category_id"),
                        "user_device_name", device.getString("cph_name"), "is_pay", user.getIntValue("is_pay")));
            }
        }
    }

    private void adReward(Reply r, JSONObject user, String cmd, JSONObject d) {
        if ("clickAdReward".equals(cmd) && user.getIntValue("ad_count") >= 20) {
            r.fail(30201, "You have reached today's limit");
            return;
        }
        int coins = "watchAdReceive".equals(cmd) && d.getIntValue("type") == 1 ? 20 : 10;
        user.put("ad_count", user.getIntValue("ad_count") + 1);
        addCoins(user, coins);
        r.ok(obj("ad_reward_coin", coins, "tip", "+" + coins + " points"));
    }

    private void renewDeviceList(Reply r, String uid, JSONObject d) {
        JSONArray list = new JSONArray();
        for (JSONObject device : devicesOf(uid)) {
            if (device.getIntValue("device_type") != 3 && device.getIntValue("category_id") == d.getIntValue("category_id")) {
                list.add(device.getIntValue("user_device_id") == d.getIntValue("user_device_id") ? 0 : list.size(), view(device));
            }
        }
        r.ok(list);
    }

    private void createOrder(Reply r, JSONObject user, String cmd, JSONObject d) {
        String uid = user.getString("uid");
        JSONObject product = null;
        JSONObject category = null;
        for (JSONObject p : packages) {
            for (Object item : p.getJSONArray("product_list")) {
                if (((JSONObject) item).getIntValue("id") == d.getIntValue("product_id")) {
                    product = (JSONObject) item;
                    category = p;
                }
            }
        }
        int payType = d.getIntValue("pay_type");
        if (product == null || payType < 1 || payType > 3) {
            r.fail(400, "Please choose a product and a payment method");
            return;
        }
        JSONObject order = obj("order_sn", String.format("SO%08d", nextOrder++), "uid", uid, "kind", cmd,
                "product_id", product.getIntValue("id"), "category_id", category.getIntValue("id"),
                "use_time", product.getIntValue("use_time"), "pay_type", payType, "paid", false);
        int count;
        if ("createOrder".equals(cmd)) {
            count = Math.max(1, d.getIntValue("buy_num"));
            String region = d.getString("region") == null || d.getString("region").isEmpty()
                    ? category.getJSONArray("regions").getJSONObject(0).getString("region") : d.getString("region");
            order.put("buy_num", count);
            order.put("region", region);
        } else {
            JSONArray phoneIds = d.getJSONArray("phone_ids");
            for (Object phoneId : phoneIds == null ? new JSONArray() : phoneIds) {
                JSONObject device = device(uid, String.valueOf(phoneId));
                if (device == null || device.getIntValue("category_id") != category.getIntValue("id")) {
                    r.fail(400, "These devices cannot be renewed with this product");
                    return;
                }
            }
            count = phoneIds == null ? 0 : phoneIds.size();
            if (count == 0) {
                r.fail(400, "Please choose the devices to renew");
                return;
            }
            order.put("phone_ids", phoneIds);
        }
        if (product.getIntValue("is_free") == 1 && !freeTaken.add(uid)) { // a trial: once per user
            r.fail(400, "The free trial can only be used once");
            return;
        }
        if (payType == 3) {
            int cost = product.getIntValue("coin_number") * count;
            if (user.getIntValue("coin") < cost) {
                r.fail(400, "Not enough points");
                return;
            }
            addCoins(user, -cost);
            order.put("order_amount", cost);
        } else {
            order.put("order_amount", Math.round(product.getDoubleValue("price") * count * 100) / 100.0);
            if (payType == 1) {
                order.put("paypal_result", obj("id", "PAYPAL-" + order.getString("order_sn")));
            }
        }
        orders.put(order.getString("order_sn"), order);
        r.ok(obj("order_sn", order.getString("order_sn"), "pay_type", payType, "order_amount", order.get("order_amount"),
                "paypal_result", order.get("paypal_result")));
        if (payType == 3 || order.getDoubleValue("order_amount") == 0) {
            fulfil(order);
        }
    }

    private void fulfil(JSONObject order) {
        order.put("paid", true);
        String uid = order.getString("uid");
        JSONObject user = users.get(uid);
        int payType = order.getIntValue("pay_type");
        long extra = order.getIntValue("use_time") * HOUR;
        if (payType != 3 && order.getDoubleValue("order_amount") > 0) {
            user.put("is_pay", 1);
        }
        if ("createOrder".equals(order.getString("kind"))) {
            JSONObject category = pkg(order.getIntValue("category_id"));
            for (int i = 0; i < order.getIntValue("buy_num"); i++) {
                addDevice(uid, category.getIntValue("id"), payType == 3 ? 2 : 1, order.getString("region"),
                        System.currentTimeMillis() + extra, category.getString("flag"));
            }
        } else {
            for (Object phoneId : order.getJSONArray("phone_ids")) {
                JSONObject device = device(uid, String.valueOf(phoneId));
                if (device != null) {
                    device.put("vip_ms", Math.max(System.currentTimeMillis(), device.getLongValue("vip_ms")) + extra);
                }
            }
        }
        server.push(uid, obj("type", "payResult", "pay_status", 2, "order_sn", order.getString("order_sn")));
    }

    private void chatRecord(Reply r, String uid, JSONObject d) {
        List<JSONObject> all = chatOf(uid);
        int limit = Math.max(1, d.getIntValue("limit"));
        int page = Math.max(1, d.getIntValue("page"));
        int to = Math.max(0, all.size() - (page - 1) * limit);
        r.ok(obj("records", array(all.subList(Math.max(0, to - limit), to)), "total", all.size()));
    }

    private void share(Reply r, JSONObject user, String cmd, JSONObject d) {
        String uid = user.getString("uid");
        JSONObject device = null;
        for (JSONObject candidate : devicesOf(uid)) {
            if (candidate.getIntValue("user_device_id") == d.getIntValue("user_device_id")) {
                device = candidate;
            }
        }
        if (device == null || device.getIntValue("device_type") != 1) {
            r.fail(400, "Only purchased devices can be shared");
            return;
        }
        String phoneId = device.getString("phone_id");
        if ("cancelShareCPH".equals(cmd)) {
            JSONObject shared = sharedCopy(phoneId);
            if (shared == null) {
                r.fail(400, "This device is not shared");
                return;
            }
            devices.remove(shared);
            device.put("share_status", 0);
            r.ok(new JSONObject());
            server.push(shared.getString("uid"), obj("type", "cancelShareCPH", "phone_id", phoneId));
            return;
        }
        String account = String.valueOf(d.getString("account")).trim();
        JSONObject target = null;
        for (JSONObject other : users.values()) {
            if (account.equals(other.getString("uid")) || account.equals(other.getString("email"))
                    || account.equals(other.getString("phone"))) {
                target = other;
            }
        }
        int hours = d.getIntValue("duration");
        if (target == null || target == user) {
            r.fail(404, "No other user has this account");
        } else if (hours <= 0) {
            r.fail(400, "Please enter a sharing time greater than 0");
        } else if (sharedCopy(phoneId) != null) {
            r.fail(400, "This device is already shared");
        } else {
            JSONObject copy = (JSONObject) device.clone();
            copy.put("uid", target.getString("uid"));
            copy.put("user_device_id", nextDeviceId++);
            copy.put("device_type", 3);
            copy.put("share_status", 0);
            copy.put("remark", "");
            copy.put("vip_ms", Math.min(device.getLongValue("vip_ms"), System.currentTimeMillis() + hours * HOUR));
            devices.add(copy);
            device.put("share_status", 1);
            r.ok(new JSONObject());
            server.push(target.getString("uid"), obj("type", "shareCPH", "phone_id", phoneId));
        }
    }

    private void replaceDevice(Reply r, JSONObject device, JSONObject d) {
        String region = d.getString("region") == null || d.getString("region").isEmpty()
                ? device.getString("region_code") : d.getString("region");
        JSONObject regionItem = null;
        for (Object item : pkg(device.getIntValue("category_id")).getJSONArray("regions")) {
            if (region.equals(((JSONObject) item).getString("region"))) {
                regionItem = (JSONObject) item;
            }
        }
        if (regionItem == null) {
            r.fail(400, "This region is not available");
            return;
        }
        if (d.getIntValue("is_restore") == 1 && !region.equals(device.getString("region_code"))) {
            r.fail(400, "Data can only be kept within the same region");
            return;
        }
        JSONObject old = phones.remove(device.getString("phone_id"));
        JSONObject phone = newPhone(old.getJSONObject("cph_detail").getIntValue("cph_type"));
        if (d.getIntValue("is_restore") == 1) {
            phone.put("files", old.getJSONArray("files"));
        }
        JSONObject shared = sharedCopy(device.getString("phone_id"));
        if (shared != null) {
            devices.remove(shared);
            device.put("share_status", 0);
            server.push(shared.getString("uid"), obj("type", "cancelShareCPH", "phone_id", device.getString("phone_id")));
        }
        device.put("phone_id", phone.getString("phone_id"));
        device.put("cph_detail", phone.getJSONObject("cph_detail"));
        device.put("region_code", region);
        device.put("region", regionItem.getString("name"));
        r.ok(new JSONObject());
    }

    private void sendAdb(Reply r, JSONObject phone, String command) {
        if ("nav_hide".equals(command) || "nav_show".equals(command)) {
            phone.put("nav", "nav_hide".equals(command) ? "hidden" : "null");
        } else if ("return_home".equals(command)) {
            phone.put("at_home", true);
        } else if ("app_switch".equals(command)) {
            phone.put("at_home", false);
        } else if (!Arrays.asList("return_back", "volume_up", "volume_down").contains(command)) {
            r.fail(400, "Unknown key " + command);
            return;
        }
        r.ok(new JSONObject());
    }

    /**
     * sendFile / CPHUploadFile: the object uploaded to the storage port is pushed into the phone
     * and a pushFile notification reports the result.
     */
    private void receiveFile(Reply r, String uid, JSONObject phone, String cmd, JSONObject d) {
        String key = "sendFile".equals(cmd) ? d.getString("message") : d.getString("file_url");
        File file = key == null ? null : server.storedObject(UPLOAD_BUCKET, key);
        if (file == null || !file.isFile()) {
            r.fail(404, "The uploaded file was not found");
            return;
        }
        int result = 1;
        try {
            if ("CPHUploadFile".equals(cmd) && !StorageHandler.md5Of(file).equalsIgnoreCase(d.getString("file_md5"))) {
                result = 2;
            }
        } catch (IOException e) {
            result = 2;
        }
        if (result == 1) {
            String name = d.getString("file_name");
            phone.getJSONArray("files").add(obj("name", name == null ? file.getName() : name, "key", key,
                    "size", file.length()));
        }
        r.ok(new JSONObject());
        server.push(uid, obj("type", "pushFile", "phone_id", phone.getString("phone_id"), "result", result,
                "result_msg", result == 1 ? "success" : "fail", "data", obj("filepath", key)));
    }

    /**
     * Restart / reset / restore: the phone shows busyStatus for a moment, then runs again and a
     * notification of pushType goes to everyone who has the phone.
     */
    private void deviceJob(Reply r, JSONObject device, int busyStatus, String pushType, Runnable work) {
        JSONObject detail = device.getJSONObject("cph_detail");
        int status = detail.getIntValue("status");
        if (status == 3 || status == 4 || status == 10) {
            r.fail(400, "The device is busy, please try again later");
            return;
        }
        if (view(device).getIntValue("status") != 1) {
            r.fail(400, "The device has expired");
            return;
        }
        detail.put("status", busyStatus);
        r.ok(new JSONObject());
        String phoneId = device.getString("phone_id");
        server.schedule(() -> {
            synchronized (this) {
                if (work != null) {
                    work.run();
                }
                detail.put("status", 1);
                for (JSONObject d : devices) {
                    if (phoneId.equals(d.getString("phone_id"))) {
                        server.push(d.getString("uid"), obj("type", pushType, "phone_id", phoneId));
                    }
                }
            }
        }, DEVICE_JOB_MS);
    }

    private void pushState(String uid, String phoneId, String type, String info) {
        server.push(uid, obj("type", type, "result", 1, "phone_id", phoneId, "data", obj("info", info)));
    }

    // ---- test hooks ----

    synchronized String loginCode(String natCode, String phone) {
        return loginCodes.get(natCode + phone);
    }

    synchronized String sessionToken(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    synchronized List<JSONObject> received(String cmd) {
        return new ArrayList<>(received.getOrDefault(cmd, new ArrayList<>()));
    }

    synchronized void release(String latest, String min) {
        latestVersion = latest;
        minVersion = min;
    }

    synchronized void refuseNext(String cmd, int code, String msg) {
        refusals.put(cmd, obj("code", code, "msg", msg));
    }

    synchronized void markPaid(String orderSn) {
        JSONObject order = orders.get(orderSn);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderSn);
        }
        if (!order.getBooleanValue("paid")) {
            fulfil(order);
        }
    }

    synchronized void agentArticle(String uid, String title, String text, byte[] image) throws IOException {
        String key = "articles/" + UUID.randomUUID() + ".png";
        File file = server.storedObject(CHAT_BUCKET, key);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), image);
        String html = "<p>" + text + "</p><img src=\"" + server.httpBase() + "/" + CHAT_BUCKET + "/" + key + "\">";
        JSONObject message = chatMessage(uid, 0, 4, obj("content", title, "resource", html, "thumb", "", "duration", 0),
                obj("avatar", "", "nickname", AGENT_NAME));
        server.push(uid, obj("type", "chatMsg", "records", array(Arrays.asList(message))));
    }

    synchronized void setDeviceStatus(String phoneId, int status, int cphStatus) {
        for (JSONObject device : devices) {
            if (phoneId.equals(device.getString("phone_id"))) {
                device.put("disabled", status == 2);
                if (status == 3) {
                    device.put("vip_ms", System.currentTimeMillis() - HOUR);
                }
                device.getJSONObject("cph_detail").put("status", cphStatus);
            }
        }
    }

    synchronized void setValidUntil(String phoneId, long epochMs) {
        for (JSONObject device : devices) {
            if (phoneId.equals(device.getString("phone_id"))) {
                device.put("vip_ms", epochMs);
            }
        }
    }

    synchronized void agentReply(String uid, String text) {
        JSONObject message = chatMessage(uid, 0, 1, obj("content", text, "resource", "", "thumb", "", "duration", 0),
                obj("avatar", "", "nickname", AGENT_NAME));
        for (JSONObject m : chatOf(uid)) {
            if (m.getIntValue("isSend") == 1) {
                m.put("isRead", 1);
            }
        }
        server.push(uid, obj("type", "chatMsg", "records", array(Arrays.asList(message))));
    }

    synchronized List<JSONObject> chat(String uid) {
        return chatOf(uid);
    }

    synchronized JSONArray phoneFiles(String phoneId) {
        return (JSONArray) phones.get(phoneId).getJSONArray("files").clone();
    }

    // ---- state helpers ----

    private JSONObject newUser(String name, int coins) {
        String uid = String.valueOf(nextUid++);
        JSONObject user = obj("uid", uid, "username", name, "image", "", "coin", coins, "is_pay", 0,
                "research_reward", 0, "ad_count", 0);
        users.put(uid, user);
        return user;
    }

    private JSONObject newPhone(int cphType) {
        String phoneId = "cph-" + nextPhone++;
        String ticket = Long.toHexString(random.nextLong());
        JSONObject detail = obj("status", 1, "link_url", "", "phone_name", phoneId, "screen_url", "",
                "cph_type", cphType, "bd_connect_info", cphType == 2 ? "bd-" + ticket : "", "root_status", 2,
                "error_type", 0, "connect_type", 1, "ali_connect_info", cphType == 3 ? "ali-" + ticket : "",
                "ali_app_instance_id", cphType == 3 ? "ai-" + phoneId : "");
        JSONObject phone = obj("phone_id", phoneId, "cph_detail", detail, "nav", "null", "hd", "720P", "language", "",
                "clipboard", "", "at_home", true, "files", new JSONArray());
        phones.put(phoneId, phone);
        return phone;
    }

    private JSONObject addDevice(String uid, int categoryId, int deviceType, String region, long vipMs, String flag) {
        JSONObject category = pkg(categoryId);
        JSONObject phone = newPhone(category.getIntValue("cph_type"));
        String regionName = region;
        for (Object item : category.getJSONArray("regions")) {
            if (region.equals(((JSONObject) item).getString("region"))) {
                regionName = ((JSONObject) item).getString("name");
            }
        }
        int id = nextDeviceId++;
        JSONObject device = obj("uid", uid, "user_device_id", id, "category_id", categoryId,
                "phone_id", phone.getString("phone_id"), "cph_name", category.getString("name") + " " + id, "remark", "",
                "created_at", format(System.currentTimeMillis()), "cph_detail", phone.getJSONObject("cph_detail"),
                "flag", flag, "region_code", region, "region", regionName, "device_type", deviceType, "share_status", 0,
                "vip_ms", vipMs);
        devices.add(device);
        return device;
    }

    /**
     * The device as the app reads it (DeviceListResBean), with status 1 valid / 2 disabled / 3
     * expired / 4 deleted, a week after it expired.
     */
    private JSONObject view(JSONObject device) {
        long vip = device.getLongValue("vip_ms");
        long now = System.currentTimeMillis();
        device.put("status", device.getBooleanValue("disabled") ? 2 : now < vip ? 1 : now < vip + 7 * DAY ? 3 : 4);
        device.put("vip_time", format(vip));
        device.put("vip_time_str", "Valid until " + format(vip).substring(0, 16));
        device.put("updated_at", format(System.currentTimeMillis()));
        return device;
    }

    private List<JSONObject> devicesOf(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject device : devices) {
            if (uid.equals(device.getString("uid"))) {
                list.add(device);
            }
        }
        return list;
    }

    private JSONObject device(String uid, String phoneId) {
        for (JSONObject device : devicesOf(uid)) {
            if (device.getString("phone_id").equals(phoneId)) {
                return device;
            }
        }
        return null;
    }

    private JSONObject sharedCopy(String phoneId) {
        for (JSONObject device : devices) {
            if (phoneId.equals(device.getString("phone_id")) && device.getIntValue("device_type") == 3) {
                return device;
            }
        }
        return null;
    }

    private JSONObject pkg(int categoryId) {
        for (JSONObject p : packages) {
            if (p.getIntValue("id") == categoryId) {
                return p;
            }
        }
        return packages.get(0);
    }

    private List<JSONObject> backupsOf(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject backup : backups) {
            if (uid.equals(backup.getString("uid"))) {
                list.add(backup);
            }
        }
        return list;
    }

    private List<JSONObject> chatOf(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : chat) {
            if (uid.equals(m.getString("uid"))) {
                list.add(m);
            }
        }
        return list;
    }

    private JSONObject chatMessage(String uid, int isSend, int msgType, JSONObject extra, JSONObject from) {
        JSONObject message = obj("uid", uid, "isSend", isSend, "msgType", msgType, "isRead", 0,
                "createdTime", System.currentTimeMillis(), "extra", extra, "from", from);
        chat.add(message);
        return message;
    }

    private void addCoins(JSONObject user, int coins) {
        user.put("coin", user.getIntValue("coin") + coins);
    }

    private static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static JSONArray array(List<?> items) {
        JSONArray array = new JSONArray();
        array.addAll(items);
        return array;
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    private final class Reply {
        final Channel ch;
        final String cmd;

        Reply(Channel ch, String cmd) {
            this.ch = ch;
            this.cmd = cmd;
        }

        void ok(Object data) {
            server.reply(ch, cmd, 200, "success", data);
        }

        void fail(int code, String msg) {
            server.reply(ch, cmd, code, msg, new JSONObject());
        }
    }

    // ---- seed ----

    private void seed() {
        String[][] regions = {{"hk", "Hong Kong"}, {"sg", "Singapore"}, {"us", "United States"}};
        String[] names = {"Standard", "Pro", "Android Cloud"};
        String[] flags = {"blue", "green", "yellow"};
        for (int c = 1; c <= 3; c++) {
            JSONArray products = new JSONArray();
            int[] hours = {24, 168, 720};
            double[] prices = {0.99, 5.99, 19.99};
            for (int i = 0; i < 3; i++) {
                double price = prices[i] * c;
                products.add(obj("id", c * 100 + i + 1, "title", hours[i] / 24 + (hours[i] == 24 ? " day" : " days"),
                        "price", Math.round(price * 100) / 100.0, "original_price", Math.round(price * 150) / 100.0,
                        "use_time", hours[i], "is_active", i == 2 ? 1 : 0, "active_doc", i == 2 ? "Best value" : "",
                        "is_discount", i == 0 ? 0 : 1, "coin_number", (int) Math.round(price * 100),
                        "number", "cphone_" + c + "_" + hours[i] / 24 + "d", "is_free", 0));
            }
            if (c == 1) {
                products.add(obj("id", 104, "title", "2 hours free trial", "price", 0, "original_price", 0, "use_time", 2,
                        "is_active", 0, "active_doc", "", "is_discount", 0, "coin_number", 0, "number", "cphone_1_trial",
                        "is_free", 1));
            }
            JSONArray regionList = new JSONArray();
            for (int i = 0; i < c && i < regions.length; i++) {
                regionList.add(obj("name", regions[i][1], "region", regions[i][0]));
            }
            packages.add(obj("id", c, "name", names[c - 1], "cph_type", c, "flag", flags[c - 1],
                    "description", names[c - 1] + " cloud phone, online 24/7",
                    "support_desc", "Runs most games and social apps", "support_apps", new JSONArray(),
                    "phone_models", array(Arrays.asList(obj("name", "Android 10, 4 GB RAM", "icon", ""))),
                    "product_list", products, "regions", regionList));
        }
        long now = System.currentTimeMillis();
        JSONObject demo = newUser("Demo user", 1500);
        demo.put("phone", "+15550100");
        demo.put("email", "demo@mail.example");
        demo.put("is_pay", 1);
        JSONObject friend = newUser("Friend", 0);
        friend.put("phone", "+15550101");
        String uid = demo.getString("uid");
        addDevice(uid, 1, 1, "hk", now + 10 * DAY, "blue");
        addDevice(uid, 2, 2, "sg", now + 3 * DAY, "green");
        JSONObject shared = addDevice(uid, 3, 1, "hk", now + 20 * DAY, "yellow");
        shared.put("share_status", 1);
        JSONObject copy = (JSONObject) shared.clone();
        copy.put("uid", friend.getString("uid"));
        copy.put("user_device_id", nextDeviceId++);
        copy.put("device_type", 3);
        copy.put("share_status", 0);
        copy.put("vip_ms", now + 2 * DAY);
        devices.add(copy);
        for (int i = 1; i <= 2; i++) {
            backups.add(obj("uid", uid, "backups_id", i, "cph_name", "Standard " + (i + 10), "remark", "old phone " + i,
                    "region", "Hong Kong", "flag", "blue", "backups_time", (now - i * 7 * DAY) / 1000,
                    "files", array(Arrays.asList(obj("name", "notes" + i + ".txt", "key", "backup/" + i, "size", 12)))));
        }
        chatMessage(uid, 0, 1, obj("content", "Hello! How can we help you?", "resource", "", "thumb", "", "duration", 0),
                obj("avatar", "", "nickname", AGENT_NAME)).put("isRead", 1);
        chatMessage(uid, 1, 5, obj("content", "How do I install an app on my cloud phone?", "resource", "", "thumb", "",
                "duration", 0), obj("avatar", "", "nickname", "Demo user")).put("isRead", 1);
        chatMessage(uid, 0, 1, obj("content", "Open the phone, tap the upload icon and choose the APK.", "resource", "",
                "thumb", "", "duration", 0), obj("avatar", "", "nickname", AGENT_NAME));
        demo.put("research_reward", 1);
        for (int i = 1; i <= 3; i++) {
            articles.add(obj("id", i, "type", i == 3 ? 2 : 1, "title", i == 3 ? "Cloud phone in one minute" : "Tip " + i
                    + ": getting more from your cloud phone", "title_url", "", "view", 120 * i,
                    "article_link", "https://www.service.example/articles/" + i + ".html",
                    "link", "https://www.service.example/videos/" + i + ".mp4"));
        }
    }
}
