/*
 * Taps the 26 January cell of the first page and checks its dialog's text, then checks each
 * button. Every button dismisses the dialog. The games button starts no screen. The more button
 * hands PanchangyActivity the day's date, weekday and two data strings. The remaining buttons open
 * their own screens.
 */
package com.daldalin.calendarapp;

import static com.daldalin.calendarapp.Ui.cell;
import static com.daldalin.calendarapp.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The options dialog of a tapped day. */
@RunWith(RobolectricTestRunner.class)
public class DayDialogTest {

    @Test
    public void tappedDayOpensItsOptionsAndEachButtonDoesItsPart() {
        MainActivity a = Ui.startMain();
        // Key "35" is column 3, row 5: 1 January 2021 is a Friday, so the 26th, a Tuesday, falls
        // in the fifth row.
        View republicDay = cell(Ui.page(a, 0), "l", "35");

        Dialog dialog = tap(republicDay);
        assertTrue(dialog.isShowing());
        assertEquals("२६ जानेवारी\nप्रजासत्ताक दिन", Ui.text(dialog, R.id.text1));
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());

        // The dialog is opened again before each button because each press dismisses it.
        dialog = tap(republicDay);
        dialog.findViewById(R.id.btnGames).performClick();
        assertFalse(dialog.isShowing());
        // A null here shows that the games button only closes the dialog and starts nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        dialog = tap(republicDay);
        dialog.findViewById(R.id.btnMore).performClick();
        assertFalse(dialog.isShowing());
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(PanchangyActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("२६ जानेवारी", more.getStringExtra("date"));
        // The weekday extra follows the cell's column, Tuesday for column 3.
        assertEquals("मंगळवार", more.getStringExtra("day"));
        assertEquals("07:09$18:25$16:12$04:58$आर्द्रा$त्रयोदशी$12:25 - 13:10$15:36 - 17:00$Mithuna-Makara",
                more.getStringExtra("panchangdata"));
        assertEquals("ps-s-13-0", more.getStringExtra("marathi_day"));

        opens(a, republicDay, R.id.btnSan, FestivHolidaysMuhurtActivity.class);
        opens(a, republicDay, R.id.btnAarti, AartiListActivity.class);
        opens(a, republicDay, R.id.btnAbout, AboutActivity.class);
    }

    /**
     * Used for the last three buttons: each button must dismiss the dialog before its screen is
     * checked.
     */
    private static void opens(MainActivity a, View day, int button, Class<? extends Activity> screen) {
        Dialog dialog = tap(day);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        Ui.next(a, screen);
    }
}
