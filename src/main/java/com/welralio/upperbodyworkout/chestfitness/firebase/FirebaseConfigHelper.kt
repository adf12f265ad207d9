/*
 * Fetches and activates Firebase Remote Config, stores chest_workout_app_token in the shared
 * ChestApi.TOKEN, then reports that value through FirebaseConfigCallback;
 * ApplicationRepository.getChestResponse reads the same field.
 */
package com.welralio.upperbodyworkout.chestfitness.firebase

import com.welralio.upperbodyworkout.chestfitness.retrofit.ChestApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FirebaseConfigHelper {
    fun getString(callback: FirebaseConfigCallback) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    ChestApi.TOKEN = remoteConfig.getString("chest_workout_app_token")
                    callback.onSuccess(ChestApi.TOKEN)
                } else {
                    // A failed task may carry no exception, so a generic one keeps onFailure
                    // non-null; TOKEN stays unchanged.
                    callback.onFailure(task.exception ?: Exception("Unknown error"))
                }
            }
    }
}
