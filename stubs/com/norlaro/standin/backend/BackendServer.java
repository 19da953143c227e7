/*
 * Stands in for the app's backend server (the .aspx endpoints behind RetrofitClient's base URL and the
 * update page), which can't be had here: a small HTTP server on this machine (JDK com.sun.net.httpserver).
 * It decrypts the "d" field with the scheme of RetrofitUtils, keeps users, verification codes, matters,
 * feedback and reports in memory, and builds every reply from the request and that data. Port, AES key
 * and IV, the update info and the cancelled accounts come from src/main/assets/backend.properties, the
 * app's own setting. Verification codes are random (4 digits) and printed on the console, as an SMS
 * gateway would send them.
 */
package com.norlaro.standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer implements HttpHandler {

    private static final String SETTING = "backend.properties";
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter IN_TIME = DateTimeFormatter.ofPattern("y-M-d H:m");
    private static final DateTimeFormatter OUT_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    private static final DateTimeFormatter OUT_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final String[] REPEAT = {"永不", "每天", "每周", "每月", "每年"};

    /** JVM-wide mark (system property) of a server started in this JVM, by any class loader */
    private static final String RUNNING = "backend.standin.running";
    /** true once this class (in this class loader) has started the server or found it running */
    private static boolean running;

    private final Properties setting;
    private final SecureRandom random = new SecureRandom();
    /** users by phone; each user is the map of the fields a login reply carries */
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final Map<String, Map<String, String>> byToken = new HashMap<>();
    /** third-party id (usid) → phone, and the profiles of unbound third-party users */
    private final Map<String, String> bound = new HashMap<>();
    private final Map<String, Map<String, String>> pending = new HashMap<>();
    /** latest verification code sent to each phone */
    private final Map<String, String> codes = new HashMap<>();
    /** stored matters, each with its owner's userid under "uid" */
    private final List<Map<String, String>> matters = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private int nextId = 1;

    private BackendServer(Properties setting) {
        this.setting = setting;
    }

    /**
     * Starts the server on the configured port once per JVM; when this JVM already runs it (started by
     * another class loader, e.g. another Robolectric sandbox) that one is reused, with its data. A
     * port held by another process is waited for (up to 3 minutes), then reused. Also routes the
     * app's fixed http URLs (the update page) here, as a proxy.
     */
    public static synchronized void ensureRunning() {
        if (running) {
            return;
        }
        Properties setting = loadSetting();
        int port = Integer.parseInt(setting.getProperty("port"));
        long deadline = System.currentTimeMillis() + 180_000;
        while (!running) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                http.createContext("/", new BackendServer(setting));
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                System.setProperty(RUNNING, "true");
                System.out.println("[backend] stand-in listening on http://127.0.0.1:" + port + "/");
                running = true;
            } catch (BindException e) {
                if (System.getProperty(RUNNING) != null || System.currentTimeMillis() > deadline) {
                    System.out.println("[backend] port " + port + " in use: reusing the running stand-in");
                    running = true;
                } else {
                    sleep();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static void sleep() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The latest code the running server sent to this phone (its SMS outbox), or null. */
    public static String latestCode(String phone) throws IOException {
        ensureRunning();
        URL url = new URL("http://127.0.0.1:" + loadSetting().getProperty("port") + "/outbox?mob="
                + URLEncoder.encode(phone, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            String code = new String(readAll(in), StandardCharsets.UTF_8);
            return code.isEmpty() ? null : code;
        }
    }

    /** Puts a new version on the running server's update page, as publishing a release would. */
    public static void setUpdateVersion(String version) throws IOException {
        ensureRunning();
        URL url = new URL("http://127.0.0.1:" + loadSetting().getProperty("port") + "/release?version="
                + URLEncoder.encode(version, "UTF-8"));
        url.openConnection().getInputStream().close();
    }

    /** The types of the reports (getcidstart, exit_log, jf_day_task) the running server has received, in order. */
    public static List<String> reportTypes() throws IOException {
        ensureRunning();
        URL url = new URL("http://127.0.0.1:" + loadSetting().getProperty("port") + "/reports");
        try (InputStream in = url.openConnection().getInputStream()) {
            String types = new String(readAll(in), StandardCharsets.UTF_8);
            return types.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(types.split(",")));
        }
    }

    public static void main(String[] args) {
        ensureRunning();
    }

    private static Properties loadSetting() {
        Properties p = new Properties();
        File file = new File("src/main/assets/" + SETTING);
        try (InputStream in = file.isFile() ? new FileInputStream(file)
                : BackendServer.class.getClassLoader().getResourceAsStream(SETTING)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("backend setting " + SETTING + " not found", e);
        }
        return p;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String reply;
        synchronized (this) {
            try {
                reply = answer(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = plain("fail", "服务器错误: " + e.getMessage());
            }
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** the reply text, or null for a page that does not exist here */
    private String answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/gongju/mattermanage.html")) {
            JsonObject android = new JsonObject();
            for (String key : new String[]{"version", "title", "note", "url"}) {
                android.addProperty(key, setting.getProperty("update." + key));
            }
            JsonObject page = new JsonObject();
            page.add("android", android);
            return page.toString();
        }
        if (path.equals("/release")) {
            setting.setProperty("update.version", form(exchange.getRequestURI().getRawQuery()).get("version"));
            return "";
        }
        if (path.equals("/reports")) {
            List<String> types = new ArrayList<>();
            reports.forEach(r -> types.add(r.get("type")));
            return String.join(",", types);
        }
        if (path.equals("/outbox")) {
            return codes.getOrDefault(form(exchange.getRequestURI().getRawQuery()).get("mob"), "");
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            return null;
        }
        Map<String, String> form = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        Map<String, String> p = form.containsKey("d")
                ? GSON.fromJson(crypt(Cipher.DECRYPT_MODE, form.get("d")), new TypeToken<Map<String, String>>() {
        }.getType())
                : form;
        String type = p.getOrDefault("type", "");
        System.out.println("[backend] " + path + " " + type);
        switch (type) {
            case "UserRegisteredSMS_ZJC":
            case "UserLoginSpeechNO99":
                return sendCode(p.getOrDefault("mob", ""), type.equals("UserLoginSpeechNO99"));
            case "ToolUserRegistered":
                if (!checkCode(p.get("mob"), p.get("yzm"))) {
                    return loginFail("验证码错误");
                }
                return login(user(p.get("mob")));
            case "VerifyThirdPartyUsers":
                return verifyThirdParty(p);
            case "ToolThirdParty":
                return bindThirdParty(p);
            case "zjc_shanyan":
                return oneClick(p.getOrDefault("accessToken", ""));
            case "yijianadd":
                return suggest(p, form.getOrDefault("base64_list", ""));
            case "getcidstart":
            case "exit_log":
                reports.add(p);
                return plain("suc", "已记录");
            case "jf_day_task":
                return dayTask(p);
            default:
                break;
        }
        Map<String, String> user = byToken.get(p.getOrDefault("token", ""));
        if (user == null) {
            return envelope("relogin", "登录已失效，请重新登录", null);
        }
        switch (type) {
            case "QuitLogin":
                byToken.remove(p.get("token"));
                return envelope("suc", "已退出登录", result("suc", "已退出登录"));
            case "getMatterTipsList":
            case "getInvalidMatterTipsList":
                return planList(user.get("userid"), type.equals("getInvalidMatterTipsList"));
            case "getMatterTipsList_today":
                return today(user.get("userid"), p.getOrDefault("date", ""));
            case "getMatterTipsInfo":
                return info(user.get("userid"), p.get("ID"));
            case "AddMatterTips":
                return saveMatter(user.get("userid"), p);
            case "DeleteMatterTips":
                Map<String, String> gone = find(user.get("userid"), p.get("ID"));
                matters.remove(gone);
                return gone == null ? envelope("fail", "事项不存在", result("fail", "事项不存在"))
                        : envelope("suc", "删除成功", result("suc", "删除成功"));
            default:
                return envelope("fail", "未知请求 " + type, result("fail", "未知请求 " + type));
        }
    }

    // ---------------------------------------------------------------- login

    private String sendCode(String phone, boolean voice) {
        if (!phone.matches("1\\d{10}")) {
            return envelope("suc", "", rows(result("fail", "手机号码格式不正确")));
        }
        String code = String.format("%04d", random.nextInt(10_000)); // the app takes 4 digits
        codes.put(phone, code);
        System.out.println("[backend] " + (voice ? "语音" : "短信") + "验证码 → " + phone + ": " + code);
        return envelope("suc", "", rows(result("suc", voice ? "语音验证码已拨出" : "验证码已发送")));
    }

    private boolean checkCode(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    /** the user of this phone, made on its first login */
    private Map<String, String> user(String phone) {
        return users.computeIfAbsent(phone, k -> {
            Map<String, String> u = new LinkedHashMap<>();
            u.put("userid", String.valueOf(100000 + users.size() + 1));
            u.put("name", "用户" + phone.substring(phone.length() - 4));
            u.put("sex", "");
            u.put("mobile", phone);
            u.put("mobiles", phone);
            u.put("photo", "");
            u.put("iswanzheng", "1");
            u.put("dkUser", "");
            u.put("expireTime", "");
            u.put("vip", "1");
            u.put("jf_firstlogin", "1");
            u.put("loginStatus", ("," + setting.getProperty("cancelled", "") + ",").contains("," + phone + ",") ? "2" : "1");
            return u;
        });
    }

    /** a new token for the user (the old one stops being valid) and the login reply */
    private String login(Map<String, String> user) {
        byToken.values().remove(user);
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        byToken.put(token, user);
        Map<String, String> row = new LinkedHashMap<>(user);
        row.putAll(result("suc", "登录成功"));
        String reply = envelope("suc", "登录成功", rows(row));
        user.put("jf_firstlogin", "0");
        return reply;
    }

    private String loginFail(String msg) {
        return envelope("suc", msg, rows(result("fail", msg)));
    }

    private String verifyThirdParty(Map<String, String> p) {
        String usid = p.getOrDefault("usid", "");
        if (usid.isEmpty()) {
            return loginFail("缺少第三方用户标识");
        }
        String phone = bound.get(usid);
        if (phone != null) {
            return login(users.get(phone));
        }
        pending.put(usid, p);
        return envelope("suc", "请绑定手机号", rows(result("replenish", "请绑定手机号")));
    }

    private String bindThirdParty(Map<String, String> p) {
        String phone = p.get("mobile");
        if (!checkCode(phone, p.get("yzm"))) {
            return loginFail("验证码错误");
        }
        Map<String, String> user = user(phone);
        String usid = p.getOrDefault("usid", "");
        Map<String, String> profile = pending.remove(usid);
        if (profile != null) {
            user.put("name", profile.getOrDefault("name", user.get("name")));
            user.put("photo", profile.getOrDefault("iconurl", ""));
            String gender = profile.getOrDefault("gender", ""); // the app reads sex as a code: "0" 男, "1" 女
            user.put("sex", "男".equals(gender) ? "0" : "女".equals(gender) ? "1" : "");
        }
        bound.put(usid, phone);
        return login(user);
    }

    /** the one-click login token carries the phone number, Base64-encoded */
    private String oneClick(String accessToken) {
        String phone;
        try {
            phone = new String(Base64.getDecoder().decode(accessToken), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            phone = "";
        }
        if (!phone.matches("1\\d{10}")) {
            return loginFail("一键登录校验失败");
        }
        return login(user(phone));
    }

    // ---------------------------------------------------------------- other requests

    private String suggest(Map<String, String> p, String images) {
        if (p.getOrDefault("miaoshu", "").trim().isEmpty()) {
            return envelope("fail", "请填写反馈内容", result("fail", "请填写反馈内容"));
        }
        Map<String, String> entry = new LinkedHashMap<>(p);
        entry.put("base64_list", images);
        feedback.add(entry);
        System.out.println("[backend] 意见反馈 #" + feedback.size() + " " + p.get("mob") + ": " + p.get("miaoshu"));
        return envelope("suc", "提交成功", result("suc", "提交成功"));
    }

    private String dayTask(Map<String, String> p) {
        boolean known = false;
        for (Map<String, String> u : users.values()) {
            known |= u.get("userid").equals(p.get("uid"));
        }
        if (!known) {
            return envelope("fail", "用户不存在", result("fail", "用户不存在"));
        }
        reports.add(p);
        return envelope("suc", "任务已完成", result("suc", "任务 " + p.get("task_dode") + " 已完成"));
    }

    // ---------------------------------------------------------------- matters

    private String saveMatter(String uid, Map<String, String> p) {
        LocalDateTime start = parseTime(p.get("TipTime"));
        if (start == null) {
            return envelope("fail", "开始时间格式不正确", result("fail", "开始时间格式不正确"));
        }
        Map<String, String> item;
        if ("Set".equals(p.get("DataType"))) {
            item = find(uid, p.get("ID"));
            if (item == null) {
                return envelope("fail", "事项不存在", result("fail", "事项不存在"));
            }
        } else {
            item = new LinkedHashMap<>();
            item.put("ID", String.valueOf(nextId++));
            item.put("uid", uid);
            matters.add(item);
        }
        for (String key : new String[]{"Title", "Switch", "Frequency", "EndTime", "Note", "ImgUrl", "Sort"}) {
            item.put(key, p.getOrDefault(key, ""));
        }
        item.put("TipTime", start.format(OUT_TIME));
        String msg = "Set".equals(p.get("DataType")) ? "修改成功" : "添加成功";
        return envelope("suc", msg, result("suc", msg));
    }

    private String planList(String uid, boolean ended) {
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> item : sorted(uid, now.toLocalDate())) {
            if (isEnded(item, now) == ended) {
                rows.add(row(item, now, false));
            }
        }
        return envelope("suc", "", rows);
    }

    /** the day's due items in "today", the other unfinished ones in "list" */
    private String today(String uid, String date) {
        String[] ymd = date.trim().split("[-/]");
        LocalDate day;
        try {
            day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (RuntimeException e) {
            return envelope("fail", "日期格式不正确", result("fail", "日期格式不正确"));
        }
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> due = new ArrayList<>();
        List<Map<String, Object>> other = new ArrayList<>();
        for (Map<String, String> item : sorted(uid, day)) {
            if (fallsOn(item, day)) {
                due.add(row(item, now, false));
            } else if (!isEnded(item, now)) {
                other.add(row(item, now, false));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>(result("suc", ""));
        reply.put("today", due);
        reply.put("list", other);
        return envelope("suc", "", reply);
    }

    private String info(String uid, String id) {
        Map<String, String> item = find(uid, id);
        if (item == null) {
            return envelope("fail", "事项不存在", result("fail", "事项不存在"));
        }
        Map<String, Object> reply = row(item, LocalDateTime.now(), true);
        reply.putAll(result("suc", ""));
        return envelope("suc", "", reply);
    }

    private Map<String, String> find(String uid, String id) {
        for (Map<String, String> item : matters) {
            if (item.get("uid").equals(uid) && item.get("ID").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** the user's items, by the date each next falls due from the given day */
    private List<Map<String, String>> sorted(String uid, LocalDate from) {
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> item : matters) {
            if (item.get("uid").equals(uid)) {
                mine.add(item);
            }
        }
        mine.sort(Comparator.comparing((Map<String, String> item) -> {
            LocalDate next = nextDue(item, from);
            return next == null ? LocalDate.MAX : next;
        }));
        return mine;
    }

    /**
     * The fields the app reads. List rows carry the countdown "N|天" in Frequency (the row shows it);
     * the info reply carries the repeat index there and the countdown in FrequencyDesc.
     */
    private Map<String, Object> row(Map<String, String> item, LocalDateTime now, boolean info) {
        LocalDateTime start = parseTime(item.get("TipTime"));
        LocalDateTime end = endTime(item);
        boolean ended = isEnded(item, now);
        LocalDate next = nextDue(item, now.toLocalDate());
        String countdown = (ended || next == null ? 0 : ChronoUnit.DAYS.between(now.toLocalDate(), next)) + "|天";
        String shown = (next == null || ended ? start.toLocalDate() : next).atTime(start.toLocalTime()).format(OUT_TIME);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID", item.get("ID"));
        row.put("Title", item.get("Title"));
        row.put("Switch", item.get("Switch"));
        row.put("Sort", item.get("Sort"));
        row.put("Note", item.get("Note"));
        row.put("ImgUrl", item.get("ImgUrl"));
        row.put("TipTime", item.get("TipTime"));
        row.put("TipTimes", shown);
        row.put("TTime", shown);
        row.put("TipFrequency", item.get("Frequency"));
        row.put("Frequency", info ? item.get("Frequency") : countdown);
        row.put("FrequencyDesc", countdown);
        row.put("EndTime", end == null ? "" : end.format(OUT_TIME));
        row.put("TEndTime", end == null ? "" : end.format(OUT_DATE) + " " + dayPart(end.getHour()) + end.toLocalTime());
        row.put("remindtype", start.toLocalTime() + " " + REPEAT[frequency(item)] + "重复");
        row.put("isend", ended ? "1" : "0");
        return row;
    }

    private static String dayPart(int hour) {
        return hour < 11 ? "上午" : hour < 13 ? "中午" : "下午";
    }

    /** a one-off item ends at its start time, a repeating one at its end time (if it has one) */
    private boolean isEnded(Map<String, String> item, LocalDateTime now) {
        LocalDateTime end = frequency(item) == 0 ? parseTime(item.get("TipTime")) : endTime(item);
        return end != null && end.isBefore(now);
    }

    private boolean fallsOn(Map<String, String> item, LocalDate day) {
        LocalDate start = parseTime(item.get("TipTime")).toLocalDate();
        LocalDateTime end = endTime(item);
        if (day.isBefore(start) || end != null && day.isAfter(end.toLocalDate())) {
            return false;
        }
        switch (frequency(item)) {
            case 1:
                return true;
            case 2:
                return ChronoUnit.DAYS.between(start, day) % 7 == 0;
            case 3:
                return start.plusMonths(ChronoUnit.MONTHS.between(start, day)).equals(day);
            case 4:
                return start.plusYears(ChronoUnit.YEARS.between(start, day)).equals(day);
            default:
                return day.equals(start);
        }
    }

    /** the first day from the given one on which the item falls due, or null */
    private LocalDate nextDue(Map<String, String> item, LocalDate from) {
        LocalDate start = parseTime(item.get("TipTime")).toLocalDate();
        LocalDate day = from.isBefore(start) ? start : from;
        for (int i = 0; i < 1500; i++, day = day.plusDays(1)) {
            if (fallsOn(item, day)) {
                return day;
            }
        }
        return null;
    }

    private static int frequency(Map<String, String> item) {
        try {
            int f = Integer.parseInt(item.get("Frequency"));
            return f >= 0 && f < REPEAT.length ? f : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDateTime endTime(Map<String, String> item) {
        String end = item.getOrDefault("EndTime", "").trim();
        return end.isEmpty() ? null : parseTime(end.contains(" ") ? end : end + " 23:59");
    }

    private static LocalDateTime parseTime(String text) {
        try {
            return LocalDateTime.parse(text.trim().replace('/', '-'), IN_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- protocol

    /** an encrypted reply: result and msg, and the payload as "d" on the reply and its first row */
    private String envelope(String result, String msg, Object payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("msg", msg);
        if (payload != null) {
            String d = crypt(Cipher.ENCRYPT_MODE, GSON.toJson(payload));
            reply.addProperty("d", d);
            JsonObject row = new JsonObject();
            row.addProperty("d", d);
            reply.add("rows", GSON.toJsonTree(Collections.singletonList(row)));
        }
        return reply.toString();
    }

    private static String plain(String result, String msg) {
        return GSON.toJson(result(result, msg));
    }

    private static Map<String, String> result(String result, String msg) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("result", result);
        map.put("msg", msg);
        return map;
    }

    private static Map<String, Object> rows(Map<String, String> row) {
        Map<String, Object> map = new LinkedHashMap<>(result(row.get("result"), row.get("msg")));
        map.put("rows", Collections.singletonList(row));
        return map;
    }

    private String crypt(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode,
                    new SecretKeySpec(setting.getProperty("aes.key").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(setting.getProperty("aes.iv").getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("bad \"d\": " + e.getMessage(), e);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (body == null) {
            return map;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
