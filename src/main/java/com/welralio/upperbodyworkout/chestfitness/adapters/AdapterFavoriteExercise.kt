/*
 * Lists favourite exercises in a RecyclerView through ListAdapter, so the screen feeds it with
 * submitList and DiffUtil works out which rows changed. Each bound row shows the title, an mm:ss
 * duration, a Glide thumbnail, a download spinner and a filled or empty heart. One optional
 * listener receives both kinds of tap, each with the row's layout position and its ExerciseEntity.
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
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutFavoriteExerciseBinding
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity

/**
 * A tap on the row opens the exercise; a tap on the heart removes it from the favourites.
 */
class AdapterFavoriteExercise(private val context: Context) :
    ListAdapter<ExerciseEntity, AdapterFavoriteExercise.ViewHolderFavoriteExercise>(DIFF_UTIL_FAVORITE) {
    companion object {
        /**
         * Rows are matched by exerciseId, so an entity whose fields change, such as isFavorite, is
         * rebound in place rather than removed and inserted again; equals then decides whether a
         * rebind is needed.
         */
        private val DIFF_UTIL_FAVORITE: DiffUtil.ItemCallback<ExerciseEntity> =
            object : DiffUtil.ItemCallback<ExerciseEntity>() {
                override fun areItemsTheSame(oldItem: ExerciseEntity, newItem: ExerciseEntity): Boolean {
                    return oldItem.exerciseId == newItem.exerciseId
                }

                override fun areContentsTheSame(oldItem: ExerciseEntity, newItem: ExerciseEntity): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Null until setOnFavoriteClickListener is called, and taps are dropped while it is null;
     * passing null detaches the screen again.
     */
    private var listener: OnFavoriteClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderFavoriteExercise {
        return ViewHolderFavoriteExercise(
            LayoutFavoriteExerciseBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderFavoriteExercise, position: Int) {
        holder.bind(getItem(position))
    }

    fun setOnFavoriteClickListener(listener: OnFavoriteClickListener?) {
        this.listener = listener
    }

    interface OnFavoriteClickListener {
        fun onExerciseClick(position: Int, currentExercise: ExerciseEntity)
        fun onFavoriteClick(position: Int, currentExercise: ExerciseEntity)
    }

    inner class ViewHolderFavoriteExercise(private val binding: LayoutFavoriteExerciseBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnClickListener {
                val position = getLayoutPosition()
                // getLayoutPosition is NO_POSITION while the row is being laid out or removed, and
                // it can lag the list just after submitList, so both checks come before getItem to
                // keep it from reading out of range.
                if (position != RecyclerView.NO_POSITION && position < getCurrentList().size && listener != null) {
                    listener!!.onExerciseClick(position, getItem(position))
                }
            }
            // The heart has its own clickable view, which takes the tap, so a heart tap reaches
            // onFavoriteClick and not onExerciseClick.
            binding.acivFavorite.setOnClickListener {
                val position = getLayoutPosition()
                if (position != RecyclerView.NO_POSITION && position < getCurrentList().size && listener != null) {
                    listener!!.onFavoriteClick(position, getItem(position))
                }
            }
        }

        fun bind(currentExercise: ExerciseEntity) {
            binding.actvTitle.setText(currentExercise.exerciseTitle)
            // mm:ss with hours dropped, as on the play screens.
            val duration = currentExercise.exerciseDuration
            // Example: 3725 seconds gives 3725 % 3600 = 125, then 125 / 60 = 2 and 3725 % 60 = 5,
            // shown as "02:05".
            binding.actvDuration.setText(String.format("%02d:%02d", (duration % 3600) / 60, duration % 60))
            Glide.with(context)
                .load(if (currentExercise.videoPath.trim() != "") currentExercise.videoPath else currentExercise.videoUrlPath)
                .into(binding.acivExercise)
            // Only the value 1 hides the spinner; any other value shows it.
            binding.pbLoading.visibility = if (currentExercise.isDownloadCompleted == 1) View.GONE else View.VISIBLE
            // Both branches set the icon, so a recycled holder never keeps the heart of its
            // previous row.
            binding.acivFavorite.setImageResource(
                if (currentExercise.isFavorite == 1) R.drawable.ic_favorite_fill else R.drawable.ic_favorite_empty
            )
        }
    }
}
