/*
 * Groups stateless helpers in a companion object: JSON-to-map parsing, localized string lookup,
 * density bucket naming, an app folder on external storage, speech recognizer error messages,
 * connectivity checks and package lookup. Localized strings come first from a map supplied by the
 * application object when it implements StringResourceProvider, and fall back to packaged
 * resources. getLocalizedSpanned, getErrorText and the network interceptors build on these
 * helpers.
 */
package app.userdata

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.speech.SpeechRecognizer
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.annotation.StringRes
import app.resources.StringResources
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type

class CommonUtils {
  companion object {

    /*
     * Function to convert json string to map, values data type should be String
     * (avoid values with nested json objects e.g. Map<String,String/Map>)
     */
    @JvmStatic
    fun jsonToMap(json: String): Map<String, String>? {
      // Stays null when Gson throws on malformed JSON, and Gson also yields null for empty input,
      // so callers must handle null.
      var map: Map<String, String>? = null
      try {
        // A local TypeToken subclass keeps the Map<String, String> type, which erasure would
        // otherwise lose at runtime.
        class StringMapTypeToken : TypeToken<Map<String, String>>()
        val type: Type = StringMapTypeToken().type
        val gson = Gson()
        map = gson.fromJson<Map<String, String>>(json, type)
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return map
    }

    /*
     * Function to get the localized Spanned from context for the given string resource id
     */
    @JvmStatic
    fun getLocalizedSpanned(context: Context, @StringRes stringRes: Int): Spanned {
      var string = getLocalizedString(context, stringRes)
      if (TextUtils.isEmpty(string)) string = ""
      // Newlines become <br/> because HTML parsing collapses plain line breaks.
      return Html.fromHtml(string.replace("\n", "<br/>"))
    }

    /*
     * Function to get the localized string from context for the given string resource id
     */
    @JvmStatic
    fun getLocalizedString(context: Context?, @StringRes stringRes: Int): String {
      // A null context gives an empty string instead of throwing.
      if (context == null) return ""
      var baseString: String? = ""
      val appContext = context.applicationContext
      if (appContext != null && appContext is StringResourceProvider) {
        val strings = appContext.getStrings()
        // The lookup key is the resource entry name, so a resource named no_match is read from the
        // map under "no_match". An id with no resource makes getResourceEntryName throw.
        val key = appContext.resources.getResourceEntryName(stringRes)

        baseString = strings[key]
        // Keys missing from the provider map fall back to the packaged string.
        if (baseString == null) baseString = getStaticResourceString(context, stringRes)
      } else {
        baseString = getStaticResourceString(context, stringRes)
      }
      // Turns the two-character text backslash-n into a real newline, so both sources can carry
      // line breaks written as text.
      return baseString!!.replace("\\n", "\n")
    }

    /*
     * Function to get the static string, returns the default string from static string.xml
     */
    private fun getStaticResourceString(context: Context, @StringRes stringRes: Int): String {
      return context.resources.getString(stringRes)
    }

    /*
     * Function to get the density bucket name of the device screen
     */
    @JvmStatic
    fun getDensityName(context: Context): String {
      // Thresholds are checked from highest down. For example, density 2.625 falls through 4.0 and
      // 3.0 and returns xhdpi, while 0.75 returns ldpi.
      val density = context.resources.displayMetrics.density
      if (density >= 4.0) {
        return "xxxhdpi"
      }
      if (density >= 3.0) {
        return "xxhdpi"
      }
      if (density >= 2.0) {
        return "xhdpi"
      }
      if (density >= 1.5) {
        return "hdpi"
      }
      return if (density >= 1.0) {
        "mdpi"
      } else "ldpi"
    }

    /*
     * Function to get the root path of the folder to store the data of the app
     */
    @JvmStatic
    fun getExternalStoragePathOfApp(context: Context): File {
      // The folder sits directly under the external storage root and is created with any missing
      // parents on first use.
      val folder = File(Environment.getExternalStorageDirectory(), "DemoApp")

      if (!folder.exists()) {
        folder.mkdirs()
      }
      return folder
    }

    fun getErrorText(context: Context, errorCode: Int): String {
      // Unknown codes fall to a generic try-again message.
      return when (errorCode) {
        SpeechRecognizer.ERROR_AUDIO ->
            CommonUtils.getLocalizedString(context, StringResources.audio_recording_error)
        SpeechRecognizer.ERROR_CLIENT ->
            CommonUtils.getLocalizedString(context, StringResources.client_side_error)
        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS ->
            CommonUtils.getLocalizedString(context, StringResources.insufficient_permissions)
        SpeechRecognizer.ERROR_NETWORK ->
            CommonUtils.getLocalizedString(context, StringResources.network_error)
        SpeechRecognizer.ERROR_NETWORK_TIMEOUT ->
            CommonUtils.getLocalizedString(context, StringResources.network_timeout)
        SpeechRecognizer.ERROR_NO_MATCH ->
            CommonUtils.getLocalizedString(context, StringResources.no_match)
        SpeechRecognizer.ERROR_RECOGNIZER_BUSY ->
            CommonUtils.getLocalizedString(context, StringResources.recognition_service_busy)
        SpeechRecognizer.ERROR_SERVER ->
            CommonUtils.getLocalizedString(context, StringResources.error_from_server)
        SpeechRecognizer.ERROR_SPEECH_TIMEOUT ->
            CommonUtils.getLocalizedString(context, StringResources.no_speech_input)
        else ->
            CommonUtils.getLocalizedString(context, StringResources.didnt_understand_try_again)
      }
    }

    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean {
      if (context == null) return false

      // Stays false when there is no connectivity service or no active network.
      var result = false
      val connectivityManager =
          context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
      connectivityManager?.run {
        // On API 23 and above only Wi-Fi or cellular transports count, so a network whose only
        // transport is Ethernet yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          getNetworkCapabilities(activeNetwork)?.run {
            result =
                when {
                  hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                  hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                  else -> false
                }
          }
        } else {
          // Older devices use NetworkInfo and also count a connection that is still being set up.
          activeNetworkInfo?.run {
            result = isConnectedOrConnecting
          }
        }
      }
      return result
    }

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
      return try {
        // Flags 0 asks for no extra info; a missing package throws NameNotFoundException, which
        // maps to false.
        packageManager.getPackageInfo(packageName, 0)
        true
      } catch (e: PackageManager.NameNotFoundException) {
        false
      }
    }
  }
}
