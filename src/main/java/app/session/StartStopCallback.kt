/*
 * Listener interface pairing a start notification with a stop notification.
 */
package app.session

interface StartStopCallback {
    fun onStart()
    fun onStop()
}
