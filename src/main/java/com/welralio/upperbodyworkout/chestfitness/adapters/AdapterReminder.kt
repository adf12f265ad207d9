/*
 * Lists Reminder records with their description and date-time text, and reports taps on each row's
 * delete icon to one listener. Rows are matched by id and compared with equals, so submitting a
 * list without a reminder animates its removal. The adapter removes nothing itself: the listener
 * receives the position and the Reminder, and the caller must delete it and submit the updated
 * list.
 */
package com.welralio.upperbodyworkout.chestfitness.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutReminderBinding
import com.welralio.upperbodyworkout.chestfitness.room.Reminder

class AdapterReminder(private val context: Context) :
    ListAdapter<Reminder, AdapterReminder.ViewHolderReminder>(DIFF_UTIL_REMINDER) {
    companion object {
        private val DIFF_UTIL_REMINDER: DiffUtil.ItemCallback<Reminder> =
            object : DiffUtil.ItemCallback<Reminder>() {
                override fun areItemsTheSame(oldItem: Reminder, newItem: Reminder): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Reminder, newItem: Reminder): Boolean {
                    return oldItem == newItem
                }
            }
    }

    private var listener: OnReminderClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderReminder {
        return ViewHolderReminder(
            LayoutReminderBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderReminder, position: Int) {
        val currentReminder = getItem(position)
        holder.bind(currentReminder)
    }

    fun setOnReminderClickListener(listener: OnReminderClickListener?) {
        this.listener = listener
    }

    interface OnReminderClickListener {
        fun onReminderDelete(position: Int, currentReminder: Reminder)
    }

    inner class ViewHolderReminder(private val binding: LayoutReminderBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Only the delete icon is clickable; the row itself has no handler.
            // getBindingAdapterPosition gives the item's position in this adapter's data. The
            // NO_POSITION and size checks skip taps on a row that is being removed or not yet
            // bound.
            binding.acivDelete.setOnClickListener {
                try {
                    val position = getBindingAdapterPosition()
                    if (position != RecyclerView.NO_POSITION && position < getCurrentList().size && listener != null) {
                        val currentReminder: Reminder = getItem(position)
                        listener!!.onReminderDelete(position, currentReminder)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun bind(currentReminder: Reminder) {
            binding.actvTitle.setText(currentReminder.description)
            // The stored date and time strings are shown on one line, separated by two spaces,
            // with no formatting applied here.
            binding.actvDateTime.setText(currentReminder.date + "  " + currentReminder.time)
        }
    }
}
