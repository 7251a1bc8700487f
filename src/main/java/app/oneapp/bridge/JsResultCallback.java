/*
 * Turns the result of an ApiCallback into a call to a named JavaScript function in the fragment's
 * WebView. On success it first sets cookies for the fragment's application URL, then passes the
 * stored JWT token to the function. On failure it passes the literal "fail". Either way nothing
 * runs once the fragment is detached or its WebView is null.
 */
package app.oneapp.bridge;

import android.os.Build;
import android.text.TextUtils;

import app.callback.ApiCallback;
import app.userdata.UserPreferences;

import com.welnofen.base.PayBoardIndicApplication;
import com.welnofen.ui.oneapp.OneAppWebViewFragment;

public class JsResultCallback implements ApiCallback<Object> {
    public final String callbackName;
    public final OneAppWebViewFragment fragment;


    public JsResultCallback(OneAppWebViewFragment fragment, String callbackName) {
        this.fragment = fragment;
        this.callbackName = callbackName;
    }

    @Override
    public void onSuccess(Object object) {
        if (fragment.getActivity() != null && fragment.webView != null) {
            // Without an application URL there is nowhere to set cookies, so in that case the
            // JavaScript function is not called on success.
            if (TextUtils.isEmpty(OneAppWebViewFragment.getApplicationUrl(fragment))) {
                return;
            }

            OneAppWebViewFragment.setWebCookiesOf(fragment, OneAppWebViewFragment.getApplicationUrl(fragment));
            String scriptToBeLoad = "javascript: " + callbackName + "(\"" + UserPreferences.getInstance().getJwtToken(PayBoardIndicApplication.getInstance()) + "\")";

            // For KitKat and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                fragment.webView.evaluateJavascript(scriptToBeLoad, null);
            } else { // For older than KitKat
                fragment.webView.loadUrl(scriptToBeLoad);
            }
        }
    }

    @Override
    public void onFailure() {
        if (fragment.getActivity() != null && fragment.webView != null) {
            String scriptToBeLoad = "javascript: " + callbackName + "(\"fail\")";
            // For KitKat and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                fragment.webView.evaluateJavascript(scriptToBeLoad, null);
            } else { // For older than KitKat
                fragment.webView.loadUrl(scriptToBeLoad);
            }
        }
    }

    @Override
    public void onError(String message) {
        // Errors reported through onError use the interface's default handling and do not reach
        // the JavaScript function.
        ApiCallback.super.onError(message);
    }
}
