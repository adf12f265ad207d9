/*
 * Binds the user_guidance_slide_6 layout, which holds a goal weight entry field, two text views
 * and a radio group with kg and lb buttons. Both inflate overloads create the view tree and route
 * its root through bind. bind resolves six views by id and returns a binding only when all are
 * present; otherwise it throws an exception naming the first view that is absent.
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

public final class UserGuidanceSlide6Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Text views for the goal weight and its unit; the binding stores them and does not set their
   * text.
   */
  @NonNull
  public final AppCompatTextView actvGoalWeight;

  @NonNull
  public final AppCompatTextView actvGoalWeightUnit;

  /**
   * The kg and lb buttons are found directly under rootView rather than through rgGoalWeightUnits;
   * bind does not check that they belong to that group.
   */
  @NonNull
  public final RadioButton rbKgGoalWeight;

  @NonNull
  public final RadioButton rbLbGoalWeight;

  @NonNull
  public final RadioGroup rgGoalWeightUnits;

  /**
   * Only the TextInputLayout wrapper is bound; any inner edit text is reached through it, not
   * through this class.
   */
  @NonNull
  public final TextInputLayout tilGoalWeight;

  /**
   * Private constructor, so every instance comes from bind after all six lookups return non-null
   * views.
   */
  private UserGuidanceSlide6Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvGoalWeight, @NonNull AppCompatTextView actvGoalWeightUnit,
      @NonNull RadioButton rbKgGoalWeight, @NonNull RadioButton rbLbGoalWeight,
      @NonNull RadioGroup rgGoalWeightUnits, @NonNull TextInputLayout tilGoalWeight) {
    this.rootView = rootView;
    this.actvGoalWeight = actvGoalWeight;
    this.actvGoalWeightUnit = actvGoalWeightUnit;
    this.rbKgGoalWeight = rbKgGoalWeight;
    this.rbLbGoalWeight = rbLbGoalWeight;
    this.rgGoalWeightUnits = rgGoalWeightUnits;
    this.tilGoalWeight = tilGoalWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; the caller attaches getRoot.
   */
  @NonNull
  public static UserGuidanceSlide6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuidanceSlide6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived. Attach stays false so the call yields
    // the layout root, not parent, for bind. With attachToParent true, parent must be non-null
    // because addView runs on it.
    View root = inflater.inflate(R.layout.user_guidance_slide_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuidanceSlide6Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labelled block checks the views one by one. A null lookup jumps to the throw with id
    // still naming that view, so nothing after it is looked up.
    missingId: {
      id = R.id.actv_goal_weight;
      AppCompatTextView actvGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (actvGoalWeight == null) {
        break missingId;
      }

      id = R.id.actv_goal_weight_unit;
      AppCompatTextView actvGoalWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvGoalWeightUnit == null) {
        break missingId;
      }

      id = R.id.rb_kg_goal_weight;
      RadioButton rbKgGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (rbKgGoalWeight == null) {
        break missingId;
      }

      id = R.id.rb_lb_goal_weight;
      RadioButton rbLbGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (rbLbGoalWeight == null) {
        break missingId;
      }

      id = R.id.rg_goal_weight_units;
      RadioGroup rgGoalWeightUnits = ViewBindings.findChildViewById(rootView, id);
      if (rgGoalWeightUnits == null) {
        break missingId;
      }

      id = R.id.til_goal_weight;
      TextInputLayout tilGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tilGoalWeight == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's top LinearLayoutCompat; any other view type
      // fails with ClassCastException.
      return new UserGuidanceSlide6Binding((LinearLayoutCompat) rootView, actvGoalWeight,
          actvGoalWeightUnit, rbKgGoalWeight, rbLbGoalWeight, rgGoalWeightUnits, tilGoalWeight);
    }
    // Example: if rg_goal_weight_units is missing, the four earlier lookups succeed, id stays
    // R.id.rg_goal_weight_units, and the message carries its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
