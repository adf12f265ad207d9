// Stand-in for the com.selrizo.ads consent helper: shows no form; consent counts as granted (reported on the main looper).
package com.selrizo.ads.core

import android.app.Activity
import android.os.Handler
import android.os.Looper

class ConsentForm(isDebug: Boolean, activity: Activity) {

    /** No privacy options form exists, so the app never needs to offer one. */
    val isPrivacyOptionsRequired: Boolean
        get() = false

    fun requestConsentForm(onResult: (ConsentResult) -> Unit) = granted(onResult)

    fun revokeConsentForm(onResult: (ConsentResult) -> Unit) = granted(onResult)

    private fun granted(onResult: (ConsentResult) -> Unit) {
        Handler(Looper.getMainLooper()).post { onResult(ConsentResult.Success(isGranted = true)) }
    }

    sealed class ConsentResult {
        data class Success(val isGranted: Boolean) : ConsentResult()
        data class Failure(val errorMessage: String?) : ConsentResult()
    }
}
