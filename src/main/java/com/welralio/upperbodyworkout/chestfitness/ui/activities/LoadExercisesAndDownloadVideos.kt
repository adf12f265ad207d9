package com.welralio.upperbodyworkout.chestfitness.ui.activities

import androidx.recyclerview.widget.LinearLayoutManager
import com.welralio.upperbodyworkout.chestfitness.room.DayEntity
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// suspend функция загрузки из базы данных упражнений и загрузки видео с сервера
suspend fun PlayExerciseActivity.loadExercisesAndDownloadVideos(days: List<DayEntity>){
    // получаем упражнения по дням тренировки
    days.forEach {
        // One lookup per day, in day order. If two days name the same exercise, it is added twice.
        filteredExercises.add(viewModel.getExercise(it.exerciseId))
    }

    withContext(Dispatchers.Main) {
        // Заполняем список с данными о показе
        exercises.addAll(filteredExercises)
        binding.rvProgramsExercises.layoutManager =
            LinearLayoutManager(this@loadExercisesAndDownloadVideos)
        // Передаем данные в адаптер
        adapter.submitList(exercises)
        // Сбрасываем максимальное значение и прогресс seekbar
        binding.sbProgress.max = 0
        // Both values are reset before playVideo, so nothing from a previous list carries over.
        binding.sbProgress.progress = 0
        // Если есть упражнения проигрываем видео
        if (exercises.isNotEmpty()) {
            // With no exercises, nothing is played and the download loop below does nothing.
            playVideo()
        }
    }

    // Проходимся по списку упражнений
    for(i in 0 until  exercises.size){

        // Формируем путь скачиваемого видео
        val fileFullPath = "${directory.absolutePath}/${exercises[i].exerciseTitle}.mp4"

        // Инициализируем скачиваемый файл
        val file = File(fileFullPath)
        // Если видео не скачано и есть интернет
        if(exercises[i].isDownloadCompleted == 0 && Util.isNetworkAvailable(this)){
            // The title is the file name, so exercises with the same title share one file. A
            // leftover file is deleted before the download.
            try {
                // Удаляем файл
                file.delete()
                // Устанавливаем флаг
                Util.popBackStackOnce = true
                // Скачиваем видео
                Util.downloadVideo(
                    this,
                    applicationScope,
                    exercises[i],
                    viewModel,
                    directory.absolutePath
                )
            } catch (e: java.lang.Exception) {
                // A failure is only printed, and the loop moves on to the next exercise.
                e.printStackTrace()
            }
        }
    }

}
