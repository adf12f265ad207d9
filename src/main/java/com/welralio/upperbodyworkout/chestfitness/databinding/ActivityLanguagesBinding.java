/*
 * Binds the activity_languages layout under a LinearLayoutCompat root and holds eight child views:
 * a button, a back image, a title, two ConstraintLayouts, a FrameLayout, a toolbar card and a
 * RecyclerView. inflate creates the tree and bind checks the eight IDs one by one. It constructs
 * the binding only when every view is found, so no public field is null on a returned instance.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbSelect;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * Looked up separately from clNativeAdLanguages; both ConstraintLayouts must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout clNativeAdLanguages;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final MaterialCardView mcvToolbar;

  @NonNull
  public final RecyclerView rvLanguages;

  /**
   * Private; bind is the only caller and has already checked every argument.
   */
  private ActivityLanguagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbSelect, @NonNull AppCompatImageView acivBack,
      @NonNull AppCompatTextView actvTitle, @NonNull ConstraintLayout clAd,
      @NonNull ConstraintLayout clNativeAdLanguages, @NonNull FrameLayout flNativeAd,
      @NonNull MaterialCardView mcvToolbar, @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.acbSelect = acbSelect;
    this.acivBack = acivBack;
    this.actvTitle = actvTitle;
    this.clAd = clAd;
    this.clNativeAdLanguages = clNativeAdLanguages;
    this.flNativeAd = flNativeAd;
    this.mcvToolbar = mcvToolbar;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps adding the view under this method's control; the parent
    // argument still shapes the root's layout params when it is not null.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The eight lookups follow field order, acb_select first and rv_languages last. With
    // fl_native_ad and rv_languages both missing, the sixth check breaks first, so fl_native_ad is
    // named and rv_languages is never looked up.
    missingId: {
      id = R.id.acb_select;
      AppCompatButton acbSelect = ViewBindings.findChildViewById(rootView, id);
      if (acbSelect == null) {
        break missingId;
      }

      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cl_native_ad_languages;
      ConstraintLayout clNativeAdLanguages = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAdLanguages == null) {
        break missingId;
      }

      id = R.id.fl_native_ad;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.mcv_toolbar;
      MaterialCardView mcvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcvToolbar == null) {
        break missingId;
      }

      id = R.id.rv_languages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      return new ActivityLanguagesBinding((LinearLayoutCompat) rootView, acbSelect, acivBack,
          actvTitle, clAd, clNativeAdLanguages, flNativeAd, mcvToolbar, rvLanguages);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
