/*
 * Callback contract for reporting progress, a message and a labelled message.
 */
package app.util

interface Listener {
  fun setProgress(progress: Float)

  fun setMessage(message: String)

  fun setLabel(label: String, message: String?)
}
