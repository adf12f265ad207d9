/*
 * Binds the history exercise card layout to typed fields. inflate builds
 * R.layout.layout_history_exercise and hands its root to bind, which finds six required children
 * by id and stores them with the root card. The view set matches the plain exercise card: image,
 * play/pause icon, duration, title, background row and loading bar. Any missing id stops binding
 * with an exception that names the first absent view.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutHistoryExerciseBinding implements ViewBinding {
  /**
   * Root card that getRoot returns; bind's cast means a root element of another view type fails
   * with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivExercise;

  @NonNull
  public final AppCompatImageView acivPlayPause;

  @NonNull
  public final AppCompatTextView actvDuration;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final LinearLayoutCompat llcBackground;

  @NonNull
  public final ProgressBar pbLoading;

  private LayoutHistoryExerciseBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivExercise, @NonNull AppCompatImageView acivPlayPause,
      @NonNull AppCompatTextView actvDuration, @NonNull AppCompatTextView actvTitle,
      @NonNull LinearLayoutCompat llcBackground, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.acivExercise = acivExercise;
    this.acivPlayPause = acivPlayPause;
    this.actvDuration = actvDuration;
    this.actvTitle = actvTitle;
    this.llcBackground = llcBackground;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving LayoutParams to whichever container later
    // adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent set LayoutParams without adding the view; the
    // addView call then attaches, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_history_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryExerciseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.aciv_exercise;
      AppCompatImageView acivExercise = ViewBindings.findChildViewById(rootView, id);
      if (acivExercise == null) {
        break missingId;
      }

      id = R.id.aciv_play_pause;
      AppCompatImageView acivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (acivPlayPause == null) {
        break missingId;
      }

      id = R.id.actv_duration;
      AppCompatTextView actvDuration = ViewBindings.findChildViewById(rootView, id);
      if (actvDuration == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.llc_background;
      LinearLayoutCompat llcBackground = ViewBindings.findChildViewById(rootView, id);
      if (llcBackground == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Every lookup returned a view, so the binding is built with all fields non-null.
      return new LayoutHistoryExerciseBinding((MaterialCardView) rootView, acivExercise,
          acivPlayPause, actvDuration, actvTitle, llcBackground, pbLoading);
    }
    // The order of lookups decides which id is reported; with only pb_loading absent, the other
    // five pass and the message ends with a name of the form package:id/pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
