/*
 * GuestLoginUtils.start passes null when login is not allowed.
 */
package app.guest

interface GuestLoginListener {
    fun onResult(t: String?)
}
