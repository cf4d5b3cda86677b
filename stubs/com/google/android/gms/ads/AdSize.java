/*
 * Stand-in for the Google Mobile Ads banner size; the stand-in AdView draws nothing at any size.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
