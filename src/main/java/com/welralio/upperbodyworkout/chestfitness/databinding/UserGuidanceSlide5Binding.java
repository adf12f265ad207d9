/*
 * Binds the user_guidance_slide_5 layout, which holds a weight entry field, two text views and a
 * radio group with kg and lb buttons. inflate creates the tree and hands its root to bind. bind
 * finds the six views by id and builds an immutable holder, or throws an exception naming the
 * first view it could not find.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.textfield.TextInputLayout;

public final class UserGuidanceSlide5Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvWeight;

  @NonNull
  public final AppCompatTextView actvWeightUnit;

  /**
   * The kg and lb buttons are looked up on their own, apart from rgWeightUnits; bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbKgWeight;

  @NonNull
  public final RadioButton rbLbWeight;

  @NonNull
  public final RadioGroup rgWeightUnits;

  /**
   * Only the TextInputLayout is bound; any edit text inside it is not a separate field of this
   * binding.
   */
  @NonNull
  public final TextInputLayout tilWeight;

  /**
   * Private, so instances come only from bind once all six views are found.
   */
  private UserGuidanceSlide5Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvWeight, @NonNull AppCompatTextView actvWeightUnit,
      @NonNull RadioButton rbKgWeight, @NonNull RadioButton rbLbWeight,
      @NonNull RadioGroup rgWeightUnits, @NonNull TextInputLayout tilWeight) {
    this.rootView = rootView;
    this.actvWeight = actvWeight;
    this.actvWeightUnit = actvWeightUnit;
    this.rbKgWeight = rbKgWeight;
    this.rbLbWeight = rbLbWeight;
    this.rgWeightUnits = rgWeightUnits;
    this.tilWeight = tilWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; the caller must add getRoot to a container.
   */
  @NonNull
  public static UserGuidanceSlide5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuidanceSlide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind, while parent still supplies
    // layout params. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_guidance_slide_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuidanceSlide5Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The views are looked up in declaration order. The first null breaks out of the block with id
    // set to that view, and the later lookups are skipped.
    missingId: {
      id = R.id.actv_weight;
      AppCompatTextView actvWeight = ViewBindings.findChildViewById(rootView, id);
      if (actvWeight == null) {
        break missingId;
      }

      id = R.id.actv_weight_unit;
      AppCompatTextView actvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvWeightUnit == null) {
        break missingId;
      }

      id = R.id.rb_kg_weight;
      RadioButton rbKgWeight = ViewBindings.findChildViewById(rootView, id);
      if (rbKgWeight == null) {
        break missingId;
      }

      id = R.id.rb_lb_weight;
      RadioButton rbLbWeight = ViewBindings.findChildViewById(rootView, id);
      if (rbLbWeight == null) {
        break missingId;
      }

      id = R.id.rg_weight_units;
      RadioGroup rgWeightUnits = ViewBindings.findChildViewById(rootView, id);
      if (rgWeightUnits == null) {
        break missingId;
      }

      id = R.id.til_weight;
      TextInputLayout tilWeight = ViewBindings.findChildViewById(rootView, id);
      if (tilWeight == null) {
        break missingId;
      }

      // Requires rootView to be this layout's LinearLayoutCompat root; any other type throws
      // ClassCastException.
      return new UserGuidanceSlide5Binding((LinearLayoutCompat) rootView, actvWeight, actvWeightUnit,
          rbKgWeight, rbLbWeight, rgWeightUnits, tilWeight);
    }
    // Example: if only til_weight is missing, the five earlier lookups pass and the message names
    // til_weight by its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
