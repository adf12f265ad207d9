/*
 * Lists HistoryExerciseEntity rows in a RecyclerView through ListAdapter, so the screen passes
 * each day's list to submitList and DiffUtil rebinds only the changed rows. Each row shows the
 * title, an mm:ss duration, a Glide thumbnail and a download spinner, always with the play icon.
 * One optional listener gets every row tap with its layout position and entity.
 */
package com.welralio.upperbodyworkout.chestfitness.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutHistoryExerciseBinding
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity

/**
 * The exercises done on the selected day. A tap plays that day's list from the tapped one.
 */
class AdapterHistory(private val context: Context) :
    ListAdapter<HistoryExerciseEntity, AdapterHistory.ViewHolderHistory>(DIFF_UTIL_HISTORY) {
    companion object {
        private val DIFF_UTIL_HISTORY: DiffUtil.ItemCallback<HistoryExerciseEntity> =
            object : DiffUtil.ItemCallback<HistoryExerciseEntity>() {
                override fun areItemsTheSame(oldItem: HistoryExerciseEntity, newItem: HistoryExerciseEntity): Boolean {
                    // History rows are matched by their own id, not by exerciseId.
                    return oldItem.id == newItem.id
                }

                // Equality of the whole entity decides whether a matched row needs rebinding.
                override fun areContentsTheSame(oldItem: HistoryExerciseEntity, newItem: HistoryExerciseEntity): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Null until setOnHistoryClickListener is called; taps made before then are ignored.
     */
    private var listener: OnHistoryClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHistory {
        return ViewHolderHistory(
            LayoutHistoryExerciseBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderHistory, position: Int) {
        holder.bind(getItem(position))
    }

    fun setOnHistoryClickListener(listener: OnHistoryClickListener?) {
        this.listener = listener
    }

    interface OnHistoryClickListener {
        fun onHistoryClick(position: Int, currentHistoryExercise: HistoryExerciseEntity)
    }

    inner class ViewHolderHistory(private val binding: LayoutHistoryExerciseBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnClickListener {
                val position = getLayoutPosition()
                // The position is NO_POSITION during layout changes and can trail the list right
                // after submitList, so it is checked against the current list before getItem reads
                // it.
                if (position != RecyclerView.NO_POSITION && position < getCurrentList().size && listener != null) {
                    listener!!.onHistoryClick(position, getItem(position))
                }
            }
        }

        fun bind(currentHistoryExercise: HistoryExerciseEntity) {
            binding.actvTitle.setText(currentHistoryExercise.exerciseTitle)
            // mm:ss with hours dropped, as on the play screens.
            val duration = currentHistoryExercise.exerciseDuration
            // Example: 7265 seconds gives 7265 % 3600 = 65, then 65 / 60 = 1 and 7265 % 60 = 5,
            // shown as "01:05"; the two hours are dropped.
            binding.actvDuration.setText(String.format("%02d:%02d", (duration % 3600) / 60, duration % 60))
            // A blank or whitespace-only videoPath counts as empty after trim, so the thumbnail
            // then comes from videoUrlPath.
            Glide.with(context)
                .load(
                    if (currentHistoryExercise.videoPath.trim() != "") currentHistoryExercise.videoPath
                    else currentHistoryExercise.videoUrlPath
                )
                .into(binding.acivExercise)
            // The spinner hides only when the value is exactly 1.
            binding.pbLoading.visibility =
                if (currentHistoryExercise.isDownloadCompleted == 1) View.GONE else View.VISIBLE
            // History rows have no playing state, so each bind resets the icon to play.
            binding.acivPlayPause.setImageResource(R.drawable.ic_play)
        }
    }
}
