// Stand-in for Google Mobile Ads' AdListener: callbacks of an AdLoader, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
