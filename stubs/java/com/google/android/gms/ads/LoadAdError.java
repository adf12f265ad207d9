// Stand-in for Google Mobile Ads' LoadAdError: every stand-in ad load fails with one of these.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The stand-ins load no ad, so each load ends with this "no fill" error. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad: the ad service is a stand-in that loads none");
    }

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
