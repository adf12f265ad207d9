/*
 * Binds the dialog_exit layout: two AppCompatButtons, a ConstraintLayout and a FrameLayout under a
 * LinearLayoutCompat root. The inflate overloads hand the inflated root to bind. Bind collects all
 * four children before constructing the final, read-only holder.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbCancel;

  @NonNull
  public final AppCompatButton acbConfirm;

  @NonNull
  public final ConstraintLayout clNativeAdExit;

  @NonNull
  public final FrameLayout flNativeExit;

  /**
   * Only bind calls this, and only with four views it has already found.
   */
  private DialogExitBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton acbCancel,
      @NonNull AppCompatButton acbConfirm, @NonNull ConstraintLayout clNativeAdExit,
      @NonNull FrameLayout flNativeExit) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbConfirm = acbConfirm;
    this.clNativeAdExit = clNativeAdExit;
    this.flNativeExit = flNativeExit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and never attaches to it. Attaching
    // happens by hand next, so bind always gets the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in a fixed order: acb_cancel, acb_confirm, cl_native_ad_exit, then
    // fl_native_exit. Bind stops at the first null. For example, if a layout lacks both
    // containers, only cl_native_ad_exit is reported, and fixing it reveals the next missing view.
    missingId: {
      id = R.id.acb_cancel;
      AppCompatButton acbCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCancel == null) {
        break missingId;
      }

      id = R.id.acb_confirm;
      AppCompatButton acbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (acbConfirm == null) {
        break missingId;
      }

      id = R.id.cl_native_ad_exit;
      ConstraintLayout clNativeAdExit = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAdExit == null) {
        break missingId;
      }

      id = R.id.fl_native_exit;
      FrameLayout flNativeExit = ViewBindings.findChildViewById(rootView, id);
      if (flNativeExit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even when all four
      // children were found.
      return new DialogExitBinding((LinearLayoutCompat) rootView, acbCancel, acbConfirm,
          clNativeAdExit, flNativeExit);
    }
    // id still holds the value set just before the failing lookup. That value becomes the resource
    // name in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
