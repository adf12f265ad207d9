/*
 * Binds the activity_favorite layout, whose root is a ConstraintLayout rather than a
 * LinearLayoutCompat. It holds references to a back image, a title, a toolbar card, a RecyclerView
 * and two LinearLayoutCompat containers, llcEmpty and llcLoading. The inflate path ends in bind,
 * which verifies all six IDs before constructing, so the fields are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final LinearLayoutCompat llcEmpty;

  @NonNull
  public final LinearLayoutCompat llcLoading;

  @NonNull
  public final MaterialCardView mcvToolbar;

  @NonNull
  public final RecyclerView rvFavorites;

  /**
   * Takes views already found by bind and does no lookups or checks of its own.
   */
  private ActivityFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatTextView actvTitle,
      @NonNull LinearLayoutCompat llcEmpty, @NonNull LinearLayoutCompat llcLoading,
      @NonNull MaterialCardView mcvToolbar, @NonNull RecyclerView rvFavorites) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvTitle = actvTitle;
    this.llcEmpty = llcEmpty;
    this.llcLoading = llcLoading;
    this.mcvToolbar = mcvToolbar;
    this.rvFavorites = rvFavorites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false regardless of attachToParent, so the view is added at most once,
    // by the addView call below.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The six lookups run in field order. If llcEmpty and llcLoading were both missing, the break
    // happens at llc_empty and only that ID appears in the message.
    missingId: {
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

      id = R.id.llc_empty;
      LinearLayoutCompat llcEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llcEmpty == null) {
        break missingId;
      }

      id = R.id.llc_loading;
      LinearLayoutCompat llcLoading = ViewBindings.findChildViewById(rootView, id);
      if (llcLoading == null) {
        break missingId;
      }

      id = R.id.mcv_toolbar;
      MaterialCardView mcvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcvToolbar == null) {
        break missingId;
      }

      id = R.id.rv_favorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout, matching the field type, not to
      // LinearLayoutCompat.
      return new ActivityFavoriteBinding((ConstraintLayout) rootView, acivBack, actvTitle,
          llcEmpty, llcLoading, mcvToolbar, rvFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
