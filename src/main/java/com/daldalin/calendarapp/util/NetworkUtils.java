/*
 * Reports whether a Wi-Fi or mobile connection is up, using a Context kept in a static field. A
 * NetworkUtils must be constructed before isNetworkAvailable is called, or context is still null
 * and the call throws. Any other network type, such as Ethernet, is ignored.
 */
package com.daldalin.calendarapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Static and shared across all instances, so each construction replaces the Context every
     * caller uses.
     */
    private static Context context;

    public NetworkUtils(Context _context) {
        this.context = _context;
    }

    public static boolean isNetworkAvailable() {
        boolean hasMobile = false;
        boolean hasWiFi = false;

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Scans every network and stops at none; either connected type is enough to return true.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    hasWiFi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    hasMobile = true;
        }
        return hasWiFi || hasMobile;
    }
}
