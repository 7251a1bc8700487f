package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.AlphaAnimation;

import app.userdata.UserPreferences;

import com.google.gson.Gson;
import com.welnofen.base.PayBoardIndicApplication;
import com.elrevik.common.models.DeepLinkModel;

import org.json.JSONObject;

/**
 * Deep-link data to DeepLinkModel, plus the small screen helpers the link handling uses.
 */
public class DeepLinkParser {

    /** The link's data as a DeepLinkModel (keys are the model's field names); null when it does not parse. */
    public static DeepLinkModel parse(JSONObject data) {
        if (data == null) return null;
        try {
            return new Gson().fromJson(data.toString(), DeepLinkModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void animateFadeIn(View view, long durationMillis) {
        if (view == null) return;
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(durationMillis);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeIn);
    }

    /** Drops the stored session (the wallet strings and AES keys stay); with an activity, restarts at the splash. */
    public static void clearSession(Activity activity) {
        if (activity != null) {
            AppUtils2.logoutAndRestart(activity);
        } else {
            UserPreferences.getInstance().clearSessionKeepWallet(PayBoardIndicApplication.getInstance());
        }
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** The last path segment of a URL or path, without its query. */
    public static String parseFileName(String source) {
        String name = source.substring(source.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    /** A login can be asked for only while no full account is signed in (signed out or a guest). */
    public static boolean isLoginAllowed(Context context) {
        return UserPreferences.getInstance().getAuthToken(context) == null
                || UserPreferences.getInstance().isGuestLogin(context);
    }

    /** The phone number of a contact picked with ACTION_PICK on phone numbers, or null. */
    public static String getContactNumber(Activity activity, Intent data) {
        if (activity == null || data == null || data.getData() == null) return null;
        try (Cursor cursor = activity.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
