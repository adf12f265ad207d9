/*
 * Acts as the single app-wide access point and forwards each call unchanged to either the remote
 * exercise API or the exercise DAO. One-shot reads and writes are suspend functions for use from a
 * coroutine. Favorites, reminders, days and history exercises are returned as Flows for callers to
 * collect.
 */
package com.welralio.upperbodyworkout.chestfitness.repositories

import com.welralio.upperbodyworkout.chestfitness.retrofit.ApiResponse
import com.welralio.upperbodyworkout.chestfitness.retrofit.ChestApi
import com.welralio.upperbodyworkout.chestfitness.room.DayEntity
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDao
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.Reminder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ApplicationRepository @Inject constructor(
    private val chestApi: ChestApi,
    private val exerciseDao: ExerciseDao
) {
    /**
     * Sends whatever ChestApi.TOKEN holds at call time, so it depends on FirebaseConfigHelper
     * having stored the token first; 18 is passed as a fixed second argument.
     */
    suspend fun getChestResponse(): ApiResponse {
        return chestApi.getExercisesResponse(ChestApi.TOKEN, 18)
    }

    suspend fun insertExercise(exercise: ExerciseEntity) {
        exerciseDao.insertExercise(exercise)
    }

    suspend fun updateExercise(exercise: ExerciseEntity) {
        exerciseDao.updateExercise(exercise)
    }

    suspend fun getExercise(id: Int): ExerciseEntity {
        return exerciseDao.getExercise(id)
    }

    suspend fun insertDay(day: DayEntity) {
        exerciseDao.insertDay(day)
    }

    suspend fun insertHistory(history: HistoryEntity) {
        exerciseDao.insertHistory(history)
    }

    suspend fun updateHistory(history: HistoryEntity) {
        exerciseDao.updateHistory(history)
    }

    suspend fun insertHistoryExercise(historyExercise: HistoryExerciseEntity) {
        exerciseDao.insertHistoryExercise(historyExercise)
    }

    /**
     * Takes a HistoryExerciseEntity, not a HistoryEntity, and passes it straight to the DAO's
     * deleteHistory.
     */
    suspend fun deleteHistory(historyExercise: HistoryExerciseEntity) {
        exerciseDao.deleteHistory(historyExercise)
    }

    suspend fun getHistory(): List<HistoryEntity> {
        return exerciseDao.getHistory()
    }

    /**
     * Date-filtered overload; the plain getHistory above returns rows without this filter.
     */
    suspend fun getHistory(date: String): List<HistoryEntity> {
        return exerciseDao.getHistory(date)
    }

    fun getHistoryExercises(date: String): Flow<List<HistoryExerciseEntity>> {
        return exerciseDao.getHistoryExercises(date)
    }

    fun getFavoriteExercises(): Flow<List<ExerciseEntity>> {
        return exerciseDao.getFavoriteExercises()
    }

    suspend fun insertReminder(reminder: Reminder) {
        exerciseDao.insertReminder(reminder)
    }

    fun getReminders(): Flow<List<Reminder>> {
        return exerciseDao.getReminders()
    }

    suspend fun  deleteReminder(reminder: Reminder) {
        exerciseDao.deleteReminder(reminder)
    }

    /**
     * Overload that deletes by id instead of by a Reminder object, for callers that hold only the
     * id.
     */
    suspend fun  deleteReminder(id: Int) {
        exerciseDao.deleteReminder(id)
    }

    fun getDay(fromDay: Int, tillDay: Int): Flow<List<DayEntity>> {
        return exerciseDao.getDay(fromDay)
    }
}
