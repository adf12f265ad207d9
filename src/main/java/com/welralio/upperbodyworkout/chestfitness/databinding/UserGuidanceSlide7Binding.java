/*
 * Binds the user_guidance_slide_7 layout, whose root is a ConstraintLayout. The layout holds a
 * progress text view, two further text views, a Lottie animation view, a progress bar, and a
 * nested ConstraintLayout and FrameLayout named for a native ad. inflate builds the tree and
 * passes its root to bind. bind resolves seven views by id and builds the binding only after every
 * lookup succeeds; otherwise it throws an exception naming the missing view.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welralio.upperbodyworkout.chestfitness.R;

public final class UserGuidanceSlide7Binding implements ViewBinding {
  /**
   * Unlike the other slides, the root here is a ConstraintLayout, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvProgress;

  /**
   * These two fields take their names straight from the ids appCompatTextView and
   * appCompatTextView2 in the layout.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  /**
   * Lottie animation view. The binding only holds it; starting or stopping the animation is left
   * to the caller.
   */
  @NonNull
  public final LottieAnimationView avDownload;

  /**
   * A second ConstraintLayout, distinct from rootView. bind finds it below the root, so it must be
   * a descendant rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout clNativeAdSlide7;

  /**
   * FrameLayout container. The binding does not add children to it.
   */
  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final ProgressBar pbDownload;

  /**
   * Private, so instances come only from bind once all seven views are found.
   */
  private UserGuidanceSlide7Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvProgress, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull LottieAnimationView avDownload,
      @NonNull ConstraintLayout clNativeAdSlide7, @NonNull FrameLayout flNativeAd,
      @NonNull ProgressBar pbDownload) {
    this.rootView = rootView;
    this.actvProgress = actvProgress;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.avDownload = avDownload;
    this.clNativeAdSlide7 = clNativeAdSlide7;
    this.flNativeAd = flNativeAd;
    this.pbDownload = pbDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; the root stays detached until the caller adds it.
   */
  @NonNull
  public static UserGuidanceSlide7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuidanceSlide7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so the returned view is the layout
    // root passed to bind. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_guidance_slide_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuidanceSlide7Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. The first null exits the block with id pointing at that
    // view, skipping the rest.
    missingId: {
      id = R.id.actv_progress;
      AppCompatTextView actvProgress = ViewBindings.findChildViewById(rootView, id);
      if (actvProgress == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.av_download;
      LottieAnimationView avDownload = ViewBindings.findChildViewById(rootView, id);
      if (avDownload == null) {
        break missingId;
      }

      id = R.id.cl_native_ad_slide_7;
      ConstraintLayout clNativeAdSlide7 = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAdSlide7 == null) {
        break missingId;
      }

      id = R.id.fl_native_ad;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new UserGuidanceSlide7Binding((ConstraintLayout) rootView, actvProgress,
          appCompatTextView, appCompatTextView2, avDownload, clNativeAdSlide7, flNativeAd,
          pbDownload);
    }
    // Example: if fl_native_ad is absent, the five earlier lookups pass, id equals
    // R.id.fl_native_ad, and the exception message carries its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
