/*
 * Logs the exception under the SMS receiver's tag when starting SMS retrieval fails.
 */
package com.welnofen.ui.registration

import android.util.Log
import com.welnofen.receivers.SmsBrReceiver
import com.google.android.gms.tasks.OnFailureListener

private object SmsFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e(SmsBrReceiver.TAG, "SmsRetrievalResult start failed.", e)
    }
}
