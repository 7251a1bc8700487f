/*
 * encrypt and decrypt share init, so both directions must use the same key, IV and cipher name.
 * Every failure, from an unknown cipher name to bad padding or bad Base64, is rethrown as an
 * unchecked IllegalStateException.
 */
package app.userdata;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the key, IV and cipher name the backend hands out (AesKeysModel). Text is UTF-8;
 * cipher text travels as Base64 without line breaks.
 */
public class AesCrypto {

    public static String encrypt(String key, String iv, String cipherName, String plain) {
        try {
            Cipher cipher = init(Cipher.ENCRYPT_MODE, key, iv, cipherName);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String key, String iv, String cipherName, String data) {
        try {
            Cipher cipher = init(Cipher.DECRYPT_MODE, key, iv, cipherName);
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher init(int mode, String key, String iv, String cipherName) throws Exception {
        Cipher cipher = Cipher.getInstance(cipherName);
        // The key is the string's UTF-8 bytes used as they are: a 16-character ASCII key gives a
        // 16-byte AES-128 key. Lengths other than 16, 24 or 32 bytes fail here, and the IV must
        // have the length the mode requires.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
