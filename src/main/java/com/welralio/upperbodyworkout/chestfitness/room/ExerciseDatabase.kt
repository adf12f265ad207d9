/*
 * Room database holding the five entity tables at schema version 1, reached through exerciseDao;
 * DATABASE_NAME holds the name to give the database.
 */
package com.welralio.upperbodyworkout.chestfitness.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [ExerciseEntity::class, DayEntity::class, HistoryEntity::class, HistoryExerciseEntity::class, Reminder::class],
    version = 1,
    exportSchema = false
)
abstract class ExerciseDatabase : RoomDatabase() {
    abstract fun exerciseDao(): ExerciseDao

    companion object {
        const val DATABASE_NAME = "exerciseDatabase"
    }
}
