/*
 * Context extensions that show a short toast by default, from either a plain string or a resource
 * id resolved through CommonUtils.getLocalizedString.
 */
package ui.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.userdata.CommonUtils

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(
        this, message,
        duration
    ).show()
}

fun Context.showToastResource(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(
        this, CommonUtils.getLocalizedString(this, resId),
        duration
    ).show()
}
