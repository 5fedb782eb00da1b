/*
 * Renders one month as a grid of day cells in the layout, with 7 rows and 5 columns whose ids end
 * in a row digit and then a column digit. The data comes from a JSON object returned by the
 * hosting MainActivity's getMonthJson. onCreateView looks up four views per cell: the day-number
 * label, a special-day label, a lunar-marker label and the enclosing LinearLayout. It then calls
 * bindDayCell for each cell with that cell's key, month index 5 and its row number. bindDayCell
 * fills the labels from the cell's JSON entry, hides empty cells, picks a background from the icon
 * tables by day number and pulses today's cell. It also attaches click handlers that pass a
 * composed title to MainActivity.showMonthOptionsDialog, so the fragment must be hosted by
 * MainActivity.
 */
package com.daldalin.calendarapp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
 * A simple fragment showing the day grid of one month.
 */
public class JanuaryFragment7 extends Fragment {


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The framework re-creates fragments through this no-argument constructor when it restores
     * them, so any setup must stay in the lifecycle methods rather than here.
     */
    public JanuaryFragment7() {
        // Required empty public constructor
    }


    /**
     * Builds a fresh grid on every call, so nothing from an earlier binding carries over. The row
     * number passed to bindDayCell is what selects the weekday name, so each row stands for one
     * weekday and each column for one week.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_january, container, false);

        // The view ids end in two digits, row then column, and the JSON keys passed below use the
        // same two digits, so textN, textSpecialN, textAmavasyaN and lN must all exist for every
        // key from 11 to 75.
        TextView textView11 = v.findViewById(R.id.text11);
        TextView textView12 = v.findViewById(R.id.text12);
        TextView textView13 = v.findViewById(R.id.text13);
        TextView textView14 = v.findViewById(R.id.text14);
        TextView textView15 = v.findViewById(R.id.text15);
        TextView textView21 = v.findViewById(R.id.text21);
        TextView textView22 = v.findViewById(R.id.text22);
        TextView textView23 = v.findViewById(R.id.text23);
        TextView textView24 = v.findViewById(R.id.text24);
        TextView textView25 = v.findViewById(R.id.text25);
        TextView textView31 = v.findViewById(R.id.text31);
        TextView textView32 = v.findViewById(R.id.text32);
        TextView textView33 = v.findViewById(R.id.text33);
        TextView textView34 = v.findViewById(R.id.text34);
        TextView textView35 = v.findViewById(R.id.text35);
        TextView textView41 = v.findViewById(R.id.text41);
        TextView textView42 = v.findViewById(R.id.text42);
        TextView textView43 = v.findViewById(R.id.text43);
        TextView textView44 = v.findViewById(R.id.text44);
        TextView textView45 = v.findViewById(R.id.text45);
        TextView textView51 = v.findViewById(R.id.text51);
        TextView textView52 = v.findViewById(R.id.text52);
        TextView textView53 = v.findViewById(R.id.text53);
        TextView textView54 = v.findViewById(R.id.text54);
        TextView textView55 = v.findViewById(R.id.text55);
        TextView textView61 = v.findViewById(R.id.text61);
        TextView textView62 = v.findViewById(R.id.text62);
        TextView textView63 = v.findViewById(R.id.text63);
        TextView textView64 = v.findViewById(R.id.text64);
        TextView textView65 = v.findViewById(R.id.text65);
        TextView textView71 = v.findViewById(R.id.text71);
        TextView textView72 = v.findViewById(R.id.text72);
        TextView textView73 = v.findViewById(R.id.text73);
        TextView textView74 = v.findViewById(R.id.text74);
        TextView textView75 = v.findViewById(R.id.text75);

        // Special-day labels for the same 35 positions; bindDayCell fills each one with the cell's
        // special_day text and hides it when the cell has no day.
        TextView specialDay11 = v.findViewById(R.id.textSpecial11);
        TextView specialDay12 = v.findViewById(R.id.textSpecial12);
        TextView specialDay13 = v.findViewById(R.id.textSpecial13);
        TextView specialDay14 = v.findViewById(R.id.textSpecial14);
        TextView specialDay15 = v.findViewById(R.id.textSpecial15);
        TextView specialDay21 = v.findViewById(R.id.textSpecial21);
        TextView specialDay22 = v.findViewById(R.id.textSpecial22);
        TextView specialDay23 = v.findViewById(R.id.textSpecial23);
        TextView specialDay24 = v.findViewById(R.id.textSpecial24);
        TextView specialDay25 = v.findViewById(R.id.textSpecial25);
        TextView specialDay31 = v.findViewById(R.id.textSpecial31);
        TextView specialDay32 = v.findViewById(R.id.textSpecial32);
        TextView specialDay33 = v.findViewById(R.id.textSpecial33);
        TextView specialDay34 = v.findViewById(R.id.textSpecial34);
        TextView specialDay35 = v.findViewById(R.id.textSpecial35);
        TextView specialDay41 = v.findViewById(R.id.textSpecial41);
        TextView specialDay42 = v.findViewById(R.id.textSpecial42);
        TextView specialDay43 = v.findViewById(R.id.textSpecial43);
        TextView specialDay44 = v.findViewById(R.id.textSpecial44);
        TextView specialDay45 = v.findViewById(R.id.textSpecial45);
        TextView specialDay51 = v.findViewById(R.id.textSpecial51);
        TextView specialDay52 = v.findViewById(R.id.textSpecial52);
        TextView specialDay53 = v.findViewById(R.id.textSpecial53);
        TextView specialDay54 = v.findViewById(R.id.textSpecial54);
        TextView specialDay55 = v.findViewById(R.id.textSpecial55);
        TextView specialDay61 = v.findViewById(R.id.textSpecial61);
        TextView specialDay62 = v.findViewById(R.id.textSpecial62);
        TextView specialDay63 = v.findViewById(R.id.textSpecial63);
        TextView specialDay64 = v.findViewById(R.id.textSpecial64);
        TextView specialDay65 = v.findViewById(R.id.textSpecial65);
        TextView specialDay71 = v.findViewById(R.id.textSpecial71);
        TextView specialDay72 = v.findViewById(R.id.textSpecial72);
        TextView specialDay73 = v.findViewById(R.id.textSpecial73);
        TextView specialDay74 = v.findViewById(R.id.textSpecial74);
        TextView specialDay75 = v.findViewById(R.id.textSpecial75);

        // Lunar-marker labels for the same positions; bindDayCell sets or hides each one according
        // to the cell's is_amavasya_pornima code.
        TextView amavasyaTextview11 = v.findViewById(R.id.textAmavasya11);
        TextView amavasyaTextview12 = v.findViewById(R.id.textAmavasya12);
        TextView amavasyaTextview13 = v.findViewById(R.id.textAmavasya13);
        TextView amavasyaTextview14 = v.findViewById(R.id.textAmavasya14);
        TextView amavasyaTextview15 = v.findViewById(R.id.textAmavasya15);
        TextView amavasyaTextview21 = v.findViewById(R.id.textAmavasya21);
        TextView amavasyaTextview22 = v.findViewById(R.id.textAmavasya22);
        TextView amavasyaTextview23 = v.findViewById(R.id.textAmavasya23);
        TextView amavasyaTextview24 = v.findViewById(R.id.textAmavasya24);
        TextView amavasyaTextview25 = v.findViewById(R.id.textAmavasya25);
        TextView amavasyaTextview31 = v.findViewById(R.id.textAmavasya31);
        TextView amavasyaTextview32 = v.findViewById(R.id.textAmavasya32);
        TextView amavasyaTextview33 = v.findViewById(R.id.textAmavasya33);
        TextView amavasyaTextview34 = v.findViewById(R.id.textAmavasya34);
        TextView amavasyaTextview35 = v.findViewById(R.id.textAmavasya35);
        TextView amavasyaTextview41 = v.findViewById(R.id.textAmavasya41);
        TextView amavasyaTextview42 = v.findViewById(R.id.textAmavasya42);
        TextView amavasyaTextview43 = v.findViewById(R.id.textAmavasya43);
        TextView amavasyaTextview44 = v.findViewById(R.id.textAmavasya44);
        TextView amavasyaTextview45 = v.findViewById(R.id.textAmavasya45);
        TextView amavasyaTextview51 = v.findViewById(R.id.textAmavasya51);
        TextView amavasyaTextview52 = v.findViewById(R.id.textAmavasya52);
        TextView amavasyaTextview53 = v.findViewById(R.id.textAmavasya53);
        TextView amavasyaTextview54 = v.findViewById(R.id.textAmavasya54);
        TextView amavasyaTextview55 = v.findViewById(R.id.textAmavasya55);
        TextView amavasyaTextview61 = v.findViewById(R.id.textAmavasya61);
        TextView amavasyaTextview62 = v.findViewById(R.id.textAmavasya62);
        TextView amavasyaTextview63 = v.findViewById(R.id.textAmavasya63);
        TextView amavasyaTextview64 = v.findViewById(R.id.textAmavasya64);
        TextView amavasyaTextview65 = v.findViewById(R.id.textAmavasya65);
        TextView amavasyaTextview71 = v.findViewById(R.id.textAmavasya71);
        TextView amavasyaTextview72 = v.findViewById(R.id.textAmavasya72);
        TextView amavasyaTextview73 = v.findViewById(R.id.textAmavasya73);
        TextView amavasyaTextview74 = v.findViewById(R.id.textAmavasya74);
        TextView amavasyaTextview75 = v.findViewById(R.id.textAmavasya75);

        // Containers for each cell, which receive the background icon, the pulse animation and a
        // click listener.
        LinearLayout linearLayout11 = v.findViewById(R.id.l11);
        LinearLayout linearLayout12 = v.findViewById(R.id.l12);
        LinearLayout linearLayout13 = v.findViewById(R.id.l13);
        LinearLayout linearLayout14 = v.findViewById(R.id.l14);
        LinearLayout linearLayout15 = v.findViewById(R.id.l15);
        LinearLayout linearLayout21 = v.findViewById(R.id.l21);
        LinearLayout linearLayout22 = v.findViewById(R.id.l22);
        LinearLayout linearLayout23 = v.findViewById(R.id.l23);
        LinearLayout linearLayout24 = v.findViewById(R.id.l24);
        LinearLayout linearLayout25 = v.findViewById(R.id.l25);
        LinearLayout linearLayout31 = v.findViewById(R.id.l31);
        LinearLayout linearLayout32 = v.findViewById(R.id.l32);
        LinearLayout linearLayout33 = v.findViewById(R.id.l33);
        LinearLayout linearLayout34 = v.findViewById(R.id.l34);
        LinearLayout linearLayout35 = v.findViewById(R.id.l35);
        LinearLayout linearLayout41 = v.findViewById(R.id.l41);
        LinearLayout linearLayout42 = v.findViewById(R.id.l42);
        LinearLayout linearLayout43 = v.findViewById(R.id.l43);
        LinearLayout linearLayout44 = v.findViewById(R.id.l44);
        LinearLayout linearLayout45 = v.findViewById(R.id.l45);
        LinearLayout linearLayout51 = v.findViewById(R.id.l51);
        LinearLayout linearLayout52 = v.findViewById(R.id.l52);
        LinearLayout linearLayout53 = v.findViewById(R.id.l53);
        LinearLayout linearLayout54 = v.findViewById(R.id.l54);
        LinearLayout linearLayout55 = v.findViewById(R.id.l55);
        LinearLayout linearLayout61 = v.findViewById(R.id.l61);
        LinearLayout linearLayout62 = v.findViewById(R.id.l62);
        LinearLayout linearLayout63 = v.findViewById(R.id.l63);
        LinearLayout linearLayout64 = v.findViewById(R.id.l64);
        LinearLayout linearLayout65 = v.findViewById(R.id.l65);
        LinearLayout linearLayout71 = v.findViewById(R.id.l71);
        LinearLayout linearLayout72 = v.findViewById(R.id.l72);
        LinearLayout linearLayout73 = v.findViewById(R.id.l73);
        LinearLayout linearLayout74 = v.findViewById(R.id.l74);
        LinearLayout linearLayout75 = v.findViewById(R.id.l75);

        // Any exception thrown while binding, such as a failed cast of the host activity or a
        // parse error raised inside bindDayCell, ends the loop of calls. The cells bound before
        // that point keep their data, the rest keep their inflated defaults, and the view is still
        // returned.
        try {
            JSONObject jsonObject;
                // The same month index 5 is passed to every bindDayCell call below. The JSON, the
                // month name shown in the dialog title and the "is this the current month" check
                // therefore all refer to one month. The object must map each cell key to an object
                // with the fields value, other, is_holiday, festivals, is_amavasya_pornima,
                // special_day and marathi_day.
                jsonObject=((MainActivity)getActivity()).getMonthJson(5);

            // The last argument is the row number, here 1 for the whole first row; bindDayCell
            // turns it into the weekday name shown in the dialog.
            this.bindDayCell(textView11, amavasyaTextview11, linearLayout11, specialDay11, jsonObject, "11", 5,1);//r1c1
            this.bindDayCell(textView12, amavasyaTextview12, linearLayout12, specialDay12, jsonObject, "12", 5,1);//r1c2
            this.bindDayCell(textView13, amavasyaTextview13, linearLayout13, specialDay13, jsonObject, "13", 5,1);//r1c3
            this.bindDayCell(textView14, amavasyaTextview14, linearLayout14, specialDay14, jsonObject, "14", 5,1);//r1c4
            this.bindDayCell(textView15, amavasyaTextview15, linearLayout15, specialDay15, jsonObject, "15", 5,1);//r1c5

            // Second row, so every cell in it gets weekday index 2.
            this.bindDayCell(textView21, amavasyaTextview21, linearLayout21, specialDay21, jsonObject, "21", 5,2);
            this.bindDayCell(textView22, amavasyaTextview22, linearLayout22, specialDay22, jsonObject, "22", 5,2);
            this.bindDayCell(textView23, amavasyaTextview23, linearLayout23, specialDay23, jsonObject, "23", 5,2);
            this.bindDayCell(textView24, amavasyaTextview24, linearLayout24, specialDay24, jsonObject, "24", 5,2);
            this.bindDayCell(textView25, amavasyaTextview25, linearLayout25, specialDay25, jsonObject, "25", 5,2);

            // Third row: key digits 31 to 35 and weekday index 3.
            this.bindDayCell(textView31, amavasyaTextview31, linearLayout31, specialDay31, jsonObject, "31", 5,3);//r3c1
            this.bindDayCell(textView32, amavasyaTextview32, linearLayout32, specialDay32, jsonObject, "32", 5,3);
            this.bindDayCell(textView33, amavasyaTextview33, linearLayout33, specialDay33, jsonObject, "33", 5,3);
            this.bindDayCell(textView34, amavasyaTextview34, linearLayout34, specialDay34, jsonObject, "34", 5,3);
            this.bindDayCell(textView35, amavasyaTextview35, linearLayout35, specialDay35, jsonObject, "35", 5,3);

            // Fourth row: weekday index 4 for all five columns.
            this.bindDayCell(textView41, amavasyaTextview41, linearLayout41, specialDay41, jsonObject, "41", 5,4);//r4c1
            this.bindDayCell(textView42, amavasyaTextview42, linearLayout42, specialDay42, jsonObject, "42", 5,4);
            this.bindDayCell(textView43, amavasyaTextview43, linearLayout43, specialDay43, jsonObject, "43", 5,4);
            this.bindDayCell(textView44, amavasyaTextview44, linearLayout44, specialDay44, jsonObject, "44", 5,4);
            this.bindDayCell(textView45, amavasyaTextview45, linearLayout45, specialDay45, jsonObject, "45", 5,4);

            // Fifth row: weekday index 5.
            this.bindDayCell(textView51, amavasyaTextview51, linearLayout51, specialDay51, jsonObject, "51", 5,5);
            this.bindDayCell(textView52, amavasyaTextview52, linearLayout52, specialDay52, jsonObject, "52", 5,5);
            this.bindDayCell(textView53, amavasyaTextview53, linearLayout53, specialDay53, jsonObject, "53", 5,5);
            this.bindDayCell(textView54, amavasyaTextview54, linearLayout54, specialDay54, jsonObject, "54", 5,5);
            this.bindDayCell(textView55, amavasyaTextview55, linearLayout55, specialDay55, jsonObject, "55", 5,5);

            // Sixth row: weekday index 6.
            this.bindDayCell(textView61, amavasyaTextview61, linearLayout61, specialDay61, jsonObject, "61", 5,6);
            this.bindDayCell(textView62, amavasyaTextview62, linearLayout62, specialDay62, jsonObject, "62", 5,6);
            this.bindDayCell(textView63, amavasyaTextview63, linearLayout63, specialDay63, jsonObject, "63", 5,6);
            this.bindDayCell(textView64, amavasyaTextview64, linearLayout64, specialDay64, jsonObject, "64", 5,6);
            this.bindDayCell(textView65, amavasyaTextview65, linearLayout65, specialDay65, jsonObject, "65", 5,6);

            // Seventh row uses weekday index 7, so LocalizedText.getWeekdayName must accept every
            // value from 1 to 7.
            this.bindDayCell(textView71, amavasyaTextview71, linearLayout71, specialDay71, jsonObject, "71", 5,7);
            this.bindDayCell(textView72, amavasyaTextview72, linearLayout72, specialDay72, jsonObject, "72", 5,7);
            this.bindDayCell(textView73, amavasyaTextview73, linearLayout73, specialDay73, jsonObject, "73", 5,7);
            this.bindDayCell(textView74, amavasyaTextview74, linearLayout74, specialDay74, jsonObject, "74", 5,7);
            this.bindDayCell(textView75, amavasyaTextview75, linearLayout75, specialDay75, jsonObject, "75", 5,7);

        } catch (Exception e) {
        }

        // Returned without a parent, because inflate was called with attachToRoot false and the
        // fragment manager adds it to the container.
        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Binds one grid cell from monthJson.get(mainKey). The raw fields are read first, then both
     * click listeners are attached, then visibility and styling are set from the day text. Because
     * every JSON read comes before any listener or visibility change, a missing key or field
     * raises JSONException right away. That exception is caught at the bottom, so such a cell
     * keeps its inflated look and gets no click handling.
     */
    public void bindDayCell(TextView textView, TextView amvasyaTextview, LinearLayout linearLayout, TextView sanDay, JSONObject monthJson, String mainKey, int monthIndex, int dayIndexInList) {
        try {
            // The weekday name comes from the row number rather than from the JSON, so moving a
            // cell to another row changes the weekday its dialog shows.
            String weekdayName = LocalizedText.getWeekdayName(dayIndexInList);
            // The "other" string and marathi_day are passed to the dialog unchanged as its third
            // and fourth arguments.
            String gregorianString = monthJson.getJSONObject(mainKey).getString("other");
            // The day label is set here, and the same text is read back as value and as text
            // further down. An empty "value" is what marks a padding cell with no day.
            textView.setText(monthJson.getJSONObject(mainKey).getString("value"));
            String isHoliday1=monthJson.getJSONObject(mainKey).getString("is_holiday");
            String festivals=monthJson.getJSONObject(mainKey).getString("festivals");

            // Single-code field that drives both the marker label and the fallback dialog message.
            // The code handles P, A, S, G, E, D, "false" and "".
            String dayAmavasyaPornima=monthJson.getJSONObject(mainKey).getString("is_amavasya_pornima");
            String value=textView.getText().toString();
            String special_dayString= monthJson.getJSONObject(mainKey).getString("special_day");

            String marathiDayString= monthJson.getJSONObject(mainKey).getString("marathi_day");

            // The listener captures the locals read above, so a click uses the values from bind
            // time, not a fresh read of the JSON. The title passed to the dialog is value, a
            // space, the month name for monthIndex, a "$" and then a message.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message is chosen by priority. A non-empty festivals string wins;
                    // otherwise a non-empty special_day is used; otherwise the lunar code picks a
                    // fixed text. For example, with festivals "" and special_day "" and code "E",
                    // the message is the E text. With code "false" or any unknown code, the
                    // message is a single space.
                    try {
                        String daySpecialMsg;
                        if(!festivals.equals("")){
                            daySpecialMsg=festivals;
                        }else if(!special_dayString.equals("")){
                            // Reads special_day again from the JSON. That is the same value
                            // already held in special_dayString, so this branch can only throw if
                            // the JSON was changed after binding.
                            daySpecialMsg=monthJson.getJSONObject(mainKey).getString("special_day");
                        }else if(dayAmavasyaPornima.equals("P")){
                            daySpecialMsg= "\u092a\u094c\u0930\u094d\u0923\u093f\u092e\u093e";
                        }else if(dayAmavasyaPornima.equals("A")){
                            daySpecialMsg= "\u0906\u092e\u093e\u0935\u0938\u094d\u092f\u093e";
                        }else if(dayAmavasyaPornima.equals("S")){
                            daySpecialMsg= "\u0938\u0902\u0915\u0937\u094d\u091f\u0940 \u091a\u0924\u0941\u0930\u094d\u0925\u0940";
                        }else if(dayAmavasyaPornima.equals("G")){
                            daySpecialMsg= "\u0917\u0923\u0947\u0936 \u091a\u0924\u0941\u0930\u094d\u0925\u0940";
                        }else if(dayAmavasyaPornima.equals("E")){
                            daySpecialMsg= "\u090f\u0915\u093e\u0926\u0936\u0940";
                        }else if(dayAmavasyaPornima.equals("D")){
                            // getResources needs the fragment to be attached when the click
                            // happens. If it throws, the catch below still opens the dialog, with
                            // a single space as the message.
                            daySpecialMsg= getResources().getString(R.string.shubh_divas);
                        }else if(dayAmavasyaPornima.equals("false")){
                            // A single space rather than an empty string, matching the fallback in
                            // the catch, so there is always something after the "$".
                            daySpecialMsg= " ";
                        }else {
                            daySpecialMsg= " ";
                        }

                        ((MainActivity) getActivity()).showMonthOptionsDialog(
                                value+" "+LocalizedText.getMarathiMonthName(monthIndex)+"$"+daySpecialMsg,
                                weekdayName,
                                gregorianString,marathiDayString
                                );

                    } catch (Exception e) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(
                                value+" "+LocalizedText.getMarathiMonthName(monthIndex)+"$ ",
                                weekdayName,
                                gregorianString,marathiDayString
                                );
                    }
                }
            });
            // Gives the day-number label the same click handling as its container, with the same
            // message priority and the same fallback. A change to one listener's message logic
            // needs the same change here to keep both tap targets consistent.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String daySpecialMsg;
                        if(!festivals.equals("")){
                            daySpecialMsg=festivals;
                        }else if(!special_dayString.equals("")){
                            daySpecialMsg=monthJson.getJSONObject(mainKey).getString("special_day");
                        }else if(dayAmavasyaPornima.equals("P")){
                            daySpecialMsg= "\u092a\u094c\u0930\u094d\u0923\u093f\u092e\u093e";
                        }else if(dayAmavasyaPornima.equals("A")){
                            daySpecialMsg= "\u0906\u092e\u093e\u0935\u0938\u094d\u092f\u093e";
                        }else if(dayAmavasyaPornima.equals("S")){
                            daySpecialMsg= "\u0938\u0902\u0915\u0937\u094d\u091f\u0940 \u091a\u0924\u0941\u0930\u094d\u0925\u0940";
                        }else if(dayAmavasyaPornima.equals("G")){
                            daySpecialMsg= "\u0917\u0923\u0947\u0936 \u091a\u0924\u0941\u0930\u094d\u0925\u0940";
                        }else if(dayAmavasyaPornima.equals("E")){
                            daySpecialMsg= "\u090f\u0915\u093e\u0926\u0936\u0940";
                        }else if(dayAmavasyaPornima.equals("D")){
                            daySpecialMsg= getResources().getString(R.string.shubh_divas);
                        }else if(dayAmavasyaPornima.equals("false")){
                            daySpecialMsg= " ";
                        }else {
                            daySpecialMsg=  " ";
                        }

                        ((MainActivity) getActivity()).showMonthOptionsDialog(
                                value+" "+LocalizedText.getMarathiMonthName(monthIndex)+"$"+daySpecialMsg,
                                weekdayName,
                                gregorianString,marathiDayString
                        );

                    } catch (Exception e) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(
                                value+" "+LocalizedText.getMarathiMonthName(monthIndex)+"$ ",
                                weekdayName,
                                gregorianString,marathiDayString
                        );
                    }
                }
            });
            // Same string as value; an empty result means this position has no day in the month.
            String text=textView.getText().toString();

            // A cell with no day has its three labels hidden and uses the dummy_back background.
            // It is also disabled, so touches do not fire the click listeners attached above.
            if (text.equals("")){
                textView.setVisibility(View.GONE);
                amvasyaTextview.setVisibility(View.GONE);
                sanDay.setVisibility(View.GONE);
                // This background replaces any day icon. It is set only here, so empty cells never
                // index into the icon tables.
                linearLayout.setBackgroundResource(R.drawable.dummy_back);
                textView.setEnabled(false);
                linearLayout.setEnabled(false);
            } else {
                // The views come from a fresh inflation, but a day cell is explicitly enabled and
                // shown so that it reads the same however the layout defaults are set.
                textView.setEnabled(true);
                linearLayout.setEnabled(true);
                textView.setVisibility(View.VISIBLE);
                amvasyaTextview.setVisibility(View.VISIBLE);
                sanDay.setVisibility(View.VISIBLE);

                // special_day is shown as is, so an empty string leaves the label visible but
                // blank.
                sanDay.setText(special_dayString);
                // The marker label shows a string resource chosen by the code: A, P, S, G, E or D.
                // The codes "false" and "" hide it. Any other code leaves it visible with whatever
                // text the layout gave it.
                if (dayAmavasyaPornima.equals("A")){
                    String amavasya_text=getResources().getString(R.string.amavasya);
                    amvasyaTextview.setText(amavasya_text);
                }else if(dayAmavasyaPornima.equals("P")) {
                    String pournima_text=getResources().getString(R.string.pornima);
                    amvasyaTextview.setText(pournima_text);
                }else if(dayAmavasyaPornima.equals("S")) {
                    String sankashti_chaturthi_text=getResources().getString(R.string.sankashti_chaturthi);
                    amvasyaTextview.setText(sankashti_chaturthi_text);
                }else if(dayAmavasyaPornima.equals("G")) {
                    String ganesh_chaturthi_text=getResources().getString(R.string.ganesh_chaturthi);
                    amvasyaTextview.setText(ganesh_chaturthi_text);
                }else if(dayAmavasyaPornima.equals("E")) {
                    String ekadashi_text=getResources().getString(R.string.ekadashi);
                    amvasyaTextview.setText(ekadashi_text);
                }else if(dayAmavasyaPornima.equals("D")) {
                    String shubh_divas_text=getResources().getString(R.string.shubh_divas);
                    amvasyaTextview.setText(shubh_divas_text);
                }else if(dayAmavasyaPornima.equals("false")) {
                    amvasyaTextview.setVisibility(View.GONE);
                }else if(dayAmavasyaPornima.equals("")) {
                    amvasyaTextview.setVisibility(View.GONE);
                }
                // Today's cell pulses when this fragment shows the current month
                if (text.equals(LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth()))) {
                    // Reached only when the cell's text equals today's day of the month in
                    // Devanagari digits, which is the form the day labels use.
                    if (DateTimeUtils.getMonthIndex() == monthIndex) {
                        // The animation is loaded separately for each matching cell and runs on
                        // the container, so the background and labels pulse together.
                        Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.pulse);
                        linearLayout.startAnimation(animation);
                    }if (isHoliday1.equals("true")) {
                        // Holidays get red day text. The default color is never set back
                        // elsewhere, which is safe only because each call starts from a freshly
                        // inflated view.
                        textView.setTextColor(Color.parseColor("#ff0000"));
                        // The day label is converted back to ASCII digits and parsed to an int
                        // that indexes the icon table. For example, a cell whose text converts to
                        // "15" gets iconIds[15]. A NumberFormatException here is not a
                        // JSONException, so it passes up to onCreateView's catch and stops binding
                        // the remaining cells. The table must have an entry at every day number
                        // the JSON can contain.
                        int i =Integer.parseInt(LocalizedText.devanagariToNumber(textView.getText().toString().trim()));
                        linearLayout.setBackgroundResource(ResourceIdTables.iconIds[i]);
                    } else {
                        int i =Integer.parseInt(LocalizedText.devanagariToNumber(textView.getText().toString().trim()));
                        // Non-holiday days use the parallel iconIdsAlt table at the same index, so
                        // both tables must cover the same range of day numbers.
                        linearLayout.setBackgroundResource(ResourceIdTables.iconIdsAlt[i]);
                    }
                } else {
                    // Cells that are not today get the same holiday color and icon choice, without
                    // the animation.
                    if (isHoliday1.equals("true")) {
                        textView.setTextColor(Color.parseColor("#ff0000"));
                        int i =Integer.parseInt(LocalizedText.devanagariToNumber(textView.getText().toString().trim()));
                        linearLayout.setBackgroundResource(ResourceIdTables.iconIds[i]);
                    } else {
                        // The same parse and index rules apply here, so a day label that fails to
                        // parse throws from this line too.
                        int i =Integer.parseInt(LocalizedText.devanagariToNumber(textView.getText().toString().trim()));
                        linearLayout.setBackgroundResource(ResourceIdTables.iconIdsAlt[i]);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. This check avoids calling getString on a null bundle when the
        // fragment was built with the no-argument constructor and no arguments were set.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }
}
