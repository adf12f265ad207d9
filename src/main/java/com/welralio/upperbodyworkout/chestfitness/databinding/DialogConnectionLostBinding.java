/*
 * Wraps the dialog_connection_lost layout. Inflate creates the view tree, and bind finds its two
 * AppCompatButton children by id and wraps them with the root in a holder whose fields never
 * change.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;

public final class DialogConnectionLostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbClose;

  @NonNull
  public final AppCompatButton acbOkay;

  /**
   * Reached only through bind, after both buttons were found.
   */
  private DialogConnectionLostBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbClose, @NonNull AppCompatButton acbOkay) {
    this.rootView = rootView;
    this.acbClose = acbClose;
    this.acbOkay = acbOkay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the inflated root, not the
    // parent, as bind's input. With attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_connection_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionLostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // acb_close is searched before acb_okay, so if both are missing, the exception names only
    // acb_close.
    missingId: {
      id = R.id.acb_close;
      AppCompatButton acbClose = ViewBindings.findChildViewById(rootView, id);
      if (acbClose == null) {
        break missingId;
      }

      id = R.id.acb_okay;
      AppCompatButton acbOkay = ViewBindings.findChildViewById(rootView, id);
      if (acbOkay == null) {
        break missingId;
      }

      return new DialogConnectionLostBinding((LinearLayoutCompat) rootView, acbClose, acbOkay);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message. The message therefore shows a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
