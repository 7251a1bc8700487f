package app.oneapp.bridge;

import app.callback.CallbackDefaults2;
import app.callback.DownloadListener;

import com.welnofen.ui.oneapp.OneAppWebViewFragment;

public class DialogDismissCallback implements DownloadListener {
    public final OneAppWebViewFragment fragment;

    public DialogDismissCallback(OneAppWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        if (OneAppWebViewFragment.getProgressDialog(fragment) != null)
            OneAppWebViewFragment.getProgressDialog(fragment).dismiss();
    }

    @Override
    public void onCancelled() {
        // Do nothing.
    }

    @Override
    public void onFailure() {
        if (OneAppWebViewFragment.getProgressDialog(fragment) != null)
            OneAppWebViewFragment.getProgressDialog(fragment).dismiss();
    }

    @Override
    public void onError(String errorMessage) {
        CallbackDefaults2.handleError(this, errorMessage);
    }
}
