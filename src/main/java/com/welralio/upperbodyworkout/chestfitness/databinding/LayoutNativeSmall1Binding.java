/*
 * Binds the layout_native_small_1 layout to a NativeAdView root and five children: a button, an
 * icon image and three text views, with no media view. The inflate overloads create the tree and
 * hand it to bind. Bind resolves each child by ID in a fixed order and calls the private
 * constructor only once all of them are found. A layout lacking any of these IDs fails at bind
 * time with a NullPointerException naming the first missing one, rather than failing later when a
 * field is used.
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
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutNativeSmall1Binding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns the NativeAdView type directly so callers need no
   * cast.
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

  /**
   * Private: bind is the sole caller and guarantees every argument is non-null.
   */
  private LayoutNativeSmall1Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton acbAction, @NonNull AppCompatImageView acivAdIcon,
      @NonNull AppCompatTextView actvDescription, @NonNull AppCompatTextView actvHeadline,
      @NonNull AppCompatTextView actvStore) {
    this.rootView = rootView;
    this.acbAction = acbAction;
    this.acivAdIcon = acivAdIcon;
    this.actvDescription = actvDescription;
    this.actvHeadline = actvHeadline;
    this.actvStore = actvStore;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeSmall1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, so the root receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSmall1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when asked; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_native_small_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSmall1Binding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root to be a NativeAdView; any other root type throws
      // ClassCastException here.
      return new LayoutNativeSmall1Binding((NativeAdView) rootView, acbAction, acivAdIcon,
          actvDescription, actvHeadline, actvStore);
    }
    // Resolved to a full resource name such as package:id/actv_store for the message; only the
    // first failed lookup is reported, even if later IDs are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
