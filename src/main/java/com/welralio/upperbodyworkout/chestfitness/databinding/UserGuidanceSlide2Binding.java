/*
 * Binds the user_guidance_slide_2 layout, a LinearLayoutCompat root holding two buttons and four
 * images for the lower and upper chest choices, to typed fields. The inflate overloads create the
 * tree and hand it to bind. Bind looks up the six children in a fixed order and reaches the
 * private constructor only when every one is found. Because of that, callers can use any field
 * without null checks, and a layout missing one of these IDs fails as soon as it is bound, not
 * when the field is first used.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;

public final class UserGuidanceSlide2Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot already typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbLowerChest;

  @NonNull
  public final AppCompatButton acbUpperChest;

  @NonNull
  public final AppCompatImageView acivExerciseTypeLowerChest;

  @NonNull
  public final AppCompatImageView acivExerciseTypeUpperChest;

  @NonNull
  public final AppCompatImageView acivLowerChest;

  @NonNull
  public final AppCompatImageView acivUpperChest;

  /**
   * Private; bind calls it only after all six views have passed their null checks, so no field of
   * a binding is ever null.
   */
  private UserGuidanceSlide2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbLowerChest, @NonNull AppCompatButton acbUpperChest,
      @NonNull AppCompatImageView acivExerciseTypeLowerChest,
      @NonNull AppCompatImageView acivExerciseTypeUpperChest,
      @NonNull AppCompatImageView acivLowerChest, @NonNull AppCompatImageView acivUpperChest) {
    this.rootView = rootView;
    this.acbLowerChest = acbLowerChest;
    this.acbUpperChest = acbUpperChest;
    this.acivExerciseTypeLowerChest = acivExerciseTypeLowerChest;
    this.acivExerciseTypeUpperChest = acivExerciseTypeUpperChest;
    this.acivLowerChest = acivLowerChest;
    this.acivUpperChest = acivUpperChest;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuidanceSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is left detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuidanceSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false; a given parent only shapes layout parameters,
    // and the manual addView below throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.user_guidance_slide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuidanceSlide2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The checks run buttons first, then the exercise-type images, then the plain chest images,
    // and that order decides which missing ID is reported.
    missingId: {
      id = R.id.acb_lower_chest;
      AppCompatButton acbLowerChest = ViewBindings.findChildViewById(rootView, id);
      if (acbLowerChest == null) {
        break missingId;
      }

      id = R.id.acb_upper_chest;
      AppCompatButton acbUpperChest = ViewBindings.findChildViewById(rootView, id);
      if (acbUpperChest == null) {
        break missingId;
      }

      id = R.id.aciv_exercise_type_lower_chest;
      AppCompatImageView acivExerciseTypeLowerChest = ViewBindings.findChildViewById(rootView, id);
      if (acivExerciseTypeLowerChest == null) {
        break missingId;
      }

      id = R.id.aciv_exercise_type_upper_chest;
      AppCompatImageView acivExerciseTypeUpperChest = ViewBindings.findChildViewById(rootView, id);
      if (acivExerciseTypeUpperChest == null) {
        break missingId;
      }

      id = R.id.aciv_lower_chest;
      AppCompatImageView acivLowerChest = ViewBindings.findChildViewById(rootView, id);
      if (acivLowerChest == null) {
        break missingId;
      }

      id = R.id.aciv_upper_chest;
      AppCompatImageView acivUpperChest = ViewBindings.findChildViewById(rootView, id);
      if (acivUpperChest == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; otherwise bind throws
      // ClassCastException after all lookups have succeeded.
      return new UserGuidanceSlide2Binding((LinearLayoutCompat) rootView, acbLowerChest,
          acbUpperChest, acivExerciseTypeLowerChest, acivExerciseTypeUpperChest, acivLowerChest,
          acivUpperChest);
    }
    // For example, if acb_upper_chest and aciv_lower_chest are both missing, the message names
    // only acb_upper_chest, as package:id/acb_upper_chest, because the block is left at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
