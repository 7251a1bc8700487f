/*
 * Shows the app's confirm, alert, error, offline, OTP, occupation, image-source and image-gallery
 * dialogs, and reports taps back through the small listener interfaces declared at the end. Most
 * entry points first check the context (null, or rejected by AppUtils2.isActivityAlive) and
 * quietly do nothing on failure. The shared instance from getInstance keeps the last chosen
 * occupation in selectedOccupation, while the static methods touch no fields. showAppGalleryDialog
 * is the only one that uses the network: it shows the dialog at once and fills the grid when the
 * image list arrives.
 */
package app.util;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guest.GuestLoginListener;
import app.guest.OccupationAdapter;
import app.network.ApiService;
import app.network.HttpClientProvider;
import app.userdata.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welnofen.R;
import com.welnofen.base.PayBoardIndicApplication;
import com.elrevik.common.models.Occupation;
import com.elrevik.common.models.VerifiedVia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogHelper {
    /**
     * Created on the first getInstance call and reused after that. The public constructor can
     * still make separate instances.
     */
    public static DialogHelper instance;
    /**
     * Reset to null whenever the occupation dialog opens and set when a row is tapped, so it holds
     * only the choice from the latest dialog.
     */
    public Occupation selectedOccupation;

    public DialogHelper() {

    }

    public static DialogHelper getInstance() {
        if (instance == null)
            instance = new DialogHelper();
        return instance;
    }

    /**
     * Each button runs the matching listener callback before dismissing, and a null listener makes
     * both buttons just dismiss. isCancelable decides whether the dialog can be closed without
     * pressing either button, in which case neither callback runs.
     */
    public void showConfirmDialog(Context context, String title, String message, String okBtnTitle, String cancelBtnTitle, final ConfirmListener listener, boolean isCancelable) {
        if (context == null)
            return;

        if (!AppUtils2.isActivityAlive(context))
            return;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(title);

        alertDialogBuilder
                .setMessage(message)
                .setPositiveButton(okBtnTitle, (dialog, id) -> {
                    if (listener == null) {
                        dialog.dismiss();
                        return;
                    }

                    listener.onConfirm();

                    dialog.dismiss();
                })
                .setNegativeButton(cancelBtnTitle, (dialog, id) -> {
                    if (listener == null) {
                        dialog.dismiss();
                        return;
                    }

                    listener.onCancel();

                    dialog.dismiss();
                })
                .setCancelable(isCancelable);

        alertDialogBuilder.show();
    }

    /**
     * Uses the framework AlertDialog rather than the AppCompat builder used by showConfirmDialog.
     * The single localized OK button passes its tap to listener, and a null listener just closes
     * the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        if (!AppUtils2.isActivityAlive(context))
            return;

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);

        alertDialogBuilder
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(CommonUtils.getLocalizedSpanned(context,R.string.ok), listener);

        alertDialogBuilder.show();
    }

    /**
     * Falls back to the localized generic "something went wrong" message.
     */
    public void showErrorDialog(Context context, final ConfirmListener listener, boolean isCancelable) {
        showErrorDialog(context, CommonUtils.getLocalizedString(context,R.string.something_went_wrong), listener, isCancelable);
    }

    /**
     * Reuses showConfirmDialog with a localized error title and Retry/Cancel labels, so Retry
     * calls listener.onConfirm and Cancel calls onCancel.
     */
    public void showErrorDialog(Context context, String message, final ConfirmListener listener, boolean isCancelable) {
        if (context == null)
            return;
        showConfirmDialog(context,
                CommonUtils.getLocalizedString(context,R.string.error),
                message,
                CommonUtils.getLocalizedString(context,R.string.retry),
                CommonUtils.getLocalizedString(context,R.string.cancel),
                listener, isCancelable);
    }

    /**
     * A one-button message with the localized offline title and text, and no callback.
     */
    public void showNoInternetDialog(Context context) {
        if (context == null)
            return;
        showMessageDialog(context,
                CommonUtils.getLocalizedString(context,R.string.no_internet_title),
                CommonUtils.getLocalizedString(context,R.string.no_internet_message));
    }

    /**
     * The builder is prepared before the liveness check, but nothing is shown unless the check
     * passes. OK simply cancels the dialog.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);

        // set title
        alertDialogBuilder.setTitle(title);

        // set dialog message
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(CommonUtils.getLocalizedSpanned(context,R.string.ok), (dialog, id) -> dialog.cancel());

        if (!AppUtils2.isActivityAlive(context))
            return;
        // show it
        alertDialogBuilder.show();
    }

    /**
     * Three tap targets: cl_inner1 calls resendListener only when resend is true, then always
     * dismisses. ll_sms logs an analytics event and reports VerifiedVia.PHONE. ll_dismiss only
     * closes the dialog.
     */
    public static void showOtpDialog(Context context, String mobile, OtpListener listener, final ResendListener resendListener, boolean resend) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_otp_confirmation);
        // Width fills the screen and height wraps the layout. The transparent decor background
        // leaves only the layout's own drawing visible.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();
        TextView textTitle = dialog.findViewById(R.id.tv_title);
        TextView tvNumber = dialog.findViewById(R.id.tv_mobile_number);
        View clInner1 = dialog.findViewById(R.id.cl_inner1);
        LinearLayout llSms = dialog.findViewById(R.id.ll_sms);
        LinearLayout llCall = dialog.findViewById(R.id.ll_dismiss);
        if (resend) {
            // Resend mode swaps in the localized resend title, turned from HTML into plain text so
            // no markup tags appear.
            textTitle.setText(Html.fromHtml(CommonUtils.getLocalizedString(context,R.string.resend_code)).toString());
        }
        tvNumber.setText(mobile);
        clInner1.setOnClickListener((v) -> {
            if (resend && resendListener != null) {
                resendListener.onResend();
            }
            dialog.dismiss();
        });
        llSms.setOnClickListener((v) -> {
            // With a null listener the SMS row does nothing at all: no dismiss and no analytics
            // event.
            if (listener != null) {
                PayBoardIndicApplication.logAnalyticsEvent("otp_via_sms");
                listener.onVerified(VerifiedVia.PHONE);
                dialog.dismiss();
            }
        });
        llCall.setOnClickListener((v) -> dialog.dismiss());
    }

    /**
     * Full-screen list dialog in which tapping a row stores the item in selectedOccupation, tells
     * the listener and closes. listener must be non-null because the click handler calls it
     * without a check.
     */
    public void showOccupationDialog(Context context, final List<Occupation> occupationList, final OccupationListener listener) {
        selectedOccupation = null;

        final Dialog dialog = new Dialog(context, R.style.FullScreenDialogSlideAnim);
        // Colouring the status bar needs Lollipop; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(context.getResources().getColor(R.color.toolbar_color));
        }

        // Keeps the soft keyboard hidden while the list is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.setContentView(R.layout.layout_regions);

        TextView tvTitle = dialog.findViewById(R.id.text_title);

        tvTitle.setText(CommonUtils.getLocalizedString(context,R.string.select_occupation));

        RelativeLayout backBtn = dialog.findViewById(R.id.backBtn);
        ListView listView = dialog.findViewById(R.id.listView);

        backBtn.setOnClickListener((v -> dialog.dismiss()));

        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            selectedOccupation = (Occupation) adapterView.getItemAtPosition(i);
            listener.onOccupationSelected(selectedOccupation);
            dialog.dismiss();
        });

        OccupationAdapter categoryListViewAdapter = new OccupationAdapter(context, occupationList);

        listView.setAdapter(categoryListViewAdapter);

        dialog.show();
    }

    /**
     * Bottom sheet with camera and gallery rows, plus an app-gallery row only when
     * fromCommunityList is true. Each row notifies the listener if there is one, then always
     * dismisses the sheet.
     */
    public static void showImagePickerDialog(Context context, boolean fromCommunityList, ImagePickListener listener) {
        if (context == null)
            return;

        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);

        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_image_from, null);
        LinearLayout llCamera = sheetView.findViewById(R.id.ll_camera);
        LinearLayout llGallery = sheetView.findViewById(R.id.ll_gallery);
        LinearLayout llAppGallery = sheetView.findViewById(R.id.ll_app_gallery);


        if (fromCommunityList) {
            llAppGallery.setVisibility(View.VISIBLE);
        } else {
            llAppGallery.setVisibility(View.GONE);
        }

        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onCameraClick();
                }

                sheetDialog.dismiss();
            }
        });

        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onGalleryClick();
                }

                sheetDialog.dismiss();
            }
        });

        llAppGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onAppGalleryClick();
                }

                sheetDialog.dismiss();
            }
        });

        sheetDialog.setContentView(sheetView);

        sheetDialog.show();
    }


    /**
     * Full-screen two-column grid of server images. Picking one passes its string to
     * stringCallback and closes the dialog, so stringCallback must not be null.
     */
    public static void showAppGalleryDialog(Activity activity, GuestLoginListener stringCallback) {
        Dialog dialog = new Dialog(activity, R.style.FullScreenDialogSlideAnim);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.toolbar_color));
        }
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(R.layout.layout_app_gallary);
        RelativeLayout backBtn = dialog.findViewById(R.id.backBtn);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        // The adapter gets its own listener so the dialog can be dismissed right after the choice
        // is forwarded.
        GalleryAdapter adapter = new GalleryAdapter(activity, new GuestLoginListener() {
            @Override
            public void onResult(String t) {
                stringCallback.onResult(t);
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // Without a connection no request is made and the grid stays empty.
        if (AppUtils2.isNetworkConnected(activity)) {

            HttpClientProvider.createDefaultRetrofit(activity).create(ApiService.class).getGrahakImages().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 200 response with a body is read, and the items of its "images" array
                    // are copied in order. For example, {"images":["a","b"]} gives a two-item
                    // list. A parse error, any other code or a failed call leaves the grid as it
                    // was.
                    if (response.body() != null && response.code() == 200) {
                        int i = 0;
                        String json = null;
                        try {
                            json = response.body().string();

                            JSONObject resp = new JSONObject(json);
                            JSONArray arr = resp.getJSONArray("images");
                            List data = new ArrayList<>();
                            data.clear();
                            for (i = 0; i < arr.length(); i++) {
                                data.add(arr.get(i));
                            }

                            adapter.submitList(data);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }


                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    public interface OtpListener {
        void onVerified(VerifiedVia verifiedVia);
    }

    public interface ResendListener {
        void onResend();
    }

    public interface OccupationListener {
        void onOccupationSelected(Occupation occupation);
    }

    public interface ImagePickListener {
        void onGalleryClick();

        void onCameraClick();

        void onAppGalleryClick();
    }
}
