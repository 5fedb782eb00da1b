/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not the real SDK): an Android
 * Service whose two callbacks the app overrides. Without Firebase nothing calls them but the one
 * who hands the service a token or a message.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
