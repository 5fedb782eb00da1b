/*
 * Stand-in for Google Mobile Ads' AdView (not the real SDK, which can't be had here). A plain
 * FrameLayout that layouts can hold. There is no ad server, so every load reports a failure to
 * the listener and no ad is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * This always fails with no fill; the real AdView requests an ad.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /** The listener is let go. */
    public void destroy() {
        adListener = null;
    }

    /** Nothing is loading. */
    public void pause() {
    }

    /** Nothing to restart. */
    public void resume() {
    }
}
