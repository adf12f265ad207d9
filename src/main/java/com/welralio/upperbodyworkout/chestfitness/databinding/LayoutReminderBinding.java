/*
 * Binds the layout_reminder layout, a MaterialCardView root holding a delete image, a date-time
 * text view and a title text view, to typed fields. The inflate overloads create the view tree and
 * delegate to bind. Bind checks the three children in order and constructs the binding only if all
 * of them exist.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutReminderBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot hands callers the card without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivDelete;

  @NonNull
  public final AppCompatTextView actvDateTime;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * Private; bind supplies all three children only after each has been found.
   */
  private LayoutReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivDelete, @NonNull AppCompatTextView actvDateTime,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.acivDelete = acivDelete;
    this.actvDateTime = actvDateTime;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the card has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aciv_delete;
      AppCompatImageView acivDelete = ViewBindings.findChildViewById(rootView, id);
      if (acivDelete == null) {
        break missingId;
      }

      id = R.id.actv_date_time;
      AppCompatTextView actvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (actvDateTime == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new LayoutReminderBinding((MaterialCardView) rootView, acivDelete, actvDateTime,
          actvTitle);
    }
    // Only the first missing ID is named, for instance :id/actv_date_time when the delete icon
    // exists but the date-time view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
