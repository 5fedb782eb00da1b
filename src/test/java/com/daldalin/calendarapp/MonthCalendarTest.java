/*
 * Checks the twelve month pages of the main screen against marathi.json. The header (month name,
 * lunar months and month number) follows the page shown. Each of the 35 cells must show its day
 * and open it. A cell key is the column (weekday, 1 to 7) followed by the row (1 to 5). Each cell
 * has text, textAmavasya, textSpecial and l views, looked up by that key.
 */
package com.daldalin.calendarapp;

import static com.daldalin.calendarapp.Ui.cell;
import static com.daldalin.calendarapp.Ui.tap;
import static com.daldalin.calendarapp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The month pages and their header (the clock is outside 2021). */
@RunWith(RobolectricTestRunner.class)
public class MonthCalendarTest {

    /**
     * Opaque red in ARGB form, compared with getCurrentTextColor to pick out holiday dates.
     */
    private static final int RED = 0xffff0000;
    /**
     * Maps a day's lunar code to the label shown under its number; a code not listed here leaves
     * the label hidden.
     */
    private static final Map<String, String> LUNAR = Map.of("P", "पौर्णिमा", "A", "आमावस्या",
            "S", "संकष्टी चतुर्थी", "G", "गणेश चतुर्थी", "E", "एकादशी", "D", "शुभ दिवस");

    @Test
    public void opensOnJanuaryAndTheHeaderFollowsTheSwipedPage() {
        MainActivity a = Ui.startMain();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("जानेवारी २०२१", text(a, R.id.textMonthName));
        assertEquals("मार्गशीर्ष-पौष शके-१९४२", text(a, R.id.textMarathiMonthName));
        assertEquals("१", text(a, R.id.textMarathiMonthNumber));

        View jan = Ui.page(a, 0);
        // 1 January 2021 is a Friday, so it sits at column 6, row 1.
        assertEquals("१", ((TextView) cell(jan, "text", "61")).getText().toString());
        // With only five rows, 31 January (a Sunday in the sixth week) is placed in the empty
        // Sunday cell of row 1.
        assertEquals("३१", ((TextView) cell(jan, "text", "11")).getText().toString());
        // The Monday of row 1 has no day, so it is hidden.
        assertEquals(View.GONE, cell(jan, "text", "21").getVisibility());
        TextView republicDay = cell(jan, "text", "35");
        assertEquals("२६", republicDay.getText().toString());
        assertEquals(RED, republicDay.getCurrentTextColor());
        assertEquals("प्रजासत्ताक दिन", ((TextView) cell(jan, "textSpecial", "35")).getText().toString());
        assertNotEquals(RED, ((TextView) cell(jan, "text", "61")).getCurrentTextColor());

        // Once page 7 is shown, the header must read August's month, lunar months and number.
        View aug = Ui.page(a, 7);
        assertEquals("ऑगस्ट २०२१", text(a, R.id.textMonthName));
        assertEquals("आषाढ-श्रावण शके-१९४३", text(a, R.id.textMarathiMonthName));
        assertEquals("८", text(a, R.id.textMarathiMonthNumber));
        // August 2021 begins on a Sunday, so the 1st is at "11", the 31st (a Tuesday) at "35" and
        // the 15th at "13".
        assertEquals("१", ((TextView) cell(aug, "text", "11")).getText().toString());
        assertEquals("३१", ((TextView) cell(aug, "text", "35")).getText().toString());
        TextView independenceDay = cell(aug, "text", "13");
        assertEquals("१५", independenceDay.getText().toString());
        assertEquals(RED, independenceDay.getCurrentTextColor());
    }

    /**
     * Each of the twelve pages is its own fragment: every cell must show that month's day (blank
     * cells hidden and disabled, holidays red, its special text and lunar label), and tapping it
     * (the cell or its number) must open that day's dialog and hand "more" that day's data.
     */
    @Test
    public void everyPageShowsAndOpensItsOwnMonthsDays() throws Exception {
        JSONArray months = Ui.assetArray("marathi.json");
        MainActivity a = Ui.startMain();
        for (int m = 0; m < 12; m++) {
            JSONObject month = months.getJSONObject(m);
            String name = month.getString("name");
            View page = Ui.page(a, m);
            assertEquals(name + " २०२१", text(a, R.id.textMonthName));
            // The month number, once converted from Devanagari, must equal m + 1, e.g. ८ on page
            // 7.
            assertEquals(String.valueOf(m + 1), Ui.ascii(text(a, R.id.textMarathiMonthNumber)));
            for (int c = 1; c <= 7; c++) {
                for (int r = 1; r <= 5; r++) {
                    String key = "" + c + r;
                    String where = name + " cell " + key;
                    JSONObject day = month.getJSONObject(key);
                    String value = day.getString("value");
                    TextView number = cell(page, "text", key);
                    TextView lunar = cell(page, "textAmavasya", key);
                    TextView special = cell(page, "textSpecial", key);
                    View box = cell(page, "l", key);
                    // A blank cell is checked for hidden views and a disabled box, then skipped,
                    // since it has no day to tap.
                    if (value.isEmpty()) {
                        assertEquals(where, View.GONE, number.getVisibility());
                        assertEquals(where, View.GONE, lunar.getVisibility());
                        assertEquals(where, View.GONE, special.getVisibility());
                        assertFalse(where, box.isEnabled());
                        continue;
                    }
                    assertEquals(where, View.VISIBLE, number.getVisibility());
                    assertEquals(where, value, number.getText().toString());
                    // Compares both ways: a holiday must be red and a non-holiday must not be.
                    assertEquals(where, day.getString("is_holiday").equals("true"), number.getCurrentTextColor() == RED);
                    assertEquals(where, day.getString("special_day"), special.getText().toString());
                    String code = day.getString("is_amavasya_pornima");
                    if (LUNAR.containsKey(code)) {
                        assertEquals(where, View.VISIBLE, lunar.getVisibility());
                        assertEquals(where, LUNAR.get(code), lunar.getText().toString());
                    } else {
                        assertEquals(where, View.GONE, lunar.getVisibility());
                    }

                    // The dialog title takes the festivals text first, then special_day, then the
                    // lunar label, then a single space; a day with only code "E" is titled एकादशी.
                    String title = !day.getString("festivals").isEmpty() ? day.getString("festivals")
                            : !day.getString("special_day").isEmpty() ? day.getString("special_day")
                            : LUNAR.getOrDefault(code, " ");
                    // the cell and its number have a listener each; row 3 (always full) taps the number
                    Dialog dialog = tap(r == 3 ? number : box);
                    // The first line joins the Devanagari day number and the month name, e.g. "२६
                    // जानेवारी".
                    assertEquals(where, value + " " + name + "\n" + title, text(dialog, R.id.text1));
                    dialog.findViewById(R.id.btnMore).performClick();
                    // getNextStartedActivity removes the intent it returns, so each cell's check
                    // sees only its own intent.
                    Intent more = shadowOf(a).getNextStartedActivity();
                    assertEquals(where, value + " " + name, more.getStringExtra("date"));
                    // The weekday comes from the column: column c gives WEEKDAYS[c - 1].
                    assertEquals(where, Ui.WEEKDAYS[c - 1], more.getStringExtra("day"));
                    assertEquals(where, day.getString("other"), more.getStringExtra("panchangdata"));
                    assertEquals(where, day.getString("marathi_day"), more.getStringExtra("marathi_day"));
                }
            }
        }
    }
}
