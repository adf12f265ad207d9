/*
 * Binds the native ad layout, whose root is a NativeAdView holding an action button, an icon, and
 * description, headline and store texts. inflate builds R.layout.layout_native and bind finds
 * these five children by id. bind makes no NativeAdView calls of its own, so tying these views to
 * the ad view is left to code that uses the binding.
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

public final class LayoutNativeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to NativeAdView, so the layout's root element must be
   * that type.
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

  private LayoutNativeBinding(@NonNull NativeAdView rootView, @NonNull AppCompatButton acbAction,
      @NonNull AppCompatImageView acivAdIcon, @NonNull AppCompatTextView actvDescription,
      @NonNull AppCompatTextView actvHeadline, @NonNull AppCompatTextView actvStore) {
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
  public static LayoutNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container LayoutParams are set yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent shape LayoutParams without attaching; the addView below attaches,
    // failing when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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

      // All five lookups succeeded, so each field is non-null; the cast fails with
      // ClassCastException if the root is not a NativeAdView.
      return new LayoutNativeBinding((NativeAdView) rootView, acbAction, acivAdIcon, actvDescription,
          actvHeadline, actvStore);
    }
    // id holds the first absent view in order acb_action, aciv_ad_icon, actv_description,
    // actv_headline, actv_store; with only actv_store absent the message ends with
    // package:id/actv_store.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
