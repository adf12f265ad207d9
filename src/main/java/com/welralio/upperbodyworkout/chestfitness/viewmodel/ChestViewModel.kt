/*
 * Connects the UI to ApplicationRepository. It fetches the remote chest exercise list into
 * LiveData, and it forwards Room writes for exercises, days, history and reminders as coroutines
 * launched on Dispatchers.IO in the injected scope. Reads are either suspend functions that return
 * directly or repository streams wrapped with asLiveData. getExerciseList must run before
 * getFetchedExerciseList holds any data.
 */
package com.welralio.upperbodyworkout.chestfitness.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.welralio.upperbodyworkout.chestfitness.repositories.ApplicationRepository
import com.welralio.upperbodyworkout.chestfitness.retrofit.ApiResponse
import com.welralio.upperbodyworkout.chestfitness.retrofit.Exercise
import com.welralio.upperbodyworkout.chestfitness.room.DayEntity
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.Reminder

import java.net.SocketException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class ChestViewModel @Inject constructor(
    private val repository: ApplicationRepository,
    private val applicationScope: CoroutineScope
) : ViewModel() {

    /**
     * Holds only the most recent non-empty fetch result and stays unset until a fetch returns at
     * least one exercise.
     */
    private val exerciseList = MutableLiveData<List<Exercise>>()
    /**
     * Public and mutable, but nothing in this class reads or writes it.
     */
    val programExercises = MutableLiveData<List<Exercise>>()

    fun getExerciseList() {
        // Returns at once because the network call runs in a coroutine. Each call starts a new
        // fetch.
        applicationScope.launch(Dispatchers.IO) {
            // This empty default stands whenever the call throws, so a failure reaches the
            // emptiness check below instead of escaping the coroutine.
            var apiResponse = ApiResponse(mutableListOf(), "", 0)
            try {
                apiResponse = repository.getChestResponse()
            } catch (e: SSLHandshakeException) {
                e.printStackTrace()
            } catch (e: CertificateException) {
                e.printStackTrace()
            } catch (e: CertPathValidatorException) {
                e.printStackTrace()
            } catch (e: HttpException) {
                e.printStackTrace()
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                // An empty or failed response leaves the previous value in place, so observers
                // never receive an empty list from here.
                if (apiResponse.exercises.isNotEmpty()) {
                    exerciseList.postValue(apiResponse.exercises)
                }
            }
        }
    }


    /**
     * Launch-based writes like this return before the database work finishes, so an immediate read
     * may not see the change.
     */
    fun insertExercise(exercise: ExerciseEntity) {
        applicationScope.launch(Dispatchers.IO) {
            repository.insertExercise(exercise)
        }
    }

    fun updateExercise(exercise: ExerciseEntity) {
        applicationScope.launch(Dispatchers.IO) {
            repository.updateExercise(exercise)
        }
    }

    /**
     * Runs in the caller's coroutine and dispatcher, so it must be called from a coroutine.
     */
    suspend fun getExercise(id: Int): ExerciseEntity {
        return repository.getExercise(id)
    }

    fun insertDay(day: DayEntity) {
        applicationScope.launch(Dispatchers.IO) {
            repository.insertDay(day)
        }
    }

    /**
     * This write is suspending rather than launched, so the caller can wait for it to finish
     * before continuing.
     */
    suspend fun insertHistory(history: HistoryEntity) {
        repository.insertHistory(history)
    }

    fun updateHistory(history: HistoryEntity) {
        applicationScope.launch(Dispatchers.IO) {
            repository.updateHistory(history)
        }
    }

    fun insertHistoryExercise(historyExercise: HistoryExerciseEntity) {
        applicationScope.launch(Dispatchers.IO) {
            repository.insertHistoryExercise(historyExercise)
        }
    }

    /**
     * Despite its name, this takes a HistoryExerciseEntity.
     */
    fun deleteHistory(historyExercise: HistoryExerciseEntity) {
        applicationScope.launch(Dispatchers.IO) {
            repository.deleteHistory(historyExercise)
        }
    }

    suspend fun getHistory(): List<HistoryEntity> {
        return repository.getHistory()
    }

    suspend fun getHistory(date: String): List<HistoryEntity> {
        return repository.getHistory(date)
    }

    fun getHistoryExercises(date: String): LiveData<List<HistoryExerciseEntity>> {
        // asLiveData collects the repository stream only while the LiveData has active observers.
        return repository.getHistoryExercises(date).asLiveData()
    }


    fun getFavoriteExercises(): LiveData<List<ExerciseEntity>> {
        return repository.getFavoriteExercises().asLiveData()
    }

    fun insertReminder(reminder: Reminder) {
        applicationScope.launch(Dispatchers.IO) {
            repository.insertReminder(reminder)
        }
    }

    fun getReminders(): LiveData<List<Reminder>> {
        return repository.getReminders().asLiveData()
    }

    fun deleteReminder(reminder: Reminder) {
        applicationScope.launch(Dispatchers.IO) {
            repository.deleteReminder(reminder)
        }
    }

    /**
     * Deletes by id, so the caller does not need the full Reminder.
     */
    fun deleteReminder(id: Int) {
        applicationScope.launch(Dispatchers.IO) {
            repository.deleteReminder(id)
        }
    }

    fun getDay(fromDay: Int, tillDay: Int): LiveData<List<DayEntity>> {
        // Passes the fromDay and tillDay bounds through unchanged to the repository query.
        return repository.getDay(fromDay, tillDay).asLiveData()
    }

    /**
     * Returns the mutable instance itself, so callers can also post values to it.
     */
    fun getFetchedExerciseList(): MutableLiveData<List<Exercise>> {
        return exerciseList
    }
}
