/*
 * Defines a listener with begin and end hooks for loading work.
 */
package app.progress

interface LoadingCallback {
    fun onBegin()
    fun onEnd()
}
