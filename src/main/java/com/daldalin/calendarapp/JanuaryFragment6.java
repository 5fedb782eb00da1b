/*
 * Builds a month page from a grid of 35 day cells and fills each cell from one month's JSON
 * object, which it fetches from the hosting MainActivity. Each cell has four views: a day-number
 * TextView, a lunar-marker label, a special-day label and a LinearLayout container. onCreateView
 * looks up all the views and calls bindDayCell once per cell. The cell key is two digits: the
 * first (1–7) is also passed as the weekday index, and the second runs 1–5. bindDayCell reads the
 * cell's JSON entry, then hides the cell or shows it with labels, holiday colouring and a
 * background. It also wires taps on the number and on the container to
 * MainActivity.showMonthOptionsDialog.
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
 * A month page fragment whose only real work is in onCreateView and bindDayCell; the remaining
 * lifecycle overrides just call through to the superclass.
 */
public class JanuaryFragment6 extends Fragment {

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_january, container, false);

        // Day-number views are named dRC, where R is the first digit of the cell key (1–7) and C
        // the second (1–5), matching the layout ids textRC.
        TextView d11 = view.findViewById(R.id.text11);
        TextView d12 = view.findViewById(R.id.text12);
        TextView d13 = view.findViewById(R.id.text13);
        TextView d14 = view.findViewById(R.id.text14);
        TextView d15 = view.findViewById(R.id.text15);

        TextView d21 = view.findViewById(R.id.text21);
        TextView d22 = view.findViewById(R.id.text22);
        TextView d23 = view.findViewById(R.id.text23);
        TextView d24 = view.findViewById(R.id.text24);
        TextView d25 = view.findViewById(R.id.text25);

        TextView d31 = view.findViewById(R.id.text31);
        TextView d32 = view.findViewById(R.id.text32);
        TextView d33 = view.findViewById(R.id.text33);
        TextView d34 = view.findViewById(R.id.text34);
        TextView d35 = view.findViewById(R.id.text35);

        TextView d41 = view.findViewById(R.id.text41);
        TextView d42 = view.findViewById(R.id.text42);
        TextView d43 = view.findViewById(R.id.text43);
        TextView d44 = view.findViewById(R.id.text44);
        TextView d45 = view.findViewById(R.id.text45);

        TextView d51 = view.findViewById(R.id.text51);
        TextView d52 = view.findViewById(R.id.text52);
        TextView d53 = view.findViewById(R.id.text53);
        TextView d54 = view.findViewById(R.id.text54);
        TextView d55 = view.findViewById(R.id.text55);

        TextView d61 = view.findViewById(R.id.text61);
        TextView d62 = view.findViewById(R.id.text62);
        TextView d63 = view.findViewById(R.id.text63);
        TextView d64 = view.findViewById(R.id.text64);
        TextView d65 = view.findViewById(R.id.text65);

        TextView d71 = view.findViewById(R.id.text71);
        TextView d72 = view.findViewById(R.id.text72);
        TextView d73 = view.findViewById(R.id.text73);
        TextView d74 = view.findViewById(R.id.text74);
        TextView d75 = view.findViewById(R.id.text75);

        // Special-day labels, one per cell, receive the raw "special_day" string from the JSON
        // entry.
        TextView tSp11 = view.findViewById(R.id.textSpecial11);
        TextView tSp12 = view.findViewById(R.id.textSpecial12);
        TextView tSp13 = view.findViewById(R.id.textSpecial13);
        TextView tSp14 = view.findViewById(R.id.textSpecial14);
        TextView tSp15 = view.findViewById(R.id.textSpecial15);

        TextView tSp21 = view.findViewById(R.id.textSpecial21);
        TextView tSp22 = view.findViewById(R.id.textSpecial22);
        TextView tSp23 = view.findViewById(R.id.textSpecial23);
        TextView tSp24 = view.findViewById(R.id.textSpecial24);
        TextView tSp25 = view.findViewById(R.id.textSpecial25);

        TextView tSp31 = view.findViewById(R.id.textSpecial31);
        TextView tSp32 = view.findViewById(R.id.textSpecial32);
        TextView tSp33 = view.findViewById(R.id.textSpecial33);
        TextView tSp34 = view.findViewById(R.id.textSpecial34);
        TextView tSp35 = view.findViewById(R.id.textSpecial35);

        TextView tSp41 = view.findViewById(R.id.textSpecial41);
        TextView tSp42 = view.findViewById(R.id.textSpecial42);
        TextView tSp43 = view.findViewById(R.id.textSpecial43);
        TextView tSp44 = view.findViewById(R.id.textSpecial44);
        TextView tSp45 = view.findViewById(R.id.textSpecial45);

        TextView tSp51 = view.findViewById(R.id.textSpecial51);
        TextView tSp52 = view.findViewById(R.id.textSpecial52);
        TextView tSp53 = view.findViewById(R.id.textSpecial53);
        TextView tSp54 = view.findViewById(R.id.textSpecial54);
        TextView tSp55 = view.findViewById(R.id.textSpecial55);

        TextView tSp61 = view.findViewById(R.id.textSpecial61);
        TextView tSp62 = view.findViewById(R.id.textSpecial62);
        TextView tSp63 = view.findViewById(R.id.textSpecial63);
        TextView tSp64 = view.findViewById(R.id.textSpecial64);
        TextView tSp65 = view.findViewById(R.id.textSpecial65);

        TextView tSp71 = view.findViewById(R.id.textSpecial71);
        TextView tSp72 = view.findViewById(R.id.textSpecial72);
        TextView tSp73 = view.findViewById(R.id.textSpecial73);
        TextView tSp74 = view.findViewById(R.id.textSpecial74);
        TextView tSp75 = view.findViewById(R.id.textSpecial75);

        // Lunar-marker labels, one per cell; bindDayCell fills them from the single-letter code in
        // "is_amavasya_pornima" or hides them.
        TextView tA11 = view.findViewById(R.id.textAmavasya11);
        TextView tA12 = view.findViewById(R.id.textAmavasya12);
        TextView tA13 = view.findViewById(R.id.textAmavasya13);
        TextView tA14 = view.findViewById(R.id.textAmavasya14);
        TextView tA15 = view.findViewById(R.id.textAmavasya15);

        TextView tA21 = view.findViewById(R.id.textAmavasya21);
        TextView tA22 = view.findViewById(R.id.textAmavasya22);
        TextView tA23 = view.findViewById(R.id.textAmavasya23);
        TextView tA24 = view.findViewById(R.id.textAmavasya24);
        TextView tA25 = view.findViewById(R.id.textAmavasya25);

        TextView tA31 = view.findViewById(R.id.textAmavasya31);
        TextView tA32 = view.findViewById(R.id.textAmavasya32);
        TextView tA33 = view.findViewById(R.id.textAmavasya33);
        TextView tA34 = view.findViewById(R.id.textAmavasya34);
        TextView tA35 = view.findViewById(R.id.textAmavasya35);

        TextView tA41 = view.findViewById(R.id.textAmavasya41);
        TextView tA42 = view.findViewById(R.id.textAmavasya42);
        TextView tA43 = view.findViewById(R.id.textAmavasya43);
        TextView tA44 = view.findViewById(R.id.textAmavasya44);
        TextView tA45 = view.findViewById(R.id.textAmavasya45);

        TextView tA51 = view.findViewById(R.id.textAmavasya51);
        TextView tA52 = view.findViewById(R.id.textAmavasya52);
        TextView tA53 = view.findViewById(R.id.textAmavasya53);
        TextView tA54 = view.findViewById(R.id.textAmavasya54);
        TextView tA55 = view.findViewById(R.id.textAmavasya55);

        TextView tA61 = view.findViewById(R.id.textAmavasya61);
        TextView tA62 = view.findViewById(R.id.textAmavasya62);
        TextView tA63 = view.findViewById(R.id.textAmavasya63);
        TextView tA64 = view.findViewById(R.id.textAmavasya64);
        TextView tA65 = view.findViewById(R.id.textAmavasya65);

        TextView tA71 = view.findViewById(R.id.textAmavasya71);
        TextView tA72 = view.findViewById(R.id.textAmavasya72);
        TextView tA73 = view.findViewById(R.id.textAmavasya73);
        TextView tA74 = view.findViewById(R.id.textAmavasya74);
        TextView tA75 = view.findViewById(R.id.textAmavasya75);

        // Cell containers that carry the background drawable, the click listener and the pulse
        // animation for today's cell.
        LinearLayout l11 = view.findViewById(R.id.l11);
        LinearLayout l12 = view.findViewById(R.id.l12);
        LinearLayout l13 = view.findViewById(R.id.l13);
        LinearLayout l14 = view.findViewById(R.id.l14);
        LinearLayout l15 = view.findViewById(R.id.l15);

        LinearLayout l21 = view.findViewById(R.id.l21);
        LinearLayout l22 = view.findViewById(R.id.l22);
        LinearLayout l23 = view.findViewById(R.id.l23);
        LinearLayout l24 = view.findViewById(R.id.l24);
        LinearLayout l25 = view.findViewById(R.id.l25);

        LinearLayout l31 = view.findViewById(R.id.l31);
        LinearLayout l32 = view.findViewById(R.id.l32);
        LinearLayout l33 = view.findViewById(R.id.l33);
        LinearLayout l34 = view.findViewById(R.id.l34);
        LinearLayout l35 = view.findViewById(R.id.l35);

        LinearLayout l41 = view.findViewById(R.id.l41);
        LinearLayout l42 = view.findViewById(R.id.l42);
        LinearLayout l43 = view.findViewById(R.id.l43);
        LinearLayout l44 = view.findViewById(R.id.l44);
        LinearLayout l45 = view.findViewById(R.id.l45);

        LinearLayout l51 = view.findViewById(R.id.l51);
        LinearLayout l52 = view.findViewById(R.id.l52);
        LinearLayout l53 = view.findViewById(R.id.l53);
        LinearLayout l54 = view.findViewById(R.id.l54);
        LinearLayout l55 = view.findViewById(R.id.l55);

        LinearLayout l61 = view.findViewById(R.id.l61);
        LinearLayout l62 = view.findViewById(R.id.l62);
        LinearLayout l63 = view.findViewById(R.id.l63);
        LinearLayout l64 = view.findViewById(R.id.l64);
        LinearLayout l65 = view.findViewById(R.id.l65);

        LinearLayout l71 = view.findViewById(R.id.l71);
        LinearLayout l72 = view.findViewById(R.id.l72);
        LinearLayout l73 = view.findViewById(R.id.l73);
        LinearLayout l74 = view.findViewById(R.id.l74);
        LinearLayout l75 = view.findViewById(R.id.l75);

        // Any exception in this block is swallowed, including a failed cast when the host is not
        // MainActivity or one that escapes bindDayCell. Binding then stops at that cell, later
        // cells keep their layout defaults, and the inflated view is still returned.
        try {
            // The month number 6 is used twice: here to choose the JSON object, and again as
            // month_value in every bindDayCell call for the month-name lookup and the today check.
            // A change to one must be matched in the other.
            JSONObject root = ((MainActivity) getActivity()).getMonthJson(6);
            // The key string repeats the cell's id digits, and the last argument is its first
            // digit. For example, cell 23 reads root["23"] and passes weekday index 2.
            bindDayCell(d11, tA11, l11, tSp11, root, "11", 6, 1);
            bindDayCell(d12, tA12, l12, tSp12, root, "12", 6, 1);
            bindDayCell(d13, tA13, l13, tSp13, root, "13", 6, 1);
            bindDayCell(d14, tA14, l14, tSp14, root, "14", 6, 1);
            bindDayCell(d15, tA15, l15, tSp15, root, "15", 6, 1);

            bindDayCell(d21, tA21, l21, tSp21, root, "21", 6, 2);
            bindDayCell(d22, tA22, l22, tSp22, root, "22", 6, 2);
            bindDayCell(d23, tA23, l23, tSp23, root, "23", 6, 2);
            bindDayCell(d24, tA24, l24, tSp24, root, "24", 6, 2);
            bindDayCell(d25, tA25, l25, tSp25, root, "25", 6, 2);

            bindDayCell(d31, tA31, l31, tSp31, root, "31", 6, 3);
            bindDayCell(d32, tA32, l32, tSp32, root, "32", 6, 3);
            bindDayCell(d33, tA33, l33, tSp33, root, "33", 6, 3);
            bindDayCell(d34, tA34, l34, tSp34, root, "34", 6, 3);
            bindDayCell(d35, tA35, l35, tSp35, root, "35", 6, 3);

            bindDayCell(d41, tA41, l41, tSp41, root, "41", 6, 4);
            bindDayCell(d42, tA42, l42, tSp42, root, "42", 6, 4);
            bindDayCell(d43, tA43, l43, tSp43, root, "43", 6, 4);
            bindDayCell(d44, tA44, l44, tSp44, root, "44", 6, 4);
            bindDayCell(d45, tA45, l45, tSp45, root, "45", 6, 4);

            bindDayCell(d51, tA51, l51, tSp51, root, "51", 6, 5);
            bindDayCell(d52, tA52, l52, tSp52, root, "52", 6, 5);
            bindDayCell(d53, tA53, l53, tSp53, root, "53", 6, 5);
            bindDayCell(d54, tA54, l54, tSp54, root, "54", 6, 5);
            bindDayCell(d55, tA55, l55, tSp55, root, "55", 6, 5);

            bindDayCell(d61, tA61, l61, tSp61, root, "61", 6, 6);
            bindDayCell(d62, tA62, l62, tSp62, root, "62", 6, 6);
            bindDayCell(d63, tA63, l63, tSp63, root, "63", 6, 6);
            bindDayCell(d64, tA64, l64, tSp64, root, "64", 6, 6);
            bindDayCell(d65, tA65, l65, tSp65, root, "65", 6, 6);

            bindDayCell(d71, tA71, l71, tSp71, root, "71", 6, 7);
            bindDayCell(d72, tA72, l72, tSp72, root, "72", 6, 7);
            bindDayCell(d73, tA73, l73, tSp73, root, "73", 6, 7);
            bindDayCell(d74, tA74, l74, tSp74, root, "74", 6, 7);
            bindDayCell(d75, tA75, l75, tSp75, root, "75", 6, 7);


        } catch (Exception ignored) {
        }
        // The view is returned whether or not binding finished, so a JSON problem leaves a partly
        // filled grid rather than a crash.
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    /**
     * Binds one cell: day is the number, text the lunar-marker label, text_view the special-day
     * label, t_value the month object, d_value the cell key and eng_day the weekday index. Only
     * JSONException is caught here. NumberFormatException or ArrayIndexOutOfBoundsException from
     * the background lookup propagate to onCreateView and end binding for all later cells.
     */
    public void bindDayCell(final TextView day, final TextView text, LinearLayout linearLayout, TextView text_view, final JSONObject t_value, final String d_value, final int month_value, final int eng_day) {
        try {
            // Resolved once here and captured by both click listeners, so the dialog always
            // receives the weekday of the cell's key digit.
            final String day_en = LocalizedText.getWeekdayName(eng_day);
            // Each getString throws JSONException if the key is missing. A missing "other" aborts
            // before anything is set, while a later missing field leaves the day text set but no
            // listeners or styling.
            final String ekadashi = t_value.getJSONObject(d_value).getString("other");
            day.setText(t_value.getJSONObject(d_value).getString("value"));
            final String is_holiday = t_value.getJSONObject(d_value).getString("is_holiday");
            final String festivals = t_value.getJSONObject(d_value).getString("festivals");
            final String amavasya = t_value.getJSONObject(d_value).getString("is_amavasya_pornima");
            final String special_days = t_value.getJSONObject(d_value).getString("special_day");
            final String marathi_days = t_value.getJSONObject(d_value).getString("marathi_day");
            // Read back from the TextView after setting it, so date equals the entry's "value". An
            // empty value marks a padding cell below.
            final String date = day.getText().toString();
            // Tapping the container builds a single label by priority: non-empty festivals first,
            // then a non-empty special_day, then a phrase chosen by the lunar code.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Default label is a single space, which remains when the lunar code is
                        // "false" or any unlisted value.
                        String final_str = " ";
                        if (festivals.equals("")) {
                            if (special_days.equals("")) {
                                // Lunar codes: P, A, S, G and E map to fixed Devanagari phrases,
                                // and D maps to the shubh_divas string resource.
                                if (amavasya.equals("P")) {
                                    final_str = "पौर्णिमा";
                                } else if (amavasya.equals("A")) {
                                    final_str = "आमावस्या";
                                } else if (amavasya.equals("S")) {
                                    final_str = "संकष्टी चतुर्थी";
                                } else if (amavasya.equals("G")) {
                                    final_str = "गणेश चतुर्थी";
                                } else if (amavasya.equals("E")) {
                                    final_str = "एकादशी";
                                } else if (amavasya.equals("D")) {
                                    final_str = getResources().getString(R.string.shubh_divas);
                                } else if (amavasya.equals("false")) {
                                    final_str = " ";
                                }
                            } else {
                                // Re-reads "special_day" from the JSON instead of using the
                                // captured special_days. The value is the same, but this read can
                                // throw, which sends control to the catch below.
                                final_str = t_value.getJSONObject(d_value).getString("special_day");
                            }
                        } else {
                            final_str = festivals;
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(date + " " + LocalizedText.getMarathiMonthName(month_value) + "$" + final_str, day_en, ekadashi, marathi_days);

                    } catch (Exception ignored) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(date + " " + LocalizedText.getMarathiMonthName(month_value) + "$" + " ", day_en, ekadashi, marathi_days);
                    }
                }
            });
            // Same logic as the container listener, so tapping the number or the cell around it
            // opens an identical dialog.
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String final_str = " ";
                        if (festivals.equals("")) {
                            if (special_days.equals("")) {
                                if (amavasya.equals("P")) {
                                    final_str = "पौर्णिमा";
                                } else if (amavasya.equals("A")) {
                                    final_str = "आमावस्या";
                                } else if (amavasya.equals("S")) {
                                    final_str = "संकष्टी चतुर्थी";
                                } else if (amavasya.equals("G")) {
                                    final_str = "गणेश चतुर्थी";
                                } else if (amavasya.equals("E")) {
                                    final_str = "एकादशी";
                                }else if (amavasya.equals("D")) {
                                    final_str = getResources().getString(R.string.shubh_divas);
                                }else if (amavasya.equals("false")) {
                                    final_str = " ";
                                }
                            } else {
                                final_str = t_value.getJSONObject(d_value).getString("special_day");
                            }
                        } else {
                            final_str = festivals;
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(date + " " + LocalizedText.getMarathiMonthName(month_value) + "$" + final_str, day_en, ekadashi, marathi_days);

                    } catch (Exception ignored) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(date + " " + LocalizedText.getMarathiMonthName(month_value) + "$" + " ", day_en, ekadashi, marathi_days);
                    }
                }
            });

            // An empty date marks a padding cell: all three texts are hidden, the dummy background
            // is set and both clickable views are disabled. Their listeners are attached but do
            // not fire.
            if (date.equals("")) {
                day.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
                text_view.setVisibility(View.GONE);
                linearLayout.setBackgroundResource(R.drawable.dummy_back);
                day.setEnabled(false);
                linearLayout.setEnabled(false);

            } else {

                // Enabled and visible states are set explicitly for real days so they do not
                // depend on the layout's defaults.
                day.setEnabled(true);
                linearLayout.setEnabled(true);
                day.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
                text_view.setVisibility(View.VISIBLE);
                // The special-day label is shown even when its text is empty.
                text_view.setText(special_days);
                // Codes A, P, S, G, E and D each set the label from a string resource. "false" or
                // an empty code hides the label, and any other code leaves it visible with its
                // layout text.
                if (amavasya.equals("A")) {
                    text.setText(getResources().getString(R.string.amavasya));
                } else if (amavasya.equals("P")) {
                    text.setText(getResources().getString(R.string.pornima));
                } else if (amavasya.equals("S")) {
                    text.setText(getResources().getString(R.string.sankashti_chaturthi));
                } else if (amavasya.equals("G")) {
                    text.setText(getResources().getString(R.string.ganesh_chaturthi));
                } else if (amavasya.equals("E")) {
                    text.setText(getResources().getString(R.string.ekadashi));
                } else if (amavasya.equals("D")) {
                    text.setText(getResources().getString(R.string.shubh_divas));
                }else if (amavasya.equals("false") || amavasya.equals("")) {
                    text.setVisibility(View.GONE);
                }
                // Assigned on every path below, because both branches pick from one of the two
                // icon tables.
                int resId;
                // Today is found by turning the current day of month into Devanagari digits and
                // comparing it with the cell's text. The pulse runs only when the current month
                // index also equals month_value, so the same day number in another month does not
                // animate.
                if (date.equals(LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth()))) {
                    if(DateTimeUtils.getMonthIndex()==month_value) {
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
                        linearLayout.startAnimation(animation);
                    }
                    // Holiday status needs the exact string "true". Holidays get red text and a
                    // background from iconIds, and other days get one from iconIdsAlt. Both
                    // branches of the today check choose the background the same way.
                    if (is_holiday.equals("true")) {
                        day.setTextColor(Color.parseColor("#ff0000"));
                        // The trimmed day text is converted by devanagariToNumber, and the parsed
                        // number indexes the table directly. For example, a day that converts to
                        // "12" uses iconIds[12]. Text that does not parse, or a number past the
                        // table's end, throws an exception that is not a JSONException.
                        int inx = Integer.parseInt(LocalizedText.devanagariToNumber(day.getText().toString().trim()));
                        resId = ResourceIdTables.iconIds[inx];
                    } else {
                        int inx = Integer.parseInt(LocalizedText.devanagariToNumber(day.getText().toString().trim()));
                        resId = ResourceIdTables.iconIdsAlt[inx];
                    }
                } else {
                    if (is_holiday.equals("true")) {
                        day.setTextColor(Color.parseColor("#ff0000"));
                        int inx = Integer.parseInt(LocalizedText.devanagariToNumber(day.getText().toString().trim()));
                        resId = ResourceIdTables.iconIds[inx];
                    } else {
                        int inx = Integer.parseInt(LocalizedText.devanagariToNumber(day.getText().toString().trim()));
                        resId = ResourceIdTables.iconIdsAlt[inx];
                    }
                }
                // The background is applied last, after the today and holiday branches have
                // settled resId.
                linearLayout.setBackgroundResource(resId);

            }
        } catch (JSONException e) {
        }
    }

    /**
     * Creation only calls through to the superclass; the argument strings read below are not used
     * elsewhere in this class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }
}
