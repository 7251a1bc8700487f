package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Branch SDK (io.branch.sdk.android:library): the real one resolves a session's
 * link data on Branch's servers (and needs an optional Huawei class to start a session here).
 * This one knows no Branch links: a session reports, on the main thread, that no Branch link was
 * clicked.
 */
public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;

    /**
     * The context is ignored here, while the Branch SDK reads its Branch key and stored session
     * state through it.
     */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static synchronized Branch getInstance() {
        return instance;
    }

    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            params.put("+clicked_branch_link", false);
            params.put("+is_first_session", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        }
        return true;
    }
}
