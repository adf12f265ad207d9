/*
 * Binds the history day layout, whose root is a LinearLayoutCompat holding a date text and a day
 * text. inflate builds R.layout.layout_history_day and bind looks up the two texts by id. The root
 * itself fills the llcParent field.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;

public final class LayoutHistoryDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvDate;

  @NonNull
  public final AppCompatTextView actvDay;

  @NonNull
  public final LinearLayoutCompat llcParent;

  private LayoutHistoryDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvDate, @NonNull AppCompatTextView actvDay,
      @NonNull LinearLayoutCompat llcParent) {
    this.rootView = rootView;
    this.actvDate = actvDate;
    this.actvDay = actvDay;
    this.llcParent = llcParent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent only shapes LayoutParams; attaching
    // happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_history_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.actv_date;
      AppCompatTextView actvDate = ViewBindings.findChildViewById(rootView, id);
      if (actvDate == null) {
        break missingId;
      }

      id = R.id.actv_day;
      AppCompatTextView actvDay = ViewBindings.findChildViewById(rootView, id);
      if (actvDay == null) {
        break missingId;
      }

      // llcParent is the root itself rather than a looked-up child, so it cannot be missing and is
      // the same object getRoot returns.
      LinearLayoutCompat llcParent = (LinearLayoutCompat) rootView;

      return new LayoutHistoryDayBinding((LinearLayoutCompat) rootView, actvDate, actvDay,
          llcParent);
    }
    // Only actv_date or actv_day can reach here, and actv_date is checked first, so it is named
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
