// Stand-in for the com.selrizo.ads native and splash ad helpers: they show no ad (failures reported on the main looper).
package com.selrizo.ads.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

private fun reportNoAd(onFailed: (String) -> Unit) {
    Handler(Looper.getMainLooper()).post { onFailed(LoadAdError.noFill().message) }
}

/** Loads no ad, so the container is left as it is and onFailed runs. */
fun Activity.loadAndPopulateNativeAd(
    container: FrameLayout,
    adUnitId: String,
    @LayoutRes layout: Int,
    onLoaded: (NativeAd) -> Unit,
    onFailed: (String) -> Unit
) = reportNoAd(onFailed)

@JvmName("loadAndPopulateNativeAdFor")
fun loadAndPopulateNativeAd(
    activity: Activity,
    container: FrameLayout,
    adUnitId: String,
    @LayoutRes layout: Int,
    onLoaded: (NativeAd) -> Unit,
    onFailed: (String) -> Unit
) = activity.loadAndPopulateNativeAd(container, adUnitId, layout, onLoaded, onFailed)

fun Activity.preLoadNative(adUnitId: String, onLoaded: (NativeAd) -> Unit, onFailed: (String) -> Unit) =
    reportNoAd(onFailed)

@JvmName("preLoadNativeFor")
fun preLoadNative(activity: Activity, adUnitId: String, onLoaded: (NativeAd) -> Unit, onFailed: (String) -> Unit) =
    activity.preLoadNative(adUnitId, onLoaded, onFailed)

/** Shows nothing: the stand-ins never hand out an ad to show. */
fun Activity.populateNativeAdView(nativeAd: NativeAd, container: FrameLayout, @LayoutRes layout: Int) = Unit

/** No interstitial loads, so the splash goes straight on. */
fun Activity.showSplashInterstitial(adUnitId: String, onDone: () -> Unit) {
    Handler(Looper.getMainLooper()).post { onDone() }
}
