// Stand-in for the app's backend server (not part of the app): checks the config key blobs, the encrypted sign-in round trip and the block switch.
package stub.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubBackendTest {
    private StubBackend stub;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void setUp() {
        stub = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Does what AppUtils2.syncAppConfig, Authenticator and AuthenticationFragment will do, without StubCrypto. */
    @Test
    public void signInRoundTripWithKeysFromConfig() throws Exception {
        JsonObject cfg = send("GET", "Backend/rest/package/getAppSpecificInformation", null, null).getAsJsonObject("data");
        String ts = cfg.get("timeStamp").getAsString();
        String devKey = new String(Base64.getDecoder().decode(cfg.get("devKey").getAsString()), StandardCharsets.UTF_8).replace(ts, "");
        assertEquals(StubCrypto.DEV_KEY, devKey);
        JsonObject keys = JsonParser.parseString(
                new String(Base64.getDecoder().decode(cfg.get("aesKey").getAsString()), StandardCharsets.UTF_8).replace(ts, "")).getAsJsonObject();
        String key = keys.get("AES_KEY").getAsString();
        String iv = keys.get("INIT_VECTOR").getAsString();
        assertEquals("AES/CBC/PKCS5Padding", keys.get("CIPHER").getAsString());
        assertFalse(blocked(cfg, "/data/user/0/com.welnofen/files"));

        String auth = "{\"phone\":\"9812345678\",\"countryCode\":\"+91\",\"deviceType\":\"Android\"}";
        JsonObject signup = send("POST", "Backend/rest/authenticate/signupEncToken", enc(key, iv, auth), null);
        assertEquals(4, signup.getAsJsonObject("data").get("otplength").getAsInt());
        String otp = stub.lastOtpFor("9812345678");
        assertTrue(otp.matches("\\d{4}"));

        String wrong = otp.equals("0000") ? "1111" : "0000";
        JsonObject bad = send("POST", "Backend/rest/user/verifyOTPEnc",
                enc(key, iv, "{\"phoneNumber\":\"9812345678\",\"otp\":\"" + wrong + "\"}"), null);
        assertEquals(400, bad.get("httpStatus").getAsInt());

        JsonObject good = send("POST", "Backend/rest/user/verifyOTPEnc",
                enc(key, iv, "{\"phoneNumber\":\"9812345678\",\"otp\":\"" + otp + "\",\"deviceId\":\"d1\"}"), null);
        assertEquals("success", good.get("message").getAsString());
        String token = good.getAsJsonObject("data").get("authToken").getAsString();
        assertNotNull(good.getAsJsonObject("data").get("jwtToken"));

        JsonObject me = send("GET", "Backend/rest/user", null, token);
        assertEquals("9812345678", me.getAsJsonObject("data").get("phone").getAsString());

        stub.setBlockedPackage("com.other.app");
        JsonObject blockedCfg = send("GET", "Backend/rest/package/getAppSpecificInformation", null, null).getAsJsonObject("data");
        assertTrue(blocked(blockedCfg, "/data/user/0/com.welnofen/files"));
        assertFalse(blocked(blockedCfg, "/data/user/0/com.other.app/files"));
    }

    private static String enc(String key, String iv, String json) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        String b64 = Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        return "{\"encData\":\"" + b64 + "\"}";
    }

    /** The path checks of AppUtils2.syncAppConfig. */
    private static boolean blocked(JsonObject cfg, String filesDir) {
        JsonArray valid = cfg.getAsJsonArray("validPaths");
        if (cfg.get("checkValidPath").getAsBoolean() && valid.size() > 0) {
            for (JsonElement v : valid) {
                if (Pattern.compile(v.getAsString()).matcher(filesDir).matches()) return false;
            }
            return true;
        }
        if (cfg.get("blockBlackListedApps").getAsBoolean()) {
            for (JsonElement b : cfg.getAsJsonArray("blackListedPath")) {
                if (filesDir.contains(b.getAsString())) return true;
            }
        }
        return false;
    }

    private JsonObject send(String method, String path, String body, String authToken) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(stub.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json");
        if (authToken != null) b.header("X-AUTH-TOKEN", authToken);
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }
}
