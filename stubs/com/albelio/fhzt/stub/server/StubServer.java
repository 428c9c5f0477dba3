/*
 * Stand-in for the app's backends, which can't be reached here: the account and news server
 * (http://api.backend.example/), the truck data API (https://www.ymm56.com/truck-product-app/, see
 * Trucks), the version check (http://rest.apizza.net/mock/<channel>), the agreement pages
 * (https://shimo.im/docs/...), the upload host and the picture hosts. A small HTTP server on
 * 127.0.0.1 that serves the paths of the app's Api as they are after RequestManager's fhzt.server
 * setting moves the host. It keeps users, captchas, SMS codes (printed on stdout, standing in for
 * the SMS gateway), news items and uploaded files, and answers from its seed data in data.json.
 * Plain JVM code (JDK HTTP server and Gson), so it runs on its own (main, port argument, default
 * 8089) and inside tests (start).
 */
package com.albelio.fhzt.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StubServer {

    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Pattern IMAGE_PATH = Pattern.compile(
            "/img/(brand|series|hot|news)/\\d+(_\\d+)?\\.png|/ymmfile/explore-truck-biz/[0-9a-f-]+");

    /**
     * The server started last; the static lookups for tests read it.
     */
    private static volatile StubServer sLast;

    private final HttpServer mHttp;
    private final ExecutorService mExecutor;
    private final Random mRandom = new SecureRandom();
    private final Trucks mTrucks;
    private final Data mData;
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    /** Captcha text (upper case) → expiry time. */
    private final Map<String, Long> mCaptchas = new HashMap<>();
    /** phone + "#" + type → SMS code and its expiry time. */
    private final Map<String, Object[]> mCodes = new HashMap<>();
    private final Map<String, String> mLastCodes = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<String, byte[]> mImages = new HashMap<>();
    private String mLastCaptcha;
    private boolean mOfferUpdate;
    private byte[] mApk;

    static final class Data {
        List<Trucks.Brand> brands;
        List<Trucks.Series> series;
        List<News> news;
        List<User> users;
        Map<String, Doc> docs;
        Version version;
    }

    static final class News {
        int id;
        String time;
        int views;
        String content;
        transient long publishTime;
    }

    static final class User {
        String id;
        String phone;
        String password;
        String nickName;
        String signature;
        String head;
    }

    static final class Doc {
        String title;
        List<String> paragraphs;
    }

    static final class Version {
        String name;
        List<String> notes;
        Map<String, Integer> channels;
    }

    /**
     * A reply ready to be sent.
     */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private StubServer(Data data, int port) throws IOException {
        mData = data;
        mTrucks = new Trucks(data.brands, data.series);
        for (User user : data.users) {
            mUsers.put(user.id, user);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        for (News news : data.news) {
            try {
                news.publishTime = format.parse(news.time).getTime();
            } catch (ParseException e) {
                throw new IOException("bad news time " + news.time, e);
            }
        }
        Collections.sort(data.news, new Comparator<News>() {
            @Override
            public int compare(News a, News b) {
                return Long.compare(b.publishTime, a.publishTime);
            }
        });
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handle);
        mHttp.setExecutor(mExecutor);
        mHttp.start();
    }

    /**
     * Starts a server on 127.0.0.1 with fresh data from data.json; port 0 takes any free port.
     */
    public static StubServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        StubServer server = new StubServer(load(), port);
        sLast = server;
        return server;
    }

    /**
     * java StubServer [port] [update]: port defaults to 8089; "update" makes the version check
     * offer the update page.
     */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.offerUpdate(args.length > 1 && args[1].equals("update"));
        System.out.println("Backend stand-in on " + server.url() + " - run the app with -Dfhzt.server=" + server.url());
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    /**
     * The value for the fhzt.server system property, e.g. http://127.0.0.1:8089.
     */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mHttp.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * true: the version check of every channel answers status 1 with the update page;
     * false: each channel answers the status of data.json.
     */
    public synchronized void offerUpdate(boolean offer) {
        mOfferUpdate = offer;
    }

    /**
     * The last SMS code sent to this phone by the last started server, or null.
     */
    public static String lastCode(String phone) {
        StubServer server = sLast;
        if (server == null) {
            return null;
        }
        synchronized (server) {
            return server.mLastCodes.get(phone);
        }
    }

    /**
     * The text of the last captcha made by the last started server, or null.
     */
    public static String lastCaptcha() {
        StubServer server = sLast;
        if (server == null) {
            return null;
        }
        synchronized (server) {
            return server.mLastCaptcha;
        }
    }

    private static Data load() throws IOException {
        // From the class path when stubs/ is a resource folder too, else from the project folder.
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/com/albelio/fhzt/stub/server/data.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Data.class);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                byte[] body = readAll(exchange.getRequestBody());
                String host = exchange.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
                synchronized (this) {
                    reply = route(exchange, exchange.getRequestURI().getPath(), body, base);
                }
            } catch (RuntimeException e) {
                reply = text(400, "bad request: " + e);
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length != 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange, String path, byte[] body, String base) throws IOException {
        JsonObject p = params(exchange, body);
        switch (path) {
            case "/system/sendVerify":
                return json(ok(captcha(), "获取成功"));
            case "/system/sendCode":
                return json(sendCode(str(p, "phone").trim(), num(p, "type", 0), str(p, "code").trim()));
            case "/system/register":
                return json(register(p));
            case "/system/login":
                return json(login(p));
            case "/system/resetPassword":
                return json(resetPassword(p));
            case "/user/personal/queryUser": {
                User user = mUsers.get(str(p, "userId"));
                return json(user == null ? fail("用户不存在") : ok(userData(user), "查询成功"));
            }
            case "/user/personal/updateUser":
                return json(updateUser(p));
            case "/user/personal/deleteByUserId":
                return json(mUsers.remove(str(p, "userId")) == null ? fail("用户不存在") : ok(null, "账号已注销"));
            case "/user/talk/getRecommandTalk":
                return json(ok(talkPage("", num(p, "pageNumber", 1), num(p, "pageSize", 10), base), "查询成功"));
            case "/upload": {
                String url = upload(exchange, body, base);
                return url == null ? text(400, "no file part") : text(200, url);
            }
            default:
                break;
        }
        if (path.startsWith("/user/talk/getTalkList/")) {
            return json(ok(talkPage(str(p, "content").trim(), num(p, "pageNumber", 1), num(p, "pageSize", 10), base), "查询成功"));
        }
        if (path.startsWith(Trucks.PREFIX)) {
            try {
                Object data = mTrucks.answer(path, p);
                return data == null ? text(404, "not found") : json(map("result", 1, "errorMsg", "", "data", data));
            } catch (IllegalArgumentException e) {
                return json(map("result", 0, "errorMsg", e.getMessage()));
            }
        }
        if (path.startsWith("/mock/") && path.length() > 6) {
            String channel = path.substring(6);
            Integer status = mData.version.channels.get(channel);
            status = mOfferUpdate ? 1 : status == null ? 0 : status;
            return json(map("data", map("status", status, "url", base + "/update/" + channel)));
        }
        if (path.startsWith("/update/")) {
            return html(updatePage(base));
        }
        if (path.equals("/download/" + apkName())) {
            return new Reply(200, "application/vnd.android.package-archive", apk());
        }
        if (path.startsWith("/docs/")) {
            Doc doc = mData.docs.get(path.substring(6).replace("/", ""));
            return doc == null ? text(404, "not found") : html(docPage(doc));
        }
        if (path.startsWith("/files/") && mFiles.containsKey(path.substring(7))) {
            return new Reply(200, contentType(path), mFiles.get(path.substring(7)));
        }
        if (IMAGE_PATH.matcher(path).matches()) {
            return new Reply(200, "image/png", picture(path));
        }
        return text(404, "not found");
    }

    // ---------------------------------------------------------------- users and codes

    /**
     * A new captcha, kept for one use within five minutes; the PNG as Base64.
     */
    private String captcha() throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(mRandom.nextInt(CAPTCHA_CHARS.length())));
        }
        mLastCaptcha = text.toString();
        mCaptchas.put(mLastCaptcha, System.currentTimeMillis() + CODE_LIFE_MS);

        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF0F3F7));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(mRandom.nextInt(0xFFFFFF)).brighter());
            g.drawLine(mRandom.nextInt(120), mRandom.nextInt(44), mRandom.nextInt(120), mRandom.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < 4; i++) {
            AffineTransform saved = g.getTransform();
            g.rotate((mRandom.nextDouble() - 0.5) * 0.6, 20 + i * 26, 22);
            g.setColor(new Color(mRandom.nextInt(120), mRandom.nextInt(120), mRandom.nextInt(160)));
            g.drawString(String.valueOf(mLastCaptcha.charAt(i)), 10 + i * 26, 33);
            g.setTransform(saved);
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(png(image));
    }

    private Map<String, Object> sendCode(String phone, int type, String captcha) {
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (type < 1 || type > 3) {
            return fail("验证码类型错误");
        }
        if (captcha.isEmpty()) {
            return fail("请输入图形验证码");
        }
        Long expiry = mCaptchas.remove(captcha.toUpperCase(Locale.ROOT));
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return fail("图形验证码错误");
        }
        // 1 register, 2 log in, 3 reset the password.
        User user = userByPhone(phone);
        if (type == 1 && user != null) {
            return fail("该手机号已注册");
        }
        if (type != 1 && user == null) {
            return fail("该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", mRandom.nextInt(1000000));
        mCodes.put(phone + "#" + type, new Object[]{code, System.currentTimeMillis() + CODE_LIFE_MS});
        mLastCodes.put(phone, code);
        System.out.println("[SMS " + phone + "] 您的验证码是" + code + "，5分钟内有效。(type " + type + ")");
        return ok(null, "发送成功");
    }

    /**
     * Null when the code is right (it is used up then), else the failure message.
     */
    private String useCode(String phone, int type, String code) {
        Object[] sent = mCodes.get(phone + "#" + type);
        if (code.isEmpty()) {
            return "请输入验证码";
        }
        if (sent == null || (Long) sent[1] < System.currentTimeMillis()) {
            return "验证码已失效，请重新获取";
        }
        if (!sent[0].equals(code)) {
            return "验证码错误";
        }
        mCodes.remove(phone + "#" + type);
        return null;
    }

    private Map<String, Object> register(JsonObject p) {
        String phone = str(p, "phone").trim();
        String password = str(p, "password");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (password.isEmpty()) {
            return fail("请输入密码");
        }
        if (!str(p, "confirmPassword").equals(password)) {
            return fail("两次输入的密码不一致");
        }
        String error = useCode(phone, 1, str(p, "code").trim());
        if (error != null) {
            return fail(error);
        }
        User user = new User();
        int id = 10001;
        for (String key : mUsers.keySet()) {
            id = Math.max(id, Integer.parseInt(key) + 1);
        }
        user.id = String.valueOf(id);
        user.phone = phone;
        user.password = password;
        user.nickName = "卡友" + phone.substring(7);
        mUsers.put(user.id, user);
        return ok(userData(user), "注册成功");
    }

    private Map<String, Object> login(JsonObject p) {
        String phone = str(p, "phone").trim();
        int type = num(p, "type", 0);
        if (type != 1 && type != 2) {
            return fail("登录类型错误");
        }
        User user = userByPhone(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (type == 1) {
            if (!user.password.equals(str(p, "password"))) {
                return fail("密码错误");
            }
        } else {
            String error = useCode(phone, 2, str(p, "code").trim());
            if (error != null) {
                return fail(error);
            }
        }
        return ok(userData(user), "登录成功");
    }

    private Map<String, Object> resetPassword(JsonObject p) {
        String phone = str(p, "phone").trim();
        String password = str(p, "newPassword");
        User user = userByPhone(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (password.isEmpty()) {
            return fail("请输入新密码");
        }
        if (!str(p, "confirmPassword").equals(password)) {
            return fail("两次输入的密码不一致");
        }
        String error = useCode(phone, 3, str(p, "code").trim());
        if (error != null) {
            return fail(error);
        }
        user.password = password;
        return ok(null, "密码修改成功");
    }

    private Map<String, Object> updateUser(JsonObject p) {
        User user = mUsers.get(str(p, "userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (!p.has("nickName") && !p.has("signature") && !p.has("head")) {
            return fail("没有要修改的内容");
        }
        if (p.has("nickName") && str(p, "nickName").trim().isEmpty()) {
            return fail("昵称不能为空");
        }
        if (p.has("nickName")) {
            user.nickName = str(p, "nickName").trim();
        }
        if (p.has("signature")) {
            user.signature = str(p, "signature").trim();
        }
        if (p.has("head")) {
            user.head = str(p, "head").trim();
        }
        return ok(null, "修改成功");
    }

    private User userByPhone(String phone) {
        for (User user : mUsers.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> userData(User user) {
        return map("id", user.id, "phone", user.phone, "nickName", user.nickName,
                "signature", user.signature, "head", user.head);
    }

    // ---------------------------------------------------------------- news

    /**
     * A page of the news items whose content holds the keyword, newest first.
     */
    private Map<String, Object> talkPage(String keyword, int page, int size, String base) {
        List<News> found = new ArrayList<>();
        for (News news : mData.news) {
            if (news.content.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                found.add(news);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (News news : page(found, page, size)) {
            rows.add(map("content", news.content, "picture", base + "/img/news/" + news.id + ".png",
                    "publishTime", news.publishTime, "browserCount", news.views));
        }
        return map("currentPage", page, "hasMore", page * size < found.size(), "list", rows);
    }

    // ---------------------------------------------------------------- pages and files

    private static String docPage(Doc doc) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(doc.title).append("</title></head><body><div class=\"ql-container\"><div class=\"ql-editor\"><h3>")
                .append(doc.title).append("</h3>");
        for (String paragraph : doc.paragraphs) {
            html.append("<p>").append(paragraph).append("</p>");
        }
        return html.append("</div></div></body></html>").toString();
    }

    private String updatePage(String base) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>版本更新</title></head><body><h3>发现新版本 ")
                .append(mData.version.name).append("</h3><ul>");
        for (String note : mData.version.notes) {
            html.append("<li>").append(note).append("</li>");
        }
        return html.append("</ul><p><a href=\"").append(base).append("/download/").append(apkName())
                .append("\">立即下载</a></p></body></html>").toString();
    }

    private String apkName() {
        return "fhzt-" + mData.version.name + ".apk";
    }

    /**
     * The package offered by the update page: a zip holding a manifest and a payload.
     */
    private byte[] apk() throws IOException {
        if (mApk == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\r\nVersion-Name: " + mData.version.name + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("assets/payload.bin"));
                byte[] payload = new byte[256 * 1024];
                new Random(mData.version.name.hashCode()).nextBytes(payload);
                zip.write(payload);
            }
            mApk = out.toByteArray();
        }
        return mApk;
    }

    /**
     * Keeps the file part of a multipart body; its url, or null when there is none.
     */
    private String upload(HttpExchange exchange, byte[] body, String base) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        int part = indexOf(body, delimiter, 0);
        while (part >= 0) {
            int start = part + delimiter.length;
            int dataStart = indexOf(body, headEnd, start);
            int next = dataStart < 0 ? -1 : indexOf(body, delimiter, dataStart + 4);
            if (next < 0) {
                return null;
            }
            Matcher m = fileName.matcher(new String(body, start, dataStart - start, StandardCharsets.UTF_8));
            if (m.find()) {
                String name = m.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                name = (mFiles.size() + 1) + "_" + (name.isEmpty() ? "file" : name);
                // The part's data ends with the CRLF before the next delimiter.
                mFiles.put(name, Arrays.copyOfRange(body, dataStart + 4, next - 2));
                return base + "/files/" + name;
            }
            part = next;
        }
        return null;
    }

    /**
     * A small picture for an image path: one solid colour, taken from the path.
     */
    private byte[] picture(String path) throws IOException {
        byte[] bytes = mImages.get(path);
        if (bytes == null) {
            BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xFFFF) / 65535f, 0.5f, 0.8f));
            g.fillRect(0, 0, 160, 120);
            g.dispose();
            bytes = png(image);
            mImages.put(path, bytes);
        }
        return bytes;
    }

    private static String contentType(String path) {
        String name = path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Query, form and JSON body parameters together.
     */
    private static JsonObject params(HttpExchange exchange, byte[] body) throws UnsupportedEncodingException {
        JsonObject p = new JsonObject();
        addForm(p, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addForm(p, new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.contains("json") && body.length != 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    p.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return p;
    }

    private static void addForm(JsonObject p, String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.add(key, new JsonPrimitive(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8")));
        }
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject p, String key, int fallback) {
        try {
            return (int) Double.parseDouble(str(p, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Page {@code page} (from 1) of {@code size} items of the list.
     */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (Math.max(page, 1) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /**
     * An ordered map of the given keys and values; null values are left out of the JSON.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object data, String msg) {
        return map("success", true, "code", 200, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("success", false, "code", 400, "msg", msg);
    }

    private static Reply json(Object o) {
        return new Reply(200, "application/json; charset=utf-8", new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
