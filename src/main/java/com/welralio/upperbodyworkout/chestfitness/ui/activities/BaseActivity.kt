package com.welralio.upperbodyworkout.chestfitness.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the splash and play screens. It adds nothing yet, so every lifecycle method stays
 * open to the subclasses.
 */
abstract class BaseActivity : AppCompatActivity()
