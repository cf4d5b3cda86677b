/*
 * Stand-in for the Google Mobile Ads listener. The stand-in ads never load, so none of these
 * callbacks is ever made.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
