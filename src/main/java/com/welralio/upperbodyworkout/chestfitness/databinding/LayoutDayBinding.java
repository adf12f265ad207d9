/*
 * Binds the layout_day layout, whose root is a MaterialCardView. It exposes an image view and a
 * text view found under that root. The inflate overloads feed bind, which builds the holder only
 * after both children are found.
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

public final class LayoutDayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivNext;

  @NonNull
  public final AppCompatTextView actvTitle;

  private LayoutDayBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivNext, @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.acivNext = acivNext;
    this.actvTitle = actvTitle;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers can use card methods
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the card is added to parent
    // here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // aciv_next is searched before actv_title. Whichever of the two is missing first in that order
    // is the one named in the exception. id is reassigned before each lookup to make that
    // possible.
    missingId: {
      id = R.id.aciv_next;
      AppCompatImageView acivNext = ViewBindings.findChildViewById(rootView, id);
      if (acivNext == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a MaterialCardView.
      return new LayoutDayBinding((MaterialCardView) rootView, acivNext, actvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
