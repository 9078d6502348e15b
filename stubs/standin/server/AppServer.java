/*
 * Stand-in for the app's own server (which can't be had): answers every path of PROTOCOL.md (POST, JSON
 * body, envelope {"ErrorCode","Message","Data"}) on 127.0.0.1, keeping users, SMS codes, collections,
 * messages, coupons and orders in memory over the seed data in seed.json next to this class.
 * Payment is a billing stand-in: orders get signed but nothing here marks one paid; only tests may,
 * through markPaid. Speaks JSON only: it uses no app classes.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.StandInSettings;

public final class AppServer {

    // Error codes: the ones the app's ErrorCodes names, then this server's own for orders and coupons.
    static final int PARAM_MISSING = 1001, PARAM_INVALID = 1002, USER_NOT_FOUND = 1100, WRONG_CREDENTIALS = 1102,
            NOT_LOGGED_IN = 9992, CODE_EXPIRED = 9994, CODE_WRONG = 9995, SYSTEM_ERROR = 9999,
            SLOT_TAKEN = 2001, UNPAID_ORDER = 2002, WRONG_STATE = 2003, COUPON_REFUSED = 2004, NO_STOCK = 2005,
            NOT_PAID = 2006, STEPS_SHORT = 2007;
    // ApiEnums.OrderStatus codes
    static final int NOPAY = 1, PAID = 2, REFUND = 5, CANCEL = 6;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final ZoneId zone = ZoneId.systemDefault();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed, settings;
    private final long started;
    private final Map<String, JsonObject> venues = new LinkedHashMap<>(), products = new LinkedHashMap<>(),
            types = new HashMap<>(), coupons = new HashMap<>(), projects = new LinkedHashMap<>();
    private final Map<String, JsonObject[]> fields = new HashMap<>();   // fieldId -> {venue, venue project, field}
    private final Map<String, Integer> stock = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();    // phone -> {code, expiry second}
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Object> feedback = new ArrayList<>(), devices = new ArrayList<>();
    private int seq;
    private HttpServer http;

    static final class User {
        String id, phone, pwd, name, imageUrl = "", pushId;
        final Set<String> venues = new LinkedHashSet<>(), products = new LinkedHashSet<>(), codes = new HashSet<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final Map<Long, Integer> steps = new HashMap<>();
        final Map<Integer, Integer> exchanged = new HashMap<>();
        int spentSteps;
    }

    static final class Coupon {
        int id; JsonObject tpl; long start, end; String code, orderId; boolean used;
    }

    static final class Order {
        String id, barCode; User user; int type, state = NOPAY, payWay; long created;
        JsonObject venue, project, product, ptype; int count;
        final List<Item> items = new ArrayList<>();
        double total, couponMoney, refunded; Coupon coupon;
    }

    static final class Item {
        String id, slot, fieldName; long start, end; double price; int state = NOPAY;
    }

    static final class Fail extends RuntimeException {
        final int code; final Object data;
        Fail(int code, String message, Object data) { super(message); this.code = code; this.data = data; }
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message, null);
    }

    private AppServer() {
        try (InputStream in = AppServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        settings = seed.getAsJsonObject("settings");
        started = day(0);
        for (JsonElement e : seed.getAsJsonArray("projects")) projects.put(str(e, "projectId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("coupons")) coupons.put(str(e, "couponId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("venues")) {
            JsonObject v = e.getAsJsonObject();
            venues.put(str(v, "venueId"), v);
            for (JsonElement p : v.getAsJsonArray("projects")) {
                for (JsonElement f : p.getAsJsonObject().getAsJsonArray("fields")) {
                    fields.put(str(f, "venueFieldId"), new JsonObject[] {v, p.getAsJsonObject(), f.getAsJsonObject()});
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(str(p, "productId"), p);
            p.addProperty("validityEndTime", started + p.get("validityDays").getAsLong() * 86400);
            for (JsonElement t : p.getAsJsonArray("types")) {
                JsonObject type = t.getAsJsonObject();
                type.addProperty("productId", str(p, "productId"));
                types.put(str(type, "productTypeId"), type);
                stock.put(str(type, "productTypeId"), type.get("stockNum").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = signUp(str(e, "phone"));
            u.pwd = str(e, "pwd");
            u.name = str(e, "userName");
            u.imageUrl = str(e, "imageUrl");
        }
    }

    /** Starts on the port that the setting server.port names (0 = any free port). */
    public static AppServer start() {
        return start(Integer.parseInt(StandInSettings.get("server.port")));
    }

    public static AppServer start(int port) {
        AppServer server = new AppServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests only (the billing stand-in never pays): marks an unpaid order paid. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.state != NOPAY) throw new IllegalStateException("no unpaid order " + orderId);
        o.state = PAID;
        o.payWay = 1;
        o.barCode = String.format("%012d", Math.abs((long) o.id.hashCode()) % 1000000000000L);
        for (Item i : o.items) i.state = PAID;
        if (o.coupon != null) o.coupon.used = true;
        message(o.user, "支付成功", "订单" + o.id + "已支付" + money(payable(o)) + "元");
    }

    /** For tests: the SMS code last sent to a phone (what the console shows), or null. */
    public synchronized String smsCode(String phone) {
        String[] code = smsCodes.get(phone);
        return code == null ? null : code[0];
    }

    /** For tests: the push client id a phone's user registered (user/registerNotification), or null. */
    public synchronized String pushClientId(String phone) {
        User u = users.get(phone);
        return u == null ? null : u.pushId;
    }

    public static void main(String[] args) {
        AppServer server = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("stand-in app server on " + server.url());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                out = envelope(PARAM_INVALID, "POST only", null);
            } else {
                String body = read(ex.getRequestBody()).trim();
                JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                synchronized (this) {
                    expireOrders();
                    String token = String.valueOf(ex.getRequestHeaders().getFirst("Token"));
                    Req r = new Req(in, token, tokens.get(token));
                    String[] parts = ("-/-" + path).split("/");   // .../<group>/<method>, whatever the base path
                    String group = parts[parts.length - 2], method = parts[parts.length - 1];
                    Object data = "common".equals(group) ? common(method, r) : "user".equals(group) ? user(method, r)
                            : "venue".equals(group) ? venue(method, r) : "order".equals(group) ? order(method, r)
                            : "product".equals(group) ? product(method, r) : "pay".equals(group) ? pay(method, r) : unknown();
                    out = envelope(0, "成功", data);
                }
            }
        } catch (Fail f) {
            status = f.code == 404 ? 404 : 200;
            out = envelope(f.code, f.getMessage(), f.data);
        } catch (JsonParseException | NumberFormatException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            out = envelope(PARAM_INVALID, "参数不合法：" + e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(SYSTEM_ERROR, "系统异常：" + e, null);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        return map("ErrorCode", code, "Message", message, "Data", data);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString("UTF-8");
    }

    /** One request: its JSON body and the user its Token header names (null when unknown). */
    private static final class Req {
        final JsonObject in; final String token; final User user;

        Req(JsonObject in, String token, User user) { this.in = in; this.token = token; this.user = user; }

        String s(String key) {
            JsonElement e = in.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
        }

        String need(String key) {
            String v = s(key);
            if (v == null) throw fail(PARAM_MISSING, "缺少参数" + key);
            return v;
        }

        Integer i(String key) { return s(key) == null ? null : (int) Double.parseDouble(s(key)); }

        int i(String key, int def) { return s(key) == null ? def : i(key); }

        Double d(String key) { return s(key) == null ? null : Double.valueOf(s(key)); }

        User me() {
            if (user == null) throw fail(NOT_LOGGED_IN, "帐号未登录");
            return user;
        }
    }

    private static Object unknown() {
        throw new Fail(404, "no such path", null);
    }

    // ---- common/ ----

    private Object common(String method, Req r) {
        switch (method) {
            case "checkVersion": {
                JsonObject v = seed.getAsJsonObject("version");
                String have = r.need("version");
                int action = newer(str(v, "version"), have) ? (newer(str(v, "forceBelow"), have) ? 1 : v.get("action").getAsInt()) : 0;
                return map("action", action, "url", str(v, "url"), "version", str(v, "version"), "content", str(v, "content"));
            }
            case "getCities": return seed.get("cities");
            case "getProjects": {
                Set<String> ids = new LinkedHashSet<>();
                for (JsonObject v : venues.values()) {
                    if (inCity(v, r.s("cityCode"))) for (JsonElement p : v.getAsJsonArray("projects")) ids.add(str(p, "projectId"));
                }
                List<Object> out = new ArrayList<>();
                for (String id : projects.keySet()) if (ids.contains(id)) out.add(projects.get(id));
                return out;
            }
            case "getHomepageContent": return byCity("homeItems", r.s("cityCode"));
            case "getHomeBanner": {
                List<JsonObject> items = byCity("homeBanners", r.s("cityCode"));
                if (items.isEmpty()) throw fail(PARAM_INVALID, "该城市暂无推荐");
                return items.get(0);
            }
            case "getTagList": {
                JsonElement tags = seed.getAsJsonObject("tags").get(String.valueOf(r.i("tagType", 0)));
                return tags == null ? new JsonArray() : tags;
            }
            case "uploadCityCode":
                devices.add(map("cityCode", r.s("cityCode"), "deviceId", r.s("deviceId"), "pushClientId", r.s("pushClientId"), "address", r.s("address")));
                return true;
            default: return unknown();
        }
    }

    private List<JsonObject> byCity(String key, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) if (city != null && codeIn(city, str(e, "cityCode"))) out.add(e.getAsJsonObject());
        return out;
    }

    /** True when two area codes name the same place or one holds the other (310100 holds 310101). */
    private static boolean codeIn(String a, String b) {
        String x = a.replaceFirst("(00)+$", ""), y = b.replaceFirst("(00)+$", "");
        return x.startsWith(y) || y.startsWith(x);
    }

    private static boolean inCity(JsonObject venue, String city) {
        return city == null || codeIn(city, str(venue, "areaId"));
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? number(x[k]) : 0, q = k < y.length ? number(y[k]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceFirst("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- user/ ----

    private Object user(String method, Req r) {
        switch (method) {
            case "getVerify": {
                String phone = r.need("phone");
                if (!phone.matches("1\\d{10}")) throw fail(PARAM_INVALID, "请输入正确的手机号");
                if (r.i("type", 1) == 2 && !users.containsKey(phone)) throw fail(USER_NOT_FOUND, "用户不存在");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, new String[] {code, String.valueOf(now() + settings.get("smsMinutes").getAsLong() * 60)});
                System.out.println("[stand-in SMS] " + phone + ": 验证码 " + code);
                return true;
            }
            case "login": {
                User u = users.get(r.need("phone"));
                if (u == null) throw fail(USER_NOT_FOUND, "用户不存在");
                if (u.pwd == null || !u.pwd.equals(r.s("pwd"))) throw fail(WRONG_CREDENTIALS, "帐号或密码错误");
                return token(u);
            }
            case "loginVerify": {
                String phone = r.need("phone");
                checkCode(phone, r.s("pwd"));
                User u = users.get(phone);
                return token(u != null ? u : signUp(phone));
            }
            case "quit": r.me(); tokens.remove(r.token); return true;
            case "changePassword": {
                User u = r.me();
                if (u.pwd == null || !u.pwd.equals(r.s("oldPassword"))) throw fail(WRONG_CREDENTIALS, "原密码错误");
                u.pwd = r.need("replacePassword");
                return true;
            }
            case "findPassword": {
                User u = users.get(r.need("phone"));
                if (u == null) throw fail(USER_NOT_FOUND, "用户不存在");
                String pwd = r.need("pwd");
                checkCode(u.phone, r.s("verifyCode"));
                u.pwd = pwd;
                return true;
            }
            case "collect": case "cancelMyCollection": {
                User u = r.me();
                String id = r.need("collectId");
                int type = r.i("collectType", 0);
                Set<String> set = type == 1 ? u.venues : type == 2 ? u.products : null;
                if (set == null || !(type == 1 ? venues : products).containsKey(id)) throw fail(PARAM_INVALID, "收藏对象不存在");
                if ("collect".equals(method)) set.add(id); else set.remove(id);
                return true;
            }
            case "getUserBaseInfo": {
                User u = r.me();
                return map("userid", u.id, "userName", u.name, "phone", u.phone, "imageUrl", u.imageUrl, "isSetPwd", u.pwd != null);
            }
            case "getUserOtherInfo": {
                User u = r.me();
                int unread = 0, cards = 0, countdown = 0;
                for (Map<String, Object> m : u.messages) if (!(Boolean) m.get("isRead")) unread++;
                for (Coupon c : u.coupons) if (available(c)) cards++;
                for (Order o : orders.values()) if (o.user == u && o.state == NOPAY) countdown = Math.max(countdown, payLeft(o));
                return map("unreadMessageNum", unread, "unusedCardNum", cards, "collectionNum", u.venues.size() + u.products.size(), "orderPayCountdown", countdown);
            }
            case "getMyOrderInfo": {
                User u = r.me();
                List<Object> list = new ArrayList<>();
                for (Order o : orders.values()) if (o.user == u) list.add(0, orderJson(o));
                return page(list, r);
            }
            case "getMyMessageList": {
                List<Map<String, Object>> list = new ArrayList<>(r.me().messages);
                Collections.reverse(list);
                List<Map<String, Object>> shown = page(list, r);
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> m : shown) {
                    out.add(new LinkedHashMap<>(m));
                    m.put("isRead", true);
                }
                return out;
            }
            case "getMyCollectionVenueList": {
                List<Object> list = new ArrayList<>();
                for (String id : r.me().venues) list.add(venueBrief(venues.get(id), r, true));
                return page(list, r);
            }
            case "getMyCollectionProductList": {
                List<Object> list = new ArrayList<>();
                for (String id : r.me().products) list.add(productBrief(products.get(id), r));
                return page(list, r);
            }
            case "modifyUser": {
                User u = r.me();
                String value = r.need("fieldValue");
                switch (r.i("fieldType", 0)) {
                    case 1: u.imageUrl = value; break;
                    case 2: u.name = value; break;
                    case 3: u.pwd = value; break;
                    default: throw fail(PARAM_INVALID, "未知的资料项");
                }
                return true;
            }
            case "getCardList": {
                String venueId = r.s("venueId");
                List<Object> out = new ArrayList<>();
                for (Coupon c : r.me().coupons) {
                    if (venueId == null || c.tpl.get("range").getAsInt() != 4 || listHas(c.tpl, "couponVenues", "venueId", venueId)
                            || listHas(c.tpl, "couponProducts", "venueId", venueId)) out.add(0, couponJson(c));
                }
                return out;
            }
            case "getCardInfo": {
                String id = r.need("couponId");
                for (Coupon c : r.me().coupons) if (id.equals(String.valueOf(c.id)) || id.equals(str(c.tpl, "couponId"))) return couponJson(c);
                throw fail(PARAM_INVALID, "卡券不存在");
            }
            case "addUserCard": {
                User u = r.me();
                String code = r.need("code").trim().toUpperCase();
                JsonElement tpl = seed.getAsJsonObject("couponCodes").get(code);
                if (tpl == null) throw fail(COUPON_REFUSED, "兑换码无效");
                if (!u.codes.add(code)) throw fail(COUPON_REFUSED, "该兑换码已使用过");
                grant(u, coupons.get(tpl.getAsString())).code = code;
                return true;
            }
            case "registerNotification": r.me().pushId = r.s("clientId"); return true;
            case "addFeedBack": {
                String venueId = r.s("venueId");
                if (venueId != null && !venues.containsKey(venueId)) throw fail(PARAM_INVALID, "场馆不存在");
                feedback.add(map("user", r.me().id, "content", r.need("content"), "venueId", venueId, "type", r.i("type", 1)));
                return true;
            }
            case "getWalkInfo": {
                User u = r.me();
                int total = steps(u);
                List<Object> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("walkCoupons")) {
                    Map<String, Object> m = copy(e.getAsJsonObject(), "couponId", "couponName", "condition", "money", "content", "couponType", "costStepNumber");
                    m.put("exchangeNumber", u.exchanged.getOrDefault(e.getAsJsonObject().get("couponId").getAsInt(), 0));
                    list.add(m);
                }
                return map("totalStepNumber", total, "poolStepNumber", total - u.spentSteps, "couponList", list);
            }
            case "reportWalk": {
                long date = Long.parseLong(r.need("walkDate"));
                int steps = r.i("stepNumber", -1);
                if (steps < 0) throw fail(PARAM_INVALID, "步数不合法");
                r.me().steps.put(dayStart(date > 100000000000L ? date / 1000 : date), steps);
                return true;
            }
            case "addWalkCoupon": {
                User u = r.me();
                int id = r.i("couponId", -1);
                for (JsonElement e : seed.getAsJsonArray("walkCoupons")) {
                    JsonObject w = e.getAsJsonObject();
                    if (w.get("couponId").getAsInt() != id) continue;
                    int cost = w.get("costStepNumber").getAsInt();
                    if (steps(u) - u.spentSteps < cost) throw fail(STEPS_SHORT, "步数不足");
                    u.spentSteps += cost;
                    u.exchanged.merge(id, 1, Integer::sum);
                    grant(u, coupons.get(str(w, "grants")));
                    return true;
                }
                throw fail(PARAM_INVALID, "兑换券不存在");
            }
            default: return unknown();
        }
    }

    private static int steps(User u) {
        int total = 0;
        for (int n : u.steps.values()) total += n;
        return total;
    }

    private User signUp(String phone) {
        User u = new User();
        u.id = String.valueOf(10001 + users.size());
        u.phone = phone;
        u.name = "用户" + phone.substring(phone.length() - 4);
        users.put(phone, u);
        for (JsonElement e : seed.getAsJsonArray("welcomeMessages")) message(u, str(e, "title"), str(e, "content"));
        return u;
    }

    private String token(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    /** An SMS code is good once, until it expires. */
    private void checkCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || code == null) throw fail(CODE_WRONG, "验证码错误");
        if (now() > Long.parseLong(sent[1])) {
            smsCodes.remove(phone);
            throw fail(CODE_EXPIRED, "验证码已失效，请重新获取");
        }
        if (!sent[0].equals(code)) throw fail(CODE_WRONG, "验证码错误");
        smsCodes.remove(phone);
    }

    private void message(User u, String title, String content) {
        u.messages.add(map("messageId", String.valueOf(++seq), "title", title, "content", content, "createTime", now(), "isRead", false));
    }

    private Coupon grant(User u, JsonObject tpl) {
        Coupon c = new Coupon();
        c.id = ++seq;
        c.tpl = tpl;
        c.start = now();
        c.end = c.start + tpl.get("validDays").getAsLong() * 86400;
        u.coupons.add(c);
        return c;
    }

    private boolean available(Coupon c) {
        return !c.used && now() >= c.start && now() <= c.end;
    }

    /** Whether a coupon may go on an order: free, in time, in range, and the order reaches its condition. */
    private boolean fits(Coupon c, Order o) {
        int range = c.tpl.get("range").getAsInt();
        boolean inRange = range == 1 || range == 2 && o.type == 1 || range == 3 && o.type == 2 || range == 4
                && (o.type == 1 ? listHas(c.tpl, "couponVenues", "venueId", str(o.venue, "venueId"))
                : listHas(c.tpl, "couponProducts", "productId", str(o.product, "productId")));
        return available(c) && (c.orderId == null || c.orderId.equals(o.id)) && inRange && o.total >= c.tpl.get("condition").getAsDouble();
    }

    private static boolean listHas(JsonObject o, String list, String key, String value) {
        for (JsonElement e : o.getAsJsonArray(list)) if (value != null && value.equals(str(e, key))) return true;
        return false;
    }

    private Map<String, Object> couponJson(Coupon c) {
        Map<String, Object> m = copy(c.tpl, "couponId", "couponName", "condition", "money", "couponType", "range", "content",
                "couponDescription", "couponVenues", "couponProducts", "categoryIdList");
        m.put("couponUserId", c.id);
        m.put("startTime", c.start);
        m.put("endTime", c.end);
        m.put("available", available(c));
        m.put("couponCode", c.code);
        m.put("exclusive", false);
        m.put("isWork", c.used ? 1 : now() > c.end ? 2 : 0);  // ApiEnums.CouponStatus: 0 available, 1 used, 2 expired
        return m;
    }

    // ---- venue/ ----

    private Object venue(String method, Req r) {
        switch (method) {
            case "getVenueList": return venueList(r);
            case "getVenueInfo": {
                JsonObject v = venueOf(r.need("venueId"));
                Map<String, Object> m = copy(v, "venueId", "venueName", "venueUrl", "address", "shortAddress", "phone", "announcement",
                        "introduce", "longitude", "latitude", "isRecommend", "venueLabel", "venuePic");
                m.put("openTime", String.format("%02d:00-%02d:00", v.get("openHour").getAsInt(), v.get("closeHour").getAsInt()));
                List<Object> list = new ArrayList<>();
                for (JsonObject p : products.values()) if (str(p, "venueId").equals(str(v, "venueId"))) list.add(productBrief(p, r));
                m.put("products", list);
                list = new ArrayList<>();
                for (JsonElement p : v.getAsJsonArray("projects")) {
                    list.add(map("projectid", str(p, "projectId"), "projectName", projectName(str(p, "projectId")), "scene", weekTimes(v, p.getAsJsonObject())));
                }
                m.put("projectInfo", list);
                m.put("isCollect", r.user != null && r.user.venues.contains(str(v, "venueId")));
                Set<User> seen = new LinkedHashSet<>();
                for (Order o : orders.values()) if (o.venue == v && o.state != CANCEL && o.state != NOPAY) seen.add(o.user);
                list = new ArrayList<>();
                for (User u : seen) list.add(map("userName", u.name, "imageUrl", u.imageUrl));
                m.put("historyUsers", map("historyUserNumber", seen.size(), "users", list));
                return m;
            }
            case "getVenueWeekTimesList": {
                JsonObject v = venueOf(r.need("venueId")), p = projectOf(v, r.need("projectId"));
                return map("venueWeekTimes", weekTimes(v, p), "maxReserve", v.get("maxReserve"), "projectName", projectName(str(p, "projectId")),
                        "venueItemSpecific", str(p, "venueItemSpecific"), "venueName", str(v, "venueName"), "shortAddress", str(v, "shortAddress"));
            }
            case "getVenueItemList": {
                JsonObject v = venueOf(r.need("venueId")), p = projectOf(v, r.need("projectId"));
                long day = dayStart(Long.parseLong(r.need("time")));
                if (day < day(0) || day >= day(days())) throw fail(PARAM_INVALID, "该日期不可预订");
                List<Object> fieldList = new ArrayList<>();
                for (JsonElement f : p.getAsJsonArray("fields")) fieldList.add(f);
                return map("venueStartTime", day + v.get("openHour").getAsLong() * 3600, "venueEndTime", day + v.get("closeHour").getAsLong() * 3600,
                        "venueFieldList", fieldList, "venueItemList", slots(v, p, day));
            }
            case "getVenueMapList": {
                List<Object> out = new ArrayList<>();
                String project = r.s("projectId");
                for (JsonObject v : venues.values()) {
                    if (inCity(v, r.s("cityCode")) && (project == null || findProject(v, project) != null)) {
                        out.add(copy(v, "venueId", "venueName", "shortAddress", "latitude", "longitude"));
                    }
                }
                return out;
            }
            default: return unknown();
        }
    }

    /**
     * Venues of a city, of a booking type (venueListType: 1 all, 2 with fields, 3 with courses), nearest first; those
     * that meet the project, keyword, tag and time filters come first, the rest follow with matchCondition false.
     */
    private Object venueList(Req r) {
        String project = r.s("projectId"), keyword = r.s("keyword"), tag = r.s("tagTitle");
        Integer from = r.i("startTime"), to = r.i("endTime");
        int scope = r.i("venueListType", 1);
        List<Map<String, Object>> hits = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonObject v : venues.values()) {
            if (!inCity(v, r.s("cityCode")) || scope == 2 && !isField(v) || scope == 3 && !isProduct(v)) continue;
            boolean match = (project == null || findProject(v, project) != null)
                    && (keyword == null || str(v, "venueName").contains(keyword) || str(v, "address").contains(keyword))
                    && (tag == null || v.getAsJsonArray("tags").contains(new JsonPrimitive(tag)) || str(v, "venueName").contains(tag))
                    && (from == null || hasFreeSlot(v, project, from, to == null ? from + 86400 : to));
            (match ? hits : rest).add(venueBrief(v, r, match));
        }
        Comparator<Map<String, Object>> near = Comparator.comparingDouble(m -> m.get("distance") == null ? 0 : (Double) m.get("distance"));
        hits.sort(near);
        rest.sort(near);
        hits.addAll(rest);
        return page(hits, r);
    }

    private Map<String, Object> venueBrief(JsonObject v, Req r, boolean match) {
        Map<String, Object> m = copy(v, "venueId", "venueName", "venueUrl", "address", "shortAddress", "longitude", "latitude",
                "isRecommend", "venueLabel", "venueDiscount", "venueState");
        m.put("distance", distance(r, v.get("longitude").getAsDouble(), v.get("latitude").getAsDouble()));
        m.put("isCollection", r.user != null && r.user.venues.contains(str(v, "venueId")));
        m.put("isField", isField(v));
        m.put("isProduct", isProduct(v));
        m.put("matchCondition", match);
        return m;
    }

    private boolean isField(JsonObject v) {
        return v.getAsJsonArray("projects").size() > 0;
    }

    private boolean isProduct(JsonObject v) {
        for (JsonObject p : products.values()) if (str(p, "venueId").equals(str(v, "venueId"))) return true;
        return false;
    }

    private JsonObject venueOf(String id) {
        JsonObject v = venues.get(id);
        if (v == null) throw fail(PARAM_INVALID, "场馆不存在");
        return v;
    }

    private static JsonObject findProject(JsonObject v, String projectId) {
        for (JsonElement p : v.getAsJsonArray("projects")) if (projectId.equals(str(p, "projectId"))) return p.getAsJsonObject();
        return null;
    }

    private static JsonObject projectOf(JsonObject v, String projectId) {
        JsonObject p = findProject(v, projectId);
        if (p == null) throw fail(PARAM_INVALID, "该场馆没有此项目");
        return p;
    }

    private String projectName(String id) {
        JsonObject p = projects.get(id);
        return p == null ? null : str(p, "projectName");
    }

    /** Meters from the caller's lng/lat (haversine), or null without a position. */
    private static Double distance(Req r, double lng, double lat) {
        Double lng0 = r.d("lng"), lat0 = r.d("lat");
        if (lng0 == null || lat0 == null) return null;
        double dLat = Math.toRadians(lat - lat0), dLng = Math.toRadians(lng - lng0);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat0)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return (double) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private int days() {
        return settings.get("bookDays").getAsInt();
    }

    private List<Object> weekTimes(JsonObject v, JsonObject p) {
        List<Object> out = new ArrayList<>();
        for (int d = 0; d < days(); d++) {
            boolean free = false;
            for (Map<String, Object> s : slots(v, p, day(d))) free |= (Integer) s.get("itemState") == 1;
            out.add(map("venueTime", day(d), "isBook", free));
        }
        return out;
    }

    /** The items of a venue project on a day: one per field and opening hour; itemState 1 free, 2 taken or past. */
    private List<Map<String, Object>> slots(JsonObject v, JsonObject p, long day) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement f : p.getAsJsonArray("fields")) {
            for (int h = v.get("openHour").getAsInt(); h < v.get("closeHour").getAsInt(); h++) {
                long start = day + h * 3600L;
                String id = str(f, "venueFieldId") + "_" + start;
                out.add(map("venueItemId", id, "itemState", start > now() && !taken(id) ? 1 : 2, "price", price(v, p, h),
                        "itemStartTime", start, "itemEndTime", start + 3600, "venueFieldId", str(f, "venueFieldId"),
                        "venueFieldName", str(f, "venueFieldName"), "payMaximum", v.get("maxReserve").getAsInt()));
            }
        }
        return out;
    }

    private static double price(JsonObject v, JsonObject p, int hour) {
        return p.get(hour >= v.get("peakFrom").getAsInt() ? "peakPrice" : "price").getAsDouble();
    }

    private boolean taken(String slot) {
        for (Order o : orders.values()) {
            for (Item i : o.items) if (slot.equals(i.slot) && (i.state == NOPAY || i.state == PAID)) return true;
        }
        return false;
    }

    private boolean hasFreeSlot(JsonObject v, String project, long from, long to) {
        for (JsonElement p : v.getAsJsonArray("projects")) {
            if (project != null && !project.equals(str(p, "projectId"))) continue;
            for (long day = dayStart(from); day < to && day < day(days()); day = dayStart(day + 90000)) {
                if (day < day(0)) continue;
                for (Map<String, Object> s : slots(v, p.getAsJsonObject(), day)) {
                    if ((Integer) s.get("itemState") == 1 && (Long) s.get("itemStartTime") >= from && (Long) s.get("itemEndTime") <= to) return true;
                }
            }
        }
        return false;
    }

    // ---- product/ ----

    private Object product(String method, Req r) {
        switch (method) {
            case "getProductHomePage": {
                List<Object> discounted = new ArrayList<>();
                for (JsonObject p : products.values()) {
                    double min = minPrice(p, "discountPrice"), orig = minPrice(p, "originalPrice");
                    if (p.get("onShelf").getAsBoolean() && inCity(venues.get(str(p, "venueId")), r.s("cityCode")) && min < orig) {
                        Map<String, Object> m = copy(p, "productId", "productUrl", "productName");
                        m.put("address", str(venues.get(str(p, "venueId")), "address"));
                        m.put("originalPrice", orig);
                        m.put("discountPrice", min);
                        discounted.add(m);
                    }
                }
                return map("homePageUrl", byCity("productBanners", r.s("cityCode")), "discountProduct", discounted);
            }
            case "getProductList": {
                String project = r.s("projectId"), keyword = r.s("keyword"), tag = r.s("tagTitle");
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject p : products.values()) {
                    JsonObject v = venues.get(str(p, "venueId"));
                    if (p.get("onShelf").getAsBoolean() && inCity(v, r.s("cityCode")) && (project == null || project.equals(str(p, "projectId")))
                            && (keyword == null || str(p, "productName").contains(keyword) || str(v, "venueName").contains(keyword))
                            && (tag == null || p.getAsJsonArray("tags").contains(new JsonPrimitive(tag)))) list.add(productBrief(p, r));
                }
                list.sort(Comparator.comparingDouble(m -> m.get("distance") == null ? 0 : (Double) m.get("distance")));
                return page(list, r.i("pageindex", 1), r.i("pagesize", 10));
            }
            case "getProductTypeInfo": {
                JsonObject p = products.get(r.need("productId"));
                if (p == null) throw fail(PARAM_INVALID, "课程不存在");
                List<Object> list = new ArrayList<>();
                for (JsonElement t : p.getAsJsonArray("types")) list.add(typeJson(t.getAsJsonObject()));
                return map("baseInfo", productBrief(p, r), "typeList", list, "serverTS", now());
            }
            default: return unknown();
        }
    }

    private Map<String, Object> productBrief(JsonObject p, Req r) {
        JsonObject v = venues.get(str(p, "venueId"));
        Map<String, Object> m = copy(p, "productId", "productName", "productUrl", "venueId", "introduce", "imageList", "discount",
                "isRecommend", "onShelf", "projectId", "validityEndTime");
        m.putAll(copy(v, "venueName", "address", "shortAddress"));
        m.put("lng", v.get("longitude"));
        m.put("lat", v.get("latitude"));
        m.put("projectName", projectName(str(p, "projectId")));
        m.put("distance", distance(r, v.get("longitude").getAsDouble(), v.get("latitude").getAsDouble()));
        m.put("isCollection", r.user != null && r.user.products.contains(str(p, "productId")));
        m.put("minPrice", minPrice(p, "discountPrice"));
        double max = 0;
        for (JsonElement t : p.getAsJsonArray("types")) max = Math.max(max, discountPrice(t.getAsJsonObject()));
        m.put("maxPrice", max);
        return m;
    }

    private double minPrice(JsonObject p, String which) {
        double min = Double.MAX_VALUE;
        for (JsonElement t : p.getAsJsonArray("types")) {
            min = Math.min(min, "discountPrice".equals(which) ? discountPrice(t.getAsJsonObject()) : t.getAsJsonObject().get(which).getAsDouble());
        }
        return min;
    }

    private static double discountPrice(JsonObject type) {
        return round2(type.get("originalPrice").getAsDouble() * type.get("discount").getAsDouble());
    }

    private Map<String, Object> typeJson(JsonObject t) {
        JsonObject p = products.get(str(t, "productId"));
        Map<String, Object> m = copy(t, "productTypeId", "productTypeName", "originalPrice", "desc", "maxPayNum");
        m.put("discountPrice", discountPrice(t));
        m.put("stockNum", stock.get(str(t, "productTypeId")));
        m.put("projectName", projectName(str(p, "projectId")));
        m.put("purchaseStartTime", started);
        m.put("purchaseEndTime", p.get("validityEndTime").getAsLong());
        m.put("serverTS", now());
        return m;
    }

    // ---- order/ ----

    private Object order(String method, Req r) {
        switch (method) {
            case "addOrder": return addOrder(r).id;
            case "addOrderV2": return map("orderId", addOrder(r).id);
            case "getOrderInfo": return orderJson(orderOf(r));
            case "cancelOrder": {
                Order o = orderOf(r);
                if (o.state != NOPAY) throw fail(WRONG_STATE, "只有未支付的订单可以取消");
                cancel(o, "订单" + o.id + "已取消");
                return true;
            }
            case "updateOrderCouponInfo": {
                Order o = orderOf(r);
                if (o.state != NOPAY) throw fail(WRONG_STATE, "订单不是未支付状态");
                Integer id = r.i("couponUserId");
                if (id == null) {
                    release(o);
                    return null;  // no coupon now: the app reads an answer without Data as cleared
                }
                Coupon c = null;
                for (Coupon x : o.user.coupons) if (x.id == id) c = x;
                if (c == null) throw fail(PARAM_INVALID, "卡券不存在");
                if (!fits(c, o)) throw fail(COUPON_REFUSED, "该卡券不能用于此订单");
                double max = Math.min(c.tpl.get("money").getAsDouble(), round2(o.total - 0.01)), money = r.d("money") == null ? max : r.d("money");
                if (money <= 0 || money > max + 0.001) throw fail(COUPON_REFUSED, "优惠金额有误，最多可减" + money(max));
                release(o);
                o.coupon = c;
                c.orderId = o.id;
                o.couponMoney = round2(money);
                return map("couponUserId", c.id, "couponName", str(c.tpl, "couponName"), "couponMoney", o.couponMoney);
            }
            default: return unknown();
        }
    }

    /** orderType 1: venue items (each free, upcoming, at one venue); 2: a course type times count at its discount price. */
    private Order addOrder(Req r) {
        User me = r.me();
        for (Order o : orders.values()) {
            if (o.user == me && o.state == NOPAY) {
                throw new Fail(UNPAID_ORDER, "您还有未支付的订单", map("notPayOrderId", o.id, "notPayOrderType", o.type));
            }
        }
        Order o = new Order();
        o.user = me;
        o.type = r.i("orderType", 0);
        o.created = now();
        JsonObject body = o.type == 1 ? r.in.getAsJsonObject("venue") : o.type == 2 ? r.in.getAsJsonObject("product") : null;
        if (body == null) throw fail(PARAM_MISSING, "缺少订单内容");
        JsonElement asked = body.get("totalPrice");
        if (o.type == 1) {
            JsonArray picks = body.getAsJsonArray("order");
            if (picks == null || picks.size() == 0) throw fail(PARAM_MISSING, "请选择场次");
            List<String> failed = new ArrayList<>();
            for (JsonElement e : picks) {
                String slot = String.valueOf(str(e, "itemId"));
                int cut = slot.lastIndexOf('_');
                JsonObject[] f = cut < 0 ? null : fields.get(slot.substring(0, cut));
                long start = f == null ? 0 : Long.parseLong(slot.substring(cut + 1)), day = dayStart(start);
                int hour = (int) ((start - day) / 3600);
                if (f == null || o.venue != null && (o.venue != f[0] || o.project != f[1]) || (start - day) % 3600 != 0 || day < day(0) || day >= day(days())
                        || hour < f[0].get("openHour").getAsInt() || hour >= f[0].get("closeHour").getAsInt()) {
                    throw fail(PARAM_INVALID, "场次不存在：" + slot);
                }
                for (Item i : o.items) if (i.slot.equals(slot)) throw fail(PARAM_INVALID, "场次重复：" + slot);
                if (start <= now() || taken(slot)) failed.add(slot);
                o.venue = f[0];
                o.project = f[1];
                Item i = new Item();
                i.slot = slot;
                i.fieldName = str(f[2], "venueFieldName");
                i.start = start;
                i.end = start + 3600;
                i.price = price(f[0], f[1], hour);
                o.items.add(i);
                o.total += i.price;
            }
            if (!failed.isEmpty()) throw new Fail(SLOT_TAKEN, "场次已被预订", map("failedItemIdList", failed));
            if (o.items.size() > o.venue.get("maxReserve").getAsInt()) throw fail(PARAM_INVALID, "每单最多预订" + o.venue.get("maxReserve") + "场");
        } else {
            o.ptype = types.get(str(body, "productTypeId"));
            if (o.ptype == null) throw fail(PARAM_INVALID, "课程类型不存在");
            o.product = products.get(str(o.ptype, "productId"));
            o.venue = venues.get(str(o.product, "venueId"));
            o.count = body.has("count") ? body.get("count").getAsInt() : 0;
            if (!o.product.get("onShelf").getAsBoolean()) throw fail(WRONG_STATE, "课程已下架");
            if (o.count < 1 || o.count > o.ptype.get("maxPayNum").getAsInt()) throw fail(PARAM_INVALID, "购买数量不合法");
            if (stock.get(str(o.ptype, "productTypeId")) < o.count) throw fail(NO_STOCK, "库存不足");
            stock.merge(str(o.ptype, "productTypeId"), -o.count, Integer::sum);
            o.total = discountPrice(o.ptype) * o.count;
            Item i = new Item();
            i.fieldName = str(o.ptype, "productTypeName");
            i.start = o.created;
            i.end = o.product.get("validityEndTime").getAsLong();
            i.price = round2(o.total);
            o.items.add(i);
        }
        o.total = round2(o.total);
        if (asked != null && !asked.isJsonNull() && Math.abs(asked.getAsDouble() - o.total) > 0.005) {
            if (o.type == 2) stock.merge(str(o.ptype, "productTypeId"), o.count, Integer::sum);
            throw fail(PARAM_INVALID, "订单金额有误，应为" + money(o.total));
        }
        o.id = String.valueOf(100000 + ++seq);
        for (int k = 0; k < o.items.size(); k++) o.items.get(k).id = o.id + "-" + (k + 1);
        orders.put(o.id, o);
        message(me, "订单已提交", "订单" + o.id + "请在" + settings.get("payMinutes").getAsInt() + "分钟内支付");
        return o;
    }

    private Order orderOf(Req r) {
        Order o = orders.get(r.need("orderId"));
        if (o == null || o.user != r.me()) throw fail(PARAM_INVALID, "订单不存在");
        return o;
    }

    private void cancel(Order o, String why) {
        o.state = CANCEL;
        for (Item i : o.items) i.state = CANCEL;
        if (o.type == 2) stock.merge(str(o.ptype, "productTypeId"), o.count, Integer::sum);
        release(o);
        message(o.user, "订单已取消", why);
    }

    private void release(Order o) {
        if (o.coupon != null) o.coupon.orderId = null;
        o.coupon = null;
        o.couponMoney = 0;
    }

    private void expireOrders() {
        for (Order o : orders.values()) if (o.state == NOPAY && payLeft(o) == 0) cancel(o, "订单" + o.id + "超时未支付，已自动取消");
    }

    private int payLeft(Order o) {
        return (int) Math.max(0, o.created + settings.get("payMinutes").getAsLong() * 60 - now());
    }

    private static double payable(Order o) {
        return round2(o.total - o.couponMoney);
    }

    private Map<String, Object> orderJson(Order o) {
        Map<String, Object> m = map("orderId", o.id, "orderType", o.type, "orderState", o.state, "venueId", str(o.venue, "venueId"),
                "venueName", str(o.venue, "venueName"), "createTime", o.created, "payWay", o.payWay, "actualPrice", o.total,
                "barCode", o.barCode, "venueState", o.venue.get("venueState").getAsBoolean(), "serverTS", now(),
                "payOverTime", o.state == NOPAY ? payLeft(o) : 0);
        String projectId = o.type == 1 ? str(o.project, "projectId") : str(o.product, "projectId");
        m.put("projectId", projectId);
        m.put("projectName", projectName(projectId));
        if (o.coupon != null) m.put("card", map("couponUserId", o.coupon.id, "couponName", str(o.coupon.tpl, "couponName"), "couponMoney", o.couponMoney));
        boolean refundable = false;
        if (o.type == 1) {
            List<Object> list = new ArrayList<>();
            for (Item i : o.items) {
                list.add(map("fieldOrderId", i.id, "fieldName", i.fieldName, "startTime", i.start, "endTime", i.end, "price", i.price, "orderState", i.state));
                refundable |= i.state == PAID && refundRatio(i.start) >= 0;
            }
            m.put("orderField", list);
            m.put("refundConfigs", seed.get("refundConfigs"));
        } else {
            Item i = o.items.get(0);
            m.put("orderProduct", map("productTypeId", str(o.ptype, "productTypeId"), "productName", str(o.product, "productName"),
                    "productTypeName", i.fieldName, "number", o.count, "price", i.price, "startTime", i.start, "endTime", i.end, "orderState", i.state));
            refundable = i.state == PAID && now() < i.end;
        }
        m.put("canRefund", o.state == PAID && refundable);
        if (o.state == NOPAY) {
            List<Integer> ids = new ArrayList<>();
            for (Coupon c : o.user.coupons) if (fits(c, o)) ids.add(c.id);
            m.put("availableCouponCount", ids.size());
            m.put("availableCouponList", ids);
        }
        return m;
    }

    /** The refund rule (as the app reads it): the last config whose dueTime the time left before start still meets; -1 if none. */
    private int refundRatio(long start) {
        int ratio = -1;
        for (JsonElement c : seed.getAsJsonArray("refundConfigs")) {
            if (start - now() >= c.getAsJsonObject().get("dueTime").getAsLong()) ratio = c.getAsJsonObject().get("ratio").getAsInt();
        }
        return ratio;
    }

    // ---- pay/ ----

    private Object pay(String method, Req r) {
        switch (method) {
            case "sign": case "getSign": {
                Order o = orderOf(r);
                if (o.state != NOPAY) throw fail(WRONG_STATE, "订单不是未支付状态");
                String text = "orderId=" + o.id + "&amount=" + money(payable(o)) + "&payWay=" + r.i("payWay", 0) + "&itemType=" + r.i("itemType", o.type);
                if ("sign".equals(method)) return text + "&sign=" + sha1(text);
                String nonce = Long.toHexString(random.nextLong());
                // These WeChat pay fields are fixed made-up ids plus a SHA-1 of this server's own
                // order text, and no prepay order is placed anywhere; a real WeChat app payment
                // needs the merchant's app id and partner id, a prepay id from WeChat's unified
                // order API and a signature made with the merchant key.
                return map("appid", "standin-pay", "partnerid", "standin", "prepayid", "standin-" + o.id, "packageStr", "Sign=WXPay",
                        "noncestr", nonce, "timestamp", now(), "sign", sha1(text + "&noncestr=" + nonce));
            }
            case "tradeQuery": {
                Order o = orderOf(r);
                if (o.state == NOPAY || o.state == CANCEL) throw fail(NOT_PAID, "订单未支付");
                return map("orderId", o.id, "orderState", o.state);
            }
            case "applyRefund": return refund(r);
            default: return unknown();
        }
    }

    /**
     * Paid orders only. Venue orders: the listed items (all paid ones when none are listed), each at the ratio the refund
     * rule gives it, on its price less its share of the coupon money; courses: productRefundRatio of what was paid,
     * while still valid. refundAmount (fen) may not ask for more.
     */
    private Object refund(Req r) {
        Order o = orderOf(r);
        if (o.state != PAID) throw fail(WRONG_STATE, "只有已支付的订单可以退款");
        List<String> ids = new ArrayList<>();
        JsonElement list = r.in.get("itemOrderIdList");
        if (o.type == 1 && list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        List<Item> picked = new ArrayList<>();
        double amount = 0;
        for (Item i : o.items) {
            if (!ids.isEmpty() && !ids.contains(i.id) || i.state != PAID) continue;
            int ratio = o.type == 1 ? refundRatio(i.start) : now() < i.end ? settings.get("productRefundRatio").getAsInt() : -1;
            if (ratio < 0) throw fail(WRONG_STATE, "已过可退款时间");
            amount += (i.price - o.couponMoney * i.price / o.total) * ratio / 100;
            picked.add(i);
        }
        if (picked.isEmpty() || picked.size() < ids.size()) throw fail(PARAM_INVALID, "没有可退款的场次");
        amount = Math.floor(amount * 100 + 1e-6) / 100;
        Integer asked = r.i("refundAmount");
        if (asked != null && asked > Math.round(amount * 100)) throw fail(PARAM_INVALID, "退款金额超出可退金额" + money(amount) + "元");
        for (Item i : picked) i.state = REFUND;
        boolean all = true;
        for (Item i : o.items) all &= i.state != PAID;
        if (all) o.state = REFUND;
        o.refunded = round2(o.refunded + amount);
        message(o.user, "退款成功", "订单" + o.id + "退款" + money(amount) + "元");
        return map("refundAmount", amount);
    }

    // ---- helpers ----

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static Map<String, Object> copy(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) if (o.has(k)) m.put(k, o.get(k));
        return m;
    }

    /** The page that the request's pageIndex (from 1) and pageSize (10 when absent) name. */
    private static <T> List<T> page(List<T> all, Req r) {
        return page(all, r.i("pageIndex", 1), r.i("pageSize", 10));
    }

    private static <T> List<T> page(List<T> all, int index, int size) {
        size = size > 0 ? size : 10;
        int from = Math.min(Math.max(index - 1, 0) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Start (epoch second) of the day `plus` days from today. */
    private long day(int plus) {
        return LocalDate.now(zone).plusDays(plus).atStartOfDay(zone).toEpochSecond();
    }

    private long dayStart(long second) {
        return Instant.ofEpochSecond(second).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
