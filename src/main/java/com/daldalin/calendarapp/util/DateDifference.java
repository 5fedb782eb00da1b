/*
 * Returns whole seconds from date1 to date2, negative when date2 is earlier.
 */
package com.daldalin.calendarapp.util;

import java.util.Date;

public class DateDifference {

    public static long secondsBetween(Date date1, Date date2) {
        return (date2.getTime() - date1.getTime()) / 1000;

    }
}
