/*
 * Binds the layout_native_small layout to a NativeAdView root plus five children: a call-to-action
 * button, an icon and three text views. Either inflate overload inflates the layout and passes the
 * tree to bind. Bind looks up the children in field order, stops at the first null, and otherwise
 * builds the binding through the private constructor. Callers can rely on every field being
 * non-null after construction, and must pass a parent whenever they ask for attachment.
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

public final class LayoutNativeSmallBinding implements ViewBinding {
  /**
   * Private field behind getRoot, which returns it already typed as a NativeAdView.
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
   * Called only from bind after all five lookups succeed, so each argument is non-null.
   */
  private LayoutNativeSmallBinding(@NonNull NativeAdView rootView,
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
  public static LayoutNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, leaving the root detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it only uses parent for layout parameters, and the root is
    // added to parent by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSmallBinding bind(@NonNull View rootView) {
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

      // Casting the root means bind throws ClassCastException when the supplied view is not a
      // NativeAdView.
      return new LayoutNativeSmallBinding((NativeAdView) rootView, acbAction, acivAdIcon,
          actvDescription, actvHeadline, actvStore);
    }
    // For example, if aciv_ad_icon is absent the message ends with :id/aciv_ad_icon, and
    // actv_description is never checked because the block was already left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
