/*
 * Static helpers that read the device clock through a default Calendar and return parts of the
 * current local date and time, as padded strings or plain ints. Each method takes its own new
 * Date, so calling several of them in a row near midnight or a month end can mix values from two
 * different instants. Every method wraps its work in a catch-all that returns a fixed fallback
 * instead of throwing. getMonthIndex returns the zero-based month that
 * LocalizedText.getMarathiMonthName indexes by.
 */
package com.daldalin.calendarapp.util;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

    /**
     * Builds a 14-character ddMMyyyyHHmmss string from the current local time, with a 24-hour
     * clock.
     */
    public static String getTimestamp() {

        try {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January reads 0 and becomes 1 here.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            String day_str = Integer.toString(day);
            String month_str = Integer.toString(month);
            String year_str = Integer.toString(year);
            String hour_str = Integer.toString(hour);
            String minute_str = Integer.toString(minute);
            String second_str = Integer.toString(second);

            if (day_str.trim().length() == 1)
                day_str = "0" + day_str;

            // Only months 1 to 9 change, gaining a leading zero; 10 to 12 already have two digits
            // and pass through unchanged, which gives the same result as the length check used for
            // the other fields.
            if (month_str.trim().equals("1"))
                month_str = "01";
            if (month_str.trim().equals("2"))
                month_str = "02";
            if (month_str.trim().equals("3"))
                month_str = "03";
            if (month_str.trim().equals("4"))
                month_str = "04";
            if (month_str.trim().equals("5"))
                month_str = "05";
            if (month_str.trim().equals("6"))
                month_str = "06";
            if (month_str.trim().equals("7"))
                month_str = "07";
            if (month_str.trim().equals("8"))
                month_str = "08";
            if (month_str.trim().equals("9"))
                month_str = "09";
            if (month_str.trim().equals("10"))
                month_str = "10";
            if (month_str.trim().equals("11"))
                month_str = "11";
            if (month_str.trim().equals("12"))
                month_str = "12";

            // HOUR_OF_DAY runs 0 to 23, so 9 in the evening pads to "21" unchanged while 9 in the
            // morning becomes "09".
            if (hour_str.trim().length() == 1)
                hour_str = "0" + hour_str;
            if (minute_str.trim().length() == 1)
                minute_str = "0" + minute_str;
            if (second_str.trim().length() == 1)
                second_str = "0" + second_str;

            // For 5 March 2021 at 09:07:03 this yields "05" + "03" + "2021" + "09" + "07" + "03" =
            // "05032021090703"; the year is not padded, so the 14-character length holds only for
            // four-digit years.
            return (day_str + month_str + year_str + hour_str + minute_str + second_str);
        }catch (Exception e) {
            // The fallback keeps the same 14-character day-month-year-time layout, so callers that
            // slice the string by position still work.
            return "01011970000000";
        }
    }

    /**
     * Returns the current day of the month without padding, for example "5" rather than "05".
     */
    public static String getDayOfMonth() {
        try {
            String day_str;
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            day_str = Integer.toString(day);
            String month_str = Integer.toString(month);
            String year_str = Integer.toString(year);
            String hour_str = Integer.toString(hour);
            String minute_str = Integer.toString(minute);
            String second_str = Integer.toString(second);
            // Only the day string is used; the other fields are read but do not affect the result.
            return day_str;
        } catch (Exception e) {
            // Fallback is the first day, in the same unpadded form.
            return "1";
        }
    }

    /**
     * Returns the current local time as zero-padded "HH:mm" on a 24-hour clock, for example 14:05
     * gives "14:05" and 9:07 gives "09:07"; seconds are padded but left out of the result.
     */
    public static String getTimeString() {
        try {
            String timeString;
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            String day_str = Integer.toString(day);
            String month_str = Integer.toString(month);
            String year_str = Integer.toString(year);
            String hour_str = Integer.toString(hour);
            String minute_str = Integer.toString(minute);
            String second_str = Integer.toString(second);

            if (day_str.trim().length() == 1)
                day_str = "0" + day_str;

            if (month_str.trim().equals("1"))
                month_str = "01";
            if (month_str.trim().equals("2"))
                month_str = "02";
            if (month_str.trim().equals("3"))
                month_str = "03";
            if (month_str.trim().equals("4"))
                month_str = "04";
            if (month_str.trim().equals("5"))
                month_str = "05";
            if (month_str.trim().equals("6"))
                month_str = "06";
            if (month_str.trim().equals("7"))
                month_str = "07";
            if (month_str.trim().equals("8"))
                month_str = "08";
            if (month_str.trim().equals("9"))
                month_str = "09";
            if (month_str.trim().equals("10"))
                month_str = "10";
            if (month_str.trim().equals("11"))
                month_str = "11";
            if (month_str.trim().equals("12"))
                month_str = "12";

            if (hour_str.trim().length() == 1)
                hour_str = "0" + hour_str;
            if (minute_str.trim().length() == 1)
                minute_str = "0" + minute_str;
            if (second_str.trim().length() == 1)
                second_str = "0" + second_str;

            timeString = (hour_str + ":" + minute_str);
            return timeString;
        } catch (Exception e) {
            // The fallback keeps the "HH:mm" shape.
            return "00:00";

        }
    }

    /**
     * Returns the current month as 0 for January through 11 for December, the range
     * getMarathiMonthName accepts.
     */
    public static int getMonthIndex() {
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            String day_str = Integer.toString(day);
            String month_str = Integer.toString(month);
            String year_str = Integer.toString(year);
            String hour_str = Integer.toString(hour);
            String minute_str = Integer.toString(minute);
            String second_str = Integer.toString(second);

            // Adding 1 earlier and subtracting it here cancels out, so this equals Calendar.MONTH
            // as read.
            return (month - 1);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the full calendar year as an int, for example 2021, from Calendar.YEAR in the
     * default calendar system.
     */
    public static int getYear() {
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            String day_str = Integer.toString(day);
            String month_str = Integer.toString(month);
            String year_str = Integer.toString(year);
            String hour_str = Integer.toString(hour);
            String minute_str = Integer.toString(minute);
            String second_str = Integer.toString(second);

            return year;
        } catch (Exception e) {
            return 2018;
        }
    }

}
