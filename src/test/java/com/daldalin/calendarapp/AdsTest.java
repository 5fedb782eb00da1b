/*
 * Checks MainActivity's banner view under both network states. The banner counts as requested when
 * its adListener field, read by reflection, is set. In both cases the test expects the banner to
 * end up GONE: with a network after the request fails, and without one because nothing is
 * requested.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.daldalin.calendarapp.util.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The banner is asked for only with a network, and hidden when it fails or isn't asked. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void withANetworkTheBannerIsRequestedAndHiddenWhenItFails() {
        MainActivity a = Ui.startMain();
        assertTrue(NetworkUtils.isNetworkAvailable());
        View banner = a.findViewById(R.id.adView);
        // A non-null adListener is the test's sign that an ad load was started.
        assertNotNull("no ad was requested", ReflectionHelpers.getField(banner, "adListener"));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void withoutANetworkNoBannerIsRequestedAndItIsHidden() {
        Host.nameNetworks();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected before MainActivity is built, so its start sees no
        // connection.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // The activity is built only after the networks are disconnected, so its setup runs under
        // that state.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(NetworkUtils.isNetworkAvailable());
        View banner = a.findViewById(R.id.adView);
        assertNull(ReflectionHelpers.getField(banner, "adListener"));
        assertEquals(View.GONE, banner.getVisibility());
    }
}
