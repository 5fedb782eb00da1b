package com.daldalin.calendarapp.fragments;

import com.daldalin.calendarapp.util.LocalizedText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab "राशी": one group per rashi, its single row holding the name letters.
 */
public class RashiFragment extends FestivalsFragment2 {

    public RashiFragment() {
        listType = "R";
    }

    @Override
    protected void loadFestivals() {
        monthNames = new ArrayList<>();
        festivalsByMonth = new HashMap<String, List<String>>();
        try {
            // A JSON error ends the loop. Rashis already added stay and later ones are dropped.
            JSONArray rashis = new JSONArray(readAsset("rashi.json"));
            for (int i = 0; i < rashis.length(); i++) {
                JSONObject obj = rashis.getJSONObject(i);
                String rashiName = LocalizedText.getZodiacName(obj.getString("rashi"));
                List<String> letters = new ArrayList<String>();
                // Empty date and day parts, so the row shows only the text.
                letters.add("$$नावाची आद्याक्षरे: " + obj.getString("letters"));
                monthNames.add(rashiName);
                // The name is both the group label and the map key. Two entries with the same name
                // give two groups that both show the later list.
                festivalsByMonth.put(rashiName, letters);
            }
        } catch (JSONException e) {
        }
    }
}
