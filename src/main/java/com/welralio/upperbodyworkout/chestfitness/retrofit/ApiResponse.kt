/*
 * Gson model of the exercises endpoint's reply, whose JSON "data" array fills exercises.
 */
package com.welralio.upperbodyworkout.chestfitness.retrofit

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("data")
    val exercises: List<Exercise>,
    val message: String,
    val success: Int
)
