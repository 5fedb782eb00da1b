/*
 * Checks that the reminder screen refuses a submission in two cases, a too-short message and a
 * date already past. A refusal must show a dialog and leave no stored reminder, no visible list
 * and no alarm.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reminder refusals, with the clock after 2021 (every 2021 date is past). */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void aShortMessageIsRefusedAndNothingStored() {
        EventNotificationActivity screen = reminderOf6January();
        assertEquals("६ जानेवारी २०२१", ((TextView) screen.findViewById(R.id.textDate)).getText().toString());

        // This is refused with the short-message text even though 6 January is also past, so the
        // message check comes before the date check.
        submit(screen, "10:30", "abcd");

        assertRefusedWith(screen, "कृपया काहीतरी माहिती जोडा");
    }

    @Test
    public void aReminderOnAPastDateSetsNoAlarm() {
        EventNotificationActivity screen = reminderOf6January();

        // A message long enough to pass reaches the date check, which refuses 6 January 2021 as
        // past.
        submit(screen, "10:30", "Doctor visit");

        assertRefusedWith(screen, "मागच्या तारखेला स्मरणपत्र टाकण्यास असमर्थ");
    }

    /** From the start screen (January): tap 6 January, a Wednesday in week 2, then the alarm button. */
    private static EventNotificationActivity reminderOf6January() {
        MainActivity main = Ui.startMain();
        Ui.tap(Ui.page(main, 0).findViewById(R.id.l42)).findViewById(R.id.btnAlarm).performClick();
        return Ui.next(main, EventNotificationActivity.class);
    }

    private static void submit(EventNotificationActivity screen, String time, String message) {
        ((TextView) screen.findViewById(R.id.btnTime)).setText(time);
        ((TextView) screen.findViewById(R.id.edtMessage)).setText(message);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    private static void assertRefusedWith(EventNotificationActivity screen, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        // After a refusal, events holds an empty JSON array rather than being absent, so the key
        // is written even when nothing is added.
        assertEquals("[]", screen.getSharedPreferences("CALCULATERPREF", 0).getString("events", null));
        // The reminder list is GONE, not merely empty, while there are no reminders.
        assertEquals(View.GONE, screen.findViewById(R.id.eventList).getVisibility());
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
