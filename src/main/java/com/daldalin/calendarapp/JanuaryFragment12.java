/*
 * Builds one month page of the calendar as a grid of 35 cells, seven rows by five columns, where
 * each cell has a day-number text, a marker text, a special-day text and a surrounding
 * LinearLayout. onCreateView looks up all 140 views by id and fetches one JSONObject for month 8
 * from the hosting MainActivity. It then hands each cell to bindDay, along with the cell's
 * two-digit key and its row number. bindDay copies that day's JSON fields into the views, picks
 * the background and today's pulse animation, and attaches click listeners that call
 * MainActivity.showMonthOptionsDialog.
 */
package com.daldalin.calendarapp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldalin.calendarapp.util.DateTimeUtils;
import com.daldalin.calendarapp.util.LocalizedText;
import com.daldalin.calendarapp.util.ResourceIdTables;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields: everything a cell needs is captured by the listener closures built in
 * bindDay, so the displayed state lives only in the inflated layout.
 */
public class JanuaryFragment12 extends Fragment {

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The layout must define every id looked up below, or findViewById
        // returns null and the later bindDay call for that cell throws.
        View rootView = inflater.inflate(R.layout.fragment_january, container, false);

        // Ids follow the pattern text<row><column>, with rows 1 to 7 and columns 1 to 5. The same
        // row/column suffix ties a day view to the special, marker and layout views of the same
        // cell below.
        final TextView dayTextView1_1 = (TextView) rootView.findViewById(R.id.text11);
        TextView dayTextView1_2 = (TextView) rootView.findViewById(R.id.text12);
        TextView dayTextView1_3 = (TextView) rootView.findViewById(R.id.text13);
        TextView dayTextView1_4 = (TextView) rootView.findViewById(R.id.text14);
        TextView dayTextView1_5 = (TextView) rootView.findViewById(R.id.text15);
        TextView dayTextView2_1 = (TextView) rootView.findViewById(R.id.text21);
        TextView dayTextView2_2 = (TextView) rootView.findViewById(R.id.text22);
        TextView dayTextView2_3 = (TextView) rootView.findViewById(R.id.text23);
        TextView dayTextView2_4 = (TextView) rootView.findViewById(R.id.text24);
        TextView dayTextView2_5 = (TextView) rootView.findViewById(R.id.text25);
        TextView dayTextView3_1 = (TextView) rootView.findViewById(R.id.text31);
        TextView dayTextView3_2 = (TextView) rootView.findViewById(R.id.text32);
        TextView dayTextView3_3 = (TextView) rootView.findViewById(R.id.text33);
        TextView dayTextView3_4 = (TextView) rootView.findViewById(R.id.text34);
        TextView dayTextView3_5 = (TextView) rootView.findViewById(R.id.text35);
        TextView dayTextView4_1 = (TextView) rootView.findViewById(R.id.text41);
        TextView dayTextView4_2 = (TextView) rootView.findViewById(R.id.text42);
        TextView dayTextView4_3 = (TextView) rootView.findViewById(R.id.text43);
        TextView dayTextView4_4 = (TextView) rootView.findViewById(R.id.text44);
        TextView dayTextView4_5 = (TextView) rootView.findViewById(R.id.text45);
        TextView dayTextView5_1 = (TextView) rootView.findViewById(R.id.text51);
        TextView dayTextView5_2 = (TextView) rootView.findViewById(R.id.text52);
        TextView dayTextView5_3 = (TextView) rootView.findViewById(R.id.text53);
        TextView dayTextView5_4 = (TextView) rootView.findViewById(R.id.text54);
        TextView dayTextView5_5 = (TextView) rootView.findViewById(R.id.text55);
        TextView dayTextView6_1 = (TextView) rootView.findViewById(R.id.text61);
        TextView dayTextView6_2 = (TextView) rootView.findViewById(R.id.text62);
        TextView dayTextView6_3 = (TextView) rootView.findViewById(R.id.text63);
        TextView dayTextView6_4 = (TextView) rootView.findViewById(R.id.text64);
        TextView dayTextView6_5 = (TextView) rootView.findViewById(R.id.text65);
        TextView dayTextView7_1 = (TextView) rootView.findViewById(R.id.text71);
        TextView dayTextView7_2 = (TextView) rootView.findViewById(R.id.text72);
        TextView dayTextView7_3 = (TextView) rootView.findViewById(R.id.text73);
        TextView dayTextView7_4 = (TextView) rootView.findViewById(R.id.text74);
        TextView dayTextView7_5 = (TextView) rootView.findViewById(R.id.text75);

        // Special views show the special_day string of the matching cell.
        TextView specialTextView1_1 = (TextView) rootView.findViewById(R.id.textSpecial11);
        TextView specialTextView1_2 = (TextView) rootView.findViewById(R.id.textSpecial12);
        TextView specialTextView1_3 = (TextView) rootView.findViewById(R.id.textSpecial13);
        TextView specialTextView1_4 = (TextView) rootView.findViewById(R.id.textSpecial14);
        TextView specialTextView1_5 = (TextView) rootView.findViewById(R.id.textSpecial15);
        TextView specialTextView2_1 = (TextView) rootView.findViewById(R.id.textSpecial21);
        TextView specialTextView2_2 = (TextView) rootView.findViewById(R.id.textSpecial22);
        TextView specialTextView2_3 = (TextView) rootView.findViewById(R.id.textSpecial23);
        TextView specialTextView2_4 = (TextView) rootView.findViewById(R.id.textSpecial24);
        TextView specialTextView2_5 = (TextView) rootView.findViewById(R.id.textSpecial25);
        TextView specialTextView3_1 = (TextView) rootView.findViewById(R.id.textSpecial31);
        TextView specialTextView3_2 = (TextView) rootView.findViewById(R.id.textSpecial32);
        TextView specialTextView3_3 = (TextView) rootView.findViewById(R.id.textSpecial33);
        TextView specialTextView3_4 = (TextView) rootView.findViewById(R.id.textSpecial34);
        TextView specialTextView3_5 = (TextView) rootView.findViewById(R.id.textSpecial35);
        TextView specialTextView4_1 = (TextView) rootView.findViewById(R.id.textSpecial41);
        TextView specialTextView4_2 = (TextView) rootView.findViewById(R.id.textSpecial42);
        TextView specialTextView4_3 = (TextView) rootView.findViewById(R.id.textSpecial43);
        TextView specialTextView4_4 = (TextView) rootView.findViewById(R.id.textSpecial44);
        TextView specialTextView4_5 = (TextView) rootView.findViewById(R.id.textSpecial45);
        TextView specialTextView5_1 = (TextView) rootView.findViewById(R.id.textSpecial51);
        TextView specialTextView5_2 = (TextView) rootView.findViewById(R.id.textSpecial52);
        TextView specialTextView5_3 = (TextView) rootView.findViewById(R.id.textSpecial53);
        TextView specialTextView5_4 = (TextView) rootView.findViewById(R.id.textSpecial54);
        TextView specialTextView5_5 = (TextView) rootView.findViewById(R.id.textSpecial55);
        TextView specialTextView6_1 = (TextView) rootView.findViewById(R.id.textSpecial61);
        TextView specialTextView6_2 = (TextView) rootView.findViewById(R.id.textSpecial62);
        TextView specialTextView6_3 = (TextView) rootView.findViewById(R.id.textSpecial63);
        TextView specialTextView6_4 = (TextView) rootView.findViewById(R.id.textSpecial64);
        TextView specialTextView6_5 = (TextView) rootView.findViewById(R.id.textSpecial65);
        TextView specialTextView7_1 = (TextView) rootView.findViewById(R.id.textSpecial71);
        TextView specialTextView7_2 = (TextView) rootView.findViewById(R.id.textSpecial72);
        TextView specialTextView7_3 = (TextView) rootView.findViewById(R.id.textSpecial73);
        TextView specialTextView7_4 = (TextView) rootView.findViewById(R.id.textSpecial74);
        TextView specialTextView7_5 = (TextView) rootView.findViewById(R.id.textSpecial75);

        // Marker views show a label for the is_amavasya_pornima code, or are hidden when that code
        // is "false" or empty.
        final TextView amavasyaTextView1_1 = (TextView) rootView.findViewById(R.id.textAmavasya11);
        TextView amavasyaTextView1_2 = (TextView) rootView.findViewById(R.id.textAmavasya12);
        TextView amavasyaTextView1_3 = (TextView) rootView.findViewById(R.id.textAmavasya13);
        TextView amavasyaTextView1_4 = (TextView) rootView.findViewById(R.id.textAmavasya14);
        TextView amavasyaTextView1_5 = (TextView) rootView.findViewById(R.id.textAmavasya15);
        TextView amavasyaTextView2_1 = (TextView) rootView.findViewById(R.id.textAmavasya21);
        TextView amavasyaTextView2_2 = (TextView) rootView.findViewById(R.id.textAmavasya22);
        TextView amavasyaTextView2_3 = (TextView) rootView.findViewById(R.id.textAmavasya23);
        TextView amavasyaTextView2_4 = (TextView) rootView.findViewById(R.id.textAmavasya24);
        TextView amavasyaTextView2_5 = (TextView) rootView.findViewById(R.id.textAmavasya25);
        TextView amavasyaTextView3_1 = (TextView) rootView.findViewById(R.id.textAmavasya31);
        TextView amavasyaTextView3_2 = (TextView) rootView.findViewById(R.id.textAmavasya32);
        TextView amavasyaTextView3_3 = (TextView) rootView.findViewById(R.id.textAmavasya33);
        TextView amavasyaTextView3_4 = (TextView) rootView.findViewById(R.id.textAmavasya34);
        TextView amavasyaTextView3_5 = (TextView) rootView.findViewById(R.id.textAmavasya35);
        TextView amavasyaTextView4_1 = (TextView) rootView.findViewById(R.id.textAmavasya41);
        TextView amavasyaTextView4_2 = (TextView) rootView.findViewById(R.id.textAmavasya42);
        TextView amavasyaTextView4_3 = (TextView) rootView.findViewById(R.id.textAmavasya43);
        TextView amavasyaTextView4_4 = (TextView) rootView.findViewById(R.id.textAmavasya44);
        TextView amavasyaTextView4_5 = (TextView) rootView.findViewById(R.id.textAmavasya45);
        TextView amavasyaTextView5_1 = (TextView) rootView.findViewById(R.id.textAmavasya51);
        TextView amavasyaTextView5_2 = (TextView) rootView.findViewById(R.id.textAmavasya52);
        TextView amavasyaTextView5_3 = (TextView) rootView.findViewById(R.id.textAmavasya53);
        TextView amavasyaTextView5_4 = (TextView) rootView.findViewById(R.id.textAmavasya54);
        TextView amavasyaTextView5_5 = (TextView) rootView.findViewById(R.id.textAmavasya55);
        TextView amavasyaTextView6_1 = (TextView) rootView.findViewById(R.id.textAmavasya61);
        TextView amavasyaTextView6_2 = (TextView) rootView.findViewById(R.id.textAmavasya62);
        TextView amavasyaTextView6_3 = (TextView) rootView.findViewById(R.id.textAmavasya63);
        TextView amavasyaTextView6_4 = (TextView) rootView.findViewById(R.id.textAmavasya64);
        TextView amavasyaTextView6_5 = (TextView) rootView.findViewById(R.id.textAmavasya65);
        TextView amavasyaTextView7_1 = (TextView) rootView.findViewById(R.id.textAmavasya71);
        TextView amavasyaTextView7_2 = (TextView) rootView.findViewById(R.id.textAmavasya72);
        TextView amavasyaTextView7_3 = (TextView) rootView.findViewById(R.id.textAmavasya73);
        TextView amavasyaTextView7_4 = (TextView) rootView.findViewById(R.id.textAmavasya74);
        TextView amavasyaTextView7_5 = (TextView) rootView.findViewById(R.id.textAmavasya75);

        // These LinearLayouts are the tappable cell backgrounds; bindDay replaces their background
        // and may start the pulse animation on them.
        final LinearLayout linearLayout1_1 = (LinearLayout) rootView.findViewById(R.id.l11);
        LinearLayout linearLayout1_2 = (LinearLayout) rootView.findViewById(R.id.l12);
        LinearLayout linearLayout1_3 = (LinearLayout) rootView.findViewById(R.id.l13);
        LinearLayout linearLayout1_4 = (LinearLayout) rootView.findViewById(R.id.l14);
        LinearLayout linearLayout1_5 = (LinearLayout) rootView.findViewById(R.id.l15);
        LinearLayout linearLayout2_1 = (LinearLayout) rootView.findViewById(R.id.l21);
        LinearLayout linearLayout2_2 = (LinearLayout) rootView.findViewById(R.id.l22);
        LinearLayout linearLayout2_3 = (LinearLayout) rootView.findViewById(R.id.l23);
        LinearLayout linearLayout2_4 = (LinearLayout) rootView.findViewById(R.id.l24);
        LinearLayout linearLayout2_5 = (LinearLayout) rootView.findViewById(R.id.l25);
        LinearLayout linearLayout3_1 = (LinearLayout) rootView.findViewById(R.id.l31);
        LinearLayout linearLayout3_2 = (LinearLayout) rootView.findViewById(R.id.l32);
        LinearLayout linearLayout3_3 = (LinearLayout) rootView.findViewById(R.id.l33);
        LinearLayout linearLayout3_4 = (LinearLayout) rootView.findViewById(R.id.l34);
        LinearLayout linearLayout3_5 = (LinearLayout) rootView.findViewById(R.id.l35);
        LinearLayout linearLayout4_1 = (LinearLayout) rootView.findViewById(R.id.l41);
        LinearLayout linearLayout4_2 = (LinearLayout) rootView.findViewById(R.id.l42);
        LinearLayout linearLayout4_3 = (LinearLayout) rootView.findViewById(R.id.l43);
        LinearLayout linearLayout4_4 = (LinearLayout) rootView.findViewById(R.id.l44);
        LinearLayout linearLayout4_5 = (LinearLayout) rootView.findViewById(R.id.l45);
        LinearLayout linearLayout5_1 = (LinearLayout) rootView.findViewById(R.id.l51);
        LinearLayout linearLayout5_2 = (LinearLayout) rootView.findViewById(R.id.l52);
        LinearLayout linearLayout5_3 = (LinearLayout) rootView.findViewById(R.id.l53);
        LinearLayout linearLayout5_4 = (LinearLayout) rootView.findViewById(R.id.l54);
        LinearLayout linearLayout5_5 = (LinearLayout) rootView.findViewById(R.id.l55);
        LinearLayout linearLayout6_1 = (LinearLayout) rootView.findViewById(R.id.l61);
        LinearLayout linearLayout6_2 = (LinearLayout) rootView.findViewById(R.id.l62);
        LinearLayout linearLayout6_3 = (LinearLayout) rootView.findViewById(R.id.l63);
        LinearLayout linearLayout6_4 = (LinearLayout) rootView.findViewById(R.id.l64);
        LinearLayout linearLayout6_5 = (LinearLayout) rootView.findViewById(R.id.l65);
        LinearLayout linearLayout7_1 = (LinearLayout) rootView.findViewById(R.id.l71);
        LinearLayout linearLayout7_2 = (LinearLayout) rootView.findViewById(R.id.l72);
        LinearLayout linearLayout7_3 = (LinearLayout) rootView.findViewById(R.id.l73);
        LinearLayout linearLayout7_4 = (LinearLayout) rootView.findViewById(R.id.l74);
        LinearLayout linearLayout7_5 = (LinearLayout) rootView.findViewById(R.id.l75);

        // All 35 calls share one try. If any call throws, for example because the activity is not
        // a MainActivity or a day text is not numeric, the remaining cells keep their layout
        // defaults and the view is still returned.
        try {
            // The month number 8 here must match the monthNumber argument of every bindDay call.
            // bindDay uses that argument for the dialog's month name and the today check, while
            // the day data comes from this fetch.
            JSONObject currentMonthJson = ((MainActivity) getActivity()).getMonthJson(8);

            // Key "11" selects row 1, column 1 from the month JSON. The last argument is the row
            // number, which bindDay passes to LocalizedText.getWeekdayName, so each grid row
            // stands for one weekday.
            bindDay(dayTextView1_1, amavasyaTextView1_1, linearLayout1_1, specialTextView1_1, currentMonthJson, "11", 8, 1);
            bindDay(dayTextView1_2, amavasyaTextView1_2, linearLayout1_2, specialTextView1_2, currentMonthJson, "12", 8, 1);
            bindDay(dayTextView1_3, amavasyaTextView1_3, linearLayout1_3, specialTextView1_3, currentMonthJson, "13", 8, 1);
            bindDay(dayTextView1_4, amavasyaTextView1_4, linearLayout1_4, specialTextView1_4, currentMonthJson, "14", 8, 1);
            bindDay(dayTextView1_5, amavasyaTextView1_5, linearLayout1_5, specialTextView1_5, currentMonthJson, "15", 8, 1);

            // Row 2 follows the same pattern: keys 21 to 25 and weekday argument 2.
            bindDay(dayTextView2_1, amavasyaTextView2_1, linearLayout2_1, specialTextView2_1, currentMonthJson, "21", 8, 2);
            bindDay(dayTextView2_2, amavasyaTextView2_2, linearLayout2_2, specialTextView2_2, currentMonthJson, "22", 8, 2);
            bindDay(dayTextView2_3, amavasyaTextView2_3, linearLayout2_3, specialTextView2_3, currentMonthJson, "23", 8, 2);
            bindDay(dayTextView2_4, amavasyaTextView2_4, linearLayout2_4, specialTextView2_4, currentMonthJson, "24", 8, 2);
            bindDay(dayTextView2_5, amavasyaTextView2_5, linearLayout2_5, specialTextView2_5, currentMonthJson, "25", 8, 2);

            bindDay(dayTextView3_1, amavasyaTextView3_1, linearLayout3_1, specialTextView3_1, currentMonthJson, "31", 8, 3);
            bindDay(dayTextView3_2, amavasyaTextView3_2, linearLayout3_2, specialTextView3_2, currentMonthJson, "32", 8, 3);
            bindDay(dayTextView3_3, amavasyaTextView3_3, linearLayout3_3, specialTextView3_3, currentMonthJson, "33", 8, 3);
            bindDay(dayTextView3_4, amavasyaTextView3_4, linearLayout3_4, specialTextView3_4, currentMonthJson, "34", 8, 3);
            bindDay(dayTextView3_5, amavasyaTextView3_5, linearLayout3_5, specialTextView3_5, currentMonthJson, "35", 8, 3);

            bindDay(dayTextView4_1, amavasyaTextView4_1, linearLayout4_1, specialTextView4_1, currentMonthJson, "41", 8, 4);
            bindDay(dayTextView4_2, amavasyaTextView4_2, linearLayout4_2, specialTextView4_2, currentMonthJson, "42", 8, 4);
            bindDay(dayTextView4_3, amavasyaTextView4_3, linearLayout4_3, specialTextView4_3, currentMonthJson, "43", 8, 4);
            bindDay(dayTextView4_4, amavasyaTextView4_4, linearLayout4_4, specialTextView4_4, currentMonthJson, "44", 8, 4);
            bindDay(dayTextView4_5, amavasyaTextView4_5, linearLayout4_5, specialTextView4_5, currentMonthJson, "45", 8, 4);

            bindDay(dayTextView5_1, amavasyaTextView5_1, linearLayout5_1, specialTextView5_1, currentMonthJson, "51", 8, 5);
            bindDay(dayTextView5_2, amavasyaTextView5_2, linearLayout5_2, specialTextView5_2, currentMonthJson, "52", 8, 5);
            bindDay(dayTextView5_3, amavasyaTextView5_3, linearLayout5_3, specialTextView5_3, currentMonthJson, "53", 8, 5);
            bindDay(dayTextView5_4, amavasyaTextView5_4, linearLayout5_4, specialTextView5_4, currentMonthJson, "54", 8, 5);
            bindDay(dayTextView5_5, amavasyaTextView5_5, linearLayout5_5, specialTextView5_5, currentMonthJson, "55", 8, 5);

            bindDay(dayTextView6_1, amavasyaTextView6_1, linearLayout6_1, specialTextView6_1, currentMonthJson, "61", 8, 6);
            bindDay(dayTextView6_2, amavasyaTextView6_2, linearLayout6_2, specialTextView6_2, currentMonthJson, "62", 8, 6);
            bindDay(dayTextView6_3, amavasyaTextView6_3, linearLayout6_3, specialTextView6_3, currentMonthJson, "63", 8, 6);
            bindDay(dayTextView6_4, amavasyaTextView6_4, linearLayout6_4, specialTextView6_4, currentMonthJson, "64", 8, 6);
            bindDay(dayTextView6_5, amavasyaTextView6_5, linearLayout6_5, specialTextView6_5, currentMonthJson, "65", 8, 6);

            // Last row, with weekday argument 7; with five columns per row the page has room for
            // at most 35 non-empty cells.
            bindDay(dayTextView7_1, amavasyaTextView7_1, linearLayout7_1, specialTextView7_1, currentMonthJson, "71", 8, 7);
            bindDay(dayTextView7_2, amavasyaTextView7_2, linearLayout7_2, specialTextView7_2, currentMonthJson, "72", 8, 7);
            bindDay(dayTextView7_3, amavasyaTextView7_3, linearLayout7_3, specialTextView7_3, currentMonthJson, "73", 8, 7);
            bindDay(dayTextView7_4, amavasyaTextView7_4, linearLayout7_4, specialTextView7_4, currentMonthJson, "74", 8, 7);
            bindDay(dayTextView7_5, amavasyaTextView7_5, linearLayout7_5, specialTextView7_5, currentMonthJson, "75", 8, 7);
        } catch (Exception e) {
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Reads the JSON object stored under dayOfMonth (a grid key such as "34", not a day number)
     * and binds it to one cell. A missing key makes getString throw JSONException, which the outer
     * catch absorbs, leaving the cell partly bound: the day text may be set while no listener or
     * background has been applied. Errors other than JSONException, such as a non-numeric day
     * text, are not caught here and reach the caller.
     */
    public void bindDay(TextView dayView, TextView amavasyaView, LinearLayout cellLayout,
                        TextView specialView, JSONObject monthJson, String dayOfMonth, int monthNumber, int weekDay) {
        try {
            // Computed once per cell and captured by both listeners, so the dialog shows the
            // weekday of the grid row rather than one derived from the date.
            String weekdayName = LocalizedText.getWeekdayName(weekDay);
            String marathiDate = monthJson.getJSONObject(dayOfMonth).getString("other");
            // The day text is set before the other fields are read. clickValue below is read back
            // from this view, so it holds exactly the "value" string.
            dayView.setText(monthJson.getJSONObject(dayOfMonth).getString("value"));
            final String isHoliday = monthJson.getJSONObject(dayOfMonth).getString("is_holiday");
            final String festivals = monthJson.getJSONObject(dayOfMonth).getString("festivals");
            final String amavasyaPornima = monthJson.getJSONObject(dayOfMonth).getString("is_amavasya_pornima");
            final String specialDay = monthJson.getJSONObject(dayOfMonth).getString("special_day");
            final String marathiMonth = monthJson.getJSONObject(dayOfMonth).getString("marathi_day");
            // An empty value marks a padding cell outside the month. This string decides the
            // cell's visibility and is compared with today's date below.
            final String clickValue = dayView.getText().toString();

            // The cell layout and the day text get identical listeners, so a tap on either one
            // opens the same dialog.
            cellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // showMonthOptionsDialog receives one string made of the day text, a space,
                    // the month name for monthNumber, a $ and the label; for example, day text D,
                    // month name M and label F give "D M$F". The weekday name, the "other" field
                    // and the "marathi_day" field follow as separate arguments. If building the
                    // label throws, the catch still opens the dialog, with a single space after
                    // the $.
                    try {
                        String field;
                        // Label priority: a non-empty festivals string wins, then a non-empty
                        // special_day, then the one-letter is_amavasya_pornima code. For example,
                        // empty festivals, empty special_day and code "E" give the Devanagari
                        // literal of that branch; code "false", an empty code or an unknown code
                        // gives a single space.
                        if (festivals.equals("")) {
                            if (specialDay.equals("")) {
                                if (amavasyaPornima.equals("P")) {
                                    field = "पौर्णिमा";
                                } else if (amavasyaPornima.equals("A")) {
                                    field = "आमावस्या";
                                } else if (amavasyaPornima.equals("S")) {
                                    field = "संकष्टी चतुर्थी";
                                } else if (amavasyaPornima.equals("G")) {
                                    field = "गणेश चतुर्थी";
                                } else if (amavasyaPornima.equals("E")) {
                                    field = "एकादशी";
                                } else if (amavasyaPornima.equals("D")) {
                                    // Only the D code reads a string resource here; the other
                                    // codes use literals written in this method, while the marker
                                    // text further down uses resources for all six codes.
                                    field = getResources().getString(R.string.shubh_divas);
                                } else if (amavasyaPornima.equals("false")) {
                                    field = " ";
                                } else {
                                    field = " ";
                                }
                            } else {
                                // Re-reads special_day from the JSON instead of using the captured
                                // specialDay. Both hold the same string, but the re-read can throw
                                // JSONException, which leads to the fallback dialog call.
                                field = monthJson.getJSONObject(dayOfMonth).getString("special_day");
                            }
                        } else {
                            field = festivals;
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(clickValue + " " + LocalizedText.getMarathiMonthName(monthNumber) + "$" + field, weekdayName, marathiDate, marathiMonth);
                    } catch (Exception e) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(clickValue + " " + LocalizedText.getMarathiMonthName(monthNumber) + "$ ", weekdayName, marathiDate, marathiMonth);
                    }
                }
            });

            // Same label logic and dialog call as the cell listener; a change to one must be
            // repeated in the other to keep taps on the number and on the cell consistent.
            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String field;
                        if (festivals.equals("")) {
                            if (specialDay.equals("")) {
                                if (amavasyaPornima.equals("P")) {
                                    field = "पौर्णिमा";
                                } else if (amavasyaPornima.equals("A")) {
                                    field = "आमावस्या";
                                } else if (amavasyaPornima.equals("S")) {
                                    field = "संकष्टी चतुर्थी";
                                } else if (amavasyaPornima.equals("G")) {
                                    field = "गणेश चतुर्थी";
                                } else if (amavasyaPornima.equals("E")) {
                                    field = "एकादशी";
                                } else if (amavasyaPornima.equals("D")) {
                                    field = getResources().getString(R.string.shubh_divas);
                                } else if (amavasyaPornima.equals("false")) {
                                    field = " ";
                                } else {
                                    field = " ";
                                }
                            } else {
                                // Same re-read as in the cell listener; a JSONException here also
                                // leads to the blank-label fallback.
                                field = monthJson.getJSONObject(dayOfMonth).getString("special_day");
                            }
                        } else {
                            field = festivals;
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(clickValue + " " + LocalizedText.getMarathiMonthName(monthNumber) + "$" + field, weekdayName, marathiDate, marathiMonth);
                    } catch (Exception e) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(clickValue + " " + LocalizedText.getMarathiMonthName(monthNumber) + "$ ", weekdayName, marathiDate, marathiMonth);
                    }
                }
            });

            // Padding cell: all three texts are hidden, the dummy background is applied and both
            // clickable views are disabled, so the listeners just attached do not fire.
            if (clickValue.equals("")) {
                dayView.setVisibility(View.GONE);
                amavasyaView.setVisibility(View.GONE);
                specialView.setVisibility(View.GONE);
                cellLayout.setBackgroundResource(R.drawable.dummy_back);
                dayView.setEnabled(false);
                cellLayout.setEnabled(false);
            } else {
                // Real day: views are re-enabled and made visible explicitly, which resets any
                // disabled or hidden state the layout started with.
                dayView.setEnabled(true);
                cellLayout.setEnabled(true);
                dayView.setVisibility(View.VISIBLE);
                amavasyaView.setVisibility(View.VISIBLE);
                specialView.setVisibility(View.VISIBLE);
                // Shows special_day as it is, even when empty; the view stays VISIBLE either way.
                specialView.setText(specialDay);
                // The marker follows the same codes as the dialog label but takes every text from
                // string resources. "false" or an empty code hides the marker, and any other
                // unknown code leaves it visible with whatever text the layout gave it.
                if (amavasyaPornima.equals("A")) {
                    amavasyaView.setText(getResources().getString(R.string.amavasya));
                } else if (amavasyaPornima.equals("P")) {
                    amavasyaView.setText(getResources().getString(R.string.pornima));
                } else if (amavasyaPornima.equals("S")) {
                    amavasyaView.setText(getResources().getString(R.string.sankashti_chaturthi));
                } else if (amavasyaPornima.equals("G")) {
                    amavasyaView.setText(getResources().getString(R.string.ganesh_chaturthi));
                } else if (amavasyaPornima.equals("E")) {
                    amavasyaView.setText(getResources().getString(R.string.ekadashi));
                } else if (amavasyaPornima.equals("D")) {
                    amavasyaView.setText(getResources().getString(R.string.shubh_divas));
                } else if (amavasyaPornima.equals("false") || amavasyaPornima.equals("")) {
                    amavasyaView.setVisibility(View.GONE);
                }

                // Pulse the cell of today's date when it falls in this fragment's month
                if (clickValue.equals(LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth()))) {
                    // Today's day number can match a cell on any month page, so the month index
                    // must also equal monthNumber before the pulse starts. For example, if today
                    // is the 12th, the cell showing 12 pulses only on the page whose monthNumber
                    // equals DateTimeUtils.getMonthIndex(); the comparison needs the "value" text
                    // in the form toDevanagariDigits produces.
                    if (DateTimeUtils.getMonthIndex() == monthNumber) {
                        // getActivity() supplies the Context for loading the animation resource;
                        // the animation runs on the whole cell layout.
                        cellLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.pulse));
                    }
                    // Both branches of the today check choose the background the same way, so a
                    // match only adds the pulse. A holiday value of "true" turns the number red
                    // and uses iconIds; any other value uses iconIdsAlt.
                    int defaultBackground;
                    if (isHoliday.equals("true")) {
                        dayView.setTextColor(Color.parseColor("#ff0000"));
                        // The Devanagari day text is converted to ASCII digits, parsed, and used
                        // directly as the table index, so day 31 needs a table of at least 32
                        // entries. A non-numeric text throws NumberFormatException, which this
                        // method does not catch.
                        int dayValue = Integer.parseInt(LocalizedText.devanagariToNumber(dayView.getText().toString().trim()));
                        defaultBackground = ResourceIdTables.iconIds[dayValue];
                    } else {
                        int dayValue = Integer.parseInt(LocalizedText.devanagariToNumber(dayView.getText().toString().trim()));
                        // Non-holiday days do not set a text color, so they keep the color from
                        // the layout.
                        defaultBackground = ResourceIdTables.iconIdsAlt[dayValue];
                    }
                    // Replaces the cell background, so the layout's own background is not shown
                    // for real days.
                    cellLayout.setBackgroundResource(defaultBackground);
                } else {
                    // Not today's date: same background selection as above, without the pulse.
                    int defaultBackground;
                    if (isHoliday.equals("true")) {
                        dayView.setTextColor(Color.parseColor("#ff0000"));
                        int dayValue = Integer.parseInt(LocalizedText.devanagariToNumber(dayView.getText().toString().trim()));
                        defaultBackground = ResourceIdTables.iconIds[dayValue];
                    } else {
                        int dayValue = Integer.parseInt(LocalizedText.devanagariToNumber(dayView.getText().toString().trim()));
                        defaultBackground = ResourceIdTables.iconIdsAlt[dayValue];
                    }
                    cellLayout.setBackgroundResource(defaultBackground);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Keys for the Bundle read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was created without a Bundle, so the
        // lookups run only when one was set.
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }
}
