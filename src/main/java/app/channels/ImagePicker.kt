/*
 * A cancelled pick and an OK result without data both yield Uri.EMPTY, never null, so callers
 * compare against Uri.EMPTY.
 */
package app.channels

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Turns a gallery pick's result into the picked image's Uri.
 */
object ImagePicker {

    /** The picked image of a gallery result, or an empty Uri when there is none. */
    fun getImageUri(activity: Activity?, resultCode: Int, data: Intent?): Uri {
        if (resultCode != Activity.RESULT_OK) return Uri.EMPTY
        return data?.data ?: Uri.EMPTY
    }
}
