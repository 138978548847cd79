package com.valtefen.vkthpl.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver
{
    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle data = intent.getExtras();

        Object[] pdus = (Object[]) data.get("pdus");

        // A multipart SMS arrives as several PDUs, so the listener is called once per part, not
        // once per whole message.
        for(int i=0;i<pdus.length;i++)
        {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdus[i]);

            String sender = smsMessage.getDisplayOriginatingAddress();
            //You must check here if the sender is your provider and not another one with same text.

            if (sender.equals("IM-VKTHOS")) {

                String messageBody = smsMessage.getMessageBody();

                //Pass on the text to our listener.
                mListener.messageReceived(messageBody);
            }

        }
    }

    /**
     * Static, so the last listener bound is the one that every receiver instance notifies.
     */
    public static void bindListener(SmsListener listener)
    {
        mListener = listener;
    }
}
