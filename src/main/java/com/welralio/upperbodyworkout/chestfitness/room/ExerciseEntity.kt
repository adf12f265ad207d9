/*
 * Room row for one exercise that can also be passed between Android components as a Parcelable.
 * The video fields and the Int flags isDownloadCompleted and isFavorite are var, so they can be
 * changed on an instance before it is saved with an update. writeToParcel and CREATOR must handle
 * the fields in the same order.
 */
package com.welralio.upperbodyworkout.chestfitness.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "exercises_table")
data class ExerciseEntity(
    val exerciseDescription: String,
    val exerciseDuration: Int,
    @PrimaryKey(autoGenerate = false)
    val exerciseId: Int,
    val exerciseTitle: String,
    val videoUrlPath: String,
    var videoPath: String,
    var isDownloadCompleted: Int,
    var isFavorite: Int
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in exactly this
     * order, so adding or moving a field needs both changed together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exerciseDescription)
        dest.writeInt(exerciseDuration)
        dest.writeInt(exerciseId)
        dest.writeString(exerciseTitle)
        dest.writeString(videoUrlPath)
        dest.writeString(videoPath)
        dest.writeInt(isDownloadCompleted)
        dest.writeInt(isFavorite)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseEntity> =
            object : Parcelable.Creator<ExerciseEntity> {
                // Each !! throws if a string was written as null; the non-null String types keep
                // every string field non-null when it is written.
                override fun createFromParcel(source: Parcel): ExerciseEntity =
                    ExerciseEntity(
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<ExerciseEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
