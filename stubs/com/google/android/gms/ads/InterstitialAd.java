/*
 * Stand-in for the Google Mobile Ads interstitial, which can't be had here: no ad ever loads,
 * isLoaded() is always false and the listener is never called, so back goes on as with no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
