/*
 * Gives typed access to the six child views of the activity_reminder layout, among them a
 * FloatingActionButton and a MaterialCardView from the Material library. inflate builds the tree
 * and defers to bind, which looks up each id under the root and only then constructs the binding,
 * so all fields are non-null afterwards. A missing id ends in an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayoutCompat llcEmpty;

  @NonNull
  public final MaterialCardView mcvToolbar;

  @NonNull
  public final RecyclerView rvReminder;

  private ActivityReminderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatTextView actvTitle,
      @NonNull FloatingActionButton fabAdd, @NonNull LinearLayoutCompat llcEmpty,
      @NonNull MaterialCardView mcvToolbar, @NonNull RecyclerView rvReminder) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvTitle = actvTitle;
    this.fabAdd = fabAdd;
    this.llcEmpty = llcEmpty;
    this.mcvToolbar = mcvToolbar;
    this.rvReminder = rvReminder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach getRoot(), and the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view; the optional
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // id is overwritten before each search, so after a break it holds the first id in this
      // sequence that was not found.
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.llc_empty;
      LinearLayoutCompat llcEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llcEmpty == null) {
        break missingId;
      }

      id = R.id.mcv_toolbar;
      MaterialCardView mcvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcvToolbar == null) {
        break missingId;
      }

      id = R.id.rv_reminder;
      RecyclerView rvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvReminder == null) {
        break missingId;
      }

      // The cast of rootView runs after all six children are found; a root of another class fails
      // here with ClassCastException.
      return new ActivityReminderBinding((LinearLayoutCompat) rootView, acivBack, actvTitle, fabAdd,
          llcEmpty, mcvToolbar, rvReminder);
    }
    // getResourceName yields the full resource name for the message, for example one ending in
    // id/fab_add when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
