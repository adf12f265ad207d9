/*
 * Wraps a date with a selection flag and formats it three ways. Each formatter uses the device's
 * default locale at call time.
 */
package com.welralio.upperbodyworkout.chestfitness.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class HistoryDay(
    var date: Date,
    var isSelected: Boolean = false
) {
    fun getCalendarDay(): String {
        val dateFormat = SimpleDateFormat("yyyy/M/d", Locale.getDefault())
        return dateFormat.format(date)
    }

    fun getCalendarWeekday() = SimpleDateFormat("E", Locale.getDefault()).format(date)

    fun getCalendarDate(): String {
        val cal = Calendar.getInstance()
        cal.time = date
        // This is the day of the month without zero padding, so the seventh gives "7".
        val day = cal[Calendar.DAY_OF_MONTH]
        return day.toString()
    }
}
