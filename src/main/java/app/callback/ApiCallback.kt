/*
 * Only onSuccess and onFailure are required; onError forwards to onFailure unless an implementer
 * overrides it.
 */
package app.callback

/**
 * Result of an API call: a success with its payload, a failure, and an error with the server's
 * message (a failure unless the caller wants the message).
 */
interface ApiCallback<T> {
    fun onSuccess(t: T)
    fun onFailure()
    fun onError(message: String?) {
        onFailure()
    }
}
