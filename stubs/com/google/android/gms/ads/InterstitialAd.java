package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's InterstitialAd, which no registry here serves. No ad service is
 * reached, so the ad never loads and show() has nothing to show.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        // Always false here, whereas the SDK reports true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
