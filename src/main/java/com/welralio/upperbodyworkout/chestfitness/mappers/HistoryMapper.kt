/*
 * Converts between current exercise rows and their per-date history copies. mapToEntity copies
 * every exercise field and adds the caller's date and id. mapFromEntity copies the same fields
 * back but drops date and id, so a round trip keeps the exercise data and loses which history row
 * it came from.
 */
package com.welralio.upperbodyworkout.chestfitness.mappers

import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity
import javax.inject.Inject

class HistoryMapper @Inject constructor(): DataMapper<ExerciseEntity, HistoryExerciseEntity> {

    override fun mapToEntity(
        domainModel: ExerciseEntity,
        date: String,
        id: Int
    ): HistoryExerciseEntity {
        // videoPath and the download and favorite flags are copied as they stand, so the history
        // row records their state at the moment of copying.
        return HistoryExerciseEntity(
            date = date,
            exerciseDescription = domainModel.exerciseDescription,
            exerciseDuration = domainModel.exerciseDuration,
            exerciseId = domainModel.exerciseId,
            exerciseTitle = domainModel.exerciseTitle,
            videoUrlPath = domainModel.videoUrlPath,
            videoPath = domainModel.videoPath,
            isDownloadCompleted = domainModel.isDownloadCompleted,
            isFavorite = domainModel.isFavorite,
            id = id
        )
    }

    override fun mapFromEntity(entityModel: HistoryExerciseEntity): ExerciseEntity {
        return ExerciseEntity(
            exerciseDescription = entityModel.exerciseDescription,
            exerciseDuration = entityModel.exerciseDuration,
            exerciseId = entityModel.exerciseId,
            exerciseTitle = entityModel.exerciseTitle,
            videoUrlPath = entityModel.videoUrlPath,
            videoPath = entityModel.videoPath,
            isDownloadCompleted = entityModel.isDownloadCompleted,
            isFavorite = entityModel.isFavorite
        )
    }

    /**
     * Maps each history row in order; an empty list gives an empty list.
     */
    fun mapFromEntityList(list: List<HistoryExerciseEntity>): List<ExerciseEntity> {
        return list.map { mapFromEntity(it) }
    }
}
