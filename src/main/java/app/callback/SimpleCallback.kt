/*
 * Both methods are abstract, so every implementer handles success and failure.
 */
package app.callback

/**
 * Success or failure, with no payload.
 */
interface SimpleCallback {
    fun onSuccess()
    fun onFailure()
}
