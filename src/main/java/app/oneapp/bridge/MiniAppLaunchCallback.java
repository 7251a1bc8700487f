/*
 * Opens a mini app in OneAppWebViewActivity once a guest-login result arrives, using the id, URL,
 * name and icon captured at construction. The result string is not read; it only triggers the
 * launch.
 */
package app.oneapp.bridge;

import android.content.Intent;

import app.guest.GuestLoginListener;

import com.welnofen.ui.oneapp.OneAppWebViewActivity;
import com.welnofen.ui.oneapp.OneAppWebViewFragment;
import com.elrevik.common.models.MiniAppModel;

public class MiniAppLaunchCallback implements GuestLoginListener {
    public final OneAppWebViewFragment fragment;
    public final long miniAppId;
    public final String applicationUrl;
    public final String appName;
    public final String iconUrl;

    public MiniAppLaunchCallback(OneAppWebViewFragment fragment, long miniAppId, String applicationUrl, String appName, String iconUrl) {
        this.fragment = fragment;
        this.miniAppId = miniAppId;
        this.applicationUrl = applicationUrl;
        this.appName = appName;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onResult(String value) {
        // A detached fragment has no activity to start from, so the launch is dropped.
        if (fragment.getActivity() == null) return;

        MiniAppModel miniAppModel = new MiniAppModel();
        miniAppModel.setId(miniAppId);
        miniAppModel.setApplicationURL(applicationUrl);
        miniAppModel.setName(appName);
        miniAppModel.setIconImageURL(iconUrl);
        Intent intent = new Intent(fragment.getActivity(), OneAppWebViewActivity.class);
        intent.putExtra("MINI_APP_MODEL", miniAppModel);
        // With CLEAR_TOP, if a OneAppWebViewActivity is already in the task, the activities above
        // it are closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.getActivity().startActivity(intent);

    }
}
