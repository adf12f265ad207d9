/*
 * Wraps the layout_native_exit layout so callers reach its ad root and six child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child by ID, checks it for null in a fixed order, and only
 * then calls the private constructor. A caller that already holds an inflated view can call bind
 * directly. A finished binding never holds a null field, because a missing child stops
 * construction with an exception naming its resource.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutNativeExitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NativeAdView rather than
   * as a plain View.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton acbAction;

  @NonNull
  public final AppCompatImageView acivAdIcon;

  @NonNull
  public final AppCompatTextView actvDescription;

  @NonNull
  public final AppCompatTextView actvHeadline;

  @NonNull
  public final AppCompatTextView actvStore;

  @NonNull
  public final MediaView mvAd;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private LayoutNativeExitBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton acbAction, @NonNull AppCompatImageView acivAdIcon,
      @NonNull AppCompatTextView actvDescription, @NonNull AppCompatTextView actvHeadline,
      @NonNull AppCompatTextView actvStore, @NonNull MediaView mvAd) {
    this.rootView = rootView;
    this.acbAction = acbAction;
    this.acivAdIcon = acivAdIcon;
    this.actvDescription = actvDescription;
    this.actvHeadline = actvHeadline;
    this.actvStore = actvStore;
    this.mvAd = mvAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching
    // happens by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeExitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.acb_action;
      AppCompatButton acbAction = ViewBindings.findChildViewById(rootView, id);
      if (acbAction == null) {
        break missingId;
      }

      id = R.id.aciv_ad_icon;
      AppCompatImageView acivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivAdIcon == null) {
        break missingId;
      }

      id = R.id.actv_description;
      AppCompatTextView actvDescription = ViewBindings.findChildViewById(rootView, id);
      if (actvDescription == null) {
        break missingId;
      }

      id = R.id.actv_headline;
      AppCompatTextView actvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (actvHeadline == null) {
        break missingId;
      }

      id = R.id.actv_store;
      AppCompatTextView actvStore = ViewBindings.findChildViewById(rootView, id);
      if (actvStore == null) {
        break missingId;
      }

      id = R.id.mv_ad;
      MediaView mvAd = ViewBindings.findChildViewById(rootView, id);
      if (mvAd == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException if it is given a view that is
      // not a NativeAdView.
      return new LayoutNativeExitBinding((NativeAdView) rootView, acbAction, acivAdIcon,
          actvDescription, actvHeadline, actvStore, mvAd);
    }
    // Only the first missing view in check order is reported: if acb_action and mv_ad are both
    // absent, the message names acb_action, in getResourceName's package:id/acb_action form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
