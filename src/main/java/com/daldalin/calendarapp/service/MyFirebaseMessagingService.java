package com.daldalin.calendarapp.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Stores the push token and forwards messages to MainActivity's broadcast receiver.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // MainActivity.logRegistrationId reads the token from this file and key.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        pref.edit().putString("regId", token).apply();
        // Sent after the token is stored, so a listener that reads "regId" on this broadcast finds
        // the new token.
        sendBroadcast(new Intent("registrationComplete"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent pushNotification = new Intent("pushNotification");
        // A message without a "message" data key sends a null extra.
        pushNotification.putExtra("message", remoteMessage.getData().get("message"));
        sendBroadcast(pushNotification);
    }
}
