/*
 * Shows one day's panchang details passed in by the launching screen, then loads ads. onCreate
 * reads the intent extras, splits the dash-separated day code into a lunar month, a two-part tithi
 * label and a year, and splits the dollar-separated panchang string into sunrise, sunset, moon and
 * nakshatra fields. It renders everything into the views found by bindViews. Parsing runs inside
 * one try block, so bad input only stops the text from filling in; the ad setup after it still
 * runs. Banner and interstitial requests are made only when NetworkUtils reports a network, and
 * the lifecycle methods pause, resume and destroy the banner.
 */
package com.daldalin.calendarapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldalin.calendarapp.util.LocalizedText;
import com.daldalin.calendarapp.util.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.regex.Pattern;

public class PanchangyActivity extends AppCompatActivity {

    private TextView dateView;
    private TextView sunriseView;
    private TextView sunsetView;
    private TextView moonriseView;
    private TextView moonsetView;
    private TextView sunRashiView;
    private TextView moonRashiView;
    private TextView nakshatraView;
    private TextView tithiView;
    private TextView shubhkalView;
    private TextView rahukalView;
    NetworkUtils adGate;
    private Context context = this;

    String date;
    String day;
    /**
     * Dollar-separated fields; onCreate reads indexes 0 to 8, and index 8 holds the two rashi
     * codes joined by a dash.
     */
    String panchangData;
    /**
     * Dash-separated day code; index 0 is a lunar month code, 1 picks the switch case, 2 is a
     * tithi number or "a/b", 3 is the year and 4 is read only by the ks and sk cases.
     */
    String marathiDay;

    String sunrise;
    String sunset;
    String moonrise;
    String moonset;
    String sunRashi;
    String moonRashi;
    String nakshatra;
    String tithi;
    String shubhkal;
    String rahukal;
    private AdView adView;

    private InterstitialAd interstitialAd;

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout;
     * the scroll and linear layout lookups are kept only as locals.
     */
    private void bindViews() {
        dateView = findViewById(R.id.textDate);
        ScrollView scrollView = findViewById(R.id.scroll);
        LinearLayout linearLayout = findViewById(R.id.ll);
        sunriseView = findViewById(R.id.textSunrise);
        sunsetView = findViewById(R.id.textSunset);
        moonriseView = findViewById(R.id.textMoonrise);
        moonsetView = findViewById(R.id.textMoonset);
        sunRashiView = findViewById(R.id.textSunrashi);
        moonRashiView = findViewById(R.id.textMoonrashi);
        nakshatraView = findViewById(R.id.textNakshtra);
        tithiView = findViewById(R.id.textTithi);
        shubhkalView = findViewById(R.id.textShubhkal);
        rahukalView = findViewById(R.id.textRahukal);
    }

    /**
     * Called only from the interstitial's onAdLoaded listener, which exists only when
     * interstitialAd was created, so the field is non-null here.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_panchangy);
        // initialization
        bindViews();

        // Any exception here, from a missing extra, a short split array or a null, ends parsing
        // silently; views already set keep their text and the rest keep their layout defaults.
        try {
            date = getIntent().getStringExtra("date");

            day = getIntent().getStringExtra("day");
            panchangData = getIntent().getStringExtra("panchangdata");
            marathiDay = getIntent().getStringExtra("marathi_day");
            // Pattern.quote treats the dash literally; str_day[3] is read for every case, so any
            // day code needs at least four parts and the ks and sk cases need five.
            String[] str_day = marathiDay.split(Pattern.quote("-"));
            String month = LocalizedText.getLunarMonthName(str_day[0]);
            String year = str_day[3];
            // monthType stays "-" for the s and default cases, which later tells finalDay to leave
            // out the second label.
            String monthType = "-", tthi, tthiType = "-";
            switch (str_day[1]) {
                case "ks":
                    // A dollar sign in part 4 means it carries its own month code before the
                    // dollar and a tithi number after it, so the month name is prefixed to that
                    // number.
                    if (str_day[4].contains("$")) {
                        String strMonthType;
                        // Inside case ks the code equals ks, so this test is true: monthType gets
                        // the शु. prefix and tthiType gets the कृ. prefix.
                        if (!str_day[1].equals("sk")) {
                            String tmpTithi[] = str_day[4].split("\\$");
                            strMonthType = tmpTithi[0];
                            monthType = LocalizedText.getLunarMonthName(strMonthType) + " शु." + LocalizedText.toDevanagariDigits(tmpTithi[1]);

                            // A tithi written "a/b" is shown as both numbers, each converted with
                            // toDevanagariDigits and joined by a slash.
                            if (str_day[2].contains("/")) {
                                String[] tyType = str_day[2].split("/");
                                tthiType = " कृ." + LocalizedText.toDevanagariDigits(tyType[0]) + "/" + LocalizedText.toDevanagariDigits(tyType[1]);
                            } else {
                                tthiType = " कृ." + LocalizedText.toDevanagariDigits(str_day[2]);
                            }


                        } else {
                            String tmpTithi[] = str_day[4].split("\\$");
                            strMonthType = tmpTithi[0];
                            monthType = LocalizedText.getLunarMonthName(strMonthType) + " कृ." + LocalizedText.toDevanagariDigits(tmpTithi[1]);

                            if (!str_day[2].contains("/")) {
                                tthiType = " शु." + LocalizedText.toDevanagariDigits(str_day[2]);
                            } else {
                                String[] tyType = str_day[2].split("/");
                                tthiType = " शु." + LocalizedText.toDevanagariDigits(tyType[0]) + "/" + LocalizedText.toDevanagariDigits(tyType[1]);
                            }
                        }

                    } else {
                        // The same test again; for ks the first branch runs, so the plain number
                        // in part 4 gets the शु. prefix.
                        if (!str_day[1].equals("sk")) {
                            monthType = " शु." + LocalizedText.toDevanagariDigits(str_day[4]);

                            if (!str_day[2].contains("/")) {
                                tthiType = " कृ." + LocalizedText.toDevanagariDigits(str_day[2]);
                            } else {
                                String[] tyType = str_day[2].split("/");
                                tthiType = " कृ." + LocalizedText.toDevanagariDigits(tyType[0]) + "/" + LocalizedText.toDevanagariDigits(tyType[1]);
                            }

                        } else {

                            monthType = " कृ." + LocalizedText.toDevanagariDigits(str_day[4]);

                            if (!str_day[2].contains("/")) {
                                tthiType = " शु." + LocalizedText.toDevanagariDigits(str_day[2]);
                            } else {
                                String[] tyType = str_day[2].split("/");
                                tthiType = " शु." + LocalizedText.toDevanagariDigits(tyType[0]) + "/" + LocalizedText.toDevanagariDigits(tyType[1]);
                            }

                        }

                    }
                    break;
                case "sk":
                    // Same structure as case ks, but because str_day[1] is sk here, the inner
                    // tests are false and the else branches run, which swaps the prefixes of the
                    // two labels.
                    if (str_day[4].contains("$")) {
                        String strMonthType;
                        if (!str_day[1].equals("sk")) {
                            String tmpTithi[] = str_day[4].split("\\$");
                            strMonthType = tmpTithi[0];
                            monthType = LocalizedText.getLunarMonthName(strMonthType) + " शु." + LocalizedText.toDevanagariDigits(tmpTithi[1]);

                            if (str_day[2].contains("/")) {
                                String[] tyType = str_day[2].split("/");
                                tthiType = " कृ." + LocalizedText.toDevanagariDigits(tyType[0]) + "/" + LocalizedText.toDevanagariDigits(tyType[1]);
                            } else {
                                tthiType = " कृ." + LocalizedText.toDevanagariDigits(str_day[2]);
                            }


                        } else {
                            String tmpTithi[] = str_day[4].split("\\$");
                            strMonthType = tmpTithi[0];
                            monthType = LocalizedText.getLunarMonthName(strMonthType) + " कृ." + LocalizedText.toDevanagariDigits(tmpTithi[1]);

                            if (!str_day[2].contains("/")) {
                                tthiType = " शु." + LocalizedText.toDevanagariDigits(str_day[2]);
                            } else {
                                String[] tyType = str_day[2].split("/");
                                tthiType = " शु." + LocalizedText.toDevanagariDigits(tyType[0]) + "/" + LocalizedText.toDevanagariDigits(tyType[1]);
                            }
                        }

                    } else {
                        if (!str_day[1].equals("sk")) {
                            monthType = " शु." + LocalizedText.toDevanagariDigits(str_day[4]);

                            if (!str_day[2].contains("/")) {
                                tthiType = " कृ." + LocalizedText.toDevanagariDigits(str_day[2]);
                            } else {
                                String[] tyType = str_day[2].split("/");
                                tthiType = " कृ." + LocalizedText.toDevanagariDigits(tyType[0]) + "/" + LocalizedText.toDevanagariDigits(tyType[1]);
                            }

                        } else {

                            monthType = " कृ." + LocalizedText.toDevanagariDigits(str_day[4]);

                            if (!str_day[2].contains("/")) {
                                tthiType = " शु." + LocalizedText.toDevanagariDigits(str_day[2]);
                            } else {
                                String[] tyType = str_day[2].split("/");
                                tthiType = " शु." + LocalizedText.toDevanagariDigits(tyType[0]) + "/" + LocalizedText.toDevanagariDigits(tyType[1]);
                            }

                        }

                    }
                    break;


                // Case s sets only tthiType, with the शु. prefix; part 4 is not read.
                case "s":
                    if (str_day[2].contains("/")) {
                        String[] tthidata = str_day[2].split("/");
                        tthi = tthidata[0];
                        tthiType = " शु." + LocalizedText.toDevanagariDigits(tthidata[0]) + "/" + LocalizedText.toDevanagariDigits(tthidata[1]);
                    } else {
                        tthiType = " शु." + LocalizedText.toDevanagariDigits(str_day[2]);
                    }


                    break;

                // Any other code, including an unknown one, formats the tithi with the कृ. prefix
                // and no second label.
                default:
                    if (str_day[2].contains("/")) {
                        String[] tthidata = str_day[2].split("/");
                        tthi = tthidata[0];
                        tthiType = " कृ." + LocalizedText.toDevanagariDigits(tthidata[0]) + "/" + LocalizedText.toDevanagariDigits(tthidata[1]);
                    } else {
                        tthiType = " कृ." + LocalizedText.toDevanagariDigits(str_day[2]);
                    }

                    break;
            }

            // Example: month M, tthiType " शु.5" and monthType "-" give "M  शु.5", with two
            // spaces, because tthiType already begins with a space.
            String finalDay = "";
            if (monthType.equals("-")) {
                finalDay = month + " " + tthiType;
            } else {
                finalDay = month + " " + tthiType + " " + monthType;
            }

            // The split needs at least nine fields, or indexing throws and the catch skips all the
            // view updates below.
            String[] dataStr = panchangData.split("\\$");
            sunrise = dataStr[0];
            sunset = dataStr[1];
            moonrise = dataStr[2];
            moonset = dataStr[3];
            nakshatra = dataStr[4];
            tithi = dataStr[5];
            shubhkal = dataStr[6];
            rahukal = dataStr[7];
            // Field 8 is "moon-sun": the first code becomes moonRashi and the second becomes
            // sunRashi.
            String[] tmpRoshi = dataStr[8].split(Pattern.quote("-"));
            moonRashi = tmpRoshi[0];
            sunRashi = tmpRoshi[1];
            sunRashi = tmpRoshi[1];
            moonRashi = tmpRoshi[0];
            String marathiYear;
            // Year codes "0" and "1" are replaced by fixed Devanagari strings; any other value is
            // shown exactly as received.
            if (year.equals("0")) {
                marathiYear = "१९४२";
            } else {
                marathiYear = year;
            }

            if (year.equals("1")) {
                marathiYear = "१९४३";
            }
            // Only the two rashi codes go through a lookup; the remaining panchang fields are
            // displayed as raw text.
            moonRashi = LocalizedText.getZodiacName(moonRashi);
            sunRashi = LocalizedText.getZodiacName(sunRashi);
            // The first line is the weekday and date extras plus a fixed year; the second line is
            // the lunar label followed by the resolved year.
            dateView.setText(day + " " + date + " २०२१" + "\n" + finalDay + " शके -" + marathiYear);
            sunriseView.setText(sunrise);
            sunsetView.setText(sunset);
            moonriseView.setText(moonrise);
            moonsetView.setText(moonset);
            sunRashiView.setText(sunRashi);
            moonRashiView.setText(moonRashi);
            nakshatraView.setText(nakshatra);
            tithiView.setText(tithi);
            shubhkalView.setText(shubhkal);
            rahukalView.setText(rahukal);

        } catch (Exception e) {

        }

        adGate = new NetworkUtils(context);
        adView = findViewById(R.id.adView);
        // With no network, the interstitial is never created and the banner is hidden, so later
        // lifecycle calls see only the banner view.
        if (NetworkUtils.isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // The listener shows the interstitial as soon as it loads, so the full-screen ad
            // appears without any user action.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {

                    // Hides the banner slot when its request fails, so no empty space stays on
                    // screen.
                    adView.setVisibility(View.GONE);
                }


                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                }


                @Override
                public void onAdLeftApplication() {
                }


                @Override
                public void onAdLoaded() {

                }
            });
            adView.loadAd(adRequest1);
        } else {
            adView.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroy() {
        // The banner is destroyed whatever the network is now, even if it never loaded.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused only if a network is present at pause time, and resumed under the
        // same check.
        if (NetworkUtils.isNetworkAvailable()) {
            if (adView != null) {
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable()) {
            if (adView != null) {
                adView.resume();
            }
        }
    }

}
