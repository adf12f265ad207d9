// Stand-in for Firebase Analytics' Kotlin extensions (com.google.firebase.analytics.ktx): needs no initialised FirebaseApp.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance

/** Collects an event's parameters; the app adds none, so it is only the bundle. */
class ParametersBuilder {
    val bundle = Bundle()
}
