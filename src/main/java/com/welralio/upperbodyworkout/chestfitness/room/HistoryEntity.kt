/*
 * Daily summary row of exercise time, calories and sessions; the id default of 0 lets Room assign
 * a new key on insert.
 */
package com.welralio.upperbodyworkout.chestfitness.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_table")
data class HistoryEntity(
    val date: String,
    val exerciseTime: Int,
    val calories: Int,
    val sessions: Int,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
)
