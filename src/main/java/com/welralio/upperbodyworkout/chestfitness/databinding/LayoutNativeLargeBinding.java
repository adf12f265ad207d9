/*
 * Binds the layout_native_large layout to typed fields: a NativeAdView root plus a button, an
 * icon, three text views and a MediaView. The inflate overloads inflate the layout and delegate to
 * bind, and bind is the only path to the private constructor. Bind looks up each child by ID in
 * declaration order and aborts at the first null. As a result, every field of a returned binding
 * refers to a live view from the same tree.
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

public final class LayoutNativeLargeBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the ViewBinding return type
   * to NativeAdView.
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
   * Reached only from bind, once all six children have been found, so none of these arguments is
   * null.
   */
  private LayoutNativeLargeBinding(@NonNull NativeAdView rootView,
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
  public static LayoutNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if given, only shapes layout parameters, and
    // the manual addView that follows fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_native_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeLargeBinding bind(@NonNull View rootView) {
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

      // A root that is not a NativeAdView fails this cast with ClassCastException even when every
      // child was found.
      return new LayoutNativeLargeBinding((NativeAdView) rootView, acbAction, acivAdIcon,
          actvDescription, actvHeadline, actvStore, mvAd);
    }
    // The id still holds the lookup that failed, so the exception names only that one view; for
    // example, a missing actv_headline yields a message ending in :id/actv_headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
