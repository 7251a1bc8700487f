/*
 * Closes the fragment's progress dialog when a download ends, whether it completed or failed;
 * start and file-name events change nothing.
 */
package app.oneapp.bridge;

import app.callback.DownloadListener;

import com.welnofen.ui.oneapp.OneAppWebViewFragment;

public class DialogDismissCallback implements DownloadListener {
    public final OneAppWebViewFragment fragment;

    public DialogDismissCallback(OneAppWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadCompleted() {
        // The dialog is fetched again for dismiss, so a fragment with no dialog at that moment is
        // simply skipped.
        if (OneAppWebViewFragment.getProgressDialog(fragment) != null)
            OneAppWebViewFragment.getProgressDialog(fragment).dismiss();
    }

    @Override
    public void onDownloadStarted() {
        // Do nothing.
    }

    @Override
    public void onDownloadFailed() {
        if (OneAppWebViewFragment.getProgressDialog(fragment) != null)
            OneAppWebViewFragment.getProgressDialog(fragment).dismiss();
    }

    @Override
    public void onFileNameParsed(String fileName) {
        // Do nothing.
    }
}
