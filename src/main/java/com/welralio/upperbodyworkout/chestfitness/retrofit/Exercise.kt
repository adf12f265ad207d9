/*
 * Gson model of one exercise, with its title, description, duration, video path and nested Day
 * entries.
 */
package com.welralio.upperbodyworkout.chestfitness.retrofit

import com.google.gson.annotations.SerializedName

data class Exercise(
    val days: List<Day>,
    @SerializedName("ex_description")
    val exerciseDescription: String,

    @SerializedName("ex_duration")
    val exerciseDuration: Int,

    @SerializedName("ex_id")
    val exerciseId: Int,

    @SerializedName("ex_title")
    val exerciseTitle: String,

    @SerializedName("video_url_path")
    val videoUrlPath: String,
)
