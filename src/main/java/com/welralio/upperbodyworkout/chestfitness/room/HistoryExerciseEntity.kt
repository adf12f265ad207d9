package com.welralio.upperbodyworkout.chestfitness.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting an Exercises row also deletes its history rows. exerciseId is indexed because it is the
 * foreign key column.
 */
@Entity(foreignKeys = [ForeignKey(entity = Exercises::class, parentColumns = arrayOf("id"), childColumns = arrayOf("exerciseId"), onDelete = ForeignKey.CASCADE)], indices = [Index(value = ["exerciseId"])])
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
