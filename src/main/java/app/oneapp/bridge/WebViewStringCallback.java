/*
 * Forwards a non-null string result to the owner of the wrapped WebHost through
 * OneAppWebViewFragment.sendImageCallbackOf; a null result is dropped without any call.
 */
package app.oneapp.bridge;

import app.guest.GuestLoginListener;

import com.welnofen.ui.oneapp.OneAppWebViewFragment;

public class WebViewStringCallback implements GuestLoginListener {
    public final OneAppWebViewFragment.WebHost host;

    public WebViewStringCallback(OneAppWebViewFragment.WebHost host) {
        this.host = host;
    }

    @Override
    public void onResult(String value) {
        if (value != null) {
            OneAppWebViewFragment.sendImageCallbackOf(host.owner, value);
        }
    }
}
