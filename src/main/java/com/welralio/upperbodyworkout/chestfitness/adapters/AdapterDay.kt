/*
 * Shows a list of Days as rows with a title and a forward arrow, and reports row taps to one
 * registered listener. Callers push data with ListAdapter's submitList. The DiffUtil callback
 * matches rows by id and compares contents with equals, so only changed rows are rebound through
 * onBindViewHolder into ViewHolderDay.bind. Each view holder installs its click handler once, when
 * it is created, and looks up the item at tap time, so a recycled holder reports the item it
 * currently shows.
 */
package com.welralio.upperbodyworkout.chestfitness.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.data.Days
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutDayBinding
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs

class AdapterDay(private val context: Context) : ListAdapter<Days, AdapterDay.ViewHolderDay>(
    DIFF_UTIL_DAY
) {
    companion object {
        private val DIFF_UTIL_DAY: DiffUtil.ItemCallback<Days> =
            object : DiffUtil.ItemCallback<Days>() {
                override fun areItemsTheSame(oldItem: Days, newItem: Days): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Days, newItem: Days): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Null until setOnDayClickListener is called; taps before that are dropped by the guard in
     * ViewHolderDay.
     */
    private var listener: OnDayClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDay {
        return ViewHolderDay(LayoutDayBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolderDay, position: Int) {
        val currentDay = getItem(position)
        holder.bind(currentDay)
    }

    fun setOnDayClickListener(listener: OnDayClickListener?) {
        this.listener = listener
    }

    interface OnDayClickListener {
        fun onDayClick(position: Int, currentDay: Days)
    }

    inner class ViewHolderDay(private val binding: LayoutDayBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnClickListener {
                val position = getLayoutPosition()
                // The layout position can briefly differ from the list held by the adapter while
                // an update is applied. The size check keeps getItem inside the current list, and
                // NO_POSITION covers a holder that is being removed.
                if (position != RecyclerView.NO_POSITION && position < getCurrentList().size && listener != null) {
                    val currentDay: Days = getItem(position)
                    listener!!.onDayClick(position, currentDay)
                }
            }
        }

        /**
         * The locale is re-read from ChestPrefs on every bind, so a changed selectedLocale shows
         * up on the next rebind. With nothing stored, the default "en" matches neither "ar" nor
         * "fa", so ic_arrow_next is loaded.
         */
        fun bind(currentDay: Days) {
            binding.actvTitle.setText(currentDay.title)
            // Right-to-left locales get the mirrored arrow
            if (ChestPrefs.getString(
                    context,
                    "selectedLocale", "en"
                ) == "ar" || ChestPrefs.getString(
                    context,
                    "selectedLocale", "en"
                ) == "fa"
            ) {
                Glide.with(context).load(R.drawable.ic_arrow_next_ar)
                    .into(binding.acivNext)
            } else {
                Glide.with(context).load(R.drawable.ic_arrow_next)
                    .into(binding.acivNext)
            }
        }
    }
}
