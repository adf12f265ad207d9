/*
 * Binds the four child views of the activity_rest_day layout to final fields under a
 * LinearLayoutCompat root. Callers either go through inflate, which inflates the layout
 * unattached, optionally adds it to a parent and then calls bind, or call bind on an existing
 * tree. bind returns a binding only when all four ids are present.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityRestDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivRest;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final MaterialCardView mcvToolbar;

  private ActivityRestDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivRest,
      @NonNull AppCompatTextView actvTitle, @NonNull MaterialCardView mcvToolbar) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivRest = acivRest;
    this.actvTitle = actvTitle;
    this.mcvToolbar = mcvToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the result is detached, and its root lacks
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rest_day, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestDayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      // The lookups stop at the first miss; if aciv_rest and mcv_toolbar were both absent, the
      // exception would name only aciv_rest.
      id = R.id.aciv_rest;
      AppCompatImageView acivRest = ViewBindings.findChildViewById(rootView, id);
      if (acivRest == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.mcv_toolbar;
      MaterialCardView mcvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcvToolbar == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a LinearLayoutCompat is detected after
      // the four child searches.
      return new ActivityRestDayBinding((LinearLayoutCompat) rootView, acivBack, acivRest, actvTitle,
          mcvToolbar);
    }
    // Turns the failing integer id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
