package com.welralio.upperbodyworkout.chestfitness.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each history row names a saved exercise. Its rows stay when the exercise is saved again, since
 * SQLite's REPLACE deletes the old parent row before it inserts the new one. exerciseId is indexed
 * because it is the foreign key column.
 */
@Entity(tableName = "history_exercise_table", foreignKeys = [ForeignKey(entity = ExerciseEntity::class, parentColumns = arrayOf("exerciseId"), childColumns = arrayOf("exerciseId"))], indices = [Index(value = ["exerciseId"])])
data class HistoryExerciseEntity(
        val date: String, val exerciseDescription: String,
        val exerciseDuration: Int,
        val exerciseId: Int,
        val exerciseTitle: String,
        val videoUrlPath: String,
        var videoPath: String,
        var isDownloadCompleted: Int,
    var isFavorite: Int,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0)
