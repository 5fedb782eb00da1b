/*
 * Shows four fragments as swipeable tabs with Marathi titles under a toolbar with an up arrow,
 * plus ads. onCreate fills the pager through setupViewPager and then links the tab strip to it.
 * When the network check passes, it loads a full-screen ad that is shown as soon as it arrives and
 * a banner that is hidden if it fails. The banner is paused, resumed and destroyed with the
 * activity.
 */
package com.daldalin.calendarapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.daldalin.calendarapp.fragments.AllMuhurtFragment;
import com.daldalin.calendarapp.fragments.FestivalsFragment;
import com.daldalin.calendarapp.fragments.FestivalsFragment2;
import com.daldalin.calendarapp.fragments.RashiFragment;
import com.daldalin.calendarapp.util.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FestivHolidaysMuhurtActivity extends AppCompatActivity {

    private Context context = this;
    private Toolbar toolbar;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    NetworkUtils adHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festiv_holidays_muhurt);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager below, which builds the tabs from the
        // adapter's page titles.
        setupViewPager(viewPager);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tabs take their text from getPageTitle and stay in step with page swipes.
        tabLayout.setupWithViewPager(viewPager);
        adHelper = new NetworkUtils(context);
        adView=(AdView)findViewById(R.id.adView);
        // Without network, no interstitial is created and the banner stays hidden.
        if(NetworkUtils.isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(FestivHolidaysMuhurtActivity.this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    // Shows the full-screen ad immediately once it has loaded.
                    showInterstitialAd();

                }
            });
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed banner is hidden so it leaves no empty space.
                    adView.setVisibility(View.GONE);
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

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
            adView.loadAd(adRequest1);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * The order of the addFragment calls sets the tab order, so the first tab holds RashiFragment
     * and the last holds AllMuhurtFragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RashiFragment(), "राशी");
        adapter.addFragment(new FestivalsFragment(), "सण");
        adapter.addFragment(new FestivalsFragment2(), "सुट्ट्या");
        adapter.addFragment(new AllMuhurtFragment(), "मुहूर्त");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index n in
     * getItem and getPageTitle refers to the same page. FragmentPagerAdapter calls getItem only
     * when the fragment for a position does not yet exist in the FragmentManager.
     */
    class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, and the fragment returned is the instance
            // that was created when it was added.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(androidx.fragment.app.Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    private void showInterstitialAd(){
        // Shows the ad only after loading has finished; otherwise nothing happens.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed whatever the network state is now.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused here and resumed in onResume, in each case only if the network
        // check passes at that moment.
        if(NetworkUtils.isNetworkAvailable()) {
            if (adView != null) {
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(NetworkUtils.isNetworkAvailable()) {
            if (adView != null) {
                adView.resume();
            }
        }
    }
}
