// Stand-in for the app's backend server (not part of the app): shops, wallets, withdrawals, uploads, mini apps and static files.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.StubBackend.Req;
import stub.backend.StubBackend.Resp;

import static stub.backend.StubBackend.PAGE_SIZE;
import static stub.backend.StubBackend.error;
import static stub.backend.StubBackend.json;
import static stub.backend.StubBackend.ok;
import static stub.backend.StubBackend.str;
import static stub.backend.StubBackend.unauthorized;
import static stub.backend.StubData.arr;
import static stub.backend.StubData.obj;

/** Part of {@link StubBackend}; every method runs with the StubBackend lock held. */
final class CommerceRoutes {
    private final StubBackend owner;
    private final Map<String, JsonArray> shops = new HashMap<>();       // phone -> [ChannelData]
    private final Map<String, JsonArray> wallets = new HashMap<>();     // phone -> [{walletType,...,transactions}]
    private final Map<Long, JsonObject> withdrawals = new HashMap<>();  // identifier -> WithdrawLogsResponse
    private final Map<String, byte[]> media = new LinkedHashMap<>();    // "media/3.jpg" -> bytes
    final List<Long> trackedApps = new ArrayList<>();
    private long shopSeq = 100;
    private int mediaSeq;

    CommerceRoutes(StubBackend owner) {
        this.owner = owner;
    }

    // ---- routes under /Backend/rest/ ------------------------------------------------------------

    Resp routeApi(Req r, String api, boolean get) {
        if (get && api.equals("social/getTabsHeaderForSocial/SHOPPING")) return json(200, shoppingHeaders(r.base));
        if (get && api.equals("social/getTabsHeaderForSocial/WALLET")) return json(200, walletHeaders(r.base));
        if (get && api.startsWith("wallet/") && api.endsWith("/history")) {
            return walletHistory(r, api.substring("wallet/".length(), api.length() - "/history".length()));
        }
        if (get && api.startsWith("withdrawal/fetchWithdrawalStateByWithdrawalId/")) {
            JsonObject w = withdrawals.get(parseLong(api.substring(api.lastIndexOf('/') + 1)));
            return w == null ? error(404, "Withdrawal not found") : json(200, w);
        }
        if (!get && (api.equals("commons/uploadMedia") || api.equals("commons/uploadFileToE2EServer"))) return upload(r);
        if (get && api.equals("commons/getGrahak91Images")) return json(200, obj("images", StubData.galleryImages(r.base)));
        if (get && api.startsWith("commons/getMiniAppDetailsById/")) {
            JsonObject app = StubData.miniApp(parseLong(api.substring(api.lastIndexOf('/') + 1)), r.base);
            return app == null ? error(404, "Mini app not found") : json(200, app);
        }
        if (get && api.equals("commons/getUserSpecificDetail")) {
            JsonArray apps = arr(StubData.miniApp(200, r.base), StubData.miniApp(201, r.base), StubData.miniApp(202, r.base),
                    StubData.miniApp(StubData.EARNINGS_MINI_APP_ID, r.base));
            return ok(obj("userId", r.phone == null ? null : str(owner.users.get(r.phone), "id"),
                    "defaultMiniAppId", StubData.DEFAULT_MINI_APP_ID, "miniApps", apps));
        }
        if (get && api.startsWith("application/getHelpVideosByApplicationId/")) return ok(StubData.helpVideos(r.base));
        if (get && api.startsWith("application/track/")) {
            trackedApps.add(parseLong(api.substring(api.lastIndexOf('/') + 1)));
            return ok(null);
        }
        if (get && api.startsWith("channels/fetchContentDeepLink/")) {
            String id = api.substring(api.lastIndexOf('/') + 1);
            String link = r.base + "link/post/" + id;
            String msg = "Have a look at this post: " + link;
            return json(200, obj("httpStatus", 200, "message", "success", "shareMsg", msg, "deepLink", link,
                    "data", obj("shareMsg", msg, "deepLink", link)));
        }
        return null;
    }

    // ---- routes outside /Backend/rest/ ----------------------------------------------------------

    Resp routeOther(Req r, String p, boolean get) {
        if (get && p.equals("shops/get_category_data")) {
            return json(200, obj("success", true, "httpStatus", 200, "data", StubData.shopCategories()));
        }
        if (get && p.equals("shops/my_shops")) return myShops(r);
        if (!get && p.equals("shops/create_your_shop")) return createShop(r);
        if (!get && p.equals("shops/edit_shop_details")) return editShop(r);
        if (!get && p.startsWith("uploadMediaFile")) return upload(r);
        if (get && p.startsWith("media/")) {
            byte[] b = media.get(p);
            return b == null ? error(404, "No such media") : new Resp(200, mediaType(p), b);
        }
        if (get && p.startsWith("static/img/")) return new Resp(200, "image/png", StubData.PNG);
        if (get && p.startsWith("app/")) { // a link that names a mini app: https://links.example/app/{id}
            JsonObject app = StubData.miniApp(parseLong(p.substring("app/".length())), r.base);
            return app == null ? error(404, "Mini app not found") : ok(obj("miniAppModel", app));
        }
        if (get && p.equals("static/terms.html")) {
            return new Resp(200, "text/html; charset=utf-8", StubData.TERMS_HTML.getBytes(StandardCharsets.UTF_8));
        }
        if (get && p.startsWith("miniapp/") && p.endsWith(".html")) {
            String page = p.substring("miniapp/".length(), p.length() - ".html".length());
            return new Resp(200, "text/html; charset=utf-8", StubData.demoHtml(page).getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    // ---- tab headers -------------------------------------------------------------------------

    /** SHOPPING tabs: "My Shops" (native list, clickUrl with {pageindex} = rows loaded) and the demo mini app. */
    private JsonArray shoppingHeaders(String base) {
        return arr(obj("id", 1, "name", "My Shops", "nameHi", "मेरी दुकानें", "mediaType", "SHOPPING",
                        "clickUrl", base + "shops/my_shops/?offset={pageindex}&limit=" + PAGE_SIZE,
                        "walletType", null, "application", null),
                obj("id", 2, "name", "Demo App", "nameHi", "डेमो ऐप", "mediaType", "SHOPPING",
                        "clickUrl", null, "walletType", null,
                        "application", StubData.miniApp(StubData.DEFAULT_MINI_APP_ID, base)));
    }

    /** WALLET tabs; clickUrl has {pageIndex} = page number (0-based, PAGE_SIZE rows per page). */
    private JsonArray walletHeaders(String base) {
        return arr(obj("id", 1, "name", "Shop Wallet", "nameHi", "दुकान वॉलेट", "mediaType", "WALLET",
                        "walletType", "SHOP_WALLET", "application", null,
                        "clickUrl", base + "Backend/rest/wallet/SHOP_WALLET/history?pageIndex={pageIndex}"),
                obj("id", 2, "name", "Bonus Wallet", "nameHi", "बोनस वॉलेट", "mediaType", "WALLET",
                        "walletType", "C91_WALLET", "application", null,
                        "clickUrl", base + "Backend/rest/wallet/C91_WALLET/history?pageIndex={pageIndex}"));
    }

    // ---- wallets -----------------------------------------------------------------------------

    void seedWalletsLocked(String phone, long withdrawalId) {
        long now = System.currentTimeMillis();
        JsonArray list = arr(obj("walletType", "SHOP_WALLET", "name", "Shop Wallet", "nameHi", "दुकान वॉलेट",
                        "transactions", StubData.seedTransactions(now, withdrawalId)),
                obj("walletType", "C91_WALLET", "name", "Bonus Wallet", "nameHi", "बोनस वॉलेट",
                        "transactions", new JsonArray()));
        wallets.put(phone, list);
        withdrawals.put(withdrawalId, StubData.withdrawalLogs(now));
    }

    JsonArray walletsOf(String phone) {
        return wallets.getOrDefault(phone, new JsonArray());
    }

    void keepTransactionsLocked(String phone, String walletType, int count) {
        for (JsonElement e : walletsOf(phone)) {
            JsonArray all = e.getAsJsonObject().getAsJsonArray("transactions");
            while (walletType.equals(str(e.getAsJsonObject(), "walletType")) && all.size() > count) all.remove(all.size() - 1);
        }
    }

    private Resp walletHistory(Req r, String type) {
        if (r.phone == null) return unauthorized(r);
        JsonObject wallet = null;
        for (JsonElement e : walletsOf(r.phone)) {
            if (type.equals(str(e.getAsJsonObject(), "walletType"))) wallet = e.getAsJsonObject();
        }
        if (wallet == null) return error(404, "No wallet " + type);
        int page = (int) parseLong(r.query.getOrDefault("pageIndex", "0"));
        JsonArray all = wallet.getAsJsonArray("transactions");
        JsonArray slice = new JsonArray();
        // For example, pageIndex 2 gives rows 20 to 29, and with 21 transactions that is just one
        // row; a page past the end comes back empty, and a bad or negative pageIndex (parseLong
        // gives -1) counts as page 0.
        int from = Math.max(0, page) * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) slice.add(all.get(i).deepCopy());
        double balance = StubData.balance(all);
        JsonObject data = obj("withdrawalType", type, "walletTransactionHistory", slice, "totalRecords", all.size(),
                "shopWalletBalance", balance, "currentBalance", balance, "startIndex", from,
                "endIndex", from + slice.size(), "isWithDrawalEnabled", true, "isAddToWalletEnabled", false);
        return ok(data);
    }

    // ---- shops -------------------------------------------------------------------------------

    JsonArray shopsOf(String phone) {
        return shops.getOrDefault(phone, new JsonArray());
    }

    /** Builds ChannelData JSON from CreateShopRequest-like fields (snake_case or camelCase accepted). */
    JsonObject addShopLocked(String phone, JsonObject req) {
        long shopId = ++shopSeq;
        JsonObject shop = obj("shop_id", shopId, "catalog_url", "http://127.0.0.1/miniapp/catalog.html?shopid=" + shopId,
                "is_referral_code_used", false, "category", obj("id", 0, "name", ""), "lat", 0.0, "long", 0.0, "_long", 0.0);
        JsonObject channel = obj("id", shopId + 1000, "name", "", "description", "", "imageUrl", "",
                "subscriber_count", 0, "shop", shop);
        applyShopFields(channel, req);
        shops.computeIfAbsent(phone, k -> new JsonArray()).add(channel);
        return channel;
    }

    private void applyShopFields(JsonObject channel, JsonObject req) {
        JsonObject shop = channel.getAsJsonObject("shop");
        String name = str(req, "shop_name", "shopName", "name");
        if (name != null) {
            shop.addProperty("shop_name", name);
            channel.addProperty("name", name);
        }
        String image = str(req, "image_url", "imageUrl", "imageURL", "image");
        if (image != null) {
            shop.addProperty("imageUrl", image);
            shop.addProperty("image_url", image);
            channel.addProperty("imageUrl", image);
        }
        String address = str(req, "address");
        if (address != null) {
            shop.addProperty("address", address);
            channel.addProperty("description", address);
        }
        JsonElement city = req.get("city");
        if (city != null && !city.isJsonNull()) {
            shop.addProperty("city", city.isJsonObject() ? str(city.getAsJsonObject(), "name") : city.getAsString());
        }
        String pin = str(req, "pincode", "zip_code", "zipCode", "pin_code");
        if (pin != null) shop.addProperty("zip_code", pin);
        String lat = str(req, "lat", "latitude");
        if (lat != null) shop.addProperty("lat", Double.parseDouble(lat));
        String lng = str(req, "long", "_long", "lng", "longitude");
        if (lng != null) {
            shop.addProperty("long", Double.parseDouble(lng));
            shop.addProperty("_long", Double.parseDouble(lng));
        }
        JsonElement cat = req.has("category_id") ? req.get("category_id") : req.has("categoryId") ? req.get("categoryId") : req.get("category");
        if (cat != null && !cat.isJsonNull()) {
            // An id that matches no category in StubData.shopCategories() leaves the shop's
            // category as it was.
            long id = cat.isJsonObject() ? parseLong(str(cat.getAsJsonObject(), "id")) : parseLong(cat.getAsString());
            for (JsonElement c : StubData.shopCategories()) {
                if (c.getAsJsonObject().get("id").getAsLong() == id) shop.add("category", c.deepCopy());
            }
        }
        String ref = str(req, "referral_code", "referralCode");
        if (ref != null && !ref.isEmpty()) {
            shop.addProperty("is_referral_code_used", true);
            shop.addProperty("referral_code", ref);
        }
    }

    private Resp myShops(Req r) {
        if (r.phone == null) return unauthorized(r);
        JsonArray all = shopsOf(r.phone);
        int offset = (int) parseLong(r.query.getOrDefault("offset", "0"));
        int limit = (int) parseLong(r.query.getOrDefault("limit", String.valueOf(PAGE_SIZE)));
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < Math.min(all.size(), offset + limit); i++) page.add(withCatalogBase(all.get(i), r.base));
        return json(200, obj("success", true, "message", page));
    }

    private static JsonElement withCatalogBase(JsonElement channel, String base) {
        JsonObject c = channel.deepCopy().getAsJsonObject();
        JsonObject shop = c.getAsJsonObject("shop");
        shop.addProperty("catalog_url", base + "miniapp/catalog.html?shopid=" + shop.get("shop_id").getAsLong());
        return c;
    }

    private Resp createShop(Req r) {
        if (r.phone == null) return unauthorized(r);
        JsonObject req = r.json();
        if (str(req, "shop_name", "shopName", "name") == null) return json(400, obj("success", false, "message", "shop_name is required"));
        JsonObject channel = addShopLocked(r.phone, req);
        return json(200, obj("success", true, "message", "Shop created successfully",
                "data", obj("shop_id", channel.getAsJsonObject("shop").get("shop_id").getAsLong(), "id", channel.get("id").getAsLong())));
    }

    private Resp editShop(Req r) {
        if (r.phone == null) return unauthorized(r);
        JsonObject req = r.json();
        String id = str(req, "shop_id", "shopId");
        for (JsonElement e : shopsOf(r.phone)) {
            JsonObject c = e.getAsJsonObject();
            if (id != null && c.getAsJsonObject("shop").get("shop_id").getAsString().equals(id)) {
                applyShopFields(c, req);
                return json(200, obj("success", true, "message", "Shop updated successfully"));
            }
        }
        return json(404, obj("success", false, "message", "Shop not found"));
    }

    // ---- uploads -----------------------------------------------------------------------------

    /**
     * Stores the first file part and answers with its URL. Part "media_file" (EditProfileFragment,
     * CreateShopDialog) gets a bare quoted JSON string; any other part name ("image": ImagePickerUtil,
     * VideoCompressUtil) gets {"mediaVariantDTOs":[{"url":...}],"url":...}.
     */
    private Resp upload(Req r) {
        if (owner.uploadFails) return error(500, "Upload failed");
        List<Multipart.Part> parts = Multipart.parse(r.contentType, r.body);
        Multipart.Part file = null;
        for (Multipart.Part p : parts) {
            // The first part is taken, but the first part with a filename wins over an earlier one
            // without: for parts [text field, file] the file is stored.
            if (file == null || (file.fileName == null && p.fileName != null)) file = p;
        }
        if (file == null) return error(400, "No file part");
        String name = "media/" + (++mediaSeq) + extension(file);
        // Uploaded bytes live only in this map, under a name whose number keeps growing, and
        // routeOther serves them back under media/ until the server stops.
        media.put(name, file.data);
        String url = r.base + name;
        if ("media_file".equals(file.name)) {
            return json(200, new com.google.gson.JsonPrimitive(url));
        }
        String type = mediaType(name).startsWith("video") ? "VIDEO" : "IMAGE";
        return json(200, obj("httpStatus", 200, "message", "success", "url", url,
                "mediaVariantDTOs", arr(obj("url", url, "mediaType", type, "variant", "ORIGINAL", "size", file.data.length))));
    }

    Map<String, byte[]> mediaCopy() {
        Map<String, byte[]> m = new LinkedHashMap<>();
        media.forEach((k, v) -> m.put(k, v.clone()));
        return m;
    }

    private static String extension(Multipart.Part p) {
        String n = p.fileName == null ? "" : p.fileName.toLowerCase();
        int dot = n.lastIndexOf('.');
        if (dot >= 0 && n.length() - dot <= 5) return n.substring(dot);
        String ct = p.contentType == null ? "" : p.contentType.toLowerCase();
        if (ct.contains("png")) return ".png";
        if (ct.startsWith("video")) return ".mp4";
        return ".jpg";
    }

    private static String mediaType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    /**
     * Gives -1 for blank or non-numeric text instead of throwing, so a bad id in a path is looked
     * up as -1 rather than failing the whole request.
     */
    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
