/*
 * Exposes native features to JavaScript running in the fragment's WebView. Each
 * @JavascriptInterface method checks its inputs and the fragment reference, then hands the request
 * to a fragment method. Callback arguments are JS function names and are passed on unchanged.
 * WebView calls these methods on its own background thread, not the main thread. Some methods also
 * log an analytics event through the application before or after delegating.
 */
package app.oneapp.bridge;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnofen.base.PayBoardIndicApplication;
import com.welnofen.ui.oneapp.OneAppWebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class OneAppJsBridge {
    /**
     * Public and non-final, so it can be replaced or cleared after construction; each method reads
     * it afresh on every call.
     */
    public OneAppWebViewFragment fragment;

    public OneAppJsBridge(OneAppWebViewFragment fragment, WebView view) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void share(String jsonObject) {
        try {
            // Every key is optional, and a missing key keeps the default set below. For example,
            // {"message":"hi"} leads to share(null, "hi", null, true, false, null).
            JSONObject jo = new JSONObject(jsonObject);
            String imageUrl = null;
            String message = null;
            String packageName = null;
            // Not read from the JSON, so the chooser flag passed to the fragment is always true.
            boolean chooserName = true;
            boolean isStatusShare = false;
            String jid = null;
            if (jo.has("imageUrl")) {
                imageUrl = jo.getString("imageUrl");
            }
            if (jo.has("message")) {
                message = jo.getString("message");
            }
            if (jo.has("appPackageName")) {
                packageName = jo.getString("appPackageName");
            }
            if (jo.has("isStatusShare")) {
                isStatusShare = jo.getBoolean("isStatusShare");
            }
            if (jo.has("jid")) {
                jid = jo.getString("jid");
            }

            if (fragment != null && fragment.getActivity() != null)
                fragment.share(imageUrl, message, packageName, chooserName, isStatusShare, jid);
        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void downloadVideoAndShare(String videoUrl, String message) {
        // A null or empty URL is ignored, so the fragment never receives an empty download
        // request.
        if (!TextUtils.isEmpty(videoUrl))
            if (fragment != null)
                fragment.downloadVideoAndShare(videoUrl, message);
    }

    @JavascriptInterface
    public void shareByToolbar() {
        if (fragment != null)
            fragment.shareByToolbar();
    }

    @JavascriptInterface
    public void nativeSpeechToTextDialog(boolean isPrompt, String promptText, String languangeCode) {
        // languangeCode is passed to the fragment as given; the bridge does not check it.
        if (fragment != null)
            fragment.showSpeechDialog(isPrompt, promptText, languangeCode);
    }

    @JavascriptInterface
    public void gotToHome() {
        if (fragment != null && fragment.getActivity() != null)
            fragment.finishHostActivity();
    }

    @JavascriptInterface
    public void addCookiesOn(String host) {
        // A null or empty host name is dropped before reaching the fragment.
        if (!TextUtils.isEmpty(host) && fragment != null)
            fragment.addCookies(host);
    }

    @JavascriptInterface
    public void isFromSignup(String message) {
        if (fragment != null)
            fragment.setFromSignup(message);
    }

    @JavascriptInterface
    public void promptLogin(String message) {
        if (fragment != null)
            fragment.promptLogin(message);
    }

    @JavascriptInterface
    public void openLocationPicker(String callback) {
        if (fragment != null) {
            // The event is logged before the picker opens, so it counts every request that reaches
            // the fragment.
            PayBoardIndicApplication.logAnalyticsEvent("OPEN_NATIV_LatLONG_PICKER");
            fragment.openLocationPicker(callback);
        }

    }

    @JavascriptInterface
    public void showDialog(String message) {
        if (fragment != null && fragment.getActivity() != null) {

            // The dialog title is fixed; only the message comes from the page.
            AlertDialog alertDialog = new AlertDialog.Builder(fragment.getActivity()).create();
            alertDialog.setTitle("JS triggered Dialog");
            alertDialog.setMessage(message);

            // The fragment is checked again at click time, since it may have been detached while
            // the dialog was open.
            alertDialog.setButton("OK", (dialog, which) -> {
                if (fragment != null && fragment.getActivity() != null)
                    Toast.makeText(fragment.getActivity(), "Dialog dismissed!", Toast.LENGTH_SHORT).show();
            });

            alertDialog.show();
        }
    }

    @JavascriptInterface
    public void setPortrait(boolean isPortrait) {
        if (fragment != null)
            fragment.setPortrait(isPortrait);
    }

    @JavascriptInterface
    public void setLandscape(boolean isLandscape) {
        if (fragment != null)
            fragment.setLandscape(isLandscape);
    }

    @JavascriptInterface
    public void msgToWhatsApp() {
        if (fragment != null) {
            PayBoardIndicApplication.logAnalyticsEvent("CLICK_WHATSAPP_HELP_JS");
            fragment.openWhatsAppHelp();
        }
    }


    @JavascriptInterface
    public void keepScreenOn(boolean keepScreen) {
        if (fragment != null)
            fragment.setKeepScreenOn(keepScreen);
    }

    @JavascriptInterface
    public void genericIntentLaunch(String intentData) {
        if (fragment != null)
            fragment.launchIntent(intentData);
    }

    @JavascriptInterface
    public void openAgentChat() {
        if (fragment != null) {
            fragment.openAgentChat();
            PayBoardIndicApplication.logAnalyticsEvent("open_agent_chat_by_js");
        }
    }

    @JavascriptInterface
    public void openInBrowser(String url) {
        if (fragment != null) {
            fragment.openInBrowser(url);
        }
    }

    @JavascriptInterface
    public void refreshTokens(String callback) {
        fragment.refreshTokens(callback);
    }

    @JavascriptInterface
    public void backpressHandler(String message) {
        // A null or empty message is ignored.
        if (!TextUtils.isEmpty(message))
            if (fragment != null)
                fragment.handleBackpress(message);
    }

    @JavascriptInterface
    public void getSpeechToText() {
        if (fragment != null) {
            fragment.startSpeechToText(false);
            PayBoardIndicApplication.logAnalyticsEvent("mic_triggered_by_js_func");
        }
    }

    @JavascriptInterface
    public void checkForPermission(String permName[], boolean needToOpenCamera, String callback) {
        if (fragment != null)
            fragment.checkPermission(permName, needToOpenCamera, callback);
    }

    @JavascriptInterface
    public void closeTab() {
        if (fragment != null)
            fragment.closeTab();
    }

    @JavascriptInterface
    public void fireEvents(String eventName) {
        // The event name gets a "_js" suffix, so "checkout" is logged as "checkout_js"; an empty
        // name is dropped.
        if (fragment != null && !TextUtils.isEmpty(eventName))
            PayBoardIndicApplication.getInstance().logAnalyticsEvent(eventName + "_js");
    }

    @JavascriptInterface
    public void createEditShop(String shopId, String type) {
        if (fragment != null) {
            fragment.createEditShop(shopId, type);
        }
    }

    @JavascriptInterface
    public void pickCompressVideo(int compression, String callback) {
        // The compression value goes to the fragment unchanged; the bridge applies no range.
        if (fragment != null)
            fragment.pickCompressVideo(compression, callback);
    }

    @JavascriptInterface
    public void openNavigationDrawer(boolean needToOpen) {
        if (fragment != null)
            fragment.setNavigationDrawerOpen(needToOpen);
    }

    @JavascriptInterface
    public void hideNavigationAppBar(boolean needToHide) {
        if (fragment != null)
            fragment.setNavigationBarHidden(needToHide);
    }

    @JavascriptInterface
    public void openNativeScanner(String callback) {
        if (fragment != null) {
            PayBoardIndicApplication.logAnalyticsEvent("OPEN_NATIV_QR_CODE_SCANNER");
            fragment.scanQrCode(callback);
        }
    }

    @JavascriptInterface
    public void vibrate(long mills[], int reapet) {
        // The timing array and repeat index go to the fragment unchanged.
        if (fragment != null)
            fragment.vibrate(mills, reapet);
    }

    @JavascriptInterface
    public void fireEvent(String provider, String event, String eventInfo) {
        // Both provider and event must be non-empty. The provider is matched ignoring case, so
        // "Firebase" and "FIREBASE" both go to Firebase, and any other provider is ignored.
        if (!TextUtils.isEmpty(provider) && !TextUtils.isEmpty(event))
            if (provider.equalsIgnoreCase("clevertap")) {
                // CleverTap events are not sent.
            } else if (provider.equalsIgnoreCase("firebase")) {
                Bundle bundle = new Bundle();
                // The bundle holds one flag named after the event, so event "pay_click" is logged
                // as pay_click with parameter pay_click=true.
                bundle.putBoolean(event, true);
                FirebaseAnalytics.getInstance(PayBoardIndicApplication.getInstance()).logEvent(event, bundle);
            }
    }

    @JavascriptInterface
    public void downloadFile(String url) {
        if (fragment != null)
            fragment.downloadFile(url);
    }

    @JavascriptInterface
    public void openMiniApp(long id, String applicationUrl, String appName, String iconImageUrl) {
        if (fragment != null) {
            // gotToHome runs first and finishes the host activity when the fragment is attached.
            // The mini app is then opened through the fragment.
            gotToHome();
            fragment.openMiniApp(id, applicationUrl, appName, iconImageUrl);
        }

    }

    @JavascriptInterface
    public void showCustomImagePicker(boolean showCameraOption, String callback) {
        if (fragment != null) {
            fragment.showCustomImagePicker(showCameraOption, callback);
            PayBoardIndicApplication.logAnalyticsEvent("show_custom_image_picker");
        }
    }
}
