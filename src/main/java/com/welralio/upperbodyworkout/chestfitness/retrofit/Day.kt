/*
 * Gson model of one entry in an exercise's days array, carrying category, exercise, relation and
 * level ids, a from/till day pair and timestamps.
 */
package com.welralio.upperbodyworkout.chestfitness.retrofit

import com.google.gson.annotations.SerializedName

/**
 * levelId and programId are typed Any, so Gson picks their runtime type from the JSON value
 * instead of coercing it.
 */
data class Day(

    @SerializedName("cat_id")
    val categoryId: Int,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("ex_id")
    val exerciseId: Int,

    @SerializedName("ex_relation_id")
    val exRelationId: Int,

    @SerializedName("from_day")
    val fromDay: Int,

    @SerializedName("level_id")
    val levelId: Any,

    @SerializedName("program_id")
    val programId: Any,

    @SerializedName("till_day")
    val tillDay: Int,

    @SerializedName("updated_at")
    val updatedAt: String,
)
