/*
 * Stand-in for the vendor's API server that the app talks to (mylibrary BuildConfig.API_HOST).
 * The real server cannot be had, so this small replacement serves the same endpoints. The app
 * reaches it through the "api.host" setting (e.g. -Dapi.host=http://127.0.0.1:8765/).
 *
 * While it runs it keeps users, SMS codes, logins and tokens in memory, and numbers the orders
 * and ad statistics it logs. Nothing here grants VIP, so the app's purchase check stays in force.
 * An SMS gateway is replaced by a log line "[sms] <phone> code <6 digits>".
 *
 * The fixed content (VIP plans, pay types, advert, agreement and privacy pages, customer-service
 * QQ number, default avatar) comes from a JSON data file. Images are served from the "static"
 * folder next to that file.
 *
 * Run: java -cp <classes>:<gson jar> com.rallalio.server.ApiServer [port] [data file]
 */
package com.rallalio.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    private static final int DEFAULT_PORT = 8765;
    private static final String DEFAULT_DATA_FILE = "stubs/server-data.json";

    private final int requestedPort;
    private final Path dataFile;
    private final Path staticDir;
    private final PrintStream log;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private JsonObject data;
    private HttpServer server;
    private ExecutorService executor;

    // State while running; every access goes through "lock".
    private final Object lock = new Object();
    private int nextUserId = 1;
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, Integer> usersByPhone = new HashMap<>();
    private final Map<String, Integer> usersByQqOpenid = new HashMap<>();
    private final Map<String, Integer> usersByWechat = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int orderCount;
    private int statisticsCount;

    private static class User {
        int id;
        String username;
        String avatar; // absolute URL, or null for the default avatar
        int isVip = 0;
        long vipDueTime = 0;
    }

    private static class Order {
        String outTradeNo;
        String payType;
        int planId;
        String amount;
        int uid;
        long createdAt;
    }

    /** Identity carried by the "authentication" header. */
    private static class Auth {
        String channel;
        Integer uid;
        String token;
    }

    /** A failure answered inside the envelope. */
    private static class ApiException extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public ApiServer(int port, String dataFile, PrintStream log) {
        this.requestedPort = port;
        this.dataFile = Paths.get(dataFile).toAbsolutePath();
        Path parent = this.dataFile.getParent();
        this.staticDir = (parent == null ? Paths.get("static") : parent.resolve("static")).toAbsolutePath().normalize();
        this.log = log;
    }

    public void start() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        log("[server] listening on http://127.0.0.1:" + getPort() + "/ data " + dataFile);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            log("[server] stopped");
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int getPort() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String file = args.length > 1 ? args[1] : DEFAULT_DATA_FILE;
        ApiServer apiServer = new ApiServer(port, file, System.out);
        apiServer.start();
        Runtime.getRuntime().addShutdownHook(new Thread(apiServer::stop));
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + getPort();
        }
        String base = "http://" + host + "/";
        try {
            if (path.startsWith("/static/")) {
                serveStatic(exchange, method, path);
                return;
            }
            if (path.equals("/pages/agreement.html") || path.equals("/pages/privacy.html")) {
                servePage(exchange, method, path);
                return;
            }
            Auth auth = parseAuth(exchange.getRequestHeaders().getFirst("authentication"));
            int code;
            String message;
            Object body;
            try {
                Map<String, String> form = readForm(exchange);
                body = route(method, path, form, auth, base);
                code = 200;
                message = "ok";
            } catch (ApiException e) {
                code = e.code;
                message = e.getMessage();
                body = null;
            }
            // Logged before answering, so a client holding the answer finds the line written.
            log("[http] " + method + " " + path + " channel=" + (auth == null ? "-" : auth.channel)
                    + " -> " + code + (code == 200 ? "" : " " + message));
            sendEnvelope(exchange, code, message, body);
        } catch (RuntimeException e) {
            log("[error] " + method + " " + path + " " + e + " -> 500");
            sendEnvelope(exchange, 500, "服务器错误", null);
        } finally {
            exchange.close();
        }
    }

    /** Answers HTTP 200 with the API envelope {code, message, data}. */
    private void sendEnvelope(HttpExchange exchange, int code, String message, Object body) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", body);
        send(exchange, 200, "application/json; charset=utf-8",
                gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String method, String path, Map<String, String> form, Auth auth, String base)
            throws ApiException {
        String key = method + " " + path;
        switch (key) {
            case "GET /api/advert":
                return advert(base);
            case "POST /api/statistical":
                return statistical(form);
            case "POST /api/login/qq":
                return qqLogin(form);
            case "POST /api/sms/send":
                return sendSms(form);
            case "POST /api/login/phone":
                return phoneLogin(form);
            case "POST /api/login/wechat":
                return wechatLogin(form);
            case "GET /api/user/info":
                return userInfo(auth, base);
            case "GET /api/customer_service":
                return single("info", data.get("customer_service").getAsString());
            case "GET /api/agreement":
                return agreement(base);
            case "GET /api/pay/types":
                return payTypes();
            case "GET /api/pay/config":
                return single("info", data.get("plans"));
            case "POST /api/pay/alipay":
                return aliPay(form, auth);
            case "POST /api/pay/wechat":
                return wechatPay(form, auth);
            default:
                throw new ApiException(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- content endpoints

    private Object advert(String base) {
        JsonObject ad = data.getAsJsonObject("advert");
        String image = base + "static/" + ad.get("image").getAsString();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("image", image);
        info.put("image_banner", ad.has("image_banner") ? base + "static/" + ad.get("image_banner").getAsString() : image);
        info.put("image_home", ad.has("image_home") ? base + "static/" + ad.get("image_home").getAsString() : image);
        info.put("type", ad.get("type").getAsInt());
        info.put("url", ad.get("url").getAsString());
        return single("info", info);
    }

    private Object agreement(String base) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("user_agreement", base + "pages/agreement.html");
        result.put("privacy_policy", base + "pages/privacy.html");
        return result;
    }

    private Object payTypes() {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement type : data.getAsJsonArray("pay_types")) {
            result.add(single("code", type.getAsString()));
        }
        return result;
    }

    private Object statistical(Map<String, String> form) {
        int count;
        synchronized (lock) {
            count = ++statisticsCount;
        }
        log("[stat] #" + count + " type=" + form.get("type") + " model=" + form.get("model")
                + " brand=" + form.get("brand") + " sdk_int=" + form.get("sdk_int")
                + " release=" + form.get("release"));
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- logins

    private Object sendSms(Map<String, String> form) throws ApiException {
        String phone = checkPhone(form.get("phone"));
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (lock) {
            smsCodes.put(phone, code);
        }
        log("[sms] " + phone + " code " + code);
        return new ArrayList<>();
    }

    private Object phoneLogin(Map<String, String> form) throws ApiException {
        String phone = checkPhone(form.get("phone"));
        String code = form.get("code");
        User user;
        String token;
        synchronized (lock) {
            String expected = smsCodes.get(phone);
            if (expected == null || code == null || !expected.equals(code.trim())) {
                throw new ApiException(400, "验证码错误");
            }
            smsCodes.remove(phone); // a code logs in once
            user = findOrCreate(usersByPhone, phone, phone.substring(0, 3) + "****" + phone.substring(7), null, "phone");
            token = newToken(user.id);
        }
        log("[login] phone " + phone + " uid " + user.id);
        return loginResponse(user, token);
    }

    private Object qqLogin(Map<String, String> form) throws ApiException {
        String openid = trimToNull(form.get("openid"));
        if (openid == null) {
            throw new ApiException(400, "QQ授权信息缺失");
        }
        String name = trimToNull(form.get("name"));
        String figureurl = trimToNull(form.get("figureurl"));
        User user;
        String token;
        synchronized (lock) {
            user = findOrCreate(usersByQqOpenid, openid, name == null ? "QQ用户" : name, figureurl, "qq openid");
            // A known QQ user's name and picture follow the latest login.
            if (name != null) {
                user.username = name;
            }
            if (figureurl != null) {
                user.avatar = figureurl;
            }
            token = newToken(user.id);
        }
        log("[login] qq " + openid + " uid " + user.id);
        return loginResponse(user, token);
    }

    private Object wechatLogin(Map<String, String> form) throws ApiException {
        // The WeChat SDK stand-in hands the user's identity as the authorisation code.
        String code = trimToNull(form.get("code"));
        if (code == null) {
            throw new ApiException(400, "微信授权失败");
        }
        User user;
        String token;
        synchronized (lock) {
            user = findOrCreate(usersByWechat, code, "微信用户" + nextUserId, null, "wechat");
            token = newToken(user.id);
        }
        log("[login] wechat " + code + " uid " + user.id);
        return loginResponse(user, token);
    }

    private Object userInfo(Auth auth, String base) throws ApiException {
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (lock) {
            User user = requireUser(auth);
            result.put("username", user.username);
            result.put("avatar", user.avatar != null ? user.avatar
                    : base + "static/" + data.get("default_avatar").getAsString());
            result.put("is_vip", user.isVip);
            result.put("vip_due_time", user.vipDueTime);
            result.put("vip_due_time_text", user.isVip != 0 ? formatTime(user.vipDueTime) : "");
            result.put("vip_text", user.isVip != 0 ? "VIP会员" : "普通用户");
        }
        result.put("customer_service", data.get("customer_service").getAsString());
        return result;
    }

    // ---------------------------------------------------------------- orders

    private Object aliPay(Map<String, String> form, Auth auth) throws ApiException {
        JsonObject plan = checkPlan(form, "alipay_amount");
        Order order = newOrder("alipay", plan, auth);
        // Alipay's app payment expects out_trade_no, subject and total_amount inside a biz_content
        // JSON, a sign_type and a sign, and a timestamp written as yyyy-MM-dd HH:mm:ss. This
        // string puts those fields at the top level, carries no sign and gives the timestamp in
        // Unix seconds.
        String info = "app_id=stand-in"
                + "&method=alipay.trade.app.pay"
                + "&charset=utf-8"
                + "&out_trade_no=" + order.outTradeNo
                + "&plan_id=" + order.planId
                + "&subject=" + urlEncode(plan.get("name").getAsString())
                + "&total_amount=" + order.amount
                + "&timestamp=" + order.createdAt;
        return single("info", info);
    }

    private Object wechatPay(Map<String, String> form, Auth auth) throws ApiException {
        JsonObject plan = checkPlan(form, "wechat_amount");
        Order order = newOrder("wechat", plan, auth);
        Map<String, Object> result = new LinkedHashMap<>();
        String partnerid = data.has("wechat_partnerid") ? data.get("wechat_partnerid").getAsString() : "1900000000";
        String prepayid = "wx" + order.outTradeNo;
        String noncestr = randomHex(16);
        String timestamp = String.valueOf(order.createdAt);
        result.put("partnerid", partnerid);
        result.put("prepayid", prepayid);
        result.put("noncestr", noncestr);
        result.put("timestamp", timestamp);
        // WeChat's app payment signs appid, noncestr, package, partnerid, prepayid and timestamp,
        // with the merchant key appended, by MD5 or HMAC-SHA256. This is a plain SHA-256 of four
        // of those fields with no key, and the result has no appid or package field.
        result.put("sign", sha256Hex("noncestr=" + noncestr + "&partnerid=" + partnerid
                + "&prepayid=" + prepayid + "&timestamp=" + timestamp));
        return result;
    }

    private JsonObject checkPlan(Map<String, String> form, String amountKey) throws ApiException {
        int id;
        try {
            id = Integer.parseInt(form.getOrDefault("id", "").trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, "套餐不存在");
        }
        JsonObject plan = null;
        for (JsonElement element : data.getAsJsonArray("plans")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                plan = element.getAsJsonObject();
            }
        }
        if (plan == null) {
            throw new ApiException(400, "套餐不存在");
        }
        String amount = form.get("amount");
        BigDecimal price = new BigDecimal(plan.get(amountKey).getAsString());
        try {
            if (amount == null || new BigDecimal(amount.trim()).compareTo(price) != 0) {
                throw new ApiException(400, "金额错误");
            }
        } catch (NumberFormatException e) {
            throw new ApiException(400, "金额错误");
        }
        return plan;
    }

    private Order newOrder(String payType, JsonObject plan, Auth auth) {
        Order order = new Order();
        order.payType = payType;
        order.planId = plan.get("id").getAsInt();
        order.amount = plan.get("alipay".equals(payType) ? "alipay_amount" : "wechat_amount").getAsString();
        order.createdAt = System.currentTimeMillis() / 1000;
        synchronized (lock) {
            order.uid = validUid(auth);
            order.outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%04d", ++orderCount) + randomHex(4);
        }
        log("[order] " + payType + " " + order.outTradeNo + " plan " + order.planId + " ("
                + plan.get("name").getAsString() + ") amount " + order.amount + " uid " + order.uid + " unpaid");
        return order;
    }

    // ---------------------------------------------------------------- users and tokens

    /** Caller holds the lock. */
    private User newUser(String username, String avatar) {
        User user = new User();
        user.id = nextUserId++;
        user.username = username;
        user.avatar = avatar;
        usersById.put(user.id, user);
        return user;
    }

    /** Caller holds the lock. The user that index holds under key, created when there is none. */
    private User findOrCreate(Map<String, Integer> index, String key, String username, String avatar, String by) {
        Integer id = index.get(key);
        if (id != null) {
            return usersById.get(id);
        }
        User user = newUser(username, avatar);
        index.put(key, user.id);
        log("[user] new uid " + user.id + " by " + by + " " + key);
        return user;
    }

    /** Caller holds the lock. A new token for every login. */
    private String newToken(int uid) {
        String token = randomHex(16);
        tokens.put(token, uid);
        return token;
    }

    /** Caller holds the lock. */
    private User requireUser(Auth auth) throws ApiException {
        if (auth == null || auth.uid == null || auth.token == null || auth.token.isEmpty()) {
            throw new ApiException(401, "请先登录");
        }
        Integer owner = tokens.get(auth.token);
        User user = usersById.get(auth.uid);
        if (owner == null || user == null || owner.intValue() != auth.uid) {
            throw new ApiException(401, "登录已失效");
        }
        return user;
    }

    /** Caller holds the lock. The logged-in uid, or 0. */
    private int validUid(Auth auth) {
        try {
            return requireUser(auth).id;
        } catch (ApiException e) {
            return 0;
        }
    }

    private Map<String, Object> loginResponse(User user, String token) {
        Map<String, Object> client = new LinkedHashMap<>();
        client.put("id", user.id);
        client.put("is_vip", user.isVip);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("access_token", token);
        result.put("client", client);
        return result;
    }

    /** "user " + Base64("APP_ID-channel-tici") or Base64("APP_ID-channel-tici-uid-token"). */
    private Auth parseAuth(String header) {
        if (header == null) {
            return null;
        }
        String value = header.trim();
        if (value.regionMatches(true, 0, "user ", 0, 5)) {
            value = value.substring(5);
        }
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(value.replaceAll("\\s", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String[] parts = decoded.split("-", 5);
        if (parts.length < 3 || !"tici".equals(parts[2])) {
            return null;
        }
        Auth auth = new Auth();
        auth.channel = parts[1];
        if (parts.length == 5) {
            try {
                auth.uid = Integer.valueOf(parts[3]);
            } catch (NumberFormatException e) {
                auth.uid = null;
            }
            auth.token = parts[4];
        }
        return auth;
    }

    private String checkPhone(String phone) throws ApiException {
        String value = phone == null ? "" : phone.trim();
        if (!value.matches("\\d{11}")) {
            throw new ApiException(400, "手机号格式错误");
        }
        return value;
    }

    // ---------------------------------------------------------------- static files and pages

    private void serveStatic(HttpExchange exchange, String method, String path) throws IOException {
        Path file = staticDir.resolve(path.substring("/static/".length())).normalize();
        if (!"GET".equals(method) || !file.startsWith(staticDir) || !Files.isRegularFile(file)) {
            log("[http] " + method + " " + path + " -> 404");
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        log("[http] " + method + " " + path + " -> 200");
        send(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private void servePage(HttpExchange exchange, String method, String path) throws IOException {
        if (!"GET".equals(method)) {
            log("[http] " + method + " " + path + " -> 404");
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = data.get(path.endsWith("agreement.html") ? "agreement_html" : "privacy_html").getAsString();
        log("[http] " + method + " " + path + " -> 200");
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String name) {
        return name.toLowerCase().endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), form);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            parseUrlEncoded(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static String trimToNull(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return value.trim();
    }

    private String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        return toHex(buffer);
    }

    private static String sha256Hex(String text) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            return value;
        }
    }

    private static String formatTime(long unixSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(unixSeconds * 1000));
    }

    private void log(String line) {
        synchronized (log) {
            log.println(line);
            log.flush();
        }
    }
}
