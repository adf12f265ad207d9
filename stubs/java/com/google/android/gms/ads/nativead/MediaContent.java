// Stand-in for Google Mobile Ads' MediaContent: the type only.
package com.google.android.gms.ads.nativead;

public interface MediaContent {
}
