/*
 * A shared request code, so a chat screen can match a permission result to its own storage
 * request.
 */
package com.welnofen.chat

/** Request codes of the chat screens' permission requests. */
object ChatRequestCodes {
    const val STORAGE_PERMISSION = 123
}
