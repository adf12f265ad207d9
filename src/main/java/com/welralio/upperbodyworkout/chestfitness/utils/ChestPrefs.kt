package com.welralio.upperbodyworkout.chestfitness.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Every stored setting of the app lives in one private preferences file. Writes use apply, so a
 * read right after a write already sees the new value.
 */
object ChestPrefs {
    private const val PREFS_NAME = "ChestPrefs"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean {
        return prefs(context).getBoolean(key, default)
    }

    fun setBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /**
     * Never null: a missing key gives the default.
     */
    fun getString(context: Context, key: String, default: String): String {
        return prefs(context).getString(key, default) ?: default
    }

    fun setString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun getInt(context: Context, key: String, default: Int): Int {
        return prefs(context).getInt(key, default)
    }

    fun setInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }
}
