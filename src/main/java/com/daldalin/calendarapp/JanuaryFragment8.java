/*
 * Builds a grid of 35 day cells from one month's JSON and makes each filled cell open a details
 * dialog when tapped. onCreateView inflates the layout and looks up four views per cell: the day
 * number, a special-day label, a marker label and the container. It gets the month object from
 * MainActivity.getMonthJson with index 2 and calls bindDay once for each cell key from "11" to
 * "75". bindDay reads that cell's entry, sets text, visibility and background, and pulses the cell
 * for today's day and month. It also attaches click listeners that build a title and call
 * MainActivity.showMonthOptionsDialog, so the host activity has to be a MainActivity for both
 * paths.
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

import com.daldalin.calendarapp.util.DateTimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JanuaryFragment8 extends androidx.fragment.app.Fragment {
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_january, container, false);
        // Day-number views, one per cell. The two digits in each id are the same two digits used
        // as that cell's JSON key, so text34 is bound to key "34" and its entry drives the number
        // shown.
        TextView text11 = (TextView) view.findViewById(R.id.text11);TextView text12 = (TextView) view.findViewById(R.id.text12);TextView text13 = (TextView) view.findViewById(R.id.text13);TextView text14 = (TextView) view.findViewById(R.id.text14);TextView text15 = (TextView) view.findViewById(R.id.text15);TextView text21 = (TextView) view.findViewById(R.id.text21);TextView text22 = (TextView) view.findViewById(R.id.text22);TextView text23 = (TextView) view.findViewById(R.id.text23);TextView text24 = (TextView) view.findViewById(R.id.text24);TextView text25 = (TextView) view.findViewById(R.id.text25);TextView text31 = (TextView) view.findViewById(R.id.text31);TextView text32 = (TextView) view.findViewById(R.id.text32);TextView text33 = (TextView) view.findViewById(R.id.text33);TextView text34 = (TextView) view.findViewById(R.id.text34);TextView text35 = (TextView) view.findViewById(R.id.text35);TextView text41 = (TextView) view.findViewById(R.id.text41);TextView text42 = (TextView) view.findViewById(R.id.text42);TextView text43 = (TextView) view.findViewById(R.id.text43);TextView text44 = (TextView) view.findViewById(R.id.text44);TextView text45 = (TextView) view.findViewById(R.id.text45);TextView text51 = (TextView) view.findViewById(R.id.text51);TextView text52 = (TextView) view.findViewById(R.id.text52);TextView text53 = (TextView) view.findViewById(R.id.text53);TextView text54 = (TextView) view.findViewById(R.id.text54);TextView text55 = (TextView) view.findViewById(R.id.text55);TextView text61 = (TextView) view.findViewById(R.id.text61);TextView text62 = (TextView) view.findViewById(R.id.text62);TextView text63 = (TextView) view.findViewById(R.id.text63);TextView text64 = (TextView) view.findViewById(R.id.text64);TextView text65 = (TextView) view.findViewById(R.id.text65);TextView text71 = (TextView) view.findViewById(R.id.text71);TextView text72 = (TextView) view.findViewById(R.id.text72);TextView text73 = (TextView) view.findViewById(R.id.text73);TextView text74 = (TextView) view.findViewById(R.id.text74);TextView text75 = (TextView) view.findViewById(R.id.text75);
        // Special-day labels. For a non-empty cell each one shows the entry's special_day text,
        // and for a blank cell it is hidden.
        TextView special11 = (TextView) view.findViewById(R.id.textSpecial11);
        TextView special12 = (TextView) view.findViewById(R.id.textSpecial12);
        TextView special13 = (TextView) view.findViewById(R.id.textSpecial13);
        TextView special14 = (TextView) view.findViewById(R.id.textSpecial14);
        TextView special15 = (TextView) view.findViewById(R.id.textSpecial15);
        TextView special21 = (TextView) view.findViewById(R.id.textSpecial21);
        TextView special22 = (TextView) view.findViewById(R.id.textSpecial22);
        TextView special23 = (TextView) view.findViewById(R.id.textSpecial23);
        TextView special24= (TextView) view.findViewById(R.id.textSpecial24);
        TextView special25 = (TextView) view.findViewById(R.id.textSpecial25);
        TextView special31 = (TextView) view.findViewById(R.id.textSpecial31);
        TextView special32 = (TextView) view.findViewById(R.id.textSpecial32);
        TextView special33 = (TextView) view.findViewById(R.id.textSpecial33);
        TextView special34 = (TextView) view.findViewById(R.id.textSpecial34);
        TextView special35 = (TextView) view.findViewById(R.id.textSpecial35);
        TextView special41 = (TextView) view.findViewById(R.id.textSpecial41);
        TextView special42 = (TextView) view.findViewById(R.id.textSpecial42);
        TextView special43 = (TextView) view.findViewById(R.id.textSpecial43);
        TextView special44 = (TextView) view.findViewById(R.id.textSpecial44);
        TextView special45 = (TextView) view.findViewById(R.id.textSpecial45);
        TextView special51 = (TextView) view.findViewById(R.id.textSpecial51);
        TextView special52 = (TextView) view.findViewById(R.id.textSpecial52);
        TextView special53 = (TextView) view.findViewById(R.id.textSpecial53);
        TextView special54 = (TextView) view.findViewById(R.id.textSpecial54);
        TextView special55 = (TextView) view.findViewById(R.id.textSpecial55);
        TextView special61 = (TextView) view.findViewById(R.id.textSpecial61);
        TextView special62 = (TextView) view.findViewById(R.id.textSpecial62);
        TextView special63 = (TextView) view.findViewById(R.id.textSpecial63);
        TextView special64 = (TextView) view.findViewById(R.id.textSpecial64);
        TextView special65 = (TextView) view.findViewById(R.id.textSpecial65);
        TextView special71 = (TextView) view.findViewById(R.id.textSpecial71);
        TextView special72 = (TextView) view.findViewById(R.id.textSpecial72);
        TextView special73 = (TextView) view.findViewById(R.id.textSpecial73);
        TextView special74 = (TextView) view.findViewById(R.id.textSpecial74);
        TextView special75 = (TextView) view.findViewById(R.id.textSpecial75);

        // Marker labels, passed to bindDay as shubh. Their text comes from string resources chosen
        // by the one-letter is_amavasya_pornima code, and they are hidden when that code is
        // "false" or empty.
        TextView amavasya11 = (TextView) view.findViewById(R.id.textAmavasya11);
        TextView amavasya12 = (TextView) view.findViewById(R.id.textAmavasya12);
        TextView amavasya13 = (TextView) view.findViewById(R.id.textAmavasya13);
        TextView amavasya14 = (TextView) view.findViewById(R.id.textAmavasya14);
        TextView amavasya15 = (TextView) view.findViewById(R.id.textAmavasya15);
        TextView amavasya21 = (TextView) view.findViewById(R.id.textAmavasya21);
        TextView amavasya22 = (TextView) view.findViewById(R.id.textAmavasya22);
        TextView amavasya23 = (TextView) view.findViewById(R.id.textAmavasya23);
        TextView amavasya24= (TextView) view.findViewById(R.id.textAmavasya24);
        TextView amavasya25 = (TextView) view.findViewById(R.id.textAmavasya25);
        TextView amavasya31 = (TextView) view.findViewById(R.id.textAmavasya31);
        TextView amavasya32 = (TextView) view.findViewById(R.id.textAmavasya32);
        TextView amavasya33 = (TextView) view.findViewById(R.id.textAmavasya33);
        TextView amavasya34 = (TextView) view.findViewById(R.id.textAmavasya34);
        TextView amavasya35 = (TextView) view.findViewById(R.id.textAmavasya35);
        TextView amavasya41 = (TextView) view.findViewById(R.id.textAmavasya41);
        TextView amavasya42 = (TextView) view.findViewById(R.id.textAmavasya42);
        TextView amavasya43 = (TextView) view.findViewById(R.id.textAmavasya43);
        TextView amavasya44 = (TextView) view.findViewById(R.id.textAmavasya44);
        TextView amavasya45 = (TextView) view.findViewById(R.id.textAmavasya45);
        TextView amavasya51 = (TextView) view.findViewById(R.id.textAmavasya51);
        TextView amavasya52 = (TextView) view.findViewById(R.id.textAmavasya52);
        TextView amavasya53 = (TextView) view.findViewById(R.id.textAmavasya53);
        TextView amavasya54 = (TextView) view.findViewById(R.id.textAmavasya54);
        TextView amavasya55 = (TextView) view.findViewById(R.id.textAmavasya55);
        TextView amavasya61 = (TextView) view.findViewById(R.id.textAmavasya61);
        TextView amavasya62 = (TextView) view.findViewById(R.id.textAmavasya62);
        TextView amavasya63 = (TextView) view.findViewById(R.id.textAmavasya63);
        TextView amavasya64 = (TextView) view.findViewById(R.id.textAmavasya64);
        TextView amavasya65 = (TextView) view.findViewById(R.id.textAmavasya65);
        TextView amavasya71 = (TextView) view.findViewById(R.id.textAmavasya71);
        TextView amavasya72 = (TextView) view.findViewById(R.id.textAmavasya72);
        TextView amavasya73 = (TextView) view.findViewById(R.id.textAmavasya73);
        TextView amavasya74 = (TextView) view.findViewById(R.id.textAmavasya74);
        TextView amavasya75 = (TextView) view.findViewById(R.id.textAmavasya75);

        // Cell containers. Each one receives a click listener, the background drawable chosen from
        // the day number, and the pulse animation when it is today's cell.
        LinearLayout l11 = (LinearLayout) view.findViewById(R.id.l11);
        LinearLayout l12 = (LinearLayout) view.findViewById(R.id.l12);
        LinearLayout l13 = (LinearLayout) view.findViewById(R.id.l13);
        LinearLayout l14 = (LinearLayout) view.findViewById(R.id.l14);
        LinearLayout l15 = (LinearLayout) view.findViewById(R.id.l15);
        LinearLayout l21 = (LinearLayout) view.findViewById(R.id.l21);
        LinearLayout l22 = (LinearLayout) view.findViewById(R.id.l22);
        LinearLayout l23 = (LinearLayout) view.findViewById(R.id.l23);
        LinearLayout l24 = (LinearLayout) view.findViewById(R.id.l24);
        LinearLayout l25 = (LinearLayout) view.findViewById(R.id.l25);
        LinearLayout l31 = (LinearLayout) view.findViewById(R.id.l31);
        LinearLayout l32 = (LinearLayout) view.findViewById(R.id.l32);
        LinearLayout l33 = (LinearLayout) view.findViewById(R.id.l33);
        LinearLayout l34 = (LinearLayout) view.findViewById(R.id.l34);
        LinearLayout l35 = (LinearLayout) view.findViewById(R.id.l35);
        LinearLayout l41 = (LinearLayout) view.findViewById(R.id.l41);
        LinearLayout l42 = (LinearLayout) view.findViewById(R.id.l42);
        LinearLayout l43 = (LinearLayout) view.findViewById(R.id.l43);
        LinearLayout l44 = (LinearLayout) view.findViewById(R.id.l44);
        LinearLayout l45 = (LinearLayout) view.findViewById(R.id.l45);
        LinearLayout l51 = (LinearLayout) view.findViewById(R.id.l51);
        LinearLayout l52 = (LinearLayout) view.findViewById(R.id.l52);
        LinearLayout l53 = (LinearLayout) view.findViewById(R.id.l53);
        LinearLayout l54 = (LinearLayout) view.findViewById(R.id.l54);
        LinearLayout l55 = (LinearLayout) view.findViewById(R.id.l55);
        LinearLayout l61 = (LinearLayout) view.findViewById(R.id.l61);
        LinearLayout l62 = (LinearLayout) view.findViewById(R.id.l62);
        LinearLayout l63 = (LinearLayout) view.findViewById(R.id.l63);
        LinearLayout l64 = (LinearLayout) view.findViewById(R.id.l64);
        LinearLayout l65 = (LinearLayout) view.findViewById(R.id.l65);
        LinearLayout l71 = (LinearLayout) view.findViewById(R.id.l71);
        LinearLayout l72 = (LinearLayout) view.findViewById(R.id.l72);
        LinearLayout l73 = (LinearLayout) view.findViewById(R.id.l73);
        LinearLayout l74 = (LinearLayout) view.findViewById(R.id.l74);
        LinearLayout l75 = (LinearLayout) view.findViewById(R.id.l75);


        // One try covers the whole grid. bindDay catches JSONException itself, but other
        // exceptions reach this catch, such as a failed int parse or an out-of-range drawable
        // index. In that case every later cell keeps its inflated state, and the view is still
        // returned.
        try {
            // Day data for this month
            JSONObject monthObject = ((MainActivity) getActivity()).getMonthJson(2);

            // Keys are ordered by group and then slot. The first digit is the group passed as
            // weekDay (1 to 7) and the second is the slot (1 to 5), so key "21" goes with weekDay
            // 2. Every call repeats month index 2, which bindDay compares with
            // DateTimeUtils.getMonthIndex() to decide whether to pulse.
            bindDay(text11,amavasya11, l11,special11, monthObject, "11", 2, 1);
            bindDay(text12,amavasya12,l12, special12,monthObject, "12",2, 1);
            bindDay(text13,amavasya13,l13, special13,monthObject, "13", 2,1);
            bindDay(text14,amavasya14,l14, special14,monthObject, "14",2, 1);
            bindDay(text15,amavasya15, l15,special15,monthObject, "15",2, 1);

            bindDay(text21,amavasya21, l21,special21,monthObject, "21",2, 2);
            bindDay(text22,amavasya22,l22, special22,monthObject, "22", 2,2);
            bindDay(text23,amavasya23,l23, special23,monthObject, "23", 2,2);
            bindDay(text24,amavasya24,l24, special24,monthObject, "24",2, 2);
            bindDay(text25,amavasya25, l25,special25,monthObject, "25", 2,2);

            bindDay(text31,amavasya31, l31,special31,monthObject, "31",2, 3);
            bindDay(text32,amavasya32, l32,special32,monthObject, "32",2, 3);
            bindDay(text33,amavasya33, l33,special33,monthObject, "33", 2,3);
            bindDay(text34,amavasya34, l34,special34,monthObject, "34", 2,3);
            bindDay(text35,amavasya35, l35,special35,monthObject, "35", 2,3);

            bindDay(text41,amavasya41, l41,special41,monthObject, "41", 2, 4);
            bindDay(text42, amavasya42,l42,special42,monthObject, "42",2, 4);
            bindDay(text43,amavasya43,l43, special43,monthObject, "43", 2,4);
            bindDay(text44,amavasya44, l44,special44,monthObject, "44", 2,4);
            bindDay(text45,amavasya45, l45,special45,monthObject, "45",2, 4);

            bindDay(text51,amavasya51, l51,special51,monthObject, "51", 2,5);
            bindDay(text52,amavasya52, l52,special52,monthObject, "52", 2,5);
            bindDay(text53,amavasya53, l53,special53,monthObject, "53", 2,5);
            bindDay(text54,amavasya54, l54,special54,monthObject, "54",2, 5);
            bindDay(text55,amavasya55, l55,special55,monthObject, "55",2, 5);

            bindDay(text61,amavasya61, l61,special61,monthObject, "61",2, 6);
            bindDay(text62, amavasya62,l62,special62,monthObject, "62", 2,6);
            bindDay(text63,amavasya63, l63,special63,monthObject, "63", 2,6);
            bindDay(text64,amavasya64, l64,special64,monthObject, "64", 2,6);
            bindDay(text65,amavasya65, l65,special65,monthObject, "65", 2,6);

            bindDay(text71,amavasya71, l71,special71,monthObject, "71",2, 7);
            bindDay(text72, amavasya72,l72,special72,monthObject, "72",2, 7);
            bindDay(text73,amavasya73, l73,special73,monthObject, "73", 2,7);
            bindDay(text74,amavasya74, l74,special74,monthObject, "74",2, 7);
            bindDay(text75,amavasya75, l75,special75,monthObject, "75", 2,7);

        } catch (Exception e) {
        }
        // Returned whether or not every cell was bound.
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Fills one cell from dataObject.getJSONObject(dayKey) and wires its taps. Every field is read
     * into a final local up front so the anonymous listeners can capture it. A missing cell key or
     * field throws JSONException, which the catch at the end swallows, so binding stops at that
     * point. For example, a missing "other" leaves the cell untouched, while a missing
     * "is_holiday" leaves the number set but attaches no listeners.
     */
    public void bindDay(final TextView tv, final TextView shubh, final LinearLayout ll,
                        TextView specialDay, final JSONObject dataObject, final String dayKey, final int monthIndex, final int weekDay) {
        try {
            // weekDay only selects the weekday name handed to the dialog; it has no effect on the
            // cell's looks.
            final String weekDayName = com.daldalin.calendarapp.util.LocalizedText.getWeekdayName(weekDay);
            // other and marathi_day are passed to the dialog unchanged and are not shown in the
            // cell.
            final String otherData = dataObject.getJSONObject(dayKey).getString("other");
            tv.setText(dataObject.getJSONObject(dayKey).getString("value"));
            // is_holiday is compared as the text "true". is_amavasya_pornima holds a code such as
            // A, P, S, G, E or D, or "false", or is empty.
            final String isHoliday = dataObject.getJSONObject(dayKey).getString("is_holiday");
            final String hoilidayName = dataObject.getJSONObject(dayKey).getString("festivals");
            final String ek = dataObject.getJSONObject(dayKey).getString("is_amavasya_pornima");
            final String special_day = dataObject.getJSONObject(dayKey).getString("special_day");
            final String marathiDate = dataObject.getJSONObject(dayKey).getString("marathi_day");
            // day is the text just set from "value". An empty value marks a blank cell in the
            // branch below.
            final String day = tv.getText().toString();
            // Listener on the container. The listener on the number view below runs the same
            // steps, so a tap on either opens the same dialog, and any change to the label rules
            // has to be made in both places.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Label priority is festivals if non-empty, then special_day if non-empty,
                        // then the one-letter code. For example, festivals "" and special_day ""
                        // with code "P" gives the label in the P branch. A non-empty festivals
                        // string wins whatever the code is.
                        String festival = "";
                        if (hoilidayName.equals("")) {
                            // Set before the code checks, so a code that no branch matches still
                            // leaves a single space after the "$" separator.
                            festival = " ";
                            if (special_day.equals("")) {
                                if (ek.equals("P")) {
                                    festival = "पौर्णिमा";
                                } else if (ek.equals("A")) {
                                    festival = "आमावस्या";
                                } else if (ek.equals("S")) {
                                   festival = "संकष्टी चतुर्थी";

                                } else if (ek.equals("G")) {
                                    festival = "गणेश चतुर्थी";

                                } else if (ek.equals("E")) {
                                    festival = "एकादशी";

                                }
                                else if (ek.equals("D")) {
                                    // Only the D code reads a string resource here. The other
                                    // codes use fixed Devanagari labels, not the resources the
                                    // cell itself shows.
                                    festival = getResources().getString(R.string.shubh_divas);
                                }
                                else if (ek.equals("false")) {
                                    festival = " ";
                                }
                            } else {
                                // Reads the same special_day field that was captured above, so the
                                // result is the same text.
                                festival = dataObject.getJSONObject(dayKey).getString("special_day");
                            }
                        } else {
                            festival = hoilidayName;
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(day + " " + com.daldalin.calendarapp.util.LocalizedText.getMarathiMonthName(monthIndex) + "$" +
                                festival, weekDayName, otherData, marathiDate);
                    } catch (Exception e) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(day + " " + com.daldalin.calendarapp.util.LocalizedText.getMarathiMonthName(monthIndex) + "$" + " ", weekDayName, otherData, marathiDate);

                    }
                }
            });
            // Same label rules and dialog call as the container listener, so tapping the number
            // directly behaves the same way.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String festival = "";
                        if (hoilidayName.equals("")) {
                            festival = " ";
                            if (special_day.equals("")) {
                                if (ek.equals("P")) {
                                    festival = "पौर्णिमा";
                                } else if (ek.equals("A")) {
                                    festival = "आमावस्या";
                                } else if (ek.equals("S")) {
                                    festival = "संकष्टी चतुर्थी";

                                } else if (ek.equals("G")) {
                                    festival = "गणेश चतुर्थी";

                                } else if (ek.equals("E")) {
                                    festival = "एकादशी";

                                }
                                else if (ek.equals("D")) {
                                    festival = getResources().getString(R.string.shubh_divas);
                                }
                                else if (ek.equals("false")) {
                                    festival = " ";
                                }
                            } else {
                                festival = dataObject.getJSONObject(dayKey).getString("special_day");
                            }
                        } else {
                            festival = hoilidayName;
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(day + " " + com.daldalin.calendarapp.util.LocalizedText.getMarathiMonthName(monthIndex) + "$" +
                                festival, weekDayName, otherData, marathiDate);
                    } catch (Exception e) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(day + " " + com.daldalin.calendarapp.util.LocalizedText.getMarathiMonthName(monthIndex) + "$" + " ", weekDayName, otherData, marathiDate);

                    }
                }
            });
            // Blank cells are hidden, given the placeholder background and disabled. Disabled
            // views still take touches but do not run their click listeners, so the listeners
            // attached above never open a dialog for these cells.
            if (day.equals("")) {
                tv.setVisibility(View.GONE);
                shubh.setVisibility(View.GONE);
                specialDay.setVisibility(View.GONE);
                ll.setBackgroundResource(R.drawable.dummy_back);
                tv.setEnabled(false);
                ll.setEnabled(false);
            } else {
                // Enabled and visible state are set explicitly here as well, so a cell shows the
                // state its current data calls for.
                tv.setEnabled(true);
                ll.setEnabled(true);
                tv.setVisibility(View.VISIBLE);
                shubh.setVisibility(View.VISIBLE);
                specialDay.setVisibility(View.VISIBLE);
                specialDay.setText(special_day);
                // The marker text comes from string resources chosen by the code. For "false" or
                // an empty code the marker is hidden again right after being made visible. For a
                // code outside the listed ones, it stays visible with whatever text it already
                // had.
                String festival = " ";
                if (ek.equals("A")) {
                    festival = getResources().getString(R.string.amavasya);
                    shubh.setText(festival);
                } else if (ek.equals("P")) {
                    festival = getResources().getString(R.string.pornima);
                    shubh.setText(festival);
                } else if (ek.equals("S")) {
                    festival = getResources().getString(R.string.sankashti_chaturthi);
                    shubh.setText(festival);

                } else if (ek.equals("G")) {
                    festival = getResources().getString(R.string.ganesh_chaturthi);
                    shubh.setText(festival);

                } else if (ek.equals("E")) {
                    festival = getResources().getString(R.string.ekadashi);
                    shubh.setText(festival);

                }
                else if (ek.equals("D")) {
                    festival =getResources().getString(R.string.shubh_divas);
                    shubh.setText(festival);
                }
                else if (ek.equals("false")) {
                    shubh.setVisibility(View.GONE);
                }
                else if (ek.equals("")) {
                    shubh.setVisibility(View.GONE);
                }
                // Matches the cell whose text equals today's day of month after
                // LocalizedText.toDevanagariDigits. The pulse runs only when the month index also
                // matches. The background choice inside is the same as in the branches below, so a
                // cell with the same number in another month differs only in having no animation.
                if (day.equals(com.daldalin.calendarapp.util.LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth()))) {
                    if (DateTimeUtils.getMonthIndex() == monthIndex) {
                        // The pulse is loaded from R.anim.pulse and started on the container, so
                        // the whole cell animates, not just the number.
                        Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.pulse);
                        ll.startAnimation(anim);
                    }
                    // Holidays get red text and a drawable from iconIds, and other days use
                    // iconIdsAlt. The text colour is only ever set to red, never reset, for
                    // non-holidays.
                    if (isHoliday.equals("true")) {
                        tv.setTextColor(Color.parseColor("#ff0000"));
                        // dayNumber indexes the drawable table. The trimmed text goes through
                        // LocalizedText.devanagariToNumber and must parse as an int, so a result
                        // of "15" selects iconIds[15]. A failed parse or an out-of-range index is
                        // not a JSONException, so it escapes to onCreateView and stops the rest of
                        // the grid.
                        int dayNumber = Integer.parseInt(com.daldalin.calendarapp.util.LocalizedText.devanagariToNumber(tv.getText().toString().trim()));
                        ll.setBackgroundResource(com.daldalin.calendarapp.util.ResourceIdTables.iconIds[dayNumber]);
                    } else {
                        int dayNumber = Integer.parseInt(com.daldalin.calendarapp.util.LocalizedText.devanagariToNumber(tv.getText().toString().trim()));

                        ll.setBackgroundResource(com.daldalin.calendarapp.util.ResourceIdTables.iconIdsAlt[dayNumber]);
                    }
                } else if (isHoliday.equals("true")) {
                    tv.setTextColor(Color.parseColor("#ff0000"));
                    int dayNumber = Integer.parseInt(com.daldalin.calendarapp.util.LocalizedText.devanagariToNumber(tv.getText().toString().trim()));

                    ll.setBackgroundResource(com.daldalin.calendarapp.util.ResourceIdTables.iconIds[dayNumber]);
                } else {
                    // Non-holiday cells take their background from iconIdsAlt at the parsed day
                    // number. The same parse and range rules apply as in the holiday case.
                    int dayNumber = Integer.parseInt(com.daldalin.calendarapp.util.LocalizedText.devanagariToNumber(tv.getText().toString().trim()));
                    ll.setBackgroundResource(com.daldalin.calendarapp.util.ResourceIdTables.iconIdsAlt[dayNumber]);
                }
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

}
