/*
 * Draws one month of a calendar as a grid of 35 day cells, seven weekday rows by five week
 * columns, using data that the host activity supplies as a JSON object. onCreateView inflates the
 * layout, gathers four views per cell and asks MainActivity for the JSON of the month held in the
 * month field. It then calls bindDayCell once for each two-digit position key, and the first digit
 * of the key is passed on as the weekday index. bindDayCell sets the day number, the special-day
 * text and a lunar or festival label, hides blank cells, and picks a background drawable by
 * holiday status. It pulses today's cell when this page's month is the current month, and makes
 * both the number and the cell open MainActivity's date dialog.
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
 * Both the JSON fetch and every click handler cast getActivity() to MainActivity, so this fragment
 * only works inside that activity.
 */
public class JanuaryFragment11 extends androidx.fragment.app.Fragment {
    // This month index is used for the JSON lookup, the Marathi month name in the dialog title
    // and the comparison with the current month index. All three must stay in agreement.
    // JanuaryFragment5, 9 and 2 are this page with another month.
    int month=9;

    @Override
    public void onDetach() {
        super.onDetach();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_january, container, false);

        // Each of the 35 day-number views is named textView<row><column>. The row digit runs 1 to
        // 7 and later becomes the weekday index, and the column digit runs 1 to 5. The same two
        // digits form the JSON key of that cell.
        TextView textView11=(TextView)rootView.findViewById(R.id.text11);
        TextView textView12=(TextView)rootView.findViewById(R.id.text12);
        TextView textView13=(TextView)rootView.findViewById(R.id.text13);
        TextView textView14=(TextView)rootView.findViewById(R.id.text14);
        TextView textView15=(TextView)rootView.findViewById(R.id.text15);
        TextView textView21=(TextView)rootView.findViewById(R.id.text21);
        TextView textView22=(TextView)rootView.findViewById(R.id.text22);
        TextView textView23=(TextView)rootView.findViewById(R.id.text23);
        TextView textView24=(TextView)rootView.findViewById(R.id.text24);
        TextView textView25=(TextView)rootView.findViewById(R.id.text25);
        TextView textView31=(TextView)rootView.findViewById(R.id.text31);
        TextView textView32=(TextView)rootView.findViewById(R.id.text32);
        TextView textView33=(TextView)rootView.findViewById(R.id.text33);
        TextView textView34=(TextView)rootView.findViewById(R.id.text34);
        TextView textView35=(TextView)rootView.findViewById(R.id.text35);
        TextView textView41=(TextView)rootView.findViewById(R.id.text41);
        TextView textView42=(TextView)rootView.findViewById(R.id.text42);
        TextView textView43=(TextView)rootView.findViewById(R.id.text43);
        TextView textView44=(TextView)rootView.findViewById(R.id.text44);
        TextView textView45=(TextView)rootView.findViewById(R.id.text45);
        TextView textView51=(TextView)rootView.findViewById(R.id.text51);
        TextView textView52=(TextView)rootView.findViewById(R.id.text52);
        TextView textView53=(TextView)rootView.findViewById(R.id.text53);
        TextView textView54=(TextView)rootView.findViewById(R.id.text54);
        TextView textView55=(TextView)rootView.findViewById(R.id.text55);
        TextView textView61=(TextView)rootView.findViewById(R.id.text61);
        TextView textView62=(TextView)rootView.findViewById(R.id.text62);
        TextView textView63=(TextView)rootView.findViewById(R.id.text63);
        TextView textView64=(TextView)rootView.findViewById(R.id.text64);
        TextView textView65=(TextView)rootView.findViewById(R.id.text65);
        TextView textView71=(TextView)rootView.findViewById(R.id.text71);
        TextView textView72=(TextView)rootView.findViewById(R.id.text72);
        TextView textView73=(TextView)rootView.findViewById(R.id.text73);
        TextView textView74=(TextView)rootView.findViewById(R.id.text74);
        TextView textView75=(TextView)rootView.findViewById(R.id.text75);


        // Views that show the special_day text of each cell. They are final only because of how
        // they were declared, and the same row and column naming applies.
        final TextView displaySpecial11=(TextView)rootView.findViewById(R.id.textSpecial11);
        final TextView displaySpecial12=(TextView)rootView.findViewById(R.id.textSpecial12);
        final TextView displaySpecial13=(TextView)rootView.findViewById(R.id.textSpecial13);
        final TextView displaySpecial14=(TextView)rootView.findViewById(R.id.textSpecial14);
        final TextView displaySpecial15=(TextView)rootView.findViewById(R.id.textSpecial15);



        final TextView displaySpecial21=(TextView)rootView.findViewById(R.id.textSpecial21);
        final TextView displaySpecial22=(TextView)rootView.findViewById(R.id.textSpecial22);
        final TextView displaySpecial23=(TextView)rootView.findViewById(R.id.textSpecial23);
        final TextView displaySpecial24=(TextView)rootView.findViewById(R.id.textSpecial24);
        final TextView displaySpecial25=(TextView)rootView.findViewById(R.id.textSpecial25);


        final TextView displaySpecial31=(TextView)rootView.findViewById(R.id.textSpecial31);
        final TextView displaySpecial32=(TextView)rootView.findViewById(R.id.textSpecial32);
        final TextView displaySpecial33=(TextView)rootView.findViewById(R.id.textSpecial33);
        final TextView displaySpecial34=(TextView)rootView.findViewById(R.id.textSpecial34);
        final TextView displaySpecial35=(TextView)rootView.findViewById(R.id.textSpecial35);


        final TextView displaySpecial41=(TextView)rootView.findViewById(R.id.textSpecial41);
        final TextView displaySpecial42=(TextView)rootView.findViewById(R.id.textSpecial42);
        final TextView displaySpecial43=(TextView)rootView.findViewById(R.id.textSpecial43);
        final TextView displaySpecial44=(TextView)rootView.findViewById(R.id.textSpecial44);
        final TextView displaySpecial45=(TextView)rootView.findViewById(R.id.textSpecial45);


        final TextView displaySpecial51=(TextView)rootView.findViewById(R.id.textSpecial51);
        final TextView displaySpecial52=(TextView)rootView.findViewById(R.id.textSpecial52);
        final TextView displaySpecial53=(TextView)rootView.findViewById(R.id.textSpecial53);
        final TextView displaySpecial54=(TextView)rootView.findViewById(R.id.textSpecial54);
        final TextView displaySpecial55=(TextView)rootView.findViewById(R.id.textSpecial55);


        final TextView displaySpecial61=(TextView)rootView.findViewById(R.id.textSpecial61);
        final TextView displaySpecial62=(TextView)rootView.findViewById(R.id.textSpecial62);
        final TextView displaySpecial63=(TextView)rootView.findViewById(R.id.textSpecial63);
        final TextView displaySpecial64=(TextView)rootView.findViewById(R.id.textSpecial64);
        final TextView displaySpecial65=(TextView)rootView.findViewById(R.id.textSpecial65);


        final TextView displaySpecial71=(TextView)rootView.findViewById(R.id.textSpecial71);
        final TextView displaySpecial72=(TextView)rootView.findViewById(R.id.textSpecial72);
        final TextView displaySpecial73=(TextView)rootView.findViewById(R.id.textSpecial73);
        final TextView displaySpecial74=(TextView)rootView.findViewById(R.id.textSpecial74);
        final TextView displaySpecial75=(TextView)rootView.findViewById(R.id.textSpecial75);


        // Views that show the localized label for the lunar or festival code of each cell, or are
        // hidden when the code is "false" or empty.
        final TextView displayAmavasya11=(TextView)rootView.findViewById(R.id.textAmavasya11);
        final TextView displayAmavasya12=(TextView)rootView.findViewById(R.id.textAmavasya12);
        final TextView displayAmavasya13=(TextView)rootView.findViewById(R.id.textAmavasya13);
        final TextView displayAmavasya14=(TextView)rootView.findViewById(R.id.textAmavasya14);
        final TextView displayAmavasya15=(TextView)rootView.findViewById(R.id.textAmavasya15);


        final TextView displayAmavasya21=(TextView)rootView.findViewById(R.id.textAmavasya21);
        final TextView displayAmavasya22=(TextView)rootView.findViewById(R.id.textAmavasya22);
        final TextView displayAmavasya23=(TextView)rootView.findViewById(R.id.textAmavasya23);
        final TextView displayAmavasya24=(TextView)rootView.findViewById(R.id.textAmavasya24);
        final TextView displayAmavasya25=(TextView)rootView.findViewById(R.id.textAmavasya25);


        final TextView displayAmavasya31=(TextView)rootView.findViewById(R.id.textAmavasya31);
        final TextView displayAmavasya32=(TextView)rootView.findViewById(R.id.textAmavasya32);
        final TextView displayAmavasya33=(TextView)rootView.findViewById(R.id.textAmavasya33);
        final TextView displayAmavasya34=(TextView)rootView.findViewById(R.id.textAmavasya34);
        final TextView displayAmavasya35=(TextView)rootView.findViewById(R.id.textAmavasya35);

        final TextView displayAmavasya41=(TextView)rootView.findViewById(R.id.textAmavasya41);
        final TextView displayAmavasya42=(TextView)rootView.findViewById(R.id.textAmavasya42);
        final TextView displayAmavasya43=(TextView)rootView.findViewById(R.id.textAmavasya43);
        final TextView displayAmavasya44=(TextView)rootView.findViewById(R.id.textAmavasya44);
        final TextView displayAmavasya45=(TextView)rootView.findViewById(R.id.textAmavasya45);


        final TextView displayAmavasya51=(TextView)rootView.findViewById(R.id.textAmavasya51);
        final TextView displayAmavasya52=(TextView)rootView.findViewById(R.id.textAmavasya52);
        final TextView displayAmavasya53=(TextView)rootView.findViewById(R.id.textAmavasya53);
        final TextView displayAmavasya54=(TextView)rootView.findViewById(R.id.textAmavasya54);
        final TextView displayAmavasya55=(TextView)rootView.findViewById(R.id.textAmavasya55);


        final TextView displayAmavasya61=(TextView)rootView.findViewById(R.id.textAmavasya61);
        final TextView displayAmavasya62=(TextView)rootView.findViewById(R.id.textAmavasya62);
        final TextView displayAmavasya63=(TextView)rootView.findViewById(R.id.textAmavasya63);
        final TextView displayAmavasya64=(TextView)rootView.findViewById(R.id.textAmavasya64);
        final TextView displayAmavasya65=(TextView)rootView.findViewById(R.id.textAmavasya65);


        final TextView displayAmavasya71=(TextView)rootView.findViewById(R.id.textAmavasya71);
        final TextView displayAmavasya72=(TextView)rootView.findViewById(R.id.textAmavasya72);
        final TextView displayAmavasya73=(TextView)rootView.findViewById(R.id.textAmavasya73);
        final TextView displayAmavasya74=(TextView)rootView.findViewById(R.id.textAmavasya74);
        final TextView displayAmavasya75=(TextView)rootView.findViewById(R.id.textAmavasya75);


        // Containers for the cells. Each one gets the background drawable, the pulse animation for
        // today and a click listener that opens the same dialog as tapping the number.
        final LinearLayout l11=(LinearLayout)rootView.findViewById(R.id.l11);
        final LinearLayout l12=(LinearLayout)rootView.findViewById(R.id.l12);
        final LinearLayout l13=(LinearLayout)rootView.findViewById(R.id.l13);
        final LinearLayout l14=(LinearLayout)rootView.findViewById(R.id.l14);
        final LinearLayout l15=(LinearLayout)rootView.findViewById(R.id.l15);

        final LinearLayout l21=(LinearLayout)rootView.findViewById(R.id.l21);
        final LinearLayout l22=(LinearLayout)rootView.findViewById(R.id.l22);
        final LinearLayout l23=(LinearLayout)rootView.findViewById(R.id.l23);
        final LinearLayout l24=(LinearLayout)rootView.findViewById(R.id.l24);
        final LinearLayout l25=(LinearLayout)rootView.findViewById(R.id.l25);

        final LinearLayout l31=(LinearLayout)rootView.findViewById(R.id.l31);
        final LinearLayout l32=(LinearLayout)rootView.findViewById(R.id.l32);
        final LinearLayout l33=(LinearLayout)rootView.findViewById(R.id.l33);
        final LinearLayout l34=(LinearLayout)rootView.findViewById(R.id.l34);
        final LinearLayout l35=(LinearLayout)rootView.findViewById(R.id.l35);

        final LinearLayout l41=(LinearLayout)rootView.findViewById(R.id.l41);
        final LinearLayout l42=(LinearLayout)rootView.findViewById(R.id.l42);
        final LinearLayout l43=(LinearLayout)rootView.findViewById(R.id.l43);
        final LinearLayout l44=(LinearLayout)rootView.findViewById(R.id.l44);
        final LinearLayout l45=(LinearLayout)rootView.findViewById(R.id.l45);


        final LinearLayout l51=(LinearLayout)rootView.findViewById(R.id.l51);
        final LinearLayout l52=(LinearLayout)rootView.findViewById(R.id.l52);
        final LinearLayout l53=(LinearLayout)rootView.findViewById(R.id.l53);
        final LinearLayout l54=(LinearLayout)rootView.findViewById(R.id.l54);
        final LinearLayout l55=(LinearLayout)rootView.findViewById(R.id.l55);


        final LinearLayout l61=(LinearLayout)rootView.findViewById(R.id.l61);
        final LinearLayout l62=(LinearLayout)rootView.findViewById(R.id.l62);
        final LinearLayout l63=(LinearLayout)rootView.findViewById(R.id.l63);
        final LinearLayout l64=(LinearLayout)rootView.findViewById(R.id.l64);
        final LinearLayout l65=(LinearLayout)rootView.findViewById(R.id.l65);


        final LinearLayout l71=(LinearLayout)rootView.findViewById(R.id.l71);
        final LinearLayout l72=(LinearLayout)rootView.findViewById(R.id.l72);
        final LinearLayout l73=(LinearLayout)rootView.findViewById(R.id.l73);
        final LinearLayout l74=(LinearLayout)rootView.findViewById(R.id.l74);
        final LinearLayout l75=(LinearLayout)rootView.findViewById(R.id.l75);


        // Everything from the JSON fetch to the last cell shares this one try. A throw from the
        // cast, from getMonthJson or from any bindDayCell call skips every cell after it, and
        // those cells keep their layout defaults.
        try {

            // The month field is the key for the JSON lookup. The object must hold one entry per
            // position key "11" to "75", and each entry is read by bindDayCell.
            final JSONObject obj = ((MainActivity)getActivity()).getMonthJson(month);

            // Row 1 passes week_day_index 1 for all five of its week columns. Each later row
            // raises that index by one, up to 7 for row 7.
            bindDayCell(textView11,displayAmavasya11,l11,displaySpecial11,obj,"11",month,1);
            bindDayCell(textView12,displayAmavasya12,l12,displaySpecial12,obj,"12",month,1);
            bindDayCell(textView13,displayAmavasya13,l13,displaySpecial13,obj,"13",month,1);
            bindDayCell(textView14,displayAmavasya14,l14,displaySpecial14,obj,"14",month,1);
            bindDayCell(textView15,displayAmavasya15,l15,displaySpecial15,obj,"15",month,1);

            bindDayCell(textView21,displayAmavasya21,l21,displaySpecial21,obj,"21",month,2);
            bindDayCell(textView22,displayAmavasya22,l22,displaySpecial22,obj,"22",month,2);
            bindDayCell(textView23,displayAmavasya23,l23,displaySpecial23,obj,"23",month,2);
            bindDayCell(textView24,displayAmavasya24,l24,displaySpecial24,obj,"24",month,2);
            bindDayCell(textView25,displayAmavasya25,l25,displaySpecial25,obj,"25",month,2);

            bindDayCell(textView31,displayAmavasya31,l31,displaySpecial31,obj,"31",month,3);
            bindDayCell(textView32,displayAmavasya32,l32,displaySpecial32,obj,"32",month,3);
            bindDayCell(textView33,displayAmavasya33,l33,displaySpecial33,obj,"33",month,3);
            bindDayCell(textView34,displayAmavasya34,l34,displaySpecial34,obj,"34",month,3);
            bindDayCell(textView35,displayAmavasya35,l35,displaySpecial35,obj,"35",month,3);

            bindDayCell(textView41,displayAmavasya41,l41,displaySpecial41,obj,"41",month,4);
            bindDayCell(textView42,displayAmavasya42,l42,displaySpecial42,obj,"42",month,4);
            bindDayCell(textView43,displayAmavasya43,l43,displaySpecial43,obj,"43",month,4);
            bindDayCell(textView44,displayAmavasya44,l44,displaySpecial44,obj,"44",month,4);
            bindDayCell(textView45,displayAmavasya45,l45,displaySpecial45,obj,"45",month,4);

            bindDayCell(textView51,displayAmavasya51,l51,displaySpecial51,obj,"51",month,5);
            bindDayCell(textView52,displayAmavasya52,l52,displaySpecial52,obj,"52",month,5);
            bindDayCell(textView53,displayAmavasya53,l53,displaySpecial53,obj,"53",month,5);
            bindDayCell(textView54,displayAmavasya54,l54,displaySpecial54,obj,"54",month,5);
            bindDayCell(textView55,displayAmavasya55,l55,displaySpecial55,obj,"55",month,5);

            bindDayCell(textView61,displayAmavasya61,l61,displaySpecial61,obj,"61",month,6);
            bindDayCell(textView62,displayAmavasya62,l62,displaySpecial62,obj,"62",month,6);
            bindDayCell(textView63,displayAmavasya63,l63,displaySpecial63,obj,"63",month,6);
            bindDayCell(textView64,displayAmavasya64,l64,displaySpecial64,obj,"64",month,6);
            bindDayCell(textView65,displayAmavasya65,l65,displaySpecial65,obj,"65",month,6);

            // The last row, 7, also sets the largest weekday index passed to
            // LocalizedText.getWeekdayName.
            bindDayCell(textView71,displayAmavasya71,l71,displaySpecial71,obj,"71",month,7);
            bindDayCell(textView72,displayAmavasya72,l72,displaySpecial72,obj,"72",month,7);
            bindDayCell(textView73,displayAmavasya73,l73,displaySpecial73,obj,"73",month,7);
            bindDayCell(textView74,displayAmavasya74,l74,displaySpecial74,obj,"74",month,7);
            bindDayCell(textView75,displayAmavasya75,l75,displaySpecial75,obj,"75",month,7);




        }
        catch (Exception e)
        {

        }





        // The view is returned even when binding stopped early. A failed fetch therefore shows the
        // unfilled layout rather than crashing.
        return rootView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    // Fills one grid cell from the month JSON entry stored under the given position key.
    public void bindDayCell(TextView day, TextView amavasya, LinearLayout l, TextView SpecialDay, JSONObject obj,String position, int month_position,int week_day_index)
    {


        // Only JSONException is caught here, so a missing key in the entry stops the cell where it
        // is. Other exceptions, such as a failed number parse below, reach onCreateView's catch
        // and cancel the remaining cells.
        try {

            // The weekday name comes from the row digit of the key and is passed unchanged to the
            // dialog on every click.
            String weekday= LocalizedText.getWeekdayName(week_day_index);

            // The "other" field is never shown in the cell. It only goes to the dialog as the
            // third argument.
            String grgdate=obj.getJSONObject(position).getString("other");

            // The text of "value" becomes the visible day number. It is also the source of
            // day_of_month below, so an empty "value" marks the whole cell as blank.
            day.setText(obj.getJSONObject(position).getString("value"));


            // These fields are copied into final locals so the two anonymous click listeners can
            // capture them. Every one is read before any view changes, so a missing key leaves the
            // cell with only its number set.
            final String is_holiday=obj.getJSONObject(position).getString("is_holiday");

            final String festivals=obj.getJSONObject(position).getString("festivals");

            final String is_amavasyaPornima=obj.getJSONObject(position).getString("is_amavasya_pornima");

            final String special_day=obj.getJSONObject(position).getString("special_day");

            final String marathi_day=obj.getJSONObject(position).getString("marathi_day");

            // The day number is read back from the view rather than the JSON. The text therefore
            // matches exactly what is shown, in the same digits that the today check compares.
            String day_of_month=day.getText().toString();

            // Listeners are attached before the blank-cell check, so blank cells get them too. The
            // setEnabled(false) calls below are what stop taps on those cells from reaching the
            // dialog.
            l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first dialog argument is "<day> <month name>$<title>", so "$" divides
                    // the date part from the title. For example, day "१२" with festivals "F" gives
                    // "१२ <month name>$F".
                    try {
                        String title_in_dialogbox;
                        // The title follows a fixed order: a non-empty festivals value wins, then
                        // a non-empty special_day, then the lunar code, and otherwise a single
                        // space.
                        if(festivals.equals("")==true)
                        {

                            if(special_day.equals("")==true)
                            {
                                // Codes P, A, S, G and E map to hard-coded Devanagari titles here.
                                // The cell label below uses string resources for the same codes
                                // instead, so a change to the wording has to be made in both
                                // places.
                                if(is_amavasyaPornima.equals("P")==true)
                                {

                                    title_in_dialogbox="पौर्णिमा";

                                }
                                else if(is_amavasyaPornima.equals("A")==true)
                                {
                                    title_in_dialogbox="आमावस्या";

                                }
                                else if(is_amavasyaPornima.equals("S")==true)
                                {
                                    title_in_dialogbox="संकष्टी चतुर्थी";

                                }
                                else if(is_amavasyaPornima.equals("G")==true)
                                {
                                    title_in_dialogbox="गणेश चतुर्थी";

                                }
                                else if(is_amavasyaPornima.equals("E")==true)
                                {
                                    title_in_dialogbox="एकादशी";

                                }
                                else if(is_amavasyaPornima.equals("D")==true)
                                {
                                    // D is the only code whose title comes from a resource, the
                                    // same R.string.shubh_divas used for the cell label.
                                    title_in_dialogbox=getResources().getString(R.string.shubh_divas);

                                }
                                else if(is_amavasyaPornima.equals("false")==true)
                                {
                                    // A code of "false" and any unknown code both give a single
                                    // space. The dialog title is then a blank after the "$".
                                    title_in_dialogbox=" ";

                                }
                                else
                                {
                                    title_in_dialogbox=" ";
                                }

                            }
                            else
                            {
                                // This reads special_day from the JSON again. The value is the
                                // same as the captured special_day, since that branch is only
                                // reached when it is non-empty.
                                title_in_dialogbox=obj.getJSONObject(position).getString("special_day");
                            }

                        }
                        else
                        {
                            title_in_dialogbox=festivals;
                        }
                        ((MainActivity)getActivity()).showMonthOptionsDialog(day_of_month + " " +LocalizedText.getMarathiMonthName(month_position) + "$" + title_in_dialogbox,weekday,grgdate,marathi_day);

                    }
                    catch (Exception e)
                    {

                        ((MainActivity)getActivity()).showMonthOptionsDialog(day_of_month +" " + LocalizedText.getMarathiMonthName(month_position) + "$ ",weekday,grgdate,marathi_day);

                    }
                }
            });
            // Tapping the number itself does exactly what tapping the container does. The title
            // logic is duplicated, so both listeners must be changed together.
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        String title_in_dialogbox;
                        if(festivals.equals("")==true)
                        {

                            if(special_day.equals("")==true)
                            {
                                if(is_amavasyaPornima.equals("P")==true)
                                {

                                    title_in_dialogbox="पौर्णिमा";

                                }
                                else if(is_amavasyaPornima.equals("A")==true)
                                {
                                    title_in_dialogbox="आमावस्या";

                                }
                                else if(is_amavasyaPornima.equals("S")==true)
                                {
                                    title_in_dialogbox="संकष्टी चतुर्थी";

                                }
                                else if(is_amavasyaPornima.equals("G")==true)
                                {
                                    title_in_dialogbox="गणेश चतुर्थी";

                                }
                                else if(is_amavasyaPornima.equals("E")==true)
                                {
                                    title_in_dialogbox="एकादशी";

                                }
                                else if(is_amavasyaPornima.equals("D")==true)
                                {
                                    title_in_dialogbox=getResources().getString(R.string.shubh_divas);

                                }
                                else if(is_amavasyaPornima.equals("false")==true)
                                {
                                    title_in_dialogbox=" ";

                                }
                                else
                                {
                                    title_in_dialogbox=" ";
                                }

                            }
                            else
                            {
                                // As in the container listener, this reads the same special_day
                                // value again from the JSON.
                                title_in_dialogbox=obj.getJSONObject(position).getString("special_day");
                            }

                        }
                        else
                        {
                            title_in_dialogbox=festivals;
                        }
                        ((MainActivity)getActivity()).showMonthOptionsDialog(day_of_month + " " +LocalizedText.getMarathiMonthName(month_position) + "$" + title_in_dialogbox,weekday,grgdate,marathi_day);

                    }
                    catch (Exception e)
                    {

                        ((MainActivity)getActivity()).showMonthOptionsDialog(day_of_month + " " +LocalizedText.getMarathiMonthName(month_position) + "$ ",weekday,grgdate,marathi_day);

                    }
                }
            });


            // An empty day number marks a padding cell outside the month. All its text is hidden
            // and the cell gets a placeholder background.
            if(day_of_month.equals("")==true)
            {

                day.setVisibility(View.GONE);

                amavasya.setVisibility(View.GONE);

                SpecialDay.setVisibility(View.GONE);
                // The placeholder background is set here because the early return below skips the
                // holiday background step.
                l.setBackgroundResource(R.drawable.dummy_back);

                // Disabling both views keeps the listeners attached above from running on a tap,
                // so blank cells open no dialog.
                day.setEnabled(false);

                l.setEnabled(false);



                // Returning here skips the label, the today check and the number parse. That parse
                // would fail on an empty string.
                return;

            }
            else
            {
                // A cell that has a date is set back to enabled and visible explicitly, the
                // opposite of the blank-cell branch.
                day.setEnabled(true);

                l.setEnabled(true);
                day.setVisibility(View.VISIBLE);

                amavasya.setVisibility(View.VISIBLE);

                SpecialDay.setVisibility(View.VISIBLE);

            }

            // The special-day text is shown as it stands, even when empty. Only the lunar label
            // view is hidden for empty codes.
            SpecialDay.setText(special_day);

            // Codes A, P, S, G, E and D each select a string resource. The label view stays
            // visible for them, as set in the else branch above.
            if (is_amavasyaPornima.equals("A")==true)
            {
                amavasya.setText(getResources().getString(R.string.amavasya));

            }

            else if (is_amavasyaPornima.equals("P")==true)
            {
                amavasya.setText(getResources().getString(R.string.pornima));

            }
            else if (is_amavasyaPornima.equals("S")==true)
            {
                amavasya.setText(getResources().getString(R.string.sankashti_chaturthi));

            }
            else if (is_amavasyaPornima.equals("G")==true)
            {
                amavasya.setText(getResources().getString(R.string.ganesh_chaturthi));

            }
            else if (is_amavasyaPornima.equals("E")==true)
            {
                amavasya.setText(getResources().getString(R.string.ekadashi));

            }
            else if (is_amavasyaPornima.equals("D")==true)
            {
                amavasya.setText(getResources().getString(R.string.shubh_divas));

            }
            else if(is_amavasyaPornima.equals("false")==true)
            {
                // The code "false" hides the label. Any code not listed here leaves the view
                // visible with whatever text the layout gave it.
                amavasya.setVisibility(View.GONE);

            }
            else if(is_amavasyaPornima.equals("")==true)
            {
                amavasya.setVisibility(View.GONE);

            }
            int background_id;
            // A cell counts as today when its text equals today's day of month in Devanagari
            // digits. The day number alone decides this, so the month is checked separately below.
            if(day_of_month.equals(LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth())))
            {

                // The pulse runs only when the current month index equals month_position. On other
                // months, the cell with today's day number looks like any other cell.
                if (DateTimeUtils.getMonthIndex()==month_position) {


                    // The animation starts on the container, so the background and the number move
                    // together.
                    l.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.pulse));


                }

                // In this today branch, the holiday colour and background choice match the
                // non-today branch below. Today's cell differs only in the pulse above.
                if (is_holiday.equals("true") == true) {

                    // Holidays show their number in red. Nothing here sets a colour for other
                    // days, so they keep the colour from the layout.
                    day.setTextColor(Color.parseColor("#ff0000"));

                    // The Devanagari day is turned into an int that indexes the drawable table.
                    // For example, "१५" becomes "15" and then 15. A non-numeric value throws
                    // NumberFormatException, which this method's catch does not handle.
                    int date_value=Integer.parseInt(LocalizedText.devanagariToNumber(day.getText().toString().trim()));

                    // Holiday cells index iconIds by the day number, so the table needs an entry
                    // at every day used, up to index 31.
                    background_id = ResourceIdTables.iconIds[date_value];

                } else {

                    int date_value=Integer.parseInt(LocalizedText.devanagariToNumber(day.getText().toString().trim()));

                    // Non-holiday cells use the parallel table iconIdsAlt, indexed by the same day
                    // number.
                    background_id = ResourceIdTables.iconIdsAlt[date_value];

                }
            }
            else
            {
                // Same choice as the today branch: is_holiday must be exactly "true" to count, and
                // any other value gives the alternate table.
                if (is_holiday.equals("true") == true) {

                    day.setTextColor(Color.parseColor("#ff0000"));

                    // As above, the numeric day is the index into iconIds. A day beyond the
                    // table's length throws an exception, which onCreateView's catch receives.
                    int date_value=Integer.parseInt(LocalizedText.devanagariToNumber(day.getText().toString().trim()));

                    background_id = ResourceIdTables.iconIds[date_value];

                } else {

                    int date_value=Integer.parseInt(LocalizedText.devanagariToNumber(day.getText().toString().trim()));

                    // Non-holiday day number used directly as the index into iconIdsAlt.
                    background_id = ResourceIdTables.iconIdsAlt[date_value];

                }

            }


            // The background is set last, after the text, colour and animation. Only cells with a
            // date reach this line, because blank cells returned earlier with the placeholder.
            l.setBackgroundResource(background_id);



        }
        catch (JSONException e)
        {


        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them, onCreate does nothing beyond calling super.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }
}
