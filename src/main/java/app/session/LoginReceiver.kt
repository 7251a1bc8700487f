/*
 * Base broadcast receiver exposing a shared IntentFilter for the ON_LOGIN_SUCCESS action.
 */
package app.session

import android.content.BroadcastReceiver
import android.content.IntentFilter

abstract class LoginReceiver : BroadcastReceiver() {

    companion object {
        val loginSuccessFilter = IntentFilter("ON_LOGIN_SUCCESS")

    }
}
