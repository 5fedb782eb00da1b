package com.daldalin.calendarapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sets up the Robolectric host as a device has it. Robolectric's network infos carry no type
 * name, where a device's say "WIFI" or "MOBILE"; NetworkUtils reads that name.
 */
public class Host {

    /**
     * Must run before code that reads the type names.
     */
    public static void nameNetworks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // mTypeName has no public setter. getNetworkTypeName gives the name for each type,
            // e.g. TYPE_WIFI gives "WIFI".
            ReflectionHelpers.setField(info, "mTypeName", ConnectivityManager.getNetworkTypeName(info.getType()));
        }
    }
}
