/*
 * Binds the user_guidance_slide_4 layout, whose views form four matching sets named keto, regular,
 * vegan and vegetarian, each with a text view, a check box and a card. inflate builds the tree and
 * hands its root to bind. bind resolves all twelve views by id in a fixed order and builds the
 * binding only after every lookup succeeds, so an instance never holds a partial set. getRoot
 * returns the same LinearLayoutCompat that bind received.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class UserGuidanceSlide4Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Text views, one per option. The check box and card groups below keep the same keto, regular,
   * vegan, vegetarian order.
   */
  @NonNull
  public final AppCompatTextView actvKeto;

  @NonNull
  public final AppCompatTextView actvRegular;

  @NonNull
  public final AppCompatTextView actvVegan;

  @NonNull
  public final AppCompatTextView actvVegetarian;

  /**
   * Check boxes for the same four options. The binding only holds references, so any checked state
   * lives in the views themselves.
   */
  @NonNull
  public final CheckBox cbKeto;

  @NonNull
  public final CheckBox cbRegular;

  @NonNull
  public final CheckBox cbVegan;

  @NonNull
  public final CheckBox cbVegetarian;

  /**
   * Cards for the four options; bind looks these up last.
   */
  @NonNull
  public final MaterialCardView mcvKeto;

  @NonNull
  public final MaterialCardView mcvRegular;

  @NonNull
  public final MaterialCardView mcvVegan;

  @NonNull
  public final MaterialCardView mcvVegetarian;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null.
   */
  private UserGuidanceSlide4Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvKeto, @NonNull AppCompatTextView actvRegular,
      @NonNull AppCompatTextView actvVegan, @NonNull AppCompatTextView actvVegetarian,
      @NonNull CheckBox cbKeto, @NonNull CheckBox cbRegular, @NonNull CheckBox cbVegan,
      @NonNull CheckBox cbVegetarian, @NonNull MaterialCardView mcvKeto,
      @NonNull MaterialCardView mcvRegular, @NonNull MaterialCardView mcvVegan,
      @NonNull MaterialCardView mcvVegetarian) {
    this.rootView = rootView;
    this.actvKeto = actvKeto;
    this.actvRegular = actvRegular;
    this.actvVegan = actvVegan;
    this.actvVegetarian = actvVegetarian;
    this.cbKeto = cbKeto;
    this.cbRegular = cbRegular;
    this.cbVegan = cbVegan;
    this.cbVegetarian = cbVegetarian;
    this.mcvKeto = mcvKeto;
    this.mcvRegular = mcvRegular;
    this.mcvVegan = mcvVegan;
    this.mcvVegetarian = mcvVegetarian;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. The returned root has no parent and no
   * container-derived layout params until the caller adds it.
   */
  @NonNull
  public static UserGuidanceSlide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuidanceSlide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout params. Attach stays false so the
    // call returns the layout root rather than parent. When attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_guidance_slide_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuidanceSlide4Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labelled block runs the lookups in the order text views, check boxes, cards. The first
    // null jumps past the return to the throw, and the remaining lookups are skipped.
    missingId: {
      id = R.id.actv_keto;
      AppCompatTextView actvKeto = ViewBindings.findChildViewById(rootView, id);
      if (actvKeto == null) {
        break missingId;
      }

      id = R.id.actv_regular;
      AppCompatTextView actvRegular = ViewBindings.findChildViewById(rootView, id);
      if (actvRegular == null) {
        break missingId;
      }

      id = R.id.actv_vegan;
      AppCompatTextView actvVegan = ViewBindings.findChildViewById(rootView, id);
      if (actvVegan == null) {
        break missingId;
      }

      id = R.id.actv_vegetarian;
      AppCompatTextView actvVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (actvVegetarian == null) {
        break missingId;
      }

      id = R.id.cb_keto;
      CheckBox cbKeto = ViewBindings.findChildViewById(rootView, id);
      if (cbKeto == null) {
        break missingId;
      }

      id = R.id.cb_regular;
      CheckBox cbRegular = ViewBindings.findChildViewById(rootView, id);
      if (cbRegular == null) {
        break missingId;
      }

      id = R.id.cb_vegan;
      CheckBox cbVegan = ViewBindings.findChildViewById(rootView, id);
      if (cbVegan == null) {
        break missingId;
      }

      id = R.id.cb_vegetarian;
      CheckBox cbVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (cbVegetarian == null) {
        break missingId;
      }

      id = R.id.mcv_keto;
      MaterialCardView mcvKeto = ViewBindings.findChildViewById(rootView, id);
      if (mcvKeto == null) {
        break missingId;
      }

      id = R.id.mcv_regular;
      MaterialCardView mcvRegular = ViewBindings.findChildViewById(rootView, id);
      if (mcvRegular == null) {
        break missingId;
      }

      id = R.id.mcv_vegan;
      MaterialCardView mcvVegan = ViewBindings.findChildViewById(rootView, id);
      if (mcvVegan == null) {
        break missingId;
      }

      id = R.id.mcv_vegetarian;
      MaterialCardView mcvVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (mcvVegetarian == null) {
        break missingId;
      }

      // Casting requires rootView to be the layout's top LinearLayoutCompat; any other view type
      // fails with ClassCastException.
      return new UserGuidanceSlide4Binding((LinearLayoutCompat) rootView, actvKeto, actvRegular,
          actvVegan, actvVegetarian, cbKeto, cbRegular, cbVegan, cbVegetarian, mcvKeto, mcvRegular,
          mcvVegan, mcvVegetarian);
    }
    // Example: if cb_vegan is absent but all four text views and the first two check boxes exist,
    // id equals R.id.cb_vegan here and its package-qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
