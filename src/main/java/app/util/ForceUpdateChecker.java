/*
 * Compares the installed version code with the one the server reports and, when the server's is
 * higher, shows a full-screen update dialog that sends the user to the store listing.
 * checkForceUpdate runs first and only reports through ForceUpdateCallback. The caller passes the
 * ForceUpdateResponse it receives in onUpdateAvailable to showForceUpdateDialog, which needs that
 * response's data to fill the dialog. Both methods are reached through the lazily created instance
 * from getInstance, which is the only state the class holds.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.ForceUpdateCallback;
import app.network.ApiService;
import app.network.HttpClientProvider;
import app.userdata.UserPreferences;

import com.welnofen.R;
import com.welnofen.base.BaseActivity;
import com.welnofen.base.PayBoardIndicApplication;
import com.elrevik.common.models.ForceUpdateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForceUpdateChecker {

    /**
     * Created on the first getInstance call. The class has no other fields, so this single
     * instance only serves as a handle to the methods.
     */
    public static ForceUpdateChecker instance;


    public static ForceUpdateChecker getInstance() {
        if (instance == null) {
            instance = new ForceUpdateChecker();
        }
        return instance;
    }

    /**
     * Possible outcomes: onUpdateAvailable when the server version is higher;
     * onCheckCompleted(true) when the installed build is current or newer; onCheckCompleted(false)
     * when the reply has no body or the request fails. The store URL in the reply is saved before
     * the comparison, whatever the result.
     */
    public void checkForceUpdate(final BaseActivity activity, final ForceUpdateCallback callback) {

        HttpClientProvider.createDefaultRetrofit(activity).create(ApiService.class).checkAppVersion(AppUtils2.getVersionCode2()).enqueue(new Callback<ForceUpdateResponse>() {
            @Override
            public void onResponse(Call<ForceUpdateResponse> call, Response<ForceUpdateResponse> response) {
                if (callback == null)
                    return;
                if (response.body() != null) {
                    ForceUpdateResponse model = response.body();
                    UserPreferences.getInstance().setAppUrl(activity, model.getData().getAppURL());
                    // For example, installed 41 and server 42 gives onUpdateAvailable, while
                    // installed 42 or 43 gives onCheckCompleted(true).
                    if (AppUtils2.getVersionCode2() < model.getData().getVersionNumber()) {
                        callback.onUpdateAvailable(model);
                    } else {
                        callback.onCheckCompleted(true);
                    }
                } else {
                    callback.onCheckCompleted(false);
                }
            }

            @Override
            public void onFailure(Call<ForceUpdateResponse> call, Throwable t) {
                if (callback == null)
                    return;
                callback.onCheckCompleted(false);
            }
        });
    }


    /**
     * When activity.canShowDialog() is false, nothing is shown and no callback is made.
     */
    public void showForceUpdateDialog(final BaseActivity activity, final ForceUpdateResponse response, final ForceUpdateCallback callback) {

        if (activity.canShowDialog()) {
            PayBoardIndicApplication.logAnalyticsEvent("force_update_dialog_show");

            // First create main dialog
            final Dialog mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = inflater.inflate(R.layout.app_update, null);
            mDialog.setContentView(mView);


            TextView txtAppTitle = mView.findViewById(R.id.tv_app_title);
            TextView txtAppFeatures = mView.findViewById(R.id.tv_app_features);
            RelativeLayout rlUpdateThroughOthers = mView.findViewById(R.id.rlUpdateThroughOthers);
            RelativeLayout rlUpdate = mView.findViewById(R.id.rlUpdate);
            RelativeLayout rlMain = (RelativeLayout) mView.findViewById(R.id.rlMain);
            TextView txtUpdate = mView.findViewById(R.id.txtUpdate);
            TextView txtLater = mView.findViewById(R.id.tv_remind_later);
            TextView txtForceUpdate = mView.findViewById(R.id.txtForceUpdate);

            // On API 19 and above, the card is centered with fixed pixel margins, 80 on the left
            // and right and 30 on the top and bottom. These replace the layout params from the
            // XML.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.setMargins(80, 30, 80, 30);
                rlMain.setLayoutParams(layoutParams);

            }
            // Only the direct update row is shown; the alternate row is always hidden here.
            rlUpdateThroughOthers.setVisibility(View.GONE);
            rlUpdate.setVisibility(View.VISIBLE);

            // Tries the store app through a market URI and falls back to the web listing when no
            // activity can handle it. In both cases the dialog is dismissed and the calling
            // activity is finished.
            txtUpdate.setOnClickListener(view -> {
                PayBoardIndicApplication.logAnalyticsEvent("force_update_click");

                String appPackageName = response.getData().getAppPackage();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                mDialog.dismiss();
                activity.finish();
            });

            // A forced update hides the later option, so cancelling the dialog, for example with
            // back, is the only way to close it without updating.
            if (response.getData().isIsForceUpdate()) {
                txtLater.setVisibility(View.GONE);
            } else {
                txtLater.setVisibility(View.VISIBLE);
            }

            // Without a callback, the later button does nothing, not even close the dialog.
            txtLater.setOnClickListener(view -> {
                if (callback == null)
                    return;
                callback.onDialogDismissed(response.getData().isIsForceUpdate());
                mDialog.dismiss();
            });

            // The second update control just replays the main button's click handler.
            txtForceUpdate.setOnClickListener(view -> txtUpdate.performClick());

            txtAppTitle.setText(Html.fromHtml(String.format(activity.getResources().getString(R.string.whats_new), response.getData().getTitle())));

            // Empty or null whats-new text is replaced with an empty string before it is rendered
            // as HTML.
            if (TextUtils.isEmpty(response.getData().getWhatsNew()))
                response.getData().setWhatsNew("");
            txtAppFeatures.setText(Html.fromHtml(response.getData().getWhatsNew()));
            txtAppFeatures.setMovementMethod(new ScrollingMovementMethod());

            // Cancelling reports the same onDialogDismissed flag as the later button does.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (callback != null) {
                        callback.onDialogDismissed(response.getData().isIsForceUpdate());
                    }
                }
            });

            // Checked just before show, so no dialog is attached to an activity that finished
            // while the dialog was being built.
            if (!AppUtils2.isActivityAlive(activity))
                return;

            mDialog.show();
        }
    }
}
