/*
 * Builds the about screen: a scrollable about text, the installed version name from the package
 * manager, and three tappable rows. The rows share the app, open its store listing for rating, or
 * search the publisher's other apps. Each outgoing intent is wrapped so that a failure to start it
 * is swallowed silently. Ads work as on the aarti list screen. When the network check in onCreate
 * passes, an interstitial shows as soon as it loads and two banners hide themselves on failure;
 * offline, both banners are hidden.
 */
package com.daldalin.calendarapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldalin.calendarapp.util.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AboutActivity extends AppCompatActivity {

    private TextView versionText, aboutText;
    private Context context = this;
    LinearLayout shareLayout, rateLayout, otherLayout;
    NetworkUtils config;
    private AdView adView, secondAdView;
    private InterstitialAd interstitialAd;

    /**
     * Only invoked from the interstitial listener, so interstitialAd is set by then; isLoaded
     * avoids showing an ad that is not ready.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /**
     * Opens a store search for the publisher's apps; any exception, including no app handling the
     * URI, is ignored and the tap does nothing.
     */
    public void openDeveloperPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Developer")));
        } catch (Exception e) {
        }
    }

    /**
     * Tries the store app's URI first and, only on ActivityNotFoundException, the web page for the
     * same listing; a failure of that fallback is ignored.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=com.example.calendarapp");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task rather than inside this app's task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.calendarapp")));
            } catch (Exception f) {
            }
        }
    }

    /**
     * Sends a plain-text share whose body embeds the app_name string and a store link, shown
     * through a chooser so the user picks the target app; any exception is dropped.
     */
    public void shareApp() {

        try {
            Intent intent4 = new Intent(Intent.ACTION_SEND);
            intent4.setType("text/plain");
            intent4.putExtra(Intent.EXTRA_SUBJECT,
                    "My application name");
            String shareBody = "\nLet me recommend you our "
                    + getResources().getString(R.string.app_name)
                    + " Android Application, Kindly install . Your feedback will be valuable to us\n\n\n\n";
            intent4.putExtra(Intent.EXTRA_TEXT,
                    shareBody
                            + "https://play.google.com/store/apps/details?id=com.example.calendarapp\n\n");
            startActivity(Intent.createChooser(intent4, "choose one"));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();

        setContentView(R.layout.activity_about);

        versionText = (TextView) findViewById(R.id.textVersion);

        aboutText = (TextView) findViewById(R.id.textAbout);

        shareLayout = (LinearLayout) findViewById(R.id.share);

        rateLayout = (LinearLayout) findViewById(R.id.rate);

        otherLayout = (LinearLayout) findViewById(R.id.other);

        // Each row delegates to one of the three helpers above; none of them returns a result to
        // this screen.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeveloperPage();
            }
        });

        aboutText.setMovementMethod(new ScrollingMovementMethod());

        // Flags 0 requests only the basic PackageInfo, which is enough for versionName.
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;

        // The label is "Version : " followed by versionName exactly as set in the package.
        versionText.setText("Version : "+version);

        // Created with this activity before the static availability check below.
        config = new NetworkUtils(context);

        adView = (AdView) findViewById(R.id.adView);
        secondAdView = (AdView) findViewById(R.id.adView1);

        // A single check here decides ad visibility and whether interstitialAd is ever created for
        // this activity.
        if(NetworkUtils.isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            secondAdView.setVisibility(View.VISIBLE);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            AdRequest secondAdRequest = new AdRequest.Builder().build();

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                // A banner whose request fails becomes GONE so it takes no space; the other banner
                // keeps its own state.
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

            secondAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    secondAdView.setVisibility(View.GONE);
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
            // Loads begin after both listeners are registered, so any failure callback reaches the
            // code that hides that banner.
            secondAdView.loadAd(secondAdRequest);
        }
        else {
            // Offline, neither banner shows and interstitialAd stays null.
            adView.setVisibility(View.GONE);
            secondAdView.setVisibility(View.GONE);
        }

    }

    // Destroy ad view
    @Override
    public void onDestroy() {

        // Both banners are destroyed whatever the network is now; each only needs a non-null view.
        if(adView != null) {
            adView.destroy();
        }

        if(secondAdView != null)
            secondAdView.destroy();
        super.onDestroy();
    }

    // Pause ad view, if any
    @Override
    public void onPause() {

        // The first banner pauses only when the network is available right now; the second pauses
        // whenever its view exists.
        if(NetworkUtils.isNetworkAvailable() && adView != null) {
            adView.pause();
        }

        if(secondAdView != null)
            secondAdView.pause();

        super.onPause();
    }

    // Resume ad view, if any
    @Override
    public void onResume() {
        super.onResume();

        // Same split as onPause, so resuming the first banner also depends on the network state at
        // this moment.
        if(NetworkUtils.isNetworkAvailable() && adView != null) {
            adView.resume();
        }

        if(secondAdView != null)
            secondAdView.resume();
    }
}
