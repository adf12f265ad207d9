/*
 * Turns an API exercise into a local ExerciseEntity. It derives where the exercise's video file
 * will live under the app's private files directory, and it starts the exercise as not downloaded
 * and not favorite.
 */
package com.welralio.upperbodyworkout.chestfitness.mappers

import android.content.Context
import com.welralio.upperbodyworkout.chestfitness.retrofit.Exercise
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import java.io.File
import javax.inject.Inject

class NetworkMapper @Inject constructor(private val context: Context): EntityMapper<Exercise, ExerciseEntity>  {

    override fun mapToEntity(domainModel: Exercise): ExerciseEntity {
        // For a title of Push Up the path is filesDir/Chest Workout/Exercises/Push Up.mp4; nothing
        // is created on disk here, and exercises sharing a title get the same path.
        val exerciseDirectory = File(context.filesDir, "Chest Workout/Exercises")
        return ExerciseEntity(
            exerciseDescription = domainModel.exerciseDescription,
            exerciseDuration = domainModel.exerciseDuration,
            exerciseId = domainModel.exerciseId,
            exerciseTitle = domainModel.exerciseTitle,
            videoUrlPath = domainModel.videoUrlPath,
            videoPath = "${exerciseDirectory.absolutePath}/${domainModel.exerciseTitle}.mp4",
            isDownloadCompleted = 0,
            isFavorite = 0
        )
    }
}
