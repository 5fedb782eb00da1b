/*
 * Holds two public int tables that run in parallel, 32 entries each, so any index valid in one is
 * valid in the other. In both tables index 0 repeats index 1, the same layout as getWeekdayName,
 * and the length matches devanagariToNumber's 0 to 31 table, so a day of the month from 1 to 31
 * can index either table directly. The arrays are public and not final, so any class can replace a
 * table or change an entry, and every reader sees the change.
 */
package com.daldalin.calendarapp.util;

public class ResourceIdTables {
    /**
     * Index 0 and index 1 hold the same value, so a zero index gives the same entry as index 1.
     */
    public static int[] iconIds = {
            2131230901,
            2131230901,
            2131230922,
            2131230910,
            2131230898,
            2131230896,
            2131230904,
            2131230902,
            2131230892,
            2131230899,
            2131230906,
            2131230894,
            2131230911,
            2131230907,
            2131230897,
            2131230895,
            2131230905,
            2131230903,
            2131230893,
            2131230900,
            2131230912,
            2131230917,
            2131230921,
            2131230920,
            2131230915,
            2131230914,
            2131230919,
            2131230918,
            2131230913,
            2131230916,
            2131230908,
            2131230909
    };
    /**
     * Same length and same index-0 copy as iconIds, so code can switch tables without changing its
     * indexing.
     */
    public static int[] iconIdsAlt = {
            2131230838,
            2131230838,
            2131230859,
            2131230847,
            2131230834,
            2131230833,
            2131230841,
            2131230839,
            2131230829,
            2131230836,
            2131230843,
            2131230831,
            2131230848,
            2131230844,
            2131230835,
            2131230832,
            2131230842,
            2131230840,
            2131230830,
            2131230837,
            2131230849,
            2131230854,
            2131230858,
            2131230857,
            2131230852,
            2131230851,
            2131230856,
            2131230855,
            2131230850,
            2131230853,
            2131230845,
            2131230846
    };
}
