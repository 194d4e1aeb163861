/*
 * Reacts to the SMS_RECEIVED broadcast by decoding every PDU in the "pdus" extra and showing each
 * message body in its own short toast. Any exception while reading or decoding is caught and sent
 * to Crashlytics, so it does not escape onReceive.
 */
package com.lanvovel.mellevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SmsListener extends BroadcastReceiver {

    private SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "AAAAAA", Toast.LENGTH_SHORT).show();
        // Broadcasts with any other action get only the first toast and are otherwise ignored.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    // The array is sized from the PDU count, so one toast appears per PDU, not per
                    // logical message.
                    SmsMessage[] msgs = new SmsMessage[pdus.length];
                    for (int i = 0; i < msgs.length; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String sender = msgs[i].getOriginatingAddress();
                        Toast.makeText(context, msgs[i].getMessageBody(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

}
