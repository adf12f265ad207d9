/*
 * Binds the layout_drawer layout: eight AppCompatImageViews, one AppCompatTextView and eight
 * LinearLayoutCompat views under a LinearLayoutCompat root. Both inflate overloads route the
 * inflated tree into bind. Bind searches for all seventeen children in a fixed order and
 * constructs the holder only if none is missing. Otherwise it throws on the first gap. Every field
 * is public and final, so callers read the views directly, and a holder keeps the same views for
 * its whole life.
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

public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * The outermost view returned by getRoot. It shares its type with the eight llc fields, but it
   * is the layout root passed into bind, not a child found by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each of the eight AppCompatImageView fields and eight LinearLayoutCompat fields comes from its
   * own lookup in bind. Matching suffixes between them do not make one field derived from another.
   */
  @NonNull
  public final AppCompatImageView acivFavorite;

  @NonNull
  public final AppCompatImageView acivMoreApps;

  @NonNull
  public final AppCompatImageView acivPrivacyPolicy;

  @NonNull
  public final AppCompatImageView acivRateUs;

  @NonNull
  public final AppCompatImageView acivRemoveAds;

  @NonNull
  public final AppCompatImageView acivSettings;

  @NonNull
  public final AppCompatImageView acivShare;

  @NonNull
  public final AppCompatImageView acivUserConsent;

  /**
   * The only text view in this binding. bind requires it just like every other field.
   */
  @NonNull
  public final AppCompatTextView actvVersion;

  @NonNull
  public final LinearLayoutCompat llcFavorite;

  @NonNull
  public final LinearLayoutCompat llcMoreApps;

  @NonNull
  public final LinearLayoutCompat llcPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat llcRateUs;

  @NonNull
  public final LinearLayoutCompat llcRemoveAds;

  @NonNull
  public final LinearLayoutCompat llcSettings;

  @NonNull
  public final LinearLayoutCompat llcShare;

  @NonNull
  public final LinearLayoutCompat llcUserConsent;

  /**
   * Takes eighteen views in a fixed positional order. Many share a type, so swapping two arguments
   * of the same type would still compile. The call in bind must keep exactly this parameter order.
   */
  private LayoutDrawerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivFavorite, @NonNull AppCompatImageView acivMoreApps,
      @NonNull AppCompatImageView acivPrivacyPolicy, @NonNull AppCompatImageView acivRateUs,
      @NonNull AppCompatImageView acivRemoveAds, @NonNull AppCompatImageView acivSettings,
      @NonNull AppCompatImageView acivShare, @NonNull AppCompatImageView acivUserConsent,
      @NonNull AppCompatTextView actvVersion, @NonNull LinearLayoutCompat llcFavorite,
      @NonNull LinearLayoutCompat llcMoreApps, @NonNull LinearLayoutCompat llcPrivacyPolicy,
      @NonNull LinearLayoutCompat llcRateUs, @NonNull LinearLayoutCompat llcRemoveAds,
      @NonNull LinearLayoutCompat llcSettings, @NonNull LinearLayoutCompat llcShare,
      @NonNull LinearLayoutCompat llcUserConsent) {
    this.rootView = rootView;
    this.acivFavorite = acivFavorite;
    this.acivMoreApps = acivMoreApps;
    this.acivPrivacyPolicy = acivPrivacyPolicy;
    this.acivRateUs = acivRateUs;
    this.acivRemoveAds = acivRemoveAds;
    this.acivSettings = acivSettings;
    this.acivShare = acivShare;
    this.acivUserConsent = acivUserConsent;
    this.actvVersion = actvVersion;
    this.llcFavorite = llcFavorite;
    this.llcMoreApps = llcMoreApps;
    this.llcPrivacyPolicy = llcPrivacyPolicy;
    this.llcRateUs = llcRateUs;
    this.llcRemoveAds = llcRemoveAds;
    this.llcSettings = llcSettings;
    this.llcShare = llcShare;
    this.llcUserConsent = llcUserConsent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the drawer's own root rather than parent.
    // Attaching, when asked for, happens by hand, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups run in field order: the eight image views, the version text, then the
    // eight rows. For example, if only llc_share is absent, fifteen lookups succeed first. id then
    // still holds R.id.llc_share when the break lands.
    missingId: {
      id = R.id.aciv_favorite;
      AppCompatImageView acivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (acivFavorite == null) {
        break missingId;
      }

      id = R.id.aciv_more_apps;
      AppCompatImageView acivMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (acivMoreApps == null) {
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

      id = R.id.aciv_remove_ads;
      AppCompatImageView acivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (acivRemoveAds == null) {
        break missingId;
      }

      id = R.id.aciv_settings;
      AppCompatImageView acivSettings = ViewBindings.findChildViewById(rootView, id);
      if (acivSettings == null) {
        break missingId;
      }

      id = R.id.aciv_share;
      AppCompatImageView acivShare = ViewBindings.findChildViewById(rootView, id);
      if (acivShare == null) {
        break missingId;
      }

      id = R.id.aciv_user_consent;
      AppCompatImageView acivUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (acivUserConsent == null) {
        break missingId;
      }

      // Moving a lookup changes which id is reported when several views are missing, not whether
      // bind succeeds.
      id = R.id.actv_version;
      AppCompatTextView actvVersion = ViewBindings.findChildViewById(rootView, id);
      if (actvVersion == null) {
        break missingId;
      }

      id = R.id.llc_favorite;
      LinearLayoutCompat llcFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llcFavorite == null) {
        break missingId;
      }

      id = R.id.llc_more_apps;
      LinearLayoutCompat llcMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llcMoreApps == null) {
        break missingId;
      }

      id = R.id.llc_privacy_policy;
      LinearLayoutCompat llcPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llcPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llc_rate_us;
      LinearLayoutCompat llcRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llcRateUs == null) {
        break missingId;
      }

      id = R.id.llc_remove_ads;
      LinearLayoutCompat llcRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (llcRemoveAds == null) {
        break missingId;
      }

      id = R.id.llc_settings;
      LinearLayoutCompat llcSettings = ViewBindings.findChildViewById(rootView, id);
      if (llcSettings == null) {
        break missingId;
      }

      id = R.id.llc_share;
      LinearLayoutCompat llcShare = ViewBindings.findChildViewById(rootView, id);
      if (llcShare == null) {
        break missingId;
      }

      id = R.id.llc_user_consent;
      LinearLayoutCompat llcUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (llcUserConsent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat. The argument
      // order must match the constructor's parameters one for one.
      return new LayoutDrawerBinding((LinearLayoutCompat) rootView, acivFavorite, acivMoreApps,
          acivPrivacyPolicy, acivRateUs, acivRemoveAds, acivSettings, acivShare, acivUserConsent,
          actvVersion, llcFavorite, llcMoreApps, llcPrivacyPolicy, llcRateUs, llcRemoveAds,
          llcSettings, llcShare, llcUserConsent);
    }
    // getResourceName returns a package-qualified name ending in the id's entry name, for example
    // one ending in id/llc_share, so the crash message identifies the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
