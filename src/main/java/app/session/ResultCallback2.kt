/*
 * Callback with a success hook taking any nullable result, and a cancel hook.
 */
package app.session

interface ResultCallback2 {
    fun onSuccess(result: Any?)
    fun onCancel()
}
