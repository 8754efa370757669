// Stand-in for the maker's server (not available): a small HTTP server on the JDK's
// com.sun.net.httpserver that answers the paths the app's API classes name, with state kept in
// memory (tokens, users, likes, counters, orders, feedback, reports, uploads, analytics) and the
// catalogues read from the JSON files in stubs/server/data (override: -Dstub.data=<dir>).
// "{base}" in the data is replaced with the server's address as the client reached it.
// Weather answers for the city the client's address locates, hot search by platform and date,
// horoscopes by date, holidays of any year from their rules (see weather(), hotSearch(),
// horoscopes(), holidays()).
package server;

import cn.hutool.core.date.ChineseDate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The SMS gateway's outbox: phone -> last code sent, readable in-process and at GET /stub/sms. */
    private static final Map<String, String> OUTBOX = new ConcurrentHashMap<>();

    public static String lastSmsCode(String phone) {
        return OUTBOX.get(phone);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern WIDGET_ID = Pattern.compile("/app/widget/mpWidget/(\\d+)");
    private static final Pattern PROTECTION = Pattern.compile("/protection/v(\\d+)t(\\d)\\.html");

    /** One account: a guest (per device) or a phone user. */
    private static final class User {
        final long id;
        final String phone;
        final String deviceId;
        boolean deleted, vip; // vip: only a test's explicit GET /stub/vip sets it; no order ever does
        String vipExpiration; // set with vip: a year from then

        User(long id, String phone, String deviceId) {
            this.id = id;
            this.phone = phone;
            this.deviceId = deviceId;
        }
    }

    private final HttpServer http;
    private final JsonObject app, widgets, wallpapers, themes, misc;
    private long nextUserId = 1;
    private final Map<String, String> guestTokenByDevice = new HashMap<>();
    private final Map<String, User> userByToken = new HashMap<>();
    private final Map<String, User> userByPhone = new HashMap<>();
    private final Set<String> blacklist = new HashSet<>();
    private final Map<Long, Set<String>> likesByUser = new HashMap<>();
    private final Map<String, Integer> likeDelta = new HashMap<>(), views = new HashMap<>(), downloads = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>(), feedback = new ArrayList<>(),
            reports = new ArrayList<>(), analytics = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    private final Path dataDir;

    private StubServer(int port) throws IOException {
        dataDir = Paths.get(System.getProperty("stub.data", "stubs/server/data"));
        app = load("app.json");
        widgets = load("widgets.json");
        wallpapers = load("wallpapers.json");
        themes = load("themes.json");
        misc = load("misc.json");
        for (JsonElement e : app.getAsJsonArray("blacklist")) blacklist.add(e.getAsString());
        // Unlike a public server, this one listens only on the loopback address, so connections
        // from other hosts are refused. The port()/baseUrl() pair reports whichever port was
        // actually bound, including a free port chosen by the system when 0 is given.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(Integer.getInteger("stub.port", 18931));
        System.out.println("stub server at " + s.baseUrl() + " (data " + s.dataDir.toAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    private JsonObject load(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** A request: method, path, query + JSON-body parameters, raw body, the caller's token and base URL. */
    private static final class Req {
        String method, path, token, base, addr;
        JsonObject p = new JsonObject();
        byte[] body;

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(s(k).trim());
            } catch (Exception e) {
                return def;
            }
        }
    }

    /** A reply: status, content type and bytes; JSON replies have {base} filled in. */
    private static final class Resp {
        final int status;
        final String type;
        final byte[] bytes;

        Resp(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod().toUpperCase();
            q.path = ex.getRequestURI().getPath();
            q.token = ex.getRequestHeaders().getFirst("authorization");
            String fwd = ex.getRequestHeaders().getFirst("X-Forwarded-For"); // the client's address behind a proxy
            q.addr = fwd != null && !fwd.isEmpty() ? fwd.split(",")[0].trim() : ex.getRemoteAddress().getAddress().getHostAddress();
            String host = ex.getRequestHeaders().getFirst("Host");
            q.base = host != null ? "http://" + host : baseUrl();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) q.p.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                q.body = in.readAllBytes();
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(q.body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") && (ct == null || ct.contains("json") || ct.contains("text"))) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) q.p.add(e.getKey(), e.getValue());
            } else if (ct != null && ct.contains("x-www-form-urlencoded")) {
                for (String kv : text.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) q.p.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            synchronized (this) {
                r = route(q);
            }
        } catch (Exception e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 500);
            o.addProperty("msg", "stub server error: " + e);
            r = new Resp(500, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.bytes.length == 0 ? -1 : r.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.bytes);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Resp json(Req q, int status, JsonElement body) {
        String text = GSON.toJson(body).replace("{base}", q.base);
        return new Resp(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject env(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static Resp ok(Req q, JsonElement data) {
        JsonObject o = env(200, "操作成功");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(q, 200, o);
    }

    private static Resp fail(Req q, int code, String msg) {
        return json(q, 200, env(code, msg));
    }

    private static Resp page(Req q, List<JsonObject> all) {
        int num = (int) Math.max(1, q.l("pageNum", 1)), size = (int) Math.max(1, q.l("pageSize", 20));
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) rows.add(all.get(i));
        JsonObject o = env(200, "查询成功");
        o.add("rows", rows);
        o.addProperty("total", all.size());
        return json(q, 200, o);
    }

    private static JsonElement prim(Object v) {
        return GSON.toJsonTree(v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String inAYear() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ------------------------------------------------------------------ routes

    private Resp route(Req q) {
        String path = q.path, m = q.method;
        User user = q.token == null ? null : userByToken.get(q.token);
        if (user != null && user.deleted) user = null;
        Matcher wm = WIDGET_ID.matcher(path), pm = PROTECTION.matcher(path);
        switch (path) {
            // ---- start-up, dictionary, version
            case "/app/open/app-vest/config": return ok(q, app.get("vestConfig"));
            case "/app/open/version": return ok(q, app.get("version"));
            case "/app/open/adDict/list": return ok(q, app.get("adDict"));
            case "/app/open/dictionary/dict": return ok(q, app.getAsJsonObject("dict").get(String.valueOf(q.s("key"))));
            case "/app/open/security/is-black": return ok(q, prim(blacklist.contains(q.s("deviceId"))));
            case "/app/open/agreement/getAgreement": return agreement(q);
            // ---- logins and account
            case "/app/open/login/silence": return silenceLogin(q);
            case "/app/open/login/fast": return fastLogin(q);
            case "/app/open/sms/code": return smsCode(q);
            case "/app/open/login/phone": return phoneLogin(q);
            case "/app/user/info": return user == null ? fail(q, 401, "登录状态已失效，请重新登录") : ok(q, userInfo(user));
            case "/app/user/destroy": return destroy(q, user);
            case "/app/feedback": return record(q, user, feedback, "content");
            case "/app/report": return record(q, user, reports, "reportType");
            case "/app/open/matrix/report": return record(q, user, analytics, null);
            // ---- membership and orders
            case "/app/membership/membership-list-v2": return ok(q, app.get("vipPlans"));
            case "/app/membership/membership-list": return vipItemsV1(q);
            case "/app/order/wechat-pay-v2": return createOrder(q, user, 1);
            case "/app/order/ali-pay-v2": return createOrder(q, user, 2);
            case "/app/order/check-pay-status": return checkPayStatus(q, user);
            case "/app/order/uncompleted-order": return uncompletedOrder(q, user);
            case "/app/order/order-list": return user == null ? fail(q, 401, "未登录") : page(q, ordersOf(user));
            // ---- widgets
            case "/app/widget/mpWidget/category": return widgetCategories(q);
            case "/app/widget/mpWidget/list": return widgetList(q);
            case "/app/widget/recommend/list": return ok(q, misc.get("payRecommend"));
            // ---- wallpapers
            case "/app/widget/wallpaper/category": return ok(q, wallpapers.getAsJsonObject("categories").get("static"));
            case "/app/widget/liveWallpaper/category": return ok(q, wallpapers.getAsJsonObject("categories").get("live"));
            case "/app/widget/touchWallpaper/category": return ok(q, wallpapers.getAsJsonObject("categories").get("touch"));
            case "/app/widget/wallpaper/list": return page(q, items(q, user, "static", "wallpaper"));
            case "/app/widget/liveWallpaper/list": return page(q, items(q, user, "live", "live"));
            case "/app/widget/touchWallpaper/list": return page(q, items(q, user, "touch", "touch"));
            case "/app/widget/wallpaper/detail": return detail(q, user, "static", "wallpaper");
            case "/app/widget/liveWallpaper/detail": return detail(q, user, "live", "live");
            case "/app/widget/wallpaper/like": return like(q, user, "wallpaper");
            case "/app/widget/liveWallpaper/like": return like(q, user, "live");
            case "/app/widget/touchWallpaper/like": return like(q, user, "touch");
            case "/app/widget/wallpaper/download": return download(q, "wallpaper");
            case "/app/widget/liveWallpaper/download": return download(q, "live");
            // ---- themes
            case "/app/theme/category": return ok(q, themes.get("categories"));
            case "/app/theme/list": return themeList(q, user);
            case "/app/theme/detail": return themeDetail(q, user);
            case "/app/theme/like": return like(q, user, "theme");
            // ---- other catalogues
            case "/app/common/listQuickStart": return ok(q, misc.get("quickStart"));
            case "/app/material/fonts/listAll": return ok(q, misc.get("fonts"));
            case "/app/weather/list": return weather(q);
            case "/app/common/listHotSearch": return hotSearch(q);
            case "/app/holiday/list": return holidays(q);
            case "/app/horoscope/list": return horoscopes(q);
            // ---- uploads
            case "/s3/upload/url": return presign(q);
            case "/app/common/upload-img": return uploadImg(q);
            // ---- stand-in helpers (an SMS inbox, a look at the state)
            case "/stub/sms": {
                String code = OUTBOX.get(String.valueOf(q.s("phone")));
                if (code == null) return fail(q, 404, "没有发给该号码的短信");
                JsonObject d = new JsonObject();
                d.addProperty("phone", q.s("phone"));
                d.addProperty("code", code);
                return ok(q, d);
            }
            case "/stub/vip": if (user == null) return fail(q, 401, "未登录"); user.vip = true; user.vipExpiration = inAYear(); return ok(q, prim(true));
            case "/stub/blacklist": blacklist.add(q.s("deviceId")); return ok(q, prim(true));
            case "/stub/state": return state(q);
            default:
        }
        if (wm.matches()) return widgetConfig(q, Long.parseLong(wm.group(1)));
        if (pm.matches()) return protection(pm.group(2));
        if (path.equals("/customer-service.html")) return protection("service");
        if (path.startsWith("/media/")) return media(q, path.substring(7));
        if (path.startsWith("/s3/")) return s3Object(q);
        JsonObject o = env(404, "Not Found: " + m + " " + path);
        return json(q, 404, o);
    }

    // ------------------------------------------------------------------ accounts

    private String newToken(User u, String prefix) {
        String t = prefix + UUID.randomUUID().toString().replace("-", "");
        userByToken.put(t, u);
        return t;
    }

    private Resp token(Req q, String token) {
        JsonObject o = env(200, "登录成功");
        o.addProperty("token", token);
        return json(q, 200, o);
    }

    private Resp silenceLogin(Req q) {
        String device = q.s("deviceId");
        if (device == null || device.isEmpty()) return fail(q, 500, "设备标识不能为空");
        if (blacklist.contains(device)) return fail(q, 500, "该设备已被禁用");
        String t = guestTokenByDevice.get(device);
        if (t == null || !userByToken.containsKey(t) || userByToken.get(t).deleted) {
            t = newToken(new User(nextUserId++, null, device), "g-");
            guestTokenByDevice.put(device, t);
        }
        return token(q, t);
    }

    private Resp fastLogin(Req q) {
        User u = q.s("token") == null ? null : userByToken.get(q.s("token"));
        if (u == null || u.deleted) return fail(q, 500, "一键登录不可用，请使用验证码登录");
        return token(q, q.s("token"));
    }

    private Resp smsCode(Req q) {
        String phone = q.s("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(q, 500, "手机号格式不正确");
        // No SMS leaves the process. The random code is zero-padded to six digits (for example, 42
        // becomes "000042") and only kept in OUTBOX. A new request for the same phone replaces the
        // earlier code, so only the latest code passes phoneLogin.
        OUTBOX.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return ok(q, null);
    }

    private Resp phoneLogin(Req q) {
        String phone = q.s("phoneNumber"), code = q.s("smsCode");
        if (phone == null || code == null || !code.equals(OUTBOX.get(phone))) return fail(q, 500, "验证码错误");
        OUTBOX.remove(phone);
        User u = userByPhone.get(phone);
        if (u == null || u.deleted) {
            u = new User(nextUserId++, phone, q.s("deviceId"));
            userByPhone.put(phone, u);
        }
        return token(q, newToken(u, "u-"));
    }

    private JsonObject userInfo(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("phoneNumber", u.phone);
        d.addProperty("nickname", u.phone == null ? "游客" + u.id : "用户" + u.phone.substring(7));
        d.addProperty("avatar", "{base}/media/orange.png");
        d.addProperty("vipExpiration", u.vipExpiration);
        d.addProperty("isPromotion", false);
        d.add("vipPackageId", JsonNull.INSTANCE);
        d.addProperty("vipLifelong", false);
        d.addProperty("isVip", u.vip); // orders are never paid here
        return d;
    }

    private Resp destroy(Req q, User u) {
        if (u == null) return fail(q, 401, "登录状态已失效，请重新登录");
        u.deleted = true;
        userByToken.values().removeIf(x -> x == u);
        if (u.phone != null) userByPhone.remove(u.phone);
        guestTokenByDevice.values().removeIf(t -> !userByToken.containsKey(t));
        return ok(q, null);
    }

    /** Stores one submission (feedback, report, analytics event); {@code required} must be present. */
    private Resp record(Req q, User u, List<JsonObject> into, String required) {
        if (required != null && (q.s(required) == null || q.s(required).isEmpty())) return fail(q, 500, required + "不能为空");
        JsonObject o = q.p.deepCopy();
        o.addProperty("userId", u == null ? null : u.id);
        o.addProperty("receivedAt", now());
        into.add(o);
        return ok(q, null);
    }

    // ------------------------------------------------------------------ membership and orders

    private JsonObject plan(long id) {
        for (JsonElement e : app.getAsJsonArray("vipPlans"))
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private Resp vipItemsV1(Req q) {
        JsonArray members = new JsonArray(), channels = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : app.getAsJsonArray("vipPlans")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            for (JsonElement c : p.remove("payChannelList").getAsJsonArray())
                if (seen.add(c.getAsJsonObject().get("payType").getAsString())) channels.add(c);
            members.add(p);
        }
        JsonObject d = new JsonObject();
        d.add("memberList", members);
        d.add("payChannelList", channels);
        return ok(q, d);
    }

    private Resp createOrder(Req q, User u, int payType) {
        if (u == null) return fail(q, 401, "登录状态已失效，请重新登录");
        JsonObject plan = plan(q.l("goodsId", -1));
        if (plan == null) return fail(q, 500, "商品不存在");
        JsonObject channel = null;
        for (JsonElement e : plan.getAsJsonArray("payChannelList")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsLong() == q.l("payChannelId", -1) && c.get("payType").getAsInt() == payType) channel = c;
        }
        if (channel == null) return fail(q, 500, "支付渠道不可用");
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(4);
        JsonObject order = new JsonObject();
        order.addProperty("id", orders.size() + 1);
        order.addProperty("userId", u.id);
        order.addProperty("tradeNo", tradeNo);
        order.addProperty("goodsId", plan.get("id").getAsLong());
        order.addProperty("goodsName", plan.get("membershipName").getAsString());
        order.addProperty("amount", plan.get("price").getAsDouble());
        order.addProperty("payType", payType);
        order.addProperty("payChannelId", channel.get("id").getAsLong());
        order.addProperty("orderStatus", 0);
        order.addProperty("createTime", now());
        orders.add(order);
        JsonObject d = new JsonObject();
        d.addProperty("tradeNo", tradeNo);
        // Nothing here calls WeChat Pay or Alipay. The prepayId, nonceStr and paySign values and
        // the Alipay sign are random hex, not signatures over the order's fields. Those payment
        // services check their signatures, so these parameters cannot complete a real payment, and
        // the order keeps orderStatus 0.
        if (payType == 1) {
            d.addProperty("partnerId", "1900000109");
            d.addProperty("prepayId", "wx" + hex(12));
            d.addProperty("packageValue", "Sign=WXPay");
            d.addProperty("nonceStr", hex(8));
            d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("paySign", hex(16));
        } else {
            String body = "app_id=" + channel.get("appid").getAsString() + "&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                    + "&total_amount=" + plan.get("price").getAsString() + "&sign=" + hex(16);
            if (channel.get("signPay").getAsBoolean()) body += "&sign_params=personal_product_code%3DCYCLE_PAY_AUTH_P%26out_trade_no%3D" + tradeNo;
            d.addProperty("body", body);
        }
        return ok(q, d);
    }

    /** Counts the client's status checks on the order; nothing pays an order here, so it stays unpaid. */
    private Resp checkPayStatus(Req q, User u) {
        if (u == null) return fail(q, 401, "登录状态已失效，请重新登录");
        for (JsonObject o : ordersOf(u)) {
            if (!o.get("tradeNo").getAsString().equals(q.s("tradeNo"))) continue;
            o.addProperty("statusChecks", o.has("statusChecks") ? o.get("statusChecks").getAsInt() + 1 : 1);
            return ok(q, prim(o.get("orderStatus").getAsInt() == 1));
        }
        return fail(q, 500, "订单不存在");
    }

    private List<JsonObject> ordersOf(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--)
            if (orders.get(i).get("userId").getAsLong() == u.id) out.add(orders.get(i));
        return out;
    }

    private Resp uncompletedOrder(Req q, User u) {
        if (u == null) return fail(q, 401, "登录状态已失效，请重新登录");
        for (JsonObject o : ordersOf(u)) {
            if (o.get("orderStatus").getAsInt() != 0) continue;
            JsonObject d = new JsonObject();
            d.addProperty("type", 1);
            d.add("goodsId", o.get("goodsId"));
            d.add("payType", o.get("payType"));
            d.add("createTime", o.get("createTime"));
            return ok(q, d);
        }
        return ok(q, null);
    }

    // ------------------------------------------------------------------ widgets

    private List<JsonObject> templatesIn(long categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : widgets.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement c : t.getAsJsonArray("categories"))
                if (categoryId < 0 || c.getAsLong() == categoryId) {
                    out.add(t);
                    break;
                }
        }
        return out;
    }

    private Resp widgetCategories(Req q) {
        JsonObject o = env(200, "操作成功");
        o.add("topList", widgets.get("topList"));
        JsonArray def = new JsonArray();
        for (JsonElement e : widgets.getAsJsonArray("defaultList")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("startIndex", 0);
            c.addProperty("itemCount", templatesIn(c.get("id").getAsLong()).size());
            def.add(c);
        }
        o.add("defaultList", def);
        return json(q, 200, o);
    }

    private Resp widgetList(Req q) {
        long cat = q.l("categoryId", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : templatesIn(cat)) {
            JsonObject r = new JsonObject();
            r.add("id", t.get("id"));
            r.add("name", t.get("name"));
            r.add("previewUrl", t.get("previewUrl"));
            r.add("widgetId", t.get("id"));
            r.add("sort", t.get("sort"));
            r.addProperty("categoryId", cat < 0 ? t.getAsJsonArray("categories").get(0).getAsLong() : cat);
            r.add("title", t.get("title"));
            r.addProperty("type", 0);
            r.add("row", t.get("row"));
            r.add("col", t.get("col"));
            r.add("isVip", t.get("isVip"));
            rows.add(r);
        }
        return page(q, rows);
    }

    private JsonObject template(long id) {
        for (JsonElement e : widgets.getAsJsonArray("templates"))
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private Resp widgetConfig(Req q, long id) {
        JsonObject t = template(id);
        if (t == null) return fail(q, 500, "组件不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "name", "isVip", "width", "height", "x", "y", "blockWidth", "blockHeight",
                "safeX", "safeY", "intervalUnit", "previewUrl"}) d.add(k, t.get(k));
        // layers, editLayers and properties travel as JSON strings inside the JSON
        for (String k : new String[]{"layers", "editLayers", "properties"}) d.addProperty(k, GSON.toJson(t.get(k)));
        return ok(q, d);
    }

    // ------------------------------------------------------------------ wallpapers and themes

    private int count(Map<String, Integer> m, String key) {
        return m.getOrDefault(key, 0);
    }

    /** A copy of a catalogue item with this user's liked flag and the live counters. */
    private JsonObject decorate(JsonObject item, User u, String kind) {
        JsonObject o = item.deepCopy();
        String key = kind + ":" + o.get("id").getAsString();
        o.addProperty("liked", u != null && likesByUser.getOrDefault(u.id, Set.of()).contains(key));
        o.addProperty("likes", (o.has("likes") ? o.get("likes").getAsInt() : 0) + count(likeDelta, key));
        if (o.has("views")) o.addProperty("views", o.get("views").getAsInt() + count(views, key));
        if (o.has("downloadNum")) o.addProperty("downloadNum", o.get("downloadNum").getAsInt() + count(downloads, key));
        return o;
    }

    private JsonObject find(JsonArray list, long id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> items(Req q, User u, String list, String kind) {
        long cat = q.l("categoryId", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : wallpapers.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (cat < 0 || o.get("categoryId").getAsLong() == cat) out.add(decorate(o, u, kind));
        }
        return out;
    }

    private Resp detail(Req q, User u, String list, String kind) {
        JsonObject o = find(wallpapers.getAsJsonArray(list), q.l("id", -1));
        if (o == null) return fail(q, 500, "壁纸不存在");
        views.merge(kind + ":" + o.get("id").getAsString(), 1, Integer::sum);
        return ok(q, decorate(o, u, kind));
    }

    /** Toggles this user's like; data is the new liked state. */
    private Resp like(Req q, User u, String kind) {
        if (u == null) return fail(q, 401, "登录状态已失效，请重新登录");
        JsonArray list = kind.equals("theme") ? themes.getAsJsonArray("themes")
                : wallpapers.getAsJsonArray(kind.equals("wallpaper") ? "static" : kind);
        JsonObject o = find(list, q.l("id", -1));
        if (o == null) return fail(q, 500, "资源不存在");
        String key = kind + ":" + o.get("id").getAsString();
        Set<String> mine = likesByUser.computeIfAbsent(u.id, k -> new HashSet<>());
        boolean liked = mine.add(key);
        if (!liked) mine.remove(key);
        likeDelta.merge(key, liked ? 1 : -1, Integer::sum);
        return ok(q, prim(liked));
    }

    private Resp download(Req q, String kind) {
        JsonObject o = find(wallpapers.getAsJsonArray(kind.equals("wallpaper") ? "static" : kind), q.l("id", -1));
        if (o == null) return fail(q, 500, "壁纸不存在");
        downloads.merge(kind + ":" + o.get("id").getAsString(), 1, Integer::sum);
        return ok(q, null);
    }

    private Resp themeList(Req q, User u) {
        long cat = q.l("categoryId", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : themes.getAsJsonArray("themes")) {
            JsonObject t = decorate(e.getAsJsonObject(), u, "theme");
            if (cat >= 0 && t.get("categoryId").getAsLong() != cat) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "title", "coverList", "likes", "liked", "headUrl", "authorName", "isVip", "wallpaperType"})
                r.add(k, t.get(k));
            out.add(r);
        }
        return page(q, out);
    }

    private Resp themeDetail(Req q, User u) {
        JsonObject src = find(themes.getAsJsonArray("themes"), q.l("id", -1));
        if (src == null) return fail(q, 500, "主题不存在");
        views.merge("theme:" + src.get("id").getAsString(), 1, Integer::sum);
        JsonObject t = decorate(src, u, "theme");
        t.addProperty("categoryId", t.get("categoryId").getAsString());
        JsonArray icons = new JsonArray();
        int n = 0;
        for (JsonElement e : src.getAsJsonArray("appIconList")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            i.addProperty("id", String.valueOf(++n));
            i.add("themeId", src.get("id"));
            icons.add(i);
        }
        t.add("appIconList", icons);
        JsonArray wl = new JsonArray(), ll = new JsonArray(), gl = new JsonArray();
        for (JsonElement id : src.getAsJsonArray("wallpaperIds")) {
            JsonObject w = find(wallpapers.getAsJsonArray("static"), id.getAsLong());
            if (w == null) continue;
            JsonObject d = decorate(w, u, "wallpaper");
            d.remove("title");
            d.remove("views");
            d.remove("downloadNum");
            d.remove("categoryId");
            d.addProperty("deskIsEnable", true);
            d.addProperty("lockIsEnable", true);
            wl.add(d);
        }
        for (JsonElement id : src.getAsJsonArray("liveWallpaperIds")) {
            JsonObject w = find(wallpapers.getAsJsonArray("live"), id.getAsLong());
            if (w != null) ll.add(decorate(w, u, "live"));
        }
        for (JsonElement id : src.getAsJsonArray("widgetIds")) {
            JsonObject w = template(id.getAsLong());
            if (w == null) continue;
            JsonObject d = new JsonObject();
            d.add("id", w.get("id"));
            d.add("isVip", w.get("isVip"));
            d.add("previewUrl", w.get("previewUrl"));
            d.add("name", w.get("name"));
            d.add("widgetDes", w.get("title"));
            gl.add(d);
        }
        t.add("wallpaperList", wl);
        t.add("liveWallpaperList", ll);
        t.add("widgetList", gl);
        t.remove("liveWallpaperIds");
        return ok(q, t);
    }

    // ------------------------------------------------------------------ other catalogues

    /**
     * The forecast of the city the client's address locates (longest matching address prefix),
     * from today on; an address or city it doesn't know gets data null, as the app expects.
     */
    private Resp weather(Req q) {
        JsonObject weather = misc.getAsJsonObject("weather");
        String prefix = "", city = null;
        for (Map.Entry<String, JsonElement> e : weather.getAsJsonObject("cityByAddress").entrySet()) {
            if (q.addr.startsWith(e.getKey()) && e.getKey().length() > prefix.length()) {
                prefix = e.getKey();
                city = e.getValue().getAsString();
            }
        }
        JsonArray days = city == null ? null : weather.getAsJsonObject("cities").getAsJsonArray(city);
        if (days == null) return ok(q, JsonNull.INSTANCE);
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject d = days.get(i).getAsJsonObject().deepCopy();
            LocalDate date = today.plusDays(i);
            d.addProperty("fcTime", date.toString());
            d.addProperty("week", i == 0 ? "今天" : i == 1 ? "明天" : "周" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1));
            out.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("city", city);
        data.add("featureWeather", out);
        return ok(q, data);
    }

    /** A date parameter (yyyy-MM-dd...), today when it is absent. */
    private static LocalDate date(Req q, String key) {
        String d = q.s(key);
        return d == null || d.isEmpty() ? LocalDate.now() : LocalDate.parse(d.substring(0, Math.min(10, d.length())));
    }

    /**
     * One platform's ranking on a date: its titles rotated by the date's epoch day, so each day
     * ranks them differently; an unknown platform or a day still to come has none.
     */
    private Resp hotSearch(Req q) {
        JsonArray out = new JsonArray();
        LocalDate day = date(q, "statDate");
        JsonArray titles = q.s("hotSearchPlatform") == null ? null : misc.getAsJsonObject("hotSearch").getAsJsonArray(q.s("hotSearchPlatform"));
        if (titles == null || day.isAfter(LocalDate.now())) return ok(q, out);
        for (int i = 0; i < titles.size(); i++) {
            JsonObject o = new JsonObject();
            o.add("hotSearchTitle", titles.get((int) ((day.toEpochDay() + i) % titles.size())));
            out.add(o);
        }
        return ok(q, out);
    }

    /** The twelve signs' readings of a date: sign i reads readings[(epoch day + i) mod count]. */
    private Resp horoscopes(Req q) {
        JsonArray signs = misc.getAsJsonObject("horoscopes").getAsJsonArray("signs");
        JsonArray readings = misc.getAsJsonObject("horoscopes").getAsJsonArray("readings");
        long day = date(q, "date").toEpochDay();
        JsonArray out = new JsonArray();
        for (int i = 0; i < signs.size(); i++) {
            JsonObject o = signs.get(i).getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> e : readings.get((int) ((day + i) % readings.size())).getAsJsonObject().entrySet()) o.add(e.getKey(), e.getValue());
            out.add(o);
        }
        return ok(q, out);
    }

    /**
     * The holidays of each year that the asked range covers (today to a year on when none is
     * asked), worked out from each rule in the data: a fixed date, a lunar date or a solar term,
     * lasting its days; those that overlap the range, in date order.
     */
    private Resp holidays(Req q) {
        LocalDate from = date(q, "startDate");
        LocalDate to = q.s("endDate") == null || q.s("endDate").isEmpty() ? from.plusYears(1) : date(q, "endDate");
        List<JsonObject> found = new ArrayList<>();
        for (int year = from.getYear(); year <= to.getYear(); year++) {
            for (JsonElement e : misc.getAsJsonArray("holidays")) {
                JsonObject rule = e.getAsJsonObject();
                LocalDate start = holidayStart(rule, year);
                LocalDate end = start.plusDays(rule.get("days").getAsInt() - 1);
                if (end.isBefore(from) || start.isAfter(to)) {
                    continue;
                }
                JsonObject h = new JsonObject();
                h.addProperty("holidayName", rule.get("holidayName").getAsString());
                h.addProperty("startDate", start.toString());
                h.addProperty("endDate", end.toString());
                found.add(h);
            }
        }
        found.sort((a, b) -> a.get("startDate").getAsString().compareTo(b.get("startDate").getAsString()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return ok(q, out);
    }

    /** The first day of a holiday in a year: its fixed date, its lunar date, or the day its solar term begins. */
    private static LocalDate holidayStart(JsonObject rule, int year) {
        if (rule.has("date")) {
            return LocalDate.parse(year + "-" + rule.get("date").getAsString());
        }
        if (rule.has("lunar")) {
            String[] monthDay = rule.get("lunar").getAsString().split("-");
            ChineseDate lunar = new ChineseDate(year, Integer.parseInt(monthDay[0]), Integer.parseInt(monthDay[1]), false);
            return LocalDate.of(lunar.getGregorianYear(), lunar.getGregorianMonthBase1(), lunar.getGregorianDay());
        }
        LocalDate day = LocalDate.of(year, 1, 1);
        while (!rule.get("term").getAsString().equals(new ChineseDate(day).getTerm())) {
            day = day.plusDays(1);
        }
        return day;
    }

    private Resp agreement(Req q) {
        String type = q.s("type") == null ? "0" : q.s("type");
        JsonObject d = new JsonObject();
        d.addProperty("id", 1);
        d.addProperty("vestId", 15);
        d.addProperty("agreementType", type);
        d.addProperty("content", app.getAsJsonObject("agreements").has(type) ? app.getAsJsonObject("agreements").get(type).getAsString() : "协议");
        d.addProperty("agreementLink", "{base}/protection/v15t" + type + ".html");
        return ok(q, d);
    }

    private Resp protection(String type) {
        JsonElement title = app.getAsJsonObject("agreements").get(type);
        String t = title == null ? "协议" : title.getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                + "</h1><p>本页面由服务端替身提供，内容仅用于开发与测试。</p></body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ files

    private Resp media(Req q, String name) {
        Path f = dataDir.resolve("media").resolve(name).normalize();
        if (!f.startsWith(dataDir.resolve("media").normalize()) || !Files.isRegularFile(f))
            return json(q, 404, env(404, "Not Found: /media/" + name));
        try {
            return new Resp(200, contentType(name), Files.readAllBytes(f));
        } catch (IOException e) {
            return json(q, 500, env(500, e.toString()));
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".ttf")) return "font/ttf";
        return "application/octet-stream";
    }

    private Resp presign(Req q) {
        String key = q.s("key");
        if (key == null || key.isEmpty()) return fail(q, 500, "key不能为空");
        JsonObject d = new JsonObject();
        // Unlike S3, where a presigned URL carries a signature the service checks along with its
        // expiry, X-Amz-Signature here is random hex. The X-Amz-Expires value only echoes
        // duration. s3Object looks at neither, so any PUT or POST under /s3/ is stored and the URL
        // never expires.
        d.addProperty("url", "{base}/s3/" + key.replaceAll("^/+", "") + "?X-Amz-Expires=" + q.l("duration", 3600) + "&X-Amz-Signature=" + hex(16));
        return ok(q, d);
    }

    /** PUT (or POST) stores the body under its path; GET returns it. */
    private Resp s3Object(Req q) {
        if (q.method.equals("PUT") || q.method.equals("POST")) {
            uploads.put(q.path, q.body);
            // S3 keeps and later returns the Content-Type header sent with the upload. Here the
            // type is derived from the path's extension instead, and the request's header is
            // ignored. So "/s3/a.png" is served as image/png, while a key without a known
            // extension comes back as application/octet-stream.
            uploadTypes.put(q.path, contentType(q.path));
            return new Resp(200, "text/plain", new byte[0]); // like S3: empty 200
        }
        byte[] b = uploads.get(q.path);
        if (b == null) return json(q, 404, env(404, "NoSuchKey: " + q.path));
        return new Resp(200, uploadTypes.get(q.path), b);
    }

    private Resp uploadImg(Req q) {
        String name = hex(16) + ".png", path = "/s3/upload-img/" + name;
        uploads.put(path, q.body);
        uploadTypes.put(path, "application/octet-stream");
        JsonObject o = env(200, "上传成功");
        o.addProperty("fileName", path);
        o.addProperty("newFileName", name);
        o.addProperty("url", "{base}" + path);
        o.addProperty("originalFilename", name);
        return json(q, 200, o);
    }

    private Resp state(Req q) {
        JsonObject d = new JsonObject();
        d.addProperty("users", nextUserId - 1);
        d.addProperty("tokens", userByToken.size());
        d.add("orders", GSON.toJsonTree(orders));
        d.add("feedback", GSON.toJsonTree(feedback));
        d.add("reports", GSON.toJsonTree(reports));
        d.add("analytics", GSON.toJsonTree(analytics));
        d.add("uploads", GSON.toJsonTree(uploads.keySet()));
        d.add("blacklist", GSON.toJsonTree(blacklist));
        return ok(q, d);
    }
}
