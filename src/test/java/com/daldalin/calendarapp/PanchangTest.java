/*
 * Checks the panchang screen for a day. One test reaches it from a tapped calendar cell, and the
 * others start it straight from an Intent carrying the date, the weekday, a $-separated panchang
 * string and a marathi_day code. The date line joins the weekday and date extras with a lunar line
 * built from marathi_day, and each other view shows one field of the panchang string.
 */
package com.daldalin.calendarapp;

import static com.daldalin.calendarapp.Ui.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The panchang of a tapped day. */
@RunWith(RobolectricTestRunner.class)
public class PanchangTest {

    /**
     * The fields come in the order the first test reads them: sunrise, sunset, moonrise, moonset,
     * nakshatra, tithi, shubh kal, rahu kal, then moon and sun rashi joined by '-', which the
     * screen shows in Devanagari.
     */
    private static final String PANCHANG = "07:09$18:25$16:12$04:58$आर्द्रा$त्रयोदशी$12:25 - 13:10$15:36 - 17:00$Mithuna-Makara";

    @Before
    public void setUp() {
        Host.nameNetworks();
    }

    @Test
    public void moreOnATappedDayShowsThatDaysPanchang() {
        MainActivity a = Ui.startMain();
        // The cell with id name l35 is, by the date asserted below, Tuesday 26 January 2021;
        // tapping it opens a dialog whose more button starts the panchang screen.
        Ui.tap(Ui.cell(Ui.page(a, 0), "l", "35")).findViewById(R.id.btnMore).performClick();
        PanchangyActivity p = Ui.next(a, PanchangyActivity.class);

        assertEquals("मंगळवार २६ जानेवारी २०२१\nपौष  शु.१३ शके -१९४२", text(p, R.id.textDate));
        assertEquals("07:09", text(p, R.id.textSunrise));
        assertEquals("18:25", text(p, R.id.textSunset));
        assertEquals("16:12", text(p, R.id.textMoonrise));
        assertEquals("04:58", text(p, R.id.textMoonset));
        assertEquals("आर्द्रा", text(p, R.id.textNakshtra));
        assertEquals("त्रयोदशी", text(p, R.id.textTithi));
        assertEquals("12:25 - 13:10", text(p, R.id.textShubhkal));
        assertEquals("15:36 - 17:00", text(p, R.id.textRahukal));
        assertEquals("मिथुन", text(p, R.id.textMoonrashi));
        assertEquals("मकर", text(p, R.id.textSunrashi));
    }

    /** marathi_day is lunarMonth-paksha-tithi-year: paksha "s" is शु., any other कृ.; a "5/6" tithi; year codes. */
    @Test
    public void marathiDayLineFollowsPakshaTithiAndYearCodes() {
        assertEquals("सोमवार १२ एप्रिल २०२१\nचैत्र  शु.५/६ शके -१९४३", dateLine("cr-s-5/6-1"));
        assertEquals("सोमवार १२ एप्रिल २०२१\nमाघ  कृ.३ शके -१९४२", dateLine("mg-k-3-0"));
        // Traced codes: year 1 gives -१९४३ and 0 gives -१९४२, while 1944 passes through in ASCII
        // digits; month zz shows '-', and paksha x counts as कृ.
        assertEquals("सोमवार १२ एप्रिल २०२१\nश्रावण  कृ.१४/१५ शके -1944", dateLine("sn-x-14/15-1944"));
        assertEquals("सोमवार १२ एप्रिल २०२१\n-  शु.१ शके -१९४३", dateLine("zz-s-1-1"));
    }

    /** Extras too short to read leave the screen blank instead of crashing it. */
    @Test
    public void unreadableExtrasLeaveTheScreenBlank() {
        // A two-part marathi_day blanks even the sunrise read from a good panchang string, so one
        // unreadable extra empties the whole screen.
        PanchangyActivity p = open("cr-s", PANCHANG);
        assertEquals("", text(p, R.id.textDate));
        assertEquals("", text(p, R.id.textSunrise));
        p = open("cr-s-5-1", "07:09$18:25");
        assertEquals("", text(p, R.id.textDate));
    }

    private static String dateLine(String marathiDay) {
        return text(open(marathiDay, PANCHANG), R.id.textDate);
    }

    private static PanchangyActivity open(String marathiDay, String panchang) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanchangyActivity.class)
                .putExtra("date", "१२ एप्रिल").putExtra("day", "सोमवार")
                .putExtra("panchangdata", panchang).putExtra("marathi_day", marathiDay);
        return Ui.start(PanchangyActivity.class, intent);
    }
}
