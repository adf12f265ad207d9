package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import com.welralio.upperbodyworkout.chestfitness.retrofit.Exercise
import com.welralio.upperbodyworkout.chestfitness.room.DayEntity
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// suspend функция сохранения данных в базу и перезапуска экрана
suspend fun PlayExerciseActivity.insertExercisesAndDays(exercises: List<Exercise>) {
    // Вставляем полученные данные в базу данных
    exercises.forEach { exercise ->
        withContext(Dispatchers.Main){
            // Each insert is switched to the main thread. The last three fields start as an empty
            // string and two zeros.
            viewModel.insertExercise(
                ExerciseEntity(
                    exercise.exerciseDescription,
                    exercise.exerciseDuration,
                    exercise.exerciseId,
                    exercise.exerciseTitle,
                    exercise.videoUrlPath,
                    "",
                    0,
                    0
                )
            )
        }
        // Days are inserted right after their own exercise, so an exercise with no days adds only
        // itself.
        exercise.days.forEach { day ->
            withContext(Dispatchers.Main){
                viewModel.insertDay(
                    DayEntity(
                        day.categoryId,
                        day.createdAt,
                        day.exerciseId,
                        day.exRelationId,
                        day.fromDay,
                        day.tillDay,
                        day.updatedAt
                    )
                )
            }
        }
    }
    // A fixed one-second wait after the last insert call, before the screen restarts.
    delay(1000)

    // переключаемся на главный поток
    withContext(Dispatchers.Main){
        // Создаем интент
        val intent = Intent(this@insertExercisesAndDays, PlayExerciseActivity::class.java)
        // Добавляем данные в интент
        intent.putExtra("day",day)
        // Если активити не завершается и не уничтожена то стартуем активити
        if (!isFinishing && !isDestroyed) {
            // стартуем активити с упражнениями
            startActivity(intent)
            // Finishes this instance only after a new one was started. If it is already finishing
            // or destroyed, nothing happens.
            finish()
        }
    }
}
