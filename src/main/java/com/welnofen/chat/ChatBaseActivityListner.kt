/*
 * Callbacks from the chat's message listeners to the screen. Both message methods pass a message
 * that may be null together with its non-null key.
 */
package com.welnofen.chat

import com.elrevik.common.models.chat.model.FBChatMessage

/**
 * What a chat screen does with the messages its listeners read: mark the chat empty or not, put an
 * older message above the loaded ones, add a newly received one at the end.
 */
interface ChatBaseActivityListner {
    fun noMessage(noMessage: Boolean)
    fun loadMessage(message: FBChatMessage?, messageKey: String)
    fun receivedMessage(messageFB: FBChatMessage?, messageKey: String)
}
