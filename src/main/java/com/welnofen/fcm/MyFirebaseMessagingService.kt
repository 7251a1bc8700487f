/*
 * activeEvent lives in the companion, so it is one value for the whole process, readable and
 * writable from anywhere in it.
 */
package com.welnofen.fcm

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The app's push-message service. activeEvent names the chat now in front ("0" when none), so a
 * message for it need not be notified.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        var activeEvent: String = "0"
    }
}
