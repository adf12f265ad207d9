/*
 * Holds final references to the eighteen child views of the activity_settings layout: eight
 * AppCompatImageView fields, two AppCompatTextView fields and eight MaterialCardView fields.
 * inflate creates the view tree, attaches it to a parent only on request, and passes the root to
 * bind. bind resolves each id under the root in a fixed order and calls the private constructor
 * only when all are present, so no field of a built instance is null. A missing id raises an
 * exception naming it instead of yielding a partial binding.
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

/**
 * Instances are immutable: all fields are final and set once in the private constructor, so bind
 * is the only way to obtain one.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivFeedback;

  @NonNull
  public final AppCompatImageView acivHistory;

  @NonNull
  public final AppCompatImageView acivLanguages;

  @NonNull
  public final AppCompatImageView acivPrivacyPolicy;

  @NonNull
  public final AppCompatImageView acivRateUs;

  @NonNull
  public final AppCompatImageView acivReminder;

  @NonNull
  public final AppCompatImageView acivShare;

  @NonNull
  public final AppCompatTextView actvAppVersion;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * Image views and cards with matching names, such as acivFeedback and mcvFeedback, are separate
   * fields with separate ids, each looked up on its own in bind.
   */
  @NonNull
  public final MaterialCardView mcvFeedback;

  @NonNull
  public final MaterialCardView mcvHistory;

  @NonNull
  public final MaterialCardView mcvLanguages;

  @NonNull
  public final MaterialCardView mcvPrivacyPolicy;

  @NonNull
  public final MaterialCardView mcvRateUs;

  @NonNull
  public final MaterialCardView mcvReminder;

  @NonNull
  public final MaterialCardView mcvShare;

  @NonNull
  public final MaterialCardView mcvToolbar;

  /**
   * Parameters must arrive in the order bind passes them; because many share a type, a swapped
   * pair would compile yet bind fields to the wrong views.
   */
  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivFeedback,
      @NonNull AppCompatImageView acivHistory, @NonNull AppCompatImageView acivLanguages,
      @NonNull AppCompatImageView acivPrivacyPolicy, @NonNull AppCompatImageView acivRateUs,
      @NonNull AppCompatImageView acivReminder, @NonNull AppCompatImageView acivShare,
      @NonNull AppCompatTextView actvAppVersion, @NonNull AppCompatTextView actvTitle,
      @NonNull MaterialCardView mcvFeedback, @NonNull MaterialCardView mcvHistory,
      @NonNull MaterialCardView mcvLanguages, @NonNull MaterialCardView mcvPrivacyPolicy,
      @NonNull MaterialCardView mcvRateUs, @NonNull MaterialCardView mcvReminder,
      @NonNull MaterialCardView mcvShare, @NonNull MaterialCardView mcvToolbar) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivFeedback = acivFeedback;
    this.acivHistory = acivHistory;
    this.acivLanguages = acivLanguages;
    this.acivPrivacyPolicy = acivPrivacyPolicy;
    this.acivRateUs = acivRateUs;
    this.acivReminder = acivReminder;
    this.acivShare = acivShare;
    this.actvAppVersion = actvAppVersion;
    this.actvTitle = actvTitle;
    this.mcvFeedback = mcvFeedback;
    this.mcvHistory = mcvHistory;
    this.mcvLanguages = mcvLanguages;
    this.mcvPrivacyPolicy = mcvPrivacyPolicy;
    this.mcvRateUs = mcvRateUs;
    this.mcvReminder = mcvReminder;
    this.mcvShare = mcvShare;
    this.mcvToolbar = mcvToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the instance bind received, so getRoot() and the fields always refer to the same
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no parent-derived layout params; the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching is separate and explicit; it adds the root as parent's last child and requires
    // parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    // A miss breaks out with id set to the view that failed; later ids are not searched, so with
    // several views missing, only the first in this order, starting at aciv_back, is reported.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_feedback;
      AppCompatImageView acivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (acivFeedback == null) {
        break missingId;
      }

      id = R.id.aciv_history;
      AppCompatImageView acivHistory = ViewBindings.findChildViewById(rootView, id);
      if (acivHistory == null) {
        break missingId;
      }

      id = R.id.aciv_languages;
      AppCompatImageView acivLanguages = ViewBindings.findChildViewById(rootView, id);
      if (acivLanguages == null) {
        break missingId;
      }

      id = R.id.aciv_privacy_policy;
      AppCompatImageView acivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (acivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.aciv_rate_us;
      AppCompatImageView acivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (acivRateUs == null) {
        break missingId;
      }

      id = R.id.aciv_reminder;
      AppCompatImageView acivReminder = ViewBindings.findChildViewById(rootView, id);
      if (acivReminder == null) {
        break missingId;
      }

      id = R.id.aciv_share;
      AppCompatImageView acivShare = ViewBindings.findChildViewById(rootView, id);
      if (acivShare == null) {
        break missingId;
      }

      // From here the ids switch from image views to the two text views, then to the eight cards;
      // the order decides which id is reported when several are missing.
      id = R.id.actv_app_version;
      AppCompatTextView actvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (actvAppVersion == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.mcv_feedback;
      MaterialCardView mcvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mcvFeedback == null) {
        break missingId;
      }

      id = R.id.mcv_history;
      MaterialCardView mcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (mcvHistory == null) {
        break missingId;
      }

      id = R.id.mcv_languages;
      MaterialCardView mcvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (mcvLanguages == null) {
        break missingId;
      }

      id = R.id.mcv_privacy_policy;
      MaterialCardView mcvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mcvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mcv_rate_us;
      MaterialCardView mcvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (mcvRateUs == null) {
        break missingId;
      }

      id = R.id.mcv_reminder;
      MaterialCardView mcvReminder = ViewBindings.findChildViewById(rootView, id);
      if (mcvReminder == null) {
        break missingId;
      }

      id = R.id.mcv_share;
      MaterialCardView mcvShare = ViewBindings.findChildViewById(rootView, id);
      if (mcvShare == null) {
        break missingId;
      }

      id = R.id.mcv_toolbar;
      MaterialCardView mcvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcvToolbar == null) {
        break missingId;
      }

      // The root cast runs after all eighteen lookups, so a root of another class throws
      // ClassCastException only once every child was found.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, acivBack, acivFeedback,
          acivHistory, acivLanguages, acivPrivacyPolicy, acivRateUs, acivReminder, acivShare,
          actvAppVersion, actvTitle, mcvFeedback, mcvHistory, mcvLanguages, mcvPrivacyPolicy,
          mcvRateUs, mcvReminder, mcvShare, mcvToolbar);
    }
    // Converts the integer id kept from the failing step into its full resource name for the
    // message, for example one ending in id/mcv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
