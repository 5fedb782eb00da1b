/*
 * Shows one aarti text, passed in by the caller under the "aarti" intent extra, in a scrollable
 * fullscreen view. The network check in onCreate decides how ads are set up. When it passes, the
 * screen loads a full-screen interstitial that appears as soon as it loads, and a banner that
 * hides itself if its request fails. When it fails, the banner is hidden and no interstitial is
 * created. The lifecycle overrides destroy, pause and resume the banner.
 */
package com.daldalin.calendarapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldalin.calendarapp.util.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AartiActivity extends AppCompatActivity {

    private Context context = this;

    TextView aartiText;
    NetworkUtils config;
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Called only from the interstitial's load listener, so interstitialAd has been created by
     * then; isLoaded guards against showing an ad that is not ready.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The action bar is hidden before setContentView, with the window already set to fullscreen.
        getSupportActionBar().hide();

        setContentView(R.layout.activity_aarti);

        aartiText = (TextView) findViewById(R.id.textAarti);

        Intent thisIntent = getIntent();

        // The key must match the one the list screen puts in; with no such extra this is null.
        String aartiToLoad = thisIntent.getStringExtra("aarti");

        aartiText.setText(aartiToLoad);

        // Lets the TextView scroll long text by itself when the user drags it.
        aartiText.setMovementMethod(new ScrollingMovementMethod());

        config = new NetworkUtils(context);

        adView = (AdView) findViewById(R.id.adView);

        // One availability check decides the whole ad setup for this screen's lifetime; it is not
        // repeated if connectivity changes later.
        if(NetworkUtils.isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
            // The listener is attached after loadAd, and onAdLoaded() shows the interstitial as soon
            // as the listener fires it.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });

            adView.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

            // Start loading the ad.
            adView.loadAd(adRequest);
        }
        else {
            // Offline, the banner takes no layout space and interstitialAd stays null.
            adView.setVisibility(View.GONE);
        }

    }

    // Destroy ad view
    @Override
    public void onDestroy() {

        // The banner is destroyed whatever the network is now, even if it never loaded.
        if(adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    // Pause ad view, if any
    @Override
    public void onPause() {

        // The network is checked again at pause time, so a banner loaded in onCreate is not paused
        // if the device has gone offline since.
        if(NetworkUtils.isNetworkAvailable() && adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    // Resume ad view, if any
    @Override
    public void onResume() {
        super.onResume();

        // Uses the same current-network check as onPause, so pause and resume match only while the
        // availability answer stays unchanged.
        if(NetworkUtils.isNetworkAvailable() && adView != null) {
            adView.resume();
        }
    }
}
