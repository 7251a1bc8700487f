package app.callback

import com.elrevik.common.models.ForceUpdateResponse

/**
 * Outcome of the force-update check (ForceUpdateChecker) and of its update dialog.
 */
interface ForceUpdateCallback {
    /** The server's version is newer than the installed one. */
    fun onUpdateAvailable(forceUpdateResponse: ForceUpdateResponse)

    /** true: no update needed; false: the check itself failed. */
    fun onCheckCompleted(success: Boolean)

    /** The update dialog was left without updating; the flag says whether the update was forced. */
    fun onDialogDismissed(forced: Boolean)
}
