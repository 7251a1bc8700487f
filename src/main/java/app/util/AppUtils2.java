/*
 * Static helpers for an Android app that check runtime permissions, build external-storage folders
 * for saved images, turn Retrofit error bodies into toasts or session resets, clear WebView
 * cookies, and send usage, token, referral and profile data to the server through ApiService.
 * Several methods coordinate through UserPreferences flags: updateFcmToken sets the token-upload
 * and resubscribe flags that refreshNotificationStatus and syncChatIfEnabled read and reset.
 * fetchDefaultMiniApp stores mini app 137 in AppDB for openWebUrl to read later, and syncAppConfig
 * stores the encoded developer key that openFileViewer decodes. launchMiniApp, openDeepLink and
 * bindHomeDataAction turn models into activity starts, fragment transactions or store links.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.callback.ApiCallback;
import app.callback.SimpleCallback;
import app.guest.GuestLoginUtils;
import app.network.ApiService;
import app.network.HttpClientProvider;
import app.session.ResultCallback2;
import app.userdata.CommonUtils;
import app.userdata.UserPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.welnofen.R;
import com.welnofen.SplashActivity;
import com.welnofen.base.GenericActivityForFragment;
import com.welnofen.base.PayBoardIndicApplication;
import com.welnofen.ui.dashboard.DashBoardActivity;
import com.welnofen.ui.oneapp.OneAppWebViewActivity;
import com.welnofen.ui.oneapp.OneAppWebViewFragment;
import com.welnofen.ui.registration.AuthenticationActivity;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.LanguageStrings;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.entities.session.SessionWrapMiniModel;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.BlockedUserUsingWrongMediumDTO;
import com.elrevik.common.models.DashboardTabEnum;
import com.elrevik.common.models.DeepLinkModel;
import com.elrevik.common.models.ErrorModel;
import com.elrevik.common.models.JoinToReferralGroupRequestDTO;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.PackageListResponseModel;
import com.elrevik.common.models.UpdateFCMRequestModel;
import com.elrevik.common.models.UserProfileResponseModel;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.chat.model.GroupActionMessage;
import com.elrevik.common.models.chat.model.GroupActionType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All members are static; apart from downloadingUrls, state is kept in UserPreferences and AppDB
 * rather than in fields here.
 */
public class AppUtils2 {

    /**
     * Holds image URLs whose load through saveImageFromUrl has started; a URL is added before the
     * BitmapLoadTask runs and removed in its onUrlResolved callback, so membership means a load
     * began and its URL has not been resolved yet. It is a plain HashSet without locking.
     */
    public static Set<String> downloadingUrls = new HashSet<>();

    /**
     * Sends the app's internal files directory path to the server in a
     * BlockedUserUsingWrongMediumDTO. The call is queued asynchronously and both callbacks are
     * empty, so neither the response nor a network failure is acted on; ApiService is created
     * again from createDefaultRetrofit on every call.
     */
    public static void reportBlockedUser() {
        ApiService apiService = HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance()).create(ApiService.class);
        BlockedUserUsingWrongMediumDTO blockedUserUsingWrongMediumDTO = new BlockedUserUsingWrongMediumDTO();
        blockedUserUsingWrongMediumDTO.setAppPrivateStoragePath(PayBoardIndicApplication.getInstance().getFilesDir().getAbsolutePath());
        apiService.updateBlockedUser(blockedUserUsingWrongMediumDTO).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * @return true if the permissions for media are granted . iff both STORAGE and CAMERA permission is given
     * else return false
     */
    public static boolean hasStoragePermissions(Context context) {
        // All three checks must return PERMISSION_GRANTED; with camera granted but read storage
        // denied, for example, the result is false.
        int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED&& cameraPermission == PackageManager.PERMISSION_GRANTED);
    }
    /**
     *
     * @return true iff the gps or N/W based services are enabled
     */
    public static boolean isLocationEnabled(Context context) {
        boolean locationEnabled = false;
        // A null context returns false without touching LocationManager.
        if(context!=null) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationEnabled = true;
            }
        }
        return locationEnabled;
    }

    public static boolean hasRecordAudioPermission(Context context) {
        int recorderPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        return (recorderPermission == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasCameraPermission(Context context) {
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return (cameraPermission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * check gps permission
     * @return true if either FINE-LOCATION or COARSE-LOCATION permission is given
     * else return false
     */
    public static boolean hasLocationPermission() {
        // Uses the application instance instead of a caller context, so it needs no argument;
        // either one of the two location permissions is enough for true.
        int fineLocationPermissionCheck = ContextCompat.checkSelfPermission(PayBoardIndicApplication.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermissionCheck = ContextCompat.checkSelfPermission(PayBoardIndicApplication.getInstance(),
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return (fineLocationPermissionCheck == PackageManager.PERMISSION_GRANTED ||
                coarseLocationPermissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    /**
     *
     * @return the "Sent" directory in external storage, based on the {@code type}, inside which the image/Video files
     * of sent media messages are stored<br>
     */
    public static String getMediaDirectory(MediaType type) {
        File myDir;
        // Any type other than VIDEO, including null, keeps this images root, because only the
        // VIDEO branch assigns a different folder.
        String root = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "KB91/KB91 Images"; // default case

        if (type == MediaType.IMAGE) {
            root = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "KB91/KB91 Images";
        } else if (type == MediaType.VIDEO) {
            root = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "KB91/KB91 Video";
        }

        // The root and then its Sent child are created on demand; if mkdirs fails for either, null
        // is returned and saveImageFromUrl stops before downloading.
        myDir = new File(root);
        if (!myDir.exists()) {
            if (!myDir.mkdirs()) return null;
        }

        String sentPath = root + File.separatorChar + "Sent";
        File sent = new File(sentPath);
        if (!sent.exists()) {
            if (!sent.mkdirs()) return null;
        }

        // A .nomedia file makes Android's media scanner skip the folder, keeping sent copies out
        // of gallery apps; createNewFile just returns false when the file exists, and an
        // IOException is only logged, so the path is still returned.
        File noMedia = new File(sentPath + File.separator + ".nomedia");
        try {
            noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // For IMAGE the result is "<external storage>/KB91/KB91 Images/Sent", the same folder
        // getSentImageFile looks in.
        return sentPath;
    }

    /**
     * save the image({@code url}) to either Internal/External storage based on {@code useImagesDirectory}
     * @param url an internet url of a image
     * @param fileName name to give  to that file
     */
    public static void saveImageFromUrl(final String url, final String fileName, final Boolean useImagesDirectory) {
        String path;

        // useImagesDirectory is a boxed Boolean, so null throws a NullPointerException on unboxing
        // here. true writes into the folder getImageFile reads; false writes into the Sent folder
        // getSentImageFile reads.
        if (useImagesDirectory) {
            path = getImagesDirectory();
        } else {
            path = getMediaDirectory(MediaType.IMAGE);
        }

        // A null path means a folder could not be created; nothing is downloaded and
        // downloadingUrls is left unchanged.
        if (path == null) return;

        // For fileName "m1" the target is "<folder>/m1.jpeg"; the ".jpeg" suffix is the one
        // getImageFile and getSentImageFile append when looking a file up by xmpp id.
        final String filePath = path + File.separatorChar + fileName + ".jpeg";

        if (url != null) {
            // The URL is recorded before the task starts; a null URL skips both the record and the
            // download.
            downloadingUrls.add(url);
            new BitmapLoadTask(PayBoardIndicApplication.getInstance(), new BitmapLoadTask.BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap resource) {
                    // A null bitmap writes nothing and sends no broadcast from this callback.
                    if (resource != null) {
                        // try-with-resources closes the stream on both paths, and the list-update
                        // broadcast is sent whether the write succeeds or throws. PNG is lossless,
                        // so the quality value 100 is ignored for it.
                        try (FileOutputStream outStream = new FileOutputStream(filePath)) {
                            resource.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                            sendListUpdateBroadcast();
                        } catch (IOException e) {
                            e.printStackTrace();
                            sendListUpdateBroadcast();
                        }
                    }
                }

                @Override
                public void onUrlResolved(String url) {
                    // The in-progress mark is cleared in this callback rather than in
                    // onBitmapLoaded, and the broadcast that follows lets receivers react to the
                    // changed set.
                    if (downloadingUrls != null) {
                        downloadingUrls.remove(url);
                    }
                    sendListUpdateBroadcast();
                }

            }).execute(url);
        }

    }

    /**
     * @param id  resource id of the image
     * @param ctx context of the activity
     * @return the bitmap containing the data from the resource
     */
    public static Bitmap drawableToBitmap(Context ctx, int id) {
        try {
            // The drawable is drawn at its intrinsic size into a new ARGB_8888 bitmap. Drawables
            // without an intrinsic size, such as colour drawables, report -1, createBitmap then
            // throws, and the catch returns the gallery icon decoded from resources; an unknown
            // resource id falls back the same way.
            Drawable drawable = ctx.getResources().getDrawable(id);
            Canvas canvas = new Canvas();
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            String temp = e.getMessage();
            return BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_action_gallery);
        }
    }


    public static void showNoResponseToast(Context context) {
        if (context != null) {
            // A null context shows nothing; the text comes from CommonUtils.getLocalizedString
            // instead of the plain string resource.
            Toast.makeText(context, CommonUtils.getLocalizedString(context, R.string.no_response_body), Toast.LENGTH_SHORT).show();
        }
    }

    public static void showGenericError(Context context, Throwable throwable) {
        if (context != null) {
            // Shows the same localized generic message whatever the throwable holds; a null
            // context shows nothing.
            Toast.makeText(context, CommonUtils.getLocalizedString(context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @return the directory in external storage that holds the image files, or null if it can't be created
     */
    public static String getImagesDirectory() {
        // Same root as getMediaDirectory's image default, without the Sent child; an existing
        // folder is returned as is, and null means mkdirs failed.
        String root = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "KB91/KB91 Images";
        File myDir = new File(root);
        if (!myDir.exists()) {
            if (!myDir.mkdirs()) {
                return null;
            }
        }

        return root;
    }

    public static boolean hasStorageAndReadPermissions(Context context) {
        // Unlike hasStoragePermissions, the camera permission is not part of this check.
        int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return the stored jpeg image file, or null if it doesn't exist
     */
    public static File getImageFile(String xmppId) {
        String mediaDirectory = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "KB91/KB91 Images";

        // Example: xmppId "abc" gives "<external storage>/KB91/KB91 Images/abc.jpeg"; the file is
        // only tested for existence, never created here.
        File attachmentFile = new File(mediaDirectory + File.separatorChar + xmppId + ".jpeg");

        if (attachmentFile.exists()) {
            return attachmentFile;
        }

        return null;
    }

    /**
     * Get sent image File
     *
     * @param xmppId chat message xmppId
     * @return Image File
     */
    public static File getSentImageFile(String xmppId) {
        String mediaDirectory = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "KB91/KB91 Images"
                + File.separatorChar + "Sent";

        // Same lookup as getImageFile but inside the Sent folder that
        // getMediaDirectory(MediaType.IMAGE) creates.
        File attachmentFile = new File(mediaDirectory + File.separatorChar + xmppId + ".jpeg");

        if (attachmentFile.exists()) {
            return attachmentFile;
        }

        return null;
    }

    /**
     * Reads the error body into ErrorModel and decides from the body's own httpStatus, not from
     * response.code(). Invalid data shows one toast per message in its map, a body without data
     * shows the localized out-of-stock text or the raw message, and present, valid data shows
     * nothing. A null errorBody, unreadable JSON or a null message makes a call in here throw,
     * which the catch blocks only log.
     */
    public static void showErrorMessages(Context context, Response<ResponseBody> response) {

        try {
            ErrorModel errorModel = null;
            // The error body is peeked, not consumed, so the other readers of the same response
            // (isInvalidJwtError, getErrorMessage) still see it.
            errorModel = new Gson().fromJson(response.errorBody().source().peek().readUtf8(), ErrorModel.class);
            // A body that reports httpStatus 200 is treated as no error and nothing is shown.
            if (errorModel != null && errorModel.getHttpStatus() != 200) {
                Toast toast = null;
                if (errorModel != null && errorModel.getData() != null && !errorModel.getData().isValid()) {
                    HashMap<String, String> errorMap = errorModel.getData().getMessages();
                    Set<String> keys = errorMap.keySet();
                    // Each map entry gets its own short toast; HashMap iteration order means
                    // several messages appear in no fixed order.
                    for (String key : keys) {
                        toast = Toast.makeText(context, errorMap.get(key), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else if (errorModel.getData() == null) {
                    // The out-of-stock code is matched ignoring case and replaced by a localized
                    // string; any other message is shown verbatim as a long toast.
                    if (errorModel.getMessage().equalsIgnoreCase("PRODUCT_IS_OUT_OF_STOCK")) {
                        Toast.makeText(context, CommonUtils.getLocalizedString(context, R.string.product_is_out_of_stock), Toast.LENGTH_SHORT).show();
                    } else {
                        if (errorModel.getMessage() != null) {
                            Toast.makeText(context, errorModel.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the body says httpStatus 500 with the message "Invalid JWT Token" in
     * any letter case; anything else, including read or parse errors, gives false. handleApiError
     * uses it to choose between a session reset and a server-error toast.
     */
    public static boolean isInvalidJwtError(Context context, Response<ResponseBody> response) {
        ErrorModel errorModel = null;
        try {
            errorModel = new Gson().fromJson(response.errorBody().source().peek().readUtf8(), ErrorModel.class);

            if (errorModel != null && errorModel.getHttpStatus() != 200) {
                if (errorModel.getHttpStatus() == 500) {
                    if (!TextUtils.isEmpty(errorModel.getMessage())) {
                        if (errorModel.getMessage().equalsIgnoreCase("Invalid JWT Token")) {
                            return true;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the first validation message from the body, or "" in every other case. As a side
     * effect, a 500 body with "Invalid JWT Token" clears the session through
     * DeepLinkParser.clearSession, but only when a context is given and an auth token is still
     * stored.
     */
    public static String getErrorMessage(Context context, Response<ResponseBody> response) {

        try {
            ErrorModel errorModel = null;
            errorModel = new Gson().fromJson(response.errorBody().source().peek().readUtf8(), ErrorModel.class);

            if (errorModel != null && errorModel.getHttpStatus() != 200) {

                if (errorModel != null && errorModel.getData() != null && !errorModel.getData().isValid()) {
                    HashMap<String, String> errorMap = errorModel.getData().getMessages();
                    Set<String> keys = errorMap.keySet();
                    for (String key : keys) {
                        // The loop returns on its first key, so with several messages the one
                        // returned depends on HashMap order.
                        return errorMap.get(key);
                    }
                } else {
                    if (errorModel.getHttpStatus() == 500) {
                        if (!TextUtils.isEmpty(errorModel.getMessage())) {
                            if (errorModel.getMessage().equalsIgnoreCase("Invalid JWT Token")) {
                                if (context != null) {
                                    if (!TextUtils.isEmpty(UserPreferences.getInstance().getAuthToken(context))) {
                                        DeepLinkParser.clearSession(null);
                                    }
                                }
                            }
                        }

                    }

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Flags the WebView cache to be cleared and removes all WebView cookies.
     */
    public static void clearCookies() {
        try {

            // The cache flag is stored before any cookie work, so it stays set even if removing
            // cookies then throws.
            UserPreferences.getInstance().setWebviewClearCache(PayBoardIndicApplication.getInstance(), true);
            // From API 22 removeAllCookies runs asynchronously with no callback and flush writes
            // the emptied store to disk; older releases remove cookies between CookieSyncManager's
            // startSync and sync calls.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(PayBoardIndicApplication.getInstance());
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void clearCookiesIfStale() {
        long lastCacheClearMillis = UserPreferences.getInstance().getLastCacheClearMillis(PayBoardIndicApplication.getInstance());
        // Clears when no time is stored (0) or when at least 4 hours, 14,400,000 ms, have passed.
        // Example: a clear 3 hours ago is 10,800,000 ms, below the limit, so nothing happens and
        // the stored time stays as it was.
        if (lastCacheClearMillis == 0 || System.currentTimeMillis() - lastCacheClearMillis >= TimeUnit.HOURS.toMillis(4)) {
            // clear at most every 4 hours
            AppUtils2.clearCookies();
            // The time is recorded only after clearCookies returns, so skipped checks never move
            // it forward.
            UserPreferences.getInstance().markCacheCleared(PayBoardIndicApplication.getInstance());
        }
    }

    /**
     * Returns this app's int versionCode, or 0 when the package lookup throws
     * NameNotFoundException.
     */
    public static int getVersionCode2() {
        int code = 0;
        PackageInfo info = null;
        try {
            info = PayBoardIndicApplication.getInstance().getPackageManager().getPackageInfo(PayBoardIndicApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            code = info.versionCode;
        }
        return code;
    }

    /**
     * to hide the keyboard just use below piece of code :
     *
     * @param activity is the activity on top of the task stack
     */
    public static void hideKeyboard(Activity activity) {
        try {
            // Without a focused view there is no window token to pass, so the call is skipped;
            // hideKeyboardSafely relies on its catch instead of this check.
            if (activity.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String extractYoutubeId(String url) {
        Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*")
                .matcher(url);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    public static String[] extractUrls(final String message) {
        // Links come back in the order they appear in the message; a message with no links gives
        // an empty array, and a null message throws from the matcher.
        List<String> urls = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(message);

        while (matcher.find()) {
            urls.add(matcher.group());
        }

        String[] extractedURLs = new String[urls.size()];
        extractedURLs = urls.toArray(extractedURLs);
        return extractedURLs;
    }

    public static int dpToPx(int dp, DisplayMetrics displayMetrics) {
        // The float result is truncated by the cast: 10 dp at density 2.75 is 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static void sendListUpdateBroadcast() {
        // Only an action is set and no extras are attached, so the intent tells receivers
        // registered for it that something changed but not what.
        Intent intent = new Intent();
        intent.setAction("com.chat.listmessageupdate");
        PayBoardIndicApplication.getInstance().sendBroadcast(intent);
    }

    public static String maskPhoneNumber(String phoneNumber) {
        // Example: "9876543210" becomes "*******210"; the first seven characters are replaced by
        // seven asterisks whatever they are, so a 7-character number becomes "*******".
        if (phoneNumber == null || phoneNumber.length() < 7) {
            // A null or too short number gets a fixed fully masked placeholder.
            return "***** ******";
        } else {
            String prefix = "*******";
            return prefix + phoneNumber.substring(7);
        }
    }

    public static void applyLocale(Context context) {
        // The stored language code is lowercased and written into this Resources object's
        // configuration in place through the deprecated updateConfiguration; a stored Language
        // with a null code throws here.
        Language language = UserPreferences.getInstance().getLanguage(context);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(language.getLanguage_code().toLowerCase());
        res.updateConfiguration(conf, dm);
    }

    public static void syncChatIfEnabled(Context context) {
        // The pending flag is set by updateFcmToken after a successful token upload and by
        // refreshNotificationStatus after a failed call, so each call here repeats a resubscribe
        // left pending by those paths.
        if (UserPreferences.getInstance().isNotifResubscribePending(context)) {
            refreshNotificationStatus();
        }
    }

    /**
     * Routes a failed response by HTTP status: 401 logs out and restarts, 500 checks for an
     * invalid token, and every other code goes to showErrorMessages. For an invalid token,
     * getErrorMessage is called only for its session-clearing side effect and its text is
     * discarded; any other 500 shows the localized server-error toast.
     */
    public static void handleApiError(Context context, Response<ResponseBody> response) {

        if (context != null) {
            int status = response.code();
            switch (status) {
                case 401:
                    logoutAndRestart(context);
                    break;
                case 500:
                    if(isInvalidJwtError(context,response)){
                        getErrorMessage(context, response);
                    }  else {
                        Toast.makeText(context, CommonUtils.getLocalizedString(context, R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
            break;
            default:
                showErrorMessages(context, response);
            break;

        }

    }

}

    /**
     * Fetches strings for the stored language code and, only when fetchLanguageStrings reports
     * that newer strings were saved, asks the application to load them. A stored Language with a
     * null code returns early; a failed or up-to-date fetch changes nothing.
     */
    public static void applyStoredLanguage() {
        String lang = UserPreferences.getInstance().getLanguage(PayBoardIndicApplication.getInstance()).getLanguage_code();
        if (lang == null) return;
        fetchLanguageStrings(PayBoardIndicApplication.getInstance(), lang, new SimpleCallback() {
            @Override
            public void onSuccess() {
                PayBoardIndicApplication.getInstance().loadLanguageStrings(lang);
            }
            @Override
            public void onFailure() {
            }
        });

    }

    public static String getAndroidId(Context context) {
        // A null context returns "" instead of querying Settings.Secure.
        String deviceId = "";
        if (context != null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public static void logoutAndRestart(Context context) {
        try {
            // The guest flag and session data are cleared before SplashActivity is started.
            UserPreferences.getInstance().setGuestLogin(context, false);
            UserPreferences.getInstance().clearSessionKeepWallet(context);

            Intent mainStartActivity = new Intent(context, SplashActivity.class);
            // CLEAR_TASK with NEW_TASK clears the task before SplashActivity starts, and NEW_TASK
            // also lets a non-Activity context start it. If context is not an Activity, the cast
            // after the start throws ClassCastException, which the catch logs, so the restart
            // still goes ahead.
            mainStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainStartActivity);
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isValidPincode(String pinCode) {
        if (TextUtils.isEmpty(pinCode)) {
            return false;
        } else {
            // Exactly six digits with a non-zero first digit: "560001" passes, "060001" and
            // "56000" fail; null or empty input returns false before the pattern is built.
            Pattern pattern = Pattern.compile("^[1-9]{1}[0-9]{5}$");
            Matcher matcher = pattern.matcher(pinCode);
            return matcher.matches();
        }
    }

    public static boolean isNetworkConnected(Context context) {
        return CommonUtils.isInternetAvailable(context);
    }

    public static void openWebUrl(Context context, String url) {
        // Mini app 137 comes from the AppDB row that fetchDefaultMiniApp stores; if no row exists
        // yet, model is null and setApplicationURL throws. The new URL is not written back to
        // AppDB here, and usage is not recorded because isAddUsage is false.
        MiniAppModel model = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().fetMiniAppData(137L);
        model.setApplicationURL(url);
        launchMiniApp(context, model, true, false);
    }

    public static void loadIconIntoView(final Context context, final String url, final ImageView imageView) {
        // Any null argument skips the load. Glide decodes the bitmap without its disk cache but
        // with its memory cache and center-crops it; because this custom target only implements
        // onResourceReady and onLoadFailed, the view changes only when a bitmap arrives, which is
        // then set and also saved as a PNG under "L91/Icons".
        if (context != null && url != null && imageView != null) {
            Glide.with(context).asBitmap()
                    .load(url)
                    .transition(new BitmapTransitionOptions().crossFade())
                    .apply(new RequestOptions()
                            .skipMemoryCache(false).placeholder(R.drawable.placeholder_img_rounded_corner)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).transform(new CenterCrop()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);

                            String imgName = url.substring(url.lastIndexOf("/") + 1);
                            String fileName = "l91_" + imgName;
                            File folder;
                            // From KitKat the app-specific external Downloads folder is used,
                            // which needs no storage permission; older releases use the shared
                            // external storage root.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "L91/Icons");
                            } else {
                                folder = new File(Environment.getExternalStorageDirectory(), "L91/Icons");
                            }
                            // The mkdirs result is not checked; if the folder cannot be made, the
                            // FileOutputStream below throws and the catch logs it.
                            if (!folder.exists()) {
                                boolean success = folder.mkdirs();
                            }
                            try {
                                FileOutputStream out = new FileOutputStream(folder + "/" + fileName);
                                resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                String temp = e.getMessage();
                            }
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }
    }



    /**
     * Builds the same "l91_" path that loadIconIntoView writes, creating the folder if needed, and
     * returns the File whether or not an icon was ever saved, so exists() tells whether a copy is
     * there. A url without '/' keeps the whole string: "icon.png" gives "l91_icon.png".
     */
    public static File getIconCacheFile(final Context context, final String url) {
        String fileName = "l91_" + url.substring(url.lastIndexOf("/") + 1);
        File folder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "L91/Icons");
        } else {
            folder = new File(Environment.getExternalStorageDirectory(), "L91/Icons");
        }

        if (!folder.exists()) {
            boolean success = folder.mkdirs();
        }
        return new File(folder, fileName);
    }

    /**
     * Result callback for fetchReferralInfo: onSuccess gets the "data" string from the response
     * JSON, and onFailure covers every other outcome.
     */
    public interface TextCallback {
        void onFailure();

        void onSuccess(String data);
    }

    /**
     * Looks up a referral code on the server and passes the top-level "data" string to the
     * callback. An error response (null body), a body that is not JSON, a missing "data" key and a
     * network failure all end in onFailure; with a null callback the result is dropped.
     */
    public static void fetchReferralInfo(final Context context, final String referralCode, final TextCallback textCallback) {

        ApiService apiService = HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance()).create(ApiService.class);
        Call<ResponseBody> call = apiService.fetchReferralCode(referralCode);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (textCallback == null) return;
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        textCallback.onSuccess(jsonObject.getString("data"));
                    } else {
                        textCallback.onFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    textCallback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (textCallback == null) return;
                textCallback.onFailure();
            }
        });

    }

    public static void joinReferralGroup(String referralCode) {
        Log.d("API_CALL", "apiJoinToReferralGroupRequest");
        // Sends only when CommonUtils reports a connection; offline calls are dropped rather than
        // queued, and the server's reply is ignored.
        if (isNetworkConnected(PayBoardIndicApplication.getInstance())) {
            ApiService apiService = HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance()).create(ApiService.class);
            JoinToReferralGroupRequestDTO joinToReferralGroupRequestDTO = new JoinToReferralGroupRequestDTO();
            joinToReferralGroupRequestDTO.setReferralCode(referralCode);
            apiService.joinReferralGroup(joinToReferralGroupRequestDTO).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }

    public static void shareReferCode(Activity activity) {
        String shareText = "";
        // Nothing is shared when no referral code is stored; otherwise the code fills the
        // localized share template through String.format before DeepLinkParser.shareText sends it.
        if (UserPreferences.getInstance().getReferralCode(PayBoardIndicApplication.getInstance()) != null) {
            shareText = String.format(CommonUtils.getLocalizedString(PayBoardIndicApplication.getInstance(), R.string.share_local91_refer_code), UserPreferences.getInstance().getReferralCode(PayBoardIndicApplication.getInstance()));
            DeepLinkParser.shareText(activity, shareText);
        }
    }

    /**
     * Picks the next screen from login state and finishes the calling activity. A guest login
     * opens the dashboard without extras, a stored auth token opens the dashboard with the link's
     * mini app and tab, and otherwise the authentication screen receives the whole deep link
     * model. A null model is replaced by an empty one so the getters below can run.
     */
    public static void openDeepLink(DeepLinkModel deepLinkModel, Activity activity, boolean showClosePreviousScreen, String reason) {

        if (activity == null) return;
        if (deepLinkModel == null) {
            deepLinkModel = new DeepLinkModel();
        }

        boolean isUserLoggedIn = true;
        if (UserPreferences.getInstance().getAuthToken(activity) == null) {
            isUserLoggedIn = false;
        }

        Intent intent;

        boolean graceLogin = UserPreferences.getInstance().isGuestLogin(PayBoardIndicApplication.getInstance());
        // The guest check comes first, so a guest with an auth token stored still gets the plain
        // dashboard without deep link extras.
        if (graceLogin) {
            intent = new Intent(activity, DashBoardActivity.class);
        } else if (isUserLoggedIn) {
            //give priority to the mini app model
            intent = new Intent(activity, DashBoardActivity.class);
            if (deepLinkModel.getMiniAppModel() != null) {
                intent.putExtra("MINI_APP_MODEL", deepLinkModel.getMiniAppModel());
                // The tab here is chosen from isShop, while getDashboardTab decides by mini app id
                // 200 instead.
                if (deepLinkModel.getMiniAppModel().isShop()) {
                    intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.SHOP91.name());
                } else {
                    intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.MALL.name());
                }
            }
            if (deepLinkModel.getDashboardTabPosition() > 0) {
                // This int extra replaces the tab name stored under the same key above, so a
                // positive tab position wins over the mini app's tab.
                intent.putExtra("TAB_TO_OPEN", deepLinkModel.getDashboardTabPosition());
            }

        } else {
            // pass the deep link model on to the authentication screen
            intent = new Intent(activity, AuthenticationActivity.class);
            intent.putExtra("DEEP_LINK_MODEL", deepLinkModel);
        }

        // With CLEAR_TOP, an instance of the target already in the task is brought forward and the
        // activities above it are closed; the calling activity is finished in every branch.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();

    }

    public static String getDashboardTabName(MiniAppModel miniAppModel) {
        return getDashboardTab(miniAppModel).name();
    }

    /**
     * Only mini app id 200 maps to SHOP91; null and every other id map to MALL.
     */
    public static DashboardTabEnum getDashboardTab(MiniAppModel miniAppModel) {
        if (miniAppModel == null) return DashboardTabEnum.MALL;

        if (miniAppModel.getId() == 200L) {
            return DashboardTabEnum.SHOP91;
        } else {
            return DashboardTabEnum.MALL;
        }
    }

    public static int getColorFromArray(Context context, int index) {
        int[] colors = context.getResources().getIntArray(R.array.colorNum);
        // The modulo wraps indexes round the color list: with 5 colors, index 7 gives colors[2]. A
        // negative index leaves a negative remainder and throws ArrayIndexOutOfBoundsException,
        // and an empty array throws ArithmeticException.
        return colors[index % colors.length];
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getApplicationInfo throws NameNotFoundException for a package it cannot find, which
            // becomes false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Plain wrapper around uploadSessionStats; refreshConfigIfStale calls it from a background
     * thread.
     */
    public static void syncSessionStats() {
        uploadSessionStats();
    }

    public static void refreshConfigIfStale() {
        // Uploads session stats when no upload time is stored (0) or when the stored interval in
        // minutes has passed. Example: an interval of 30 is 1,800,000 ms, so a last upload 20
        // minutes ago skips.
        long lastSessionUpradeMillis = UserPreferences.getInstance().getLastSessionUploadMillis(PayBoardIndicApplication.getInstance());
        long interval = (long) UserPreferences.getInstance().getSessionUpdateInterval(PayBoardIndicApplication.getInstance());
        if (lastSessionUpradeMillis == 0 || System.currentTimeMillis() - lastSessionUpradeMillis >= TimeUnit.MINUTES.toMillis(interval)) {
            // The upload does database queries and a blocking network call, which the main thread
            // must not make, so it runs on the shared AsyncTask thread pool.
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... params) {
                    syncSessionStats();
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static void uploadSessionStats() {
        // Without a stored xmpp id nothing is read or sent.
        if (UserPreferences.getInstance().getXmppId(PayBoardIndicApplication.getInstance()) == null) return;
        Long timeInMillisSpentInKb = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMillisFor(SessionType.KB.toString());
        Long timeInMillisSpentInMiniApp = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMillisFor(SessionType.MINI_APP.toString());
        Long timeInMillisSpentInBrowser = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMillisFor(SessionType.BROWSER.toString());
        Long timeInMillisSpentInChat = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMillisFor(SessionType.CHAT.toString());
        Long timeInMillisSpentInHome = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMillisFor(SessionType.HOME.toString());
        Long timeInMillisSpentInMall = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMillisFor(SessionType.MALL91.toString());
        Long timeInMillisSpentInSocialMedia = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMillisFor(SessionType.SOCIAL.toString());
        Long timeInMillisSpentInDefault = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMillisFor(SessionType.DEFAULT.toString());
        // add up the time spent in every session type
        long totalTimeSpent = 0;
        // Each null total counts as 0: KB at 60,000 ms and CHAT at 30,000 ms with every other type
        // null give a total of 90,000 ms.
        totalTimeSpent += timeInMillisSpentInDefault != null ? timeInMillisSpentInDefault : 0;
        totalTimeSpent += timeInMillisSpentInKb != null ? timeInMillisSpentInKb : 0;
        totalTimeSpent += timeInMillisSpentInMiniApp != null ? timeInMillisSpentInMiniApp : 0;
        totalTimeSpent += timeInMillisSpentInBrowser != null ? timeInMillisSpentInBrowser : 0;
        totalTimeSpent += timeInMillisSpentInChat != null ? timeInMillisSpentInChat : 0;
        totalTimeSpent += timeInMillisSpentInHome != null ? timeInMillisSpentInHome : 0;
        totalTimeSpent += timeInMillisSpentInMall != null ? timeInMillisSpentInMall : 0;
        totalTimeSpent += timeInMillisSpentInSocialMedia != null ? timeInMillisSpentInSocialMedia : 0;

        Map<Long, Long> miniAppsTimeSpentStats = new HashMap<>();
        List<Long> uniqueMiniAppIds = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getUniqueMiniAppIds(SessionType.MINI_APP.toString());
        // One extra query runs per distinct mini app id; null ids are skipped and a null total is
        // stored as 0, so the map holds no null values.
        for (Long miniAppId : uniqueMiniAppIds) {
            if (miniAppId == null) continue;
            Long totalTimeSpentInMiniApp = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMiniAppMillisFor(SessionType.MINI_APP.toString(), miniAppId);
            if (totalTimeSpentInMiniApp == null) totalTimeSpentInMiniApp = 0L;

            miniAppsTimeSpentStats.put(miniAppId, totalTimeSpentInMiniApp);
        }

        SessionWrapMiniModel sessionWrapMiniModel = new SessionWrapMiniModel(
                System.currentTimeMillis(),
                totalTimeSpent,
                timeInMillisSpentInMiniApp != null ? timeInMillisSpentInMiniApp : 0,
                timeInMillisSpentInBrowser != null ? timeInMillisSpentInBrowser : 0,
                timeInMillisSpentInKb != null ? timeInMillisSpentInKb : 0,
                timeInMillisSpentInChat != null ? timeInMillisSpentInChat : 0,
                timeInMillisSpentInHome != null ? timeInMillisSpentInHome : 0,
                timeInMillisSpentInMall != null ? timeInMillisSpentInMall : 0,
                timeInMillisSpentInSocialMedia != null ? timeInMillisSpentInSocialMedia : 0,
                timeInMillisSpentInDefault != null ? timeInMillisSpentInDefault : 0,
                miniAppsTimeSpentStats
        );

        // With no recorded time nothing is sent, and neither the skip flag nor the upload time
        // changes.
        if (sessionWrapMiniModel.getTotalTimeSpentInMillis() <= 0) return;

        // While the skip flag is unset, a non-empty upload is not sent: the flag is set and the
        // upload time marked, but the rows are not deleted, so their time is included in the next
        // upload.
        if (!UserPreferences.getInstance().isSessionUploadSkipDone(PayBoardIndicApplication.getInstance())) {
            UserPreferences.getInstance().setSessionUploadSkipDone(PayBoardIndicApplication.getInstance(), true);
            UserPreferences.getInstance().markSessionUploaded(PayBoardIndicApplication.getInstance());
            return;
        }


        Gson gson = new Gson();
        String json = gson.toJson(sessionWrapMiniModel, SessionWrapMiniModel.class);

        ApiService apiService = HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance()).create(ApiService.class);
        Call<ResponseBody> call = apiService.addSessionTracking(sessionWrapMiniModel);
        try {
            // execute blocks this thread until the server answers. Rows are deleted and the time
            // marked only for a successful response with a body; any other outcome keeps the rows,
            // so their time is sent again on the next attempt.
            Response<ResponseBody> response = call.execute();
            if (response.body() != null) {
                if (response.isSuccessful()) {
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().deleteAll();
                    UserPreferences.getInstance().markSessionUploaded(PayBoardIndicApplication.getInstance());
                }
            } else {
                response.errorBody();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches mini app 137 and caches it in AppDB for openWebUrl. A 200 with a body is normalized
     * and stored before onSuccess; an insert constraint error, any other status or a network
     * failure shows the generic toast and calls onFailure. A null callback drops the result before
     * anything is stored.
     */
    public static void fetchDefaultMiniApp(ApiCallback apiCallback, Context appContext) {
        ApiService apiService = HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance()).create(ApiService.class);
        // Id 137 is the mini app that openWebUrl loads links into.
        Call<MiniAppModel> miniModelRequestCall = apiService.getMiniAppDetails(137L);
        miniModelRequestCall.enqueue(new Callback<MiniAppModel>() {
            @Override
            public void onResponse(Call<MiniAppModel> call, Response<MiniAppModel> response) {

                if (apiCallback == null) return;

                if (response.code() == 200) {
                    MiniAppModel miniAppModel = response.body();
                    // A 200 with an empty body calls neither onSuccess nor onFailure.
                    if (miniAppModel != null) {
                        try {
                            // fall back to the name when no display name is set
                            if (TextUtils.isEmpty(miniAppModel.getDisplayName())) {
                                miniAppModel.setDisplayName(miniAppModel.getName());
                            }

                            // avoid storing a null description
                            if (TextUtils.isEmpty(miniAppModel.getDescription())) {
                                miniAppModel.setDescription("");
                            }

                            // clickFrequency is set to 0 on every fetch, so the stored row starts
                            // from zero each time.
                            miniAppModel.setClickFrequency(0);
                            // If insertData throws SQLiteConstraintException, onSuccess is skipped
                            // and the catch calls onFailure instead.
                            AppDB.getInstance(appContext).miniAppModelDao().insertData(miniAppModel);

                            apiCallback.onSuccess(miniAppModel);


                        } catch (SQLiteConstraintException sqlEx) {
                            sqlEx.printStackTrace();
                            Toast.makeText(appContext, CommonUtils.getLocalizedString(appContext, R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            apiCallback.onFailure();
                        }
                    }
                } else {
                    Toast.makeText(appContext, CommonUtils.getLocalizedString(appContext, R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    apiCallback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<MiniAppModel> call, Throwable t) {
                if (apiCallback == null) return;
                Toast.makeText(appContext, CommonUtils.getLocalizedString(appContext, R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                apiCallback.onFailure();
            }
        });
    }

    public static void hideKeyboardSafely(Activity activity) {
        // Without a focused view getCurrentFocus returns null and the resulting
        // NullPointerException is swallowed, so the call does nothing.
        try {
            final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Highlights {@code clickableText} inside {@code targetString} and makes it clickable.
     *
     * @param targetString  string to be parsed
     * @param clickableText text to be made clickable in the string
     * @param color         color of the clickable text
     * @param listener      click listener on the {@code clickableText}
     * @return a styled text
     */
    public static Spannable highlightClickableText(String targetString, String clickableText, @ColorInt int color, View.OnClickListener listener) {
        // Only the first occurrence is styled. Example: "Read Terms now" with "Terms" gives start
        // 5 and end 10, covering exactly "Terms". A clickableText that is not found returns the
        // text unstyled, and null arguments throw before the try. The span only receives taps when
        // the TextView uses a movement method such as LinkMovementMethod.
        final int start = targetString.indexOf(clickableText);
        final int end = start + clickableText.length();
        if (start < 0) return new SpannableString(targetString);
        final Spannable spannableString = new SpannableString(targetString);
        try {
            //change color
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, 0);

            //make clickable
            ClickableSpan customClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null listener leaves the text styled as clickable but a tap does nothing.
                    if (listener != null) listener.onClick(widget);
                }

            };
            spannableString.setSpan(customClickableSpan, start, end, 0);

            //increase text size
            spannableString.setSpan(new RelativeSizeSpan(1.1f), start, end, 0);

            //make text bold
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return spannableString;
    }

    public static Spannable highlightText(String targetString, String textToFetch) {
        // Both null give an empty text and a null textToFetch gives the target unchanged; a null
        // target with a non-null textToFetch throws at indexOf. Only the first match is enlarged
        // 1.1 times and made bold: "Pay 100 now" with "100" covers positions 4 to 7.
        if (targetString == null && textToFetch == null) {
            return new SpannableString("");
        }
        if (textToFetch == null) {
            return new SpannableString(targetString);
        }
        final int start = targetString.indexOf(textToFetch);
        final int end = start + textToFetch.length();
        if (start < 0) return new SpannableString(targetString);
        final Spannable spannableString = new SpannableString(targetString);
        try {
            //increase text size
            spannableString.setSpan(new RelativeSizeSpan(1.1f), start, end, 0);
            //make text bold
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return spannableString;
    }

    public static String appendQueryParam(String url, String key, String value) {
        if (url == null) {
            return "";
        }
        if (key != null && value != null) {
            // keep the "/#" fragment marker out of the way while the query parameter is appended
            return Uri.parse(Uri.parse(url.replace("/#", "{$}")).buildUpon().appendQueryParameter(key, value).build()
                    .toString().replace("{$}", "/#")).toString();
        }
        return url;
    }

    /**
     * When a token upload is pending, Firebase is asked for the current instance token
     * asynchronously, and the listener stores it and uploads it with updateFcmToken.
     * syncChatIfEnabled runs right away, before that listener fires, so it sees the resubscribe
     * flag as it was before this upload; a failed getInstanceId has no listener and leaves the
     * upload pending.
     */
    public static void refreshFcmToken(Context context) {

        if (UserPreferences.getInstance().isTokenUploadPending(context)) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
                String newToken = instanceIdResult.getToken();
                Log.e("fcmTokenGenerated", "AppUtils");
                UserPreferences.getInstance().setFcmToken(context, newToken);
                AppUtils2.updateFcmToken(newToken);
            });
        }

        AppUtils2.syncChatIfEnabled(context);

    }

    public static void updateFcmToken(String token) {
        // No request is made until an xmpp id is stored, and the pending flags are then left
        // untouched.
        if (TextUtils.isEmpty(UserPreferences.getInstance().getXmppId(PayBoardIndicApplication.getInstance()))) {
            return;
        }
        ApiService apiService = HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance()).create(ApiService.class);
        UpdateFCMRequestModel updateFCMRequestModel = new UpdateFCMRequestModel();
        updateFCMRequestModel.setNotificationId(token);
        Call<ResponseBody> resultCall = apiService.updateFcmToken(updateFCMRequestModel);
        resultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 200 with a body clears the token flag and marks a resubscribe as pending, then
                // starts it at once; refreshNotificationStatus clears the mark when it succeeds.
                // An error response or network failure keeps the token pending and drops the
                // resubscribe mark, while a non-200 success such as 201 changes no flag.
                if (response.body() != null && response.code() == 200) {
                    UserPreferences.getInstance().setTokenUploadPending(PayBoardIndicApplication.getInstance(), false);
                    UserPreferences.getInstance().setNotifResubscribePending(PayBoardIndicApplication.getInstance(), true);
                    refreshNotificationStatus();
                } else if (response.errorBody() != null) {
                    UserPreferences.getInstance().setTokenUploadPending(PayBoardIndicApplication.getInstance(), true);
                    UserPreferences.getInstance().setNotifResubscribePending(PayBoardIndicApplication.getInstance(), false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UserPreferences.getInstance().setTokenUploadPending(PayBoardIndicApplication.getInstance(), true);
                UserPreferences.getInstance().setNotifResubscribePending(PayBoardIndicApplication.getInstance(), false);
            }
        });
    }

    /**
     * Asks the server to unsubscribe and resubscribe notifications. Success clears the pending
     * flag; an error response or a network failure sets it, so the next syncChatIfEnabled call
     * repeats the request.
     */
    public static void refreshNotificationStatus() {
        ApiService apiService = HttpClientProvider.createDefaultRetrofit(PayBoardIndicApplication.getInstance()).create(ApiService.class);
        Call<ResponseBody> resultCall = apiService.unsubscribeAndReSubscribe();
        resultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null && response.code() == 200) {
                    UserPreferences.getInstance().setNotifResubscribePending(PayBoardIndicApplication.getInstance(), false);
                } else if (response.errorBody() != null) {
                    UserPreferences.getInstance().setNotifResubscribePending(PayBoardIndicApplication.getInstance(), true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UserPreferences.getInstance().setNotifResubscribePending(PayBoardIndicApplication.getInstance(), true);
            }
        });
    }

    public static double parseDoubleOrNegative(String str) {
        // Strings without '.' return -1 before parsing, so "3" gives -1 although it is a valid
        // number, while "3.5" gives 3.5. Parse failures also give -1, so a real -1.0 cannot be
        // told apart from a failure, and a null string throws because this check runs outside the
        // try.
        if (!str.contains(".")) {
            return -1;
        }
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return -1;
        }
    }

    public static long parseLongOrNegative(String str) {
        // Any parse failure, including null, decimals such as "1.5" and values outside the long
        // range, returns -1, the same value a genuine "-1" produces.
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isBooleanString(String str) {
        // Case-insensitive, so "TRUE" and "False" pass; a null string throws NullPointerException.
        return str.equalsIgnoreCase("true") || str.equalsIgnoreCase("false");
    }

    /**
     * Loads the user's profile and copies its fields into UserPreferences before calling
     * onSuccess. Referrer code, phone, country code and pincode are written even when null, while
     * the other fields are written only when present. A response whose profile is null calls
     * neither onSuccess nor onFailure, nor does an IOException while reading the body; a null
     * context does nothing.
     */
    public static void fetchUserProfile(final Context context, final SimpleCallback callback) {
        if (context != null) {
            ApiService apiService = HttpClientProvider.createDefaultRetrofit(context)
                    .create(ApiService.class);
            Call<ResponseBody> resultCall = apiService.getUser();
            resultCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (callback != null && response.body() != null) {
                        try {
                            Gson gson = new Gson();
                            UserProfileResponseModel userProfileResponseModel = gson.fromJson(response.body().string(), UserProfileResponseModel.class);
                            if (userProfileResponseModel.getUserProfile() != null) {
                                if (userProfileResponseModel.getUserProfile().getReferralCode() != null)
                                    UserPreferences.getInstance().setReferralCode(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getReferralCode());

                                UserPreferences.getInstance().setReferrerCode(context, userProfileResponseModel.getUserProfile().getReferrerCode());
                                UserPreferences.getInstance().setMobileNumber(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getPhone());
                                UserPreferences.getInstance().setCountryCode(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getCountryCode());

                                if (userProfileResponseModel.getUserProfile().getNickName() != null)
                                    UserPreferences.getInstance().setNickName(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getNickName());
                                if (userProfileResponseModel.getUserProfile().getRandomNickname() != null)
                                    UserPreferences.getInstance().setRandomNickName(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getRandomNickname());
                                if (userProfileResponseModel.getUserProfile().getProfileImageUrl() != null)
                                    UserPreferences.getInstance().setProfilePicUrl(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getProfileImageUrl());
                                if (userProfileResponseModel.getUserProfile().getFirstName() != null)
                                    UserPreferences.getInstance().setFirstName(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getFirstName());
                                if (userProfileResponseModel.getUserProfile().getLastName() != null)
                                    UserPreferences.getInstance().setLastName(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getLastName());
                                if (userProfileResponseModel.getUserProfile().getGender() != null)
                                    UserPreferences.getInstance().setGender(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getGender());
                                // Only the occupation's name is stored, not the whole occupation
                                // object.
                                if (userProfileResponseModel.getUserProfile().getOccupation() != null)
                                    UserPreferences.getInstance().setOccupation(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getOccupation().getName());
                                if (userProfileResponseModel.getUserProfile().getCity() != null)
                                    UserPreferences.getInstance().setCity(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getCity());
                                if (userProfileResponseModel.getUserProfile().getXmppUserId() != null) {
                                    UserPreferences.getInstance().setXmppIdEncrypted(context, userProfileResponseModel.getUserProfile().getXmppUserId());
                                }
                                if (userProfileResponseModel.getUserProfile().getDateOfBirth() != null) {
                                    UserPreferences.getInstance().setDob(PayBoardIndicApplication.getInstance(), userProfileResponseModel.getUserProfile().getDateOfBirth());
                                }
                                if (userProfileResponseModel.getUserProfile().getUserSetting() != null) {
                                    UserSetting userSetting = userProfileResponseModel.getUserProfile().getUserSetting();
                                    if (userSetting != null) {

                                        UserPreferences.getInstance().setPincode(PayBoardIndicApplication.getInstance(), userSetting.getPincode());
                                        if (userSetting.getLanguage() != null) {
                                            UserPreferences.getInstance().setLanguage(PayBoardIndicApplication.getInstance(), userSetting.getLanguage());
                                        }

                                    }
                                }
                                callback.onSuccess();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    callback.onFailure();
                }
            });
        }
    }

    /**
     * Passes the raw Response to onSuccess whatever its status code, so the callback has to check
     * response.code() and the body itself; only a network failure reaches onFailure.
     */
    public static void fetchUserSettings(final Context context, final ApiCallback apiCallback) {
        if (context == null) return;

        ApiService apiService = HttpClientProvider.createDefaultRetrofit(context)
                .create(ApiService.class);
        apiService.fetchGuestUser().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (apiCallback == null) return;
                apiCallback.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (apiCallback == null) return;
                apiCallback.onFailure();
            }
        });
    }

    /**
     * Asks the server for the app's strings in lang, sending the local copy's versionCode and
     * lastUpdatedAt when one exists. The reply is stored and onSuccess called only when its
     * lastUpdatedAt is newer than the local one and its app language JSON converts to a map;
     * otherwise onFailure runs. The local lookup runs on the calling thread before the request is
     * queued.
     */
    public static void fetchLanguageStrings(Context context, String lang, SimpleCallback callback) {
        ApiService apiService = HttpClientProvider.createDefaultRetrofit(context).create(ApiService.class);

        Map<String,String> params = new HashMap<>();
        params.put("lang", lang);
        // Holds the local lastUpdatedAt; it stays null when no local row exists, and the request
        // then carries only "lang".
        final Long[] lastUpdatedAtLocal = {null};

        Long versionCode = null;
        List<LanguageStrings> localList = AppDB.getInstance(context.getApplicationContext()).languageStringsDao()
                .getLanguageFor(lang);
        if (localList.size() > 0) {
            versionCode = localList.get(0).getVersionCode();
            lastUpdatedAtLocal[0] = localList.get(0).getLastUpdatedAt();
            params.put("versionCode", String.valueOf(versionCode));
            params.put("lastUpdatedAt", String.valueOf(lastUpdatedAtLocal[0]));

        }

        Call<ResponseBody> fetchResponseCall = apiService.fetchAppStringResources(params);
        // Holds the local lastUpdatedAt, not the version code, or 0 with no local copy. Example:
        // local 1000 and server 1200 compare below zero, so the reply is saved; an equal 1000
        // calls onFailure and stores nothing. A null server lastUpdatedAt throws inside compareTo
        // and also ends in onFailure.
        Long finalVersionCode = lastUpdatedAtLocal[0] == null ? 0L : lastUpdatedAtLocal[0];
        fetchResponseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.body() != null) {
                    try {
                        String data = response.body().string();
                        LanguageStrings strings = new Gson().fromJson(data, LanguageStrings.class);

                        boolean updated = false;
                        if (strings != null && finalVersionCode.compareTo(strings.lastUpdatedAt) < 0) {
                            // An app language JSON that CommonUtils.jsonToMap cannot turn into a
                            // map leaves updated false, so a newer but unusable reply is not
                            // stored.
                            if (CommonUtils.jsonToMap(strings.getAppLanguageJson()) != null) {
                                updated = true;
                            }
                        }

                        if (updated) {
                            AppDB.getInstance(context.getApplicationContext()).languageStringsDao().insert(strings);
                            if (callback != null) callback.onSuccess();
                        } else {
                            if (callback != null) callback.onFailure();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) callback.onFailure();
                    }
                } else {
                    if (callback != null) callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure();
            }
        });

    }

    public static boolean launchAppByPackage(Context context, String packageName) {
        // Returns false when the package has no launch intent or the start throws
        // ActivityNotFoundException; other exceptions are not caught here.
        PackageManager packageManager = context.getPackageManager();
        try {
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Picks the first available of: nickname, "first last" when both are set, first name alone,
     * and finally the masked mobile number; a last name without a first name is never shown.
     */
    public static String getUserDisplayName() {
        if (!TextUtils.isEmpty(UserPreferences.getInstance().getNickName(PayBoardIndicApplication.getInstance()))) {
            return UserPreferences.getInstance().getNickName(PayBoardIndicApplication.getInstance());
        } else if (!TextUtils.isEmpty(UserPreferences.getInstance().getFirstName(PayBoardIndicApplication.getInstance())) && !TextUtils.isEmpty(UserPreferences.getInstance().getLastName(PayBoardIndicApplication.getInstance()))) {
            return UserPreferences.getInstance().getFirstName(PayBoardIndicApplication.getInstance()) + " " + UserPreferences.getInstance().getLastName(PayBoardIndicApplication.getInstance());
        } else if (!TextUtils.isEmpty(UserPreferences.getInstance().getFirstName(PayBoardIndicApplication.getInstance()))) {
            return UserPreferences.getInstance().getFirstName(PayBoardIndicApplication.getInstance());
        }
        return AppUtils2.maskPhoneNumber(UserPreferences.getInstance().getMobileNumber(PayBoardIndicApplication.getInstance()));
    }

    public static void fetchDynamicLink(Context context, String referralCode, final ResultCallback2 resultCallback) {
        referralCode = referralCode.replace("m91.co/", "m91.co/link/");
        ApiService apiService = HttpClientProvider.createDefaultRetrofit(context).create(ApiService.class);
        // The rewritten value goes to fetchUrl as is. With a body, the top-level "data" JSON
        // object goes to onSuccess; a missing key, bad JSON, a null body or a network failure all
        // call onCancel.
        Call<ResponseBody> resultCall = apiService.fetchUrl(referralCode);

        resultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (resultCallback == null)
                    return;
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        resultCallback.onSuccess(jsonObject.getJSONObject("data"));
                    } else {
                        resultCallback.onCancel();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    resultCallback.onCancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                if (resultCallback == null)
                    return;
                resultCallback.onCancel();
            }
        });
    }

    /**
     * Binds the click behaviour for a home data action to {@code view} and optionally triggers it right away.
     */
    public static void bindHomeDataAction(Context context, View view, HomeDataActionType actionType, String actionValue,
                                          Map<String, String> dataMap, MiniAppModel miniAppModel, boolean performClick,
                                          String eventName, String shareData) {
        // A null actionType does nothing. A null view is replaced by a detached View so
        // performClick below can still fire the action once.
        if (actionType == null) return;
        if (view == null) {
            view = new View(context);
        }
        switch (actionType) {
            case SHARE:
                // Share, native activity and most web view actions run inside the callback given
                // to GuestLoginUtils.start, while browser and store actions run directly on click.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        GuestLoginUtils.start(context, "guest_apputil_share_click", result -> {
                            if (context == null) return;
                            PayBoardIndicApplication.logClickEvent(eventName);
                            AppUtils.shareContent(context, null, shareData, null, false);
                        });
                    }
                });
                break;
            case OTHER_BROWSER:
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        PayBoardIndicApplication.logClickEvent(eventName);
                        AppUtils.openUrlChooser(context, actionValue);
                    }
                });
                break;
            case NATIVE_ACTIVITY:
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        GuestLoginUtils.start(context, "guest_apputil_native_activity", result -> {
                            if (context == null) return;
                            PayBoardIndicApplication.logClickEvent(eventName);
                            AppUtils.startActivityByName(context, actionValue, dataMap);
                        });
                    }
                });
                break;
            case NONE:
                // NONE installs an empty listener, replacing any listener the view already had;
                // types without a case leave the previous listener in place.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                    }
                });
                break;
            case NATIVE_WEB_VIEW:
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        if (miniAppModel != null) {
                            // Mini app 137, the one openWebUrl uses, opens directly without
                            // GuestLoginUtils; every other mini app waits for its callback. A null
                            // miniAppModel makes the click do nothing.
                            if (miniAppModel.getId() != 137L) {
                                GuestLoginUtils.start(context, "guest_apputil_native_webview", result -> {
                                    if (context == null) return;
                                    PayBoardIndicApplication.logClickEvent(eventName);
                                    openMiniApp(context, miniAppModel, false);
                                });
                            } else {
                                PayBoardIndicApplication.logClickEvent(eventName);
                                openMiniApp(context, miniAppModel, false);
                            }
                        }
                    }
                });
                break;
            case PLAY_STORE_APP:
                view.setOnClickListener(clickedView -> {
                    PayBoardIndicApplication.logClickEvent(eventName);
                    if (!TextUtils.isEmpty(actionValue)) {
                        // An installed package is launched directly; otherwise its Play Store page
                        // opens through a web URL. An empty actionValue makes the click only log
                        // the event.
                        if (isPackageInstalled(context, actionValue)) {
                            launchAppByPackage(context, actionValue);
                        } else {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + actionValue));
                            context.startActivity(marketIntent);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // performClick runs the listener set above synchronously on the calling thread.
        if (performClick) {
            view.performClick();
        }
    }

    /**
     * Same as launchMiniApp with usage recording turned on.
     */
    public static void openMiniApp(Context context, MiniAppModel miniAppModel, boolean forceActivity) {
        launchMiniApp(context, miniAppModel, forceActivity, true);
    }

    /**
     * @param context       - calling context
     * @param miniAppModel  - mini app mode
     * @param forceActivity if true always open an activity instead of a fragment on the dashboard
     * @param isAddUsage    if true save the mini app usage
     */
    public static void launchMiniApp(Context context, MiniAppModel miniAppModel, boolean forceActivity, boolean isAddUsage) {
        // Opens a mini app by the first non-empty field in a fixed order: browser URL, package
        // name, class name, and finally a web view for the application URL. A null model, or one
        // with all four fields empty, returns before any usage is recorded.
        if (miniAppModel == null)
            return;
        if (TextUtils.isEmpty(miniAppModel.getClassName())
                && TextUtils.isEmpty(miniAppModel.getPackageName())
                && TextUtils.isEmpty(miniAppModel.getBrowserUrl())
                && TextUtils.isEmpty(miniAppModel.getApplicationURL())
        ) {
            return;
        }

        if (isAddUsage) {
            // Usage is saved through AppUtils.saveMiniAppData only when isAddUsage is true and
            // only for ids other than 137, 136, 148, 180 and 128.
            if (miniAppModel != null && miniAppModel.getId() != 137L &&
                    miniAppModel.getId() != 136L && miniAppModel.getId() != 148L
                    && miniAppModel.getId() != 180L && miniAppModel.getId() != 128L) {
                AppUtils.saveMiniAppData(miniAppModel, context);
            }
        }

        if (!TextUtils.isEmpty(miniAppModel.getBrowserUrl())) {


            // With a browser URL set, an installed app under getPackageName still takes priority,
            // and the URL opens in a chooser only when that app is not installed.
            if (AppUtils2.isPackageInstalled(context, miniAppModel.getPackageName())) {
                AppUtils2.launchAppByPackage(context, miniAppModel.getPackageName());
                PayBoardIndicApplication.logAnalyticsEvent("mini_app_open_installed");
            } else {
                PayBoardIndicApplication.logAnalyticsEvent("mini_app_opened_in_browser");

                AppUtils.openUrlChooser(context, miniAppModel.getBrowserUrl());
            }
            return;
        }


        if (!TextUtils.isEmpty(miniAppModel.getPackageName())) {
            if (AppUtils2.isPackageInstalled(context, miniAppModel.getPackageName())) {
                AppUtils2.launchAppByPackage(context, miniAppModel.getPackageName());
                PayBoardIndicApplication.logAnalyticsEvent("mini_app_open_installed");
            } else {
                PayBoardIndicApplication.logAnalyticsEvent("mini_app_opened_in_play_store");
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + miniAppModel.getPackageName()));
                context.startActivity(marketIntent);
            }
            return;
        }


        if (!TextUtils.isEmpty(miniAppModel.getClassName())) {
            // A class name starts a native activity with the model's data map; the application URL
            // is not used on this path.
            AppUtils.startActivityByName(context, miniAppModel.getClassName(), miniAppModel.getDataMap());
        } else {
            // Inside the dashboard, unless forceActivity is set, the web view is added as a
            // fragment over R.id.container; from any other context, or when forced, a separate
            // OneAppWebViewActivity is started.
            if (context instanceof DashBoardActivity && !forceActivity) {
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();

                if (fragmentManager.findFragmentByTag(OneAppWebViewFragment.class.getSimpleName()) != null) {
                    // Fragment already exists within the stack
                    return;
                }
                DashBoardActivity dashBoardActivity = ((DashBoardActivity) context);
                // The new fragment is also stored in the activity's oneAppFragment field before
                // the transaction adds it.
                dashBoardActivity.oneAppFragment = new OneAppWebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("MINI_APP_MODEL", miniAppModel);
                dashBoardActivity.oneAppFragment.setArguments(bundle);

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_bottom,
                        R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_bottom);
                fragmentTransaction.add(R.id.container, dashBoardActivity.oneAppFragment, OneAppWebViewFragment.class.getSimpleName());
                // addToBackStack lets Back remove the fragment; commitAllowingStateLoss lets the
                // commit go ahead even after the activity saved its state, at the cost of losing
                // the change if that state is restored.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                Intent intent = new Intent(context, OneAppWebViewActivity.class);
                intent.putExtra("MINI_APP_MODEL", miniAppModel);
                // NEW_TASK lets a non-Activity context start it, and SINGLE_TOP reuses an instance
                // already on top instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }
    }

    public static void openAgentChat(Context context) {
        // Opens the agent chat through the generic fragment host by passing its key under
        // "FRAGMENT_TO_OPEN".
        Intent intent = new Intent(context, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "FRAGMENT_AGENT_CHAT");
        context.startActivity(intent);
    }



    public static boolean isActivityAlive(Context context) {
        // Only an AppCompatActivity whose lifecycle is not DESTROYED counts as alive; null and any
        // other context, including a plain Activity, give false.
        return (context != null && context instanceof AppCompatActivity && !(((AppCompatActivity) context).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED));
    }

    public static boolean isYoutubeUrl(String youTubeURl) {
        if (!youTubeURl.isEmpty()) {
            String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
            return youTubeURl.matches(pattern);
        }
        return false;
    }

    public static void shareViaWhatsApp(Context context, String str) {
        // Limited to one app through setPackage and wrapped in a chooser with the localized title;
        // NEW_TASK on both intents lets a non-Activity context start them. A null context does
        // nothing.
        if (context != null) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.putExtra(Intent.EXTRA_TEXT, str);
            sendIntent.setPackage("com.whatsapp");
            Intent chooser = Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_with));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    /**
     * Builds the localized system line for a group event by comparing the message type, ignoring
     * case, with each GroupActionType. Remove names both actor and object, leave and join name
     * only the object, and the three edit types name only the actor; an unknown type returns "".
     */
    public static String getGroupActionText(Context context, GroupActionMessage groupActionMessage) {
        String text = "";
        if (groupActionMessage.getChatMessageType().equalsIgnoreCase(GroupActionType.GROUP_LEAVE.getMessageType())) {
            text = String.format(CommonUtils.getLocalizedString(context, R.string.group_exit_action), groupActionMessage.getObjectName());
        } else if (groupActionMessage.getChatMessageType().equalsIgnoreCase(GroupActionType.GROUP_REMOVE.getMessageType())) {
            text = String.format(CommonUtils.getLocalizedString(context, R.string.group_remove_action), groupActionMessage.getActorName(), groupActionMessage.getObjectName());
        } else if (groupActionMessage.getChatMessageType().equalsIgnoreCase(GroupActionType.GROUP_EDIT_SUBJECT.getMessageType())) {
            text = String.format(CommonUtils.getLocalizedString(context, R.string.group_subject_edit), groupActionMessage.getActorName());
        } else if (groupActionMessage.getChatMessageType().equalsIgnoreCase(GroupActionType.GROUP_EDIT_DESCRIPTION.getMessageType())) {
            text = String.format(CommonUtils.getLocalizedString(context, R.string.group_description_edit), groupActionMessage.getActorName());
        } else if (groupActionMessage.getChatMessageType().equalsIgnoreCase(GroupActionType.GROUP_EDIT_PROFILE_IMAGE.getMessageType())) {
            text = String.format(CommonUtils.getLocalizedString(context, R.string.group_image_changed), groupActionMessage.getActorName());
        } else if (groupActionMessage.getChatMessageType().equalsIgnoreCase(GroupActionType.GROUP_JOIN.getMessageType())) {
            text = String.format(CommonUtils.getLocalizedString(context, R.string.group_join_action), groupActionMessage.getObjectName());
        }
        return text;
    }

    public static void openFileViewer(Context context, String url) {
        // Builds a YouTube standalone player intent: url is passed as the video id, playback
        // starts at 0 ms with autoplay on and lightbox mode off. The developer key that
        // syncAppConfig stored is Base64-decoded first, and an absent or empty key shows the
        // generic toast. context must be an Activity for the cast, a device without a player app
        // gets a short toast, and a null or empty url does nothing.
        if (url != null && !url.isEmpty()) {
            String encodedKey = UserPreferences.getInstance().getDeveloperKey(context);
            if (TextUtils.isEmpty(encodedKey)) {
                Toast.makeText(context, CommonUtils.getLocalizedString(context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            byte[] data = Base64.decode(encodedKey, Base64.DEFAULT);
            String key = new String(data);
            if (TextUtils.isEmpty(key)) {
                Toast.makeText(context, CommonUtils.getLocalizedString(context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent pdfIntent = YouTubeStandalonePlayer.createVideoIntent((Activity) context, key, url, 0, true, false);

            try {
                context.startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No suitable app found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Outcome of syncAppConfig; when a callback is given, each response or network failure leads
     * to exactly one of these three calls.
     */
    public interface AppConfigCallback {
        void onError();

        void onSuccess();

        void onBlocked();
    }

    /**
     * Fetches app configuration through createCachedRetrofit and copies it into UserPreferences.
     * The plain settings are saved before any key or integrity check, so they persist even when
     * the call later ends in onError or onBlocked. The chat URL is saved and onSuccess called only
     * after the keys parse and the package and path checks pass.
     */
    public static void syncAppConfig(Context context, final AppConfigCallback callback) {
        if (context == null) return;
        ApiService apiService = HttpClientProvider.createCachedRetrofit(context).create(ApiService.class);
        apiService.getAppSpecificInformation().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> userByGuidResponseModelResponse) {
                try {
                    if (userByGuidResponseModelResponse != null) {
                        if (userByGuidResponseModelResponse.body() != null) {
                            PackageListResponseModel packageListResponseModel = new Gson().fromJson(userByGuidResponseModelResponse.body().string(), PackageListResponseModel.class);
                            UserPreferences.getInstance().setShareMsg(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getShareMsg());
                            UserPreferences.getInstance().setGuestLoginEnabled(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().isGuestLoginEnabled());
                            UserPreferences.getInstance().setTrueCallerFlag(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getShowTrueCallerFlag());
                            UserPreferences.getInstance().setNoticeBoardUrl(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getNoticeBoardUrl());
                            UserPreferences.getInstance().setPincodeMandatory(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().isPinCodeMandatory());
                            UserPreferences.getInstance().setShowUpdateStrip(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().isShowUpdateStrip());
                            UserPreferences.getInstance().setLocalShop(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getLocalShop());
                            UserPreferences.getInstance().setManageLocalShopUrl(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getManageLocalShopUrl());
                            UserPreferences.getInstance().setLocalShopsScannerUrl(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getLocalShopScannerURL());
                            UserPreferences.getInstance().setAddProductUrl(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getAddProductUrl());
                            UserPreferences.getInstance().setTicketingMiniAppModel(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getTicketingMiniAppModel());
                            UserPreferences.getInstance().setEmptyKeyValue(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getBusinessCategoryURL());
                            UserPreferences.getInstance().setOfferSchemesUrl(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().getOfferSchemesUrl());
                            UserPreferences.getInstance().setLocalShopOrdersTab(PayBoardIndicApplication.getInstance(), packageListResponseModel.getData().isLocalShopOrdersTab());
                            String key1 = packageListResponseModel.getData().getDevKey();
                            String key2 = packageListResponseModel.getData().getAesKey();
                            String timeStamp = packageListResponseModel.getData().getTimeStamp();
                            // Worked example: if the decoded developer key text is "ab123cd" and
                            // timeStamp is "123", the stored value is the Base64 of "abcd", which
                            // openFileViewer decodes again before use. A null key or timestamp
                            // throws here and ends in onError.
                            byte[] devKeyBase64Bytes = Base64.decode(key1.getBytes(), Base64.DEFAULT);
                            String devKeyDecoded = new String(devKeyBase64Bytes);
                            devKeyDecoded = devKeyDecoded.replace(timeStamp, "");
                            byte[] devKeyEncoded = Base64.encode(devKeyDecoded.getBytes(), Base64.DEFAULT);
                            String encodedDevKey = new String(devKeyEncoded);
                            // The developer key is stored before the emptiness check below, so an
                            // empty key that then leads to onError is still saved.
                            UserPreferences.getInstance().setDeveloperKey(context, encodedDevKey);
                            byte[] aesKeyBase64Bytes = Base64.decode(key2.getBytes(), Base64.DEFAULT);
                            String aesKeyDecoded = new String(aesKeyBase64Bytes);
                            aesKeyDecoded = aesKeyDecoded.replace(timeStamp, "");

                            UserPreferences.getInstance().setGridServerDefault(context, packageListResponseModel.getData().isGridViewDefault());
                            if (!TextUtils.isEmpty(packageListResponseModel.getData().getWalletLevelWiseWebUrl()))
                                UserPreferences.getInstance().setWebViewUrlOnWallet(context, packageListResponseModel.getData().getWalletLevelWiseWebUrl());
                            else
                                UserPreferences.getInstance().setWebViewUrlOnWallet(context, "");
                            UserPreferences.getInstance().setAdInChatListingGap(context, packageListResponseModel.getData().getAdsInChatListingThresholdGap());
                            if (!TextUtils.isEmpty(packageListResponseModel.getData().getNetworkLevelWiseWebUrl()))
                                UserPreferences.getInstance().setNetworkWebViewUrl(context, packageListResponseModel.getData().getNetworkLevelWiseWebUrl());
                            else
                                UserPreferences.getInstance().setNetworkWebViewUrl(context, "");


                            // The timestamp-stripped AES text must parse as AesKeysModel JSON;
                            // malformed JSON throws and ends in onError, and empty text gives
                            // null, which also ends in onError below.
                            AesKeysModel aesKeysModel = new Gson().fromJson(aesKeyDecoded, AesKeysModel.class);

                            if (TextUtils.isEmpty(packageListResponseModel.getData().getDevKey()) || aesKeysModel == null) {
                                if (callback != null) callback.onError();
                                return;
                            }

                            // Saved only after both keys pass the check, unlike the developer key
                            // above.
                            UserPreferences.getInstance().setAesKeysModelJson(context, aesKeyDecoded);

                            UserPreferences.getInstance().setMcashString(context, packageListResponseModel.getData().getMcashString());
                            UserPreferences.getInstance().setWalletString(context, packageListResponseModel.getData().getWalletString());

                            List<String> blackListedPaths = packageListResponseModel.getData().getBlackListedPath();
                            boolean blockBlackListedApps = packageListResponseModel.getData().isBlockBlackListedApps();
                            boolean checkValidPath = packageListResponseModel.getData().isCheckValidPath();
                            List<String> validPaths = packageListResponseModel.getData().getValidPaths();
                            List<String> blackListStopWordsList = packageListResponseModel.getData().getStopWordsList();

                            if (blackListStopWordsList != null) {
                                UserPreferences.getInstance().setStopWords(context, blackListStopWordsList);
                            }

                            // A value of 0 keeps the previously stored number of days.
                            if (packageListResponseModel.getData().getDeleteMessagesOlderThanDays() != 0)
                                UserPreferences.getInstance().setDaysMessageKeep(context, packageListResponseModel.getData().getDeleteMessagesOlderThanDays());

                            String path = "";
                            // path is this app's internal files directory; valid-path patterns
                            // must match it whole, while blacklist entries only need to appear
                            // somewhere inside it.
                            path = context.getFilesDir().getAbsolutePath();
                            boolean valid = true;
                            // A package name other than "com.welnofen" reports onBlocked and
                            // returns before the path checks, so the FreshChat URL is not saved
                            // and onSuccess is not called.
                            if (!(PayBoardIndicApplication.getInstance().getPackageName().equalsIgnoreCase("com.welnofen"))) {
                                if (callback != null) {
                                    callback.onBlocked();
                                }
                                return;
                            }

                            // With path checking on and a non-empty list, the blacklist branch is
                            // skipped entirely. Example: a pattern such as
                            // "/data/user/\d+/[^/]+/files" matches a usual internal files path;
                            // when no pattern matches, onBlocked is called.
                            if (checkValidPath && validPaths != null && validPaths.size() > 0) {
                                valid = false;
                                for (int i = 0; i < validPaths.size(); i++) {
                                    Pattern myPattern;
                                    myPattern = Pattern.compile(validPaths.get(i));
                                    Matcher myMatcher = myPattern.matcher(path);
                                    if (myMatcher.matches()) {
                                        valid = true;
                                        break;
                                    }
                                }
                                if (!valid) {
                                    if (callback != null) {
                                        callback.onBlocked();
                                    }
                                    return;
                                }
                            } else if (blockBlackListedApps && blackListedPaths != null && blackListedPaths.size() > 0) {
                                for (int i = 0; i < blackListedPaths.size(); i++) {
                                    String value = blackListedPaths.get(i);
                                    if (path.contains(value)) {
                                        if (callback != null) {
                                            callback.onBlocked();
                                        }
                                        return;
                                    }
                                }
                            }

                            // The chat URL is saved only when every check passed; a null value
                            // keeps the previously stored one.
                            String url = packageListResponseModel.getData().getFreshChatUrl();
                            if (url != null)
                                UserPreferences.getInstance().setFreshChatUrl(context, url);

                        } else {
                            if (callback != null) callback.onError();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) callback.onError();
                    return;
                }

                // Reached only after the config is stored and all checks pass; every earlier
                // return skips it.
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure stores nothing and calls onError.
                if (callback != null) callback.onError();
            }
        });
    }

}
