/*
 * Stops a request before it is sent when the device reports no Wi-Fi or cellular connection,
 * throwing NoInternetException with a localized message; otherwise the request passes on
 * unchanged.
 */
package app.network

import android.content.Context
import app.resources.StringResources
import app.userdata.CommonUtils
import com.elrevik.common.utils.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Custom NetworkConnectionInterceptor class implementing Interceptor for checking internet
 * availability before making network calls
 */
class NetworkConnectionInterceptor constructor(var context: Context) : Interceptor {
  private val appContext: Context

  override fun intercept(chain: Interceptor.Chain): Response {
    // The check uses the application context, while the message uses the constructor's context.
    if (!CommonUtils.isInternetAvailable(appContext)) {
      throw NoInternetException(
          CommonUtils.getLocalizedString(this.context, StringResources.no_internet_message))
    }

    return chain.proceed(chain.request())
  }

  init {
    appContext = context.applicationContext
  }
}
