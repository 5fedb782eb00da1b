/*
 * Lists six aarti buttons and opens the chosen aarti's text in AartiActivity. The bundled
 * aarti.json asset is read once as a string in onCreate. On each tap a handler parses it as a JSON
 * array, takes the entry at its fixed index and passes that entry's "aarti" text under the same
 * extra key. When the network check in onCreate passes, an interstitial shows as soon as it loads
 * and each of two banners hides itself on a failed request; offline, both banners are hidden.
 */
package com.daldalin.calendarapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.daldalin.calendarapp.util.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AartiListActivity extends AppCompatActivity {

    /**
     * Declared order differs from the JSON index order; the index each button uses is fixed in its
     * listener in onCreate.
     */
    Button ganeshButton, shankarButton, durgaButton, dattButton, pandurangButton, prarthanaButton;
    NetworkUtils config;
    /**
     * Held so the anonymous click listeners can use the activity as the Intent context.
     */
    private Context context = this;
    private AdView adView, secondAdView;
    private InterstitialAd interstitialAd;

    /**
     * Must run after setContentView, since findViewById searches the inflated layout; an id absent
     * from it yields null and a crash when its listener is set.
     */
    private void bindButtons() {
        ganeshButton = (Button) findViewById(R.id.btnGanesh);
        durgaButton = (Button) findViewById(R.id.btnDurga);
        dattButton = (Button) findViewById(R.id.btnDatt);
        shankarButton = (Button) findViewById(R.id.btnShankar);
        pandurangButton = (Button) findViewById(R.id.btnPandurang);
        prarthanaButton = (Button) findViewById(R.id.btnPrarthana);
    }

    /**
     * Reached only through the interstitial listener set in onCreate, so interstitialAd is
     * non-null here; isLoaded skips showing an ad that is not ready.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; on an IO
     * failure it logs and returns null, which then reaches every click handler as the JSON text.
     */
    public String loadAartiJson() {
        String json = null;
        try {

            InputStream is = getAssets().open("aarti.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decoding with an explicit charset keeps non-ASCII aarti text intact whatever the
            // device default is.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();

        setContentView(R.layout.activity_aarti_list);

        bindButtons();

        // Each button opens the aarti at its fixed index in the JSON array.

        final String aartiJson = loadAartiJson();

        // Index 0; like the five listeners below, this one parses aartiJson afresh on each tap
        // rather than sharing a parsed array.
        ganeshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Malformed text, or a top-level value that is not an array, throws
                    // JSONException and lands in the catch.
                    final JSONArray aartis = new JSONArray(aartiJson);
                    JSONObject aarti = null;
                    // getJSONObject throws if the index is past the end or the entry is not an
                    // object, and getString throws if the "aarti" key is absent.
                    aarti = aartis.getJSONObject(0);
                    String aartiToDisplay = aarti.getString("aarti");
                    Intent intent = new Intent(context, AartiActivity.class);
                    // Key "aarti" is the one AartiActivity reads with getStringExtra.
                    intent.putExtra("aarti", aartiToDisplay);
                    startActivity(intent);
                } catch (JSONException e) {
                    // Failures are only logged; the tap does nothing visible and this screen stays
                    // open.
                    e.printStackTrace();
                    return;
                }

            }
        });

        durgaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final JSONArray aartis = new JSONArray(aartiJson);
                    JSONObject aarti = null;
                    // Index 1; the tap path is otherwise identical to the first handler.
                    aarti = aartis.getJSONObject(1);
                    String aartiToDisplay = aarti.getString("aarti");
                    Intent intent = new Intent(context, AartiActivity.class);
                    intent.putExtra("aarti", aartiToDisplay);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

            }
        });

        dattButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final JSONArray aartis = new JSONArray(aartiJson);
                    JSONObject aarti = null;
                    // Index 2. Worked case: if aarti.json held only two entries, this tap would
                    // throw JSONException here and open nothing.
                    aarti = aartis.getJSONObject(2);
                    String aartiToDisplay = aarti.getString("aarti");
                    Intent intent = new Intent(context, AartiActivity.class);
                    intent.putExtra("aarti", aartiToDisplay);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

            }
        });

        shankarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final JSONArray aartis = new JSONArray(aartiJson);
                    JSONObject aarti = null;
                    // Index 3, although shankarButton is declared second among the fields.
                    aarti = aartis.getJSONObject(3);
                    String aartiToDisplay = aarti.getString("aarti");
                    Intent intent = new Intent(context, AartiActivity.class);
                    intent.putExtra("aarti", aartiToDisplay);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

            }
        });

        pandurangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final JSONArray aartis = new JSONArray(aartiJson);
                    JSONObject aarti = null;
                    aarti = aartis.getJSONObject(4);
                    String aartiToDisplay = aarti.getString("aarti");
                    Intent intent = new Intent(context, AartiActivity.class);
                    intent.putExtra("aarti", aartiToDisplay);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

            }
        });

        prarthanaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final JSONArray aartis = new JSONArray(aartiJson);
                    JSONObject aarti = null;
                    // Index 5, the last; the asset needs at least six entries for every button to
                    // open a text.
                    aarti = aartis.getJSONObject(5);
                    String aartiToDisplay = aarti.getString("aarti");
                    Intent intent = new Intent(context, AartiActivity.class);
                    intent.putExtra("aarti", aartiToDisplay);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

            }
        });

        config = new NetworkUtils(context);

        adView = (AdView) findViewById(R.id.adView);
        secondAdView = (AdView) findViewById(R.id.adView1);

        // Checked once here; the result decides whether the banners show and whether
        // interstitialAd is created at all.
        if(NetworkUtils.isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            secondAdView.setVisibility(View.VISIBLE);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
            // Showing from onAdLoaded makes the interstitial appear over this list as soon as
            // loading finishes, without any user action.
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

                // A failed banner collapses to GONE so it leaves no empty space; the other banner
                // is unaffected.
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
            // Loading starts only after both listeners are set, so a quick failure still reaches
            // the listener that hides its banner.
            secondAdView.loadAd(secondAdRequest);
        }
        else {
            // Offline, both banners are hidden and interstitialAd stays null for this activity's
            // lifetime.
            adView.setVisibility(View.GONE);
            secondAdView.setVisibility(View.GONE);
        }

    }

    // Destroy ad view
    @Override
    public void onDestroy() {

        // Both banners are destroyed whatever the network is now; each only needs a non-null view.
        if(adView != null)
            adView.destroy();

        // secondAdView.destroy() runs even if it never loaded because the app was offline in onCreate.
        if(secondAdView != null)
            secondAdView.destroy();
        super.onDestroy();
    }

    // Pause ad view, if any
    @Override
    public void onPause() {

        // The first banner is paused only if the network is available at this moment, while the
        // second is paused whenever its view exists, so the two can end in different states.
        if(NetworkUtils.isNetworkAvailable()) {
            if(adView != null)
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

        // Mirrors onPause: the first banner resumes only when the device is currently online, the
        // second whenever its view exists.
        if(NetworkUtils.isNetworkAvailable()) {
            if(adView != null)
                adView.resume();
        }

        if(secondAdView != null)
            secondAdView.resume();
    }

}
