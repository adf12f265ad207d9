/*
 * Binds the music picker layout, a LinearLayoutCompat root holding three row containers and three
 * radio buttons. inflate builds R.layout.layout_music and bind finds all six children by id. Row
 * fields are listed one, three, two, and the constructor takes them in that order, not in numeric
 * order.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;

public final class LayoutMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Row fields follow id order (one, three, two); each row's radio button is a separate field
   * below.
   */
  @NonNull
  public final LinearLayoutCompat llcMusicOne;

  @NonNull
  public final LinearLayoutCompat llcMusicThree;

  @NonNull
  public final LinearLayoutCompat llcMusicTwo;

  @NonNull
  public final RadioButton rbMusic1;

  @NonNull
  public final RadioButton rbMusic2;

  @NonNull
  public final RadioButton rbMusic3;

  /**
   * Argument order is llcMusicOne, llcMusicThree, llcMusicTwo, so swapping the last two rows here
   * would silently bind the wrong containers.
   */
  private LayoutMusicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llcMusicOne, @NonNull LinearLayoutCompat llcMusicThree,
      @NonNull LinearLayoutCompat llcMusicTwo, @NonNull RadioButton rbMusic1,
      @NonNull RadioButton rbMusic2, @NonNull RadioButton rbMusic3) {
    this.rootView = rootView;
    this.llcMusicOne = llcMusicOne;
    this.llcMusicThree = llcMusicThree;
    this.llcMusicTwo = llcMusicTwo;
    this.rbMusic1 = rbMusic1;
    this.rbMusic2 = rbMusic2;
    this.rbMusic3 = rbMusic3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies LayoutParams, and the addView
    // below attaches, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llc_music_one;
      LinearLayoutCompat llcMusicOne = ViewBindings.findChildViewById(rootView, id);
      if (llcMusicOne == null) {
        break missingId;
      }

      // Checked before llc_music_two, so when both rows are absent the error names
      // llc_music_three.
      id = R.id.llc_music_three;
      LinearLayoutCompat llcMusicThree = ViewBindings.findChildViewById(rootView, id);
      if (llcMusicThree == null) {
        break missingId;
      }

      id = R.id.llc_music_two;
      LinearLayoutCompat llcMusicTwo = ViewBindings.findChildViewById(rootView, id);
      if (llcMusicTwo == null) {
        break missingId;
      }

      id = R.id.rb_music_1;
      RadioButton rbMusic1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMusic1 == null) {
        break missingId;
      }

      id = R.id.rb_music_2;
      RadioButton rbMusic2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMusic2 == null) {
        break missingId;
      }

      id = R.id.rb_music_3;
      RadioButton rbMusic3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMusic3 == null) {
        break missingId;
      }

      // Reached only after all six lookups found views; the cast relies on a LinearLayoutCompat
      // root.
      return new LayoutMusicBinding((LinearLayoutCompat) rootView, llcMusicOne, llcMusicThree,
          llcMusicTwo, rbMusic1, rbMusic2, rbMusic3);
    }
    // With the rows present but rb_music_2 absent, rb_music_1 passes, the next lookup fails, and
    // the message ends with a name of the form package:id/rb_music_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
