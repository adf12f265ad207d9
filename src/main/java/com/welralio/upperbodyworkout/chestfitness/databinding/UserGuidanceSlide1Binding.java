/*
 * Binds the user_guidance_slide_1 layout, which exposes only its LinearLayoutCompat root and no
 * child views.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welralio.upperbodyworkout.chestfitness.R;

public final class UserGuidanceSlide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private UserGuidanceSlide1Binding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuidanceSlide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuidanceSlide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_guidance_slide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child IDs are looked up, so the only checks are a null root and the cast to
   * LinearLayoutCompat.
   */
  @NonNull
  public static UserGuidanceSlide1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root fails here with the message rootView, before the cast is reached.
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat throws ClassCastException.
    return new UserGuidanceSlide1Binding((LinearLayoutCompat) rootView);
  }
}
