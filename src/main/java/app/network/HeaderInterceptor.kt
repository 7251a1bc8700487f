/*
 * Rewrites every outgoing OkHttp request so it carries fixed client headers, device and screen
 * details, the user's language and location, and any stored auth tokens, then passes it down the
 * chain. intercept forwards to addHeaders with the application context kept from init, so the
 * constructor's context is not held. User values come from the UserPreferences singleton on each
 * call, so a changed token applies to the next request.
 */
package app.network

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.userdata.CommonUtils
import app.userdata.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the app's common headers to every request
 */
class HeaderInterceptor(context: Context) : Interceptor {
  private val appContext: Context

  override fun intercept(chain: Interceptor.Chain): Response {
    return addHeaders(appContext, chain)
  }

  /***
   * Adding headers to each request from app
   */
  fun addHeaders(context: Context, chain: Interceptor.Chain): Response {
    val original = chain.request()
    val requestBuilder = original.newBuilder()

    val authToken = UserPreferences.getInstance().getAuthToken(context)
    // X-Auth-Id depends only on the token being non-null, not non-empty, so an empty token with a
    // stored id still sends X-Auth-Id.
    if (authToken != null) {
      if (!TextUtils.isEmpty(authToken)) requestBuilder.header("X-AUTH-TOKEN", authToken)
      if (!TextUtils.isEmpty(UserPreferences.getInstance().getXmppId(context)))
          requestBuilder.header("X-Auth-Id", UserPreferences.getInstance().getXmppId(context))
    }

    // Every branch leaves appName set to the same fixed value; header() replaces any value the
    // caller set.
    if (original.url()?.url() != null && original.url()?.url()?.path != null && original.url()?.url()?.path?.contains("app-version")!!) {
      requestBuilder.removeHeader("appName")
      requestBuilder.header("appName", "demoapp")
    } else if (original.url()?.url() != null && original.url()?.url()?.path != null && original.url()?.url()?.path?.contains("fetchAppStringResourcesV1")!!) {
      requestBuilder.removeHeader("appName")
      requestBuilder.header("appName", "demoapp")
    } else {
      requestBuilder.header("appName", "demoapp")
    }
    requestBuilder.header("vcode", "14")
    requestBuilder.header("vname", "2.3")
    requestBuilder.header("lang", UserPreferences.getInstance().getLanguage(context).language_code)

    // Location headers are optional; failures while reading them are ignored
    try {
      val firstZone = UserPreferences.getInstance().getDistrict(context)
      // A missing district or state only omits its own header, so one can be sent without the
      // other.
      if (firstZone != null) requestBuilder.header("District-Id", firstZone?.id.toString())
      val firstState = UserPreferences.getInstance().getState(context)
      if (firstState != null) requestBuilder.header("State-Id", firstState?.id.toString())
    } catch (e: Exception) {
      e.message
    }

    requestBuilder.header("source", "demoapp")
    requestBuilder.header("density", CommonUtils.getDensityName(context))
    val authTokenjwt = UserPreferences.getInstance().getJwtToken(context)
    // Sent independently of X-AUTH-TOKEN, so a request may carry both.
    if (!TextUtils.isEmpty(authTokenjwt)) {
      requestBuilder.header("Authorization", "Bearer $authTokenjwt")
    }

    requestBuilder.header("brand", Build.MANUFACTURER)
    requestBuilder.header("model", Build.MODEL)
    requestBuilder.header("osVersion", Build.VERSION.RELEASE)
    requestBuilder.header("apiLevel", Build.VERSION.SDK_INT.toString())

    // The original request is not modified; only the rebuilt copy goes on.
    return chain.proceed(requestBuilder.build())
  }

  init {
    appContext = context.applicationContext
  }
}
