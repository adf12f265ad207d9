/*
 * Retrofit interface for the exercises endpoint, where each call takes the token header and
 * category id and suspends until the parsed ApiResponse arrives.
 */
package com.welralio.upperbodyworkout.chestfitness.retrofit

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface ChestApi {

    companion object {
        /**
         * Mutable, so it can be reassigned at runtime, though getExercisesResponse reads its token
         * only from its argument.
         */
        var TOKEN: String = ""
        const val BASE_URL = "https://workout-backend.example/api/"
        const val CHEST_WORKOUT_TOKEN_KEY = "chest_workout_app_token"
    }

    @Headers("Accept: application/json")
    @GET("exercises/")
    suspend fun getExercisesResponse(
        @Header("token") token: String,
        @Query("cat_id") categoryId: Int,
    ): ApiResponse
}
