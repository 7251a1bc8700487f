/*
 * Confirming the upload error dialog calls uploadProfileImage again with the failed callback's
 * file path; cancelling does nothing.
 */
package com.welnofen.ui.profile;

import app.util.DialogHelper;

public class UploadRetryListener implements DialogHelper.ConfirmListener {
    public final ImageUploadCallback callback;

    public UploadRetryListener(ImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.fragment.uploadProfileImage(callback.filePath);
    }

    @Override
    public void onCancel() {

    }
}
