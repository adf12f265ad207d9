/*
 * Gives typed, non-null references to the views of the activity_add_reminder layout under its
 * LinearLayoutCompat root. Both inflate overloads build the view tree and pass it to bind, which
 * resolves every child by ID before calling the private constructor. A returned object therefore
 * never holds a null view, and a layout lacking any of the seven IDs makes bind throw.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAddReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbDate;

  @NonNull
  public final AppCompatButton acbSetReminder;

  @NonNull
  public final AppCompatButton acbTime;

  @NonNull
  public final AppCompatEditText acetDescription;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final MaterialCardView mcvToolbar;

  /**
   * Private, so instances only come from bind after every argument has passed its null check.
   */
  private ActivityAddReminderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbDate, @NonNull AppCompatButton acbSetReminder,
      @NonNull AppCompatButton acbTime, @NonNull AppCompatEditText acetDescription,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatTextView actvTitle,
      @NonNull MaterialCardView mcvToolbar) {
    this.rootView = rootView;
    this.acbDate = acbDate;
    this.acbSetReminder = acbSetReminder;
    this.acbTime = acbTime;
    this.acetDescription = acetDescription;
    this.acivBack = acivBack;
    this.actvTitle = actvTitle;
    this.mcvToolbar = mcvToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have nothing to be resolved against and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the parent only supplies layout params and attaching
    // happens through the explicit addView below. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReminderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still holding the ID that failed. Checks run in field
    // order, so if both acb_time and mcv_toolbar are missing, the third check breaks first and
    // acb_time is the one reported.
    missingId: {
      id = R.id.acb_date;
      AppCompatButton acbDate = ViewBindings.findChildViewById(rootView, id);
      if (acbDate == null) {
        break missingId;
      }

      id = R.id.acb_set_reminder;
      AppCompatButton acbSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (acbSetReminder == null) {
        break missingId;
      }

      id = R.id.acb_time;
      AppCompatButton acbTime = ViewBindings.findChildViewById(rootView, id);
      if (acbTime == null) {
        break missingId;
      }

      id = R.id.acet_description;
      AppCompatEditText acetDescription = ViewBindings.findChildViewById(rootView, id);
      if (acetDescription == null) {
        break missingId;
      }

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

      id = R.id.mcv_toolbar;
      MaterialCardView mcvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcvToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ActivityAddReminderBinding((LinearLayoutCompat) rootView, acbDate,
          acbSetReminder, acbTime, acetDescription, acivBack, actvTitle, mcvToolbar);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout ID rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
