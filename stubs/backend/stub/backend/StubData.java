// Stand-in for the app's backend server (not part of the app): fixed seed content (languages, strings, lists, mini apps, wallets, demo page).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** Static content. Everything that takes a {@code base} builds absolute URLs like "http://host:port/...". */
final class StubData {
    /** Name under which the host must register OneAppJsBridge: {@code webView.addJavascriptInterface(bridge, "Android")}. */
    static final String JS_BRIDGE_NAME = "Android";
    static final long DEFAULT_MINI_APP_ID = 200L;
    /** The native earnings screen in the catalogue: its className names EarningActivity. */
    public static final long EARNINGS_MINI_APP_ID = 203L;
    /** A native mini app: the profile screen, hosted by GenericActivityForFragment. */
    public static final long PROFILE_MINI_APP_ID = 205L;
    static final long STRINGS_UPDATED_AT = 1700000000000L;

    private StubData() {
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    // ---- languages and string tables -------------------------------------------------------

    static JsonObject language(String code) {
        return "en".equals(code) ? obj("id", "1", "language_code", "en", "language", "English", "select", false)
                : obj("id", "2", "language_code", "hi", "language", "हिंदी", "select", false);
    }

    static JsonArray languages() {
        return arr(language("en"), language("hi"));
    }

    static Map<String, String> strings(String lang) {
        Map<String, String> m = new LinkedHashMap<>();
        if ("hi".equals(lang)) {
            m.put("app_name", "पेबोर्ड");
            m.put("ok", "ठीक है");
            m.put("cancel", "रद्द करें");
            m.put("retry", "पुनः प्रयास करें");
            m.put("something_went_wrong", "कुछ गलत हो गया");
            m.put("oops_something_went_wrong", "ओह! कुछ गलत हो गया");
            m.put("no_internet_message", "इंटरनेट कनेक्शन उपलब्ध नहीं है");
            m.put("invalid_otp", "अमान्य ओटीपी");
            m.put("success", "सफल");
            m.put("select_category", "श्रेणी चुनें");
            m.put("no_transactions", "कोई लेनदेन नहीं");
            m.put("no_myshop_message", "आपकी अभी कोई दुकान नहीं है");
            m.put("share_with", "इसके साथ साझा करें");
        } else {
            m.put("app_name", "PayBoard");
            m.put("ok", "OK");
            m.put("cancel", "Cancel");
            m.put("retry", "Retry");
            m.put("something_went_wrong", "Something went wrong");
            m.put("oops_something_went_wrong", "Oops! Something went wrong");
            m.put("no_internet_message", "No internet connection");
            m.put("invalid_otp", "Invalid OTP");
            m.put("success", "Success");
            m.put("select_category", "Select category");
            m.put("no_transactions", "No transactions");
            m.put("no_myshop_message", "You have no shop yet");
            m.put("share_with", "Share with");
        }
        return m;
    }

    // ---- simple lists ----------------------------------------------------------------------

    static JsonArray occupations() {
        String[] names = {"Student", "Shopkeeper", "Farmer", "Salaried", "Self employed", "Homemaker", "Other"};
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) a.add(obj("id", i + 1, "name", names[i]));
        return a;
    }

    static final String[] CITIES = {"Agra", "Ahmedabad", "Ajmer", "Allahabad", "Amritsar", "Bengaluru", "Bhopal",
            "Chandigarh", "Chennai", "Delhi", "Gurugram", "Hyderabad", "Indore", "Jaipur", "Jodhpur", "Kanpur",
            "Kolkata", "Lucknow", "Ludhiana", "Mumbai", "Nagpur", "Noida", "Patna", "Pune", "Surat", "Udaipur",
            "Varanasi"};

    static JsonArray searchCities(String term) {
        String t = term == null ? "" : term.trim().toLowerCase();
        JsonArray a = new JsonArray();
        for (int i = 0; i < CITIES.length; i++) {
            if (CITIES[i].toLowerCase().contains(t)) a.add(obj("id", 1000 + i, "name", CITIES[i]));
        }
        return a;
    }

    static JsonArray shopCategories() {
        String[] names = {"Grocery", "Clothing", "Electronics", "Pharmacy", "Bakery", "Stationery", "Hardware"};
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) a.add(obj("id", i + 1, "name", names[i]));
        return a;
    }

    static JsonArray galleryImages(String base) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 6; i++) a.add(base + "static/img/" + i + ".png");
        return a;
    }

    static JsonArray helpVideos(String base) {
        return arr(obj("id", 1, "videoId", "dQw4w9WgXcQ", "title", "How to create your shop",
                        "desciption", "Create a shop in two minutes", "description", "Create a shop in two minutes",
                        "thumbUrl", base + "static/img/1.png"),
                obj("id", 2, "videoId", "9bZkp7q19f0", "title", "How to withdraw money",
                        "desciption", "Move your shop wallet balance to your bank",
                        "description", "Move your shop wallet balance to your bank",
                        "thumbUrl", base + "static/img/2.png"));
    }

    // ---- mini apps --------------------------------------------------------------------------

    /** Name, display name, page and native class of each mini app the stub serves, by id. */
    private static final Map<Long, String[]> MINI_APPS = Map.of(
            137L, new String[]{"web", "Web", "demo", null},
            200L, new String[]{"demo", "Demo Mini App", "demo", null},
            201L, new String[]{"addProduct", "Add Products", "addProduct", null},
            202L, new String[]{"orders", "Orders", "orders", null},
            EARNINGS_MINI_APP_ID, new String[]{"earnings", "Earnings", "earnings", "com.welnofen.ui.earnings.EarningActivity"},
            204L, new String[]{"offers", "Offers", "offers", "com.welnofen.ui.offers.OffersActivity"},
            PROFILE_MINI_APP_ID, new String[]{"profile", "My Profile", "profile", "com.welnofen.base.GenericActivityForFragment"});

    /** MiniAppModel JSON, or null for an unknown id. Ids: 137 the web view that links open in, 200 demo app, 201 add-product, 202 orders, 203 earnings (native), 204 a native screen this build lacks. */
    static JsonObject miniApp(long id, String base) {
        String[] app = MINI_APPS.get(id);
        if (app == null) return null;
        String display = app[1];
        return obj("id", id, "baseURL", base + "miniapp/", "applicationURL", base + "miniapp/" + app[2] + ".html",
                "name", app[0], "applicationType", 1, "category", new JsonArray(),
                "description", display + " served by the stub backend", "displayName", display,
                "iconImageURL", base + "static/img/" + (id - 199) + ".png", "isFavourite", false,
                "shareMessage", "Try " + display, "isNew", id == 200, "sourceURL", "",
                "helpVideoDescription", "", "helpVideoThumbUrl", "", "helpVideoId", "dQw4w9WgXcQ",
                "jsText", "", "canBeInactive", false, "isComingSoon", false, "className", app[3],
                "dataMap", id == PROFILE_MINI_APP_ID ? obj("FRAGMENT_TO_OPEN", "FRAGMENT_EDIT_PROFILE") : null,
                "browserUrl", null, "packageName", null, "isLandscape", false);
    }

    static String demoHtml(String page) {
        String b = JS_BRIDGE_NAME;
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>Stub mini app: " + page + "</title></head><body>\n"
                + "<h3 id=\"title\">Stub mini app: " + page + "</h3>\n"
                + "<p id=\"status\">bridge: checking</p>\n"
                + "<button id=\"share\" onclick=\"doShare()\">Share</button>\n"
                + "<button id=\"dialog\" onclick=\"call('showDialog','Hello from the mini app')\">Dialog</button>\n"
                + "<button id=\"token\" onclick=\"call('refreshTokens','onTokens')\">Refresh token</button>\n"
                + "<button id=\"shop\" onclick=\"call('createEditShop','','create')\">Create shop</button>\n"
                + "<button id=\"browser\" onclick=\"call('openInBrowser','https://example.com/')\">Browser</button>\n"
                + "<button id=\"agent\" onclick=\"call('openAgentChat')\">Agent chat</button>\n"
                + "<button id=\"close\" onclick=\"call('closeTab')\">Close</button>\n"
                + "<script>\n"
                + "var bridge = window." + b + ";\n"
                + "function setStatus(t){document.getElementById('status').textContent=t;}\n"
                + "function call(name){var args=Array.prototype.slice.call(arguments,1);\n"
                + "  if(!bridge||typeof bridge[name]!=='function'){setStatus('bridge: missing '+name);return;}\n"
                + "  bridge[name].apply(bridge,args);setStatus('called '+name);}\n"
                + "function doShare(){call('share',JSON.stringify({message:'Shared from the stub mini app',"
                + "imageUrl:null}));}\n"
                + "function onTokens(jwt){setStatus(jwt==='fail'?'token: fail':'token: '+jwt);}\n"
                + "setStatus(bridge?'bridge: present':'bridge: missing');\n"
                + "call('fireEvents','stub_miniapp_" + page + "_open');\n"
                + "call('keepScreenOn',false);\n"
                + "</script></body></html>\n";
    }

    // ---- wallets ----------------------------------------------------------------------------

    /** 25 transactions, newest first; index 3 is a withdrawal with identifier {@code withdrawalId}. */
    static JsonArray seedTransactions(long now, long withdrawalId) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < 25; i++) {
            long date = now - i * 6L * 3600_000L;
            JsonObject t;
            if (i == 3) {
                t = obj("action", "debit", "amount", 150.0, "comment", "Withdrawn to bank account",
                        "date", date, "transactionAction", 2, "genericMessage", "Withdrawal requested",
                        "identifier", withdrawalId, "withdrawalRejectionReason", null);
            } else if (i % 5 == 4) {
                t = obj("action", "debit", "amount", 20.0 + i, "comment", "Order refund #" + (9000 + i),
                        "date", date, "transactionAction", 3, "genericMessage", null);
            } else {
                t = obj("action", "credit", "amount", 10.0 + i, "comment", "Order payment #" + (8000 + i),
                        "date", date, "transactionAction", 1, "genericMessage", "Payment received for order #" + (8000 + i));
            }
            a.add(t);
        }
        return a;
    }

    static double balance(JsonArray txs) {
        double b = 0;
        for (JsonElement e : txs) {
            JsonObject t = e.getAsJsonObject();
            double amt = t.get("amount").getAsDouble();
            b += "credit".equals(t.get("action").getAsString()) ? amt : -amt;
        }
        return Math.round(b * 100) / 100.0;
    }

    static JsonObject withdrawalLogs(long now) {
        JsonArray logs = arr(
                obj("status", "INITIATED", "message", "Withdrawal request received", "date", now - 2 * 3600_000L,
                        "createdAt", now - 2 * 3600_000L),
                obj("status", "PROCESSING", "message", "Sent to the bank", "date", now - 3600_000L,
                        "createdAt", now - 3600_000L));
        return obj("httpStatus", 200, "message", "success", "etaMessage", "2 working days", "userPaymentLogs", logs);
    }

    // ---- misc -------------------------------------------------------------------------------

    /** The plain terms page the sign-in screen's terms link shows. */
    static final String TERMS_HTML = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Terms &amp; Conditions</title></head>"
            + "<body><h3>Terms &amp; Conditions</h3><p>Stub terms: use PayBoard fairly and keep your OTP to yourself.</p></body></html>\n";

    /** A 1x1 PNG used for every placeholder image. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
}
