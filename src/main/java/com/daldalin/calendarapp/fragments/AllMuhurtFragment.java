/*
 * Builds the muhurt tab's groups from marathi.json: one group per month name, each holding a
 * "value$weekday$text" row for every cell marked "D". This subclass fills monthNames and
 * festivalsByMonth, which come from FestivalsFragment2 along with readAsset, inside loadFestivals.
 * If the asset does not parse, each of the twelve months still gets a group, with an empty list.
 */
package com.daldalin.calendarapp.fragments;

import com.daldalin.calendarapp.R;
import com.daldalin.calendarapp.util.LocalizedText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab "मुहूर्त": the shubh divas ("D") days of every month, taken from marathi.json.
 */
public class AllMuhurtFragment extends FestivalsFragment2 {

    public AllMuhurtFragment() {
        listType = "M";
    }

    @Override
    protected void loadFestivals() {
        monthNames = new ArrayList<>();
        festivalsByMonth = new HashMap<String, List<String>>();
        // Starts as an empty array so that after a parse failure optJSONObject returns null for
        // every month, giving twelve empty lists rather than an exception.
        JSONArray months = new JSONArray();
        try {
            months = new JSONArray(readAsset("marathi.json"));
        } catch (JSONException e) {
        }
        for (int i = 0; i < 12; i++) {
            String monthName = LocalizedText.getMarathiMonthName(i);
            monthNames.add(monthName);
            festivalsByMonth.put(monthName, loadMuhurts(months.optJSONObject(i)));
        }
    }

    /**
     * Cell keys are weekday (1 = Sunday) then week row, "11" to "75". Returns "value$weekday$text"
     * for each "D" day, in date order.
     */
    private List<String> loadMuhurts(JSONObject month) {
        List<String> muhurts = new ArrayList<String>();
        if (month == null) {
            return muhurts;
        }
        String shubhDivas = getResources().getString(R.string.shubh_divas);
        for (int weekday = 1; weekday <= 7; weekday++) {
            for (int week = 1; week <= 5; week++) {
                // The key is the two numbers joined as text; weekday 3 and week 2 give "32".
                JSONObject cell = month.optJSONObject("" + weekday + week);
                if (cell == null || !cell.optString("is_amavasya_pornima").equals("D")) {
                    continue;
                }
                String text = cell.optString("special_day");
                if (text.equals("")) {
                    // A cell with no special_day text shows the shubh_divas string resource
                    // instead.
                    text = shubhDivas;
                }
                muhurts.add(cell.optString("value") + "$" + LocalizedText.getWeekdayName(weekday) + "$" + text);
            }
        }
        // Cells are visited column by column, so rows arrive grouped by weekday; a 10th in column
        // 1 is added before a 3rd in column 5, hence the sort.
        Collections.sort(muhurts, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return dayNumber(a) - dayNumber(b);
            }
        });
        return muhurts;
    }

    private static int dayNumber(String muhurt) {
        // The first '$' part is the cell's value; after LocalizedText.devanagariToNumber it must
        // parse as an int, or the sort throws.
        return Integer.parseInt(LocalizedText.devanagariToNumber(muhurt.split("\\$")[0]));
    }
}
