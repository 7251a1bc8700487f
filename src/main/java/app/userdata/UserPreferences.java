/*
 * Persists user session, profile and app-configuration values for the rest of the app through one
 * shared instance that keeps none of them in memory: each getter reads storage afresh and each
 * setter writes straight through. Most values go to the private SharedPreferences file
 * "pay_board_user_data" (mode 0 is Context.MODE_PRIVATE), written asynchronously with apply().
 * Others go to named rows of the AppDB key-value table, some stamped with a last-updated time. The
 * auth token and XMPP id are stored AES-encrypted with key material kept under AES_KEYS_MODEL, so
 * that model must be saved through setAesKeysModelJson before those values can round-trip.
 * CityModel, Language and the stop-word list travel as Gson JSON strings, and
 * clearSessionKeepWallet wipes the preferences file while carrying a few entries across.
 */
package app.userdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.Language;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserPreferences {
    /**
     * Shared instance handed out by getInstance; it carries no data of its own, so any instance
     * reads and writes the same stored values.
     */
    public static UserPreferences instance;

    /**
     * Creates the instance lazily on first call, without locking; because the class has no other
     * fields, two racing creations would still act on the same storage.
     */
    public static UserPreferences getInstance() {
        if (instance == null) {
            instance = new UserPreferences();
        }
        return instance;
    }

    /**
     * Writes str to the preferences file under the key that getEmptyKeyValue reads; passing null
     * removes that entry, as with any SharedPreferences putString.
     */
    public void setEmptyKeyValue(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("", str);
        edit.apply();
    }

    public String getEmptyKeyValue(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("", null);
    }

    /**
     * Kept under REFERRER_CODE, an entry separate from the REFERRAL_CODE one handled by
     * setReferralCode and getReferralCode.
     */
    public void setReferrerCode(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("REFERRER_CODE", str);
        edit.apply();
    }

    public String getReferrerCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("REFERRER_CODE", null);
    }

    public void setShowUpdateStrip(Context context, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("SHOW_UPDATE_STRIP", z);
        edit.apply();
    }

    /**
     * Returns false until setShowUpdateStrip has stored a value.
     */
    public boolean isShowUpdateStrip(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getBoolean("SHOW_UPDATE_STRIP", false);
    }

    /**
     * Encrypts the plain token with the stored AES key, IV and cipher name, then saves the
     * ciphertext under AUTH_TOKEN_ENC; getAuthToken reverses this with the same key model.
     */
    public void setAuthTokenEncrypted(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        String str2 = null;

        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Looked up outside the try, but a null model only fails when its getters are called on
        // the next line, and that NullPointerException is caught there.
        AesKeysModel aesKeysModel = getInstance().getAesKeysModel(context);
        try {
            str2 = AesCrypto.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption failed, str2 is still null and putString(null) removes the entry, so a
        // later getAuthToken returns null rather than an old token.
        edit.putString("AUTH_TOKEN_ENC", str2);
        edit.apply();
    }

    /**
     * Returns null in two cases: no AUTH_TOKEN_ENC entry exists, or decryption throws (for example
     * when the key model is missing or differs from the one used to encrypt); otherwise it returns
     * the decrypted plain token.
     */
    public String getAuthToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        String str = null;

        String str2 = sharedPreferences.getString("AUTH_TOKEN_ENC", null);

        if (str2 == null) {
            return null;
        } else {
            try {
                // The key model is re-read and re-parsed from JSON on every call, so a key change
                // made through setAesKeysModelJson takes effect at once, including for values
                // encrypted under the old keys.
                AesKeysModel aesKeysModel = getInstance().getAesKeysModel(context);
                str = AesCrypto.decrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), str2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }
    }

    /**
     * Same decrypt path as getAuthToken, applied to the XMPP_ID_ENC entry written by
     * setXmppIdEncrypted; absent or undecryptable values both come back as null.
     */
    public String getXmppId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        String str = null;

        String str2 = sharedPreferences.getString("XMPP_ID_ENC", null);

        if (str2 == null) {
            return null;
        } else {
            try {
                AesKeysModel aesKeysModel = getInstance().getAesKeysModel(context);
                str = AesCrypto.decrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), str2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }
    }

    /**
     * Mirror of setAuthTokenEncrypted for the XMPP id: a failed encryption stores null, which
     * removes the entry.
     */
    public void setXmppIdEncrypted(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        String str2 = null;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        AesKeysModel aesKeysModel = getInstance().getAesKeysModel(context);
        try {
            str2 = AesCrypto.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        edit.putString("XMPP_ID_ENC", str2);
        edit.apply();
    }

    /**
     * True while the token upload is still pending.
     */
    public boolean isTokenUploadPending(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", 0);

        // Defaults to true, so on a fresh install or after clearSessionKeepWallet the upload
        // counts as pending until setTokenUploadPending(false) is stored.
        return prefs.getBoolean("TOKEN_UPLOAD_PENDING", true);
    }

    public void setTokenUploadPending(Context context, boolean pending) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", 0);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("TOKEN_UPLOAD_PENDING", pending);
        editor.apply();
    }

    /**
     * Whether the session upload skip has been done.
     */
    public boolean isSessionUploadSkipDone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", 0);

        // Defaults to false until setSessionUploadSkipDone stores true.
        return prefs.getBoolean("SESSION_UPLOAD_SKIP_DONE", false);
    }

    public void setSessionUploadSkipDone(Context context, boolean done) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", 0);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("SESSION_UPLOAD_SKIP_DONE", done);
        editor.apply();
    }

    /** Timestamp (millis) when the cache was last cleared. */
    public long getLastCacheClearMillis(Context context) {
        // Reads the last-updated time of the LAST_CACHE_CLEAR_MILLIS row written by
        // markCacheCleared; this lives in AppDB, so clearSessionKeepWallet leaves it in place.
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getLastUpdatedMillis("LAST_CACHE_CLEAR_MILLIS");
    }

    /**
     * Builds a fresh entity with only the key name and the current wall-clock time set, then hands
     * it to putValue; the entity's value fields are not set here.
     */
    public void markCacheCleared(Context context) {
        KeyValueLocalStorage storedValue = new KeyValueLocalStorage();
        storedValue.setKeyName("LAST_CACHE_CLEAR_MILLIS");
        storedValue.setLastUpdatedMillis(System.currentTimeMillis());

        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(storedValue);
    }

    /** Timestamp (millis) when the last session upload was recorded. */
    public long getLastSessionUploadMillis(Context context) {
        // Counterpart of markSessionUploaded, read from AppDB rather than the preferences file.
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getLastUpdatedMillis("LAST_SESSION_UPLOAD_MILLIS");
    }

    /**
     * Records the current wall-clock time as the last-updated field of the
     * LAST_SESSION_UPLOAD_MILLIS row.
     */
    public void markSessionUploaded(Context context) {
        KeyValueLocalStorage storedValue = new KeyValueLocalStorage();
        storedValue.setKeyName("LAST_SESSION_UPLOAD_MILLIS");
        storedValue.setLastUpdatedMillis(System.currentTimeMillis());

        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(storedValue);
    }

    /**
     * Stored and returned as plain text, unlike the AES-encrypted AUTH_TOKEN_ENC entry; null when
     * never set or after clearSessionKeepWallet.
     */
    public String getJwtToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("JWT_TOKEN", null);
    }

    public void setJwtToken(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("JWT_TOKEN", str);
        edit.apply();
    }

    public String getRefreshToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("REFRESH_TOKEN", null);
    }

    /**
     * Plain-text write; a null str removes the entry.
     */
    public void setRefreshToken(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("REFRESH_TOKEN", str);
        edit.apply();
    }

    /**
     * Kept in AppDB rather than the preferences file, so it survives clearSessionKeepWallet.
     */
    public void setDeveloperKey(Context context, String str) {
        KeyValueLocalStorage storedValue = new KeyValueLocalStorage();
        storedValue.setKeyName("DEVELOPER_KEY");
        storedValue.setStringValue(str);
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(storedValue);
    }

    public String getDeveloperKey(Context context) {
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("DEVELOPER_KEY");
    }

    public void setUserId(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("USER_ID", str);
        edit.apply();
    }

    /**
     * Stored in the preferences file, so clearSessionKeepWallet erases it along with the other
     * session entries.
     */
    public void setFcmToken(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("FCM_TOKEN", str);
        edit.apply();
    }

    public String getFcmToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("FCM_TOKEN", null);
    }

    public void setCountryCode(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("COUNTRY_CODE", str);
        edit.apply();
    }

    /**
     * Returns null when no STATE entry exists; otherwise parses the JSON with Gson, and malformed
     * JSON is not caught here, unlike in getLanguage.
     */
    public CityModel getState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        String str = sharedPreferences.getString("STATE", null);
        if (str == null) {
            return null;
        }
        CityModel cityModel = new com.google.gson.Gson().fromJson(str.toString(), CityModel.class);
        return cityModel;
    }

    public void setCity(Context context, CityModel cityModel) {
        // Gson turns a null cityModel into the JSON text null, which getCity later parses back to
        // a null model.
        String t = new com.google.gson.Gson().toJson(cityModel, CityModel.class);
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("CITY", t);
        edit.apply();
    }

    /**
     * Reads the JSON written by setCity and parses it into a new CityModel on every call, so
     * callers get a separate object each time.
     */
    public CityModel getCity(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        String str = sharedPreferences.getString("CITY", null);
        if (str == null) {
            return null;
        }
        CityModel cityModel = new com.google.gson.Gson().fromJson(str.toString(), CityModel.class);
        return cityModel;
    }

    /**
     * Returns a new empty HashSet when the entry is absent; when present, the set belongs to
     * SharedPreferences, which is why addIntroVideoId copies it first.
     */
    public Set<String> getIntroVideoIds(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        return sharedPreferences.getStringSet("INTRO_VIDEO_ID_LIST", new HashSet<String>());
    }

    /**
     * Stores the given set as the whole list, replacing any earlier one; the caller should not
     * change the set afterwards.
     */
    public void setIntroVideoIds(Context context, Set<String> introIds) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet("INTRO_VIDEO_ID_LIST", introIds);
        edit.apply();
    }

    /**
     * Appends one id to the stored set; null or empty ids are ignored, and any exception is
     * printed and swallowed, so the caller gets no signal of failure.
     */
    public void addIntroVideoId(Context context, String videoId) {
        try {
            if (TextUtils.isEmpty(videoId)) {
                return;
            }
            // copy: the set returned by SharedPreferences must not be modified in place
            Set<String> currentIds = new HashSet<>(getIntroVideoIds(context));
            // A duplicate id leaves the set unchanged, but the set is still written back.
            currentIds.add(videoId);
            setIntroVideoIds(context, currentIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False for any id when nothing has been stored, because getIntroVideoIds then returns an
     * empty set.
     */
    public boolean hasSeenIntroVideo(Context context, String videoId) {
        Set<String> currentIds = getIntroVideoIds(context);
        return currentIds.contains(videoId);
    }

    /**
     * Same parsing path as getState, for the DISTRICT entry; it returns null when the entry is
     * absent.
     */
    public CityModel getDistrict(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        String str = sharedPreferences.getString("DISTRICT", null);
        if (str == null) {
            return null;
        }
        CityModel cityModel = new com.google.gson.Gson().fromJson(str.toString(), CityModel.class);
        return cityModel;
    }

    public void setDaysMessageKeep(Context context, int i) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("DAYS_MESSAGE_KEEP", i);
        edit.apply();
    }

    public void setAdInChatListingGap(Context context, int i) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("AD_IN_CHAT_LISTING_GAP", i);
        edit.apply();
    }

    /**
     * Serialises the list as a JSON array string, e.g. a list of "a" and "b" is stored as
     * ["a","b"].
     */
    public void setStopWords(Context context, List<String> list) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("STOP_WORDS", new com.google.gson.Gson().toJson(list));
        edit.apply();
    }

    /**
     * A null context makes this a silent no-op instead of throwing, unlike the other setters.
     */
    public void setAppUrl(Context context, String str) {
        if (context != null) {
            SharedPreferences.Editor adUrl = context.getSharedPreferences("pay_board_user_data", 0).edit();
            adUrl.putString("APP_URL", str);
            adUrl.apply();
        }
    }

    public void setPincode(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("PINCODE", str);
        edit.apply();
    }

    public String getPincode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("PINCODE", null);
    }

    public void setGridServerDefault(Context context, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("IS_GRID_SERVER_DEFAULT", z);
        edit.apply();
    }

    public void setPincodeMandatory(Context context, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("IS_PINCODE_MANDATORY", z);
        edit.apply();
    }

    /**
     * Separate entry from REFERRER_CODE; getReferralCode reads it back, with null when unset.
     */
    public void setReferralCode(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("REFERRAL_CODE", str);
        edit.apply();
    }

    public void setWebViewUrlOnWallet(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("WEB_VIEW_URL_ON_WALLET", str);
        edit.apply();
    }

    public void setNetworkWebViewUrl(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("NET_WORK_WEB_VIEW_URL", str);
        edit.apply();
    }

    public void setNoticeBoardUrl(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("NOTICE_BOARD_URL", str);
        edit.apply();
    }

    public void setOfferSchemesUrl(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("OFFER_SCHEMES_URL", str);
        edit.apply();
    }

    public void setLocalShop(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("LOCAL_SHOP", str);
        edit.apply();
    }

    public void setLocalShopOrdersTab(Context context, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("LOCAL_SHOP_ORDERS_TAB", z);
        edit.apply();
    }

    public void setLocalShopsScannerUrl(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("LOCAL_SHOPS_SCANNER_URL", str);
        edit.apply();
    }

    public String getReferralCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("REFERRAL_CODE", null);
    }

    public void setShareMsg(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("SHARE_MSG", str);
        edit.apply();
    }

    /**
     * The flag is read back by isNewUser, which defaults to false.
     */
    public void setNewUser(Context context, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("IS_NEW_USER", z);
        edit.apply();
    }

    public boolean isNewUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getBoolean("IS_NEW_USER", false);
    }

    public void setOtpVerified(Context context, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("IS_OTP_VERIFIED", z);
        edit.apply();
    }

    public boolean isOtpVerified(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getBoolean("IS_OTP_VERIFIED", false);
    }

    public void setFirstName(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("FIRST_NAME", str);
        edit.apply();
    }

    public String getFirstName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("FIRST_NAME", null);
    }

    public void setLastName(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("LAST_NAME", str);
        edit.apply();
    }

    public String getLastName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("LAST_NAME", null);
    }

    public void setNickName(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("NICK_NAME", str);
        edit.apply();
    }

    public String getNickName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("NICK_NAME", null);
    }

    public void setRandomNickName(Context context, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("IS_RANDOM_NICK_NAME", z);
        edit.apply();
    }

    public boolean isRandomNickName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        // Defaults to true, so the nickname counts as random until setRandomNickName(false) is
        // stored.
        return sharedPreferences.getBoolean("IS_RANDOM_NICK_NAME", true);
    }

    public void setMobileNumber(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("MOBILE_NUMBER", str);
        edit.apply();
    }

    public String getMobileNumber(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("MOBILE_NUMBER", null);
    }

    public void setDob(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("DOB", str);
        edit.apply();
    }

    public String getDob(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("DOB", null);
    }

    public void setGender(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("GENDER", str);
        edit.apply();
    }

    public String getGender(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        String str = sharedPreferences.getString("GENDER", null);

        return str;
    }

    public void setOccupation(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("OCCUPATION", str);
        edit.apply();
    }

    public String getOccupation(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("OCCUPATION", null);
    }

    public void setProfilePicUrl(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("PROFILE_PIC_URL", str);
        edit.apply();
    }

    public String getProfilePicUrl(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("PROFILE_PIC_URL", null);
    }

    /**
     * The value is carried across clearSessionKeepWallet, which reads it and writes it back after
     * the wipe.
     */
    public void setMcashString(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("MCASH_STRING", str);
        edit.apply();
    }

    public String getMcashString(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        // Defaults to an empty string rather than null, so callers can use the result without a
        // null check.
        return sharedPreferences.getString("MCASH_STRING", "");
    }

    public void setWalletString(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("WALLET_STRING", str);
        edit.apply();
    }

    /**
     * Same as getMcashString: empty-string default, and preserved by clearSessionKeepWallet.
     */
    public String getWalletString(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("WALLET_STRING", "");
    }

    /**
     * Stored as Gson JSON in the AppDB LANGUAGE_MODEL row, so the choice survives
     * clearSessionKeepWallet.
     */
    public void setLanguage(Context context, Language language) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("LANGUAGE_MODEL");
        keyValueLocalStorage.setStringValue(new com.google.gson.Gson().toJson(language, Language.class));
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    /**
     * Never returns null: a missing row, JSON that parses to null, or a parse exception all fall
     * through to the fixed default built below.
     */
    public Language getLanguage(Context context) {

        Language language = null;

        String languageString = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("LANGUAGE_MODEL");
        try {
            // Gson returns null for a null input string, which the null check below then replaces
            // with the default.
            language = new com.google.gson.Gson().fromJson(languageString, Language.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (language == null) {
            // add default hindi
            language = new Language("2", "hi", "हिंदी");
        }

        return language;
    }

    /**
     * Stores the raw JSON string without checking it; a malformed string is only detected later,
     * when getAesKeysModel fails to parse it and returns null.
     */
    public void setAesKeysModelJson(Context context, String aesKeysModelStr) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("AES_KEYS_MODEL", aesKeysModelStr);
        edit.apply();
    }

    /**
     * Returns null when no AES_KEYS_MODEL entry exists (Gson maps a null string to null) or when
     * parsing throws; every encrypted setter and getter depends on this result.
     */
    public AesKeysModel getAesKeysModel(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        String aesKeysModelJson = sharedPreferences.getString("AES_KEYS_MODEL", null);

        AesKeysModel aesKeysModel = null;
        try {
            aesKeysModel = new com.google.gson.Gson().fromJson(aesKeysModelJson, AesKeysModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return aesKeysModel;
    }

    public void setTicketingMiniAppModel(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("TICKETING_MINI_APP_MODEL", str);
        edit.apply();
    }

    public String getTicketingMiniAppModel(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("TICKETING_MINI_APP_MODEL", null);
    }

    /**
     * Reads a boolean from AppDB rather than the preferences file, so the flag is unaffected by
     * clearSessionKeepWallet.
     */
    public boolean isGuestLoginEnabled(Context context) {
        return AppDB.getInstance(context).keyValueLocalStorageDao().getBooleanValueFor("IS_GUEST_LOGIN_ENABLED");
    }

    public void setGuestLoginEnabled(Context context, boolean isGuestLoginEnabled) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("IS_GUEST_LOGIN_ENABLED");
        keyValueLocalStorage.setBooleanValue(isGuestLoginEnabled);
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public boolean isGuestLogin(Context context) {
        return AppDB.getInstance(context).keyValueLocalStorageDao().getBooleanValueFor("IS_GUEST_LOGIN");
    }

    /**
     * The guest-login flag lives in AppDB and, like the enabled flag, outlives the preferences
     * wipe in clearSessionKeepWallet.
     */
    public void setGuestLogin(Context context, boolean isGuestLogin) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();

        keyValueLocalStorage.setKeyName("IS_GUEST_LOGIN");
        keyValueLocalStorage.setBooleanValue(isGuestLogin);

        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public String getManageLocalShopUrl(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("MANAGE_LOCAL_SHOP_URL", null);
    }

    public void setManageLocalShopUrl(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("MANAGE_LOCAL_SHOP_URL", str);
        edit.apply();
    }

    public String getAddProductUrl(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        return sharedPreferences.getString("ADD_PRODUCT_URL", null);
    }

    public void setAddProductUrl(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("ADD_PRODUCT_URL", str);
        edit.apply();
    }

    /**
     * Clamps the stored interval to at least 15: a missing row or a value of 10 gives 15.0, while
     * a stored 30 gives 30.0.
     */
    public double getSessionUpdateInterval(Context context) {
        Double sessionUpdateInterval = AppDB.getInstance(context).keyValueLocalStorageDao().getDoubleValueFor("USER_SESSION_UPDATE_INTERVAL");
        if (sessionUpdateInterval == null || sessionUpdateInterval < 15){
            return 15.0;
        }
        return AppDB.getInstance(context).keyValueLocalStorageDao().getDoubleValueFor("USER_SESSION_UPDATE_INTERVAL");
    }

    /**
     * Returns 0 boxed into a Long when no shop id has been stored, never null.
     */
    public Long getDefaultShopId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        return sharedPreferences.getLong("default_shop_id", 0);
    }

    /**
     * defaultShopId must not be null, because putLong unboxes it to a primitive long.
     */
    public void setDefaultShopId(Context context, Long defaultShopId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("default_shop_id", defaultShopId);
        editor.apply();
    }

    /**
     * Also stamps the row with the current time, so its last-updated field tells when this
     * latitude was recorded.
     */
    public void setLatestLocationLatitude(Context context, String latestLocationLatitude) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("LATEST_LOCATION_LATITUDE");
        keyValueLocalStorage.setStringValue(latestLocationLatitude);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public String getLatestLocationLatitude(Context context) {
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("LATEST_LOCATION_LATITUDE");
    }

    /**
     * Same as setLatestLocationLatitude: the string and a write time go into AppDB, so both
     * coordinates survive the preferences wipe.
     */
    public void setLatestLocationLongitude(Context context, String latestLocationLongitude) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("LATEST_LOCATION_LONGITUDE");
        keyValueLocalStorage.setStringValue(latestLocationLongitude);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public String getLatestLocationLongitude(Context context) {
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("LATEST_LOCATION_LONGITUDE");
    }

    public void setAppendMode(Context context, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("APPEND_MODE", mode);
        editor.apply();
    }

    public int getLastSaveOtpLength(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        // Defaults to 4 until setLastSaveOtpLength stores a length.
        return sharedPreferences.getInt("LAST_SAVE_OTP_LENGTH", 4);
    }

    public void setLastSaveOtpLength(Context context, int length) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("LAST_SAVE_OTP_LENGTH", length);
        editor.apply();
    }

    /**
     * Stored in AppDB as a string value without a timestamp, unlike the location and private-uuid
     * rows.
     */
    public void setFreshChatUrl(Context context, String FRESH_CHAT_URL) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("FRESH_CHAT_URL");
        keyValueLocalStorage.setStringValue(FRESH_CHAT_URL);
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    /** Clears all user data but keeps the wallet and mcash strings and the AES keys. */
    public void clearSessionKeepWallet(Context context) {
        // A null context makes the whole method a no-op.
        if (context  != null){
            // These three values must be read before the wipe below, which would otherwise erase
            // them along with everything else in the file.
            String mcashStr = UserPreferences.getInstance().getMcashString(context);
            String walletStr = UserPreferences.getInstance().getWalletString(context);

            AesKeysModel aesKeysModel = UserPreferences.getInstance().getAesKeysModel(context);

            SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Removes every entry in the preferences file, including the auth, JWT and refresh
            // tokens, the encrypted XMPP id and the profile fields; AppDB rows such as the
            // language, developer key, guest flags, location and private uuid are left untouched.
            editor.clear();
            editor.apply();

            // SharedPreferences applies edits in the order they are made, so these writes land
            // after the clear and survive it. If WALLET_STRING was never set, the getter's
            // empty-string default is written back, and the entry exists afterwards.
            UserPreferences.getInstance().setWalletString(context, walletStr);
            UserPreferences.getInstance().setMcashString(context, mcashStr);
            // When the key model was absent or unparseable, nothing is restored, and
            // AES_KEYS_MODEL stays cleared.
            if (aesKeysModel != null) {
                try {
                    // Re-serialises the parsed model with Gson, so the stored JSON is Gson's form
                    // of the model rather than the exact string saved earlier.
                    String aesKeysModelStr = new Gson().toJson(aesKeysModel, AesKeysModel.class);
                    UserPreferences.getInstance().setAesKeysModelJson(context, aesKeysModelStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isWebviewClearCache(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        // Defaults to false until setWebviewClearCache stores true.
        return sharedPreferences.getBoolean("WEBVIEW_CLEAR_CACHE", false);
    }

    public void setWebviewClearCache(Context context, boolean isClear) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("WEBVIEW_CLEAR_CACHE", isClear);
        editor.apply();
    }

    public boolean isNotifResubscribePending(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        // Defaults to false; the flag lives in the preferences file and is cleared by
        // clearSessionKeepWallet.
        return sharedPreferences.getBoolean("NOTIF_RESUBSCRIBE_PENDING", false);
    }

    public void setNotifResubscribePending(Context context, boolean pending) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("NOTIF_RESUBSCRIBE_PENDING", pending);
        editor.apply();
    }

    public void setTrueCallerFlag(Context context, int flag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("TRUE_CALLER_FLAG", flag);
        editor.apply();
    }

    /**
     * Kept in AppDB with a write timestamp, so the uuid persists across clearSessionKeepWallet.
     */
    public void setPrivateUuid(Context context, String privateUuid) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("PRIVATE_UUID");
        keyValueLocalStorage.setStringValue(privateUuid);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public String getPrivateUuid(Context context) {
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("PRIVATE_UUID");
    }
}
