package app.channels

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Turns a picker result into an image Uri, and a Uri into the path of its file.
 */
object ImagePicker {

    /** The picked image of a gallery result, or an empty Uri when there is none. */
    fun getImageUri(activity: Activity?, resultCode: Int, data: Intent?): Uri {
        if (resultCode != Activity.RESULT_OK) return Uri.EMPTY
        return data?.data ?: Uri.EMPTY
    }

    /** The file path of a file Uri, or the media store's path of a content Uri; null if unknown. */
    fun getRealPathFromUri(activity: Activity?, uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        val cursor = activity?.contentResolver?.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            ?: return null
        cursor.use {
            return if (it.moveToFirst()) it.getString(0) else null
        }
    }
}
