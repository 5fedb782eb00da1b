/*
 * Checks each clock reading against SimpleDateFormat output for the same moment, and checks the
 * signed, truncated second count between two dates.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daldalin.calendarapp.util.DateDifference;
import com.daldalin.calendarapp.util.DateTimeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Supplier;

/** The clock readings the calendar and reminders use. */
public class DateTimeUtilsTest {

    @Test
    public void readingsMatchTheClock() {
        // getTimestamp must follow day, month, year, hour, minute, second order, because that is
        // the pattern it is compared with.
        assertNow("ddMMyyyyHHmmss", DateTimeUtils::getTimestamp);
        assertNow("HH:mm", DateTimeUtils::getTimeString);
        assertNow("d", DateTimeUtils::getDayOfMonth);
        // getMonthIndex is zero-based, so one is added before comparing with the one-based "M"
        // pattern; January reads 0 and must match "1".
        assertNow("M", () -> String.valueOf(DateTimeUtils.getMonthIndex() + 1));
        assertNow("yyyy", () -> String.valueOf(DateTimeUtils.getYear()));
        // Two digits each for day, month, hour, minute and second, plus four for the year, make 14
        // characters.
        assertEquals(14, DateTimeUtils.getTimestamp().length());
    }

    @Test
    public void secondsBetweenIsSignedAndTruncated() {
        Date start = new Date(1_000_000L);
        assertEquals(1, DateDifference.secondsBetween(start, new Date(1_001_999L)));
        // Reversed, 1999 ms gives -1, not -2, so the count truncates toward zero rather than
        // flooring.
        assertEquals(-1, DateDifference.secondsBetween(new Date(1_001_999L), start));
        assertEquals(0, DateDifference.secondsBetween(start, new Date(1_000_999L)));
        assertEquals(86_400, DateDifference.secondsBetween(start, new Date(1_000_000L + 86_400_000L)));
    }

    /** The reading equals the clock formatted so, read just before or just after. */
    private static void assertNow(String pattern, Supplier<String> reading) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // The clock is formatted both before and after the reading, so a tick across a boundary
        // still passes: with 09:59 before and 10:00 after, either value is accepted.
        String before = format.format(new Date());
        String value = reading.get();
        String after = format.format(new Date());
        assertTrue(pattern + ": " + value, value.equals(before) || value.equals(after));
    }
}
