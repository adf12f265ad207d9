/*
 * Binds the notification_layout layout, a LinearLayout root with a date text view, a button, an
 * icon, a RelativeLayout and a message text view, to typed fields. Both inflate overloads inflate
 * the layout and hand the tree to bind, which looks up each child in order and builds the binding
 * only if all five are present. If a child is missing, bind throws a NullPointerException naming
 * that child's resource.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;

public final class NotificationLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the view with ID R.id.layout; the field name and the ID differ, so searching for
   * layout_2 among the resources finds nothing.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView message;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private NotificationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull Button flashButton, @NonNull ImageView icon, @NonNull RelativeLayout layout_2,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.date = date;
    this.flashButton = flashButton;
    this.icon = icon;
    this.layout_2 = layout_2;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flashButton;
      Button flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new NotificationLayoutBinding((LinearLayout) rootView, date, flashButton, icon, layout2,
          message);
    }
    // id holds the lookup that failed, so a missing RelativeLayout is reported as :id/layout, not
    // as layout_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
