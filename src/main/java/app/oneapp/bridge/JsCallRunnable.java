/*
 * Calls a named JavaScript function in the fragment's WebView, passing the builder's text as one
 * string argument. Nothing runs when no function name is given or the fragment is no longer
 * attached to an activity.
 */
package app.oneapp.bridge;

import android.os.Build;

import com.welnofen.ui.oneapp.OneAppWebViewFragment;

public class JsCallRunnable implements Runnable {
    public final OneAppWebViewFragment fragment;
    public final String functionName;
    public final StringBuilder builder;

    public JsCallRunnable(OneAppWebViewFragment fragment, String functionName, StringBuilder builder) {
        this.fragment = fragment;
        this.functionName = functionName;
        this.builder = builder;
    }

    @Override
    public void run() {
        if (functionName != null && fragment.getActivity() != null) {
            // Example: functionName "onScan" with builder text "abc" gives the script javascript:
            // onScan("abc").
            String scriptToBeLoad = "javascript: " + functionName + "(\"" + builder.toString() + "\")";
            // For KitKat and above
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                fragment.webView.evaluateJavascript(scriptToBeLoad, null);
            } else { // For older than KitKat
                fragment.webView.loadUrl( scriptToBeLoad );
            }
        }
    }
}
