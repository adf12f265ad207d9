/*
 * Room row for days_table, mapping an inclusive fromDay–tillDay range to one exerciseId and
 * categoryId, keyed by exRelationId.
 */
package com.welralio.upperbodyworkout.chestfitness.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "days_table")
data class DayEntity(
    val categoryId: Int,
    val createdAt: String,
    val exerciseId: Int,
    @PrimaryKey
    val exRelationId: Int,
    val fromDay: Int,
    val tillDay: Int,
    val updatedAt: String
)
