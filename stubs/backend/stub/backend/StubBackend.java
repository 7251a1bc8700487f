// Stand-in for the app's backend server (not part of the app): in-memory HTTP server on one port for every path the app calls.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stub.backend.StubData.arr;
import static stub.backend.StubData.obj;

/**
 * Serves /Backend/rest/..., /shops/..., /uploadMediaFile/..., /link/..., /app/..., /media/..., /static/...
 * and /miniapp/... on 127.0.0.1. All state is in memory; every state access holds the instance lock.
 * Account, config and profile routes live here; shops, wallets, uploads and mini apps in {@link CommerceRoutes}.
 */
public final class StubBackend {
    public static final String DEMO_PHONE = "9876543210";
    public static final String DEMO_USER_ID = "u1";
    public static final String DEMO_XMPP_ID = "xmpp-u1";
    public static final String DEMO_AUTH_TOKEN = "stub-auth-demo";
    public static final String DEMO_JWT = "stub-jwt-demo";
    public static final String DEMO_REFRESH_TOKEN = "stub-refresh-demo";
    public static final String JS_BRIDGE_NAME = StubData.JS_BRIDGE_NAME;
    public static final int OTP_LENGTH = 4;
    public static final int PAGE_SIZE = 10;

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    final CommerceRoutes commerce = new CommerceRoutes(this);
    private volatile boolean verbose;

    // ---- state (guarded by this) ----
    final Map<String, JsonObject> users = new LinkedHashMap<>();       // phone -> profile (UserProfileModel JSON)
    private final Map<String, String> tokens = new HashMap<>();        // auth token or jwt -> phone
    private final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> phone
    private final Map<String, String> authTokenOf = new HashMap<>();   // phone -> latest auth token
    private final Map<String, String> otps = new HashMap<>();          // phone -> last OTP issued
    private final Map<String, JsonObject> pendingSignups = new HashMap<>();
    final List<JsonElement> sessionPosts = new ArrayList<>();
    final Map<String, String> fcmTokens = new LinkedHashMap<>();       // phone -> notificationId
    final List<JsonElement> blockedReports = new ArrayList<>();
    final List<String> requestLog = new ArrayList<>();
    private final Map<String, Map<String, String>> strings = new HashMap<>();
    private final Map<String, Long> stringsUpdatedAt = new HashMap<>();
    private int userSeq;
    private boolean configFails;
    private String blockedPackage;
    private boolean forceUpdate;
    boolean uploadFails;
    private boolean anonymousAsDemoUser;

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        for (String lang : new String[]{"en", "hi"}) {
            strings.put(lang, StubData.strings(lang));
            stringsUpdatedAt.put(lang, StubData.STRINGS_UPDATED_AT);
        }
        JsonObject demo = createUserLocked(DEMO_PHONE);
        demo.addProperty("firstName", "Demo");
        demo.addProperty("lastName", "User");
        registerTokens(DEMO_PHONE, DEMO_AUTH_TOKEN, DEMO_JWT, DEMO_REFRESH_TOKEN);
        commerce.addShopLocked(DEMO_PHONE, obj("shop_name", "Demo Kirana Store", "category_id", 1,
                "address", "12 MG Road", "city", "Jaipur", "pincode", "302001", "lat", 26.91, "long", 75.79));
    }

    // ---- lifecycle ----------------------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubBackend start(int port) {
        try {
            StubBackend b = new StubBackend(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub backend on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubBackend b = start(port);
        b.verbose = true;
        System.out.println("stub backend listening on " + b.baseUrl());
        System.out.println("demo user " + DEMO_PHONE + ": X-AUTH-TOKEN " + DEMO_AUTH_TOKEN + ", Authorization: Bearer " + DEMO_JWT);
    }

    // ---- switches -----------------------------------------------------------------------------

    /** Config endpoint answers HTTP 500. */
    public synchronized void setConfigFails(boolean fails) { configFails = fails; }

    /** Non-null: config whitelists only files dirs of that package, so "com.welnofen" blocks itself. */
    public synchronized void setBlockedPackage(String packageName) { blockedPackage = packageName; }

    public synchronized void setForceUpdate(boolean force) { forceUpdate = force; }

    /** Uploads (commons/uploadMedia, uploadFileToE2EServer, /uploadMediaFile/..) answer HTTP 500. */
    public synchronized void setUploadFails(boolean fails) { uploadFails = fails; }

    /** When true, requests without a known token act as the demo user instead of getting 401. */
    public synchronized void setAnonymousAsDemoUser(boolean on) { anonymousAsDemoUser = on; }

    public void setVerbose(boolean on) { verbose = on; }

    // ---- inspection and seeding ---------------------------------------------------------------

    public synchronized String lastOtpFor(String phone) { return otps.get(normalizePhone(phone)); }

    /** Copy of the stored profile (UserProfileModel JSON), or null. */
    public synchronized JsonObject profileOf(String phone) {
        JsonObject p = users.get(normalizePhone(phone));
        return p == null ? null : p.deepCopy();
    }

    /** Creates (or returns) a signed-in user with fresh tokens; the copy carries authToken/jwtToken/refreshToken. */
    public synchronized JsonObject createSignedInUser(String phone) {
        String ph = normalizePhone(phone);
        JsonObject p = users.containsKey(ph) ? users.get(ph) : createUserLocked(ph);
        JsonObject out = p.deepCopy();
        out.add("isOTPVerified", new com.google.gson.JsonPrimitive(true));
        issueTokens(ph, out);
        return out;
    }

    public synchronized List<JsonElement> sessionPosts() { return new ArrayList<>(sessionPosts); }

    public synchronized Map<String, String> fcmTokens() { return new LinkedHashMap<>(fcmTokens); }

    public synchronized List<JsonElement> blockedReports() { return new ArrayList<>(blockedReports); }

    /** One line per request: "METHOD /path?query -> status". */
    public synchronized List<String> requestLog() { return new ArrayList<>(requestLog); }

    public synchronized JsonArray shopsOf(String phone) { return commerce.shopsOf(normalizePhone(phone)).deepCopy(); }

    /** Adds a shop for the user; fields as in a CreateShopRequest (shop_name, category_id, city, ...). Returns the ChannelData JSON. */
    public synchronized JsonObject addShop(String phone, JsonObject request) {
        return commerce.addShopLocked(normalizePhone(phone), request).deepCopy();
    }

    /** Wallets of the user: [{walletType, name, nameHi, transactions:[...]}]. */
    public synchronized JsonArray walletsOf(String phone) { return commerce.walletsOf(normalizePhone(phone)).deepCopy(); }

    /** Keeps the first {@code count} transactions of one wallet of the user (21 = two full pages and one row). */
    public synchronized void keepTransactions(String phone, String walletType, int count) {
        commerce.keepTransactionsLocked(normalizePhone(phone), walletType, count);
    }

    /** Uploaded files by URL path ("media/3.jpg"). */
    public synchronized Map<String, byte[]> uploadedMedia() { return commerce.mediaCopy(); }

    public synchronized List<Long> trackedApps() { return new ArrayList<>(commerce.trackedApps); }

    /** Changes one UI string for a language ("en" or "hi") and bumps its lastUpdatedAt. */
    public synchronized void setString(String lang, String key, String value) {
        strings.computeIfAbsent(lang, l -> new LinkedHashMap<>()).put(key, value);
        // Math.max keeps lastUpdatedAt rising by at least 1 even when two changes land in the same
        // millisecond, so a client comparing timestamps always sees the change.
        stringsUpdatedAt.put(lang, Math.max(System.currentTimeMillis(), stringsUpdatedAt.getOrDefault(lang, 0L) + 1));
    }

    // ---- HTTP plumbing --------------------------------------------------------------------------

    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final class Req {
        String method;
        String path;          // without leading/trailing slash
        Map<String, String> query = new HashMap<>();
        byte[] body;
        String contentType;
        String base;          // "http://host:port/" as the client addressed us
        String phone;         // caller, or null
        boolean badToken;     // a bearer/auth token was sent but is unknown

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(text());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    static Resp json(int status, JsonElement body) {
        return new Resp(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Resp ok(JsonElement data) {
        return json(200, obj("httpStatus", 200, "message", "success", "data", data));
    }

    static Resp error(int status, String message) {
        return json(status, obj("httpStatus", status, "message", message, "data", null));
    }

    static Resp unauthorized(Req r) {
        return r.badToken ? error(500, "Invalid JWT Token") : error(401, "Unauthorized");
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            r.path = p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                    r.query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String host = ex.getRequestHeaders().getFirst("Host");
            // URLs in responses are built from the Host header the client sent, so media, mini app
            // and link URLs point at the address the client used; without that header baseUrl() is
            // used.
            r.base = host != null ? "http://" + host + "/" : baseUrl();
            synchronized (this) {
                identify(r, ex.getRequestHeaders().getFirst("X-AUTH-TOKEN"), ex.getRequestHeaders().getFirst("Authorization"));
                resp = route(r);
            }
        } catch (RuntimeException e) {
            resp = error(500, "stub error: " + e);
        }
        synchronized (this) {
            requestLog.add(line + " -> " + resp.status);
            // The log keeps at most 2000 lines; past that, the oldest line is dropped for each new
            // request.
            if (requestLog.size() > 2000) requestLog.remove(0);
        }
        if (verbose) System.out.println(line + " -> " + resp.status);
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private void identify(Req r, String authToken, String authorization) {
        String jwt = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        if (authToken != null && tokens.containsKey(authToken.trim())) r.phone = tokens.get(authToken.trim());
        else if (jwt != null && tokens.containsKey(jwt)) r.phone = tokens.get(jwt);
        else {
            // A token that was sent but is not known sets badToken, which unauthorized() answers
            // with HTTP 500 "Invalid JWT Token" instead of 401; with anonymousAsDemoUser on, the
            // request still runs as the demo user.
            r.badToken = authToken != null || jwt != null;
            if (anonymousAsDemoUser) r.phone = DEMO_PHONE;
        }
    }

    // ---- routing -----------------------------------------------------------------------------

    private Resp route(Req r) {
        String p = r.path;
        boolean get = r.method.equals("GET");
        if (p.startsWith("Backend/rest/")) {
            String api = p.substring("Backend/rest/".length());
            Resp resp = routeAccount(r, api, get);
            if (resp == null) resp = commerce.routeApi(r, api, get);
            return resp != null ? resp : error(404, "No route for " + r.method + " /" + p);
        }
        Resp resp = commerce.routeOther(r, p, get);
        if (resp != null) return resp;
        if (get && p.startsWith("link/")) return linkData(r);
        return error(404, "No route for " + r.method + " /" + p);
    }

    private Resp routeAccount(Req r, String api, boolean get) {
        switch (r.method + " " + api) {
            case "GET package/getAppSpecificInformation": return config(r);
            case "GET user": return r.phone == null ? unauthorized(r) : ok(users.get(r.phone).deepCopy());
            case "PUT user": return updateUser(r);
            case "GET user/fetchGuestUser":
                return json(200, obj("httpStatus", 200, "message", "success", "firstName", "Guest", "lastName", "User",
                        "nickName", "Guest" + (1000 + random.nextInt(9000)), "profileImageUrl", r.base + "static/img/1.png",
                        "referralCode", "GUEST1"));
            case "GET user/search-city": return json(200, obj("httpStatus", 200, "message", "success",
                    "data", StubData.searchCities(r.query.get("searchTerm"))));
            case "POST authenticate/signupEncToken": return signup(r);
            case "POST user/verifyOTPEnc": return verifyOtp(r);
            case "POST user/refresh-token": return refreshToken(r);
            case "POST user/joinUserToPrivateReferralTreeGroup": return joinReferral(r);
            case "POST user/updateBlockedUserUsingWrongMediumDTO":
                blockedReports.add(JsonParser.parseString(r.text()));
                return ok(null);
            case "PUT user/notification": return updateFcm(r);
            case "GET notification/unsubscribeAndReSubscribe": return ok(null);
            case "GET language": return ok(StubData.languages());
            case "GET occupation": return ok(StubData.occupations());
            case "PUT userSettings": return updateLanguage(r);
            case "GET appres/fetchAppStringResourcesV1": return appStrings(r);
            case "POST userSessionTracking/add":
                sessionPosts.add(JsonParser.parseString(r.text()));
                return ok(null);
            default:
                break;
        }
        if (get && api.startsWith("user/app-version/")) return appVersion(api.substring("user/app-version/".length()));
        if (get && api.startsWith("user/fetchUserRefferalCodeById/")) {
            String id = api.substring("user/fetchUserRefferalCodeById/".length());
            for (JsonObject u : users.values()) {
                if (id.equals(str(u, "id"))) return json(200, obj("httpStatus", 200, "message", "success", "data", str(u, "referralCode")));
            }
            return error(404, "User not found");
        }
        return null;
    }

    // ---- config and app version ----------------------------------------------------------------

    private Resp config(Req r) {
        if (configFails) return error(500, "Config unavailable");
        String ts = String.valueOf(System.currentTimeMillis());
        String b = r.base;
        JsonArray valid = new JsonArray();
        if (blockedPackage != null) valid.add(".*/" + blockedPackage.replace(".", "\\.") + "(/.*)?");
        JsonObject data = obj("packageList", new JsonArray(), "aesKey", StubCrypto.aesKeyBlob(ts),
                "devKey", StubCrypto.devKeyBlob(ts), "timeStamp", ts,
                "localShop", b + "miniapp/localShop.html", "localShopScannerURL", b + "miniapp/scanner.html",
                "walletLevelWiseWebUrl", b + "miniapp/walletLevels.html",
                "shareMsg", "Join me on PayBoard and open your own online shop: https://links.example/invite",
                "addProductUrl", b + "miniapp/addProduct.html", "businessCategoryURL", b + "miniapp/businessCategory.html",
                "networkLevelWiseWebUrl", b + "miniapp/networkLevels.html", "mcashString", "mCash",
                "walletString", "Wallet", "manageLocalShopUrl", b + "miniapp/manageShop.html",
                "stopWordsList", arr(new com.google.gson.JsonPrimitive("spam"), new com.google.gson.JsonPrimitive("scam")),
                "blockBlackListedApps", true,
                "blackListedPath", arr(new com.google.gson.JsonPrimitive("/com.lbe.parallel"),
                        new com.google.gson.JsonPrimitive("/com.parallel.space"),
                        new com.google.gson.JsonPrimitive("/com.excelliance.dualaid")),
                "validPaths", valid, "checkValidPath", blockedPackage != null,
                "offerSchemesUrl", b + "miniapp/offers.html", "adsInChatListingThresholdGap", 5,
                "freshChatUrl", b + "miniapp/support.html",
                "ticketingMiniAppModel", StubData.miniApp(StubData.DEFAULT_MINI_APP_ID, b).toString(),
                "showTrueCallerFlag", 0, "showUpdateStrip", false, "guestLoginEnabled", true,
                "isPinCodeMandatory", false, "localShopOrdersTab", true, "deleteMessagesOlderThanDays", 30,
                "gridViewDefault", true, "noticeBoardUrl", b + "miniapp/noticeBoard.html");
        return ok(data);
    }

    private Resp appVersion(String codeText) {
        int code;
        try {
            code = Integer.parseInt(codeText);
        } catch (NumberFormatException e) {
            return error(400, "Bad version code");
        }
        JsonObject data = obj("appPackage", "com.welnofen", "versionCode", forceUpdate ? code + 1 : code,
                "title", forceUpdate ? "Update required" : "You are up to date",
                "whatsNew", forceUpdate ? "Faster shop pages\nBug fixes" : "",
                "isForceUpdate", forceUpdate, "appURL", "https://play.google.com/store/apps/details?id=com.welnofen",
                "shouldTakeToDailyBoard", false);
        return ok(data);
    }

    // ---- sign-in ---------------------------------------------------------------------------------

    /** Decrypts an EncModel body ({"encData": b64}; any single string member is accepted). */
    private JsonObject decryptBody(Req r) {
        JsonObject o = r.json();
        String enc = null;
        if (o.has("encData")) enc = o.get("encData").getAsString();
        else {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) enc = e.getValue().getAsString();
            }
        }
        if (enc == null) throw new IllegalArgumentException("no encrypted string member");
        return JsonParser.parseString(StubCrypto.decrypt(enc)).getAsJsonObject();
    }

    private Resp signup(Req r) {
        JsonObject m;
        try {
            m = decryptBody(r);
        } catch (RuntimeException e) {
            return error(400, "Invalid encrypted payload");
        }
        String phone = normalizePhone(str(m, "phone"));
        if (phone == null || phone.length() < 10) return error(400, "Invalid phone number");
        // Always four digits (1000 to 9999), matching OTP_LENGTH; a new signup for the same phone
        // replaces the earlier OTP, and a correct verify removes it, so each OTP works once.
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(phone, otp);
        pendingSignups.put(phone, m);
        System.out.println("OTP for " + phone + ": " + otp); // stands in for the SMS gateway
        JsonObject existing = users.get(phone);
        JsonObject data = obj("phone", phone, "countryCode", m.has("countryCode") ? str(m, "countryCode") : "+91",
                "isOTPVerified", false, "isNewUser", existing == null, "otplength", OTP_LENGTH);
        if (existing != null) {
            for (String k : new String[]{"id", "nickName", "firstName", "lastName", "referralCode"}) {
                if (existing.has(k)) data.add(k, existing.get(k));
            }
        }
        return ok(data);
    }

    private Resp verifyOtp(Req r) {
        JsonObject m;
        try {
            m = decryptBody(r);
        } catch (RuntimeException e) {
            return error(400, "Invalid encrypted payload");
        }
        String phone = normalizePhone(str(m, "phoneNumber"));
        String otp = str(m, "otp");
        if (phone == null || otp == null || !otp.trim().equals(otps.get(phone))) {
            JsonObject err = obj("httpStatus", 400, "message", "Invalid OTP", "data",
                    obj("isValid", false, "valid", false, "messages", obj("otp", "Invalid OTP")));
            return json(400, err);
        }
        otps.remove(phone);
        boolean isNew = !users.containsKey(phone);
        JsonObject user = isNew ? createUserLocked(phone) : users.get(phone);
        user.addProperty("isOTPVerified", true);
        JsonObject signup = pendingSignups.remove(phone);
        if (signup != null) {
            if (signup.has("countryCode")) user.addProperty("countryCode", str(signup, "countryCode"));
            if (signup.has("notificationId")) fcmTokens.put(phone, str(signup, "notificationId"));
            JsonObject us = signup.has("userSetting") && signup.get("userSetting").isJsonObject() ? signup.getAsJsonObject("userSetting") : null;
            if (us != null && us.has("language") && us.get("language").isJsonObject()) {
                user.getAsJsonObject("userSetting").add("language", us.get("language").deepCopy());
            }
        }
        String ref = str(m, "referralCode");
        if (ref != null && !ref.isEmpty()) user.addProperty("referrerCode", ref);
        JsonObject data = user.deepCopy();
        data.addProperty("isNewUser", isNew);
        issueTokens(phone, data);
        return ok(data);
    }

    private Resp refreshToken(Req r) {
        String rt = str(r.json(), "refreshToken");
        String phone = rt == null ? null : refreshTokens.get(rt);
        if (phone == null) return error(401, "Invalid refresh token");
        // Only the jwt is renewed: the same refresh token and the phone's latest auth token come
        // back, and earlier jwts keep working because no token is ever removed from the maps.
        String jwt = "jwt-" + hex();
        tokens.put(jwt, phone);
        return ok(obj("jwtToken", jwt, "refreshToken", rt, "authToken", authTokenOf.get(phone)));
    }

    private Resp linkData(Req r) {
        JsonObject demo = users.get(DEMO_PHONE);
        return json(200, obj("httpStatus", 200, "message", "success", "data", obj("rCode", str(demo, "referralCode"),
                "refererId", str(demo, "id"), "type", "referral", "link", r.base + r.path)));
    }

    // ---- profile and settings -----------------------------------------------------------------

    private Resp updateUser(Req r) {
        if (r.phone == null) return unauthorized(r);
        JsonObject user = users.get(r.phone);
        JsonObject req = r.json();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            if (e.getKey().equals("userSetting") && e.getValue().isJsonObject()) {
                JsonObject us = user.getAsJsonObject("userSetting");
                for (Map.Entry<String, JsonElement> s : e.getValue().getAsJsonObject().entrySet()) {
                    if (!s.getValue().isJsonNull()) us.add(s.getKey(), s.getValue().deepCopy());
                }
            } else if (!e.getKey().equals("id") && !e.getKey().equals("phone")) {
                user.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (req.has("nickName")) user.addProperty("isRandomNickname", false);
        return ok(user.deepCopy());
    }

    private Resp updateLanguage(Req r) {
        if (r.phone == null) return unauthorized(r);
        JsonObject req = r.json();
        JsonObject us = users.get(r.phone).getAsJsonObject("userSetting");
        if (req.has("language") && req.get("language").isJsonObject()) us.add("language", req.get("language").deepCopy());
        return ok(us.deepCopy());
    }

    private Resp updateFcm(Req r) {
        if (r.phone == null) return unauthorized(r);
        String id = str(r.json(), "notificationId");
        if (id == null) return error(400, "notificationId required");
        fcmTokens.put(r.phone, id);
        return ok(null);
    }

    private Resp joinReferral(Req r) {
        if (r.phone == null) return unauthorized(r);
        String code = str(r.json(), "referralCode");
        if (code == null || code.isEmpty()) return error(400, "referralCode required");
        users.get(r.phone).addProperty("referrerCode", code);
        return ok(null);
    }

    private Resp appStrings(Req r) {
        String lang = r.query.getOrDefault("lang", "en");
        Map<String, String> table = strings.get(lang);
        if (table == null) return error(404, "No strings for language " + lang);
        return json(200, obj("languageCode", lang, "versionCode", 1, "appLanguageJson", GSON.toJson(table),
                "lastUpdatedAt", stringsUpdatedAt.get(lang)));
    }

    // ---- users and tokens ---------------------------------------------------------------------

    private JsonObject createUserLocked(String phone) {
        int n = ++userSeq;
        JsonObject u = obj("id", "u" + n, "phone", phone, "countryCode", "+91", "firstName", null, "lastName", null,
                "nickName", "User" + phone.substring(Math.max(0, phone.length() - 4)), "isRandomNickname", true,
                "gender", null, "dateOfBirth", null, "profileImageUrl", null, "isOTPVerified", false,
                "xmppUserId", "xmpp-u" + n, "city", null, "occupation", null, "balance", 0.0,
                "referralCode", "WEL" + (1000 + n), "referrerCode", null, "referrerUserHashId", null,
                "userSetting", obj("language", StubData.language("hi"), "pincode", null, "notificationEnabled", "true", "adsMode", 0));
        users.put(phone, u);
        // Every new user, the demo user included, gets both wallets and one withdrawal record
        // whose id is 5000 plus the user number, so 5001 for the demo user created first.
        commerce.seedWalletsLocked(phone, 5000 + n);
        return u;
    }

    private void issueTokens(String phone, JsonObject into) {
        String auth = "auth-" + hex();
        String jwt = "jwt-" + hex();
        String refresh = "refresh-" + hex();
        registerTokens(phone, auth, jwt, refresh);
        into.addProperty("authToken", auth);
        into.addProperty("jwtToken", jwt);
        into.addProperty("refreshToken", refresh);
        into.addProperty("xmppUserId", str(users.get(phone), "xmppUserId"));
    }

    private void registerTokens(String phone, String auth, String jwt, String refresh) {
        tokens.put(auth, phone);
        tokens.put(jwt, phone);
        refreshTokens.put(refresh, phone);
        authTokenOf.put(phone, auth);
    }

    private String hex() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String normalizePhone(String phone) {
        if (phone == null) return null;
        String d = phone.replaceAll("[^0-9]", "");
        if (d.length() > 10 && d.startsWith("91")) d = d.substring(d.length() - 10);
        return d;
    }

    static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }
}
