/*
 * Opens an AuthenticationFragment over the current activity and keeps the listener and source in
 * companion fields shared across the process. Each call to start replaces them.
 */
package app.guest

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.util.DeepLinkParser
import com.welnofen.R
import com.welnofen.ui.registration.AuthenticationFragment

class GuestLoginUtils {

    /**
     * it should always start fragment in an Activity context
     */
    companion object {
        var callback: GuestLoginListener? = null
        var source: String? = null

        @JvmStatic
        fun start(context: Context?, source: String?, listener: GuestLoginListener) {
            callback = listener
            this.source = source

            // For any context that is not an AppCompatActivity, including null, nothing happens
            // and the listener is never called.
            if (context is AppCompatActivity) {
                val activity = context as FragmentActivity
                // The listener gets null at once and is then cleared, so no old callback stays
                // behind.
                if (!DeepLinkParser.isLoginAllowed(context)) {
                    listener.onResult(null)
                    callback = null
                    return
                }

                val loginTag = GuestLoginUtils::class.java.simpleName
                // The tag keeps a second login screen from being added, though the listener is
                // still replaced.
                if (activity.supportFragmentManager.findFragmentByTag(loginTag) == null) {
                    val fragment = AuthenticationFragment()
                    activity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_right)
                            .add(R.id.container, fragment, loginTag)
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                }
            }
        }
    }
}
