/*
 * Shows the user's favorite exercises in a list and lets them open one for playback or take it out
 * of favorites. onCreate builds the adapter and observes the view model's favorites, copying each
 * emission into favoriteExercises and submitting that list. onResume requests an interstitial ad
 * and attaches the back and adapter listeners. Tapping an exercise starts
 * PlayExerciseListActivity, sometimes behind an interstitial. Removing a favorite changes the list
 * and entity at once, shows a loading dialog, and refreshes the view half a second later on the
 * main thread.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterFavoriteExercise
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityFavoriteBinding
import com.welralio.upperbodyworkout.chestfitness.databinding.DialogLoadingBinding
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FavoriteActivity : Hilt_FavoriteActivity(), View.OnClickListener,
    AdapterFavoriteExercise.OnFavoriteClickListener {
    lateinit var binding: ActivityFavoriteBinding
    private lateinit var viewModel: ChestViewModel

    @Inject
    lateinit var applicationScope: CoroutineScope

    var adapter: AdapterFavoriteExercise? = null
    /**
     * The same list instance is submitted to the adapter on every emission and is also edited
     * directly in onFavoriteClick, so the adapter and this activity share it.
     */
    val favoriteExercises = ArrayList<ExerciseEntity>()

    /**
     * Built once in initVars. It is shown while a removal settles and dismissed after the delay or
     * in onDestroy.
     */
    var dialogUpdating: Dialog? = null

    /**
     * Enabled from the start, so a back press, including one from the back icon, simply finishes
     * the activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVars()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        Util.showAppOpenAd = true
        loadAds()
        // Runs on every resume because onExerciseClick clears the adapter listener before leaving.
        // Without this, favorites would stop responding to taps after returning.
        setupListeners()
    }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("Favorite", "OnCreate")
        Util.showAppOpenAd = true
        adapter = AdapterFavoriteExercise(this)
        viewModel = ViewModelProvider(this)[ChestViewModel::class.java]

        // Each emission replaces the list contents rather than the list, then hides the loading
        // view. The empty view shows only when the list has no items.
        viewModel.getFavoriteExercises().observe(this) { exerciseList ->
            favoriteExercises.clear()
            favoriteExercises.addAll(exerciseList)

            binding.apply {
                rvFavorites.setHasFixedSize(true)
                rvFavorites.recycledViewPool.clear()
                rvFavorites.layoutManager = LinearLayoutManager(this@FavoriteActivity)
                adapter?.submitList(favoriteExercises)
                llcLoading.visibility = View.GONE
                llcEmpty.visibility = if (favoriteExercises.isEmpty()) View.VISIBLE else View.GONE
            }

        }
        // Non-cancelable, so the user cannot dismiss it while a removal is pending. It uses a
        // translucent white window background.
        val dialogBinding = DialogLoadingBinding.inflate(layoutInflater)
        dialogUpdating =
            MaterialAlertDialogBuilder(this).setView(dialogBinding.root)
                .setCancelable(false).create()
        dialogUpdating?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this, R.color.trans_white
                )
            )
        )
    }

    private fun loadAds() {
        ChestApp.loadInterstitialAd(this, getString(R.string.interstitial_ad_id))
    }

    private fun setupViews() {
        Util.setStatusBarColor(
            window, ContextCompat.getColor(this, R.color.green_A100), false
        )

        binding.apply {
            rvFavorites.setHasFixedSize(true)
            rvFavorites.recycledViewPool.clear()
            rvFavorites.adapter = adapter
            rvFavorites.layoutManager = LinearLayoutManager(this@FavoriteActivity)
        }
    }

    private fun setupListeners() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.apply {
            acivBack.setOnClickListener(this@FavoriteActivity)
            adapter?.setOnFavoriteClickListener(this@FavoriteActivity)
        }
    }

    override fun onClick(view: View?) {

        // The back icon goes through the dispatcher so the same callback handles it.
        view?.let { `view`: View ->
            when (`view`) {
                binding.acivBack -> {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onExerciseClick(position: Int, currentExercise: ExerciseEntity) {

        // Detached so further taps are ignored until onResume reattaches the listener.
        adapter?.setOnFavoriteClickListener(null)
        ChestApp.sendFirebaseEvent("Favorite", "Exercise_clicked")
        Util.setExerciseListPlayable(favoriteExercises)
        // With clickCount 0, 3 or 6 and an ad loaded, the ad plays first and the launch happens in
        // its callback. Any other count launches at once. clickCount grows by one only when a
        // launch actually runs.
        if (Util.clickCount % 3 == 0 && ChestApp.interstitialAd != null) {
            ChestApp.showInterstitialAd(this) {
                val intent = Intent(this, PlayExerciseListActivity::class.java)
                intent.putExtra("currentExercise", currentExercise)
                startActivity(intent)

                Util.clickCount++
            }
        } else {
            val intent = Intent(this, PlayExerciseListActivity::class.java)
            intent.putExtra("currentExercise", currentExercise)
            startActivity(intent)

            Util.clickCount++
        }
    }

    override fun onFavoriteClick(position: Int, currentExercise: ExerciseEntity) {
        ChestApp.sendFirebaseEvent("Favorite", "Favorite_clicked")
        // Removed by equality and then written back with isFavorite set to 0. The observer may
        // refill the list once the update reaches the database.
        favoriteExercises.remove(currentExercise)
        currentExercise.isFavorite = 0
        viewModel.updateExercise(currentExercise)
        dialogUpdating?.show()
        // Launched on the injected application scope, not the activity's. The 500 ms wait runs off
        // the main thread, and the UI work then switches back to Main.
        applicationScope.launch(Dispatchers.IO) {
            delay(500L)
            withContext(Dispatchers.Main) {
                binding.llcEmpty.visibility =
                    if (favoriteExercises.isEmpty()) View.VISIBLE else View.GONE
                adapter?.notifyDataSetChanged()
                if (dialogUpdating != null) {
                    dialogUpdating?.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ChestApp.sendFirebaseEvent("Favorite", "OnDestroy")
        // Drops the adapter and dialog references. The dialog is dismissed first so its window is
        // not left open.
        adapter = null
        dialogUpdating?.dismiss()
        dialogUpdating = null
    }
}
