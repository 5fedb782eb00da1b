/*
 * Stand-in for Google Mobile Ads' AdRequest (not the real SDK): a request carries nothing, since
 * the stand-in has no ad server to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The failure every load reports: no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
