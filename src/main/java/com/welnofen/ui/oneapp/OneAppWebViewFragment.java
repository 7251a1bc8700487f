/*
 * Shows a mini app's web page in a WebView built in onCreateView, which loads the app URL after
 * writing the user's session as cookies and exposes this fragment to page script through
 * OneAppJsBridge. Bridge methods hand screen work to runOnUi, and answers go back to the page
 * through callJs, which escapes a string and calls a named page function. Requests that finish
 * later, such as pickers, the scanner, permission checks and the back key, first store the page's
 * callback name in a field. They then answer it from onActivityResult, onRequestPermissionsResult
 * or the back dispatcher, so a second request of the same kind replaces the first one's callback
 * name. onResume and onPause mark the interval recorded as a mini-app session.
 */
package com.welnofen.ui.oneapp;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.guest.GuestLoginUtils;
import app.network.ApiService;
import app.network.HttpClientProvider;
import app.oneapp.bridge.DialogDismissCallback;
import app.oneapp.bridge.JsCallRunnable;
import app.oneapp.bridge.JsResultCallback;
import app.oneapp.bridge.MiniAppLaunchCallback;
import app.oneapp.bridge.OneAppJsBridge;
import app.oneapp.bridge.WebViewStringCallback;
import app.userdata.CommonUtils;
import app.userdata.UserPreferences;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DeepLinkParser;
import app.util.DialogHelper;
import app.util.DownloadHelper;
import app.util.ImageDownloadTask2;
import app.util.Listener;

import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.RefreshTokenRequestBody;
import com.elrevik.common.models.chat.model.channel_model.ChannelData;
import com.elrevik.common.models.chat.model.channel_model.ChannelShop;
import com.welnofen.R;
import com.welnofen.base.PayBoardIndicApplication;
import com.welnofen.ui.dashboard.LatLongPickerActivity;
import com.welnofen.utils.ImagePickerUtil;
import com.welnofen.utils.VideoCompressUtil;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateShopDialog;
import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A mini app's web page (argument MINI_APP_MODEL): loads its application URL with the app's
 * session cookies and answers the page's calls to window.Android (OneAppJsBridge).
 */
public class OneAppWebViewFragment extends Fragment {

    /** The name the page reaches the bridge under: window.Android. */
    public static final String JS_BRIDGE_NAME = "Android";
    /** The page function that receives recognised speech (the bridge's speech calls name none). */
    public static final String SPEECH_JS_CALLBACK = "onSpeechToText";

    /**
     * Request codes passed to startActivityForResult and requestPermissions, and matched again in
     * onActivityResult and onRequestPermissionsResult to tell which answer has arrived.
     */
    private static final int REQUEST_LOCATION = 401;
    private static final int REQUEST_VIDEO = 402;
    private static final int REQUEST_SCANNER = 403;
    private static final int REQUEST_PERMISSIONS = 404;
    private static final int REQUEST_IMAGE = 405;
    private static final int REQUEST_CAMERA = 407;

    /**
     * Created in onCreateView and null before that, which is why promptLogin and setWebCookies
     * check it.
     */
    public WebView webView;
    private MiniAppModel miniAppModel;
    private String applicationUrl;
    private ProgressDialog progressDialog;
    private boolean fromSignup;
    /**
     * Names of page functions waiting for a result that arrives later; each request overwrites its
     * own field, so only the most recent caller of a kind is answered.
     */
    private String locationCallback;
    private String videoCallback;
    /**
     * Handed unchanged to VideoCompressUtil.compressVideo for the next picked video.
     */
    private int videoCompression;
    private String scannerCallback;
    private String permissionCallback;
    /**
     * When true, a permission check that ends granted also starts the camera capture intent.
     */
    private boolean openCameraOnGrant;
    private String imageCallback;
    /**
     * Null until handleBackpress first runs, and that null is also how handleBackpress knows the
     * dispatcher callback has not been added yet.
     */
    private String backpressCallback;
    /** -1 until the first onResume sets the session start time. */
    private long sessionStartMillis = -1;

    /** Carries the fragment to a picker callback that answers the page later. */
    public static class WebHost {
        public final OneAppWebViewFragment owner;

        public WebHost(OneAppWebViewFragment owner) {
            this.owner = owner;
        }
    }

    /**
     * These static accessors let the bridge helper classes reach this fragment's private state and
     * methods.
     */
    public static ProgressDialog getProgressDialog(OneAppWebViewFragment fragment) {
        return fragment.progressDialog;
    }

    public static String getApplicationUrl(OneAppWebViewFragment fragment) {
        return fragment.applicationUrl;
    }

    public static void setWebCookiesOf(OneAppWebViewFragment fragment, String url) {
        fragment.setWebCookies(url);
    }

    /**
     * Answers whichever image callback showCustomImagePicker stored last.
     */
    public static void sendImageCallbackOf(OneAppWebViewFragment fragment, String imageUrl) {
        fragment.callJs(fragment.imageCallback, imageUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, leaving miniAppModel null, so the later uses of it check for
        // null.
        if (getArguments() != null) {
            miniAppModel = (MiniAppModel) getArguments().getSerializable("MINI_APP_MODEL");
        }
        if (miniAppModel != null) {
            applicationUrl = miniAppModel.getApplicationURL();
            // Sends trackApp for this app's id; both outcomes are ignored, so a failed call has no
            // effect on loading the page.
            HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance()).create(ApiService.class)
                    .trackApp(miniAppModel.getId()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The WebView is the whole fragment view, built in code, so each view creation gets a
        // fresh one.
        webView = new WebView(requireContext());
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to reach the bridge at all; DOM storage lets the page
        // keep local data.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // AppUtils2.clearCookies asks for the web cache to be dropped on the next page shown.
        if (UserPreferences.getInstance().isWebviewClearCache(requireContext())) {
            // The flag is reset right after clearing, so the cache is dropped only once and later
            // views keep it.
            webView.clearCache(true);
            UserPreferences.getInstance().setWebviewClearCache(requireContext(), false);
        }
        // Added before loadUrl because an interface takes effect on the next page load, so the
        // first page already sees window.Android.
        webView.addJavascriptInterface(new OneAppJsBridge(this, webView), JS_BRIDGE_NAME);
        webView.setWebChromeClient(new WebChromeClient());
        // Runs the mini app's own script after every finished page, reloads included, and does
        // nothing when that script is empty.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (miniAppModel != null && !TextUtils.isEmpty(miniAppModel.getJsText())) {
                    view.evaluateJavascript(miniAppModel.getJsText(), null);
                }
            }
        });
        // Only landscape apps change orientation here; any other app keeps whatever orientation
        // the activity already requested.
        if (miniAppModel != null && miniAppModel.isLandscape()) {
            setLandscape(true);
        }
        if (!TextUtils.isEmpty(applicationUrl)) {
            // Cookies are written before loadUrl so that the very first request already carries
            // the session.
            setWebCookies(applicationUrl);
            webView.loadUrl(applicationUrl);
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Overwritten on every resume, so each visible interval is measured from its own start.
        sessionStartMillis = System.currentTimeMillis();
    }

    /** Records the time since onResume as a MINI_APP session of this mini app, as MyShopsFragment records SHOP ones. */
    @Override
    public void onPause() {
        super.onPause();
        if (miniAppModel == null) return;
        long now = System.currentTimeMillis();
        // For example, resuming at 1000 and pausing at 61000 inserts start 1000, end 61000 and
        // duration 60000 for this app's id.
        Utils.createSessionBeanAndInsert(getActivity(), miniAppModel.getId(), sessionStartMillis, now, now - sessionStartMillis, SessionType.MINI_APP);
        sessionStartMillis = now;
    }

    /** The session the app's API calls carry (HeaderInterceptor), as cookies of the page's site. */
    private void setWebCookies(String url) {
        // Uses the application context and preferences rather than the fragment's, so static
        // callers can run it while the fragment is detached.
        Context context = PayBoardIndicApplication.getInstance();
        UserPreferences preferences = UserPreferences.getInstance();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are allowed only when the view exists, so calls made before
        // onCreateView skip that step.
        if (webView != null) cookieManager.setAcceptThirdPartyCookies(webView, true);
        // Each setCookie adds one name=value pair with no attributes for the URL; a null
        // preference value is concatenated as the text null.
        cookieManager.setCookie(url, "X-AUTH-TOKEN=" + preferences.getAuthToken(context));
        cookieManager.setCookie(url, "X-Auth-Id=" + preferences.getXmppId(context));
        cookieManager.setCookie(url, "jwtToken=" + preferences.getJwtToken(context));
        cookieManager.setCookie(url, "lang=" + preferences.getLanguage(context).getLanguage_code());
        // Pushes the new cookies to storage now instead of waiting for the cookie manager's own
        // timing.
        cookieManager.flush();
    }

    /** Calls the page's function {@code functionName("value")} on the main thread. */
    private void callJs(String functionName, String value) {
        // A page call that named no callback gets no answer at all.
        if (TextUtils.isEmpty(functionName)) return;
        // Backslashes are escaped first so the backslashes added later are not doubled again; for
        // example say "hi" becomes say \"hi\". A null value is sent as an empty string. U+2028 and
        // U+2029 are escaped because JavaScript source treats them as line breaks.
        String text = value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        runOnUi(new JsCallRunnable(this, functionName, new StringBuilder(text)));
    }

    /** Bridge calls arrive on the WebView's JavaScript thread; screen work runs on the main one. */
    private void runOnUi(Runnable runnable) {
        Activity activity = getActivity();
        // After the fragment detaches, getActivity is null and the work is dropped silently, so
        // bridge calls that arrive late do nothing.
        if (activity != null) activity.runOnUiThread(runnable);
    }

    private void showProgressDialog() {
        // Created once and reused. The user cannot cancel it, so it stays up until code dismisses
        // it, and getProgressDialog hands it to other classes for that.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(CommonUtils.getLocalizedString(getActivity(), R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void share(String imageUrl, String message, String packageName, boolean chooser, boolean isStatusShare, String jid) {
        runOnUi(() -> {
            // A null or empty imageUrl shares the message alone, with no progress dialog.
            if (TextUtils.isEmpty(imageUrl)) {
                AppUtils.shareContent(getActivity(), null, message, packageName, isStatusShare, jid);
                return;
            }
            // The image is fetched first, then shared with the message (ImageDownloadTask2).
            showProgressDialog();
            new ImageDownloadTask2(imageUrl, message, packageName, getActivity(), false, isStatusShare, jid,
                    new DialogDismissCallback(this)).execute();
        });
    }

    public void downloadVideoAndShare(String videoUrl, String message) {
        runOnUi(() -> {
            Activity activity = getActivity();
            // Shared once the download has ended, with the downloaded video (none if it failed).
            DownloadHelper.getInstance().new DownloadTask(activity) {
                @Override
                protected void onPostExecute(Void result) {
                    DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                    AppUtils.shareContent(activity, manager.getUriForDownloadedFile(downloadId), message, null, false);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, videoUrl);
        });
    }

    public void shareByToolbar() {
        if (miniAppModel == null) return;
        runOnUi(() -> AppUtils.shareContent(getActivity(), null, miniAppModel.getShareMessage(), null, false));
    }

    /** The speech dialog; the recognised text goes to the page's onSpeechToText. */
    public void showSpeechDialog(boolean isPrompt, String promptText, String languageCode) {
        runOnUi(() -> {
            SpeechToTextDialogFragment dialog = new SpeechToTextDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(SpeechToTextDialogFragment.Companion.getAutoProcessKey(), true);
            arguments.putBoolean(SpeechToTextDialogFragment.Companion.getAutoProcessDoneStayKey(), isPrompt);
            arguments.putString(SpeechToTextDialogFragment.Companion.getLanguageCodeKey(), languageCode);
            dialog.setArguments(arguments);
            // The recognised text goes through callJs, so it is escaped and delivered on the main
            // thread.
            dialog.setRecordingListner(text -> callJs(SPEECH_JS_CALLBACK, text));
            dialog.show(getChildFragmentManager(), SpeechToTextDialogFragment.class.getSimpleName());
        });
    }

    public void startSpeechToText(boolean isPrompt) {
        // Passes no prompt text and no language code.
        showSpeechDialog(isPrompt, null, null);
    }

    /** Leaves the mini app: its own screen closes, inside the dashboard the web view closes. */
    public void finishHostActivity() {
        runOnUi(() -> {
            if (getActivity() instanceof OneAppWebViewActivity) {
                getActivity().finish();
            } else {
                closeTab();
            }
        });
    }

    public void addCookies(String host) {
        runOnUi(() -> setWebCookies(host));
    }

    public void setFromSignup(String message) {
        // parseBoolean gives true only for "true" in any letter case; anything else, including
        // null, gives false.
        fromSignup = Boolean.parseBoolean(message);
    }

    /** Asks a guest to sign in, then reloads the page with the new session. */
    public void promptLogin(String message) {
        runOnUi(() -> GuestLoginUtils.start(getActivity(), message, result -> {
            // The login result may arrive after the fragment has lost its activity or view; in
            // that case nothing is reloaded.
            if (getActivity() == null || webView == null) return;
            // Cookies are rewritten before the reload so the reloaded page sends the new session.
            setWebCookies(applicationUrl);
            webView.reload();
        }));
    }

    public void openLocationPicker(String callback) {
        // Stored before the picker starts because its answer comes back later, through
        // onActivityResult with REQUEST_LOCATION.
        locationCallback = callback;
        runOnUi(() -> startActivityForResult(new Intent(getActivity(), LatLongPickerActivity.class), REQUEST_LOCATION));
    }

    public void setPortrait(boolean isPortrait) {
        // false does not switch to landscape; it clears any lock back to unspecified, and
        // setLandscape(false) does the same.
        runOnUi(() -> getActivity().setRequestedOrientation(isPortrait
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
    }

    public void setLandscape(boolean isLandscape) {
        runOnUi(() -> getActivity().setRequestedOrientation(isLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
    }

    public void openWhatsAppHelp() {
        runOnUi(() -> DeepLinkParser.showHelp(getActivity()));
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        runOnUi(() -> {
            if (keepScreenOn) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    /** Starts the intent the page describes as an intent: URI. */
    public void launchIntent(String intentData) {
        runOnUi(() -> {
            try {
                // An unparsable URI or an intent no activity can handle is only logged, and the
                // page gets no answer.
                startActivity(Intent.parseUri(intentData, Intent.URI_INTENT_SCHEME));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void openAgentChat() {
        runOnUi(() -> AppUtils2.openAgentChat(getActivity()));
    }

    public void openInBrowser(String url) {
        runOnUi(() -> AppUtils.openUrlChooser(getActivity(), url));
    }

    /** Renews the JWT with the stored refresh token; the page's callback gets the new JWT or "fail". */
    public void refreshTokens(String callback) {
        // Built on the bridge thread; the Retrofit callbacks below arrive later on the main
        // thread.
        JsResultCallback result = new JsResultCallback(this, callback);
        Context context = PayBoardIndicApplication.getInstance();
        RefreshTokenRequestBody body = new RefreshTokenRequestBody();
        body.setRefreshToken(UserPreferences.getInstance().getRefreshToken(context));
        HttpClientProvider.createDefaultRetrofit(context).create(ApiService.class).refreshToken(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Any status but 200, or a missing body, counts as a failure.
                            if (response.code() != 200 || response.body() == null) {
                                result.onFailure();
                                return;
                            }
                            // Expects a data object holding jwtToken; if either is missing,
                            // getJSONObject or getString throws and the catch reports failure.
                            JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                            UserPreferences.getInstance().setJwtToken(context, data.getString("jwtToken"));
                            // The stored refresh token is replaced only when the response carries
                            // a new one; otherwise the old one stays.
                            if (data.has("refreshToken")) {
                                UserPreferences.getInstance().setRefreshToken(context, data.getString("refreshToken"));
                            }
                            result.onSuccess(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            result.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        result.onFailure();
                    }
                });
    }

    /** From now on the back key calls the page's function {@code message} instead of leaving. */
    public void handleBackpress(String message) {
        runOnUi(() -> {
            // The dispatcher callback is added only on the first call. Later calls just change the
            // field, which the handler reads each time the key is pressed.
            if (backpressCallback == null) {
                // Registered with this fragment as lifecycle owner, so it is active only while the
                // fragment is started and is removed when the fragment is destroyed.
                requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        callJs(backpressCallback, "");
                    }
                });
            }
            backpressCallback = message;
        });
    }

    /** Asks for the permissions; the page's callback gets "true" when all are granted, else "false". */
    public void checkPermission(String[] permissions, boolean needToOpenCamera, String callback) {
        // Stored before the switch to the main thread, since the answer may come from
        // onRequestPermissionsResult much later.
        permissionCallback = callback;
        openCameraOnGrant = needToOpenCamera;
        runOnUi(() -> {
            // One missing permission is enough to request the whole array again. When every
            // permission is already granted, the page is answered at once without any dialog.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, REQUEST_PERMISSIONS);
                    return;
                }
            }
            onPermissionsChecked(true);
        });
    }

    private void onPermissionsChecked(boolean granted) {
        callJs(permissionCallback, String.valueOf(granted));
        if (granted && openCameraOnGrant) {
            try {
                // Started with startActivity, so no result reaches onActivityResult; a device
                // without a camera app only logs the failure.
                startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) return;
        // An empty result array counts as denied; otherwise every entry must be granted, so
        // {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        onPermissionsChecked(granted);
    }

    /** Closes the web view: its own screen finishes, inside the dashboard it leaves the back stack. */
    public void closeTab() {
        runOnUi(() -> {
            if (getActivity() instanceof OneAppWebViewActivity) {
                getActivity().finish();
            } else if (isAdded()) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    /** The shop form: a new shop, or the shop with this id when one is given. */
    public void createEditShop(String shopId, String type) {
        // Parsed on the calling thread. Only an id above zero fills in a ChannelData with that
        // shop id; any other value opens the dialog with null.
        long id = AppUtils2.parseLongOrNegative(shopId);
        runOnUi(() -> {
            ChannelData channelData = null;
            if (id > 0) {
                channelData = new ChannelData();
                channelData.shop = new ChannelShop();
                channelData.shop.shop_id = id;
            }
            new CreateShopDialog().newInstance(channelData).show(getChildFragmentManager(), CreateShopDialog.class.getSimpleName());
        });
    }

    public void pickCompressVideo(int compression, String callback) {
        // Both are read when the picked video returns to onActivityResult under REQUEST_VIDEO.
        videoCallback = callback;
        videoCompression = compression;
        runOnUi(() -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(intent, REQUEST_VIDEO);
        });
    }

    public void setNavigationDrawerOpen(boolean needToOpen) {
        // The hosts have no navigation drawer.
    }

    public void setNavigationBarHidden(boolean needToHide) {
        // Hiding with immersive sticky lets a swipe show the bars briefly before they hide again;
        // SYSTEM_UI_FLAG_VISIBLE clears both flags.
        runOnUi(() -> getActivity().getWindow().getDecorView().setSystemUiVisibility(needToHide
                ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_VISIBLE));
    }

    /** Scans a QR code with a barcode-scanner app; the page's callback gets its text. */
    public void scanQrCode(String callback) {
        scannerCallback = callback;
        runOnUi(() -> {
            try {
                // If no installed app handles the scan action, startActivityForResult throws and
                // the page gets "fail" at once; a scan's text comes back under SCAN_RESULT.
                startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCANNER);
            } catch (Exception e) {
                callJs(scannerCallback, "fail");
            }
        });
    }

    public void vibrate(long[] pattern, int repeat) {
        // Runs on the calling thread, because it touches no view. With pattern {0, 200, 100, 200}
        // and repeat -1, it waits 0 ms, buzzes 200, pauses 100, buzzes 200 and stops. A repeat of
        // 0 or more loops from that index.
        Vibrator vibrator = (Vibrator) PayBoardIndicApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(pattern, repeat);
    }

    public void downloadFile(String url) {
        runOnUi(() -> DownloadHelper.getInstance().downloadFile(getActivity(), url));
    }

    /** Opens another mini app on its own screen, after the guest-login gate. */
    public void openMiniApp(long id, String applicationUrl, String appName, String iconImageUrl) {
        runOnUi(() -> GuestLoginUtils.start(getActivity(), "guest_mini_app_by_js",
                new MiniAppLaunchCallback(this, id, applicationUrl, appName, iconImageUrl)));
    }

    /** Lets the user choose an image (camera or phone gallery when offered, or the app's gallery); the page's callback gets its URL. */
    public void showCustomImagePicker(boolean showCameraOption, String callback) {
        imageCallback = callback;
        runOnUi(() -> {
            // Without the camera option, only the app's gallery is offered.
            if (!showCameraOption) {
                DialogHelper.showAppGalleryDialog(getActivity(), new WebViewStringCallback(new WebHost(this)));
                return;
            }
            DialogHelper.showImagePickerDialog(getActivity(), true, new DialogHelper.ImagePickListener() {
                @Override
                public void onGalleryClick() {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // Answered in onActivityResult under REQUEST_IMAGE; the camera choice below is
                    // answered under REQUEST_CAMERA.
                    startActivityForResult(intent, REQUEST_IMAGE);
                }

                @Override
                public void onCameraClick() {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                }

                @Override
                public void onAppGalleryClick() {
                    // Needs OneAppWebViewFragment.this, because a plain this here would be the
                    // listener.
                    DialogHelper.showAppGalleryDialog(getActivity(), new WebViewStringCallback(new WebHost(OneAppWebViewFragment.this)));
                }
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, gives the page no answer at all, so its
        // callback is never called.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_LOCATION:
                // The extra's text is sent as is; a missing extra arrives as null and is sent as
                // an empty string.
                callJs(locationCallback, data.getStringExtra("LATLONG_RESULT"));
                break;
            case REQUEST_SCANNER:
                callJs(scannerCallback, data.getStringExtra("SCAN_RESULT"));
                break;
            case REQUEST_VIDEO:
                // The picked video is first copied to the cache so the compressor can read it by
                // path; the outcome answers videoCallback through answerWith.
                VideoCompressUtil.compressVideo(copyToFile(data.getData(), "picked_video.mp4"), videoCompression, -1, -1, answerWith(videoCallback));
                break;
            case REQUEST_IMAGE:
                ImagePickerUtil.uploadImage(copyToFile(data.getData(), "picked_image.jpg"), answerWith(imageCallback));
                break;
            case REQUEST_CAMERA:
                try {
                    // Without an output URI, the camera returns only a small bitmap in "data". The
                    // upload then reads the fixed path images/image.png in the files dir, so the
                    // save must finish first. Any failure is only logged, and the page gets no
                    // answer.
                    AppUtils.saveBitmapToUri(requireContext(), (Bitmap) data.getParcelableExtra("data"));
                    ImagePickerUtil.uploadImage(new File(requireContext().getFilesDir(), "images/image.png").getPath(), answerWith(imageCallback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /** A picked file copied where the upload helpers can read it by path; null when it cannot be read. */
    private String copyToFile(Uri uri, String name) {
        // Fixed names in the cache dir, so each pick overwrites the previous file of its kind.
        File file = new File(requireContext().getCacheDir(), name);
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks. read blocks until it has data or reaches the end, where it
            // returns -1, so the loop stops only at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** An upload's outcome for the page's callback: the uploaded file's URL, or the error label. */
    private Listener answerWith(String callback) {
        return new Listener() {
            @Override
            public void setProgress(float progress) {
            }

            @Override
            public void setMessage(String url) {
                // A finished upload sends the file's URL to the page's callback.
                callJs(callback, url);
            }

            @Override
            public void setLabel(String label, String message) {
                // On an error, the page gets only the label, and the message is dropped.
                callJs(callback, label);
            }
        };
    }
}
