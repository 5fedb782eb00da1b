/*
 * Shows one calendar year as twelve swipeable month pages, with a navigation drawer, a banner ad,
 * an exit prompt and a per-day options dialog. onCreate reads a JSON array of month records from
 * the app's assets and opens the pager on the current month when the year is 2021, or on page 0
 * otherwise. It fills three header views from the record at the page index and from the parallel
 * marathiMonthNames array, and each page change refreshes them the same way.
 * showMonthOptionsDialog stores the tapped heading in dateText and detailText, which its buttons
 * pass with selectedMonth as extras to the activities they start. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.daldalin.calendarapp;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldalin.calendarapp.util.DateTimeUtils;
import com.daldalin.calendarapp.util.LocalizedText;
import com.daldalin.calendarapp.util.NetworkUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements NavigationView.OnNavigationItemSelectedListener {

    // widgets
    Dialog dialog;
    /**
     * Header views written by onCreate and by onPageSelected; monthNameView gets the JSON "name"
     * plus a fixed year suffix, and the other two get the label and number for selectedMonth.
     */
    private TextView monthNameView;
    private TextView marathiMonthNameView;
    private TextView marathiMonthNumberView;

    NavigationView navigationView;
    private ViewPager pager;
    private PagerAdapter pagerAdapter;

    private ImageView toggleButton;
    /**
     * Used directly as a pager position, a JSON index and an index into marathiMonthNames, so it
     * must lie in 0..11.
     */
    int currentMonth = 0;
    /**
     * Starts at 2021 but is overwritten from DateTimeUtils in onCreate before it is compared.
     */
    int currentYear = 2021;
    NetworkUtils adsConfig;

    /**
     * Parsed in onCreate and read only by getMonthJson; it stays null if parsing fails, and the
     * header code parses its own local copies.
     */
    JSONArray monthsArray;
    private AdView adView;

    /**
     * Raw asset text from readMarathiJson, or null when the asset could not be read.
     */
    String marathiJson;
    /**
     * Every button handler in the month-options dialog sets this back to false before it dismisses
     * or navigates.
     */
    boolean launchingActivity;
    /**
     * Kept as a field so onDestroy unregisters the same instance that onCreate registered.
     */
    BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * One label per pager page, read by selectedMonth; its length must stay equal to getCount, or
     * a page index would fall outside the array.
     */
    String[] marathiMonthNames = {
            "मार्गशीर्ष-पौष शके-१९४२",
            "पौष-माघ शके-१९४२",
            "माघ-फाल्गुन शके-१९४२",
            "फाल्गुन-चैत्र शके-१९४२-१९४३",
            "चैत्र-वैशाख शके-१९४३",
            "वैशाख-ज्येष्ठ शके-१९४३",
            "ज्येष्ठ-आषाढ शके-१९४३",
            "आषाढ-श्रावण शके-१९४३",
            "श्रावण-भाद्रपद शके-१९४३",
            "भाद्रपद-आश्विन शके-१९४३",
            "आश्विन-कार्त्तिक शके-१९४३",
            "कार्त्तिक-मार्गशीर्ष शके-१९४३"
    };
    /**
     * Index of the page now shown; it feeds the header and is sent as the "month" extra by the
     * Alarm and Expenses buttons.
     */
    int selectedMonth = 0;

    public MainActivity() {
        // alternate month labels, not used
        String[] shiftedMonthNames = {
                "पौष-माघ शके-१९४२",
                "माघ-फाल्गुन शके-१९४२",
                "फाल्गुन-चैत्र शके-१९४२-१९४३",
                "चैत्र-वैशाख शके-१९४३",
                "वैशाख-ज्येष्ठ शके-१९४३",
                "ज्येष्ठ-आषाढ शके-१९४३",
                "आषाढ-श्रावण शके-१९४३",
                "श्रावण-भाद्रपद शके-१९४३",
                "भाद्रपद-आश्विन शके-१९४३",
                "आश्विन शके-१९४३",
                "कार्त्तिक शके-१९४३",
                "कार्त्तिक-मार्गशीर्ष शके-१९४३"
        };
    }

    /**
     * Supplies the month pages. FragmentStatePagerAdapter may drop off-screen fragments and keep
     * only their saved state, so getItem must return a fresh instance on each call.
     */
    private class MonthPagerAdapter extends FragmentStatePagerAdapter {
        public MonthPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at twelve pages, matching marathiMonthNames and the JSON indices used for the
            // header.
            return 12;
        }

        @Override
        public Fragment getItem(int position) {

            // Page i must show the month whose JSON record and label are at index i, because
            // onPageSelected uses the position for both; the class suffixes do not follow page
            // order, so keep the mapping by position when editing.
            switch (position) {

                case 0: return new JanuaryFragment5();
                case 1: return new JanuaryFragment4();
                case 2: return new JanuaryFragment8();
                case 3: return new JanuaryFragment();
                case 4: return new JanuaryFragment9();
                case 5: return new JanuaryFragment7();

                case 6: return new JanuaryFragment6();   // July
                case 7: return new JanuaryFragment2();
                case 8: return new JanuaryFragment12();
                case 9: return new JanuaryFragment11();
                case 10: return new JanuaryFragment10();
                case 11: return new JanuaryFragment3();

                // Only reached for positions outside 0..11, which getCount never produces.
                default: return new JanuaryFragment5();

            }
        }
    }

    /**
     * Set to this activity when the instance is built; used as the Context for dialogs and for
     * NetworkUtils.
     */
    Context context = this;
    /**
     * Written by showMonthOptionsDialog and read by its button listeners when clicked, so they
     * always carry the heading of the latest dialog shown.
     */
    String dateText;
    String detailText;

    /**
     * Reads "regId" from the private "ah_firebase" preferences and logs only whether it is
     * present, never the id itself; called at the end of onCreate and on each registration
     * broadcast.
     */
    private void logRegistrationId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        // A missing key yields null, and TextUtils.isEmpty treats null and "" alike as not
        // received.
        String regId = pref.getString("regId", null);
        Log.e("REG", "Firebase reg id received: " + !TextUtils.isEmpty(regId));

        String text;

        if (!TextUtils.isEmpty(regId))
            text = "Firebase Reg Id is received";
        else
            text = "Firebase Reg Id is not received yet!";

        Log.e("Firebase Reg Id: ", text);
    }


    /**
     * Starts any app that can view the URI; when none resolves, the ActivityNotFoundException is
     * caught and a long toast is shown instead of crashing.
     */
    public void openUrl(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "No application can handle this request." + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * The local dialog shadows the field, so an open month-options dialog is left alone; line2 is
     * not displayed.
     */
    public void showExitDialog(String line1, String line2) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside touch does not close it; only the two visible
        // buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_alert_dialog_layout2);
        ImageView image = (ImageView) dialog.findViewById(R.id.image_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(line1);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
        Button btnRate = (Button) dialog.findViewById(R.id.btnRate);
        Button btnPolicy = (Button) dialog.findViewById(R.id.btnPolicy);
        // Rate and policy buttons are hidden, so their listeners below only run if these buttons
        // are made visible.
        btnRate.setVisibility(View.GONE);
        btnPolicy.setVisibility(View.GONE);

        dialogButton.setText("होय");
        cancelButton.setText("नाही");
        btnPolicy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openPrivacyPolicy();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rateApp();
            }
        });

        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing before finish() closes the window before the activity goes away, so
                // it is not left attached to a finished activity.
                dialog.dismiss();
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * At most one options dialog exists at a time through the dialog field; day, panchangdata and
     * marathi_day are final so the More listener can capture them.
     */
    public void showMonthOptionsDialog(String heading, final String day, final String panchangdata, final String marathi_day) {

        // The old dialog is dismissed before the field is replaced; otherwise it would stay on
        // screen with no reference left to close it.
        if (dialog != null)
            dialog.dismiss();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_alert_dialog_layout);

        TextView text = (TextView) dialog.findViewById(R.id.text1);

        // heading may hold the date and a detail line separated by '$'
        if (heading.contains("$")) {
            // For heading "12$Holiday", dateText becomes "12" and detailText "Holiday", shown on
            // two lines; parts after a second '$' are ignored.
            String array[] = heading.split("\\$");
            dateText = array[0];
            detailText = array[1];

            String dialogText = dateText + "\n" + detailText;
            text.setText(dialogText);

        } else {
            // detailText is cleared so a detail from an earlier dialog is not kept.
            dateText = heading;
            detailText = "";
            text.setText(dateText);
        }

        // setTextSize with a plain float uses scaled-pixel units, so the size follows the user's
        // font scale.
        text.setTextSize(22);

        ImageView btnClose = (ImageView) dialog.findViewById(R.id.btnClose);
        Button btnMore = (Button) dialog.findViewById(R.id.btnMore);
        ImageView btnGames = (ImageView) dialog.findViewById(R.id.btnGames);
        Button btnAlarm = (Button) dialog.findViewById(R.id.btnAlarm);
        Button btnExpenses = (Button) dialog.findViewById(R.id.btnExpenses);
        Button btnSan = (Button) dialog.findViewById(R.id.btnSan);
        ImageView btnApps = (ImageView) dialog.findViewById(R.id.btnAarti);
        ImageView btnAbout = (ImageView) dialog.findViewById(R.id.btnAbout);

        // The navigating handlers share one order: dismiss, reset launchingActivity, then start
        // the target activity.
        btnApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchingActivity = false;
                Intent intent = new Intent(MainActivity.this, AartiListActivity.class);
                startActivity(intent);
            }
        });

        btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchingActivity = false;
                Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });

        btnSan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchingActivity = false;
                Intent intent = new Intent(MainActivity.this, FestivHolidaysMuhurtActivity.class);
                startActivity(intent);
            }
        });

        // Alarm and Expenses send only the date part of the heading plus the page index, not
        // detailText.
        btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchingActivity = false;
                Intent intent = new Intent(MainActivity.this, EventNotificationActivity.class);
                intent.putExtra("date", dateText);
                intent.putExtra("month", selectedMonth);
                startActivity(intent);
            }
        });

        btnExpenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchingActivity = false;
                Intent intent = new Intent(MainActivity.this, ExpensesActivity.class);
                intent.putExtra("date", dateText);
                intent.putExtra("month", selectedMonth);
                startActivity(intent);
            }
        });

        // Close and Games only dismiss and reset the flag; neither starts anything.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchingActivity = false;
            }
        });

        btnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchingActivity = false;
                // More forwards the date and the three caller-supplied strings unchanged under the
                // keys "day", "panchangdata" and "marathi_day".
                Intent intent = new Intent(MainActivity.this, PanchangyActivity.class);
                intent.putExtra("date", dateText);
                intent.putExtra("day", day);
                intent.putExtra("panchangdata", panchangdata);
                intent.putExtra("marathi_day", marathi_day);

                startActivity(intent);
            }
        });

        btnGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchingActivity = false;
            }
        });

        dialog.show();
    }

    /**
     * Ids not listed fall through to the drawer close; returning true tells NavigationView to show
     * the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        Intent intent;
        if (id == R.id.nav_festivals) {
            intent = new Intent(this, FestivHolidaysMuhurtActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_aarti) {
            intent = new Intent(this, AartiListActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_rate) {
            rateApp();
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_privacy_policy) {
            // Failures here are swallowed, so the drawer still closes below.
            try {
                openUrl("https://calendar-dev.example/marathicalendar.html");
            } catch (Exception e) {
            }
        } else if (id == R.id.nav_other_apps) {
            try {
                openOtherApps();
            } catch (Exception e) {
            }
        } else if (id == R.id.nav_about) {
            intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        }

        // The drawer closes after every selection, including ones that start another activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * Returns null on any failure, such as an out-of-range index or monthsArray left null by a
     * failed parse, so callers must check for null.
     */
    public JSONObject getMonthJson(int monthIndex) {
        JSONObject jsonObject = null;
        try {
            jsonObject = monthsArray.getJSONObject(monthIndex);
        } catch (Exception e) {

        }
        return jsonObject;
    }

    // Method to read json file from asset folder.
    public String readMarathiJson() {
        // Reads the whole asset into one buffer and decodes it as UTF-8; on IOException the stack
        // trace is printed and null is returned.
        String json = null;
        try {
            InputStream is = getAssets().open("marathi.json");
            // The buffer is sized from available() and filled by a single read() call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * Opens a store search by publisher via the market scheme; any exception, including no store
     * app, is ignored without feedback.
     */
    public void openOtherApps() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Developer")));

        } catch (Exception e) {
        }
    }

    /**
     * Tries the store app first. The flags keep the store out of this task's history and open it
     * as a separate document. Only if no app handles the market URI does it fall back to the web
     * listing, whose own failure is ignored.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=com.example.calendarapp");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.calendarapp")));
            } catch (Exception er) {

            }
        }
    }


    /**
     * Sends plain text through a chooser. The subject is a fixed string, and the body holds the
     * app_name resource and the store link. Any failure is ignored.
     */
    public void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "My application name";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            String shareMessage = "\nLet me recommend you our "
                    + getResources().getString(R.string.app_name)
                    + " Android Application, Kindly install . Your feedback will be valuable to us\n\n\n\n";

            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.example.calendarapp" + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Same as openUrl, but always with the fixed privacy-policy page.
     */
    public void openPrivacyPolicy() {
        try {
            Uri webpage = Uri.parse("https://calendar-dev.example/marathicalendar.html");
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "No application can handle this request." + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise it only shows the exit prompt, and because
        // super is not called, the activity finishes only when the prompt is confirmed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            showExitDialog("आपण बाहेर पडू इच्छिता ?", " ");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.main_launching_navigation_layout);
        monthNameView = (TextView) findViewById(R.id.textMonthName);
        marathiMonthNameView = (TextView) findViewById(R.id.textMarathiMonthName);
        marathiMonthNumberView = (TextView) findViewById(R.id.textMarathiMonthNumber);

        // get current date and month
        currentMonth = DateTimeUtils.getMonthIndex();
        currentYear = DateTimeUtils.getYear();
        // The asset is read before the pager is set up because the header text below depends on
        // it.
        marathiJson = readMarathiJson();
        // A parse failure is silenced and leaves monthsArray null, which getMonthJson reports as
        // null.
        try {
            monthsArray = new JSONArray(marathiJson);
        } catch (Exception e) {
        }

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // No toolbar is passed, so this toggle draws no icon; the drawer opens through imgToggle
        // below.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
                null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        pager = (ViewPager) findViewById(R.id.pager);
        toggleButton = (ImageView) findViewById(R.id.imgToggle);

        // The adapter must be attached before setCurrentItem, or the requested position would not
        // be applied to a page.
        pagerAdapter = new MonthPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        // Toggles the drawer's start side, so one image both opens and closes it.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });

        // the calendar covers 2021 only; other years open on the first page
        if (currentYear == 2021) {
            // With currentMonth 4, the pager shows page 4, and the header shows record 4's "name",
            // marathiMonthNames[4] and the number 5 converted by LocalizedText.toDevanagariDigits.
            pager.setCurrentItem(currentMonth);
            selectedMonth = currentMonth;

            try {
                JSONArray monthsArray = new JSONArray(marathiJson);
                JSONObject jsonObject = monthsArray.getJSONObject(currentMonth);
                // Only JSONException is caught; an index beyond marathiMonthNames would still
                // throw.
                monthNameView.setText(jsonObject.getString("name") + " २०२१");
                String number = LocalizedText.toDevanagariDigits(String.valueOf(selectedMonth + 1));
                marathiMonthNameView.setText(marathiMonthNames[selectedMonth]);
                marathiMonthNumberView.setText(number);
            } catch (JSONException e) {
            }

        } else {
            // The page listener is attached further down, so neither setCurrentItem call reaches
            // onPageSelected; each branch therefore fills the header itself.
            pager.setCurrentItem(0);
            selectedMonth = 0;

            String marathiJson = readMarathiJson();
            try {
                JSONArray monthsArray = new JSONArray(marathiJson);
                JSONObject jsonObject = monthsArray.getJSONObject(0);
                // The same fixed year suffix is shown here even though the current year is not
                // 2021.
                monthNameView.setText(jsonObject.getString("name") + " २०२१");
                String number = LocalizedText.toDevanagariDigits(String.valueOf(selectedMonth + 1));
                marathiMonthNameView.setText(marathiMonthNames[selectedMonth]);
                marathiMonthNumberView.setText(number);
            } catch (JSONException e) {
            }

        }

        // Created before the static network check below runs.
        adsConfig = new NetworkUtils(context);

        // Look up the AdView as a resource and load a request.
        adView = this.findViewById(R.id.adView);
        // The banner is shown only when a network is available at creation; otherwise it is hidden
        // and no request is made.
        if (NetworkUtils.isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLeftApplication() {
                }

                // Hiding the banner on failure leaves no empty ad area on screen.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        // Attached after the initial positioning, so it reacts only to later page changes.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Prints on every scroll callback, which fires many times during a single swipe.
                System.out.println("onPageScrolled");
            }

            @Override
            public void onPageSelected(int arg0) {
                // Set first so both the label lookup and the one-based number below use the new
                // page; the asset is then read and parsed again on each selection.
                selectedMonth = arg0;
                String marathiJson = readMarathiJson();
                try {
                    JSONArray monthsArray = new JSONArray(marathiJson);
                    JSONObject jsonObject = monthsArray.getJSONObject(arg0);
                    monthNameView.setText(jsonObject.getString("name") + " २०२१");
                    String number = LocalizedText.toDevanagariDigits(String.valueOf(selectedMonth + 1));
                    marathiMonthNameView.setText(marathiMonthNames[selectedMonth]);
                    marathiMonthNumberView.setText(number);

                } catch (JSONException e) {
                }
            }
        });

        // receiver for registration and push broadcasts, registered while this activity lives
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            // On "registrationComplete" it subscribes to the "global" topic and logs the id state;
            // on "pushNotification" it shows the "message" extra in a long toast.
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // Subscribing happens on every registration broadcast received while this
                    // activity is alive.
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    logRegistrationId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");

                    Toast.makeText(getApplicationContext(),
                            "Push notification: " + message,
                            Toast.LENGTH_LONG).show();
                }
            }
        };
        // One filter covers both actions handled by the receiver above.
        IntentFilter pushFilter = new IntentFilter("registrationComplete");
        pushFilter.addAction("pushNotification");
        registerReceiver(mRegistrationBroadcastReceiver, pushFilter);

        // Logs the stored state once at startup even if no registration broadcast ever arrives.
        logRegistrationId();

    }


    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate; the receiver must be unregistered once per
        // creation.
        unregisterReceiver(mRegistrationBroadcastReceiver);
        // The banner is destroyed whatever the network is now, even if it never loaded.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused only when a network is available at that moment, and only if it was
        // found.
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

        // super.onResume runs first, then the banner resumes under the same network and null
        // checks as onPause.
        if (NetworkUtils.isNetworkAvailable()) {
            if (adView != null) {
                adView.resume();
            }
        }
    }

}
