/*
 * Holds typed references to the views of the activity_user_guidance layout: the root
 * LinearLayoutCompat, a button, a ConstraintLayout, a FrameLayout and a CustomViewPager. Both
 * inflate overloads pass the new view tree to bind. Bind looks up each required child by id and
 * builds the holder only when all four are found. Every field is final, so a holder never points
 * at a different view after construction.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.welralio.upperbodyworkout.chestfitness.views.CustomViewPager;

public final class ActivityUserGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbContinue;

  @NonNull
  public final ConstraintLayout clNativeAdUserGuidance;

  @NonNull
  public final FrameLayout flNativeAdUserGuidance;

  @NonNull
  public final CustomViewPager vpUserGuidance;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private ActivityUserGuidanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbContinue, @NonNull ConstraintLayout clNativeAdUserGuidance,
      @NonNull FrameLayout flNativeAdUserGuidance, @NonNull CustomViewPager vpUserGuidance) {
    this.rootView = rootView;
    this.acbContinue = acbContinue;
    this.clNativeAdUserGuidance = clNativeAdUserGuidance;
    this.flNativeAdUserGuidance = flNativeAdUserGuidance;
    this.vpUserGuidance = vpUserGuidance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, and the view is added by hand below. Passing
    // parent still lets the inflater build matching layout params. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuidanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order. For example, if only fl_native_ad_user_guidance is absent, two lookups pass
    // and the error names that resource.
    missingId: {
      id = R.id.acb_continue;
      AppCompatButton acbContinue = ViewBindings.findChildViewById(rootView, id);
      if (acbContinue == null) {
        break missingId;
      }

      id = R.id.cl_native_ad_user_guidance;
      ConstraintLayout clNativeAdUserGuidance = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAdUserGuidance == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_user_guidance;
      FrameLayout flNativeAdUserGuidance = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdUserGuidance == null) {
        break missingId;
      }

      id = R.id.vp_user_guidance;
      CustomViewPager vpUserGuidance = ViewBindings.findChildViewById(rootView, id);
      if (vpUserGuidance == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityUserGuidanceBinding((LinearLayoutCompat) rootView, acbContinue,
          clNativeAdUserGuidance, flNativeAdUserGuidance, vpUserGuidance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
