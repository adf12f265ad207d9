package com.welralio.upperbodyworkout.chestfitness.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutExerciseBinding
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity

/**
 * The exercise list of the play screens. The row at playingPosition is highlighted and shows the
 * pause icon while isPlaying; every other row shows the play icon.
 */
class AdapterExercise(
    private val context: Context,
    private var playingPosition: Int,
    private var isPlaying: Boolean
) : ListAdapter<ExerciseEntity, AdapterExercise.ViewHolderExercise>(DIFF_UTIL_EXERCISE) {
    companion object {
        private val DIFF_UTIL_EXERCISE: DiffUtil.ItemCallback<ExerciseEntity> =
            object : DiffUtil.ItemCallback<ExerciseEntity>() {
                override fun areItemsTheSame(oldItem: ExerciseEntity, newItem: ExerciseEntity): Boolean {
                    return oldItem.exerciseId == newItem.exerciseId
                }

                override fun areContentsTheSame(oldItem: ExerciseEntity, newItem: ExerciseEntity): Boolean {
                    return oldItem == newItem
                }
            }
    }

    private var listener: OnExerciseClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderExercise {
        return ViewHolderExercise(LayoutExerciseBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolderExercise, position: Int) {
        holder.bind(getItem(position), position == playingPosition)
    }

    /**
     * -1 marks no row. Every row is rebound, because the callers also change the list in place.
     */
    fun updatePlaying(position: Int, isPlaying: Boolean) {
        playingPosition = position
        this.isPlaying = isPlaying
        notifyDataSetChanged()
    }

    fun setOnExerciseClickListener(listener: OnExerciseClickListener?) {
        this.listener = listener
    }

    interface OnExerciseClickListener {
        fun onExerciseClick(position: Int, currentExercise: ExerciseEntity)
    }

    inner class ViewHolderExercise(private val binding: LayoutExerciseBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnClickListener {
                val position = getLayoutPosition()
                if (position != RecyclerView.NO_POSITION && position < getCurrentList().size && listener != null) {
                    listener!!.onExerciseClick(position, getItem(position))
                }
            }
        }

        fun bind(currentExercise: ExerciseEntity, isCurrent: Boolean) {
            binding.actvTitle.setText(currentExercise.exerciseTitle)
            // mm:ss with hours dropped, as on the play screens. Example: 75 shows "01:15".
            val duration = currentExercise.exerciseDuration
            binding.actvDuration.setText(String.format("%02d:%02d", (duration % 3600) / 60, duration % 60))
            // A frame of the downloaded file when there is one, otherwise of the remote video.
            Glide.with(context)
                .load(if (currentExercise.videoPath.trim() != "") currentExercise.videoPath else currentExercise.videoUrlPath)
                .into(binding.acivExercise)
            // The spinner stays until the video is downloaded.
            binding.pbLoading.visibility = if (currentExercise.isDownloadCompleted == 1) View.GONE else View.VISIBLE
            // Both branches set the colour and icon, so a recycled holder never keeps the highlight.
            binding.llcBackground.setBackgroundColor(
                ContextCompat.getColor(context, if (isCurrent) R.color.grey_100 else R.color.white)
            )
            binding.actvTitle.setTextColor(
                ContextCompat.getColor(context, if (isCurrent) R.color.green_A100 else R.color.black)
            )
            binding.acivPlayPause.setImageResource(if (isCurrent && isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        }
    }
}

