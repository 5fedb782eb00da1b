/*
 * Shows a year's holidays in an expandable list with one group per month. When the view is
 * created, loadFestivals reads twelve bundled JSON assets through loadMonthJson. It keeps only the
 * entries marked as holidays and fills monthNames and festivalsByMonth, which are then handed to
 * HolidayListAdapter together with listType. The group at DateTimeUtils.getMonthIndex() starts
 * expanded, and a listener collapses every other group whenever one opens, so at most one month
 * stays open after the user taps. The fragment must be attached to an activity while loading,
 * since the assets are reached through getActivity().
 */
package com.daldalin.calendarapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.daldalin.calendarapp.R;
import com.daldalin.calendarapp.adapters.HolidayListAdapter;
import com.daldalin.calendarapp.util.DateTimeUtils;


public class FestivalsFragment2 extends androidx.fragment.app.Fragment {

    ExpandableListView listView;
    /**
     * Group labels in display order, January at index 0; this index is the group position the list
     * uses.
     */
    List<String> monthNames;
    /**
     * Maps each month label to its holiday rows, each row a string of the form date$day$festival;
     * keyed by the label text, so labels must stay distinct or months would overwrite each other.
     */
    HashMap<String, List<String>> festivalsByMonth;
    /**
     * Built once per onCreateView from the lists as they stood at that moment.
     */
    HolidayListAdapter adapter;
    // the list's type for HolidayListAdapter; the other tabs set their own
    String listType = "H";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_festivals, viewGroup,false);
        listView = (ExpandableListView) v.findViewById(R.id.lvExp);
        // Must run before the adapter is created, because it replaces monthNames and
        // festivalsByMonth with new objects; an adapter built earlier would get null or stale
        // lists.
        loadFestivals();
        adapter = new HolidayListAdapter(getActivity(), monthNames, festivalsByMonth, listType);
        listView.setAdapter(adapter);

        // Opens the month given by DateTimeUtils before the listener is registered, so this first
        // expansion does not pass through the collapse loop.
        listView.expandGroup(DateTimeUtils.getMonthIndex());

        // Keeps only the newly expanded group open
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Reads the adapter back from the list rather than the field; if none is set there
                // is nothing to collapse.
                HolidayListAdapter listAdapter = (HolidayListAdapter) listView.getExpandableListAdapter();
                if(listAdapter == null) {
                    return;
                }
                // Collapses every group but the one just opened; e.g. with March (2) open and the
                // user opening June (5), the loop collapses 0–4 and 6–11, leaving only June open.
                for(int i = 0; i < listAdapter.getGroupCount(); i++) {
                    if(i != groupPosition)
                        listView.collapseGroup(i);
                }
            }
        });
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected void loadFestivals() {

        // Fresh containers on each call, so recreating the view does not append a second set of
        // months or rows.
        monthNames  = new ArrayList<>();
        festivalsByMonth = new HashMap<String, List<String>>();

        // Positions 0–11 here match month numbers 1–12 passed to loadMonthJson minus one, and the
        // puts at the end of this method rely on this order.
        monthNames.add("जानेवारी");
        monthNames.add("फेब्रुवारी");
        monthNames.add("मार्च");
        monthNames.add("एप्रिल");
        monthNames.add("मे");
        monthNames.add("जून");
        monthNames.add("जुलै");
        monthNames.add("ऑगस्ट");
        monthNames.add("सप्टेंबर");
        monthNames.add("ऑक्टोबर");
        monthNames.add("नोव्हेंबर");
        monthNames.add("डिसेंबर");


        List<String> jan = new ArrayList<String>();
        List<String> feb = new ArrayList<String>();
        List<String> mar = new ArrayList<String>();
        List<String> apr = new ArrayList<String>();
        List<String> may = new ArrayList<String>();
        List<String> jun = new ArrayList<String>();
        List<String> jul = new ArrayList<String>();
        List<String> aug = new ArrayList<String>();
        List<String> sep = new ArrayList<String>();
        List<String> oct = new ArrayList<String>();
        List<String> nov = new ArrayList<String>();
        List<String> dec = new ArrayList<String>();

        // All twelve asset texts are read before any parsing; a month whose asset can't be opened
        // comes back as null.
        String monthContentJan = loadMonthJson(1);
        String monthContentFeb = loadMonthJson(2);
        String monthContentMar = loadMonthJson(3);
        String monthContentApr = loadMonthJson(4);
        Log.e("APRIL",monthContentApr);
        String monthContentMay = loadMonthJson(5);
        String monthContentJun = loadMonthJson(6);
        String monthContentJul = loadMonthJson(7);
        String monthContentAug = loadMonthJson(8);
        String monthContentSep = loadMonthJson(9);
        String monthContentOct = loadMonthJson(10);
        String monthContentNov = loadMonthJson(11);
        String monthContentDec = loadMonthJson(12);

        // One try covers every month, so a JSONException stops parsing at the failing entry and
        // skips all later months; lists already filled keep their rows and the rest stay empty.
        try {

            // JSON file - jan
            JSONArray jsArr = new JSONArray(monthContentJan);
            // Each element must be an object with holiday, date, day and festival keys, or
            // getString throws; only entries whose holiday value reads as the string "true" are
            // kept. Example: {"date":"15","day":"Friday","festival":"X","holiday":"true"} becomes
            // "15$Friday$X", while an entry with "false" is skipped.
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    // "$" separates the three fields, so a field containing "$" would shift the
                    // parts for any code that splits the row on it.
                    jan.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file -feb
             jsArr = new JSONArray(monthContentFeb);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    feb.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file -march
             jsArr = new JSONArray(monthContentMar);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    mar.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file -april
            try {
                jsArr = new JSONArray(monthContentApr);
                for (int i = 0; i < jsArr.length(); i++) {


                    String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                    if(isHoliday.equals("true") ){

                        String date = jsArr.getJSONObject(i).getString("date");
                        String day= jsArr.getJSONObject(i).getString("day");
                        String festival = jsArr.getJSONObject(i).getString("festival");
                        apr.add(date+"$"+day+"$"+festival);
                    }
                }
            }catch (Exception e){
                // Logs only the message; control falls through to the May block.
                Log.e("Excc",e.getMessage());
            }

            // JSON file - may
             jsArr = new JSONArray(monthContentMay);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    may.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file - jun
             jsArr = new JSONArray(monthContentJun);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    jun.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file - jul
             jsArr = new JSONArray(monthContentJul);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    jul.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file - aug
             jsArr = new JSONArray(monthContentAug);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    aug.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file - sep
             jsArr = new JSONArray(monthContentSep);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    sep.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file - oct
             jsArr = new JSONArray(monthContentOct);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    oct.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file - nov
             jsArr = new JSONArray(monthContentNov);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    nov.add(date+"$"+day+"$"+festival);

                }
            }

            // JSON file - dec
             jsArr = new JSONArray(monthContentDec);
            for (int i = 0; i < jsArr.length(); i++) {

                String isHoliday = jsArr.getJSONObject(i).getString("holiday");
                if(isHoliday.equals("true") ){

                    String date = jsArr.getJSONObject(i).getString("date");
                    String day= jsArr.getJSONObject(i).getString("day");
                    String festival = jsArr.getJSONObject(i).getString("festival");
                    dec.add(date+"$"+day+"$"+festival);

                }
            }


        } catch (JSONException e) {
            Log.e("Exception",e.getMessage());
        }
        // Runs after the try, so all twelve keys are present even if parsing stopped early; a
        // month that failed or had no holidays maps to an empty list.
        festivalsByMonth.put(monthNames.get(0), jan);
        festivalsByMonth.put(monthNames.get(1), feb);
        festivalsByMonth.put(monthNames.get(2), mar);
        festivalsByMonth.put(monthNames.get(3), apr);
        festivalsByMonth.put(monthNames.get(4), may);
        festivalsByMonth.put(monthNames.get(5), jun);
        festivalsByMonth.put(monthNames.get(6), jul);
        festivalsByMonth.put(monthNames.get(7), aug);
        festivalsByMonth.put(monthNames.get(8), sep);
        festivalsByMonth.put(monthNames.get(9), oct);
        festivalsByMonth.put(monthNames.get(10), nov);
        festivalsByMonth.put(monthNames.get(11), dec);

    }

    /**
     * Maps a month number 1–12 to its asset name, and any other number, including 0, falls back to
     * dec.json. Returns the whole file as UTF-8 text, or null after printing the stack trace if
     * the asset can't be opened or read.
     */
    public String loadMonthJson(int mnth) {
        String json = null;
        try {

            InputStream is;

            if(mnth==1)
                is = getActivity().getAssets().open("jan.json");
            else if(mnth==2)
                is = getActivity().getAssets().open("feb.json");
            else if(mnth==3)
                is = getActivity().getAssets().open("mar.json");
            else if(mnth==4)
                is = getActivity().getAssets().open("apr.json");
            else if(mnth==5)
                is = getActivity().getAssets().open("may.json");
            else if(mnth==6)
                is = getActivity().getAssets().open("jun.json");
            else if(mnth==7)
                is = getActivity().getAssets().open("jul.json");
            else if(mnth==8)
                is = getActivity().getAssets().open("aug.json");
            else if(mnth==9)
                is = getActivity().getAssets().open("sep.json");
            else if(mnth==10)
                is = getActivity().getAssets().open("oct.json");
            else if(mnth==11)
                is = getActivity().getAssets().open("nov.json");
            else if(mnth==12)
                is = getActivity().getAssets().open("dec.json");
            else
                is = getActivity().getAssets().open("dec.json");



            // The buffer is sized from available() and filled by a single read call, and those
            // bytes are taken as the whole file.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The stream is already closed here; only the buffer is decoded.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }



    /**
     * Returns the whole text of an asset file, decoded as UTF-8, or null if it can't be read.
     */
    protected String readAsset(String fileName) {
        try {
            InputStream is = getActivity().getAssets().open(fileName);
            // Same single-buffer read as loadMonthJson, but with the file name given directly and
            // no stack trace on failure.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional, and both values are read only when a bundle was supplied.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }


}
