/*
 * Runs the phone-number sign-in screen: the user enters a mobile number, the server sends an OTP,
 * and the OTP is checked, then tokens are stored and the flow moves on. The OTP can be typed or
 * filled in from an SMS Retriever broadcast, and it is encrypted before it is sent. onViewCreated
 * first finds a referral code from a deep link or the Play install referrer; after a short delay
 * initObject wires up the views, and resetAndFetchData either loads languages (inside
 * AuthenticationActivity) or restores saved fields. Text watchers drive the flow: ten valid digits
 * call authenticateApiCall, and an OTP of the saved length clicks Next, which leads to
 * apiVerifyOtp. Both network calls share lastRequestInProgress as an in-flight guard, retryCount
 * caps OTP sends at MAX_TRY, and the SMS receivers live from onStart to onStop.
 */
package com.welnofen.ui.registration

import android.animation.LayoutTransition
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import app.network.ApiService
import app.network.HttpClientProvider
import app.userdata.AesCrypto
import app.userdata.CommonUtils
import app.userdata.UserPreferences
import com.dailyboard.base.custom_view.TextInputEditTextLocalized
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.welnofen.R
import com.welnofen.R.id as ViewIds
import com.welnofen.base.AnalyticsBaseFragmentKotlin
import com.welnofen.base.PayBoardIndicApplication
import app.callback.ApiCallback
import app.callback.SimpleCallback
import com.welnofen.receivers.SmsBrReceiver
import com.welnofen.ui.TermsConditionsWebViewActivity
import app.guest.GuestLoginUtils
import app.guest.GuestLoginListener
import app.language.select.LanguageAdapter
import app.util.AppUtils2
import app.util.Authenticator
import app.util.DeepLinkParser
import app.util.DialogHelper
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.AesKeysModel
import com.elrevik.common.models.AuthenticationResponseModel
import com.elrevik.common.models.DeepLinkModel
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.GuestUserDataModel
import com.elrevik.common.models.Language
import com.elrevik.common.models.LanguagesResponseModel
import com.elrevik.common.models.OTPModel
import com.elrevik.common.models.PlayInstallReferrerModelCustom
import com.elrevik.common.models.VerifiedVia
import app.session.ResultCallback2
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Implements the GoogleApiClient callbacks so the fragment can pass itself to the credentials
 * client built in initObject; the callback bodies at the end of the class are empty.
 */
class AuthenticationFragment : AnalyticsBaseFragmentKotlin(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    // region Vars
    var countDownTimer: CountDownTimer? = null
    private var smsRetrieverClient: SmsRetrieverClient? = null
    private var smsBrReceiver: SmsBrReceiver? = null
    /**
     * Created in initObject for et_number, so it stays null until that delayed setup runs; callers
     * use safe calls for this reason.
     */
    private var focusControl: FocusControl? = null

    /**
     * Filled from the languages API. LanguageAdapter positions index into this list, so it must be
     * replaced before setupLanguage builds a new adapter over it.
     */
    private var languageList: ArrayList<Language> = ArrayList()
    private var languageAdapter: LanguageAdapter? = null
    private var languageSheetDialog: BottomSheetDialog? = null
    private var languageRecyclerView: RecyclerView? = null
    private var mCredentialsApiClient: GoogleApiClient? = null
    /**
     * True while the phone-number hint picker (request code 129) is open, so tapping the empty
     * number field doesn't launch it twice. It is cleared in onActivityResult, or when launching
     * the picker fails.
     */
    private var isMobileHintRequested = false
    private var ivClose: ImageView? = null
    private var rlGuestLogin: RelativeLayout? = null
    private var progressBarGuestLogin: ProgressBar? = null
    private var rlProgressBar: RelativeLayout? = null
    private var rlRetry: RelativeLayout? = null
    private var btnRetry: Button? = null
    private var tvErrorMessageRetryLayout: TextView? = null
    /**
     * Referral code taken from the deep link's rCode or looked up through refererId. It is copied
     * into et_refer_code and passed to openDeepLink after login.
     */
    private var referrerCode: String? = null
    private var referrerClient: InstallReferrerClient? = null
    private val INSTALL_REFERRER_TAG = "install_referrer"
    /**
     * Read from the activity intent extra "DEEP_LINK_MODEL" or parsed from the install-referrer
     * dynamic link; it is forwarded to AppUtils2.openDeepLink after login.
     */
    private var deepLinkModel: DeepLinkModel? = null
    /**
     * Built from the install referrer response and sent with each authentication request. It stays
     * null unless the referrer service answers OK.
     */
    private var playInstallReferrerModelCustom: PlayInstallReferrerModelCustom? = null
    /**
     * Blocks repeated guest-login taps while fetchUserSettings is in flight.
     */
    private var isFetchingGuestUserData = false
    /**
     * Keeps showRetryDialog from stacking dialogs; either dialog button resets it.
     */
    var isShowingRetryDialog = false
    /**
     * Shared in-flight guard for authenticateApiCall and apiVerifyOtp: while either request runs,
     * both return early. Every exit path of those two methods resets it.
     */
    private var lastRequestInProgress = false
    private var btnTrueCallerUpper: TextView? = null
    private var flOrline: FrameLayout? = null

    /**
     * Counts OTP sends that reached startCountDown, not failed attempts. For example, after the
     * fifth successful send it is 5, and both authenticateApiCall and the resend link then refuse
     * with the max-attempts dialog.
     */
    private var retryCount = 0
    private val MAX_TRY = 5

    init {
        // Display names of the built-in languages; not used further
        val languages = arrayListOf("English", "বাংলা", "ગુજરાતી", "हिंदी", "ಕನ್ನಡ", "മലയാളം", "मराठी", "ਪੰਜਾਬੀ", "தமிழ்", "తెలుగు", "اردو")
    }

    // endregion
    // region Methods
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity == null) {
            return
        }
        // Request code 129 is the phone-number hint picker launched by showHint. The picked
        // credential id has "+91" removed and one leading zero dropped, so "+919876543210" gives
        // "9876543210" and "09876543210" also gives "9876543210". Setting it into et_number fires
        // mobileNumberTextWatcher, which starts authentication once there are ten valid digits.
        if ((requestCode == 129)) {
            isMobileHintRequested = false
            if (resultCode == Activity.RESULT_OK) {
                val credential: Credential = data!!.getParcelableExtra(Credential.EXTRA_KEY)!!
                var mobile = credential.id
                mobile = mobile.replace("+91", "")
                if (mobile.startsWith("0")) {
                    mobile = mobile.substring(1, mobile.length)
                }
                requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).setText(mobile)
                return
            }
            // A cancelled picker falls back to manual entry: the number field takes focus and the
            // keyboard is shown.
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).requestFocus()
            focusControl?.showKeyboard()
        } else if ((resultCode == Activity.RESULT_OK) and (requestCode == 128)) {
            val phoneNumber = DeepLinkParser.getContactNumber(activity, data)
            if (TextUtils.isEmpty(phoneNumber)) {
                return
            }
            requireView().findViewById<EditText>(ViewIds.et_refer_code).setText(phoneNumber)
        }
    }

    /**
     * Inflates the layout and keeps only the two views that several methods hide later. All other
     * views are looked up by id when needed through requireView().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_authentication_new, container, false)
        flOrline=v.findViewById(R.id.flOrline)
        btnTrueCallerUpper=v.findViewById(R.id.btnTrueCallerUpper)

        return v
    }

    /**
     * Stops the resend timer so its ticks no longer touch the view after the fragment is gone.
     */
    override fun onDestroy() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Hides the keyboard only if et_number still holds focus, as FocusControl.hideKeyboard checks.
     */
    override fun onDestroyView() {
        if (activity != null) {
            focusControl?.hideKeyboard()
        }
        super.onDestroyView()
    }

    /**
     * Detaches the auto-managed credentials client built in initObject. The activity!! call needs
     * the fragment to still be attached when it pauses.
     */
    override fun onPause() {
        super.onPause()
        if (mCredentialsApiClient == null) return
        mCredentialsApiClient!!.stopAutoManage(activity!!)
        mCredentialsApiClient!!.disconnect()
    }

    /**
     * The receivers are registered in onStart and removed in onStop, so OTP broadcasts are handled
     * only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        registerSMSReceiver()
    }

    override fun onStop() {
        super.onStop()
        unRegisterReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved language name is shown right away; setupLanguage later overwrites it with the
        // matching entry from the fetched list.
        val language = UserPreferences.getInstance().getLanguage(PayBoardIndicApplication.getInstance())
        requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_language).setText(language.language)
        // Analytics tells the full login screen (inside AuthenticationActivity) apart from the
        // login prompt shown in other hosts.
        if (activity is AuthenticationActivity) {
            PayBoardIndicApplication.logAnalyticsEvent("login_screen_opened")
        } else {
            PayBoardIndicApplication.logAnalyticsEvent("login_prompt_opened")
        }
        // The intent extra is read only when no model has been set yet, so a model parsed from the
        // install referrer is not replaced. A missing extra, or one of another type, gives null
        // through the safe cast.
        if (deepLinkModel == null) {
            try {
                deepLinkModel = activity!!.intent.getSerializableExtra("DEEP_LINK_MODEL") as? DeepLinkModel
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // A deep link carrying any payload counts as the entry point, so its referral data is used
        // and the install referrer lookup is skipped. Otherwise the Play install referrer is
        // queried.
        if (deepLinkModel != null && (deepLinkModel!!.dashboardTabPosition != 0 || deepLinkModel!!.inviteRequestDTO != null || deepLinkModel!!.miniAppModel != null || deepLinkModel!!.refererId != null || deepLinkModel!!.rCode != null || deepLinkModel!!.nativePostModel != null || deepLinkModel!!.channelData != null || deepLinkModel!!.groupDetailDTO != null)) {
            apiGetReferrerCode()
        } else {
            try {
                initPlayInstallReferrerLib()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // View setup waits 200 ms; the activity check skips it if the fragment has been detached
        // by then.
        val mHandler = Handler()
        mHandler.postDelayed({

            if (activity == null) {
                return@postDelayed
            }
            initObject()
            resetAndFetchData()
        }, 200)
        // The two extra button views, the or-label and its divider lines start hidden, and their
        // click listeners have empty bodies.
        btnTrueCallerUpper?.visibility = View.GONE
        flOrline?.visibility = View.GONE
        view.findViewById<TextViewLocalized>(ViewIds.btnTrueCaller).visibility = View.GONE
        view.findViewById<View>(ViewIds.viewRightLine).visibility = View.GONE
        view.findViewById<View>(ViewIds.viewLeftLine).visibility = View.GONE
        view.findViewById<TextViewLocalized>(ViewIds.tvOr).visibility = View.GONE
        view.findViewById<TextViewLocalized>(ViewIds.btnTrueCaller).setOnClickListener(NoOpClickListenerB)
        btnTrueCallerUpper?.setOnClickListener(NoOpClickListenerA)
    }

    /**
     * Empty click listener set on the upper extra button view.
     */
    private object NoOpClickListenerA : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    /**
     * Empty click listener set on the lower extra button view.
     */
    private object NoOpClickListenerB : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    /**
     * String.format inserts the current et_number text into the localized otp_sent_on_number_msg
     * template. This message replaces the enter-number hint until resetEnterNumberHint runs.
     */
    private fun showOTPSentMsg() {
        val sentMsg = requireView().findViewById<TextViewLocalized>(ViewIds.text_enter_number)
        val mobileNumberWith91 = CommonUtils.getLocalizedString(activity!!, R.string.otp_sent_on_number_msg)
        val sentMsgModified = String.format(mobileNumberWith91,
                requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).text?.toString())
        sentMsg.text = sentMsgModified
    }

    /**
     * Each call counts one send toward MAX_TRY, shows the timer, hides the resend link and
     * replaces any running timer. The timer runs for 120000 ms and ticks every 1000 ms.
     */
    private fun startCountDown() {
        retryCount++
        requireView().findViewById<TextView>(ViewIds.timerText).visibility = View.VISIBLE
        requireView().findViewById<TextViewLocalized>(ViewIds.tv_resend_code).visibility = View.INVISIBLE
        try {
            countDownTimer?.cancel()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val interval: Long = 1000
        val timerTime: Long = (2 * 60 * 1000).toLong() // 2 minutes
        countDownTimer = object : CountDownTimer(timerTime, interval) {
            // Layout transitions are turned off while ticking so the text changes don't animate.
            // For example, 119000 ms left gives 119000/60000%60 = 1 and 119000/1000%60 = 59, shown
            // as "01:59".
            override fun onTick(millis: Long) {
                if (activity == null) {
                    return
                }
                view?.findViewById<ConstraintLayout>(ViewIds.cl)?.layoutTransition = null
                val mm = String.format("%02d", millis / 60000 % 60)
                val ss = String.format("%02d", millis / 1000 % 60)
                view?.findViewById<TextView>(ViewIds.timerText)?.text = "$mm:$ss"
            }

            // Restores layout animation and hides the timer. Resend is offered only when et_number
            // is disabled, that is, while the number is locked in the OTP stage.
            override fun onFinish() {
                if (activity == null) {
                    return
                }
                view?.findViewById<ConstraintLayout>(ViewIds.cl)?.layoutTransition = LayoutTransition()
                view?.findViewById<TextView>(ViewIds.timerText)?.visibility = View.INVISIBLE
                if (!requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).isEnabled) {
                    view?.findViewById<TextViewLocalized>(ViewIds.tv_resend_code)?.visibility = View.VISIBLE
                }
            }
        }.start()
    }

    /**
     * Both receivers are removed together, but only when smsBrReceiver is set. Clearing it lets
     * registerSMSReceiver create a fresh receiver, and exceptions from unregistering are caught
     * and logged.
     */
    private fun unRegisterReceiver() {
        try {
            if (smsBrReceiver != null) {
                activity?.unregisterReceiver(smsBrReceiver)
                activity?.unregisterReceiver(broadcastReceiver)
                smsBrReceiver = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks only the first digit: the number must start with 6, 7, 8 or 9. Length is left to the
     * callers; mobileNumberTextWatcher, for example, checks for ten characters. "5123456789"
     * fails, and so does an empty field.
     */
    private fun validateMobileNumber(): Boolean {
        if (!(requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).text.toString()).startsWith("9") && !(
                        requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).text.toString()
                ).startsWith("8") && !(
                        requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).text.toString()
                ).startsWith("7") && !(
                        requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).text.toString()
                ).startsWith("6")) {
            return false
        }
        return true
    }

    /**
     * Passes when the OTP is at least as long as the length saved in UserPreferences. With a saved
     * length of 6, "12345" fails and "123456" passes.
     */
    private fun validateOTP(): Boolean {
        return requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_otp)
                .text.toString().length >= UserPreferences.getInstance().getLastSaveOtpLength(
                activity)
    }

    private fun apiGetLanguages() {
        if (activity == null) {
            return
        }
        // Without network the error layout is shown at once. Its Retry button calls
        // resetAndFetchData, which runs this method again.
        if (AppUtils2.isNetworkConnected(requireActivity())) {
            rlProgressBar?.visibility = View.VISIBLE
            val apiInterface = HttpClientProvider.createDefaultRetrofit(requireActivity()).create(ApiService::class.java)
            apiInterface.languages.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (activity == null) {
                        return
                    }
                    try {
                        rlProgressBar?.visibility = View.GONE

                        // A parsed list replaces languageList first, because setupLanguage reads
                        // it. Then the fields are restored and the sheet adapter is rebuilt. A
                        // parse exception is only logged.
                        if (response.body() != null) {
                            val gson = Gson()
                            val languagesResponseModel: LanguagesResponseModel = gson.fromJson(response.body()!!.string(), LanguagesResponseModel::class.java)
                            languageList = languagesResponseModel.data!!
                            setDataIntoFieldsIfAny()
                            setupLanguage()
                        } else {
                            showErrorLayout(CommonUtils.getLocalizedString(requireActivity(), R.string.something_went_wrong), true)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (activity == null) {
                        return
                    }
                    rlProgressBar?.visibility = View.GONE
                    showErrorLayout(CommonUtils.getLocalizedString(requireActivity(), R.string.something_went_wrong), true)
                }
            })
        } else {
            showErrorLayout(CommonUtils.getLocalizedString(requireActivity(), R.string.no_internet_message), true)
        }
    }

    private fun apiGetReferrerCode() {
        // A direct rCode wins over refererId; refererId needs a lookup through
        // AppUtils2.fetchReferralInfo. With neither, or with no model at all, nothing happens and
        // referrerCode keeps its value. A failed lookup is ignored.
        if (deepLinkModel != null && !TextUtils.isEmpty(deepLinkModel!!.rCode)) {
            referrerCode = deepLinkModel!!.rCode
            fillReferCode()
        } else if (deepLinkModel != null && !TextUtils.isEmpty(deepLinkModel!!.refererId)) {
            AppUtils2.fetchReferralInfo(activity!!, deepLinkModel!!.refererId, object : AppUtils2.TextCallback {
                override fun onSuccess(refererCode: String?) {
                    if (activity == null) {
                        return
                    }
                    referrerCode = refererCode
                    fillReferCode()
                }

                override fun onFailure() {
                    if (activity == null) {
                        return
                    }
                }
            })
        }
    }

    private fun apiVerifyOtp() {
        if (activity == null) {
            return
        }
        // The flag is set before the network check, so every branch below clears it, including the
        // offline branch.
        if (lastRequestInProgress) {
            return
        }
        lastRequestInProgress = true
        if (AppUtils2.isNetworkConnected(requireActivity())) {
            requireView().findViewById<TextViewLocalized>(ViewIds.tv_next).visibility = View.GONE
            requireView().findViewById<ProgressBar>(ViewIds.progress_bar_done).visibility = View.VISIBLE
            AppUtils2.hideKeyboardSafely(requireActivity())
            // The request body is the OTPModel as JSON. It holds the OTP, the saved phone number
            // and the device id, plus the referral code when that field is visible and non-empty.
            // It is encrypted with the AES key, IV and cipher from UserPreferences and wrapped in
            // EncModel.
            var otpModel = OTPModel()
            otpModel.setOtp((requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_otp).text.toString()))
            otpModel.setPhoneNumber(UserPreferences.getInstance().getMobileNumber(requireActivity()))
            otpModel.setDeviceId(AppUtils2.getAndroidId(requireActivity()))
            if ((requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).getVisibility() == View.VISIBLE) and !TextUtils.isEmpty(requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).text.toString())) {
                otpModel.setReferralCode((requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).text.toString()))
            }
            val gson = Gson()
            val otpModelMap: String = gson.toJson(otpModel, OTPModel::class.java)
            val keysModel: AesKeysModel = UserPreferences.getInstance().getAesKeysModel(requireActivity())
            var encr: String = AesCrypto.encrypt(keysModel.getAES_KEY(), keysModel.getINIT_VECTOR(), keysModel.getCIPHER(), otpModelMap)
            var encModel = EncModel(encr)
            // Uses a Retrofit client built with a timeout argument of 20 rather than the default
            // client.
            val apiInterface = HttpClientProvider.createRetrofitWithTimeout(requireActivity(), 20).create(ApiService::class.java)
            apiInterface.verifyOtp(encModel).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (activity == null) {
                        return
                    }
                    // The Next button and spinner are restored before parsing. A body whose
                    // message isn't "success" (compared ignoring case) therefore just leaves the
                    // user on the OTP form.
                    lastRequestInProgress = false
                    requireView().findViewById<TextViewLocalized>(ViewIds.tv_next).visibility = View.VISIBLE
                    requireView().findViewById<ProgressBar>(ViewIds.progress_bar_done).visibility = View.GONE
                    if (response.body() != null) {
                        try {
                            val gson = Gson()
                            val authenticationResponseModel: AuthenticationResponseModel = gson.fromJson(response.body()?.string(), AuthenticationResponseModel::class.java)
                            if (authenticationResponseModel.message.equals("success", true)) {
                                // Joining the referral group uses the same visibility and
                                // non-empty test that decided whether the code went into the
                                // request.
                                if ((requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).getVisibility() == View.VISIBLE) and !TextUtils.isEmpty(requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).text.toString())) {
                                    AppUtils2.joinReferralGroup(requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).text.toString())
                                }
                                var otpCheckRespData = authenticationResponseModel.data
                                // Tokens and ids from the response are stored before
                                // proceedToNext, which may open the next screen.
                                UserPreferences.getInstance().setXmppIdEncrypted(PayBoardIndicApplication.getInstance(), otpCheckRespData.xmppUserId)
                                UserPreferences.getInstance().setAuthTokenEncrypted(PayBoardIndicApplication.getInstance(), otpCheckRespData.authToken)
                                UserPreferences.getInstance().setJwtToken(PayBoardIndicApplication.getInstance(), otpCheckRespData.jwtToken)
                                UserPreferences.getInstance().setRefreshToken(PayBoardIndicApplication.getInstance(), otpCheckRespData.refreshToken)
                                UserPreferences.getInstance().setReferrerCode(PayBoardIndicApplication.getInstance(), otpCheckRespData.referrerCode)
                                PayBoardIndicApplication.logAnalyticsEvent("otp_verified")
                                if (activity !is AuthenticationActivity) {
                                    PayBoardIndicApplication.logAnalyticsEvent("otp_verified_guest")
                                }
                                proceedToNext()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else if (response.errorBody() != null) {
                        val msg = AppUtils2.getErrorMessage(requireActivity(), response)
                        showOTPError()
                        requireView().findViewById<TextInputLayout>(ViewIds.til_otp).error = msg
                        requireView().findViewById<TextViewLocalized>(ViewIds.tv_next).visibility = View.VISIBLE
                        requireView().findViewById<ProgressBar>(ViewIds.progress_bar_done).visibility = View.GONE
                    } else {
                        // A response with neither a body nor an error body only shows a toast.
                        AppUtils2.showNoResponseToast(requireActivity())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (activity == null) {
                        return
                    }
                    lastRequestInProgress = false
                    AppUtils2.showGenericError(requireActivity(), t)
                    requireView().findViewById<TextViewLocalized>(ViewIds.tv_next).visibility = View.VISIBLE
                    requireView().findViewById<ProgressBar>(ViewIds.progress_bar_done).visibility = View.GONE
                }
            })
        } else {
            lastRequestInProgress = false
            DialogHelper.getInstance().showNoInternetDialog(requireActivity())
        }
    }

    private fun broadcastGuestLogin() {
        // Finishes a login started from a host other than AuthenticationActivity. It clears the
        // guest flag, reports "success" to GuestLoginUtils.callback and sends a local
        // "ON_LOGIN_SUCCESS" broadcast. The callback runs even when the fragment is already
        // detached; only the broadcast needs the activity.
        if (!TextUtils.isEmpty(GuestLoginUtils.source)) {
            PayBoardIndicApplication.logAnalyticsEvent(GuestLoginUtils.source)
        }
        PayBoardIndicApplication.logAnalyticsEvent("guest_login_broadcast")
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        UserPreferences.getInstance().setGuestLogin(PayBoardIndicApplication.getInstance(), false)
        val callback: GuestLoginListener? = GuestLoginUtils.callback
        if (callback != null) {
            callback.onResult("success")
        }
        val intent = Intent("ON_LOGIN_SUCCESS")
        if (activity == null) return
        LocalBroadcastManager.getInstance(activity!!).sendBroadcast(intent)
    }

    private fun fillReferCode() {
        // Writes referrerCode only when the view exists and the referral field is visible. While
        // the field is hidden the code waits in referrerCode, and setDataIntoFieldsIfAny or
        // makeNumberFieldEditable applies it later.
        if (activity == null) {
            return
        }
        if (view?.findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code) == null) {
            return
        }
        if (requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).getVisibility() == View.VISIBLE) {
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).setText(referrerCode)
        }
    }

    private fun hideNumberError() {
        // Swaps the TextInputLayout error back to the plain helper text; showNumberError does the
        // reverse.
        requireView().findViewById<TextInputLayout>(ViewIds.til_enter_number).isErrorEnabled = false
        requireView().findViewById<TextViewLocalized>(ViewIds.text_enter_number).visibility = View.VISIBLE
    }

    private fun apiGetDeepLinkData(referrerDeepLink: String?) {
        // Resolves the install-referrer URL through AppUtils2.fetchDynamicLink. On success the
        // JSON is parsed into a DeepLinkModel that replaces the current one, and the raw JSON is
        // also stored in playInstallReferrerModelCustom. A null parse result changes nothing. A
        // failed cast or parse, and onCancel, fall back to apiGetReferrerCode with whatever model
        // already exists.
        AppUtils2.fetchDynamicLink(requireActivity(), referrerDeepLink, object : ResultCallback2 {
            override fun onSuccess(o: Any?) {
                if (activity == null) {
                    return
                }
                Log.e(INSTALL_REFERRER_TAG, "api call success")
                try {
                    val response1 = o as JSONObject
                    run {
                        val deepLinkModel1 = DeepLinkParser.parse(response1)
                        if (playInstallReferrerModelCustom != null) {
                            playInstallReferrerModelCustom?.setDataFromShortUrl(o.toString())
                        }
                        if (deepLinkModel1 != null) {
                            deepLinkModel = deepLinkModel1
                            apiGetReferrerCode()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    apiGetReferrerCode()
                }
            }

            override fun onCancel() {
                if (activity == null) {
                    return
                }
                apiGetReferrerCode()
            }
        })
    }

    private fun initObject() {
        // Layout animation is off while the first visibilities are set, and it is turned back on
        // 250 ms later, so the first layout doesn't animate.
        view?.findViewById<ConstraintLayout>(ViewIds.cl)?.layoutTransition = null
        // Language picking is offered only inside AuthenticationActivity.
        view?.findViewById<TextInputLayout>(ViewIds.til_language)?.visibility = if (activity is AuthenticationActivity) View.VISIBLE else View.GONE
        view?.findViewById<TextViewLocalized>(ViewIds.text_change_language)?.visibility = if (activity is AuthenticationActivity) View.VISIBLE else View.GONE
        Handler().postDelayed({ view?.findViewById<ConstraintLayout>(ViewIds.cl)?.layoutTransition = LayoutTransition() }, 250)
        // Everything below needs the inflated view; the group lookup skips setup if the view is
        // gone.
        if ((activity != null) && (view?.findViewById<Group>(ViewIds.group_otp_submit_btn) != null)) {
            requireView().findViewById<Group>(ViewIds.group_otp_submit_btn).visibility = View.GONE
            requireView().findViewById<TextViewLocalized>(ViewIds.text_otp).visibility = View.GONE
            requireView().findViewById<Group>(ViewIds.group_refer_code).visibility = View.GONE
            focusControl = FocusControl(requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number)!!)
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).requestFocus()

            try {
                // The credentials client manages itself against the activity and is torn down in
                // onPause. If building throws, mCredentialsApiClient stays null and showHint just
                // shows the keyboard.
                mCredentialsApiClient = GoogleApiClient.Builder(requireActivity())
                        .addConnectionCallbacks(this)
                        .enableAutoManage(activity!!, this)
                        .addApi(Auth.CREDENTIALS_API)
                        .build()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            ivClose = view?.findViewById(R.id.iv_close)
            ivClose?.setOnClickListener(View.OnClickListener {
                if (activity == null) {
                    return@OnClickListener
                }
                PayBoardIndicApplication.logAnalyticsEvent("login_sheet_cross_pressed")
                activity?.onBackPressed()
            })
            rlGuestLogin = view?.findViewById(R.id.rl_guest_login)
            progressBarGuestLogin = view?.findViewById(R.id.progress_bar_guest_login)
            // The full-screen login hides the close icon and shows guest login only when
            // preferences enable it. Other hosts show the close icon and hide guest login.
            if (activity is AuthenticationActivity)
               {
                rlGuestLogin?.visibility = if (UserPreferences.getInstance().isGuestLoginEnabled(PayBoardIndicApplication.getInstance())) View.VISIBLE else View.GONE
                ivClose?.visibility = View.GONE
            } else {
                ivClose?.visibility = View.VISIBLE
                rlGuestLogin?.visibility = View.GONE
            }
            // Guest login fetches user settings, stores the profile fields, marks the session as
            // guest and opens the deep link with false as the new-user argument. Both the failure
            // callback and a parse exception restore the button; on success the spinner stays up
            // while the next screen opens.
            rlGuestLogin?.setOnClickListener(View.OnClickListener {
                if ((activity == null) or isFetchingGuestUserData) {
                    return@OnClickListener
                }
                PayBoardIndicApplication.logAnalyticsEvent("login_as_guest_click")
                isFetchingGuestUserData = true
                progressBarGuestLogin?.visibility = View.VISIBLE
                view?.findViewById<TextViewLocalized>(ViewIds.tv_guest_login)?.visibility = View.GONE
                AppUtils2.fetchUserSettings(activity, object : ApiCallback<Any?> {
                    override fun onSuccess(t: Any?) {
                        if (activity == null) {
                            return
                        }
                        isFetchingGuestUserData = false
                        try {
                            // The callback value is cast to a Retrofit Response; a different type
                            // or an empty body throws into the catch below.
                            val response = t as Response<ResponseBody?>
                            val gson = Gson()
                            val guestUserDataModel: GuestUserDataModel = gson.fromJson(response.body()!!.string(), GuestUserDataModel::class.java)
                            PayBoardIndicApplication.logAnalyticsEvent("guest_login_click")
                            UserPreferences.getInstance().setFirstName(PayBoardIndicApplication.getInstance(), guestUserDataModel.firstName)
                            UserPreferences.getInstance().setLastName(PayBoardIndicApplication.getInstance(), guestUserDataModel.lastName)
                            UserPreferences.getInstance().setNickName(PayBoardIndicApplication.getInstance(), guestUserDataModel.nickName)
                            UserPreferences.getInstance().setProfilePicUrl(PayBoardIndicApplication.getInstance(), guestUserDataModel.profileImageUrl)
                            UserPreferences.getInstance().setReferralCode(PayBoardIndicApplication.getInstance(), guestUserDataModel.referralCode)
                            UserPreferences.getInstance().setGuestLogin(PayBoardIndicApplication.getInstance(), true)
                            countDownTimer?.cancel()
                            AppUtils2.openDeepLink(deepLinkModel, activity, false, referrerCode)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            view?.findViewById<TextViewLocalized>(ViewIds.tv_guest_login)?.visibility = View.VISIBLE
                            progressBarGuestLogin?.visibility = View.GONE
                        }
                    }

                    override fun onFailure() {
                        if (activity == null) {
                            return
                        }
                        isFetchingGuestUserData = false
                        progressBarGuestLogin?.visibility = View.GONE
                        view?.findViewById<TextViewLocalized>(ViewIds.tv_guest_login)?.visibility = View.VISIBLE
                    }
                })
            })
            rlProgressBar = view?.findViewById(R.id.rl_progress_bar)
            rlRetry = view?.findViewById(R.id.rl_retry)
            btnRetry = view?.findViewById(R.id.btn_retry)
            tvErrorMessageRetryLayout = view?.findViewById(R.id.tv_error_message_retry_layout)
            btnRetry?.setOnClickListener(View.OnClickListener {
                if (activity == null) {
                    return@OnClickListener
                }
                resetAndFetchData()
            })
            // The language bottom sheet is built once here. Its RecyclerView gets an adapter later
            // in setupLanguage, after the languages load.
            languageSheetDialog = BottomSheetDialog(requireActivity())
            val languageSheetLayoutView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_language, null, false)
            languageSheetDialog?.setContentView(languageSheetLayoutView)
            (languageSheetLayoutView.parent as View).setBackgroundColor(requireActivity().resources.getColor(R.color.transparent))
            languageRecyclerView = languageSheetDialog?.findViewById(R.id.recycler_view)
            if (languageRecyclerView != null) {
                languageRecyclerView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            (requireView().findViewById<EditText>(ViewIds.et_language)).isLongClickable = false
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_language).setOnClickListener(View.OnClickListener {
                if (activity == null) {
                    return@OnClickListener
                }
                languageSheetDialog?.show()
            })
            // Tapping an empty number field offers the phone-number hint picker;
            // isMobileHintRequested blocks repeats while the picker is up.
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).setOnClickListener(View.OnClickListener {
                requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).requestFocus()
                if (TextUtils.isEmpty(requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).text.toString()) && !isMobileHintRequested) {
                    showHint()
                }
            })
            requireView().findViewById<ImageView>(ViewIds.iv_edit).setOnClickListener { makeNumberFieldEditable(true) }
            requireView().findViewById<ImageView>(ViewIds.iv_enter_number).setOnClickListener {
                requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).requestFocus()
                focusControl?.showKeyboard()
            }
            // Picks a contact's phone number for the referral field; the result returns through
            // onActivityResult with request code 128. If no app can handle the pick, a toast is
            // shown.
            requireView().findViewById<ImageView>(ViewIds.iv_contacts).setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    startActivityForResult(intent, 128)
                    PayBoardIndicApplication.logAnalyticsEvent("pick_referer_contact")
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity,
                            CommonUtils.getLocalizedString(activity, R.string.no_app_to_handle_this),
                            Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            // Terms text with the clickable terms link highlighted
            val termsNConditionsTxt = CommonUtils.getLocalizedString(requireActivity(), R.string.terms_n_conditions_small)
            val complateTNCTxt = String.format(CommonUtils.getLocalizedString(requireActivity(), R.string.tnc_complete_text),
                    termsNConditionsTxt)
            val highlightClickableText = AppUtils2.highlightClickableText(complateTNCTxt,
                    termsNConditionsTxt, resources.getColor(R.color.blue_color)) { openTermsNConditionsScreen() }
            // LinkMovementMethod is needed for the clickable span from highlightClickableText to
            // receive taps.
            requireView().findViewById<TextViewLocalized>(ViewIds.tv_t_n_c).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextViewLocalized>(ViewIds.tv_t_n_c).text = highlightClickableText
            // Next checks the number prefix, then the OTP length, then the terms checkbox. It
            // shows the first failure and stops before apiVerifyOtp.
            requireView().findViewById<TextViewLocalized>(ViewIds.tv_next).setOnClickListener(View.OnClickListener {
                if (!validateMobileNumber()) {
                    showNumberError()
                    return@OnClickListener
                }
                if (!validateOTP()) {
                    showOTPError()
                    return@OnClickListener
                }
                if (!requireView().findViewById<CheckBox>(ViewIds.cb_agree).isChecked) {
                    DialogHelper.showMessageDialog(requireActivity(), CommonUtils.getLocalizedString(requireActivity(), R.string.error), CommonUtils.getLocalizedString(requireActivity(), R.string.please_accept_t_n_c))
                    return@OnClickListener
                }
                apiVerifyOtp()
            })
        }
    }

    private fun initPlayInstallReferrerLib() {
        // Connects to the Play install referrer service. On OK it records the referrer string with
        // its click and install-begin timestamps. Only an http or https referrer is then resolved
        // through apiGetDeepLinkData. FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE are ignored,
        // leaving playInstallReferrerModelCustom null.
        referrerClient = InstallReferrerClient.newBuilder(activity!!).build()
        referrerClient?.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Log.e(INSTALL_REFERRER_TAG, "onInstallReferrerSetupFinished : $responseCode")
                if (activity == null) {
                    return
                }
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> try {
                        val response = referrerClient!!.installReferrer
                        val referrerUrl: String = response.installReferrer
                        val referrerClickTime: Long = response.referrerClickTimestampSeconds
                        val appInstallTime: Long = response.installBeginTimestampSeconds
                        playInstallReferrerModelCustom = PlayInstallReferrerModelCustom(referrerUrl, referrerClickTime, appInstallTime)
                        try {
                            // Logs the referrer as Base64 text; a failure here doesn't stop the
                            // URL check below.
                            Log.e(INSTALL_REFERRER_TAG, String(Base64.encode(response.installReferrer.toByteArray(), Base64.DEFAULT)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (URLUtil.isHttpUrl(response.installReferrer) or URLUtil.isHttpsUrl(response.installReferrer)) {
                            Log.e(INSTALL_REFERRER_TAG, "url is valid")
                            apiGetDeepLinkData(response.installReferrer)
                        } else {
                            Log.e(INSTALL_REFERRER_TAG, "url is not valid")
                        }
                        referrerClient?.endConnection()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                Log.e(INSTALL_REFERRER_TAG, "onInstallReferrerServiceDisconnected")
            }
        })
    }

    private fun openTermsNConditionsScreen() {
        // Opens the terms web screen only when online; otherwise it shows the no-internet dialog.
        if (activity == null) {
            return
        }
        if (AppUtils2.isNetworkConnected(requireActivity())) {
            val intent = Intent(activity, TermsConditionsWebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            DialogHelper.getInstance().showNoInternetDialog(requireActivity())
        }
    }

    private fun proceedToNext() {
        // Sets notificationSuppressed before leaving. Inside AuthenticationActivity it opens the
        // deep link and passes whether the user is new. In other hosts it closes the prompt with
        // onBackPressed and then broadcasts the login result.
        PayBoardIndicApplication.notificationSuppressed = true
        if (activity is AuthenticationActivity) {
            AppUtils2.openDeepLink(deepLinkModel, activity,
                    UserPreferences.getInstance().isNewUser(activity),
                    referrerCode)
        } else {
            activity?.onBackPressed()
            broadcastGuestLogin()
        }
    }

    private fun registerSMSReceiver() {
        if (activity == null) {
            return
        }
        try {
            smsRetrieverClient = SmsRetriever.getClient(requireActivity())
            // An existing receiver is reused. unRegisterReceiver nulls it, so each onStart after
            // an onStop gets a new one.
            if (smsBrReceiver == null) {
                smsBrReceiver = SmsBrReceiver()
            }
            // The retriever receiver is exported but guarded by SmsRetriever.SEND_PERMISSION, so
            // only holders of that permission can deliver to it. Priority 999 orders it among
            // receivers for that action. The second receiver, for
            // SmsBrReceiver.OTP_RECEIVED_ACTION, is not exported.
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            intentFilter.priority = 999
            ContextCompat.registerReceiver(requireActivity(), smsBrReceiver, intentFilter,
                    SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
            ContextCompat.registerReceiver(requireActivity(), broadcastReceiver,
                    IntentFilter(SmsBrReceiver.OTP_RECEIVED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
            // startSmsRetriever begins listening for a matching SMS. Its success and failure
            // listeners have empty bodies, so any result shows up only through the receivers.
            val task = smsRetrieverClient?.startSmsRetriever()
            task?.addOnSuccessListener(SmsSuccessListener)
            task?.addOnFailureListener(SmsFailureListener)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun resetAndFetchData() {
        // Hides the error layout. Inside AuthenticationActivity it loads languages, which also
        // restores the fields once the list arrives; elsewhere it restores the fields directly.
        if (activity == null) {
            return
        }
        rlRetry?.visibility = View.GONE
        if (activity is AuthenticationActivity) {
            rlProgressBar?.visibility = View.VISIBLE
            apiGetLanguages()
        } else {
            setDataIntoFieldsIfAny()
        }
    }

    private fun resetEnterNumberHint() {
        // Restores the default enter-number text that showOTPSentMsg replaces.
        requireView().findViewById<TextViewLocalized>(ViewIds.text_enter_number).text = requireActivity().let { CommonUtils.getLocalizedString(it, R.string.enter_ten_digit_mobile_number) }
    }

    private fun setDataIntoFieldsIfAny() {
        // A saved mobile number means an OTP was already requested. The number is locked, the
        // other login options are hidden and the OTP stage is shown, with the referral group only
        // until the OTP is verified. With no saved number the form starts editable, with the OTP
        // and referral parts hidden.
        if ((activity != null) && (view?.findViewById<TextViewLocalized>(ViewIds.text_enter_number) != null)) {
            resetEnterNumberHint()
            requireView().findViewById<TextView>(ViewIds.timerText).visibility = View.GONE
            if ((!TextUtils.isEmpty(UserPreferences.getInstance().getMobileNumber(PayBoardIndicApplication.getInstance())))) {
                requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).setText(UserPreferences.getInstance().getMobileNumber(PayBoardIndicApplication.getInstance()))
                makeNumberFieldEditable(false)
                flOrline?.visibility = View.GONE
                btnTrueCallerUpper?.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(ViewIds.btnTrueCaller).visibility = View.GONE
                rlGuestLogin?.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(ViewIds.tvOr).visibility = View.GONE
                requireView().findViewById<View>(ViewIds.viewLeftLine).visibility = View.GONE
                requireView().findViewById<View>(ViewIds.viewRightLine).visibility = View.GONE

                requireView().findViewById<Group>(ViewIds.group_otp_submit_btn).visibility = View.VISIBLE
                requireView().findViewById<TextViewLocalized>(ViewIds.text_otp).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.timerText).visibility = View.GONE

                if (!UserPreferences.getInstance().isOtpVerified(PayBoardIndicApplication.getInstance())) {
                    requireView().findViewById<Group>(ViewIds.group_refer_code).visibility = View.VISIBLE

                    // The code is set in a post, so it lands after the visibility change and after
                    // makeNumberFieldEditable has already written referrerCode.
                    if (!TextUtils.isEmpty(referrerCode)) {
                        requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).post {
                            if (activity == null) {
                                return@post
                            }
                            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code)
                                    .setText(
                                            referrerCode)
                        }
                    }
                } else {
                    requireView().findViewById<Group>(ViewIds.group_refer_code)
                            .visibility = View.GONE
                }
                showOTPSentMsg()
            } else {
                makeNumberFieldEditable(true)
                requireView().findViewById<Group>(ViewIds.group_otp_submit_btn).visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(ViewIds.text_otp).visibility = View.GONE
                requireView().findViewById<Group>(ViewIds.group_refer_code)
                        .visibility = View.GONE
            }
            // Removing a watcher before adding it keeps exactly one attached when this method runs
            // again, for example after Retry.
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).removeTextChangedListener(mobileNumberTextWatcher)
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).addTextChangedListener(mobileNumberTextWatcher)
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_otp).removeTextChangedListener(otpTextWatcher)
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_otp).addTextChangedListener(otpTextWatcher)
            // Resend is allowed while fewer than MAX_TRY sends have happened. The OTP dialog's
            // verified callback hides the link and resends through authenticateApiCall. Its resend
            // callback clicks iv_edit to reopen the number for editing.
            requireView().findViewById<TextViewLocalized>(ViewIds.tv_resend_code).setOnClickListener {
                if (retryCount < MAX_TRY) {
                    DialogHelper.showOtpDialog(activity, UserPreferences.getInstance().getMobileNumber(requireActivity()), object : DialogHelper.OtpListener {
                        override fun onVerified(via: VerifiedVia?) {
                            if (activity == null) {
                                return
                            }
                            requireView().findViewById<TextViewLocalized>(ViewIds.tv_resend_code)
                                    .visibility = View.GONE
                            authenticateApiCall(VerifiedVia.PHONE)
                        }
                    },object: DialogHelper.ResendListener {
                        override fun onResend() {
                            if (activity == null) {
                                return
                            }
                            requireView().findViewById<ImageView>(ViewIds.iv_edit).performClick()
                        }
                        },true
                    )
                } else {
                    DialogHelper.showMessageDialog(activity, CommonUtils.getLocalizedString(requireActivity(), R.string.alert_message), CommonUtils.getLocalizedString(requireActivity(), R.string.max_attempts_done))
                }
            }
        }
    }



    private fun setLocale() {
        // Sets the resources' locale to the saved language code in lower case, so a saved code
        // "EN" gives Locale("en"). Later resource lookups then use it.
        if (activity == null) {
            return
        }
        val language: Language = UserPreferences.getInstance().getLanguage(requireActivity())
        val resources = resources
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.locale = Locale(language.language_code.lowercase(Locale.getDefault()))
        resources.updateConfiguration(conf, dm)
    }

    private fun setupLanguage() {
        // Builds the adapter over languageList. A tap shows the language name, closes the sheet,
        // saves the language and fetches its strings. The loop then marks the saved language as
        // selected by id, compared ignoring case; if none matches, nothing is selected and the
        // field keeps its text.
        languageAdapter = LanguageAdapter(activity, languageList, object : LanguageAdapter.LanguageClickListener {
            override fun onItemClick(position: Int) {
                if (activity == null) {
                    return
                }
                requireView().findViewById<EditText>(ViewIds.et_language).setText(languageList[position].language)
                if ((languageSheetDialog != null) && (languageSheetDialog!!.isShowing)) {
                    languageSheetDialog?.dismiss()
                }
                UserPreferences.getInstance().setLanguage(requireActivity(), languageList[position])
                apiGetAppStrings(languageList[position].language_code)
            }
        })
        languageRecyclerView?.adapter = languageAdapter
        for (i in languageList.indices) {
            if ((languageList[i].id.equals(UserPreferences.getInstance().getLanguage(PayBoardIndicApplication.getInstance()).id, true))) {
                languageAdapter?.selectedPosition = i
                requireView().findViewById<EditText>(ViewIds.et_language).setText(languageList[i].language)
                languageAdapter?.notifyDataSetChanged()
                break
            }
        }
    }

    private fun apiGetAppStrings(languageCode: String) {
        // setLocale runs first and reads the language that onItemClick has just saved. Both
        // outcomes load the strings for languageCode and reload the screen, so it reloads whether
        // or not the download succeeded.
        if (activity == null) {
            return
        }
        setLocale()
        rlProgressBar?.visibility = View.VISIBLE
        AppUtils2.fetchLanguageStrings(requireActivity(), languageCode, object : SimpleCallback {
            override fun onSuccess() {
                if (activity == null) {
                    return
                }
                rlProgressBar?.visibility = View.GONE
                PayBoardIndicApplication.getInstance().loadLanguageStrings(languageCode)
                if (activity is AuthenticationActivity) {
                    (activity as AuthenticationActivity).reloadScreen()
                }
            }

            override fun onFailure() {
                if (activity == null) {
                    return
                }
                rlProgressBar?.visibility = View.GONE
                PayBoardIndicApplication.getInstance().loadLanguageStrings(languageCode)
                if (activity is AuthenticationActivity) {
                    (activity as AuthenticationActivity).reloadScreen()
                }
            }
        })
    }

    private fun showHint() {
        // Hides the keyboard and opens the Google Play services phone-number hint picker with
        // request code 129; the pick comes back in onActivityResult. If there is no client, or
        // launching throws, the keyboard is shown for manual entry instead.
        focusControl?.hideKeyboard()
        val hintRequest = HintRequest.Builder()
                .setHintPickerConfig(CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build()
        if (mCredentialsApiClient != null) {
            val intent = Auth.CredentialsApi.getHintPickerIntent(mCredentialsApiClient!!, hintRequest)
            try {
                startIntentSenderForResult(intent.intentSender, 129, null, 0, 0, 0, null)
                isMobileHintRequested = true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                isMobileHintRequested = false
                focusControl?.showKeyboard()
            }
        } else {
            focusControl?.showKeyboard()
        }
    }

    private fun showNumberError() {
        // Replaces the helper text with an invalid-number error on the TextInputLayout;
        // hideNumberError undoes this.
        requireView().findViewById<TextInputLayout>(ViewIds.til_enter_number).isErrorEnabled = true
        requireView().findViewById<TextViewLocalized>(ViewIds.text_enter_number).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(ViewIds.til_enter_number).error = CommonUtils.getLocalizedString(requireActivity(), R.string.invalid_phone_number)
    }

    private fun showOTPError() {
        // Same pattern as showNumberError, for the OTP field; hideOTPError undoes it.
        requireView().findViewById<TextInputLayout>(ViewIds.til_otp).isErrorEnabled = true
        requireView().findViewById<TextViewLocalized>(ViewIds.text_otp).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(ViewIds.til_otp).error = CommonUtils.getLocalizedString(requireActivity(), R.string.invalid_otp)
    }

    private fun authenticateApiCall(verifiedVia: VerifiedVia) {
        // Requests an OTP for the number in et_number. It refuses with a dialog once retryCount
        // reaches MAX_TRY, and returns silently while another request is in flight. During the
        // call the number field is disabled and its icons are hidden.
        if (retryCount >= MAX_TRY) {
            DialogHelper.showMessageDialog(activity, CommonUtils.getLocalizedString(requireActivity(), R.string.alert_message), CommonUtils.getLocalizedString(requireActivity(), R.string.max_attempts_done))
            return
        }
        if (lastRequestInProgress) {
            return
        }
        lastRequestInProgress = true
        if (AppUtils2.isNetworkConnected(activity)) {
            val mobileNumber = requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).text.toString()
            AppUtils2.hideKeyboardSafely(activity)
            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.VISIBLE
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).isEnabled = false
            requireView().findViewById<ImageView>(ViewIds.iv_enter_number).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.iv_edit).visibility = View.GONE
            // Sends the number with the "+91" prefix argument, the verification method and the
            // install referrer data, which may be null.
            Authenticator.sendAuthentication(activity, mobileNumber, "+91",verifiedVia, null,
                    playInstallReferrerModelCustom, object : ApiCallback<Any?> {
                        override fun onSuccess(content: Any?) {
                            if (activity == null) {
                                return
                            }
                            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
                            lastRequestInProgress = false
                            PayBoardIndicApplication.logAnalyticsEvent("phone_number_entered")
                            if (activity !is AuthenticationActivity) {
                                PayBoardIndicApplication.logAnalyticsEvent("phone_number_entered_guest")
                            }
                            // The scroll is posted so it runs after the OTP views become visible.
                            // The number is then locked, the sent message shown and the resend
                            // timer started, and that start counts this send.
                            requireView().findViewById<ScrollView>(ViewIds.scroll_view).post {
                                if (activity == null) {
                                    return@post
                                }
                                requireView().findViewById<ScrollView>(ViewIds.scroll_view)
                                        .fullScroll(View.FOCUS_DOWN)
                            }
                            makeNumberFieldEditable(false)
                            requireView().findViewById<Group>(ViewIds.group_otp_submit_btn).visibility = View.VISIBLE
                            requireView().findViewById<TextViewLocalized>(ViewIds.text_otp).visibility = View.VISIBLE
                            showOTPSentMsg()
                            startCountDown()
                        }

                        override fun onFailure() {
                            if (activity == null) {
                                return
                            }
                            lastRequestInProgress = false
                            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
                            // On failure or error the retry dialog appears, and clicking iv_edit
                            // runs makeNumberFieldEditable(true) so the number can be changed.
                            // retryCount is not increased here.
                            showRetryDialog(null)
                            requireView().findViewById<ImageView>(ViewIds.iv_edit).performClick()
                        }

                        override fun onError(errorMessage: String?) {
                            if (activity == null) {
                                return
                            }
                            lastRequestInProgress = false
                            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
                            showRetryDialog(errorMessage)
                            requireView().findViewById<ImageView>(ViewIds.iv_edit).performClick()
                        }
                    })
        } else {
            lastRequestInProgress = false
            DialogHelper.getInstance().showNoInternetDialog(activity)
        }
    }

    private fun showErrorLayout(message: String, showRetry: Boolean) {
        // Shows the full-screen error with the message and hides the spinner; the Retry button
        // appears only when showRetry is true.
        if (activity == null) {
            return
        }
        if (showRetry) {
            btnRetry?.visibility = View.VISIBLE
        } else {
            btnRetry?.visibility = View.GONE
        }
        rlRetry?.visibility = View.VISIBLE
        tvErrorMessageRetryLayout?.text = message
        rlProgressBar?.visibility = View.GONE
    }

    private fun showRetryDialog(errorMessage: String?) {
        // Shows at most one error dialog at a time, with the generic message when errorMessage is
        // null or empty. Confirm retries authenticateApiCall, which still checks MAX_TRY and the
        // in-flight flag.
        if (activity == null) {
            return
        }
        if (!isShowingRetryDialog) {
            isShowingRetryDialog = true
            val errorMessageToShow = if (TextUtils.isEmpty(errorMessage)) CommonUtils
                    .getLocalizedString(activity, R.string.something_went_wrong) else errorMessage
            DialogHelper.getInstance().showErrorDialog(activity, errorMessageToShow,
                    object : DialogHelper.ConfirmListener {
                        override fun onConfirm() {
                            if (activity == null) {
                                return
                            }
                            isShowingRetryDialog = false
                            authenticateApiCall(VerifiedVia.PHONE)
                        }

                        override fun onCancel() {
                            if (activity == null) {
                                return
                            }
                            isShowingRetryDialog = false
                        }
                    }, false)
        }
    }

    private fun makeNumberFieldEditable(isEditable: Boolean) {

        // Switches between entering a number and the OTP stage. Before OTP verification the
        // referral group is shown and filled from referrerCode; after it, the group is hidden and
        // cleared.
        if (!UserPreferences.getInstance().isOtpVerified(PayBoardIndicApplication.getInstance())) {
            requireView().findViewById<Group>(ViewIds.group_refer_code).visibility = View.VISIBLE
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).setText(referrerCode)
        } else {
            requireView().findViewById<Group>(ViewIds.group_refer_code).visibility = View.GONE
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code)
                    .setText("")
        }
        if (isEditable) {
            requireView().findViewById<ImageView>(ViewIds.iv_edit).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.iv_enter_number).visibility = View.VISIBLE
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).isEnabled = true
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).requestFocus()
            // Moving the cursor to the end is posted, so it runs after focus and any pending text
            // are applied. With "98765" the cursor goes to 5.
            try {
                requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number)
                        .post { if (activity == null) return@post else requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).setSelection(requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).text.toString()
                                .trim().length) }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            resetEnterNumberHint()
            requireView().findViewById<TextViewLocalized>(ViewIds.tv_resend_code)
                    .visibility = View.GONE
        } else {
            // Locking the number shows the resend link and the edit icon. It then posts focus to
            // the OTP field when already verified, or to the referral field otherwise.
            requireView().findViewById<TextViewLocalized>(ViewIds.tv_resend_code).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.iv_edit).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.iv_enter_number).visibility = View.GONE
            requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_number).isEnabled = false
            if (UserPreferences.getInstance().isOtpVerified(PayBoardIndicApplication.getInstance())) {
                view?.findViewById<TextInputEditTextLocalized>(ViewIds.et_otp)?.post {
                    if (activity == null) {
                        return@post
                    }
                    view?.findViewById<TextInputEditTextLocalized>(ViewIds.et_otp)
                            ?.requestFocus()
                }
            } else {
                (requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code)).post {
                    if (activity == null) {
                        return@post
                    }
                    requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_refer_code).requestFocus()
                }
            }
        }
    }

    // endregion
    // region Inner Triggers
    private object SmsSuccessListener : OnSuccessListener<Void> {
        /**
         * The startSmsRetriever result isn't used; the OTP arrives through broadcastReceiver.
         */
        override fun onSuccess(aVoid: Void?) {
        }
    }

    private object SmsFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {
        }
    }

    /**
     * Shows and hides the soft keyboard for one view. The handler and InputMethodManager are set
     * only if the activity exists when it is built; otherwise showKeyboard does nothing.
     */
    inner class FocusControl(private val focus: View?) {
        private var handler: Handler? = null
        private var manager: InputMethodManager? = null
        val POST_DELAY = 250

        init {
            if (activity != null) {
                handler = Handler()
                manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
        }

        /**
         * Waits POST_DELAY (250 ms) so the view can take focus after layout, and checks the
         * activity again when the delay ends.
         */
        fun showKeyboard() {
            if (activity != null) {
                if (handler != null && focus != null) {
                    handler!!.postDelayed(Runnable {
                        if (activity == null) {
                            return@Runnable
                        }
                        focus.requestFocus()
                        manager?.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT)
                    }, POST_DELAY.toLong())
                }
            }
        }

        /**
         * Hides the keyboard only when the tracked view has focus, so a keyboard opened for
         * another field stays up.
         */
        fun hideKeyboard() {
            if (activity != null && focus != null) {
                val view = activity!!.currentFocus
                if (view != null && view == focus) {
                    manager?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    // region _____Listeners_____ ___________________________________________________________________
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Fills et_otp from the "otp" extra of the OTP broadcast. Setting the text fires
        // otpTextWatcher, which can submit on its own. The broadcast is ignored when the view is
        // gone or the otp is empty.
        override fun onReceive(context: Context?, intent: Intent) {
            if (context == null || view?.findViewById<TextInputEditTextLocalized>(ViewIds.et_otp) == null) {
                return
            }
            // Extract data included in the Intent
            intent.extras!!.apply {
                val otp = getString("otp")
                if (!TextUtils.isEmpty(otp)) {
                    requireView().findViewById<TextInputEditTextLocalized>(ViewIds.et_otp).setText(otp)
                }
            }
        }
    }

    // endregion
    private var toSkipNumberChangeListener = false
    /**
     * Watches et_number. When toSkipNumberChangeListener is true, one change is skipped and the
     * flag is cleared. Otherwise ten characters with a bad first digit show the error, and any
     * other text clears it. Exactly ten valid characters hide the other login options and request
     * the OTP, so typing the tenth digit of "9876543210" calls authenticateApiCall.
     */
    private val mobileNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (activity == null) {
                return
            }
            if (toSkipNumberChangeListener) {
                toSkipNumberChangeListener = false
            } else {
                if (s.toString().trim().length == 10 && !validateMobileNumber()) {
                    showNumberError()
                } else {
                    hideNumberError()
                    if (s.toString().trim().length == 10) {
                        btnTrueCallerUpper?.visibility=View.GONE
                        flOrline?.visibility = View.GONE
                        view?.findViewById<RelativeLayout>(ViewIds.rl_guest_login)?.visibility = View.GONE
                        requireView().findViewById<TextViewLocalized>(ViewIds.btnTrueCaller).visibility = View.GONE
                        requireView().findViewById<TextViewLocalized>(ViewIds.tvOr).visibility = View.GONE
                        requireView().findViewById<View>(ViewIds.viewLeftLine).visibility = View.GONE
                        requireView().findViewById<View>(ViewIds.viewRightLine).visibility = View.GONE
                        authenticateApiCall(VerifiedVia.PHONE)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    /**
     * When the OTP reaches exactly the saved length, the keyboard is hidden. If the referral field
     * is hidden, Next is clicked to verify; if it is visible, the user submits by hand. Any edit
     * clears the OTP error.
     */
    private val otpTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (activity == null) {
                return
            }
            if (s.toString().length == UserPreferences.getInstance().getLastSaveOtpLength(activity)) {
                AppUtils2.hideKeyboardSafely(requireActivity())
                if (requireView().findViewById<TextInputLayout>(ViewIds.til_refer_code).visibility == View.GONE) {
                    requireView().findViewById<TextViewLocalized>(ViewIds.tv_next).performClick()
                }
            }
            hideOTPError()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun hideOTPError() {
        // Restores the OTP helper text and removes the error set by showOTPError.
        requireView().findViewById<TextInputLayout>(ViewIds.til_otp).isErrorEnabled = false
        requireView().findViewById<TextViewLocalized>(ViewIds.text_otp).visibility = View.VISIBLE
    }

    /**
     * Connection events are not handled; showHint uses the client directly.
     */
    override fun onConnected(bundle: Bundle?) {}
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    // endregion
}
