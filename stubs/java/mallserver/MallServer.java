/*
 * Stand-in replacement for the mall backend that the app calls through MallApiService and
 * AuthService2 (every path under app-api/). The real server cannot be had, so this small
 * in-process HTTP server (JDK HttpServer + Gson) keeps members, posts, goods, orders and the rest
 * in memory and computes every answer from what it was sent. Catalogue data (goods, merchants,
 * categories, travel routes, dict data, banners, config values, app-update JSON) is loaded from
 * /mallserver/catalog.json on the class path.
 *
 * Envelope {code, msg, data}: code 0 = success. Protected calls need "Authorization: Bearer
 * <accessToken>"; an expired or unknown access token answers code 401 in the body (HTTP 200), the
 * refresh-token endpoint issues a new pair, and an unknown or revoked refresh token answers 499
 * (invalid session). Payments are only recorded: no order is ever paid unless test code calls
 * confirmPayment.
 */
package mallserver;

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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class MallServer {

    static final String PREFIX = "app-api/";
    static final long ACCESS_TTL = 30 * 60_000L, REFRESH_TTL = 30L * 24 * 3600_000L, SMS_TTL = 5 * 60_000L;

    /** An error answered inside the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A body sent as is, without the envelope. */
    static final class Raw {
        final byte[] bytes; final String type;
        Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    interface H { Object run(Req r) throws Exception; }

    private record Route(boolean auth, H h) {}

    private static final class Tok { final int uid; long exp; final String refresh; Tok(int u, long e, String r) { uid = u; exp = e; refresh = r; } }

    /** One request: query values first, then top-level JSON body values. */
    static final class Req {
        String method, path, pathId, contentType;
        final Map<String, String> q = new HashMap<>();
        JsonObject b = new JsonObject();
        byte[] raw = new byte[0];
        Integer uid;
        String token;

        String s(String k) { return q.containsKey(k) ? q.get(k) : J.s(b, k, null); }
        String s(String k, String d) { String v = s(k); return v == null ? d : v; }
        int i(String k, int d) { Long n = J.num(s(k)); return n == null ? d : (int) (long) n; }
        double d(String k, double d) { try { String v = s(k); return v == null || v.isBlank() ? d : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return d; } }
        boolean bool(String k, boolean d) { String v = s(k); return v == null || v.isBlank() ? d : v.equalsIgnoreCase("true") || v.equals("1"); }
        boolean has(String k) { String v = s(k); return v != null && !v.isBlank(); }
        int uid() { return uid == null ? 0 : uid; }
        int id() { return pathId != null ? Integer.parseInt(pathId) : i("id", 0); }
        int pageNo() { return Math.max(1, i("pageNo", 1)); }
        int pageSize() { return Math.max(1, Math.min(200, i("pageSize", 10))); }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom rnd = new SecureRandom();
    final JsonObject cat;
    final String base;
    final long startTime = System.currentTimeMillis();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, LinkedHashMap<Integer, JsonObject>> db = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final Map<String, Tok> access = new HashMap<>();
    private final Map<String, Integer> refresh = new HashMap<>();
    private final Map<String, Long> refreshExp = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>(); // mobile -> {code, scene, expiry}
    private final Map<String, Raw> files = new HashMap<>();
    final Cms cms;
    final Shop shop;
    final Travel travel;

    private MallServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = MallServer.class.getResourceAsStream("/mallserver/catalog.json")) {
            if (in == null) throw new IOException("class path resource /mallserver/catalog.json is missing");
            cat = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        cms = new Cms(this);
        shop = new Shop(this);
        travel = new Travel(this);
        for (JsonObject u : J.objs(cat, "users")) add("member", J.o("createTime", startTime, "status", 0, "sex", 0, "point", 0), u);
        memberRoutes();
        cms.routes();
        shop.routes();
        travel.routes();
        http.createContext("/", this::handle);
        http.start();
    }

    // ── public API ───────────────────────────────────────────

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static MallServer start(int port) {
        try { return new MallServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** e.g. "http://127.0.0.1:PORT/" */
    public String baseUrl() { return base; }

    /** The code last sent to this phone by send-sms-code, or null. */
    public synchronized String lastSmsCode(String phone) { String[] c = sms.get(phone); return c == null ? null : c[0]; }

    /** Test hook: confirms the payment requested for the order with this order number (trade or travel). */
    public synchronized boolean confirmPayment(String orderNo) { return shop.confirm(orderNo); }

    /** Test hook: the merchant ships a paid goods order (status 10 → 20). */
    public synchronized boolean deliverOrder(String orderNo) { return shop.deliver(orderNo); }

    /** Test hook: the operator sends a notice (template type 2 system, 10 order, 20 after-sale) to a member. */
    public synchronized void sendNotice(int userId, int templateType, String name, String content) { notify(userId, templateType, name, content); }

    /** Makes every access token issued so far expired, so the next protected call answers 401. */
    public synchronized void expireAccessTokens() {
        long now = System.currentTimeMillis();
        for (Tok t : access.values()) t.exp = Math.min(t.exp, now - 1);
    }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        MallServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("mall stand-in server: " + s.baseUrl());
    }

    // ── store ────────────────────────────────────────────────

    LinkedHashMap<Integer, JsonObject> tab(String kind) { return db.computeIfAbsent(kind, k -> new LinkedHashMap<>()); }
    JsonObject rec(String kind, int id) { return tab(kind).get(id); }
    Collection<JsonObject> all(String kind) { return tab(kind).values(); }
    List<JsonObject> find(String kind, Predicate<JsonObject> p) { return all(kind).stream().filter(p).collect(Collectors.toList()); }
    JsonObject first(String kind, Predicate<JsonObject> p) { return all(kind).stream().filter(p).findFirst().orElse(null); }
    int nextId(String kind) { return seq.merge(kind, 1, Integer::sum); }
    void del(String kind, int id) { tab(kind).remove(id); }

    /** Stores a record (defaults, then the given fields); assigns id and createTime unless given. */
    JsonObject add(String kind, JsonObject defaults, JsonObject fields) {
        JsonObject o = J.copy(defaults);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        int id = J.i(o, "id", 0);
        if (id == 0) id = nextId(kind); else seq.merge(kind, id, Math::max);
        o.addProperty("id", id);
        if (!o.has("createTime")) o.addProperty("createTime", now());
        tab(kind).put(id, o);
        return o;
    }

    JsonObject add(String kind, JsonObject fields) { return add(kind, new JsonObject(), fields); }

    static long now() { return System.currentTimeMillis(); }
    static int id(JsonObject o) { return J.i(o, "id", 0); }
    static ApiError err(int code, String msg) { return new ApiError(code, msg); }
    static ApiError bad(String msg) { return new ApiError(400, msg); }

    JsonObject need(String kind, int id, String what) {
        JsonObject o = rec(kind, id);
        if (o == null) throw bad(what + "不存在");
        return o;
    }

    void on(String path, boolean auth, H h) { routes.put(path, new Route(auth, h)); }

    /** {list, total} for page pageNo of the given list. */
    JsonObject page(List<JsonObject> list, Req r) {
        int from = (r.pageNo() - 1) * r.pageSize();
        List<JsonObject> part = from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + r.pageSize()));
        return J.o("list", new ArrayList<>(part), "total", list.size());
    }

    static Comparator<JsonObject> newest() { return Comparator.comparingLong((JsonObject o) -> J.l(o, "createTime", 0)).thenComparingInt(MallServer::id).reversed(); }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    // ── shared views ─────────────────────────────────────────

    JsonObject media(String url) {
        if (url == null || url.isBlank()) return J.o();
        String type = url.endsWith(".mp4") ? "video/mp4" : "image/png";
        return J.o("mediaUrl", url, "mediaType", type, "mediaWidth", 800, "mediaHeight", 600, "mediaSort", 0,
                "mediaTitle", url.substring(url.lastIndexOf('/') + 1), "mediaCoverUrl", url, "createTime", startTime);
    }

    JsonObject member(int uid) { return rec("member", uid); }

    /** CommentUseEntity / UserEntity / RecPersonInfoEntity shape. */
    JsonObject userBrief(int uid) {
        JsonObject m = member(uid);
        if (m == null) return J.o("id", uid, "nickname", "已注销用户", "avatar", "");
        JsonObject o = J.o("id", uid, "followed", cms.fans(uid));
        J.take(o, m, "nickname", "avatar", "mark", "sex", "createTime", "areaId", "areaName", "birthday", "point", "status", "levelId");
        o.addProperty("mobile", mask(J.s(m, "mobile", "")));
        return o;
    }

    static String mask(String mobile) { return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile; }

    JsonObject merchantOf(int uid) { return first("merchant", m -> J.i(m, "userId", 0) == uid); }

    /** UserInfoEntity for the owner, UserOtherInfoEntity for others. */
    JsonObject userInfo(int uid, int viewer) {
        JsonObject m = member(uid);
        if (m == null) throw bad("用户不存在");
        JsonObject o = J.o("id", uid);
        J.take(o, m, "nickname", "avatar", "mark", "sex", "birthday", "areaId", "areaName", "point", "brokerageEnabled", "cmsVideo");
        if (uid == viewer) o.addProperty("mobile", J.s(m, "mobile", ""));
        int stamp = cms.stampsReceived(uid), bookmark = cms.bookmarksReceived(uid);
        J.put(o, "follow", cms.following(uid));
        J.put(o, "followed", cms.fans(uid));
        J.put(o, "stamp", stamp);
        J.put(o, "bookmark", bookmark);
        J.put(o, "stampAndBookmark", stamp + bookmark);
        J.put(o, "followRecord", viewer != 0 && cms.follows(viewer, uid));
        J.put(o, "webpageUrl", base + "share/user/" + uid);
        J.put(o, "ipArea", J.s(m, "areaName", ""));
        JsonObject mer = merchantOf(uid);
        if (mer != null && J.i(mer, "reviewStatus", 0) == 1) {
            J.put(o, "merchantId", id(mer));
            o.add("merchantType", mer.get("merchantType"));
        }
        return o;
    }

    void notify(int uid, int templateType, String name, String content) {
        add("notify", J.o("userId", uid, "templateType", templateType, "templateName", name, "templateContent", content,
                "templateNickname", "系统通知", "readStatus", false));
    }

    // ── auth and member ──────────────────────────────────────

    private JsonObject issue(int uid, String openid) {
        String at = UUID.randomUUID().toString().replace("-", ""), rt = UUID.randomUUID().toString().replace("-", "");
        long exp = now() + ACCESS_TTL;
        access.put(at, new Tok(uid, exp, rt));
        refresh.put(rt, uid);
        refreshExp.put(rt, now() + REFRESH_TTL);
        return J.o("accessToken", at, "refreshToken", rt, "expiresTime", exp, "userId", uid, "openid", openid == null ? "" : openid,
                "yunxinToken", "");
    }

    private void revokeUser(int uid) {
        access.values().removeIf(t -> t.uid == uid);
        refresh.values().removeIf(u -> u == uid);
    }

    private void checkSms(String mobile, String code) {
        String[] c = sms.get(mobile);
        if (code == null || c == null || !c[0].equals(code.trim()) || Long.parseLong(c[2]) < now()) throw err(1002014000, "验证码不正确或已过期");
        sms.remove(mobile);
    }

    private static String mobile(Req r) {
        String m = r.s("mobile", "").trim();
        if (!m.matches("1\\d{10}")) throw bad("手机号格式不正确");
        return m;
    }

    private JsonObject memberByMobile(String mobile, boolean create) {
        JsonObject m = first("member", x -> mobile.equals(J.s(x, "mobile", "")) && !J.b(x, "closed", false));
        if (m == null && create)
            m = add("member", J.o("mobile", mobile, "nickname", "用户" + mobile.substring(7), "avatar", "", "sex", 0, "point", 0,
                    "status", 0, "mark", ""));
        return m;
    }

    private void memberRoutes() {
        on("member/auth/send-sms-code", false, r -> {
            String mobile = mobile(r), code = code(6);
            sms.put(mobile, new String[] {code, r.s("scene", "1"), String.valueOf(now() + SMS_TTL)});
            // The code is only printed to standard output and kept in memory for checkSms and
            // lastSmsCode; no text message is sent to the phone, as an SMS gateway would do.
            System.out.println("[mallserver] sms code for " + mobile + " (scene " + r.s("scene", "1") + "): " + code);
            return true;
        });
        on("member/auth/sms-login", false, r -> {
            String mobile = mobile(r);
            checkSms(mobile, r.s("code"));
            return issue(id(memberByMobile(mobile, true)), null);
        });
        // The social authorization code is used directly as the openid. No exchange with the
        // social platform takes place, which an OAuth-style login normally does to turn a one-time
        // code into the account's identifier. The same code therefore always maps to the same
        // binding.
        on("member/auth/social-auth", false, r -> {
            String type = r.s("socialType", ""), code = r.s("socialCode", "");
            JsonObject bind = first("socialBind", x -> type.equals(J.s(x, "type", "")) && code.equals(J.s(x, "openid", "")) && !code.isEmpty());
            if (code.isEmpty()) throw bad("缺少社交授权码");
            // An account not yet bound to a phone gets no token; the app then asks for a phone to bind (social-auth-bind).
            if (bind == null || member(J.i(bind, "userId", 0)) == null)
                return J.o("accessToken", "", "refreshToken", "", "expiresTime", 0, "userId", 0, "openid", code, "yunxinToken", "");
            return issue(J.i(bind, "userId", 0), code);
        });
        on("member/auth/social-auth-bind", false, r -> {
            String mobile = mobile(r), type = r.s("socialType", ""), code = r.s("socialCode", "");
            if (code.isBlank()) throw bad("缺少社交授权码");
            checkSms(mobile, r.s("code"));
            int uid = id(memberByMobile(mobile, true));
            tab("socialBind").values().removeIf(x -> type.equals(J.s(x, "type", "")) && J.i(x, "userId", 0) == uid);
            add("socialBind", J.o("type", type, "openid", code, "userId", uid, "nickname", "", "avatar", ""));
            return issue(uid, code);
        });
        on("member/auth/refresh-token", false, r -> {
            String rt = r.s("refreshToken", "");
            Integer uid = refresh.get(rt);
            if (uid == null || refreshExp.getOrDefault(rt, 0L) < now() || member(uid) == null || J.b(member(uid), "closed", false))
                throw err(499, "登录已失效，请重新登录");
            refresh.remove(rt);
            access.values().removeIf(t -> rt.equals(t.refresh));
            return issue(uid, null);
        });
        on("member/auth/logout", false, r -> {
            Tok t = r.token == null ? null : access.remove(r.token);
            if (t != null) refresh.remove(t.refresh);
            return true;
        });
        on("member/auth/close", true, r -> {
            if (!mobile(r).equals(J.s(member(r.uid()), "mobile", ""))) throw bad("手机号与账号不符");
            checkSms(mobile(r), r.s("code"));
            J.put(member(r.uid()), "closed", true);
            J.put(member(r.uid()), "mobile", "closed-" + J.s(member(r.uid()), "mobile", ""));
            revokeUser(r.uid());
            return true;
        });
        on("member/user/get", true, r -> userInfo(r.uid(), r.uid()));
        on("member/user/get-other", false, r -> userInfo(r.i("userId", 0), r.uid()));
        on("cms/user/get", false, r -> userInfo(r.i("userId", 0), r.uid()));
        on("member/user/update", true, r -> {
            JsonObject m = member(r.uid());
            if (r.b.has("nickname") && J.s(r.b, "nickname", "").isBlank()) throw bad("昵称不能为空");
            J.take(m, r.b, "nickname", "avatar", "sex", "mark", "birthday", "areaId", "areaName", "cmsVideo", "brokerageEnabled");
            return true;
        });
        on("member/user/update-mobile", true, r -> {
            String mobile = mobile(r);
            JsonObject m = member(r.uid());
            JsonObject other = memberByMobile(mobile, false);
            if (other != null && id(other) != r.uid()) throw bad("该手机号已被使用");
            if (r.has("oldCode")) checkSms(J.s(m, "mobile", ""), r.s("oldCode"));
            checkSms(mobile, r.s("code"));
            m.addProperty("mobile", mobile);
            return true;
        });
        on("member/user/page", false, r -> {
            String nick = r.s("nickname", "");
            List<JsonObject> l = find("member", m -> !J.b(m, "closed", false) && J.s(m, "nickname", "").contains(nick)).stream()
                    .map(m -> {
                        JsonObject o = userBrief(id(m));
                        J.put(o, "followRecord", r.uid() != 0 && cms.follows(r.uid(), id(m)));
                        return o;
                    }).collect(Collectors.toList());
            return page(l, r);
        });
        on("member/social-user/get", true, r -> {
            String type = r.s("type", "");
            JsonObject b = first("socialBind", x -> type.equals(J.s(x, "type", "")) && J.i(x, "userId", 0) == r.uid());
            return b == null ? null : J.o("openid", J.s(b, "openid", ""), "nickname", J.s(b, "nickname", ""), "avatar", J.s(b, "avatar", ""));
        });
        on("member/social-user/bind", true, r -> {
            String type = r.s("type", ""), code = r.s("code", "");
            if (code.isBlank()) throw bad("缺少社交授权码");
            tab("socialBind").values().removeIf(x -> type.equals(J.s(x, "type", "")) && (J.i(x, "userId", 0) == r.uid() || code.equals(J.s(x, "openid", ""))));
            add("socialBind", J.o("type", type, "openid", code, "userId", r.uid(), "nickname", "", "avatar", ""));
            return code;
        });
        on("member/user-verify/get", true, r -> all("userVerify").stream().filter(v -> J.i(v, "userId", 0) == r.uid()).max(newest().reversed()).orElse(null));
        on("member/user-verify/create", true, r -> {
            String name = r.s("name", ""), idCard = r.s("idCard", "");
            if (name.isBlank() || !idCard.matches("\\d{17}[\\dXx]")) throw bad("姓名或身份证号不正确");
            if (!r.has("idCardFront") || !r.has("idCardBack")) throw bad("请上传身份证照片");
            return id(add("userVerify", J.o("userId", r.uid(), "name", name, "idCard", idCard, "idCardFront", r.s("idCardFront"),
                    "idCardBack", r.s("idCardBack"), "verifyStatus", 1, "verifyRemark", "")));
        });
        // addresses
        on("member/address/list", true, r -> find("member.address", a -> J.i(a, "userId", 0) == r.uid()).stream()
                .sorted(Comparator.comparing((JsonObject a) -> !J.b(a, "defaultStatus", false)).thenComparing(newest())).collect(Collectors.toList()));
        on("member/address/create", true, r -> {
            JsonObject a = J.o("userId", r.uid());
            addressFields(a, r);
            boolean first = find("member.address", x -> J.i(x, "userId", 0) == r.uid()).isEmpty();
            if (first) a.addProperty("defaultStatus", true);
            a = add("member.address", a);
            defaultAddress(a);
            return id(a);
        });
        on("member/address/update", true, r -> {
            JsonObject a = ownAddress(r.i("id", 0), r.uid());
            addressFields(a, r);
            defaultAddress(a);
            return true;
        });
        on("member/address/delete", true, r -> { ownAddress(r.i("id", 0), r.uid()); del("member.address", r.i("id", 0)); return true; });
        // files
        on("infra/file-config/get-oss-config", false, r -> J.o("bucketName", J.s(cat.getAsJsonObject("oss"), "bucketName", "mall"),
                "endPoint", base.substring(0, base.length() - 1), "filePath", J.s(cat.getAsJsonObject("oss"), "filePath", "upload/"),
                "serverUrl", base + "oss/sts"));
        on("infra/file/upload", true, r -> {
            List<Object[]> parts = multipart(r);
            if (parts.isEmpty()) throw bad("缺少上传文件");
            return storeFile(parts.stream().filter(p -> "file".equals(p[0])).findFirst().orElse(parts.get(0)));
        });
        on("infra/file/upload/batch", true, r -> {
            List<Object[]> parts = multipart(r);
            if (parts.isEmpty()) throw bad("缺少上传文件");
            return parts.stream().map(this::storeFile).collect(Collectors.toList());
        });
        // dict, config, notify
        on("system/dict-data/type", false, r -> dict(r.s("type", "")));
        on("system/dict-data/types", false, r -> {
            JsonObject o = new JsonObject();
            for (String t : r.s("types", "").split(",")) if (!t.isBlank()) o.add(t.trim(), J.arr(dict(t.trim())));
            return o;
        });
        on("infra/config/get-value-by-key", false, r -> J.s(cat.getAsJsonObject("config"), r.s("key", "before.frozen.time"), ""));
        on("system/notify-message/my-page", true, r -> page(find("notify", n -> J.i(n, "userId", 0) == r.uid()
                && (!r.has("templateType") || J.i(n, "templateType", 0) == r.i("templateType", 0))).stream().sorted(newest()).collect(Collectors.toList()), r));
        on("system/notify-message/get-unread-count-by-type", true, r -> {
            Map<Integer, Integer> c = new LinkedHashMap<>();
            for (JsonObject n : find("notify", n -> J.i(n, "userId", 0) == r.uid() && !J.b(n, "readStatus", false)))
                c.merge(J.i(n, "templateType", 0), 1, Integer::sum);
            return c.entrySet().stream().map(e -> J.o("templateType", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
        });
        on("system/notify-message/update-read", true, r -> {
            List<Integer> ids = J.ints(J.get(r.b, "ids"));
            if (ids.isEmpty() && r.has("id")) ids.add(r.i("id", 0));
            for (JsonObject n : find("notify", n -> J.i(n, "userId", 0) == r.uid()))
                if ((ids.isEmpty() && (!r.has("templateType") || J.i(n, "templateType", 0) == r.i("templateType", 0))) || ids.contains(id(n))) {
                    n.addProperty("readStatus", true);
                    n.addProperty("readTime", now());
                }
            return true;
        });
    }

    private void addressFields(JsonObject a, Req r) {
        J.take(a, r.b, "name", "mobile", "areaId", "areaName", "detailAddress", "defaultStatus");
        if (!r.b.has("areaName")) // the app's own area data names the district the app sends by code
            a.addProperty("areaName", areaNames().getOrDefault(J.i(a, "areaId", 0), ""));
        if (J.s(a, "name", "").isBlank() || !J.s(a, "mobile", "").matches("1\\d{10}") || J.s(a, "detailAddress", "").isBlank())
            throw bad("收货人、手机号和详细地址不能为空");
    }

    private Map<Integer, String> areaNames;

    /** District code -> "province city district" (a city named as its province once), for every district of the
     *  app's address picker data (its asset address/china_areas.json under src/main/assets, or -Dmall.assets). */
    synchronized Map<Integer, String> areaNames() {
        if (areaNames != null) return areaNames;
        Map<Integer, String> m = new HashMap<>();
        try {
            String json = new String(Files.readAllBytes(Paths.get(System.getProperty("mall.assets", "src/main/assets"), "address", "china_areas.json")), StandardCharsets.UTF_8);
            for (JsonElement pe : JsonParser.parseString(json).getAsJsonArray()) {
                String pn = J.s(pe.getAsJsonObject(), "name", "");
                for (JsonObject c : J.objs(pe.getAsJsonObject(), "cityList")) {
                    String cn = J.s(c, "name", "");
                    for (JsonObject d : J.objs(c, "districtList"))
                        m.put(J.i(d, "code", 0), (cn.equals(pn) ? pn : pn + " " + cn) + " " + J.s(d, "name", ""));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("the app's address data (assets/address/china_areas.json) is missing", e);
        }
        return areaNames = m;
    }

    private void defaultAddress(JsonObject a) {
        if (J.b(a, "defaultStatus", false))
            for (JsonObject x : find("member.address", x -> J.i(x, "userId", 0) == J.i(a, "userId", 0) && id(x) != id(a))) x.addProperty("defaultStatus", false);
    }

    JsonObject ownAddress(int id, int uid) {
        JsonObject a = rec("member.address", id);
        if (a == null || J.i(a, "userId", 0) != uid) throw bad("收货地址不存在");
        return a;
    }

    List<JsonObject> dict(String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : J.objs(cat, "dict")) if (type.equals(J.s(d, "dictType", ""))) l.add(d);
        return l;
    }

    private String storeFile(Object[] part) {
        String name = (String) part[1];
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String key = "files/" + UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^.A-Za-z0-9]", "");
        files.put(key, new Raw((byte[]) part[3], (String) part[2]));
        return base + key;
    }

    /** Parts of a multipart/form-data body: {fieldName, fileName, contentType, bytes}. */
    private static List<Object[]> multipart(Req r) {
        List<Object[]> out = new ArrayList<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return out;
        byte[] delim = ("--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.raw;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String field = attr(head, "name"), file = attr(head, "filename"), type = "application/octet-stream";
            for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            if (file != null) out.add(new Object[] {field, file, type, data});
            pos = next;
        }
        return out;
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ── HTTP ─────────────────────────────────────────────────

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            r.path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
                r.q.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
            }
            r.raw = ex.getRequestBody().readAllBytes();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (r.raw.length > 0 && (r.contentType == null || r.contentType.contains("json"))) {
                try {
                    JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) r.b = e.getAsJsonObject();
                } catch (RuntimeException ignored) { /* not JSON */ }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
            Object out;
            synchronized (this) { out = dispatch(r); }
            if (out instanceof Raw) { send(ex, 200, (Raw) out); return; }
            send(ex, 200, new Raw(((String) out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, new Raw(envelope(500, "系统异常: " + e, null).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8"));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        if (raw.bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
    }

    private String envelope(int code, String msg, Object data) {
        JsonObject o = J.o("code", code, "msg", msg == null ? "" : msg);
        J.put(o, "data", data == null ? null : J.el(data instanceof JsonElement ? data : gson.toJsonTree(data)));
        return gson.toJson(o);
    }

    private Object dispatch(Req r) {
        if (!r.path.startsWith(PREFIX)) return file(r);
        String p = r.path.substring(PREFIX.length()).replaceAll("/+$", "");
        Route route = routes.get(p);
        if (route == null && p.matches(".*/\\d+")) {
            route = routes.get(p.substring(0, p.lastIndexOf('/')) + "/{id}");
            r.pathId = p.substring(p.lastIndexOf('/') + 1);
        }
        if (route == null) return envelope(404, "请求地址不存在: " + p, null);
        Tok t = r.token == null ? null : access.get(r.token);
        if (t != null && t.exp > now() && member(t.uid) != null && !J.b(member(t.uid), "closed", false)) r.uid = t.uid;
        if (route.auth && r.uid == null) return envelope(401, t != null ? "访问令牌已过期" : "账号未登录", null);
        shop.sweep();
        try {
            Object data = route.h.run(r);
            if (data instanceof Raw) return data;
            return envelope(0, "", data);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, "系统异常: " + e, null);
        }
    }

    /** Files kept by upload / OSS PUT, seed images, the OSS STS answer and the app-update JSON. */
    private Object file(Req r) {
        String p = r.path;
        if (p.endsWith("updateApp.json")) return new Raw(gson.toJson(cat.get("appUpdate")).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        // Fixed placeholder credentials with a far-off fixed expiry are returned here. A real
        // security token service issues fresh temporary keys that run out after a short time.
        if (p.equals("oss/sts"))
            return new Raw(gson.toJson(J.o("StatusCode", 200, "AccessKeyId", "STS.stub", "AccessKeySecret", "stub", "SecurityToken", "stub",
                    "Expiration", "2099-01-01T00:00:00Z")).getBytes(StandardCharsets.UTF_8), "application/json");
        // Any PUT or POST outside app-api/ is stored under its path with no signature or
        // credential check, where an object storage service would verify the signed request. The
        // bucket prefix is stripped, so later GETs find the object by key alone.
        if (r.method.equals("PUT") || r.method.equals("POST")) { // OSS path-style PUT: /<bucket>/<key>
            String bucket = J.s(cat.getAsJsonObject("oss"), "bucketName", "mall") + "/";
            String key = p.startsWith(bucket) ? p.substring(bucket.length()) : p;
            files.put(key, new Raw(r.raw, r.contentType == null ? "application/octet-stream" : r.contentType));
            return new Raw(new byte[0], "text/plain");
        }
        Raw f = files.get(p);
        if (f != null) return f;
        if (p.startsWith("files/seed/")) return seed(p);
        return new Raw(envelope(404, "文件不存在", null).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    /** A small generated PNG for catalogue image URLs (colour derived from the name). */
    private Raw seed(String p) {
        if (!p.endsWith(".png")) return new Raw(p.getBytes(StandardCharsets.UTF_8), "application/octet-stream");
        int w = 32, h = 24, rgb = p.hashCode() & 0xFFFFFF;
        byte[] rows = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            rows[i++] = 0;
            for (int x = 0; x < w; x++) {
                int c = (x / 8 + y / 8) % 2 == 0 ? rgb : rgb ^ 0x202020;
                rows[i++] = (byte) (c >> 16); rows[i++] = (byte) (c >> 8); rows[i++] = (byte) c;
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows);
        d.finish();
        byte[] buf = new byte[rows.length + 64];
        int n = d.deflate(buf);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        bo.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(bo, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(bo, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(bo, "IEND", new byte[0]);
        return new Raw(bo.toByteArray(), "image/png");
    }

    private static void chunk(ByteArrayOutputStream bo, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        bo.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        bo.writeBytes(t);
        bo.writeBytes(data);
        bo.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
