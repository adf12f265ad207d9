/*
 * Declares the Room queries and writes over exercises, day ranges, workout history, per-exercise
 * history and reminders, and Room generates the implementation. Methods returning Flow emit again
 * whenever their tables change, while suspend methods run once and must be called from a
 * coroutine. Every insert uses REPLACE, so writing an existing primary key overwrites that row
 * instead of failing.
 */
package com.welralio.upperbodyworkout.chestfitness.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ExerciseDao {
    @Query("SELECT * FROM exercises_table")
    fun getExercises(): Flow<List<ExerciseEntity>>

    @Query("SELECT * FROM exercises_table WHERE exerciseId = :id")
    suspend fun getExercise(id: Int): ExerciseEntity

    @Query("SELECT * FROM exercises_table")
    suspend fun getExercisesList(): List<ExerciseEntity>

    @Query("SELECT * FROM history_table")
    suspend fun getHistory(): List<HistoryEntity>

    @Query("SELECT * FROM history_exercise_table")
    fun getHistoryExercises(): Flow<List<HistoryExerciseEntity>>

    /**
     * Filters by exact string equality on date, so the caller must pass the same date format that
     * was used when the rows were stored.
     */
    @Query("SELECT * FROM history_exercise_table where date=:date")
    fun getHistoryExercises(date: String): Flow<List<HistoryExerciseEntity>>

    @Query("SELECT * FROM history_table where date=:date")
    suspend fun getHistory(date: String): List<HistoryEntity>

    /**
     * isFavorite is stored as an Int, and only the value 1 counts as a favorite here.
     */
    @Query("SELECT * FROM exercises_table WHERE isFavorite = 1")
    fun getFavoriteExercises(): Flow<List<ExerciseEntity>>

    /**
     * Returns at most one row whose inclusive range contains the given day; for example 5 matches
     * a row with fromDay 1 and tillDay 7, and also one with fromDay 5 and tillDay 5. With
     * overlapping ranges no ORDER BY fixes which row is picked, and an empty list means no range
     * covers the day.
     */
    @Query("SELECT * FROM days_table WHERE :fromDay BETWEEN fromDay AND tillDay LIMIT 1")
    fun getDay(fromDay: Int): Flow<List<DayEntity>>

    @Query("SELECT * FROM reminder_table")
    fun getReminders(): Flow<List<Reminder>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDays(days: List<DayEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDay(day: DayEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExercise(exercise: ExerciseEntity)

    /**
     * Matches the row by exerciseId, and nothing is written if no such row exists.
     */
    @Update
    suspend fun updateExercise(exercise: ExerciseEntity)

    @Update
    suspend fun updateHistory(history: HistoryEntity)

    @Update
    suspend fun updateHistoryExercise(historyExercise: HistoryExerciseEntity)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: HistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistoryExercise(historyExercise: HistoryExerciseEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReminder(reminder: Reminder)

    @Query("DELETE FROM exercises_table")
    suspend fun deleteAllExercises()

    @Query("DELETE FROM history_exercise_table")
    suspend fun deleteAllHistoryExercises()

    @Query("DELETE FROM days_table")
    suspend fun deleteAllDays()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExercises(exercises: List<ExerciseEntity>)

    /**
     * Checks presence without loading the row, and returns false when no row has that exerciseId.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM exercises_table WHERE exerciseId = :exerciseId)")
    suspend fun exerciseExists(exerciseId: Int): Boolean


    @Update
    suspend fun updateReminder(reminder: Reminder)

    @Delete
    suspend fun deleteReminder(reminder: Reminder)

    /**
     * Deletes by id alone, for callers that hold no full Reminder object.
     */
    @Query("DELETE FROM reminder_table where reminder_table.id=:id")
    suspend fun deleteReminder(id: Int)

    /**
     * Removes one history_exercise_table row matched by its primary key, and leaves history_table
     * untouched.
     */
    @Delete
    suspend fun deleteHistory(historyExercise: HistoryExerciseEntity)
}
