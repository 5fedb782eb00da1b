/*
 * Fills the festival tab with one group per month, each row built from that month's JSON entries
 * as "date$day$festival". The month files come through loadMonthJson from FestivalsFragment2.
 */
package com.daldalin.calendarapp.fragments;

import com.daldalin.calendarapp.util.LocalizedText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab "सण": every entry of each month's file, not only the holidays.
 */
public class FestivalsFragment extends FestivalsFragment2 {

    public FestivalsFragment() {
        listType = "F";
    }

    @Override
    protected void loadFestivals() {
        monthNames = new ArrayList<>();
        festivalsByMonth = new HashMap<String, List<String>>();
        for (int i = 0; i < 12; i++) {
            String monthName = LocalizedText.getMarathiMonthName(i);
            List<String> festivals = new ArrayList<String>();
            try {
                // loadMonthJson gets 1 to 12, one more than the index used for the month name.
                JSONArray jsArr = new JSONArray(loadMonthJson(i + 1));
                for (int j = 0; j < jsArr.length(); j++) {
                    JSONObject obj = jsArr.getJSONObject(j);
                    festivals.add(obj.getString("date") + "$" + obj.getString("day") + "$" + obj.getString("festival"));
                }
            } catch (JSONException e) {
                // A parse error or a missing field anywhere in a month drops the entries already
                // read, so that month shows an empty group rather than a partial one.
                festivals.clear();
            }
            monthNames.add(monthName);
            festivalsByMonth.put(monthName, festivals);
        }
    }
}
