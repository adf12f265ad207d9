/*
 * Renders HistoryDay entries as cells showing getCalendarDate and getCalendarWeekday, and
 * highlights the entry whose isSelected flag is set. Rows are matched by date and compared with
 * equals, so a selection change only rebinds a cell when HistoryDay's equals takes isSelected into
 * account. Taps go to one listener with the position and item. The adapter never changes
 * isSelected itself, so the caller has to update the flags and submit a new list to move the
 * highlight.
 */
package com.welralio.upperbodyworkout.chestfitness.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.data.HistoryDay
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutHistoryDayBinding

class AdapterHistoryDay(private val context: Context) :
    ListAdapter<HistoryDay, AdapterHistoryDay.ViewHolderHistoryDay>(DIFF_UTIL_HISTORY_DAY) {
    companion object {
        private val DIFF_UTIL_HISTORY_DAY: DiffUtil.ItemCallback<HistoryDay> =
            object : DiffUtil.ItemCallback<HistoryDay>() {
                override fun areItemsTheSame(oldItem: HistoryDay, newItem: HistoryDay): Boolean {
                    // Entries are matched by date alone, so two entries sharing a date look like
                    // the same row to DiffUtil.
                    return oldItem.date == newItem.date
                }

                override fun areContentsTheSame(oldItem: HistoryDay, newItem: HistoryDay): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Stays null until setOnDayClickListener is called. Unlike AdapterDay's setter, this one takes
     * a non-null listener, so the listener cannot be cleared through it.
     */
    private var listener: OnDayClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHistoryDay {
        return ViewHolderHistoryDay(
                LayoutHistoryDayBinding.inflate(LayoutInflater.from(context), parent, false)
            )
    }

    override fun onBindViewHolder(holder: ViewHolderHistoryDay, position: Int) {
        val currentDay = getItem(position)
        holder.bind(currentDay)
    }

    fun setOnDayClickListener(listener: OnDayClickListener) {
        this.listener = listener
    }

    interface OnDayClickListener {
        fun onDayClick(position: Int, currentDay: HistoryDay)
    }

    inner class ViewHolderHistoryDay(private val binding: LayoutHistoryDayBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnClickListener {
                val position = getLayoutPosition()
                // The guard skips taps while the holder has no position or its layout position
                // falls outside the current list, which can happen during an update; it also skips
                // taps when no listener is set.
                if (position != RecyclerView.NO_POSITION && position < getCurrentList().size && listener != null) {
                    val currentDay: HistoryDay = getItem(position)
                    listener!!.onDayClick(position, currentDay)
                }
            }
        }

        fun bind(currentDay: HistoryDay) {
            binding.actvDate.setText(currentDay.getCalendarDate())
            binding.actvDay.setText(currentDay.getCalendarWeekday())

            // Both branches set every color and the background because holders are recycled.
            // Otherwise a cell last bound as selected would keep its white date and dark
            // background.
            if (currentDay.isSelected) {
                binding.actvDay.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_100
                    )
                )
                binding.actvDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.llcParent.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_black_round_vertical
                    )
                )
            } else {
                binding.actvDay.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                binding.actvDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                // Passing null removes the rounded highlight rather than restoring a
                // layout-defined background, so the cell shows whatever lies behind it.
                binding.llcParent.setBackground(null)
            }
        }
    }
}
