/*
 * Binds the language row layout, a card that holds a flag image inside its own card, a title, a
 * background row and a radio button. inflate builds R.layout.layout_language and bind looks up
 * those views by id. The outer card is both the root and the mcvLanguage field.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutLanguageBinding implements ViewBinding {
  /**
   * Root card returned by getRoot, and the same object bind stores in mcvLanguage.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivFlag;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final LinearLayoutCompat llcBackground;

  /**
   * A nested card found by id under the root, distinct from mcvLanguage.
   */
  @NonNull
  public final MaterialCardView mcvFlag;

  @NonNull
  public final MaterialCardView mcvLanguage;

  @NonNull
  public final RadioButton rbLanguage;

  private LayoutLanguageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivFlag, @NonNull AppCompatTextView actvTitle,
      @NonNull LinearLayoutCompat llcBackground, @NonNull MaterialCardView mcvFlag,
      @NonNull MaterialCardView mcvLanguage, @NonNull RadioButton rbLanguage) {
    this.rootView = rootView;
    this.acivFlag = acivFlag;
    this.actvTitle = actvTitle;
    this.llcBackground = llcBackground;
    this.mcvFlag = mcvFlag;
    this.mcvLanguage = mcvLanguage;
    this.rbLanguage = rbLanguage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only supplies LayoutParams; the addView below
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.aciv_flag;
      AppCompatImageView acivFlag = ViewBindings.findChildViewById(rootView, id);
      if (acivFlag == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.llc_background;
      LinearLayoutCompat llcBackground = ViewBindings.findChildViewById(rootView, id);
      if (llcBackground == null) {
        break missingId;
      }

      id = R.id.mcv_flag;
      MaterialCardView mcvFlag = ViewBindings.findChildViewById(rootView, id);
      if (mcvFlag == null) {
        break missingId;
      }

      // mcvLanguage is the root itself, not a looked-up child, so no id is set before it and it
      // can never be the missing view.
      MaterialCardView mcvLanguage = (MaterialCardView) rootView;

      // rb_language is still checked after the root assignment, so a layout without it fails here
      // even though the earlier four views were found.
      id = R.id.rb_language;
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      return new LayoutLanguageBinding((MaterialCardView) rootView, acivFlag, actvTitle,
          llcBackground, mcvFlag, mcvLanguage, rbLanguage);
    }
    // The first absent id in order aciv_flag, actv_title, llc_background, mcv_flag, rb_language is
    // the one named; with only mcv_flag absent the message ends with a name of the form
    // package:id/mcv_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
