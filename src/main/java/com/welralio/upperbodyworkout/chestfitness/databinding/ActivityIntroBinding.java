/*
 * Binds the short activity_intro layout: an image view and a LottieAnimationView under a
 * ConstraintLayout root. inflate builds the tree, and bind finds both children by ID, returning
 * the binding only when both exist and throwing otherwise.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welralio.upperbodyworkout.chestfitness.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivSplash;

  @NonNull
  public final LottieAnimationView animationView;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivSplash, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.acivSplash = acivSplash;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds to parent only when asked, which needs parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Two checks: if aciv_splash is missing the block is left at once, and animationView is only
    // looked up after aciv_splash is found.
    missingId: {
      id = R.id.aciv_splash;
      AppCompatImageView acivSplash = ViewBindings.findChildViewById(rootView, id);
      if (acivSplash == null) {
        break missingId;
      }

      // The resource ID is written animationView here, so the layout must use that exact name.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, acivSplash, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
