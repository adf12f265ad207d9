/*
 * Binds the activity_main layout to typed fields so callers can reach its views without repeated
 * lookups. A caller either inflates the layout through one of the inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind checks one id at a time
 * in a fixed order and stops at the first id it cannot find. If every id is found, it hands every
 * view to the private constructor, which only stores them. The root must be a DrawerLayout, and
 * the nested drawer layout is wrapped in its own LayoutDrawerBinding.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

/**
 * Instances never change after creation: every field is final and set once in the constructor, so
 * a binding keeps the view references found when it was created.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageView acivDrawer;

  @NonNull
  public final AppCompatImageView acivNextWeek1;

  @NonNull
  public final AppCompatImageView acivNextWeek2;

  @NonNull
  public final AppCompatImageView acivNextWeek3;

  @NonNull
  public final AppCompatImageView acivNextWeek4;

  @NonNull
  public final AppCompatImageView acivWeek1;

  @NonNull
  public final AppCompatImageView acivWeek2;

  @NonNull
  public final AppCompatImageView acivWeek3;

  @NonNull
  public final AppCompatImageView acivWeek4;

  @NonNull
  public final ConstraintLayout clNativeAdMain;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final FrameLayout flNativeMain;

  /**
   * Holds a nested binding rather than a view, so views inside the drawer layout are reached
   * through that object's own fields.
   */
  @NonNull
  public final LayoutDrawerBinding layoutDrawer;

  @NonNull
  public final MaterialCardView mcvToolbar;

  @NonNull
  public final MaterialCardView mcvWeek1;

  @NonNull
  public final MaterialCardView mcvWeek2;

  @NonNull
  public final MaterialCardView mcvWeek3;

  @NonNull
  public final MaterialCardView mcvWeek4;

  @NonNull
  public final NavigationView nvMain;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageView acivDrawer, @NonNull AppCompatImageView acivNextWeek1,
      @NonNull AppCompatImageView acivNextWeek2, @NonNull AppCompatImageView acivNextWeek3,
      @NonNull AppCompatImageView acivNextWeek4, @NonNull AppCompatImageView acivWeek1,
      @NonNull AppCompatImageView acivWeek2, @NonNull AppCompatImageView acivWeek3,
      @NonNull AppCompatImageView acivWeek4, @NonNull ConstraintLayout clNativeAdMain,
      @NonNull DrawerLayout dlMain, @NonNull FrameLayout flNativeMain,
      @NonNull LayoutDrawerBinding layoutDrawer, @NonNull MaterialCardView mcvToolbar,
      @NonNull MaterialCardView mcvWeek1, @NonNull MaterialCardView mcvWeek2,
      @NonNull MaterialCardView mcvWeek3, @NonNull MaterialCardView mcvWeek4,
      @NonNull NavigationView nvMain) {
    this.rootView = rootView;
    this.acivDrawer = acivDrawer;
    this.acivNextWeek1 = acivNextWeek1;
    this.acivNextWeek2 = acivNextWeek2;
    this.acivNextWeek3 = acivNextWeek3;
    this.acivNextWeek4 = acivNextWeek4;
    this.acivWeek1 = acivWeek1;
    this.acivWeek2 = acivWeek2;
    this.acivWeek3 = acivWeek3;
    this.acivWeek4 = acivWeek4;
    this.clNativeAdMain = clNativeAdMain;
    this.dlMain = dlMain;
    this.flNativeMain = flNativeMain;
    this.layoutDrawer = layoutDrawer;
    this.mcvToolbar = mcvToolbar;
    this.mcvWeek1 = mcvWeek1;
    this.mcvWeek2 = mcvWeek2;
    this.mcvWeek3 = mcvWeek3;
    this.mcvWeek4 = mcvWeek4;
    this.nvMain = nvMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out to the exception below with id still holding the failing id,
    // and only a full run reaches the return inside. Only the first missing view is reported: if
    // aciv_week_2 and nv_main are both absent, the message names aciv_week_2.
    missingId: {
      id = R.id.aciv_drawer;
      AppCompatImageView acivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (acivDrawer == null) {
        break missingId;
      }

      id = R.id.aciv_next_week_1;
      AppCompatImageView acivNextWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (acivNextWeek1 == null) {
        break missingId;
      }

      id = R.id.aciv_next_week_2;
      AppCompatImageView acivNextWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (acivNextWeek2 == null) {
        break missingId;
      }

      id = R.id.aciv_next_week_3;
      AppCompatImageView acivNextWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (acivNextWeek3 == null) {
        break missingId;
      }

      id = R.id.aciv_next_week_4;
      AppCompatImageView acivNextWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (acivNextWeek4 == null) {
        break missingId;
      }

      id = R.id.aciv_week_1;
      AppCompatImageView acivWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (acivWeek1 == null) {
        break missingId;
      }

      id = R.id.aciv_week_2;
      AppCompatImageView acivWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (acivWeek2 == null) {
        break missingId;
      }

      id = R.id.aciv_week_3;
      AppCompatImageView acivWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (acivWeek3 == null) {
        break missingId;
      }

      id = R.id.aciv_week_4;
      AppCompatImageView acivWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (acivWeek4 == null) {
        break missingId;
      }

      id = R.id.cl_native_ad_main;
      ConstraintLayout clNativeAdMain = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAdMain == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is cast, so a root of another type fails with
      // ClassCastException instead of the missing-view message, and id keeps its previous value.
      DrawerLayout dlMain = (DrawerLayout) rootView;

      id = R.id.fl_native_main;
      FrameLayout flNativeMain = ViewBindings.findChildViewById(rootView, id);
      if (flNativeMain == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      View layoutDrawer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawer == null) {
        break missingId;
      }
      // The drawer view is bound as soon as it is found and before the remaining lookups, so
      // anything LayoutDrawerBinding.bind throws propagates and skips them.
      LayoutDrawerBinding binding_layoutDrawer = LayoutDrawerBinding.bind(layoutDrawer);

      id = R.id.mcv_toolbar;
      MaterialCardView mcvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcvToolbar == null) {
        break missingId;
      }

      id = R.id.mcv_week_1;
      MaterialCardView mcvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvWeek1 == null) {
        break missingId;
      }

      id = R.id.mcv_week_2;
      MaterialCardView mcvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (mcvWeek2 == null) {
        break missingId;
      }

      id = R.id.mcv_week_3;
      MaterialCardView mcvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (mcvWeek3 == null) {
        break missingId;
      }

      id = R.id.mcv_week_4;
      MaterialCardView mcvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (mcvWeek4 == null) {
        break missingId;
      }

      id = R.id.nv_main;
      NavigationView nvMain = ViewBindings.findChildViewById(rootView, id);
      if (nvMain == null) {
        break missingId;
      }

      // The root is cast again for the constructor's rootView argument, so rootView and dlMain end
      // up as one object and getRoot returns the same DrawerLayout as dlMain.
      return new ActivityMainBinding((DrawerLayout) rootView, acivDrawer, acivNextWeek1,
          acivNextWeek2, acivNextWeek3, acivNextWeek4, acivWeek1, acivWeek2, acivWeek3, acivWeek4,
          clNativeAdMain, dlMain, flNativeMain, binding_layoutDrawer, mcvToolbar, mcvWeek1,
          mcvWeek2, mcvWeek3, mcvWeek4, nvMain);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
