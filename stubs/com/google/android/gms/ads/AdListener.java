/*
 * Stand-in for Google Mobile Ads' AdListener (not the real SDK), under the member names its
 * callers use: a() closed, c() left the application, d() loaded, e() opened, and
 * onAdFailedToLoad(int). The stand-in only ever calls onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
