package com.daldalin.calendarapp.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the alarm that EventNotificationActivity sets; posts the reminder's notification.
 */
public class MyEventNotificationReceiver extends BroadcastReceiver {
    /**
     * Extra key under which the sender puts the Notification. Sender and receiver must use the
     * same key.
     */
    public static String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // The reminder's id string (a timestamp) becomes the int notification id.
        int id = intent.getStringExtra("notification_id").hashCode();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Equal id strings hash alike, so posting again with the same id replaces that
        // notification instead of adding one.
        notificationManager.notify(id, notification);
    }
}
