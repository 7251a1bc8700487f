/*
 * Writes a debug line under the SMS receiver's tag when starting SMS retrieval succeeds, ignoring
 * the Void result.
 */
package com.welnofen.ui.registration

import android.util.Log
import com.welnofen.receivers.SmsBrReceiver
import com.google.android.gms.tasks.OnSuccessListener

private object SmsSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(aVoid: Void?) {
        Log.d(SmsBrReceiver.TAG, "SmsRetrievalResult status: Success")
    }
}
