/*
 * Builds one month page of a calendar grid. onCreateView inflates the month layout and looks up 35
 * cells, each made of a day number, a tithi label, a special-day label and the LinearLayout around
 * them. It then passes each cell, together with one month JSON object taken from MainActivity, to
 * bindDay. bindDay fills the cell from that day's JSON object, picks its background and text
 * colour, pulses today's cell and installs click listeners that open MainActivity's month dialog.
 * Both methods cast the host activity to MainActivity, so this fragment works only inside that
 * activity.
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
 * Holds no fields. All per-cell state lives in the views and in the final locals that bindDay's
 * listeners capture.
 */
public class JanuaryFragment3 extends Fragment {


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the container only supplies layout parameters; the fragment
        // manager attaches the returned view itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_january, viewGroup, false);

        // Grid views are named by a two-digit suffix RC: R runs 1 to 7 and is later passed to
        // bindDay as the weekday number, and C runs 1 to 5. If the layout lacks an id, the lookup
        // gives null and bindDay throws a NullPointerException. That exception reaches the catch
        // at the end of this method and stops binding.
        final TextView text11 = (TextView) inflate.findViewById(R.id.text11);
        final TextView text12 = (TextView) inflate.findViewById(R.id.text12);
        final TextView text13 = (TextView) inflate.findViewById(R.id.text13);
        final TextView text14 = (TextView) inflate.findViewById(R.id.text14);
        final TextView text15 = (TextView) inflate.findViewById(R.id.text15);
        final TextView text21 = (TextView) inflate.findViewById(R.id.text21);
        final TextView text22 = (TextView) inflate.findViewById(R.id.text22);
        final TextView text23 = (TextView) inflate.findViewById(R.id.text23);
        final TextView text24 = (TextView) inflate.findViewById(R.id.text24);
        final TextView text25 = (TextView) inflate.findViewById(R.id.text25);
        final TextView text31 = (TextView) inflate.findViewById(R.id.text31);
        final TextView text32 = (TextView) inflate.findViewById(R.id.text32);
        final TextView text33 = (TextView) inflate.findViewById(R.id.text33);
        final TextView text34 = (TextView) inflate.findViewById(R.id.text34);
        final TextView text35 = (TextView) inflate.findViewById(R.id.text35);
        final TextView text41 = (TextView) inflate.findViewById(R.id.text41);
        final TextView text42 = (TextView) inflate.findViewById(R.id.text42);
        final TextView text43 = (TextView) inflate.findViewById(R.id.text43);
        final TextView text44 = (TextView) inflate.findViewById(R.id.text44);
        final TextView text45 = (TextView) inflate.findViewById(R.id.text45);
        final TextView text51 = (TextView) inflate.findViewById(R.id.text51);
        final TextView text52 = (TextView) inflate.findViewById(R.id.text52);
        final TextView text53 = (TextView) inflate.findViewById(R.id.text53);
        final TextView text54 = (TextView) inflate.findViewById(R.id.text54);
        final TextView text55 = (TextView) inflate.findViewById(R.id.text55);
        final TextView text61 = (TextView) inflate.findViewById(R.id.text61);
        final TextView text62 = (TextView) inflate.findViewById(R.id.text62);
        final TextView text63 = (TextView) inflate.findViewById(R.id.text63);
        final TextView text64 = (TextView) inflate.findViewById(R.id.text64);
        final TextView text65 = (TextView) inflate.findViewById(R.id.text65);
        final TextView text71 = (TextView) inflate.findViewById(R.id.text71);
        final TextView text72 = (TextView) inflate.findViewById(R.id.text72);
        final TextView text73 = (TextView) inflate.findViewById(R.id.text73);
        final TextView text74 = (TextView) inflate.findViewById(R.id.text74);
        final TextView text75 = (TextView) inflate.findViewById(R.id.text75);

		// Special-day labels use the same RC grid. bindDay fills them with the day's special_day
		// text and hides them for cells outside the month.
		final TextView textSpecial11 = (TextView) inflate.findViewById(R.id.textSpecial11);
		final TextView textSpecial12 = (TextView) inflate.findViewById(R.id.textSpecial12);
		final TextView textSpecial13 = (TextView) inflate.findViewById(R.id.textSpecial13);
		final TextView textSpecial14 = (TextView) inflate.findViewById(R.id.textSpecial14);
		final TextView textSpecial15 = (TextView) inflate.findViewById(R.id.textSpecial15);
		final TextView textSpecial21 = (TextView) inflate.findViewById(R.id.textSpecial21);
		final TextView textSpecial22 = (TextView) inflate.findViewById(R.id.textSpecial22);
		final TextView textSpecial23 = (TextView) inflate.findViewById(R.id.textSpecial23);
		final TextView textSpecial24 = (TextView) inflate.findViewById(R.id.textSpecial24);
		final TextView textSpecial25 = (TextView) inflate.findViewById(R.id.textSpecial25);
		final TextView textSpecial31 = (TextView) inflate.findViewById(R.id.textSpecial31);
		final TextView textSpecial32 = (TextView) inflate.findViewById(R.id.textSpecial32);
		final TextView textSpecial33 = (TextView) inflate.findViewById(R.id.textSpecial33);
		final TextView textSpecial34 = (TextView) inflate.findViewById(R.id.textSpecial34);
		final TextView textSpecial35 = (TextView) inflate.findViewById(R.id.textSpecial35);
		final TextView textSpecial41 = (TextView) inflate.findViewById(R.id.textSpecial41);
		final TextView textSpecial42 = (TextView) inflate.findViewById(R.id.textSpecial42);
		final TextView textSpecial43 = (TextView) inflate.findViewById(R.id.textSpecial43);
		final TextView textSpecial44 = (TextView) inflate.findViewById(R.id.textSpecial44);
		final TextView textSpecial45 = (TextView) inflate.findViewById(R.id.textSpecial45);
		final TextView textSpecial51 = (TextView) inflate.findViewById(R.id.textSpecial51);
		final TextView textSpecial52 = (TextView) inflate.findViewById(R.id.textSpecial52);
		final TextView textSpecial53 = (TextView) inflate.findViewById(R.id.textSpecial53);
		final TextView textSpecial54 = (TextView) inflate.findViewById(R.id.textSpecial54);
		final TextView textSpecial55 = (TextView) inflate.findViewById(R.id.textSpecial55);
		final TextView textSpecial61 = (TextView) inflate.findViewById(R.id.textSpecial61);
		final TextView textSpecial62 = (TextView) inflate.findViewById(R.id.textSpecial62);
		final TextView textSpecial63 = (TextView) inflate.findViewById(R.id.textSpecial63);
		final TextView textSpecial64 = (TextView) inflate.findViewById(R.id.textSpecial64);
		final TextView textSpecial65 = (TextView) inflate.findViewById(R.id.textSpecial65);
		final TextView textSpecial71 = (TextView) inflate.findViewById(R.id.textSpecial71);
        final TextView textSpecial72 = (TextView) inflate.findViewById(R.id.textSpecial72);
        final TextView textSpecial73 = (TextView) inflate.findViewById(R.id.textSpecial73);
        final TextView textSpecial74 = (TextView) inflate.findViewById(R.id.textSpecial74);
        final TextView textSpecial75 = (TextView) inflate.findViewById(R.id.textSpecial75);



		// Tithi labels use the same grid. bindDay sets them from the is_amavasya_pornima code and
		// hides them when the code is "false" or empty.
		final TextView textAmavasya11 = (TextView) inflate.findViewById(R.id.textAmavasya11);
		final TextView textAmavasya12 = (TextView) inflate.findViewById(R.id.textAmavasya12);
		final TextView textAmavasya13 = (TextView) inflate.findViewById(R.id.textAmavasya13);
		final TextView textAmavasya14 = (TextView) inflate.findViewById(R.id.textAmavasya14);
		final TextView textAmavasya15 = (TextView) inflate.findViewById(R.id.textAmavasya15);
		final TextView textAmavasya21 = (TextView) inflate.findViewById(R.id.textAmavasya21);
		final TextView textAmavasya22 = (TextView) inflate.findViewById(R.id.textAmavasya22);
		final TextView textAmavasya23 = (TextView) inflate.findViewById(R.id.textAmavasya23);
		final TextView textAmavasya24 = (TextView) inflate.findViewById(R.id.textAmavasya24);
		final TextView textAmavasya25 = (TextView) inflate.findViewById(R.id.textAmavasya25);
		final TextView textAmavasya31 = (TextView) inflate.findViewById(R.id.textAmavasya31);
		final TextView textAmavasya32 = (TextView) inflate.findViewById(R.id.textAmavasya32);
		final TextView textAmavasya33 = (TextView) inflate.findViewById(R.id.textAmavasya33);
		final TextView textAmavasya34 = (TextView) inflate.findViewById(R.id.textAmavasya34);
		final TextView textAmavasya35 = (TextView) inflate.findViewById(R.id.textAmavasya35);
		final TextView textAmavasya41 = (TextView) inflate.findViewById(R.id.textAmavasya41);
		final TextView textAmavasya42 = (TextView) inflate.findViewById(R.id.textAmavasya42);
		final TextView textAmavasya43 = (TextView) inflate.findViewById(R.id.textAmavasya43);
		final TextView textAmavasya44 = (TextView) inflate.findViewById(R.id.textAmavasya44);
		final TextView textAmavasya45 = (TextView) inflate.findViewById(R.id.textAmavasya45);
		final TextView textAmavasya51 = (TextView) inflate.findViewById(R.id.textAmavasya51);
		final TextView textAmavasya52 = (TextView) inflate.findViewById(R.id.textAmavasya52);
		final TextView textAmavasya53 = (TextView) inflate.findViewById(R.id.textAmavasya53);
		final TextView textAmavasya54 = (TextView) inflate.findViewById(R.id.textAmavasya54);
		final TextView textAmavasya55 = (TextView) inflate.findViewById(R.id.textAmavasya55);
		final TextView textAmavasya61 = (TextView) inflate.findViewById(R.id.textAmavasya61);
		final TextView textAmavasya62 = (TextView) inflate.findViewById(R.id.textAmavasya62);
		final TextView textAmavasya63 = (TextView) inflate.findViewById(R.id.textAmavasya63);
		final TextView textAmavasya64 = (TextView) inflate.findViewById(R.id.textAmavasya64);
		final TextView textAmavasya65 = (TextView) inflate.findViewById(R.id.textAmavasya65);
		final TextView textAmavasya71 = (TextView) inflate.findViewById(R.id.textAmavasya71);
        final TextView textAmavasya72 = (TextView) inflate.findViewById(R.id.textAmavasya72);
        final TextView textAmavasya73 = (TextView) inflate.findViewById(R.id.textAmavasya73);
        final TextView textAmavasya74 = (TextView) inflate.findViewById(R.id.textAmavasya74);
        final TextView textAmavasya75 = (TextView) inflate.findViewById(R.id.textAmavasya75);

        // Cell containers use the same grid. Each one receives a background resource and a click
        // listener, and today's cell also gets the pulse animation.
        final LinearLayout l11 = (LinearLayout) inflate.findViewById(R.id.l11);
		final LinearLayout l12 = (LinearLayout) inflate.findViewById(R.id.l12);
		final LinearLayout l13 = (LinearLayout) inflate.findViewById(R.id.l13);
		final LinearLayout l14 = (LinearLayout) inflate.findViewById(R.id.l14);
		final LinearLayout l15 = (LinearLayout) inflate.findViewById(R.id.l15);
		final LinearLayout l21 = (LinearLayout) inflate.findViewById(R.id.l21);
		final LinearLayout l22 = (LinearLayout) inflate.findViewById(R.id.l22);
		final LinearLayout l23 = (LinearLayout) inflate.findViewById(R.id.l23);
		final LinearLayout l24 = (LinearLayout) inflate.findViewById(R.id.l24);
		final LinearLayout l25 = (LinearLayout) inflate.findViewById(R.id.l25);
		final LinearLayout l31 = (LinearLayout) inflate.findViewById(R.id.l31);
		final LinearLayout l32 = (LinearLayout) inflate.findViewById(R.id.l32);
		final LinearLayout l33 = (LinearLayout) inflate.findViewById(R.id.l33);
		final LinearLayout l34 = (LinearLayout) inflate.findViewById(R.id.l34);
		final LinearLayout l35 = (LinearLayout) inflate.findViewById(R.id.l35);
		final LinearLayout l41 = (LinearLayout) inflate.findViewById(R.id.l41);
		final LinearLayout l42 = (LinearLayout) inflate.findViewById(R.id.l42);
		final LinearLayout l43 = (LinearLayout) inflate.findViewById(R.id.l43);
		final LinearLayout l44 = (LinearLayout) inflate.findViewById(R.id.l44);
		final LinearLayout l45 = (LinearLayout) inflate.findViewById(R.id.l45);
		final LinearLayout l51 = (LinearLayout) inflate.findViewById(R.id.l51);
		final LinearLayout l52 = (LinearLayout) inflate.findViewById(R.id.l52);
		final LinearLayout l53 = (LinearLayout) inflate.findViewById(R.id.l53);
		final LinearLayout l54 = (LinearLayout) inflate.findViewById(R.id.l54);
		final LinearLayout l55 = (LinearLayout) inflate.findViewById(R.id.l55);
		final LinearLayout l61 = (LinearLayout) inflate.findViewById(R.id.l61);
		final LinearLayout l62 = (LinearLayout) inflate.findViewById(R.id.l62);
		final LinearLayout l63 = (LinearLayout) inflate.findViewById(R.id.l63);
		final LinearLayout l64 = (LinearLayout) inflate.findViewById(R.id.l64);
		final LinearLayout l65 = (LinearLayout) inflate.findViewById(R.id.l65);
		final LinearLayout l71 = (LinearLayout) inflate.findViewById(R.id.l71);
        final LinearLayout l72 = (LinearLayout) inflate.findViewById(R.id.l72);
        final LinearLayout l73 = (LinearLayout) inflate.findViewById(R.id.l73);
        final LinearLayout l74 = (LinearLayout) inflate.findViewById(R.id.l74);
        final LinearLayout l75 = (LinearLayout) inflate.findViewById(R.id.l75);

        try {
            // One month object is fetched once, with index 11, and shared by all 35 calls. The
            // same 11 is passed to every call as marathimonthIdx, which selects the month name
            // shown in the dialog and is compared with the current month index to decide whether
            // today's cell pulses.
            final JSONObject janObject = ((MainActivity)getActivity()).getMonthJson(11);
            // The key "11" selects the day object inside the month JSON. The trailing 1 is the
            // weekday number given to LocalizedText.getWeekdayName for the dialog.
            bindDay(text11, textAmavasya11, l11, textSpecial11, janObject, "11", 11, 1);
            bindDay(text12, textAmavasya12, l12, textSpecial12, janObject, "12",11,1);
            bindDay(text13, textAmavasya13, l13, textSpecial13, janObject, "13",11, 1);
            bindDay(text14, textAmavasya14, l14, textSpecial14, janObject, "14",11,  1);
            bindDay(text15, textAmavasya15, l15, textSpecial15, janObject, "15", 11, 1);


            // Row 2 passes weekday number 2. Keys follow the same RC pattern, so a cell's key
            // always equals its view-id suffix.
            bindDay(text21, textAmavasya21, l21, textSpecial21, janObject,  "21",11,2);
            bindDay(text22, textAmavasya22, l22, textSpecial22, janObject,  "22",11, 2);
            bindDay(text23, textAmavasya23, l23, textSpecial23, janObject,  "23",11, 2);
            bindDay(text24, textAmavasya24, l24, textSpecial24, janObject,  "24", 11, 2);
            bindDay(text25, textAmavasya25, l25, textSpecial25, janObject,  "25",11, 2);

            bindDay(text31, textAmavasya31, l31, textSpecial31, janObject,  "31",11,3);
            bindDay(text32, textAmavasya32, l32, textSpecial32, janObject,  "32", 11, 3);
            bindDay(text33, textAmavasya33, l33, textSpecial33, janObject, "33",11, 3);
            bindDay(text34, textAmavasya34, l34, textSpecial34, janObject,  "34",11, 3);
            bindDay(text35, textAmavasya35, l35, textSpecial35, janObject, "35", 11, 3);

            bindDay(text41, textAmavasya41, l41, textSpecial41, janObject,  "41",11,4);
            bindDay(text42, textAmavasya42, l42, textSpecial42, janObject,  "42", 11, 4);
            bindDay(text43, textAmavasya43, l43, textSpecial43, janObject,  "43", 11, 4);
            bindDay(text44, textAmavasya44, l44, textSpecial44, janObject,  "44", 11, 4);
            bindDay(text45, textAmavasya45, l45, textSpecial45, janObject,  "45",11, 4);

            bindDay(text51, textAmavasya51, l51, textSpecial51, janObject,  "51",11, 5);
            bindDay(text52, textAmavasya52, l52, textSpecial52, janObject,  "52", 11, 5);
            bindDay(text53, textAmavasya53, l53, textSpecial53, janObject,  "53", 11, 5);
            bindDay(text54, textAmavasya54, l54, textSpecial54, janObject,  "54", 11, 5);
            bindDay(text55, textAmavasya55, l55, textSpecial55, janObject,  "55", 11, 5);

            bindDay(text61, textAmavasya61, l61, textSpecial61, janObject,  "61", 11, 6);
            bindDay(text62, textAmavasya62, l62, textSpecial62, janObject,  "62", 11, 6);
            bindDay(text63, textAmavasya63, l63, textSpecial63, janObject,  "63",11, 6);
            bindDay(text64, textAmavasya64, l64, textSpecial64, janObject,  "64",11, 6);
            bindDay(text65, textAmavasya65, l65, textSpecial65, janObject,  "65", 11, 6);

            // Calls run in order from row 1 to row 7. An exception other than JSONException, for
            // example a failed cast, a null view or an unparseable day number, leaves this and
            // every later cell as inflated.
            bindDay(text71, textAmavasya71, l71, textSpecial71, janObject,  "71", 11, 7);
            bindDay(text72, textAmavasya72, l72, textSpecial72, janObject,  "72", 11, 7);
            bindDay(text73, textAmavasya73, l73, textSpecial73, janObject,  "73", 11, 7);
            bindDay(text74, textAmavasya74, l74, textSpecial74, janObject,  "74",11, 7);
            bindDay(text75, textAmavasya75, l75, textSpecial75, janObject,  "75", 11, 7);

        } catch (Exception ex) {
        }

        // The inflated view is returned even when binding stopped early, so the page still shows,
        // possibly with unbound cells.
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Binds one grid cell. datevalue selects the day's object, marathimonthIdx supplies the month
     * name and the today check, and dayofweek supplies the weekday name. Exactly one of three
     * outcomes occurs: a missing JSON field ends the method quietly, an empty "value" greys out
     * the cell, or a non-empty "value" produces a styled, clickable cell.
     */
    public void bindDay(final TextView dayText, TextView tithiText, LinearLayout cell, TextView specialDayText, JSONObject janObject, String datevalue, int marathimonthIdx, int dayofweek) {
        try {
            // The weekday name is computed once, before any JSON read, and captured by both
            // listeners for the dialog.
            final String selectedDay = LocalizedText.getWeekdayName(dayofweek);

            // getJSONObject throws JSONException when the key is absent, and getString throws when
            // a field is missing. All seven fields are therefore required. A missing one jumps to
            // the catch before any listener is attached, although the number text may already have
            // been set if "other" was present.
            final String festivalsOther=janObject.getJSONObject(datevalue).getString("other");
            dayText.setText(janObject.getJSONObject(datevalue).getString("value"));
            final String holidayStatus = janObject.getJSONObject(datevalue).getString("is_holiday");
            final String festivals = janObject.getJSONObject(datevalue).getString("festivals");
            final String amavasyaStatus = janObject.getJSONObject(datevalue).getString("is_amavasya_pornima");
			final String specialDay= janObject.getJSONObject(datevalue).getString("special_day");
			final String marathiDay= janObject.getJSONObject(datevalue).getString("marathi_day");
            // The text is read back from the view, so it equals the "value" field. An empty string
            // here marks a grid cell that lies outside the month.
            final String currentDateString = dayText.getText().toString();
            // The listener uses the field values captured above at bind time, except in the
            // special_day branch, which reads janObject again when the user taps.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Label precedence works like this. A non-empty festivals value wins.
                    // Otherwise a non-empty special_day is used. Otherwise the status code selects
                    // a fixed Devanagari label: P, A, S, G and E map to literal strings and D maps
                    // to the shubh_divas resource. Any other code, including "false", yields a
                    // single space.
                    try {
                        // The dialog's first argument is built as date, space, month name, "$",
                        // label. For example, value "5", month name M and label L give "5 M$L".
                        // When anything in the try block throws, the catch sends the same string
                        // with " " as the label.
                        String specailDate;
						if (festivals.equals("")) {
							if(specialDay.equals("")){
								if (amavasyaStatus.equals("P")) {
									specailDate = "पौर्णिमा";
								} else if (amavasyaStatus.equals("A")) {
									specailDate = "आमावस्या";
								} else if (amavasyaStatus.equals("S")) {
									specailDate = "संकष्टी चतुर्थी";
								} else if (amavasyaStatus.equals("G")) {
									specailDate = "गणेश चतुर्थी";
								} else if (amavasyaStatus.equals("E")) {
									specailDate = "एकादशी";
								} else if(amavasyaStatus.equals("D")){
									// getResources throws IllegalStateException if the fragment is
									// no longer attached. In that case the catch below opens the
									// dialog with a blank label.
									specailDate = getResources().getString(R.string.shubh_divas);
								} else if (amavasyaStatus.equals("false")){
                                    specailDate= " ";
                                }
								else
									specailDate = " ";
							}
							else{
								// This reads the same field that specialDay already holds, so the
								// result matches specialDay unless janObject changed after
								// binding.
								specailDate = janObject.getJSONObject(datevalue).getString("special_day");
							}
                        } else
                            specailDate = festivals;
                        ((MainActivity)getActivity()).showMonthOptionsDialog(currentDateString + " " + LocalizedText.getMarathiMonthName(marathimonthIdx) + "$" + specailDate,selectedDay,festivalsOther,marathiDay);

                    } catch (Exception ex) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(currentDateString + " " + LocalizedText.getMarathiMonthName(marathimonthIdx) + "$" + " ", selectedDay, festivalsOther, marathiDay);
                    }
                }
            });

            // Setting a click listener makes the number view clickable, so it takes taps on its
            // own area before the cell does. It therefore repeats the cell's logic to open the
            // same dialog from either place.
            dayText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String specailDate;
						if (festivals.equals("")) {
							if(specialDay.equals("")){
								if (amavasyaStatus.equals("P")) {
									specailDate = "पौर्णिमा";
								} else if (amavasyaStatus.equals("A")) {
									specailDate = "आमावस्या";
								} else if (amavasyaStatus.equals("S")) {
									specailDate = "संकष्टी चतुर्थी";
								} else if (amavasyaStatus.equals("G")) {
									specailDate = "गणेश चतुर्थी";
								} else if (amavasyaStatus.equals("E")) {
									specailDate = "एकादशी";
								} else if(amavasyaStatus.equals("D")){
									specailDate = getResources().getString(R.string.shubh_divas);
								}  else if (amavasyaStatus.equals("false")){
                                    specailDate= " ";
                                }
								else
									specailDate = " ";
							}
							else{
								// As in the cell listener, this reads special_day from janObject
								// again at tap time rather than using the captured value.
								specailDate = janObject.getJSONObject(datevalue).getString("special_day");
							}
                        } else
                            specailDate = festivals;
                        ((MainActivity)getActivity()).showMonthOptionsDialog(currentDateString + " " + LocalizedText.getMarathiMonthName(marathimonthIdx) + "$" + specailDate,selectedDay,festivalsOther,marathiDay);

                    } catch (Exception ex) {
                        ((MainActivity) getActivity()).showMonthOptionsDialog(currentDateString + " " + LocalizedText.getMarathiMonthName(marathimonthIdx) + "$" + " ", selectedDay, festivalsOther, marathiDay);
                    }
                }
            });

            // An empty value marks a grid cell outside the month
            if (currentDateString.equals("")) {
                // Hides all three labels and disables both views. Disabled views do not fire their
                // click listeners, so taps on out-of-month cells never open the dialog.
                dayText.setVisibility(View.GONE);
                tithiText.setVisibility(View.GONE);
				specialDayText.setVisibility(View.GONE);
                cell.setBackgroundResource(R.drawable.dummy_back);
                dayText.setEnabled(false);
                cell.setEnabled(false);
            } else {
                // Both views are enabled explicitly so the listeners fire whatever enabled state
                // the layout inflated with.
                dayText.setEnabled(true);
                cell.setEnabled(true);

                dayText.setVisibility(View.VISIBLE);
                tithiText.setVisibility(View.VISIBLE);
				specialDayText.setVisibility(View.VISIBLE);
				// special_day is shown as-is. When it is empty, the label stays visible but blank.
				specialDayText.setText(specialDay);

                // Maps the status code to a tithi string resource. A code outside this list and
                // outside "false" or "" leaves the label visible with whatever text the layout
                // gave it.
                if (amavasyaStatus.equals("A")){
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
                } else if (amavasyaStatus.equals("false")||amavasyaStatus.equals("")){
                   // Only the tithi label is hidden here. The special-day label above stays
                   // visible.
                   tithiText.setVisibility(View.GONE);
                }
                int backgroundId;
                // Today is detected by comparing the cell text with today's day of month converted
                // to Devanagari digits. That day number appears on every month page, so the month
                // index check below decides whether the pulse applies.
                if (currentDateString.equals(LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth()))) {
                    // Today's cell pulses when this fragment shows the current month
                    if (DateTimeUtils.getMonthIndex() == marathimonthIdx) {
                        // The pulse starts once here, when the view is created. Nothing in this
                        // file stops or restarts it.
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
                        cell.startAnimation(animation);
                    }
                    // The holiday test and the background choice are the same as in the non-today
                    // branches below. Today's cell differs only by the pulse animation.
                    if (holidayStatus.equals("true")) {
						// Red text is set only for holidays. Non-holiday cells keep the text
						// colour from the layout.
						dayText.setTextColor(Color.parseColor("#ff0000"));
                        // The day text is converted to ASCII digits and parsed to an index; a cell
                        // whose text converts to "15" uses iconIds[15]. A value that fails to
                        // parse throws NumberFormatException, and an index beyond the array throws
                        // ArrayIndexOutOfBoundsException. Neither is a JSONException, so both
                        // escape this method and end binding in onCreateView.
                        int value = Integer.parseInt(LocalizedText.devanagariToNumber(dayText.getText().toString().trim()));
                        backgroundId = ResourceIdTables.iconIds[value];
                    } else {
                        int value = Integer.parseInt(LocalizedText.devanagariToNumber(dayText.getText().toString().trim()));
                        // Non-holiday cells index the parallel iconIdsAlt table with the same day
                        // number.
                        backgroundId = ResourceIdTables.iconIdsAlt[value];
                    }
                } else if (holidayStatus.equals("true")) {
                    dayText.setTextColor(Color.parseColor("#ff0000"));
                    // Holiday cells outside today follow the same path: red text and an iconIds
                    // background chosen by day number.
                    int value = Integer.parseInt(LocalizedText.devanagariToNumber(dayText.getText().toString().trim()));
                    backgroundId = ResourceIdTables.iconIds[value];
                } else {
                    // Ordinary days use the iconIdsAlt background for their number.
                    int value = Integer.parseInt(LocalizedText.devanagariToNumber(dayText.getText().toString().trim()));
                    backgroundId = ResourceIdTables.iconIdsAlt[value];
                }
                // The chosen background replaces any background the layout set. This is the only
                // place an in-month cell gets its background.
                cell.setBackgroundResource(backgroundId);
            }
        } catch (JSONException jsonException) {

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() returns null when the fragment was created without a Bundle, and this
        // guard keeps that case from throwing.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }

    }


}
