/*
 * Follows a reminder from the March page into the reminder screen and submits two reminders. It
 * then checks the stored JSON, the list rows, the scheduled alarms and the notification each fired
 * alarm posts. Between the submissions the test waits so that the second reminder gets an id of
 * its own.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldalin.calendarapp.util.DateTimeUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Reminders end to end, on 10 March 2021 09:00: reminders for 12 March are stored, listed, scheduled and notify. */
@RunWith(RobolectricTestRunner.class)
public class ReminderIn2021Test {

    @Test
    public void remindersAreStoredListedScheduledAndNotify() throws Exception {
        MainActivity main = Ui.startMain();                                   // opens on March
        ViewPager pager = main.findViewById(R.id.pager);
        View march = Ui.page(main, pager.getCurrentItem());
        Ui.tap(march.findViewById(R.id.l62)).findViewById(R.id.btnAlarm).performClick();   // 12 March: Friday, week 2
        EventNotificationActivity screen = Ui.next(main, EventNotificationActivity.class);
        assertEquals("१२ मार्च २०२१", ((TextView) screen.findViewById(R.id.textDate)).getText().toString());

        // Wall-clock time read just before the alarm is set; it is used later with the
        // elapsed-realtime clock to turn the alarm's trigger time into a date.
        long before = System.currentTimeMillis();
        submit(screen, "10:30", "डॉक्टरांची भेट");

        JSONArray events = new JSONArray(
                screen.getSharedPreferences("CALCULATERPREF", 0).getString("events", null));
        assertEquals(1, events.length());
        assertEquals("डॉक्टरांची भेट", events.getJSONObject(0).getString("event_name"));
        ListView list = screen.findViewById(R.id.eventList);
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("डॉक्टरांची भेट", text(row, R.id.textEventName));
        assertEquals("10:30", text(row, R.id.textEventTime));
        // The date field also carries seconds, as the dd/MM/yyyy HH:mm:ss parse below needs, so
        // only its first 16 characters are compared.
        assertEquals("12/03/2021 10:30", text(row, R.id.textEventDate).substring(0, 16));
        AlarmManager alarmManager = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // it goes off at the date and time the list shows
        long firesAt = before + alarms.getScheduledAlarms().get(0).triggerAtTime - SystemClock.elapsedRealtime();
        Date shown = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(text(row, R.id.textEventDate));
        // firesAt moves the trigger time from elapsed realtime to wall-clock time: a trigger 2
        // hours past the current elapsed time gives before plus 2 hours. The 10-second margin
        // absorbs the time between reading before and the alarm being set.
        assertTrue("fires at " + new Date(firesAt), Math.abs(firesAt - shown.getTime()) < 10_000);

        // the reminder id is the time to the second: let the clock pass to the next second
        String firstId = events.getJSONObject(0).getString("event_id");
        // It waits at most 30 times 100 ms, three seconds in all, and stops as soon as the
        // timestamp differs from the first id.
        for (int i = 0; i < 30 && DateTimeUtils.getTimestamp().equals(firstId); i++) {
            Thread.sleep(100);
        }
        submit(screen, "18:45", "औषध घेणे");

        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Loops over a copy, since firing an alarm may change the shadow's list of scheduled
        // alarms.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            alarms.fireAlarm(alarm);
        }
        // Runs what the fired alarms posted to the main looper, so their notifications exist
        // before they are read.
        Ui.idle();
        List<String> posted = new ArrayList<>();
        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            posted.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        // The order in which alarms fire is not fixed, so the texts are sorted into natural String
        // order before they are compared.
        posted.sort(null);
        assertEquals(Arrays.asList("औषध घेणे", "डॉक्टरांची भेट"), posted);
    }

    private static void submit(EventNotificationActivity screen, String time, String message) {
        ((TextView) screen.findViewById(R.id.btnTime)).setText(time);
        ((TextView) screen.findViewById(R.id.edtMessage)).setText(message);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
