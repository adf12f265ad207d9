/*
 * Binds the user_guidance_slide_3 layout to typed references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up the two card views by id and wraps them, with
 * the root, in one immutable instance. Callers reach the cards through the public final fields and
 * put getRoot on screen.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class UserGuidanceSlide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView mcvBuildChest;

  @NonNull
  public final MaterialCardView mcvChestFatLose;

  private UserGuidanceSlide3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView mcvBuildChest, @NonNull MaterialCardView mcvChestFatLose) {
    this.rootView = rootView;
    this.mcvBuildChest = mcvBuildChest;
    this.mcvChestFatLose = mcvChestFatLose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to apply to and
   * the view is left unattached; the caller adds getRoot itself.
   */
  @NonNull
  public static UserGuidanceSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuidanceSlide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout root rather than parent, so bind receives the right view.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.user_guidance_slide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuidanceSlide3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mcv_build_chest;
      MaterialCardView mcvBuildChest = ViewBindings.findChildViewById(rootView, id);
      if (mcvBuildChest == null) {
        break missingId;
      }

      id = R.id.mcv_chest_fat_lose;
      MaterialCardView mcvChestFatLose = ViewBindings.findChildViewById(rootView, id);
      if (mcvChestFatLose == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's top view; any other view type throws
      // ClassCastException here.
      return new UserGuidanceSlide3Binding((LinearLayoutCompat) rootView, mcvBuildChest,
          mcvChestFatLose);
    }
    // id still holds the lookup that failed. For example, if only mcv_chest_fat_lose is absent,
    // the message carries that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
