/*
 * Shows one month of a calendar as a grid of day cells, filled from JSON that the host
 * MainActivity supplies for month 1. onCreateView inflates the grid and finds four views for each
 * cell. Each cell's key is two digits: a weekday row from 1 to 7, then a slot from 1 to 5. It then
 * calls bindDayCell once per cell with that key and the row's weekday. bindDayCell reads the
 * cell's JSON fields, shows the day number and the lunar-day label, and picks a background
 * drawable from the day number and the holiday flag. It also hides blank cells and makes today's
 * cell pulse. Tapping a filled cell opens MainActivity's month options dialog, so the host
 * activity must be a MainActivity.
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

import com.daldalin.calendarapp.util.LocalizedText;
import com.daldalin.calendarapp.util.DateTimeUtils;
import com.daldalin.calendarapp.util.ResourceIdTables;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the month 1 grid; it keeps no fields, so all state for a cell lives in the views
 * and in the values that bindDayCell's click listeners capture.
 */
public class JanuaryFragment4 extends Fragment {

    @Override
    public void onDetach() {
        // Only delegates to Fragment; nothing is cleared here because the fragment holds no
        // references of its own.
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching here as well would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_january, container, false);

        // View ids follow the pattern textRC, where R is the weekday row 1 to 7 and C is the slot
        // 1 to 5; the same two digits form the JSON key later passed to bindDayCell for that cell.
        TextView tv11 = rootView.findViewById(R.id.text11);
        TextView tv12 = rootView.findViewById(R.id.text12);
        TextView tv13 = rootView.findViewById(R.id.text13);
        TextView tv14 = rootView.findViewById(R.id.text14);
        TextView tv15 = rootView.findViewById(R.id.text15);

        TextView tv21 = rootView.findViewById(R.id.text21);
        TextView tv22 = rootView.findViewById(R.id.text22);
        TextView tv23 = rootView.findViewById(R.id.text23);
        TextView tv24 = rootView.findViewById(R.id.text24);
        TextView tv25 = rootView.findViewById(R.id.text25);

        TextView tv31 = rootView.findViewById(R.id.text31);
        TextView tv32 = rootView.findViewById(R.id.text32);
        TextView tv33 = rootView.findViewById(R.id.text33);
        TextView tv34 = rootView.findViewById(R.id.text34);
        TextView tv35 = rootView.findViewById(R.id.text35);

        TextView tv41 = rootView.findViewById(R.id.text41);
        TextView tv42 = rootView.findViewById(R.id.text42);
        TextView tv43 = rootView.findViewById(R.id.text43);
        TextView tv44 = rootView.findViewById(R.id.text44);
        TextView tv45 = rootView.findViewById(R.id.text45);

        TextView tv51 = rootView.findViewById(R.id.text51);
        TextView tv52 = rootView.findViewById(R.id.text52);
        TextView tv53 = rootView.findViewById(R.id.text53);
        TextView tv54 = rootView.findViewById(R.id.text54);
        TextView tv55 = rootView.findViewById(R.id.text55);

        TextView tv61 = rootView.findViewById(R.id.text61);
        TextView tv62 = rootView.findViewById(R.id.text62);
        TextView tv63 = rootView.findViewById(R.id.text63);
        TextView tv64 = rootView.findViewById(R.id.text64);
        TextView tv65 = rootView.findViewById(R.id.text65);

        TextView tv71 = rootView.findViewById(R.id.text71);
        TextView tv72 = rootView.findViewById(R.id.text72);
        TextView tv73 = rootView.findViewById(R.id.text73);
        TextView tv74 = rootView.findViewById(R.id.text74);
        TextView tv75 = rootView.findViewById(R.id.text75);

        // The textSpecialRC views show the cell's special_day text; bindDayCell hides them on
        // blank cells.
        TextView specialTv11 = rootView.findViewById(R.id.textSpecial11);
        TextView specialTv12 = rootView.findViewById(R.id.textSpecial12);
        TextView specialTv13 = rootView.findViewById(R.id.textSpecial13);
        TextView specialTv14 = rootView.findViewById(R.id.textSpecial14);
        TextView specialTv15 = rootView.findViewById(R.id.textSpecial15);

        TextView specialTv21 = rootView.findViewById(R.id.textSpecial21);
        TextView specialTv22 = rootView.findViewById(R.id.textSpecial22);
        TextView specialTv23 = rootView.findViewById(R.id.textSpecial23);
        TextView specialTv24 = rootView.findViewById(R.id.textSpecial24);
        TextView specialTv25 = rootView.findViewById(R.id.textSpecial25);

        TextView specialTv31 = rootView.findViewById(R.id.textSpecial31);
        TextView specialTv32 = rootView.findViewById(R.id.textSpecial32);
        TextView specialTv33 = rootView.findViewById(R.id.textSpecial33);
        TextView specialTv34 = rootView.findViewById(R.id.textSpecial34);
        TextView specialTv35 = rootView.findViewById(R.id.textSpecial35);

        TextView specialTv41 = rootView.findViewById(R.id.textSpecial41);
        TextView specialTv42 = rootView.findViewById(R.id.textSpecial42);
        TextView specialTv43 = rootView.findViewById(R.id.textSpecial43);
        TextView specialTv44 = rootView.findViewById(R.id.textSpecial44);
        TextView specialTv45 = rootView.findViewById(R.id.textSpecial45);

        TextView specialTv51 = rootView.findViewById(R.id.textSpecial51);
        TextView specialTv52 = rootView.findViewById(R.id.textSpecial52);
        TextView specialTv53 = rootView.findViewById(R.id.textSpecial53);
        TextView specialTv54 = rootView.findViewById(R.id.textSpecial54);
        TextView specialTv55 = rootView.findViewById(R.id.textSpecial55);

        TextView specialTv61 = rootView.findViewById(R.id.textSpecial61);
        TextView specialTv62 = rootView.findViewById(R.id.textSpecial62);
        TextView specialTv63 = rootView.findViewById(R.id.textSpecial63);
        TextView specialTv64 = rootView.findViewById(R.id.textSpecial64);
        TextView specialTv65 = rootView.findViewById(R.id.textSpecial65);

        TextView specialTv71 = rootView.findViewById(R.id.textSpecial71);
        TextView specialTv72 = rootView.findViewById(R.id.textSpecial72);
        TextView specialTv73 = rootView.findViewById(R.id.textSpecial73);
        TextView specialTv74 = rootView.findViewById(R.id.textSpecial74);
        TextView specialTv75 = rootView.findViewById(R.id.textSpecial75);

        // The textAmavasyaRC views are passed to bindDayCell as labelTextView and show the label
        // chosen from the is_amavasya_pornima code, or are hidden when there is no code.
        TextView amavasyaTv11 = rootView.findViewById(R.id.textAmavasya11);
        TextView amavasyaTv12 = rootView.findViewById(R.id.textAmavasya12);
        TextView amavasyaTv13 = rootView.findViewById(R.id.textAmavasya13);
        TextView amavasyaTv14 = rootView.findViewById(R.id.textAmavasya14);
        TextView amavasyaTv15 = rootView.findViewById(R.id.textAmavasya15);

        TextView amavasyaTv21 = rootView.findViewById(R.id.textAmavasya21);
        TextView amavasyaTv22 = rootView.findViewById(R.id.textAmavasya22);
        TextView amavasyaTv23 = rootView.findViewById(R.id.textAmavasya23);
        TextView amavasyaTv24 = rootView.findViewById(R.id.textAmavasya24);
        TextView amavasyaTv25 = rootView.findViewById(R.id.textAmavasya25);

        TextView amavasyaTv31 = rootView.findViewById(R.id.textAmavasya31);
        TextView amavasyaTv32 = rootView.findViewById(R.id.textAmavasya32);
        TextView amavasyaTv33 = rootView.findViewById(R.id.textAmavasya33);
        TextView amavasyaTv34 = rootView.findViewById(R.id.textAmavasya34);
        TextView amavasyaTv35 = rootView.findViewById(R.id.textAmavasya35);

        TextView amavasyaTv41 = rootView.findViewById(R.id.textAmavasya41);
        TextView amavasyaTv42 = rootView.findViewById(R.id.textAmavasya42);
        TextView amavasyaTv43 = rootView.findViewById(R.id.textAmavasya43);
        TextView amavasyaTv44 = rootView.findViewById(R.id.textAmavasya44);
        TextView amavasyaTv45 = rootView.findViewById(R.id.textAmavasya45);

        TextView amavasyaTv51 = rootView.findViewById(R.id.textAmavasya51);
        TextView amavasyaTv52 = rootView.findViewById(R.id.textAmavasya52);
        TextView amavasyaTv53 = rootView.findViewById(R.id.textAmavasya53);
        TextView amavasyaTv54 = rootView.findViewById(R.id.textAmavasya54);
        TextView amavasyaTv55 = rootView.findViewById(R.id.textAmavasya55);

        TextView amavasyaTv61 = rootView.findViewById(R.id.textAmavasya61);
        TextView amavasyaTv62 = rootView.findViewById(R.id.textAmavasya62);
        TextView amavasyaTv63 = rootView.findViewById(R.id.textAmavasya63);
        TextView amavasyaTv64 = rootView.findViewById(R.id.textAmavasya64);
        TextView amavasyaTv65 = rootView.findViewById(R.id.textAmavasya65);

        TextView amavasyaTv71 = rootView.findViewById(R.id.textAmavasya71);
        TextView amavasyaTv72 = rootView.findViewById(R.id.textAmavasya72);
        TextView amavasyaTv73 = rootView.findViewById(R.id.textAmavasya73);
        TextView amavasyaTv74 = rootView.findViewById(R.id.textAmavasya74);
        TextView amavasyaTv75 = rootView.findViewById(R.id.textAmavasya75);


        // The lRC layouts are the cell containers, which receive the background drawable, the
        // click listener and, for today, the pulse animation.
        LinearLayout l11 = rootView.findViewById(R.id.l11);
        LinearLayout l12 = rootView.findViewById(R.id.l12);
        LinearLayout l13 = rootView.findViewById(R.id.l13);
        LinearLayout l14 = rootView.findViewById(R.id.l14);
        LinearLayout l15 = rootView.findViewById(R.id.l15);

        LinearLayout l21 = rootView.findViewById(R.id.l21);
        LinearLayout l22 = rootView.findViewById(R.id.l22);
        LinearLayout l23 = rootView.findViewById(R.id.l23);
        LinearLayout l24 = rootView.findViewById(R.id.l24);
        LinearLayout l25 = rootView.findViewById(R.id.l25);

        LinearLayout l31 = rootView.findViewById(R.id.l31);
        LinearLayout l32 = rootView.findViewById(R.id.l32);
        LinearLayout l33 = rootView.findViewById(R.id.l33);
        LinearLayout l34 = rootView.findViewById(R.id.l34);
        LinearLayout l35 = rootView.findViewById(R.id.l35);

        LinearLayout l41 = rootView.findViewById(R.id.l41);
        LinearLayout l42 = rootView.findViewById(R.id.l42);
        LinearLayout l43 = rootView.findViewById(R.id.l43);
        LinearLayout l44 = rootView.findViewById(R.id.l44);
        LinearLayout l45 = rootView.findViewById(R.id.l45);

        LinearLayout l51 = rootView.findViewById(R.id.l51);
        LinearLayout l52 = rootView.findViewById(R.id.l52);
        LinearLayout l53 = rootView.findViewById(R.id.l53);
        LinearLayout l54 = rootView.findViewById(R.id.l54);
        LinearLayout l55 = rootView.findViewById(R.id.l55);

        LinearLayout l61 = rootView.findViewById(R.id.l61);
        LinearLayout l62 = rootView.findViewById(R.id.l62);
        LinearLayout l63 = rootView.findViewById(R.id.l63);
        LinearLayout l64 = rootView.findViewById(R.id.l64);
        LinearLayout l65 = rootView.findViewById(R.id.l65);

        LinearLayout l71 = rootView.findViewById(R.id.l71);
        LinearLayout l72 = rootView.findViewById(R.id.l72);
        LinearLayout l73 = rootView.findViewById(R.id.l73);
        LinearLayout l74 = rootView.findViewById(R.id.l74);
        LinearLayout l75 = rootView.findViewById(R.id.l75);

        // Any exception thrown during binding is swallowed here, and the view is still returned;
        // cells bound before the exception keep their data, while the rest keep the inflated
        // defaults.
        try {
            // The month number is used three ways: to fetch the month's JSON, to compare with
            // DateTimeUtils.getMonthIndex() when finding today, and to look up the Marathi month
            // name for the dialog title.
            int month_name = 1;

            // The cast needs the host to be MainActivity; a different host, or a null activity,
            // throws and is caught below, which leaves the grid unfilled.
            JSONObject monthJSONObject = ((MainActivity) getActivity()).getMonthJson(month_name);

            //----Weekday 1----
            bindDayCell(tv11, amavasyaTv11, l11, specialTv11, monthJSONObject, "11", month_name, 1);
            // Every call in a row passes that row's weekday as the last argument. bindDayCell
            // catches JSONException itself, so a missing key only skips that one cell. Other
            // runtime exceptions, such as a failed number parse, reach the outer catch and stop
            // all later calls.
            bindDayCell(tv12, amavasyaTv12, l12, specialTv12, monthJSONObject, "12", month_name, 1);
            bindDayCell(tv13, amavasyaTv13, l13, specialTv13, monthJSONObject, "13", month_name, 1);
            bindDayCell(tv14, amavasyaTv14, l14, specialTv14, monthJSONObject, "14", month_name, 1);
            bindDayCell(tv15, amavasyaTv15, l15, specialTv15, monthJSONObject, "15", month_name, 1);

            //----Weekday 2----
            bindDayCell(tv21, amavasyaTv21, l21, specialTv21, monthJSONObject, "21", month_name, 2);
            bindDayCell(tv22, amavasyaTv22, l22, specialTv22, monthJSONObject, "22", month_name, 2);
            bindDayCell(tv23, amavasyaTv23, l23, specialTv23, monthJSONObject, "23", month_name, 2);
            bindDayCell(tv24, amavasyaTv24, l24, specialTv24, monthJSONObject, "24", month_name, 2);
            bindDayCell(tv25, amavasyaTv25, l25, specialTv25, monthJSONObject, "25", month_name, 2);

            //----Weekday 3----
            bindDayCell(tv31, amavasyaTv31, l31, specialTv31, monthJSONObject, "31", month_name, 3);
            bindDayCell(tv32, amavasyaTv32, l32, specialTv32, monthJSONObject, "32", month_name, 3);
            bindDayCell(tv33, amavasyaTv33, l33, specialTv33, monthJSONObject, "33", month_name, 3);
            bindDayCell(tv34, amavasyaTv34, l34, specialTv34, monthJSONObject, "34", month_name, 3);
            bindDayCell(tv35, amavasyaTv35, l35, specialTv35, monthJSONObject, "35", month_name, 3);

            //----Weekday 4----
            bindDayCell(tv41, amavasyaTv41, l41, specialTv41, monthJSONObject, "41", month_name, 4);
            bindDayCell(tv42, amavasyaTv42, l42, specialTv42, monthJSONObject, "42", month_name, 4);
            bindDayCell(tv43, amavasyaTv43, l43, specialTv43, monthJSONObject, "43", month_name, 4);
            bindDayCell(tv44, amavasyaTv44, l44, specialTv44, monthJSONObject, "44", month_name, 4);
            bindDayCell(tv45, amavasyaTv45, l45, specialTv45, monthJSONObject, "45", month_name, 4);

            //----Weekday 5----
            bindDayCell(tv51, amavasyaTv51, l51, specialTv51, monthJSONObject, "51", month_name, 5);
            bindDayCell(tv52, amavasyaTv52, l52, specialTv52, monthJSONObject, "52", month_name, 5);
            bindDayCell(tv53, amavasyaTv53, l53, specialTv53, monthJSONObject, "53", month_name, 5);
            bindDayCell(tv54, amavasyaTv54, l54, specialTv54, monthJSONObject, "54", month_name, 5);
            bindDayCell(tv55, amavasyaTv55, l55, specialTv55, monthJSONObject, "55", month_name, 5);

            //----Weekday 6----
            bindDayCell(tv61, amavasyaTv61, l61, specialTv61, monthJSONObject, "61", month_name, 6);
            bindDayCell(tv62, amavasyaTv62, l62, specialTv62, monthJSONObject, "62", month_name, 6);
            bindDayCell(tv63, amavasyaTv63, l63, specialTv63, monthJSONObject, "63", month_name, 6);
            bindDayCell(tv64, amavasyaTv64, l64, specialTv64, monthJSONObject, "64", month_name, 6);
            bindDayCell(tv65, amavasyaTv65, l65, specialTv65, monthJSONObject, "65", month_name, 6);

            //----Weekday 7----
            bindDayCell(tv71, amavasyaTv71, l71, specialTv71, monthJSONObject, "71", month_name, 7);
            bindDayCell(tv72, amavasyaTv72, l72, specialTv72, monthJSONObject, "72", month_name, 7);
            bindDayCell(tv73, amavasyaTv73, l73, specialTv73, monthJSONObject, "73", month_name, 7);
            bindDayCell(tv74, amavasyaTv74, l74, specialTv74, monthJSONObject, "74", month_name, 7);
            bindDayCell(tv75, amavasyaTv75, l75, specialTv75, monthJSONObject, "75", month_name, 7);

        } catch (Exception ignored) {
        }
        // Returned even when binding failed, so the fragment always has a view to show.
        return rootView;
    }
    @Override
    public void onAttach(Context context) {
        // Only delegates to Fragment; the host is reached through getActivity() when it is needed,
        // not kept here.
        super.onAttach(context);
    }

    /**
     * Binds one cell from monthJSONObject.getJSONObject(key). The fields other, value, is_holiday,
     * festivals, is_amavasya_pornima, special_day and marathi_day are each read with getString,
     * which throws JSONException when a field is missing. value is set on the number view before
     * is_holiday is read, so a cell that lacks one of the later fields still shows its number but
     * gets no listeners, visibility changes or background.
     */
    public void bindDayCell(TextView valueTextView, TextView labelTextView, LinearLayout layout,
                            TextView specialTv, JSONObject monthJSONObject, String key,
                            int dialogMonth, int dialogWeek) {

        try {
            // Worked out once per cell, outside the listeners, so that each click reuses the
            // captured weekday name.
            final String dialogDayOfWeek = LocalizedText.getWeekdayName(dialogWeek);
            // The other flag is not read here; it is passed unchanged as a string to
            // showMonthOptionsDialog.
            final String isOtherMonth = monthJSONObject.getJSONObject(key).getString("other");

            valueTextView.setText(monthJSONObject.getJSONObject(key).getString("value"));
            final String isHoliday = monthJSONObject.getJSONObject(key).getString("is_holiday");

            final String festivals = monthJSONObject.getJSONObject(key).getString("festivals");
            final String amavasyaPornima = monthJSONObject.getJSONObject(key).getString("is_amavasya_pornima");
            final String specialDay = monthJSONObject.getJSONObject(key).getString("special_day");
            final String dialogMarathiDay = monthJSONObject.getJSONObject(key).getString("marathi_day");

            // Read back from the view, so it equals the JSON value. An empty string marks a blank
            // cell, and otherwise the value is compared against today's day in Devanagari digits.
            final String dialogDayOfMonth = valueTextView.getText().toString();

            // Both listeners capture the strings read above, so a click shows the data as it was
            // at bind time, with no later JSON reads except for special_day.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If building the text throws, for example when getResources() is called while
                    // the fragment is detached, the catch still opens the dialog, with a single
                    // space as the special text.
                    try {

                        // The dialog's first argument is the day value, a space and the Marathi
                        // month name, then '$', then the special text. With day value d and no
                        // special, it ends in '$' followed by a space.
                        String special;
                        // Order of choice: a non-empty festivals wins; otherwise a non-empty
                        // special_day; otherwise the lunar code maps to a fixed Marathi label. For
                        // example, festivals "" with special_day "" and code "E" gives the
                        // Ekadashi literal. The code "false", or any unknown code, gives a single
                        // space.
                        if (festivals.equals("")) {
                            if (specialDay.equals("")) {
                                if (amavasyaPornima.equals("P")) {
                                    special = "पौर्णिमा";
                                } else if (amavasyaPornima.equals("A")) {
                                    special = "आमावस्या";
                                } else if (amavasyaPornima.equals("S")) {
                                    special = "संकष्टी चतुर्थी";
                                } else if (amavasyaPornima.equals("G")) {
                                    special = "गणेश चतुर्थी";
                                } else if (amavasyaPornima.equals("E")) {
                                    special = "एकादशी";
                                } else if (amavasyaPornima.equals("D")) {
                                    // Unlike the other codes, "D" takes its text from a string
                                    // resource, which makes it depend on the fragment still being
                                    // attached.
                                    special = getResources().getString(R.string.shubh_divas);
                                } else if (amavasyaPornima.equals("false")) {
                                    special = " ";
                                } else {
                                    special = " ";
                                }
                            } else {
                                // Reads special_day from the JSON again; the value is the same as
                                // the captured specialDay.
                                special = monthJSONObject.getJSONObject(key).getString("special_day");
                            }
                        } else {
                            special = festivals;
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(dialogDayOfMonth + " " + LocalizedText.getMarathiMonthName(dialogMonth) + "$" +
                                special, dialogDayOfWeek, isOtherMonth, dialogMarathiDay);
                    } catch (Exception ignored) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(dialogDayOfMonth + " " + LocalizedText.getMarathiMonthName(dialogMonth) + "$" +
                                " ", dialogDayOfWeek, isOtherMonth, dialogMarathiDay);
                    }
                }
            });

            // setOnClickListener makes the number view clickable, so it takes touches on itself.
            // Without this second listener, a tap on the number would not reach the layout's
            // handler, which is why the same dialog logic is repeated here.
            valueTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        String special;
                        if (festivals.equals("")) {
                            if (specialDay.equals("")) {
                                if (amavasyaPornima.equals("P")) {
                                    special = "पौर्णिमा";
                                } else if (amavasyaPornima.equals("A")) {
                                    special = "आमावस्या";
                                } else if (amavasyaPornima.equals("S")) {
                                    special = "संकष्टी चतुर्थी";
                                } else if (amavasyaPornima.equals("G")) {
                                    special = "गणेश चतुर्थी";
                                } else if (amavasyaPornima.equals("E")) {
                                    special = "एकादशी";
                                } else if (amavasyaPornima.equals("D")) {
                                    special = getResources().getString(R.string.shubh_divas);
                                } else if (amavasyaPornima.equals("false")) {
                                    special = " ";
                                } else {
                                    special = " ";
                                }
                            } else {
                                special = monthJSONObject.getJSONObject(key).getString("special_day");
                            }
                        } else {
                            special = festivals;
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(dialogDayOfMonth + " " + LocalizedText.getMarathiMonthName(dialogMonth) + "$" +
                                special, dialogDayOfWeek, isOtherMonth, dialogMarathiDay);
                    } catch (Exception ignored) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(dialogDayOfMonth + " " + LocalizedText.getMarathiMonthName(dialogMonth) + "$" +
                                " ", dialogDayOfWeek, isOtherMonth, dialogMarathiDay);
                    }
                }
            });
            // A blank cell hides all three text views and gets the placeholder background. Both
            // clickable views are disabled, so their listeners stay attached but a disabled view
            // does not deliver clicks.
            if (dialogDayOfMonth.equals("")) {
                valueTextView.setVisibility(View.GONE);
                labelTextView.setVisibility(View.GONE);
                specialTv.setVisibility(View.GONE);
                layout.setBackgroundResource(R.drawable.dummy_back);
                valueTextView.setEnabled(false);
                layout.setEnabled(false);
            } else {
                // Filled cells set enabled and visible state explicitly, so each branch leaves the
                // cell in a known state whatever its inflated defaults were.
                valueTextView.setEnabled(true);
                layout.setEnabled(true);
                valueTextView.setVisibility(View.VISIBLE);
                labelTextView.setVisibility(View.VISIBLE);
                specialTv.setVisibility(View.VISIBLE);
                // Only special_day is shown on the cell face; festivals appear only in the dialog.
                specialTv.setText(specialDay);
                // Maps the lunar code to a label resource. "false" or "" hides the label, and any
                // other unlisted code leaves it visible with whatever text the layout gives it.
                if (amavasyaPornima.equals("A")) {
                    labelTextView.setText(getResources().getString(R.string.amavasya));
                } else if (amavasyaPornima.equals("P")) {
                    labelTextView.setText(getResources().getString(R.string.pornima));
                } else if (amavasyaPornima.equals("S")) {
                    labelTextView.setText(getResources().getString(R.string.sankashti_chaturthi));
                } else if (amavasyaPornima.equals("G")) {
                    labelTextView.setText(getResources().getString(R.string.ganesh_chaturthi));
                } else if (amavasyaPornima.equals("E")) {
                    labelTextView.setText(getResources().getString(R.string.ekadashi));
                } else if (amavasyaPornima.equals("D")) {
                    labelTextView.setText(getResources().getString(R.string.shubh_divas));
                } else if (amavasyaPornima.equals("false")) {
                    labelTextView.setVisibility(View.GONE);
                } else if (amavasyaPornima.equals("")) {
                    labelTextView.setVisibility(View.GONE);
                }

                // Today's day is converted to Devanagari digits because the stored cell values are
                // compared in that form. For day 5 the comparison text is the Devanagari digit for
                // 5, not "5".
                final String today_str = LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth());

                // Only the day and month are matched, so the same cell is treated as today in any
                // year whose month index equals 1.
                if (dialogDayOfMonth.equals(today_str) && DateTimeUtils.getMonthIndex() == dialogMonth) {
                    // The pulse animation is loaded from the activity context and started only on
                    // today's cell; the background rules that follow are the same as for other
                    // days.
                    layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.pulse));
                    // Holidays get red text and a drawable from iconIds; other days keep the
                    // default text color and use iconIdsAlt. Both tables are indexed by the day
                    // number, so they need an entry at every index up to 31.
                    if (isHoliday.equals("true")) {
                        valueTextView.setTextColor(Color.parseColor("#ff0000"));
                        // The value is trimmed, turned into ASCII digits and parsed. For a value
                        // meaning 15, devanagariToNumber gives "15" and index 15 is used. A value
                        // that does not parse throws NumberFormatException, which this method's
                        // JSONException catch does not handle.
                        layout.setBackgroundResource(ResourceIdTables.iconIds[Integer.parseInt(LocalizedText.devanagariToNumber(valueTextView.getText().toString().trim()))]);
                    } else {
                        layout.setBackgroundResource(ResourceIdTables.iconIdsAlt[Integer.parseInt(LocalizedText.devanagariToNumber(valueTextView.getText().toString().trim()))]);
                    }
                } else {
                    // Same holiday and background choice as for today, without the animation.
                    if (isHoliday.equals("true")) {
                        valueTextView.setTextColor(Color.parseColor("#ff0000"));
                        layout.setBackgroundResource(ResourceIdTables.iconIds[Integer.parseInt(LocalizedText.devanagariToNumber(valueTextView.getText().toString().trim()))]);
                    } else {
                        layout.setBackgroundResource(ResourceIdTables.iconIdsAlt[Integer.parseInt(LocalizedText.devanagariToNumber(valueTextView.getText().toString().trim()))]);
                    }
                }
            }

        } catch (JSONException ignored) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() is null when the fragment was created without a bundle, so the two
        // optional string arguments are read only inside the null check.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }


}
