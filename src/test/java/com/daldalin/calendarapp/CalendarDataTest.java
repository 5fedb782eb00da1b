/*
 * Checks the calendar assets against java.time for 2021: marathi.json's twelve months of 35 cells
 * each, and the twelve month files of festivals. The first test checks every cell's fields and
 * that each date sits in the cell given by its weekday and week. The second checks that each
 * festival's day name is the real weekday and that a month's holidays equal its red cells. Date
 * values go through Ui.ascii before Integer.parseInt.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.daldalin.calendarapp.util.LocalizedText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The data every month page, panchang and list is built from (assets). */
@RunWith(RobolectricTestRunner.class)
public class CalendarDataTest {

    /**
     * Month files in calendar order; index m is read as FILES[m] + ".json".
     */
    private static final String[] FILES = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};

    /** Each day of 2021 once, in its weekday's column and week row (a sixth week in row 1), with readable fields. */
    @Test
    public void everyDayIsInItsWeekdayCellWithReadableFields() throws Exception {
        JSONArray months = Ui.assetArray("marathi.json");
        assertEquals(12, months.length());
        for (int m = 0; m < 12; m++) {
            JSONObject month = months.getJSONObject(m);
            assertEquals(LocalizedText.getMarathiMonthName(m), month.getString("name"));
            // Maps day number to cell key; put returns the earlier key if a day appears twice,
            // which fails the check below.
            Map<Integer, String> cellOf = new HashMap<>();
            for (int c = 1; c <= 7; c++) {
                for (int r = 1; r <= 5; r++) {
                    String key = "" + c + r;
                    JSONObject cell = month.getJSONObject(key);
                    String value = cell.getString("value");
                    // An empty value marks a padding cell, and every other text field of that cell
                    // must also be empty.
                    if (value.isEmpty()) {
                        for (String f : new String[] {"other", "is_holiday", "festivals", "special_day", "is_amavasya_pornima", "marathi_day"}) {
                            assertEquals(key + " " + f, "", cell.getString(f));
                        }
                        continue;
                    }
                    int d = Integer.parseInt(Ui.ascii(value));
                    String where = (m + 1) + "/" + d;
                    assertEquals(where + " twice", null, cellOf.put(d, key));
                    String[] other = cell.getString("other").split("\\$");
                    // other must have nine '$' parts, and the ninth must hold two rashi names
                    // joined by '-'.
                    assertEquals(where, 9, other.length);
                    String[] rashis = other[8].split("-");
                    assertEquals(where, 2, rashis.length);
                    assertNotEquals(where, "-", LocalizedText.getZodiacName(rashis[0]));
                    assertNotEquals(where, "-", LocalizedText.getZodiacName(rashis[1]));
                    // marathi_day needs four '-' parts: a lunar month name, "s" or "k", a part
                    // that is not checked, and "0" or "1" depending on the date.
                    String[] lunar = cell.getString("marathi_day").split("-");
                    assertEquals(where, 4, lunar.length);
                    assertNotEquals(where, "-", LocalizedText.getLunarMonthName(lunar[0]));
                    assertTrue(where, lunar[1].equals("s") || lunar[1].equals("k"));
                    // Shaka 1943 begins on Gudi Padwa, 13 April 2021
                    assertEquals(where, LocalDate.of(2021, m + 1, d).isBefore(LocalDate.of(2021, 4, 13)) ? "0" : "1", lunar[3]);
                    assertTrue(where, Set.of("true", "false").contains(cell.getString("is_holiday")));
                }
            }
            LocalDate first = LocalDate.of(2021, m + 1, 1);
            // The duplicate check has already passed, so a matching count shows that no day of the
            // month is missing.
            assertEquals(first.lengthOfMonth(), cellOf.size());
            // DayOfWeek runs from Monday 1 to Sunday 7, so % 7 makes Sunday 0, and lead is the
            // number of padding cells before day 1 in a week that starts on Sunday.
            int lead = first.getDayOfWeek().getValue() % 7;
            for (int d = 1; d <= first.lengthOfMonth(); d++) {
                // Column 1 is Sunday: Monday's value 1 gives column 2 and Sunday's 7 gives 7 % 7 +
                // 1 = 1.
                int column = LocalDate.of(2021, m + 1, d).getDayOfWeek().getValue() % 7 + 1;
                // A month starting on a Friday has lead 5; its 31st, a Sunday, gets column 1 and
                // row (30 + 5) / 7 + 1 = 6, which wraps to row 1, so key "11".
                int row = (d - 1 + lead) / 7 + 1;
                assertEquals((m + 1) + "/" + d, "" + column + (row == 6 ? 1 : row), cellOf.get(d));
            }
        }
    }

    /** The month lists name real 2021 weekdays, and their holidays are the red days of the month pages. */
    @Test
    public void monthListsAgreeWithTheCalendar() throws Exception {
        JSONArray months = Ui.assetArray("marathi.json");
        for (int m = 0; m < 12; m++) {
            Set<String> redDays = new HashSet<>();
            for (int c = 1; c <= 7; c++) {
                for (int r = 1; r <= 5; r++) {
                    JSONObject cell = months.getJSONObject(m).getJSONObject("" + c + r);
                    if (cell.getString("is_holiday").equals("true")) {
                        // Red days are kept as the displayed value strings, so they compare
                        // directly with the files' date strings.
                        redDays.add(cell.getString("value"));
                    }
                }
            }
            Set<String> holidays = new HashSet<>();
            JSONArray entries = Ui.assetArray(FILES[m] + ".json");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject e = entries.getJSONObject(i);
                String where = FILES[m] + " " + e.getString("festival");
                LocalDate date = LocalDate.of(2021, m + 1, Integer.parseInt(Ui.ascii(e.getString("date"))));
                // The file's day name must equal Ui.WEEKDAYS at the Sunday-zero index of the real
                // weekday of that date.
                assertEquals(where, Ui.WEEKDAYS[date.getDayOfWeek().getValue() % 7], e.getString("day"));
                if (e.getString("holiday").equals("true")) {
                    holidays.add(e.getString("date"));
                }
            }
            // The sets must be equal: every file holiday must be a red cell and every red cell
            // must have a holiday entry, and several entries on one date count once.
            assertEquals(FILES[m], redDays, holidays);
        }
    }
}
