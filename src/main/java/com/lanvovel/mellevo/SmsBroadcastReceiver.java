/*
 * Shows incoming SMS content as a toast: onReceive pulls the raw PDU array from the broadcast
 * extras, decodes each entry into an SmsMessage, and joins the sender and body of every entry into
 * one string, which is shown once at the end.
 */
package com.lanvovel.mellevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    public static final String SMS_BUNDLE = "pdus";

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "HERE", Toast.LENGTH_SHORT).show();
        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null) {
            Object[] sms = (Object[]) intentExtras.get(SMS_BUNDLE);
            String smsMessageStr = "";
            // Each PDU adds its own two lines, so a message split into two PDUs from one sender
            // appears as two "SMS From" blocks.
            for (int i = 0; i < sms.length; ++i) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) sms[i]);

                String smsBody = smsMessage.getMessageBody().toString();
                String address = smsMessage.getOriginatingAddress();

                smsMessageStr += "SMS From: " + address + "\n";
                smsMessageStr += smsBody + "\n";
            }
            Toast.makeText(context, smsMessageStr, Toast.LENGTH_SHORT).show();
        }
    }
}
