/*
 * Displays an expense summary, per month or for the whole year, from values the calling screen
 * puts in the intent. onCreate reads one double total and several int category amounts, chooses
 * the heading from the type extra, and writes each amount after a fixed label. When NetworkUtils
 * reports a network, it shows two banners and an interstitial that appears as soon as it loads;
 * otherwise both banners are hidden. The lifecycle methods pause, resume and destroy the banners.
 */
package com.daldalin.calendarapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldalin.calendarapp.util.LocalizedText;
import com.daldalin.calendarapp.util.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class YearWiseExpenseActivity extends AppCompatActivity {

    private TextView kiranaView;
    private TextView milkView;
    private TextView paperView;
    private TextView petrolView;
    private TextView otherView;
    private TextView totalView;
    private TextView travelView;
    private TextView tvView;
    private TextView mobileView;
    private TextView hospitalView;
    private TextView expenseTypeView;
    NetworkUtils adGate;
    private Context context=this;

    /**
     * Default values only; onCreate overwrites every one of these from the intent.
     */
    double total=0;
    int kirana=0,milk=0,petrol=0,paper=0,other=0,hospital=0,travel=0,mobile=0,tv=0;
    String type="Y";
    int month=0;
    private InterstitialAd interstitialAd;
    private AdView bannerAd1;
    private AdView bannerAd2;

    private void bindViews() {
        LinearLayout expsLayout = (LinearLayout) findViewById(R.id.layoutExpenses);
        kiranaView = (TextView) findViewById(R.id.textKirana);
        milkView = (TextView) findViewById(R.id.textMilk);
        paperView = (TextView) findViewById(R.id.textPaper);
        petrolView = (TextView) findViewById(R.id.textPetrol);
        otherView = (TextView) findViewById(R.id.textOther);
        totalView = (TextView) findViewById(R.id.textTotal);
        travelView = (TextView) findViewById(R.id.textTravel);
        tvView = (TextView) findViewById(R.id.textTV);
        mobileView = (TextView) findViewById(R.id.textMobile);
        hospitalView = (TextView) findViewById(R.id.textHospital);
        expenseTypeView = (TextView) findViewById(R.id.expenseType);
    }

    // Show the ad if it's ready.
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar, and the action bar is hidden next, so the summary fills the
        // screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_year_wise_expense);
        bindViews();
        Intent intent = getIntent();
        // Each missing extra falls back to zero, so a category that was not sent shows 0 and is
        // not left blank.
        total = intent.getDoubleExtra("total", 0.0);
        kirana = intent.getIntExtra("kirana", 0);
        milk = intent.getIntExtra("milk", 0);
        petrol = intent.getIntExtra("petrol", 0);
        paper = intent.getIntExtra("paper", 0);
        other = intent.getIntExtra("other", 0);
        month = intent.getIntExtra("month", 0);
        travel = intent.getIntExtra("travel", 0);
        tv = intent.getIntExtra("tv", 0);
        hospital = intent.getIntExtra("hospital", 0);
        mobile = intent.getIntExtra("mobile", 0);
        // The type extra has no default; if it is absent, getStringExtra returns null and the
        // equals call below throws.
        type = intent.getStringExtra("type");
        // Only "M" makes a monthly heading from the month extra; any other non-null type gets the
        // yearly heading.
        if (type.equals("M")) {

            String strMonth = LocalizedText.getMarathiMonthName(month);
            expenseTypeView.setText(strMonth + " २०२१ खर्च");
        } else {
            expenseTypeView.setText("एकूण २०२१ खर्च");
        }
        kiranaView.setText("किराणा :" + String.valueOf(kirana));
        milkView.setText("दूध :" + String.valueOf(milk));
        otherView.setText("इतर :" + String.valueOf(other));
        paperView.setText("पेपर :" + String.valueOf(paper));
        petrolView.setText("पेट्रोल :" + String.valueOf(petrol));
        // total is a double, so String.valueOf prints a decimal, for example 1500.0, while the int
        // categories print as whole numbers.
        totalView.setText("एकूण :" + String.valueOf(total));
        tvView.setText("टीव्ही रिचार्ज :" + String.valueOf(tv));
        mobileView.setText("मोबाईल :" + String.valueOf(mobile));
        hospitalView.setText("दवाखाना :" + String.valueOf(hospital));
        travelView.setText("ट्रॅव्हल :" + String.valueOf(travel));


        adGate = new NetworkUtils(context);
        bannerAd1 = (AdView) findViewById(R.id.adView);
        bannerAd2 = (AdView) findViewById(R.id.adView1);
        // Both banners and the interstitial are requested only when a network is available at
        // creation time.
        if (NetworkUtils.isNetworkAvailable()) {
            bannerAd1.setVisibility(View.VISIBLE);
            bannerAd2.setVisibility(View.VISIBLE);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // The interstitial is shown the moment it loads, with no user action.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });

            AdRequest adRequest1 = new AdRequest.Builder().build();
            AdRequest adRequest2 = new AdRequest.Builder().build();
            // Each banner has its own listener, so one can fail and be hidden while the other
            // stays visible.
            bannerAd1.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {

                    bannerAd1.setVisibility(View.GONE);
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

            bannerAd2.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {

                    bannerAd2.setVisibility(View.GONE);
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
            bannerAd1.loadAd(adRequest1);
            bannerAd2.loadAd(adRequest2);

        } else {
            bannerAd1.setVisibility(View.GONE);
            bannerAd2.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // Both banners are destroyed whatever the network is now; each only needs a non-null view.
        if (bannerAd1 != null) {
            bannerAd1.destroy();
        }
        if (bannerAd2 != null) {
            bannerAd2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // bannerAd1 is paused only when a network is present, but bannerAd2 is paused whenever its
        // view exists.
        if (NetworkUtils.isNetworkAvailable()) {
            if (bannerAd1 != null) {
                bannerAd1.pause();
            }
        }
        if (bannerAd2 != null) {
            bannerAd2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume mirrors pause: bannerAd1 depends on the network check, and bannerAd2 only on a
        // non-null view.
        if (NetworkUtils.isNetworkAvailable()) {
            if (bannerAd1 != null) {
                bannerAd1.resume();
            }
        }

        if (bannerAd2 != null) {
            bannerAd2.resume();
        }
    }
}
