/*
 * Open base class whose subclasses inherit a last-message time that Room does not store.
 */
package com.elrevik.common.models.chat.model

import androidx.room.Ignore

open class ChatMarker {
    @Ignore
    @JvmField
    var lastmsgTime:Long=0



}
