/*
 * Declares the app's HTTP endpoints as a Retrofit interface: a Retrofit instance from
 * HttpClientProvider turns each method into a Call, and nothing is sent until the caller executes
 * or enqueues it. Relative paths have no leading slash, so they are appended to the base URL's
 * path. Methods whose annotation holds a full address, and the @Url methods, go to their own host
 * instead. Most methods return a raw ResponseBody for the caller to read and close. The rest are
 * decoded by the Gson converter that HttpClientProvider installs, which also encodes every @Body
 * object.
 */
package app.network;

import com.elrevik.common.appdb.entities.session.SessionWrapMiniModel;
import com.elrevik.common.models.BlockedUserUsingWrongMediumDTO;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.FeedDataModels.ShareMsgWithDeepLink;
import com.elrevik.common.models.ForceUpdateResponse;
import com.elrevik.common.models.JoinToReferralGroupRequestDTO;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.RefreshTokenRequestBody;
import com.elrevik.common.models.UpdateFCMRequestModel;
import com.elrevik.common.models.UpdateLanguageRequestModel;
import com.elrevik.common.models.UpdateUserRequestModel;
import com.elrevik.common.models.chat.model.channel_model.CreateShopRequest;
import com.elrevik.common.models.wallet.WithdrawLogsResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    //Meta data
    @GET("Backend/rest/commons/getGrahak91Images")
    Call<ResponseBody> getGrahakImages();

    @GET("Backend/rest/application/getHelpVideosByApplicationId/200")
    Call<ResponseBody> getHelpVideos();

    /**
     * The path contains "app-version", which addCommonHeaders checks when it picks a branch for
     * the appName header, so renaming this path changes which branch runs.
     */
    @GET("Backend/rest/user/app-version/{appVersionCode}")
    Call<ForceUpdateResponse> checkAppVersion(
            @Path("appVersionCode") final int appVersionCode
    );

    @GET("Backend/rest/application/track/{appId}")
    Call<ResponseBody> trackApp(
            @Path("appId") final long appId
    );

    @GET("Backend/rest/commons/getUserSpecificDetail")
    Call<ResponseBody> getUserSpecificDetail();

    @GET("Backend/rest/language")
    Call<ResponseBody> getLanguages();

    //User
    @GET("Backend/rest/user")
    Call<ResponseBody> getUser();

    @GET("Backend/rest/occupation")
    Call<ResponseBody> getOccupations();

    @POST("Backend/rest/userSessionTracking/add")
    Call<ResponseBody> addSessionTracking(
            @Body SessionWrapMiniModel sessionWrapMiniModel
    );

    @POST("Backend/rest/user/updateBlockedUserUsingWrongMediumDTO")
    Call<ResponseBody> updateBlockedUser(
            @Body BlockedUserUsingWrongMediumDTO blockedUserUsingWrongMediumDTO
    );

    @POST("Backend/rest/user/verifyOTPEnc")
    Call<ResponseBody> verifyOtp(
            @Body final EncModel requestModel
    );

    @POST("Backend/rest/user/joinUserToPrivateReferralTreeGroup")
    Call<ResponseBody> joinReferralGroup(
            @Body final JoinToReferralGroupRequestDTO requestDTO
    );

    @POST("Backend/rest/user/refresh-token")
    Call<ResponseBody> refreshToken(@Body final RefreshTokenRequestBody requestBody);

    @PUT("Backend/rest/user/notification")
    Call<ResponseBody> updateFcmToken(@Body UpdateFCMRequestModel updateFCMRequestModel);

    @PUT("Backend/rest/userSettings")
    Call<ResponseBody> updateLanguage(
            @Body UpdateLanguageRequestModel updateLanguageRequestModel
    );

    @PUT("Backend/rest/user")
    Call<ResponseBody> updateUser(
            @Body final UpdateUserRequestModel requestDtoModel
    );
    /**
     * A full address passed here replaces the base URL entirely, while a relative one is resolved
     * against it. getUrlContent and fetchUrl below are declared the same way and send an identical
     * GET.
     */
    @GET
    Call<ResponseBody> getDynamicUrl(@Url String dynamicUrl);

    @GET
    Call<ResponseBody> getUrlContent(@Url String dynamicUrl);

    @GET
    Call<ResponseBody> fetchUrl(@Url String dynamicUrl);

    @GET("Backend/rest/user/search-city")
    Call<ResponseBody> searchCity(
            @Query("searchTerm") final String searchTerm
    );

    @GET("Backend/rest/commons/getMiniAppDetailsById/{appId}")
    Call<MiniAppModel> getMiniAppDetails(
            @Path("appId") final Long appId
    );

    /**
     * The WALLET and SHOPPING segments are fixed in the paths, so this method and the next differ
     * only in that value.
     */
    @GET("Backend/rest/social/getTabsHeaderForSocial/WALLET")
    Call<ResponseBody> getWalletTabsHeader();

    @GET("Backend/rest/social/getTabsHeaderForSocial/SHOPPING")
    Call<ResponseBody> getShoppingTabsHeader();

    /**
     * Each map entry becomes a query parameter, and Retrofit rejects a null map, key or value. The
     * path contains "fetchAppStringResourcesV1", which addCommonHeaders matches on.
     */
    @GET("Backend/rest/appres/fetchAppStringResourcesV1")
    Call<ResponseBody> fetchAppStringResources(
            @QueryMap Map<String, String> queryParameters
    );

    @Multipart
    @POST("https://media.upload.example/uploadMediaFile/8")
    Call<ResponseBody> uploadMediaFile(@Part MultipartBody.Part imageFile);

    @Multipart
    @POST("Backend/rest/commons/uploadFileToE2EServer")
    Call<ResponseBody> uploadFileToE2E(@Part MultipartBody.Part imageFile);

    @Multipart
    @POST("Backend/rest/commons/uploadMedia")
    Call<ResponseBody> uploadMedia(@Part MultipartBody.Part imageFile);

    @Multipart
    @POST("https://media.upload.example/uploadMediaFile/6/")
    Call<ResponseBody> uploadSecondaryMedia(@Part MultipartBody.Part imageFile);

    @GET("Backend/rest/package/getAppSpecificInformation")
    Call<ResponseBody> getAppSpecificInformation();

    // Withdrawal API call and Status
    @GET("Backend/rest/withdrawal/fetchWithdrawalStateByWithdrawalId/{withdrawalId}")
    Call<WithdrawLogsResponse> fetchWithdrawalState(
            @Path("withdrawalId") long withdrawalId
    );

    /**
     * Like verifyOtp, it posts an EncModel as the JSON body.
     */
    @POST("Backend/rest/authenticate/signupEncToken")
    Call<ResponseBody> signupEncToken(
            @Body final EncModel requestModel
    );

    @GET("Backend/rest/notification/unsubscribeAndReSubscribe")
    Call<ResponseBody> unsubscribeAndReSubscribe();

    /**
     * userId is a String that Retrofit URL-encodes before placing it in the path.
     */
    @GET("Backend/rest/user/fetchUserRefferalCodeById/{userId}")
    Call<ResponseBody> fetchReferralCode(
            @Path("userId") String userId
    );

    @GET("Backend/rest/user/fetchGuestUser")
    Call<ResponseBody> fetchGuestUser();

    // Shopping API implementation

    @GET("https://shops.service.example/shops/get_category_data/")
    Call<ResponseBody> getCategoryData();

    /**
     * Creating a shop and editing one (next method) send the same CreateShopRequest type as the
     * JSON body, and both full addresses ignore the base URL.
     */
    @POST("https://shops.service.example/shops/create_your_shop/")
    Call<ResponseBody> createShop(@Body CreateShopRequest createShopRequest);

    @POST("https://shops.service.example/shops/edit_shop_details/")
    Call<ResponseBody> editShopDetails(
            @Body CreateShopRequest updateShopRequest
    );

    /**
     * Gson decodes the response straight into ShareMsgWithDeepLink instead of returning it raw.
     */
    @GET("Backend/rest/channels/fetchContentDeepLink/{postId}")
    Call<ShareMsgWithDeepLink> fetchContentDeepLink(
            @Path("postId") String postId
    );
}
