/*
 * Stand-in for the Google Mobile Ads request: it carries nothing, as the stand-in ads never load.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
