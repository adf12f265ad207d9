/*
 * Numbered day entry with a title and a mutable completion flag.
 */
package com.welralio.upperbodyworkout.chestfitness.data

data class Days(
    val id: Int,
    val title: String,
    var isCompleted: Boolean
)
