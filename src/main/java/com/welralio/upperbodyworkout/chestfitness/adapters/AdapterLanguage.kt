/*
 * Lists selectable languages, each with a flag image, a title, a radio button and two stroked
 * cards whose outline color marks the chosen one. Items are matched by languageCode and compared
 * with equals. Taps are reported to one listener with the position and Language. The adapter does
 * not change isSelected itself: the caller flips the flags and submits a new list, after which
 * bind redraws the radio state and strokes.
 */
package com.welralio.upperbodyworkout.chestfitness.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.data.Language
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutLanguageBinding

class AdapterLanguage(private val context: Context) :
    ListAdapter<Language, AdapterLanguage.ViewHolderLanguage>(DIFF_UTIL_LANGUAGE) {
    companion object {
        private val DIFF_UTIL_LANGUAGE: DiffUtil.ItemCallback<Language> =
            object : DiffUtil.ItemCallback<Language>() {
                override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
                    // Keying on languageCode means a language whose isSelected changes keeps its
                    // row and is rebound in place rather than removed and reinserted.
                    return oldItem.languageCode == newItem.languageCode
                }

                override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
                    return oldItem == newItem
                }
            }
    }

    private var listener: OnLanguageClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderLanguage {
        return ViewHolderLanguage(
            LayoutLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderLanguage, position: Int) {
        val currentLanguage = getItem(position)
        holder.bind(currentLanguage)
    }

    fun setOnLanguageClickListener(listener: OnLanguageClickListener?) {
        this.listener = listener
    }

    interface OnLanguageClickListener {
        fun onLanguageClick(position: Int, language: Language)
    }

    inner class ViewHolderLanguage(private val binding: LayoutLanguageBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            binding.getRoot().setOnClickListener {
                val position = getLayoutPosition()
                // This applies the same guard as the other adapters: no position, a stale layout
                // position beyond the current list, or no listener means the tap is ignored.
                if (position != RecyclerView.NO_POSITION && position < getCurrentList().size && listener != null) {
                    val currentLanguage: Language = getItem(position)
                    listener!!.onLanguageClick(position, currentLanguage)
                }
            }
        }

        fun bind(language: Language) {
            // Glide loads language.flag asynchronously and cross-fades it in. A new request into
            // the same ImageView replaces any earlier load still pending for a recycled holder.
            Glide.with(context).load(language.flag)
                .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivFlag)

            binding.actvTitle.setText(language.title)
            // The checked state comes only from the model on each bind, so the radio button
            // mirrors isSelected rather than any local toggle.
            binding.rbLanguage.setChecked(language.isSelected)

            // Both branches set both card strokes, so a recycled holder never keeps the green
            // outline of a previously selected language. Unselected cards use a grey color taken
            // from the com.selrizo.ads resources.
            if (language.isSelected) {
                binding.mcvFlag.setStrokeColor(
                    ContextCompat.getColor(
                        context, R.color.green_A100
                    )
                )
                binding.mcvLanguage.setStrokeColor(
                    ContextCompat.getColor(
                        context, R.color.green_A100
                    )
                )
            } else {
                binding.mcvFlag.setStrokeColor(
                    ContextCompat.getColor(
                        context, com.selrizo.ads.R.color.native_grey_color
                    )
                )
                binding.mcvLanguage.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        com.selrizo.ads.R.color.native_grey_color
                    )
                )
            }
        }
    }
}
