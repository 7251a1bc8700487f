// Stand-in for the app's backend server (not part of the app): AES/CBC and key-blob helpers shared by the stub and tests.
package stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption contract the app must match.
 * <ul>
 * <li>Encrypted request bodies: JSON {@code {"encData":"<b64>"}} where b64 is standard Base64 of
 * AES/CBC/PKCS5Padding ciphertext of the UTF-8 JSON, key = AES_KEY bytes (UTF-8), IV = INIT_VECTOR
 * bytes (UTF-8). Line breaks in the Base64 are tolerated.</li>
 * <li>Config {@code aesKey} = Base64(timeStamp + keysJson); {@code devKey} = Base64(first half of
 * DEV_KEY + timeStamp + second half). The app removes the timeStamp text after decoding.</li>
 * </ul>
 */
public final class StubCrypto {
    public static final String AES_KEY = "StubAesKey0123ab";       // 16 chars -> AES-128
    public static final String INIT_VECTOR = "StubInitVector01";   // 16 chars
    public static final String CIPHER = "AES/CBC/PKCS5Padding";
    /** Developer (YouTube) key text the app gets back after removing the timeStamp. */
    public static final String DEV_KEY = "AIzaSyStubDeveloperKeyForYouTube00000";

    private StubCrypto() {
    }

    public static String encrypt(String key, String iv, String plainText) {
        try {
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws IllegalArgumentException when the text is not valid ciphertext for these keys. */
    public static String decrypt(String key, String iv, String base64) {
        try {
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] raw = Base64.getMimeDecoder().decode(base64.trim());
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt body: " + e.getMessage(), e);
        }
    }

    public static String encrypt(String plainText) {
        return encrypt(AES_KEY, INIT_VECTOR, plainText);
    }

    public static String decrypt(String base64) {
        return decrypt(AES_KEY, INIT_VECTOR, base64);
    }

    /** JSON of AesKeysModel (field names AES_KEY, CIPHER, INIT_VECTOR). */
    public static String keysJson() {
        JsonObject o = new JsonObject();
        o.addProperty("AES_KEY", AES_KEY);
        o.addProperty("INIT_VECTOR", INIT_VECTOR);
        o.addProperty("CIPHER", CIPHER);
        return o.toString();
    }

    public static String aesKeyBlob(String timeStamp) {
        return b64(timeStamp + keysJson());
    }

    public static String devKeyBlob(String timeStamp) {
        int mid = DEV_KEY.length() / 2;
        return b64(DEV_KEY.substring(0, mid) + timeStamp + DEV_KEY.substring(mid));
    }

    /** What the app does: decode, then drop every occurrence of the timeStamp text. */
    public static String unwrap(String blob, String timeStamp) {
        return new String(Base64.getMimeDecoder().decode(blob), StandardCharsets.UTF_8).replace(timeStamp, "");
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
