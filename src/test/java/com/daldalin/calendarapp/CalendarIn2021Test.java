package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldalin.calendarapp.util.DateTimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The calendar's clock-dependent part, on 10 March 2021 (a Wednesday) and the 10th of each month: the start page and today's pulse. */
@RunWith(RobolectricTestRunner.class)
public class CalendarIn2021Test {

    /**
     * Relies on the clock reading 10 March 2021, which setClock also restores after the per-month
     * test.
     */
    @Test
    public void opensOnThisMonthAndPulsesOnlyToday() {
        MainActivity main = Ui.startMain();
        ViewPager pager = main.findViewById(R.id.pager);

        // The page index is the zero-based month, so March opens on page 2 and not on January.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("मार्च २०२१", text(main.findViewById(R.id.textMonthName)));
        assertEquals("माघ-फाल्गुन शके-१९४२", text(main.findViewById(R.id.textMarathiMonthName)));
        assertEquals("३", text(main.findViewById(R.id.textMarathiMonthNumber)));

        View march = Ui.page(main, 2);
        assertEquals("१०", text(march.findViewById(R.id.text42)));            // Wednesday, week 2
        // Only today's cell box "l" carries an animation. Its neighbour and the same date on
        // February's page carry none.
        assertNotNull(march.findViewById(R.id.l42).getAnimation());
        assertNull(march.findViewById(R.id.l52).getAnimation());              // 11 March
        View february = Ui.page(main, 1);
        assertEquals("१०", text(february.findViewById(R.id.text42)));         // the same day, another month
        assertNull(february.findViewById(R.id.l42).getAnimation());
    }

    /** Each month's page is its own fragment: on the 10th of that month the app opens on it and pulses the 10th alone. */
    @Test
    public void eachMonthOpensOnItselfAndPulsesToday() throws Exception {
        JSONArray months = Ui.assetArray("marathi.json");
        try {
            for (int month = 0; month < 12; month++) {
                // The clock must move before startMain, since the start page and the pulsing cell
                // are chosen when the activity starts.
                setClock(month);
                MainActivity main = Ui.startMain();
                ViewPager pager = main.findViewById(R.id.pager);
                assertEquals(month, pager.getCurrentItem());
                View page = Ui.page(main, month);
                JSONObject days = months.getJSONObject(month);
                for (int c = 1; c <= 7; c++) {
                    for (int r = 1; r <= 5; r++) {
                        // Keys are column then row: "42" is column 4 (Wednesday), row 2. Seven
                        // columns by five rows give 35 cells.
                        String key = "" + c + r;
                        boolean today = days.getJSONObject(key).getString("value").equals("१०");
                        assertEquals(days.getString("name") + " " + key, today, Ui.cell(page, "l", key).getAnimation() != null);
                    }
                }
            }
        } finally {
            // Puts the clock back on 10 March even when an assertion fails, so other tests see the
            // date the class assumes.
            setClock(2);
        }
    }

    /** Moves the JVM's faked clock to the 10th of the month, 09:00, and waits until it reads so. */
    private static void setClock(int month) throws Exception {
        // The month index is zero-based and the file wants a one-based month: month 2 writes
        // "@2021-03-10 09:00:00".
        String day = String.format("@2021-%02d-10 09:00:00%n", month + 1);
        Files.write(Paths.get(System.getenv("FAKETIME_TIMESTAMP_FILE")), day.getBytes());
        // The new time is not read back at once, so this polls every 50 ms until both month and
        // day report it.
        while (DateTimeUtils.getMonthIndex() != month || !DateTimeUtils.getDayOfMonth().equals("10")) {
            Thread.sleep(50);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
