/*
 * Builds one month page as a fragment. It inflates a fixed grid of 35 day cells, each made of a
 * container layout and three text views, and fills them from a per-month JSON object that the
 * hosting MainActivity supplies. onCreateView looks up all 140 views, fetches the month data once,
 * and hands each cell's four views to bindDayCell. With them go the cell's two-digit key, the
 * month index, and a weekday number equal to the key's first digit. bindDayCell reads the cell's
 * fields and sets visibility, labels, holiday colour, a background drawable and the today
 * animation. It also attaches click handlers that open MainActivity's month options dialog, with a
 * composed title and the cell's other fields.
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

import com.daldalin.calendarapp.util.DateTimeUtils;
import com.daldalin.calendarapp.util.LocalizedText;
import com.daldalin.calendarapp.util.ResourceIdTables;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own. Every view reference lives in onCreateView's locals and in the
 * listeners that bindDayCell creates, so each inflation builds a fresh set.
 */
public class JanuaryFragment extends androidx.fragment.app.Fragment {

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; adding it here as well would make that later add fail.
        View inflate = layoutInflater.inflate(R.layout.fragment_january, viewGroup, false);
        // Day-number views are named textRC, with R from 1 to 7 and C from 1 to 5. The first digit
        // matches the weekday number later passed to bindDayCell, so textView to textView5 belong
        // to weekday 1, textView6 to textView10 to weekday 2, and so on.
        final TextView textView = (TextView) inflate.findViewById(R.id.text11);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.text12);
        final TextView textView3 = (TextView) inflate.findViewById(R.id.text13);
        final TextView textView4 = (TextView) inflate.findViewById(R.id.text14);
        final TextView textView5 = (TextView) inflate.findViewById(R.id.text15);
        final TextView textView6 = (TextView) inflate.findViewById(R.id.text21);
        final TextView textView7 = (TextView) inflate.findViewById(R.id.text22);
        final TextView textView8 = (TextView) inflate.findViewById(R.id.text23);
        final TextView textView9 = (TextView) inflate.findViewById(R.id.text24);
        final TextView textView10 = (TextView) inflate.findViewById(R.id.text25);
        final TextView textView11 = (TextView) inflate.findViewById(R.id.text31);
        final TextView textView12 = (TextView) inflate.findViewById(R.id.text32);
        final TextView textView13 = (TextView) inflate.findViewById(R.id.text33);
        final TextView textView14 = (TextView) inflate.findViewById(R.id.text34);
        final TextView textView15 = (TextView) inflate.findViewById(R.id.text35);
        final TextView textView16 = (TextView) inflate.findViewById(R.id.text41);
        final TextView textView17 = (TextView) inflate.findViewById(R.id.text42);
        final TextView textView18 = (TextView) inflate.findViewById(R.id.text43);
        final TextView textView19 = (TextView) inflate.findViewById(R.id.text44);
        final TextView textView20 = (TextView) inflate.findViewById(R.id.text45);
        final TextView textView21 = (TextView) inflate.findViewById(R.id.text51);
        final TextView textView22 = (TextView) inflate.findViewById(R.id.text52);
        final TextView textView23 = (TextView) inflate.findViewById(R.id.text53);
        final TextView textView24 = (TextView) inflate.findViewById(R.id.text54);
        final TextView textView25 = (TextView) inflate.findViewById(R.id.text55);
        final TextView textView26 = (TextView) inflate.findViewById(R.id.text61);
        final TextView textView27 = (TextView) inflate.findViewById(R.id.text62);
        final TextView textView28 = (TextView) inflate.findViewById(R.id.text63);
        final TextView textView29 = (TextView) inflate.findViewById(R.id.text64);
        final TextView textView30 = (TextView) inflate.findViewById(R.id.text65);
        final TextView textView31 = (TextView) inflate.findViewById(R.id.text71);
        final TextView textView32 = (TextView) inflate.findViewById(R.id.text72);
        final TextView textView33 = (TextView) inflate.findViewById(R.id.text73);
        final TextView textView34 = (TextView) inflate.findViewById(R.id.text74);
        final TextView textView35 = (TextView) inflate.findViewById(R.id.text75);
        // Special-day text views follow the same R-C order, so textView36 pairs with textView,
        // textView37 with textView2, up to textView70 with textView35.
        final TextView textView36 = (TextView) inflate.findViewById(R.id.textSpecial11);
        final TextView textView37 = (TextView) inflate.findViewById(R.id.textSpecial12);
        final TextView textView38 = (TextView) inflate.findViewById(R.id.textSpecial13);
        final TextView textView39 = (TextView) inflate.findViewById(R.id.textSpecial14);
        final TextView textView40 = (TextView) inflate.findViewById(R.id.textSpecial15);
        final TextView textView41 = (TextView) inflate.findViewById(R.id.textSpecial21);
        final TextView textView42 = (TextView) inflate.findViewById(R.id.textSpecial22);
        final TextView textView43 = (TextView) inflate.findViewById(R.id.textSpecial23);
        final TextView textView44 = (TextView) inflate.findViewById(R.id.textSpecial24);
        final TextView textView45 = (TextView) inflate.findViewById(R.id.textSpecial25);
        final TextView textView46 = (TextView) inflate.findViewById(R.id.textSpecial31);
        final TextView textView47 = (TextView) inflate.findViewById(R.id.textSpecial32);
        final TextView textView48 = (TextView) inflate.findViewById(R.id.textSpecial33);
        final TextView textView49 = (TextView) inflate.findViewById(R.id.textSpecial34);
        final TextView textView50 = (TextView) inflate.findViewById(R.id.textSpecial35);
        final TextView textView51 = (TextView) inflate.findViewById(R.id.textSpecial41);
        final TextView textView52 = (TextView) inflate.findViewById(R.id.textSpecial42);
        final TextView textView53 = (TextView) inflate.findViewById(R.id.textSpecial43);
        final TextView textView54 = (TextView) inflate.findViewById(R.id.textSpecial44);
        final TextView textView55 = (TextView) inflate.findViewById(R.id.textSpecial45);
        final TextView textView56 = (TextView) inflate.findViewById(R.id.textSpecial51);
        final TextView textView57 = (TextView) inflate.findViewById(R.id.textSpecial52);
        final TextView textView58 = (TextView) inflate.findViewById(R.id.textSpecial53);
        final TextView textView59 = (TextView) inflate.findViewById(R.id.textSpecial54);
        final TextView textView60 = (TextView) inflate.findViewById(R.id.textSpecial55);
        final TextView textView61 = (TextView) inflate.findViewById(R.id.textSpecial61);
        final TextView textView62 = (TextView) inflate.findViewById(R.id.textSpecial62);
        final TextView textView63 = (TextView) inflate.findViewById(R.id.textSpecial63);
        final TextView textView64 = (TextView) inflate.findViewById(R.id.textSpecial64);
        final TextView textView65 = (TextView) inflate.findViewById(R.id.textSpecial65);
        final TextView textView66 = (TextView) inflate.findViewById(R.id.textSpecial71);
        final TextView textView67 = (TextView) inflate.findViewById(R.id.textSpecial72);
        final TextView textView68 = (TextView) inflate.findViewById(R.id.textSpecial73);
        final TextView textView69 = (TextView) inflate.findViewById(R.id.textSpecial74);
        final TextView textView70 = (TextView) inflate.findViewById(R.id.textSpecial75);
        // Tithi label views follow the same R-C order: textView71 pairs with textView, up to
        // textView105 with textView35.
        final TextView textView71 = (TextView) inflate.findViewById(R.id.textAmavasya11);
        final TextView textView72 = (TextView) inflate.findViewById(R.id.textAmavasya12);
        final TextView textView73 = (TextView) inflate.findViewById(R.id.textAmavasya13);
        final TextView textView74 = (TextView) inflate.findViewById(R.id.textAmavasya14);
        final TextView textView75 = (TextView) inflate.findViewById(R.id.textAmavasya15);
        final TextView textView76 = (TextView) inflate.findViewById(R.id.textAmavasya21);
        final TextView textView77 = (TextView) inflate.findViewById(R.id.textAmavasya22);
        final TextView textView78 = (TextView) inflate.findViewById(R.id.textAmavasya23);
        final TextView textView79 = (TextView) inflate.findViewById(R.id.textAmavasya24);
        final TextView textView80 = (TextView) inflate.findViewById(R.id.textAmavasya25);
        final TextView textView81 = (TextView) inflate.findViewById(R.id.textAmavasya31);
        final TextView textView82 = (TextView) inflate.findViewById(R.id.textAmavasya32);
        final TextView textView83 = (TextView) inflate.findViewById(R.id.textAmavasya33);
        final TextView textView84 = (TextView) inflate.findViewById(R.id.textAmavasya34);
        final TextView textView85 = (TextView) inflate.findViewById(R.id.textAmavasya35);
        final TextView textView86 = (TextView) inflate.findViewById(R.id.textAmavasya41);
        final TextView textView87 = (TextView) inflate.findViewById(R.id.textAmavasya42);
        final TextView textView88 = (TextView) inflate.findViewById(R.id.textAmavasya43);
        final TextView textView89 = (TextView) inflate.findViewById(R.id.textAmavasya44);
        final TextView textView90 = (TextView) inflate.findViewById(R.id.textAmavasya45);
        final TextView textView91 = (TextView) inflate.findViewById(R.id.textAmavasya51);
        final TextView textView92 = (TextView) inflate.findViewById(R.id.textAmavasya52);
        final TextView textView93 = (TextView) inflate.findViewById(R.id.textAmavasya53);
        final TextView textView94 = (TextView) inflate.findViewById(R.id.textAmavasya54);
        final TextView textView95 = (TextView) inflate.findViewById(R.id.textAmavasya55);
        final TextView textView96 = (TextView) inflate.findViewById(R.id.textAmavasya61);
        final TextView textView97 = (TextView) inflate.findViewById(R.id.textAmavasya62);
        final TextView textView98 = (TextView) inflate.findViewById(R.id.textAmavasya63);
        final TextView textView99 = (TextView) inflate.findViewById(R.id.textAmavasya64);
        final TextView textView100 = (TextView) inflate.findViewById(R.id.textAmavasya65);
        final TextView textView101 = (TextView) inflate.findViewById(R.id.textAmavasya71);
        final TextView textView102 = (TextView) inflate.findViewById(R.id.textAmavasya72);
        final TextView textView103 = (TextView) inflate.findViewById(R.id.textAmavasya73);
        final TextView textView104 = (TextView) inflate.findViewById(R.id.textAmavasya74);
        final TextView textView105 = (TextView) inflate.findViewById(R.id.textAmavasya75);
        // Container layouts of the cells. They take the background drawable, the pulse animation
        // and the cell click listener.
        final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.l11);
        final LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.l12);
        final LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.l13);
        final LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.l14);
        final LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.l15);
        final LinearLayout linearLayout6 = (LinearLayout) inflate.findViewById(R.id.l21);
        final LinearLayout linearLayout7 = (LinearLayout) inflate.findViewById(R.id.l22);
        final LinearLayout linearLayout8 = (LinearLayout) inflate.findViewById(R.id.l23);
        final LinearLayout linearLayout9 = (LinearLayout) inflate.findViewById(R.id.l24);
        final LinearLayout linearLayout10 = (LinearLayout) inflate.findViewById(R.id.l25);
        final LinearLayout linearLayout11 = (LinearLayout) inflate.findViewById(R.id.l31);
        final LinearLayout linearLayout12 = (LinearLayout) inflate.findViewById(R.id.l32);
        final LinearLayout linearLayout13 = (LinearLayout) inflate.findViewById(R.id.l33);
        final LinearLayout linearLayout14 = (LinearLayout) inflate.findViewById(R.id.l34);
        final LinearLayout linearLayout15 = (LinearLayout) inflate.findViewById(R.id.l35);
        final LinearLayout linearLayout16 = (LinearLayout) inflate.findViewById(R.id.l41);
        final LinearLayout linearLayout17 = (LinearLayout) inflate.findViewById(R.id.l42);
        final LinearLayout linearLayout18 = (LinearLayout) inflate.findViewById(R.id.l43);
        final LinearLayout linearLayout19 = (LinearLayout) inflate.findViewById(R.id.l44);
        final LinearLayout linearLayout20 = (LinearLayout) inflate.findViewById(R.id.l45);
        final LinearLayout linearLayout21 = (LinearLayout) inflate.findViewById(R.id.l51);
        final LinearLayout linearLayout22 = (LinearLayout) inflate.findViewById(R.id.l52);
        final LinearLayout linearLayout23 = (LinearLayout) inflate.findViewById(R.id.l53);
        final LinearLayout linearLayout24 = (LinearLayout) inflate.findViewById(R.id.l54);
        final LinearLayout linearLayout25 = (LinearLayout) inflate.findViewById(R.id.l55);
        final LinearLayout linearLayout26 = (LinearLayout) inflate.findViewById(R.id.l61);
        final LinearLayout linearLayout27 = (LinearLayout) inflate.findViewById(R.id.l62);
        final LinearLayout linearLayout28 = (LinearLayout) inflate.findViewById(R.id.l63);
        final LinearLayout linearLayout29 = (LinearLayout) inflate.findViewById(R.id.l64);
        final LinearLayout linearLayout30 = (LinearLayout) inflate.findViewById(R.id.l65);
        final LinearLayout linearLayout31 = (LinearLayout) inflate.findViewById(R.id.l71);
        final LinearLayout linearLayout32 = (LinearLayout) inflate.findViewById(R.id.l72);
        final LinearLayout linearLayout33 = (LinearLayout) inflate.findViewById(R.id.l73);
        final LinearLayout linearLayout34 = (LinearLayout) inflate.findViewById(R.id.l74);
        final LinearLayout linearLayout35 = (LinearLayout) inflate.findViewById(R.id.l75);
        // Everything below runs in one try, so an exception from any step skips every remaining
        // cell while the inflated view is still returned. Examples are the cast to MainActivity
        // when the host is another activity, or a non-JSONException that escapes bindDayCell.
        try {
            // The month data is fetched once and shared by all 35 calls. The same index 3 is
            // passed to every call as monthIndex, where it picks the month name in the dialog
            // title and is compared with the current month for the today animation.
            JSONObject monthJson = ((MainActivity) getActivity()).getMonthJson(3);
            // Argument order is day text, tithi view, container, special-day view, then the key
            // matching the view ids and the weekday number equal to the key's first digit.
            // Swapping the second and fourth arguments would put the tithi label into the
            // special-day view and the reverse.
            bindDayCell(textView, textView71, linearLayout, textView36, monthJson, "11", 3, 1);
            bindDayCell(textView2, textView72, linearLayout2, textView37, monthJson, "12", 3, 1);
            bindDayCell(textView3, textView73, linearLayout3, textView38, monthJson, "13", 3, 1);
            bindDayCell(textView4, textView74, linearLayout4, textView39, monthJson, "14", 3, 1);
            bindDayCell(textView5, textView75, linearLayout5, textView40, monthJson, "15", 3, 1);
            bindDayCell(textView6, textView76, linearLayout6, textView41, monthJson, "21", 3, 2);
            bindDayCell(textView7, textView77, linearLayout7, textView42, monthJson, "22", 3, 2);
            bindDayCell(textView8, textView78, linearLayout8, textView43, monthJson, "23", 3, 2);
            bindDayCell(textView9, textView79, linearLayout9, textView44, monthJson, "24", 3, 2);
            bindDayCell(textView10, textView80, linearLayout10, textView45, monthJson, "25", 3, 2);
            bindDayCell(textView11, textView81, linearLayout11, textView46, monthJson, "31", 3, 3);
            bindDayCell(textView12, textView82, linearLayout12, textView47, monthJson, "32", 3, 3);
            bindDayCell(textView13, textView83, linearLayout13, textView48, monthJson, "33", 3, 3);
            bindDayCell(textView14, textView84, linearLayout14, textView49, monthJson, "34", 3, 3);
            bindDayCell(textView15, textView85, linearLayout15, textView50, monthJson, "35", 3, 3);
            bindDayCell(textView16, textView86, linearLayout16, textView51, monthJson, "41", 3, 4);
            bindDayCell(textView17, textView87, linearLayout17, textView52, monthJson, "42", 3, 4);
            bindDayCell(textView18, textView88, linearLayout18, textView53, monthJson, "43", 3, 4);
            bindDayCell(textView19, textView89, linearLayout19, textView54, monthJson, "44", 3, 4);
            bindDayCell(textView20, textView90, linearLayout20, textView55, monthJson, "45", 3, 4);
            bindDayCell(textView21, textView91, linearLayout21, textView56, monthJson, "51", 3, 5);
            bindDayCell(textView22, textView92, linearLayout22, textView57, monthJson, "52", 3, 5);
            bindDayCell(textView23, textView93, linearLayout23, textView58, monthJson, "53", 3, 5);
            bindDayCell(textView24, textView94, linearLayout24, textView59, monthJson, "54", 3, 5);
            bindDayCell(textView25, textView95, linearLayout25, textView60, monthJson, "55", 3, 5);
            bindDayCell(textView26, textView96, linearLayout26, textView61, monthJson, "61", 3, 6);
            bindDayCell(textView27, textView97, linearLayout27, textView62, monthJson, "62", 3, 6);
            bindDayCell(textView28, textView98, linearLayout28, textView63, monthJson, "63", 3, 6);
            bindDayCell(textView29, textView99, linearLayout29, textView64, monthJson, "64", 3, 6);
            bindDayCell(textView30, textView100, linearLayout30, textView65, monthJson, "65", 3, 6);
            // The last weekday row, keys 71 to 75, completes the 35 cells. A key absent from
            // monthJson raises JSONException inside bindDayCell and leaves only that cell unbound.
            bindDayCell(textView31, textView101, linearLayout31, textView66, monthJson, "71", 3, 7);
            bindDayCell(textView32, textView102, linearLayout32, textView67, monthJson, "72", 3, 7);
            bindDayCell(textView33, textView103, linearLayout33, textView68, monthJson, "73", 3, 7);
            bindDayCell(textView34, textView104, linearLayout34, textView69, monthJson, "74", 3, 7);
            bindDayCell(textView35, textView105, linearLayout35, textView70, monthJson, "75", 3, 7);
        } catch (Exception e) {
        }
        // Returned whether or not binding succeeded, so a failure shows the layout's default cell
        // contents rather than no view at all.
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Fills one day cell from monthJson[cellKey] and wires its click handlers. dayOfWeek is the
     * weekday number, 1 to 7. A JSONException, for example a missing field, ends binding for this
     * cell only. Anything already set before that point stays.
     */
    public void bindDayCell(final TextView dayText, TextView tithiText, final LinearLayout cell, final TextView specialDayText, final JSONObject monthJson, final String cellKey, final int monthIndex, final int dayOfWeek) {
        // Assigned in every branch of the holiday test below, before its single use in
        // setBackgroundResource.
        int backgroundRes;
        try {
            // Depends only on dayOfWeek, so it is resolved before any JSON read; the listeners
            // below capture it and pass it to the dialog as a separate argument.
            final String weekdayName = LocalizedText.getWeekdayName(dayOfWeek);
            // Each getJSONObject or getString call throws JSONException when the key or field is
            // absent, which ends this method at the first missing field. The 'other' text is never
            // parsed here; it is only handed to the dialog.
            final String panchangData = monthJson.getJSONObject(cellKey).getString("other");
            // The day text is set before the remaining fields are read. A cell whose later fields
            // are missing therefore still shows its day number, but gets no listeners, visibility
            // change or background.
            dayText.setText(monthJson.getJSONObject(cellKey).getString("value"));
            final String holidayStatus = monthJson.getJSONObject(cellKey).getString("is_holiday");
            final String festivals = monthJson.getJSONObject(cellKey).getString("festivals");
            final String amavasyaStatus = monthJson.getJSONObject(cellKey).getString("is_amavasya_pornima");
            final String specialDay = monthJson.getJSONObject(cellKey).getString("special_day");
            final String marathiDay = monthJson.getJSONObject(cellKey).getString("marathi_day");
            // Read back from the view rather than from JSON, so it equals the 'value' field as
            // displayed. It is empty for padding cells and is later compared with the output of
            // toDevanagariDigits, so only a value in that form can match today.
            final String currentDateString = dayText.getText().toString();
            // The container and the day text get the same listener logic, so a tap on either opens
            // the same dialog. The handler uses the strings captured above rather than re-reading
            // the views at tap time.
            cell.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // If building the description throws, the catch still opens the dialog, with a
                    // single space after the '$' in place of a description.
                    try {
                        // The description follows a fixed priority: the festivals text if
                        // non-empty, otherwise special_day if non-empty, otherwise a label chosen
                        // by the status code. For example, festivals "X" yields "X" whatever the
                        // status, while festivals "", special_day "" and status "E" yield that
                        // branch's escaped literal. The title is then the day text, a space, the
                        // month name for monthIndex, '$' and this description.
                        String description = festivals;
                        if (description.equals("")) {
                            if (specialDay.equals("")) {
                                if (amavasyaStatus.equals("P")) {
                                    description = "\u092a\u094c\u0930\u094d\u0923\u093f\u092e\u093e";
                                } else if (amavasyaStatus.equals("A")) {
                                    description = "\u0906\u092e\u093e\u0935\u0938\u094d\u092f\u093e";
                                } else if (amavasyaStatus.equals("S")) {
                                    description = "\u0938\u0902\u0915\u0937\u094d\u091f\u0940 \u091a\u0924\u0941\u0930\u094d\u0925\u0940";
                                } else if (amavasyaStatus.equals("G")) {
                                    description = "\u0917\u0923\u0947\u0936 \u091a\u0924\u0941\u0930\u094d\u0925\u0940";
                                } else if (amavasyaStatus.equals("E")) {
                                    description = "\u090f\u0915\u093e\u0926\u0936\u0940";
                                } else if (amavasyaStatus.equals("D")) {
                                    // Only the D code takes its label from a string resource, so
                                    // it can vary with the resource configuration. The other codes
                                    // use fixed Unicode-escaped literals.
                                    description = getResources().getString(R.string.shubh_divas);
                                } else {
                                    // An unknown or empty status code gives a single space rather
                                    // than an empty string, so the title always has some text
                                    // after the '$' separator.
                                    description = " ";
                                }
                            } else {
                                // Reads special_day from the JSON again instead of using the
                                // captured specialDay. A JSONException here is caught below and
                                // leads to the fallback title.
                                description = monthJson.getJSONObject(cellKey).getString("special_day");
                            }
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(currentDateString + " " + LocalizedText.getMarathiMonthName(monthIndex) + "$" + description, weekdayName, panchangData, marathiDay);
                    } catch (Exception e) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(currentDateString + " " + LocalizedText.getMarathiMonthName(monthIndex) + "$ ", weekdayName, panchangData, marathiDay);
                    }
                }
            });
            // The same description and title logic is repeated for the day text view. Any change
            // to the title format or the priority order must be made in both listeners to keep the
            // two taps consistent.
            dayText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        String description = festivals;
                        if (description.equals("")) {
                            if (specialDay.equals("")) {
                                if (amavasyaStatus.equals("P")) {
                                    description = "\u092a\u094c\u0930\u094d\u0923\u093f\u092e\u093e";
                                } else if (amavasyaStatus.equals("A")) {
                                    description = "\u0906\u092e\u093e\u0935\u0938\u094d\u092f\u093e";
                                } else if (amavasyaStatus.equals("S")) {
                                    description = "\u0938\u0902\u0915\u0937\u094d\u091f\u0940 \u091a\u0924\u0941\u0930\u094d\u0925\u0940";
                                } else if (amavasyaStatus.equals("G")) {
                                    description = "\u0917\u0923\u0947\u0936 \u091a\u0924\u0941\u0930\u094d\u0925\u0940";
                                } else if (amavasyaStatus.equals("E")) {
                                    description = "\u090f\u0915\u093e\u0926\u0936\u0940";
                                } else if (amavasyaStatus.equals("D")) {
                                    description = getResources().getString(R.string.shubh_divas);
                                } else {
                                    description = " ";
                                }
                            } else {
                                description = monthJson.getJSONObject(cellKey).getString("special_day");
                            }
                        }
                        ((MainActivity) getActivity()).showMonthOptionsDialog(currentDateString + " " + LocalizedText.getMarathiMonthName(monthIndex) + "$" + description, weekdayName, panchangData, marathiDay);
                    } catch (Exception e) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(currentDateString + " " + LocalizedText.getMarathiMonthName(monthIndex) + "$ ", weekdayName, panchangData, marathiDay);
                    }
                }
            });
            // An empty value marks a padding cell. All three texts are hidden, the placeholder
            // background is applied and both clickable views are disabled, so the listeners
            // attached above do not fire on taps. Returning here skips the label, colour and
            // background steps.
            if (currentDateString.equals("")) {
                dayText.setVisibility(View.GONE);
                tithiText.setVisibility(View.GONE);
                specialDayText.setVisibility(View.GONE);
                cell.setBackgroundResource(R.drawable.dummy_back);
                dayText.setEnabled(false);
                cell.setEnabled(false);
                return;
            }
            // The non-empty path sets enabled and visible explicitly, so the cell's state comes
            // from the data alone rather than from whatever the layout declared.
            dayText.setEnabled(true);
            cell.setEnabled(true);
            dayText.setVisibility(View.VISIBLE);
            tithiText.setVisibility(View.VISIBLE);
            specialDayText.setVisibility(View.VISIBLE);
            // special_day is shown as it is. An empty string leaves the view visible but blank.
            specialDayText.setText(specialDay);
            // Each known status code maps to one string resource, and the chain stops at the first
            // match. "false" or an empty status hides the label, while any other code leaves the
            // view visible with its existing text.
            if (amavasyaStatus.equals("A")) {
                tithiText.setText(getResources().getString(R.string.amavasya));
            } else if (amavasyaStatus.equals("P")) {
                tithiText.setText(getResources().getString(R.string.pornima));
            } else if (amavasyaStatus.equals("S")) {
                tithiText.setText(getResources().getString(R.string.sankashti_chaturthi));
            } else if (amavasyaStatus.equals("G")) {
                tithiText.setText(getResources().getString(R.string.ganesh_chaturthi));
            } else if (amavasyaStatus.equals("E")) {
                tithiText.setText(getResources().getString(R.string.ekadashi));
            } else if (amavasyaStatus.equals("D")) {
                tithiText.setText(getResources().getString(R.string.shubh_divas));
            } else if (amavasyaStatus.equals("false") || amavasyaStatus.equals("")) {
                tithiText.setVisibility(View.GONE);
            }
            // A match on the day number starts the pulse only when the current month index also
            // equals monthIndex. So the same day number shown on a page for another month is not
            // animated.
            if (currentDateString.equals(LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth()))) {
                if (DateTimeUtils.getMonthIndex() == monthIndex) {
                    cell.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.pulse));
                }
                // Holiday cells get red text and a drawable from iconIds. Other cells keep the
                // layout's text colour and use iconIdsAlt. The choice is made the same way on both
                // sides of the today test.
                if (holidayStatus.equals("true")) {
                    dayText.setTextColor(Color.parseColor("#ff0000"));
                    // The array index is the day number: the trimmed text passes through
                    // devanagariToNumber and is parsed as an int, so text that converts to "15"
                    // reads entry 15. A non-numeric result throws NumberFormatException, and an
                    // index outside the table throws ArrayIndexOutOfBoundsException. Neither is a
                    // JSONException, so both leave this method and stop binding for the remaining
                    // cells in onCreateView.
                    backgroundRes = ResourceIdTables.iconIds[Integer.parseInt(LocalizedText.devanagariToNumber(dayText.getText().toString().trim()))];
                } else {
                    // Non-holiday days index iconIdsAlt with the same conversion and parse, so the
                    // same day number selects a different drawable than on a holiday.
                    backgroundRes = ResourceIdTables.iconIdsAlt[Integer.parseInt(LocalizedText.devanagariToNumber(dayText.getText().toString().trim()))];
                }
            } else {
                // Same holiday rule for days other than today: red text and iconIds for "true",
                // iconIdsAlt for any other value, including "false" or empty.
                if (holidayStatus.equals("true")) {
                    dayText.setTextColor(Color.parseColor("#ff0000"));
                    backgroundRes = ResourceIdTables.iconIds[Integer.parseInt(LocalizedText.devanagariToNumber(dayText.getText().toString().trim()))];
                } else {
                    backgroundRes = ResourceIdTables.iconIdsAlt[Integer.parseInt(LocalizedText.devanagariToNumber(dayText.getText().toString().trim()))];
                }
            }
            // Applied last, so every fully bound day cell ends with a background drawable chosen
            // by its holiday flag and day number, replacing any layout default.
            cell.setBackgroundResource(backgroundRes);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }
}
