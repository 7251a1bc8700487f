/*
 * Static helpers that open the store page, trigger media scans, start activities by class name,
 * and open URL or share choosers. They also save a bitmap behind the app's file provider and
 * record mini-app launches in the local database. The methods keep no state: saveBitmapToUri and
 * getFileUri produce content URIs that shareContent can pass to other apps with read permission
 * granted. openPlayStore, openUrlChooser and shareContent add FLAG_ACTIVITY_NEW_TASK, so a
 * non-activity context can start them. requestLocationSettings needs an Activity because a fixable
 * settings problem is shown as a system dialog whose result returns to that activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.userdata.CommonUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.welnofen.R;
import com.welnofen.base.PayBoardIndicApplication;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class AppUtils {

    /**
     * Open Play Store
     *
     * @param context (Activity context)
     */
    public static void openPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.welnofen"));
        // NEW_TASK lets a non-activity context, such as the application, start the store page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Trigger the media scanner to scan the file
     */
    public static void scanMediaFile(Context context, File file) {
        // From KitKat on, a per-file scan broadcast hands just this file to the media scanner.
        // Older versions fall back to a media-mounted broadcast that carries the file's absolute
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(file.getAbsolutePath())));
        }
    }

    /**
     * Start activity by name
     *
     * @param className (Activity name)
     * @param map       (Data parameters)
     */
    public static void startActivityByName(Context context, String className, Map<String, String> map) {
        try {
            // The class is resolved by its fully qualified name at run time, so a wrong name only
            // shows up as ClassNotFoundException, and then nothing is started.
            Class<?> clazz = Class.forName(className);
            Intent intent = new Intent(context, clazz);
            // Each map entry becomes a String extra under the same key. A null map starts the
            // activity with no extras.
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    System.out.println(entry.getKey() + " = " + entry.getValue());
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            // unknown activity class: nothing is started
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Show toast
     *
     * @param msg (message)
     */
    public static void showToast(String msg) {
        // Null or empty messages show nothing. The toast uses the application instance, so it can
        // be called without an activity context.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(PayBoardIndicApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Open URL chooser
     *
     * @param context (context for activity)
     * @param fileUrl (url which you want to open intent chooser)
     */
    public static void openUrlChooser(Context context, String fileUrl) {
        // Wrapping in a chooser makes the user pick the handling app. NEW_TASK goes on the chooser
        // because that is the intent actually started.
        Intent fileIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
        Intent chooser = Intent.createChooser(fileIntent, CommonUtils.getLocalizedString(context,R.string.select_app_));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Reads the stored row for this id on the calling thread. A background thread then copies the
     * given model's fields into a fresh object and inserts it.
     */
    public static void saveMiniAppData(MiniAppModel miniAppss, Context context) {
        MiniAppModel fetMiniAppData = AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(miniAppss.getId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                MiniAppModel miniApp = new MiniAppModel();
                miniApp.setApplicationURL(miniAppss.getApplicationURL());
                miniApp.setApplicationType(miniAppss.getApplicationType());
                miniApp.setDescription(miniAppss.getDescription());
                // A null description is stored as an empty string.
                if (miniApp.getDescription() == null) {
                    miniApp.setDescription("");
                }
                miniApp.setIconImageURL(miniAppss.getIconImageURL());
                miniApp.setId(miniAppss.getId());
                miniApp.setName(miniAppss.getName());
                // A missing display name falls back to the name, and this is written back into the
                // caller's model as well as the copy.
                if(miniAppss.getDisplayName() == null){
                    miniAppss.setDisplayName(miniAppss.getName());
                }
                miniApp.setDisplayName(miniAppss.getDisplayName());
                miniApp.setJsText(miniAppss.getJsText());
                miniApp.setLandscape(miniAppss.isLandscape());
                miniApp.setPackageName(miniAppss.getPackageName());
                miniApp.setBrowserUrl(miniAppss.getBrowserUrl());
                miniApp.setClassName(miniAppss.getClassName());
                miniApp.setDataMap(miniAppss.getDataMap());

                // The click count is one more than the stored row's: no stored row gives 1, and a
                // stored count of 4 gives 5.
                miniApp.setClickFrequency((fetMiniAppData == null) ? 1 : fetMiniAppData.getClickFrequency() + 1);

                AppDB.getInstance(context).miniAppModelDao().insertData(miniApp);
            }
        }).start();
    }

    /**
     * Save bitmap in Uri and return the uri
     *
     * @param mContext: context
     * @param image:    image which you want to save in uri
     * @return: uri
     * @throws IOException: for streaming data
     */
    public static Uri saveBitmapToUri(Context mContext, Bitmap image) throws IOException {
        // A null bitmap returns null without touching storage.
        if (image == null) {
            return null;
        }
        // Every call writes to the same images/image.png under internal files. A new bitmap
        // therefore replaces the previous one, and any URI handed out earlier now points at the
        // new image.
        File path = new File(mContext.getFilesDir(), "images");
        path.mkdirs();
        FileOutputStream fos = new FileOutputStream(path + "/image.png");
        // PNG is lossless, so the quality value 100 does not change the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();

        File imagePath = new File(mContext.getFilesDir(), "images");
        File newFile = new File(imagePath, "image.png");
        // The authority must match a FileProvider declared for the app whose paths cover the
        // images folder; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(mContext, "com.welnofen.provider", newFile);
    }

    /**
     * Share images and message to particular package or all the available option (pass null in package for all available option)
     *
     * @param mContext: context
     * @param uri:      uri for image
     * @param message:  message for share
     * @param pkg:      package like com.whatsapp
     * @param isWhatsApp: choose whatsapp directly for sharing
     */
    public static void shareContent(Context mContext, Uri uri, String message, String pkg, boolean isWhatsApp) {
        // Same as the six-argument form with no phone number.
        shareContent(mContext, uri, message, pkg, isWhatsApp, null);
    }

    /**
     * Share images and message to particular package or all the available option (pass null in package for all available option)
     *
     * @param mContext: context
     * @param uri:      uri for image
     * @param message:  message for share
     * @param pkg:      package like com.whatsapp
     * @param isWhatsApp: choose whatsapp directly for sharing
     * @param phone: phone number
     */
    public static void shareContent(Context mContext, Uri uri, String message, String pkg, boolean isWhatsApp, String phone) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Picks the payload: image with text, image alone, or text alone. With neither there is
        // nothing to share, and the method returns before any chooser is built.
        if (!TextUtils.isEmpty(message) && uri != null) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, mContext.getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        } else if (uri != null) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, mContext.getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else if (!TextUtils.isEmpty(message)) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        } else {
            return;
        }

        // A non-empty phone is sent as a "jid" extra, with a fixed address suffix appended to the
        // number.
        if (!TextUtils.isEmpty(phone)) {
            shareIntent.putExtra("jid", phone + "@s.whatsapp.net");
        }

        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(pkg)) {
            shareIntent.setPackage(pkg);
        }

        // This runs after the pkg check, so isWhatsApp overrides any pkg. A caller passing its own
        // pkg with isWhatsApp true still ends up targeting the fixed messaging package.
        if (isWhatsApp) {
            shareIntent.setPackage("com.whatsapp");
        }

        // The send intent is wrapped in a localized chooser. If starting it throws, a localized
        // "unable to share" toast is shown instead.
        try {
            Intent it = Intent.createChooser(shareIntent, CommonUtils.getLocalizedString(mContext,R.string.share_image_to));
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(it);

        } catch (Exception e) {
            Toast.makeText(mContext, CommonUtils.getLocalizedString(mContext,R.string.unable_to_share), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Get Uri for file (Need File provider)
     *
     * @param mContext: context
     * @param newFile:  file
     * @return: uri
     */
    public static Uri getFileUri(Context mContext, File newFile) {
        // Uses the same provider authority as saveBitmapToUri, so the file must lie under a path
        // that provider exposes.
        return FileProvider.getUriForFile(mContext, "com.welnofen.provider", newFile);
    }

    /**
     * Request location
     *
     * @param activity: activity
     * @param mContext: context
     */
    public static void requestLocationSettings(Activity activity, Context mContext) {
        // connect() returns at once and the client is handed straight to the settings check. The
        // check asks whether current settings meet a high-accuracy request updating every 10 s and
        // at most every 5 s.
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("", "All location settings are satisfied.");
                        break;
                    // Only this case can be fixed in the app. The status launches the system
                    // dialog, and the activity receives the outcome through onActivityResult with
                    // request code 1.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("",
                                "Location settings are not satisfied. Show the user a dialog to "
                                        + "upgrade location settings ");
                        try {
                            status.startResolutionForResult(activity, 1);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("", "PendingIntent unable to execute request.");
                        }
                        break;
                    // When settings cannot be changed here, only a log entry is written and the
                    // user sees nothing.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("",
                                "Location settings are inadequate, and cannot be fixed here. Dialog "
                                        + "not created.");
                        break;
                }
            }
        });
    }
}
