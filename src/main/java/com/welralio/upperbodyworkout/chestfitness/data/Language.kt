/*
 * Language choice with flag, title, language code and mutable selection state.
 */
package com.welralio.upperbodyworkout.chestfitness.data

data class Language(
    val flag: Int,
    val title: String,
    val languageCode: String,
    var isSelected: Boolean
)
