/*
 * Handles the picture upload result for EditProfileFragment by writing straight into its public
 * fields. A body becomes profileImageUrl and is shown in the preview. A network failure opens an
 * error dialog whose confirm retries the same file through UploadRetryListener.
 */
package com.welnofen.ui.profile;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.DialogHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welnofen.R;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUploadCallback implements Callback<ResponseBody> {
    public final EditProfileFragment fragment;
    public final String filePath;

    public ImageUploadCallback(EditProfileFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (fragment.getActivity() != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);

            if (response.body() != null) {
                try {
                    // The body is read as text and every double quote is removed, so a quoted JSON
                    // string becomes the bare URL that submitProfile later sends.
                    fragment.profileImageUrl = response.body().string();
                    // strip the quotes around the returned url
                    fragment.profileImageUrl = fragment.profileImageUrl.replace("\"", "");

                    // An empty result still replaces profileImageUrl but leaves the preview
                    // unchanged, and submitProfile then omits it.
                    if (!TextUtils.isEmpty(fragment.profileImageUrl)) {
                        Glide.with(fragment.getActivity()).load(fragment.profileImageUrl)
                                .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                                .into(fragment.ivProfilePic);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);

            // Only transport failures reach here, since error responses arrive in onResponse.
            DialogHelper.getInstance().showErrorDialog(
                    activity,
                    new UploadRetryListener(this),
                    false);
        }
    }
}
