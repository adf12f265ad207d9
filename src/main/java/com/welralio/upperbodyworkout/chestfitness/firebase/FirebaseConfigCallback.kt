/*
 * Callback pair through which the remote-config token fetch reports its outcome.
 */
package com.welralio.upperbodyworkout.chestfitness.firebase

interface FirebaseConfigCallback {
    fun onSuccess(value: String)
    fun onFailure(e: Exception)
}
