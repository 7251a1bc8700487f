/*
 * Registers or signs in a phone number against the backend. sendAuthentication builds an
 * AuthenticationModel from the number, device details and UserPreferences values, serializes it
 * with Gson, AES-encrypts the JSON with keys held in UserPreferences and posts it wrapped in an
 * EncModel. The asynchronous reply is parsed into an AuthenticationResponseModel, and its profile,
 * settings and token fields are copied into the UserPreferences singleton before the ApiCallback
 * hears onSuccess. Error bodies, missing bodies, transport failures and exceptions while reading
 * or storing the reply end in onError or onFailure on that callback, usually after a toast. Calls
 * made with a null context do nothing.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import app.callback.ApiCallback;
import app.network.ApiService;
import app.network.HttpClientProvider;
import app.userdata.AesCrypto;
import app.userdata.CommonUtils;
import app.userdata.UserPreferences;

import com.google.gson.Gson;
import com.welnofen.R;
import com.welnofen.base.PayBoardIndicApplication;
import com.welnofen.ui.registration.AuthenticationActivity;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.AuthenticationModel;
import com.elrevik.common.models.AuthenticationResponseModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.PlayInstallReferrerModelCustom;
import com.elrevik.common.models.UserCrashDTO;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.models.UserSettings;
import com.elrevik.common.models.UserVerifiedViaTCDTO;
import com.elrevik.common.models.VerifiedVia;

import java.io.IOException;
import java.util.UUID;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Authenticator {

    /**
     * Returns at once and reports later through callback from the Retrofit enqueue. A null
     * callback is allowed, but then the reply is ignored entirely, including all the preference
     * writes below.
     */
    public static void sendAuthentication(Context context, String mobile, String code, VerifiedVia verifiedVia, UserVerifiedViaTCDTO usererifiedViaTCDTO, PlayInstallReferrerModelCustom playInstallReferrerModelCustom, ApiCallback callback) {
        if (context == null)
            return;

        AuthenticationModel model = new AuthenticationModel();

        model.setCountryCode(code);
        model.setPhone(mobile);
        model.setDeviceId(AppUtils2.getAndroidId(context));
        // If the private files directory cannot be resolved, the error is swallowed and the path
        // is left unset rather than aborting the request.
        try {
            model.setAppPrivateStoragePath(context.getFilesDir().getAbsolutePath());
        } catch (Exception e) {
        }
        model.setDeviceType("Android");
        model.setUsererifiedViaTCDTO(usererifiedViaTCDTO);
        model.setAppName("local91");
        model.setUserSource("local91");
        UserSettings userSettings = new UserSettings();
        userSettings.setLanguage(UserPreferences.getInstance().getLanguage(context));
        userSettings.setNotificationEnabled(true);
        userSettings.setVerifiedVia(verifiedVia);
        // Sign-ins started from AuthenticationActivity are flagged as not logged in within the
        // app; any other caller context marks the login as in-app.
        if (context instanceof AuthenticationActivity) {
            userSettings.setLoggedInWithinApp(false);
        } else {
            userSettings.setLoggedInWithinApp(true);
        }
        model.setUserSettings(userSettings);
        model.setPlayInstallReferrerModelCustom(playInstallReferrerModelCustom);

        // The notification id is attached only when an FCM token is already stored; otherwise the
        // field keeps the model's default.
        if (UserPreferences.getInstance().getFcmToken(context) != null) {
            model.setNotificationId(UserPreferences.getInstance().getFcmToken(context));
        }

        // the request body is sent AES-encrypted
        Gson gson = new Gson();
        String strPostData = gson.toJson(model, AuthenticationModel.class);
        // Key, IV and cipher name all come from preferences. If getAesKeysModel returns null, the
        // getter call throws here, before any network call is made.
        AesKeysModel aesKeysModel = UserPreferences.getInstance().getAesKeysModel(context);
        String encKey = AesCrypto.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), strPostData);
        // Only the ciphertext is sent. strPostData and encKey stay in scope so the exception path
        // in the callback can copy them into the crash record.
        EncModel encModel = new EncModel(encKey);

        // A new client is created for each call, with a timeout argument of 20. The reply is taken
        // as a raw ResponseBody so it can be parsed by hand with Gson.
        HttpClientProvider.createRetrofitWithTimeout(context, 20L).create(ApiService.class).signupEncToken(encModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback == null)
                    return;

                // Retrofit fills body() only for 2xx replies, so the three branches are: a
                // successful reply with a body, a non-2xx reply with an error body, or neither.
                if (response != null && response.body() != null) {
                    ResponseBody body = response.body();
                    String strResponseData = null;

                    try {
                        strResponseData = body.string();

                        Gson gson = new Gson();
                        AuthenticationResponseModel responseModel = gson.fromJson(strResponseData, AuthenticationResponseModel.class);

                        // Parsing happens before this check. A 2xx reply other than 200, such as
                        // 201, is therefore parsed but then ends here with no callback and nothing
                        // stored.
                        if (response.code() != 200)
                            return;

                        // Every write goes through the application instance rather than the
                        // caller's context. A null getData() throws on this line and lands in the
                        // generic catch below.
                        UserPreferences.getInstance().setMobileNumber(PayBoardIndicApplication.getInstance(), responseModel.getData().getPhone());
                        UserPreferences.getInstance().setCountryCode(PayBoardIndicApplication.getInstance(), responseModel.getData().getCountryCode());
                        UserPreferences.getInstance().setNickName(PayBoardIndicApplication.getInstance(), responseModel.getData().getNickName());
                        UserPreferences.getInstance().setOtpVerified(PayBoardIndicApplication.getInstance(), responseModel.getData().isOTPVerified());

                        if (responseModel.getData().getXmppUserId() != null)
                            UserPreferences.getInstance().setXmppIdEncrypted(PayBoardIndicApplication.getInstance(), responseModel.getData().getXmppUserId());
                        // When the server sends no random nickname, the boolean overload is called
                        // with true instead of storing a value.
                        if (responseModel.getData().getRandomNickname() != null)
                            UserPreferences.getInstance().setRandomNickName(PayBoardIndicApplication.getInstance(), responseModel.getData().getRandomNickname());
                        else
                            UserPreferences.getInstance().setRandomNickName(PayBoardIndicApplication.getInstance(), true);

                        UserPreferences.getInstance().setProfilePicUrl(PayBoardIndicApplication.getInstance(), responseModel.getData().getProfileImageUrl());

                        UserPreferences.getInstance().setFirstName(PayBoardIndicApplication.getInstance(), responseModel.getData().getFirstName());
                        UserPreferences.getInstance().setLastName(PayBoardIndicApplication.getInstance(), responseModel.getData().getLastName());
                        UserPreferences.getInstance().setGender(PayBoardIndicApplication.getInstance(), responseModel.getData().getGender());
                        // Occupation is stored by name; a missing occupation clears the stored one
                        // by writing null.
                        if (responseModel.getData().getOccupation() != null)
                            UserPreferences.getInstance().setOccupation(PayBoardIndicApplication.getInstance(), responseModel.getData().getOccupation().getName());
                        else
                            UserPreferences.getInstance().setOccupation(PayBoardIndicApplication.getInstance(), null);

                        UserPreferences.getInstance().setCity(PayBoardIndicApplication.getInstance(), responseModel.getData().getCity());
                        UserPreferences.getInstance().setDob(PayBoardIndicApplication.getInstance(), responseModel.getData().getDateOfBirth());
                        UserPreferences.getInstance().setReferralCode(PayBoardIndicApplication.getInstance(), responseModel.getData().getReferralCode());
                        UserPreferences.getInstance().setReferrerCode(PayBoardIndicApplication.getInstance(), responseModel.getData().getReferrerCode());


                        // A missing user setting clears the pincode but leaves the stored language
                        // untouched. A present setting overwrites the language only when the reply
                        // carries one.
                        if (responseModel.getData().getUserSetting() != null) {
                            UserSetting userSetting = responseModel.getData().getUserSetting();
                            UserPreferences.getInstance().setPincode(PayBoardIndicApplication.getInstance(), userSetting.getPincode());
                            if (userSetting.getLanguage() != null)
                                UserPreferences.getInstance().setLanguage(PayBoardIndicApplication.getInstance(), userSetting.getLanguage());
                        } else
                            UserPreferences.getInstance().setPincode(PayBoardIndicApplication.getInstance(), null);

                        // The id and the token fields below are written only when non-null, so
                        // values from an earlier login survive a reply that omits them. The
                        // profile fields above, by contrast, are overwritten even with null.
                        if (responseModel.getData().getId() != null)
                            UserPreferences.getInstance().setUserId(PayBoardIndicApplication.getInstance(), responseModel.getData().getId());

                        if (responseModel.getData().getUserSetting() != null)
                            UserPreferences.getInstance().setAppendMode(PayBoardIndicApplication.getInstance(), responseModel.getData().getUserSetting().getAdsMode());

                        if (responseModel.getData().getAuthToken() != null)
                            UserPreferences.getInstance().setAuthTokenEncrypted(PayBoardIndicApplication.getInstance(), responseModel.getData().getAuthToken());

                        if (responseModel.getData().getJwtToken() != null)
                            UserPreferences.getInstance().setJwtToken(PayBoardIndicApplication.getInstance(), responseModel.getData().getJwtToken());

                        if (responseModel.getData().getRefreshToken() != null)
                            UserPreferences.getInstance().setRefreshToken(PayBoardIndicApplication.getInstance(), responseModel.getData().getRefreshToken());

                        if (responseModel.getData().getOtplength() != null) {
                            UserPreferences.getInstance().setLastSaveOtpLength(PayBoardIndicApplication.getInstance(), responseModel.getData().getOtplength());
                        }

                        // The new-user flag is recorded only for the TRUE_CALLER verification
                        // route. Exceptions raised here are contained so they cannot skip the FCM
                        // refresh and the success callback.
                        try {
                            if (verifiedVia == VerifiedVia.TRUE_CALLER) {
                                UserPreferences.getInstance().setNewUser(PayBoardIndicApplication.getInstance(), responseModel.getData().isNewUser());
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                        // The FCM token refresh runs after the user id and tokens are stored; then
                        // the caller receives the raw response through onSuccess.
                        AppUtils2.refreshFcmToken(PayBoardIndicApplication.getInstance());

                        callback.onSuccess(response);

                    } catch (IOException e) {
                        // An IOException from reading the body is logged and reported as a failure.
                        e.printStackTrace();
                        callback.onFailure();
                    } catch (Exception e) {
                        // Any other exception, such as malformed JSON or a null field reached
                        // while copying, shows a localized error toast on the caller's context and
                        // reports onFailure.
                        e.printStackTrace();
                        // The crash record is filled with the request, the phone, the encrypted
                        // payload and the raw response, but here it is only built.
                        UserCrashDTO crashDTO = new UserCrashDTO();
                        crashDTO.setId(UUID.randomUUID().toString());
                        crashDTO.setEventFiredTime(System.currentTimeMillis());
                        crashDTO.setSource("local91");

                        crashDTO.setRequestData(strPostData);
                        crashDTO.setUserPhone(mobile);
                        crashDTO.setRequestDataENC(encKey);

                        crashDTO.setResponseData(strResponseData);
                        Toast.makeText(context, CommonUtils.getLocalizedString(context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        callback.onFailure();
                    }
                } else if (response.errorBody() != null) {
                    // The message is extracted before handleApiError runs and is then passed to
                    // onError. This is the only branch that calls onError.
                    String error = AppUtils2.getErrorMessage(context, response);
                    AppUtils2.handleApiError(context, response);
                    callback.onError(error);
                } else {
                    // The reply has neither a body nor an error body, so the user sees a
                    // no-response toast and the caller gets onFailure.
                    AppUtils2.showNoResponseToast(context);
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback == null)
                    return;
                // Transport-level failures, such as no connection or a timeout, show a generic
                // error and report onFailure; nothing in the preferences is touched.
                AppUtils2.showGenericError(context, t);
                callback.onFailure();
            }

        });
    }

}
