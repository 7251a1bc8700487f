/*
 * Holds the splash screen until several asynchronous startup steps report back, then runs a
 * force-update check and opens the resolved deep link. Each step's callback sets its own readiness
 * flag and calls tryNavigate, which goes ahead only when every flag is true and neither navigation
 * nor a force update is under way. onCreate starts deep-link resolution from Branch, Firebase
 * Dynamic Links and a direct link fetch, plus the AES key and config sync, an optional profile
 * fetch and a five-second timer. A failed step opens checkAppUpdate's retry dialog, which reruns
 * only the steps still pending.
 */
package com.welnofen;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.callback.ForceUpdateCallback;
import app.callback.SimpleCallback;
import app.session.ResultCallback2;
import app.userdata.CommonUtils;
import app.userdata.UserPreferences;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DeepLinkParser;
import app.util.DialogHelper;
import app.util.ForceUpdateChecker;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.welnofen.base.BaseActivity;
import com.welnofen.base.PayBoardIndicApplication;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.DeepLinkModel;
import com.elrevik.common.models.ForceUpdateResponse;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements ForceUpdateCallback {
    /**
     * The timer forces sessionReady, attributionReady and branchReady after 5000 ms, but not
     * deepLinkReady, configReady or loginFlowDone, so those can still hold the splash past the
     * timeout.
     */
    private static final long SPLASH_TIMEOUT = 5000;
    public View logoView;
    public CountDownTimer splashTimer;
    public boolean sessionReady = true;
    public boolean loginFlowDone = true;
    public boolean updateDialogShown = false;
    public boolean branchReady = false;
    public boolean attributionReady = false;
    public boolean deepLinkReady = false;
    public boolean configReady = false;
    public boolean layoutReady = true;
    /**
     * Starts empty; each source that parses a link replaces it, so the source whose callback runs
     * last decides the destination.
     */
    public DeepLinkModel deepLinkModel = new DeepLinkModel();
    /**
     * True means the key and config sync failed and must run again when the retry dialog is
     * confirmed.
     */
    public boolean keysFetched = false;
    public boolean forceUpdating = false;
    /**
     * Set once navigation starts, so any callback that later calls tryNavigate returns at once.
     */
    public boolean navigating = false;
    /**
     * While true, a complete tryNavigate runs the force-update check instead of navigating;
     * onUpdateAvailable and a passing onCheckCompleted clear it so the next pass navigates.
     */
    public boolean interstitialEnabled = true;

    /**
     * updateDialogShown keeps this to one dialog at a time. Cancel closes the activity; confirm
     * reruns the profile fetch if loginFlowDone is false, the force-update check if
     * interstitialEnabled is still true, and the key sync if keysFetched is set. A retry that
     * fails again reopens this dialog.
     */
    public final void checkAppUpdate() {
        if (this.updateDialogShown) {
            return;
        }
        this.updateDialogShown = true;
        DialogHelper.getInstance().showErrorDialog(this, new DialogHelper.ConfirmListener() {
            @Override
            public void onCancel() {
                SplashActivity.this.updateDialogShown = false;
                SplashActivity.this.finish();
            }

            @Override
            public void onConfirm() {
                SplashActivity.this.updateDialogShown = false;
                if (!SplashActivity.this.loginFlowDone) {
                    SplashActivity.this.checkLoginStatus();
                }
                if (SplashActivity.this.interstitialEnabled) {
                    ForceUpdateChecker.getInstance().checkForceUpdate(SplashActivity.this, SplashActivity.this);
                }
                if (SplashActivity.this.keysFetched) {
                    SplashActivity.this.fetchAesKeys();
                }
            }
        }, false);
    }

    public final void checkLoginStatus() {
        // Offline goes straight to the retry dialog without sending a request; a failed request
        // shows the dialog only while the activity is started.
        if (AppUtils2.isNetworkConnected(this)) {
            AppUtils2.fetchUserProfile(this, new SimpleCallback() {
                @Override
                public void onSuccess() {
                    SplashActivity.this.loginFlowDone = true;
                    SplashActivity.this.tryNavigate();
                }

                @Override
                public void onFailure() {
                    if (SplashActivity.this.isStarted()) {
                        SplashActivity.this.checkAppUpdate();
                    }
                }
            });
        } else {
            checkAppUpdate();
        }
    }

    public final void fetchAesKeys() {
        // Cleared before the request so a confirm that arrives while it runs does not start a
        // second sync.
        this.keysFetched = false;
        AppUtils2.syncAppConfig(getApplicationContext(), new AppUtils2.AppConfigCallback() {
            @Override
            public void onSuccess() {
                AesKeysModel aesKeysModel = UserPreferences.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                // configReady is set only when the stored model has all three AES fields; a
                // success that leaves any field empty counts as a failure and schedules a retry.
                if (SplashActivity.this.isKeyModelValid(aesKeysModel)) {
                    SplashActivity.this.configReady = true;
                    SplashActivity.this.tryNavigate();
                    return;
                }
                SplashActivity.this.keysFetched = true;
                SplashActivity.this.checkAppUpdate();
            }

            @Override
            public void onError() {
                SplashActivity.this.keysFetched = true;
                SplashActivity.this.checkAppUpdate();
            }

            @Override
            public void onBlocked() {
                // A blocked user never sets configReady, so tryNavigate cannot proceed.
                SplashActivity.this.showBlockedDialog();
            }
        });
    }

    public final void initDeepLinks() {
        // The intent data is passed to Branch; an error leaves deepLinkModel as it is, but
        // branchReady is set either way so Branch never blocks navigation.
        Branch.getInstance().initSession((referringParams, error) -> {
            if (error == null) {
                DeepLinkModel parse = DeepLinkParser.parse(referringParams);
                if (parse != null) {
                    this.deepLinkModel = parse;
                }
            }
            this.branchReady = true;
            tryNavigate();
        }, getIntent().getData(), this);
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(linkData -> {
            if (linkData != null) {
                // "/#" is masked so the fragment marker does not cut off the query parameters
                Uri parse = Uri.parse(linkData.getLink().toString().replace("/#", "{$}"));
                JSONObject jSONObject = new JSONObject();
                try {
                    for (String str : parse.getQueryParameterNames()) {
                        String queryParameter = parse.getQueryParameter(str);
                        long parseLongOrNegative = AppUtils2.parseLongOrNegative(queryParameter);
                        Double parseDoubleOrNegative = AppUtils2.parseDoubleOrNegative(queryParameter);
                        // Values are typed by trying double first, then long, then boolean, else
                        // string; the double parse takes only values with a ".", so a whole number
                        // such as "5" stays a long, and the long branch takes what the double parse
                        // rejects.
                        if (parseDoubleOrNegative >= 0.0d) {
                            jSONObject.put(str, parseDoubleOrNegative);
                        } else if (parseLongOrNegative >= 0) {
                            jSONObject.put(str, parseLongOrNegative);
                        } else if (AppUtils2.isBooleanString(queryParameter)) {
                            jSONObject.put(str, Boolean.parseBoolean(queryParameter));
                        } else {
                            // Only values kept as strings get the masked "/#" put back; numeric
                            // and boolean values are stored as parsed.
                            jSONObject.put(str, parse.getQueryParameter(str).replace("{$}", "/#"));
                        }
                    }
                    DeepLinkModel parse2 = DeepLinkParser.parse(jSONObject);
                    if (parse2 != null) {
                        this.deepLinkModel = parse2;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.attributionReady = true;
            tryNavigate();
        }).addOnFailureListener(exc -> {
            this.attributionReady = true;
            tryNavigate();
        });
        // Only intent URIs whose text contains this host are fetched directly; deepLinkReady stays
        // false until the callback runs, and the timer does not clear it.
        if (getIntent().getData() != null && getIntent().getData().toString().contains("links.example/")) {
            this.deepLinkReady = false;
            AppUtils2.fetchDynamicLink(this, getIntent().getData().toString(), new ResultCallback2() {
                @Override
                public void onSuccess(Object obj) {
                    // The broad catch also covers obj not being a JSONObject; deepLinkReady is set
                    // afterwards in either case.
                    try {
                        DeepLinkModel parse = DeepLinkParser.parse((JSONObject) obj);
                        if (parse != null) {
                            SplashActivity.this.deepLinkModel = parse;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SplashActivity.this.deepLinkReady = true;
                    SplashActivity.this.tryNavigate();
                }

                @Override
                public void onCancel() {
                    SplashActivity.this.deepLinkReady = true;
                    SplashActivity.this.tryNavigate();
                }
            });
        } else {
            this.deepLinkReady = true;
            tryNavigate();
        }
    }

    public final boolean isKeyModelValid(AesKeysModel aesKeysModel) {
        // True only for a non-null model whose AES_KEY, CIPHER and INIT_VECTOR are all non-empty.
        return (aesKeysModel == null || TextUtils.isEmpty(aesKeysModel.getAES_KEY()) || TextUtils.isEmpty(aesKeysModel.getCIPHER()) || TextUtils.isEmpty(aesKeysModel.getINIT_VECTOR())) ? false : true;
    }

    public final void navigateToMain() {
        // Set before openDeepLink so that callbacks arriving during the hand-off cannot navigate a
        // second time.
        this.navigating = true;
        AppUtils2.openDeepLink(this.deepLinkModel, this, false, null);
    }

    /**
     * Reports the block, clears the stored session through clearSessionKeepWallet, and shows a
     * dialog whose only button ends the whole process with System.exit(0).
     */
    public final void showBlockedDialog() {
        AppUtils2.reportBlockedUser();
        UserPreferences.getInstance().clearSessionKeepWallet(PayBoardIndicApplication.getInstance());
        DialogHelper.showAlertDialog(this, CommonUtils.getLocalizedString(this, R.string.sorry_with_exclamation), CommonUtils.getLocalizedString(this, R.string.not_allowed_to_use_app), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                System.exit(0);
            }
        });
    }

    public final void startSplashTimer() {
        // Ticks every 500 ms, but onTick is empty; only onFinish matters.
        this.splashTimer = new CountDownTimer(SPLASH_TIMEOUT, 500L) {
            @Override
            public void onTick(long j2) {
            }

            // After the timeout, stop waiting for the session, Branch and dynamic link results
            @Override
            public void onFinish() {
                SplashActivity.this.sessionReady = true;
                SplashActivity.this.attributionReady = true;
                SplashActivity.this.branchReady = true;
                cancel();
                SplashActivity.this.tryNavigate();
            }
        }.start();
    }

    // Continues only once every startup step has reported back
    public final void tryNavigate() {
        // For example, if Branch and the key sync have answered but Firebase has not,
        // attributionReady is false and this returns; the Firebase callback or the timer triggers
        // the next attempt.
        if (this.navigating || this.forceUpdating || !this.sessionReady || !this.loginFlowDone || !this.branchReady || !this.attributionReady || !this.deepLinkReady || !this.configReady || !this.layoutReady) {
            return;
        }
        if (this.interstitialEnabled) {
            // On the first complete pass the force-update check runs; its result comes back
            // through onUpdateAvailable or onCheckCompleted, which decide whether this method runs
            // again.
            ForceUpdateChecker.getInstance().checkForceUpdate(this, this);
        } else {
            navigateToMain();
        }
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        PayBoardIndicApplication.notificationSuppressed = false;
        UserPreferences.getInstance().setGuestLogin(PayBoardIndicApplication.getInstance(), false);
        AppUtils2.applyLocale(this);
        Drawable drawable = null;
        logSplashOpen();
        // Clears the stored session when no auth token, XMPP id or mobile number is stored and the
        // user is not marked as a guest.
        if (!UserPreferences.getInstance().isGuestLogin(getApplicationContext()) && UserPreferences.getInstance().getAuthToken(getApplicationContext()) == null && UserPreferences.getInstance().getXmppId(getApplicationContext()) == null && UserPreferences.getInstance().getMobileNumber(getApplicationContext()) == null) {
            UserPreferences.getInstance().clearSessionKeepWallet(getApplicationContext());
        }
        PayBoardIndicApplication.logAnalyticsEvent("splash_open");
        this.layoutReady = true;
        setContentView(R.layout.activity_splash_transparent);
        // The drawable load is used as a device check: if it fails, the unsupported dialog below
        // is shown and onCreate returns before any startup step or the timer starts, so navigation
        // never happens.
        try {
            drawable = getResources().getDrawable(R.drawable.ic_action_tick_in_circle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.logoView = findViewById(R.id.ll_logo);
        // Posted so the fade-in runs after the view has been attached and laid out.
        this.logoView.post(new Runnable() {
            @Override
            public void run() {
                DeepLinkParser.animateFadeIn(SplashActivity.this.findViewById(R.id.ll_logo), 600L);
            }
        });
        if (drawable == null) {
            DialogHelper.getInstance().showConfirmDialog(this, "", getString(R.string.app_not_supported_msg), getResources().getString(R.string.go_to_play_store), getResources().getString(R.string.cancel), new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AppUtils.openPlayStore(SplashActivity.this);
                }

                @Override
                public void onCancel() {
                    SplashActivity.this.finish();
                }
            }, false);
            return;
        }
        // The profile fetch runs only when an auth token exists but no referral code is stored;
        // loginFlowDone is cleared first so tryNavigate waits for it. The timer starts last.
        initDeepLinks();
        fetchAesKeys();
        AppUtils2.refreshFcmToken(getApplicationContext());
        AppUtils2.applyStoredLanguage();
        AppUtils2.refreshConfigIfStale();
        if (UserPreferences.getInstance().getAuthToken(getApplicationContext()) != null && UserPreferences.getInstance().getReferralCode(getApplicationContext()) == null) {
            this.loginFlowDone = false;
            checkLoginStatus();
        }
        startSplashTimer();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onFinish from calling tryNavigate after the activity is
        // destroyed.
        try {
            CountDownTimer countDownTimer = this.splashTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            this.splashTimer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onUpdateAvailable(ForceUpdateResponse forceUpdateResponse) {
        // forceUpdating blocks tryNavigate while the update dialog is open, and clearing
        // interstitialEnabled makes the next pass navigate instead of checking again.
        this.interstitialEnabled = false;
        this.forceUpdating = true;
        ForceUpdateChecker.getInstance().showForceUpdateDialog(this, forceUpdateResponse, this);
    }

    @Override
    public void onDialogDismissed(boolean z) {
        // True closes the splash. False clears forceUpdating and tries again, which now navigates
        // because interstitialEnabled is already false.
        if (z) {
            finish();
            return;
        }
        this.forceUpdating = false;
        tryNavigate();
    }

    @Override
    public void onCheckCompleted(boolean z) {
        // A passing check (true) disables the check and navigates on the next tryNavigate. A
        // failing one leaves it enabled, so confirming the retry dialog runs the check again; the
        // dialog is shown only while the activity is started.
        this.interstitialEnabled = !z;
        if (z) {
            tryNavigate();
        } else if (isStarted()) {
            checkAppUpdate();
        }
    }

    public void logSplashOpen() {
        // This Facebook app event is logged alongside the separate "splash_open" analytics event
        // in onCreate.
        AppEventsLogger.newLogger(this).logEvent("open splash");
    }
}
