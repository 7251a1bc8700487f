/*
 * onReceive checks the action, the extras and the status in turn, returning silently at the first
 * failure. It then finds the OTP by its expected length and sends it on in a broadcast limited to
 * this app's package.
 */
package com.welnofen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.userdata.UserPreferences;

/**
 * Receives the SMS Retriever's message and relays the OTP in it to the sign-in screen as the
 * extra "otp" of an OTP_RECEIVED_ACTION broadcast within the app.
 */
public class SmsBrReceiver extends BroadcastReceiver {
    public static final String TAG = "SmsBrReceiver";
    public static final String OTP_RECEIVED_ACTION = "com.welnofen.OTP_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action the receiver may get is ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        // A missing status, or any code other than SUCCESS (a timeout, for example), ends here
        // without a relay.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) return;
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) return;
        // The OTP is the first run of exactly as many digits as the last OTP sent.
        int length = UserPreferences.getInstance().getLastSaveOtpLength(context);
        // The lookarounds stop a match inside a longer number: with length 6, "code 1234567" gives
        // no match, while "123456 is your code" gives 123456.
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + length + "}(?!\\d)").matcher(message);
        // With no digit run of the expected length, nothing is relayed.
        if (!matcher.find()) return;
        Intent relay = new Intent(OTP_RECEIVED_ACTION);
        // setPackage limits delivery to this app's own receivers, so other apps do not get the
        // OTP.
        relay.setPackage(context.getPackageName());
        relay.putExtra("otp", matcher.group());
        context.sendBroadcast(relay);
    }
}
