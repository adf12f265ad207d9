package com.welralio.upperbodyworkout.chestfitness.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * intentId holds the PendingIntent request code of the alarm that fires this reminder.
 */
@Entity(tableName = "reminder_table")
data class Reminder(val description: String,
                    val time: String,
                    val date: String,
                    val intentId: Int,
                    @PrimaryKey(autoGenerate = true)
                    val id: Int = 0)
