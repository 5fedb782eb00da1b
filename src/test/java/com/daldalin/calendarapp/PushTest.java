/*
 * Calls the messaging service's two callbacks by hand while MainActivity runs. It checks that a
 * token is saved, subscribes to the global topic and is logged, and that a message's text is
 * toasted.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.daldalin.calendarapp.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.Set;

/** A new token and a message reach the running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void tokenSubscribesToGlobalAndMessageIsToasted() {
        Set<String> topics = ReflectionHelpers.getField(FirebaseMessaging.getInstance(), "topics");
        topics.clear();
        MainActivity a = Ui.startMain();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onNewToken("token-42");
        // Runs work posted to the main looper before its effects are checked.
        Ui.idle();
        assertEquals("token-42", a.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
        assertTrue(topics.contains("global"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Firebase reg id received: true")));

        // The text travels under the data key message and is toasted with a Push notification
        // prefix.
        service.onMessageReceived(new RemoteMessage(Map.of("message", "नमस्कार")));
        Ui.idle();
        assertEquals("Push notification: नमस्कार", ShadowToast.getTextOfLatestToast());
    }
}
