/*
 * Binds the activity_history layout under a LinearLayoutCompat root and holds nine child views,
 * among them a ProgressBar and two RecyclerViews, rvDays and rvHistory. Both inflate overloads end
 * in bind, which looks up each of the nine IDs in turn. It constructs the object only when all of
 * them are present; otherwise it throws, naming the first absent ID.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final ConstraintLayout clBannerAdHistory;

  @NonNull
  public final FrameLayout flBannerHistory;

  @NonNull
  public final LinearLayoutCompat llcEmpty;

  @NonNull
  public final MaterialCardView mcvToolbar;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * A second RecyclerView beside rvHistory; the two are separate lookups, so removing either ID
   * from the layout makes bind fail.
   */
  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Receives the nine views in the order bind found them and stores them unchanged.
   */
  private ActivityHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatTextView actvTitle,
      @NonNull ConstraintLayout clBannerAdHistory, @NonNull FrameLayout flBannerHistory,
      @NonNull LinearLayoutCompat llcEmpty, @NonNull MaterialCardView mcvToolbar,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvTitle = actvTitle;
    this.clBannerAdHistory = clBannerAdHistory;
    this.flBannerHistory = flBannerHistory;
    this.llcEmpty = llcEmpty;
    this.mcvToolbar = mcvToolbar;
    this.pbLoading = pbLoading;
    this.rvDays = rvDays;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root; adding the view
    // is left to the explicit addView, so it cannot happen twice.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Nine checks run in field order, and id always holds the ID of the check being made. For
    // example, if only pb_loading and rv_history are missing, the first six checks pass and
    // pb_loading is the ID in the exception.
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

      id = R.id.cl_banner_ad_history;
      ConstraintLayout clBannerAdHistory = ViewBindings.findChildViewById(rootView, id);
      if (clBannerAdHistory == null) {
        break missingId;
      }

      id = R.id.fl_banner_history;
      FrameLayout flBannerHistory = ViewBindings.findChildViewById(rootView, id);
      if (flBannerHistory == null) {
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

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // Only reached after all nine views were found, so each constructor argument is non-null.
      return new ActivityHistoryBinding((LinearLayoutCompat) rootView, acivBack, actvTitle,
          clBannerAdHistory, flBannerHistory, llcEmpty, mcvToolbar, pbLoading, rvDays, rvHistory);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
