/*
 * Fills a 35-cell month grid for month index 10 from a JSON object supplied by the hosting
 * MainActivity, and makes each dated cell open a details dialog. onCreateView inflates the layout
 * and finds four views per cell: the day number, the special-day label, the lunar-marker label and
 * the enclosing LinearLayout. It passes each group to bindDayCell with the month JSON, the cell's
 * two-character key and its weekday. bindDayCell reads that day's fields, hides and disables cells
 * with no date, and otherwise sets the labels, holiday colour and a per-day background, pulses
 * today's cell and installs the click handler. The host activity must be a MainActivity, because
 * both the data lookup and the dialog go through it.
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
 * Holds no fields; each cell's state lives in its views and in the final locals that the listeners
 * created in bindDayCell capture.
 */
public class JanuaryFragment10 extends Fragment {



    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public JanuaryFragment10() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    /**
     * Returns the inflated grid even when binding fails. Any exception thrown while fetching the
     * month or binding the cells is swallowed by the outer catch, so the remaining cells keep
     * whatever the layout defines.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_january, container, false);

        // View IDs encode the cell position as two digits. The first is the weekday row, 1 to 7,
        // matching the dow argument passed below; the second runs 1 to 5 within that weekday. For
        // example, text34 is the fourth cell of weekday 3.
        final TextView text11 = view.findViewById(R.id.text11);
        final TextView text12 = view.findViewById(R.id.text12);
        final TextView text13 = view.findViewById(R.id.text13);
        final TextView text14 = view.findViewById(R.id.text14);
        final TextView text15 = view.findViewById(R.id.text15);
        final TextView text21 = view.findViewById(R.id.text21);
        final TextView text22 = view.findViewById(R.id.text22);
        final TextView text23 = view.findViewById(R.id.text23);
        final TextView text24 = view.findViewById(R.id.text24);
        final TextView text25 = view.findViewById(R.id.text25);
        final TextView text31 = view.findViewById(R.id.text31);
        final TextView text32 = view.findViewById(R.id.text32);
        final TextView text33 = view.findViewById(R.id.text33);
        final TextView text34 = view.findViewById(R.id.text34);
        final TextView text35 = view.findViewById(R.id.text35);
        final TextView text41 = view.findViewById(R.id.text41);
        final TextView text42 = view.findViewById(R.id.text42);
        final TextView text43 = view.findViewById(R.id.text43);
        final TextView text44 = view.findViewById(R.id.text44);
        final TextView text45 = view.findViewById(R.id.text45);
        final TextView text51 = view.findViewById(R.id.text51);
        final TextView text52 = view.findViewById(R.id.text52);
        final TextView text53 = view.findViewById(R.id.text53);
        final TextView text54 = view.findViewById(R.id.text54);
        final TextView text55 = view.findViewById(R.id.text55);
        final TextView text61 = view.findViewById(R.id.text61);
        final TextView text62 = view.findViewById(R.id.text62);
        final TextView text63 = view.findViewById(R.id.text63);
        final TextView text64 = view.findViewById(R.id.text64);
        final TextView text65 = view.findViewById(R.id.text65);
        final TextView text71 = view.findViewById(R.id.text71);
        final TextView text72 = view.findViewById(R.id.text72);
        final TextView text73 = view.findViewById(R.id.text73);
        final TextView text74 = view.findViewById(R.id.text74);
        final TextView text75 = view.findViewById(R.id.text75);


        // Special-day labels use the same two-digit scheme; bindDayCell fills each one with that
        // day's special_day field.
        final TextView specialtext11 = view.findViewById(R.id.textSpecial11);
        final TextView specialtext12 = view.findViewById(R.id.textSpecial12);
        final TextView specialtext13 = view.findViewById(R.id.textSpecial13);
        final TextView specialtext14 = view.findViewById(R.id.textSpecial14);
        final TextView specialtext15 = view.findViewById(R.id.textSpecial15);
        final TextView specialtext21 = view.findViewById(R.id.textSpecial21);
        final TextView specialtext22 = view.findViewById(R.id.textSpecial22);
        final TextView specialtext23 = view.findViewById(R.id.textSpecial23);
        final TextView specialtext24 = view.findViewById(R.id.textSpecial24);
        final TextView specialtext25 = view.findViewById(R.id.textSpecial25);
        final TextView specialtext31 = view.findViewById(R.id.textSpecial31);
        final TextView specialtext32 = view.findViewById(R.id.textSpecial32);
        final TextView specialtext33 = view.findViewById(R.id.textSpecial33);
        final TextView specialtext34 = view.findViewById(R.id.textSpecial34);
        final TextView specialtext35 = view.findViewById(R.id.textSpecial35);
        final TextView specialtext41 = view.findViewById(R.id.textSpecial41);
        final TextView specialtext42 = view.findViewById(R.id.textSpecial42);
        final TextView specialtext43 = view.findViewById(R.id.textSpecial43);
        final TextView specialtext44 = view.findViewById(R.id.textSpecial44);
        final TextView specialtext45 = view.findViewById(R.id.textSpecial45);
        final TextView specialtext51 = view.findViewById(R.id.textSpecial51);
        final TextView specialtext52 = view.findViewById(R.id.textSpecial52);
        final TextView specialtext53 = view.findViewById(R.id.textSpecial53);
        final TextView specialtext54 = view.findViewById(R.id.textSpecial54);
        final TextView specialtext55 = view.findViewById(R.id.textSpecial55);
        final TextView specialtext61 = view.findViewById(R.id.textSpecial61);
        final TextView specialtext62 = view.findViewById(R.id.textSpecial62);
        final TextView specialtext63 = view.findViewById(R.id.textSpecial63);
        final TextView specialtext64 = view.findViewById(R.id.textSpecial64);
        final TextView specialtext65 = view.findViewById(R.id.textSpecial65);
        final TextView specialtext71 = view.findViewById(R.id.textSpecial71);
        final TextView specialtext72 = view.findViewById(R.id.textSpecial72);
        final TextView specialtext73 = view.findViewById(R.id.textSpecial73);
        final TextView specialtext74 = view.findViewById(R.id.textSpecial74);
        final TextView specialtext75 = view.findViewById(R.id.textSpecial75);

        
        // Lunar-marker labels use the same scheme; bindDayCell either sets their text from the
        // is_amavasya_pornima code or hides them.
        final TextView amavasyaText11 = view.findViewById(R.id.textAmavasya11);
        final TextView amavasyaText12 = view.findViewById(R.id.textAmavasya12);
        final TextView amavasyaText13 = view.findViewById(R.id.textAmavasya13);
        final TextView amavasyaText14 = view.findViewById(R.id.textAmavasya14);
        final TextView amavasyaText15 = view.findViewById(R.id.textAmavasya15);
        final TextView amavasyaText21 = view.findViewById(R.id.textAmavasya21);
        final TextView amavasyaText22 = view.findViewById(R.id.textAmavasya22);
        final TextView amavasyaText23 = view.findViewById(R.id.textAmavasya23);
        final TextView amavasyaText24 = view.findViewById(R.id.textAmavasya24);
        final TextView amavasyaText25 = view.findViewById(R.id.textAmavasya25);
        final TextView amavasyaText31 = view.findViewById(R.id.textAmavasya31);
        final TextView amavasyaText32 = view.findViewById(R.id.textAmavasya32);
        final TextView amavasyaText33 = view.findViewById(R.id.textAmavasya33);
        final TextView amavasyaText34 = view.findViewById(R.id.textAmavasya34);
        final TextView amavasyaText35 = view.findViewById(R.id.textAmavasya35);
        final TextView amavasyaText41 = view.findViewById(R.id.textAmavasya41);
        final TextView amavasyaText42 = view.findViewById(R.id.textAmavasya42);
        final TextView amavasyaText43 = view.findViewById(R.id.textAmavasya43);
        final TextView amavasyaText44 = view.findViewById(R.id.textAmavasya44);
        final TextView amavasyaText45 = view.findViewById(R.id.textAmavasya45);
        final TextView amavasyaText51 = view.findViewById(R.id.textAmavasya51);
        final TextView amavasyaText52 = view.findViewById(R.id.textAmavasya52);
        final TextView amavasyaText53 = view.findViewById(R.id.textAmavasya53);
        final TextView amavasyaText54 = view.findViewById(R.id.textAmavasya54);
        final TextView amavasyaText55 = view.findViewById(R.id.textAmavasya55);
        final TextView amavasyaText61 = view.findViewById(R.id.textAmavasya61);
        final TextView amavasyaText62 = view.findViewById(R.id.textAmavasya62);
        final TextView amavasyaText63 = view.findViewById(R.id.textAmavasya63);
        final TextView amavasyaText64 = view.findViewById(R.id.textAmavasya64);
        final TextView amavasyaText65 = view.findViewById(R.id.textAmavasya65);
        final TextView amavasyaText71 = view.findViewById(R.id.textAmavasya71);
        final TextView amavasyaText72 = view.findViewById(R.id.textAmavasya72);
        final TextView amavasyaText73 = view.findViewById(R.id.textAmavasya73);

        final TextView amavasyaText74 = view.findViewById(R.id.textAmavasya74);
        final TextView amavasyaText75 = view.findViewById(R.id.textAmavasya75);
        

        // Each LinearLayout is the clickable cell container. bindDayCell replaces its background
        // with either a per-day drawable or the empty-cell drawable.
        final LinearLayout l11 = (LinearLayout)view.findViewById(R.id.l11);
        final LinearLayout l12 = (LinearLayout)view.findViewById(R.id.l12);
        final LinearLayout l13 = (LinearLayout)view.findViewById(R.id.l13);
        final LinearLayout l14 = (LinearLayout)view.findViewById(R.id.l14);
        final LinearLayout l15 = (LinearLayout)view.findViewById(R.id.l15);
        final LinearLayout l21 = (LinearLayout)view.findViewById(R.id.l21);
        final LinearLayout l22 = (LinearLayout)view.findViewById(R.id.l22);
        final LinearLayout l23 = (LinearLayout)view.findViewById(R.id.l23);
        final LinearLayout l24 = (LinearLayout)view.findViewById(R.id.l24);
        final LinearLayout l25 = (LinearLayout)view.findViewById(R.id.l25);
        final LinearLayout l31 = (LinearLayout)view.findViewById(R.id.l31);
        final LinearLayout l32 = (LinearLayout)view.findViewById(R.id.l32);
        final LinearLayout l33 = (LinearLayout)view.findViewById(R.id.l33);
        final LinearLayout l34 = (LinearLayout)view.findViewById(R.id.l34);
        final LinearLayout l35 = (LinearLayout)view.findViewById(R.id.l35);
        final LinearLayout l41 = (LinearLayout)view.findViewById(R.id.l41);
        final LinearLayout l42 = (LinearLayout)view.findViewById(R.id.l42);
        final LinearLayout l43 = (LinearLayout)view.findViewById(R.id.l43);
        final LinearLayout l44 = (LinearLayout)view.findViewById(R.id.l44);
        final LinearLayout l45 = (LinearLayout)view.findViewById(R.id.l45);
        final LinearLayout l51 = (LinearLayout)view.findViewById(R.id.l51);
        final LinearLayout l52 = (LinearLayout)view.findViewById(R.id.l52);
        final LinearLayout l53 = (LinearLayout)view.findViewById(R.id.l53);
        final LinearLayout l54 = (LinearLayout)view.findViewById(R.id.l54);
        final LinearLayout l55 = (LinearLayout)view.findViewById(R.id.l55);
        final LinearLayout l61 = (LinearLayout)view.findViewById(R.id.l61);
        final LinearLayout l62 = (LinearLayout)view.findViewById(R.id.l62);
        final LinearLayout l63 = (LinearLayout)view.findViewById(R.id.l63);
        final LinearLayout l64 = (LinearLayout)view.findViewById(R.id.l64);
        final LinearLayout l65 = (LinearLayout)view.findViewById(R.id.l65);
        final LinearLayout l71 = (LinearLayout)view.findViewById(R.id.l71);
        final LinearLayout l72 = (LinearLayout)view.findViewById(R.id.l72);
        final LinearLayout l73 = (LinearLayout)view.findViewById(R.id.l73);
        final LinearLayout l74 = (LinearLayout)view.findViewById(R.id.l74);
        final LinearLayout l75 = (LinearLayout)view.findViewById(R.id.l75);


        try {
            // The cast requires the host to be a MainActivity; if it is not, or the lookup throws,
            // control jumps to the catch below and no cell is bound. The same 10 is passed to
            // every bindDayCell call as monthIndex, so it must use the same numbering as
            // DateTimeUtils.getMonthIndex() for today's pulse to ever fire.
            final JSONObject month = ((MainActivity)getActivity()).getMonthJson(10);

            // last argument is the weekday column, 1 to 7
            bindDayCell(text11, amavasyaText11, l11, specialtext11, month, "11", 10, 1 );

            // Each tag must equal the numeric suffix of the views passed with it, because
            // bindDayCell uses it as the key to read that cell's entry from the month JSON.
            bindDayCell(text12, amavasyaText12, l12, specialtext12, month, "12", 10, 1 );
            bindDayCell(text13, amavasyaText13, l13, specialtext13, month, "13", 10, 1 );
            bindDayCell(text14, amavasyaText14, l14, specialtext14, month, "14", 10, 1 );
            bindDayCell(text15, amavasyaText15, l15, specialtext15, month, "15", 10, 1 );
            bindDayCell(text21, amavasyaText21, l21, specialtext21, month, "21", 10, 2 );
            bindDayCell(text22, amavasyaText22, l22, specialtext22, month, "22", 10, 2 );
            bindDayCell(text23, amavasyaText23, l23, specialtext23, month, "23", 10, 2 );
            bindDayCell(text24, amavasyaText24, l24, specialtext24, month, "24", 10, 2 );
            bindDayCell(text25, amavasyaText25, l25, specialtext25, month, "25", 10, 2 );
            bindDayCell(text31, amavasyaText31, l31, specialtext31, month, "31", 10, 3 );
            bindDayCell(text32, amavasyaText32, l32, specialtext32, month, "32", 10, 3 );
            bindDayCell(text33, amavasyaText33, l33, specialtext33, month, "33", 10, 3 );
            bindDayCell(text34, amavasyaText34, l34, specialtext34, month, "34", 10, 3 );
            bindDayCell(text35, amavasyaText35, l35, specialtext35, month, "35", 10, 3 );
            bindDayCell(text41, amavasyaText41, l41, specialtext41, month, "41", 10, 4 );
            bindDayCell(text42, amavasyaText42, l42, specialtext42, month, "42", 10, 4 );
            bindDayCell(text43, amavasyaText43, l43, specialtext43, month, "43", 10, 4 );
            bindDayCell(text44, amavasyaText44, l44, specialtext44, month, "44", 10, 4 );
            bindDayCell(text45, amavasyaText45, l45, specialtext45, month, "45", 10, 4 );
            bindDayCell(text51, amavasyaText51, l51, specialtext51, month, "51", 10, 5 );
            bindDayCell(text52, amavasyaText52, l52, specialtext52, month, "52", 10, 5 );
            bindDayCell(text53, amavasyaText53, l53, specialtext53, month, "53", 10, 5 );
            bindDayCell(text54, amavasyaText54, l54, specialtext54, month, "54", 10, 5 );
            bindDayCell(text55, amavasyaText55, l55, specialtext55, month, "55", 10, 5 );
            bindDayCell(text61, amavasyaText61, l61, specialtext61, month, "61", 10, 6 );
            bindDayCell(text62, amavasyaText62, l62, specialtext62, month, "62", 10, 6 );
            bindDayCell(text63, amavasyaText63, l63, specialtext63, month, "63", 10, 6 );
            bindDayCell(text64, amavasyaText64, l64, specialtext64, month, "64", 10, 6 );
            bindDayCell(text65, amavasyaText65, l65, specialtext65, month, "65", 10, 6 );
            bindDayCell(text71, amavasyaText71, l71, specialtext71, month, "71", 10, 7 );
            bindDayCell(text72, amavasyaText72, l72, specialtext72, month, "72", 10, 7 );
            bindDayCell(text73, amavasyaText73, l73, specialtext73, month, "73", 10, 7 );
            bindDayCell(text74, amavasyaText74, l74, specialtext74, month, "74", 10, 7 );
            bindDayCell(text75, amavasyaText75, l75, specialtext75, month, "75", 10, 7 );


        } catch (Exception e) {
        }

        return view;


    }


    /**
     * Binds one grid cell: tx shows the day number, aTx the lunar marker, sp the special-day text,
     * and ll is the container. tag selects the day's object inside month, monthIndex names the
     * month in the dialog and drives the today check, and dow picks the weekday name. A
     * JSONException from any missing key silently ends the method. Because "value" is written
     * before the later keys are read, a cell whose entry lacks, say, is_holiday shows its number
     * but gets no listeners and no styling.
     */
    public void bindDayCell(TextView tx, final TextView aTx, LinearLayout ll, final TextView sp, JSONObject month, final String tag, final int monthIndex, final int dow){
        try {
            // Resolved once here so that both listeners below can capture it as a final local.
            final String weekday = LocalizedText.getWeekdayName(dow);
            // Most fields are read eagerly into finals captured by the listeners; only special_day
            // is read again from month when a click happens.
            final String other = month.getJSONObject(tag).getString("other");
            tx.setText(month.getJSONObject(tag).getString("value"));
            final String isHoliday = month.getJSONObject(tag).getString("is_holiday");
            final String festivals = month.getJSONObject(tag).getString("festivals");
            final String amavasyaPuranimaa = month.getJSONObject(tag).getString("is_amavasya_pornima");
            final String specialtext = month.getJSONObject(tag).getString("special_day");
            final String marathiValue = month.getJSONObject(tag).getString("marathi_day");
            // The day text is read back from the view after setText. An empty string marks a slot
            // with no date and selects the hide-and-disable branch below.
            final String text = tx.getText().toString();



            // The dialog label is chosen in priority order. A non-empty festivals string wins;
            // otherwise a non-empty special_day is used; otherwise the is_amavasya_pornima code
            // maps P, A, S, G and E to fixed Devanagari labels and D to the shubh_divas string
            // resource. For example, empty festivals, empty special_day and code "E" give the E
            // label.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text1=null;
                    // The first dialog argument joins the day text, a space, the Marathi month
                    // name for monthIndex, "$" and the chosen label. Weekday, the "other" field
                    // and marathi_day are passed alongside. If anything here throws, the catch
                    // makes the same call with a single-space label.
                    try{
                        if(festivals.equals("")){
                            if(specialtext.equals(""))
                            {   if(amavasyaPuranimaa.equals("P"))
                             {text1 = "पौर्णिमा";}
                            else if(amavasyaPuranimaa.equals("A"))
                             {text1 = "आमावस्या";}
                            else if (amavasyaPuranimaa.equals("S"))
                             {text1 = "संकष्टी चतुर्थी";}
                            else if (amavasyaPuranimaa.equals("G"))
                            { text1 = "गणेश चतुर्थी";}
                            else if(amavasyaPuranimaa.equals("E"))
                            {text1 = "एकादशी";}
                            else if (amavasyaPuranimaa.equals("D"))
                            {text1 = getResources().getString(R.string.shubh_divas); }
                            else
                            {
                                // Codes that are not matched, including "false" and "", leave a
                                // single space after the "$" separator.
                                text1 = " ";
                            }



                            }
                        else
                            {text1 = month.getJSONObject(tag).getString("special_day");
                            }
                        }
                        else
                            {text1 = festivals;}
                        ((MainActivity)getActivity()).showMonthOptionsDialog(text + " " + LocalizedText.getMarathiMonthName(monthIndex)+"$"+text1,weekday,other,marathiValue);
                    } catch(Exception e){
                        ((MainActivity)getActivity()).showMonthOptionsDialog(text + " " + LocalizedText.getMarathiMonthName(monthIndex)+"$"+" ",weekday,other,marathiValue);
                    }
                }
            });


            // The number view gets a copy of the container's handler, so the two behave the same;
            // any change to the label rules has to be made in both copies.
            tx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text1=null;
                    try{
                        if(festivals.equals("")){
                            if(specialtext.equals(""))
                            {  if(amavasyaPuranimaa.equals("P"))
                            {text1 = "पौर्णिमा";}
                            else if(amavasyaPuranimaa.equals("A"))
                            {text1 = "आमावस्या";}
                            else if (amavasyaPuranimaa.equals("S"))
                            {text1 = "संकष्टी चतुर्थी";}
                            else if (amavasyaPuranimaa.equals("G"))
                            { text1 = "गणेश चतुर्थी";}
                            else if(amavasyaPuranimaa.equals("E"))
                            {text1 = "एकादशी";}
                            else if (amavasyaPuranimaa.equals("D"))
                            {text1 = getResources().getString(R.string.shubh_divas); }
                            else
                            {
                                // Matches the fallback in the container's handler, so both views
                                // send the same label for an unknown code.
                                text1 = " ";
                            }



                            }

                            else
                            {text1 = month.getJSONObject(tag).getString("special_day");}
                        }
                        else
                            {text1 = festivals;}
                        ((MainActivity)getActivity()).showMonthOptionsDialog(text + " " + LocalizedText.getMarathiMonthName(monthIndex)+"$"+text1,weekday,other,marathiValue);
                    } catch(Exception e){
                        ((MainActivity)getActivity()).showMonthOptionsDialog(text + " " + LocalizedText.getMarathiMonthName(monthIndex)+"$"+" ",weekday,other,marathiValue);
                    }
                }
            });


            // An empty value means this slot has no date. All three labels are hidden, the
            // container gets the dummy_back drawable, and both clickable views are disabled, so
            // their listeners do not fire.
            if(text.equals("")){
                tx.setVisibility(View.GONE);
                aTx.setVisibility(View.GONE);
                sp.setVisibility(View.GONE);
                ll.setBackgroundResource( R.drawable.dummy_back);
                tx.setEnabled(false);
                ll.setEnabled(false);



            } else {
                // Cells with a date are enabled and all three labels made visible; aTx may be
                // hidden again below when the code is "false" or empty.
                tx.setEnabled(true);
                ll.setEnabled(true);
                tx.setVisibility(View.VISIBLE);
                aTx.setVisibility(View.VISIBLE);
                sp.setVisibility(View.VISIBLE);
                // The special-day text is shown as stored, so an empty special_day leaves sp
                // visible but blank.
                sp.setText(specialtext);
                // On the grid the codes map to string resources rather than the literals used in
                // the dialog. "false" or "" hides the label, and any other unrecognised code
                // leaves aTx visible with whatever text the layout gave it.
                if(amavasyaPuranimaa.equals("A")){
                    aTx.setText(getResources().getString(R.string.amavasya));
                }
                else if(amavasyaPuranimaa.equals("P")){
                    aTx.setText(getResources().getString(R.string.pornima));
                }
                else if (amavasyaPuranimaa.equals("S")) {
                    aTx.setText(getResources().getString(R.string.sankashti_chaturthi));
                }
                else if (amavasyaPuranimaa.equals("G")) {
                    aTx.setText(getResources().getString(R.string.ganesh_chaturthi));
                }
                else if(amavasyaPuranimaa.equals("E"))
                {
                    aTx.setText(getResources().getString(R.string.ekadashi));
                }
                else if(amavasyaPuranimaa.equals("D"))
                {

                    aTx.setText(getResources().getString(R.string.shubh_divas));
                }

                else if(amavasyaPuranimaa.equals("false") || amavasyaPuranimaa.equals(""))
                {
                    aTx.setVisibility(View.GONE);

                }

                // Today's cell is found by comparing the cell text with the current day of month
                // converted to Devanagari digits. This matches that day number in any month's
                // grid; the month check below limits only the pulse animation.
                if(text.equals(LocalizedText.toDevanagariDigits(DateTimeUtils.getDayOfMonth()))
                ){

                    if(DateTimeUtils.getMonthIndex() == monthIndex){
                        // The pulse animation is loaded for this cell alone and runs on the
                        // container, so the whole cell animates, not just the number.
                        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
                        ll.startAnimation(anim);
                    }
                    // This holiday branch repeats the one in the else below, so today's cell gets
                    // the same colour and background as any other day; the pulse is the only
                    // extra.
                    if(isHoliday.equals("true")){
                        tx.setTextColor(Color.parseColor("#ff0000"));
                        // The background index is the day number: the trimmed Devanagari text goes
                        // through devanagariToNumber and is parsed as an int. If that yields "25",
                        // iconIds[25] is used, so both tables must hold entries up to the highest
                        // day number that appears.
                        int tt =  Integer.parseInt(LocalizedText.devanagariToNumber(tx.getText().toString().trim()));
                        ll.setBackgroundResource( ResourceIdTables.iconIds[tt]);

                    }else {
                        int tt =  Integer.parseInt(LocalizedText.devanagariToNumber(tx.getText().toString().trim()));
                        ll.setBackgroundResource(ResourceIdTables.iconIdsAlt[tt]);
                    }

                }
                else{
                // Holiday days get red text and a background from iconIds. Other days keep the
                // layout's text colour and take their background from iconIdsAlt. Both tables are
                // indexed by the parsed day number.
                if(isHoliday.equals("true")){
                    tx.setTextColor(Color.parseColor("#ff0000"));
                    int tt =  Integer.parseInt(LocalizedText.devanagariToNumber(tx.getText().toString().trim()));
                    ll.setBackgroundResource( ResourceIdTables.iconIds[tt]);

                }else {
                    // Same index derivation as the holiday branch, so iconIds and iconIdsAlt must
                    // line up day for day.
                    int tt =  Integer.parseInt(LocalizedText.devanagariToNumber(tx.getText().toString().trim()));
                    ll.setBackgroundResource(ResourceIdTables.iconIdsAlt[tt]);
                }
                }

            }
        } catch(JSONException ex){
        }
    }
}
