/*
 * Holds typed references to the nineteen child views of the activity_play_exercise_list layout, so
 * callers use fields instead of repeated id lookups. Both inflate methods build the tree and pass
 * its root to bind. bind can also be called directly on a tree that already exists. bind resolves
 * every child id before the private constructor runs, so a finished instance never has a null
 * field; a layout lacking any of them throws instead of returning. getRoot gives back the root for
 * the caller to display.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welralio.upperbodyworkout.chestfitness.R;

public final class ActivityPlayExerciseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is a child found by id under the root. Its declared type is the target of an
   * unchecked assignment in bind, so an id declared on a different widget class in the layout
   * fails there with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivDescription;

  @NonNull
  public final AppCompatImageView acivFavorite;

  @NonNull
  public final AppCompatImageView acivMusic;

  @NonNull
  public final AppCompatImageView acivMuteUnMute;

  @NonNull
  public final AppCompatImageView acivNext;

  @NonNull
  public final AppCompatImageView acivPlayPause;

  @NonNull
  public final AppCompatImageView acivPrevious;

  @NonNull
  public final AppCompatTextView actvStartTime;

  @NonNull
  public final AppCompatTextView actvTotalTime;

  @NonNull
  public final ConstraintLayout clNativeAdPlayExerciseList;

  @NonNull
  public final FrameLayout flNativePlayExerciseList;

  @NonNull
  public final LinearLayoutCompat llcControls;

  @NonNull
  public final LinearLayoutCompat llcVideo;

  @NonNull
  public final LinearLayoutCompat llcWhiteScreen;

  @NonNull
  public final RecyclerView rvExerciseList;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final ProgressBar videoBuffer;

  @NonNull
  public final VideoView vvExercise;

  private ActivityPlayExerciseListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivDescription,
      @NonNull AppCompatImageView acivFavorite, @NonNull AppCompatImageView acivMusic,
      @NonNull AppCompatImageView acivMuteUnMute, @NonNull AppCompatImageView acivNext,
      @NonNull AppCompatImageView acivPlayPause, @NonNull AppCompatImageView acivPrevious,
      @NonNull AppCompatTextView actvStartTime, @NonNull AppCompatTextView actvTotalTime,
      @NonNull ConstraintLayout clNativeAdPlayExerciseList,
      @NonNull FrameLayout flNativePlayExerciseList, @NonNull LinearLayoutCompat llcControls,
      @NonNull LinearLayoutCompat llcVideo, @NonNull LinearLayoutCompat llcWhiteScreen,
      @NonNull RecyclerView rvExerciseList, @NonNull SeekBar sbProgress,
      @NonNull ProgressBar videoBuffer, @NonNull VideoView vvExercise) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivDescription = acivDescription;
    this.acivFavorite = acivFavorite;
    this.acivMusic = acivMusic;
    this.acivMuteUnMute = acivMuteUnMute;
    this.acivNext = acivNext;
    this.acivPlayPause = acivPlayPause;
    this.acivPrevious = acivPrevious;
    this.actvStartTime = actvStartTime;
    this.actvTotalTime = actvTotalTime;
    this.clNativeAdPlayExerciseList = clNativeAdPlayExerciseList;
    this.flNativePlayExerciseList = flNativePlayExerciseList;
    this.llcControls = llcControls;
    this.llcVideo = llcVideo;
    this.llcWhiteScreen = llcWhiteScreen;
    this.rvExerciseList = rvExerciseList;
    this.sbProgress = sbProgress;
    this.videoBuffer = videoBuffer;
    this.vvExercise = vvExercise;
  }

  /**
   * Returns the same object bind received, not a copy, so the root and the fields describe one
   * tree.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no parent-derived layout params
   * and is not attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPlayExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; otherwise the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPlayExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_play_exercise_list, parent, false);
    // Attachment is done by hand instead, adding the root as parent's last child before binding,
    // so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayExerciseListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    // The labeled block lets a failed lookup jump to the error path below with id still naming the
    // missing view; success returns from inside the block.
    missingId: {
      // Lookups run in field order and stop at the first miss: if both aciv_back and vv_exercise
      // were absent, only aciv_back would be reported and the rest never searched.
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_description;
      AppCompatImageView acivDescription = ViewBindings.findChildViewById(rootView, id);
      if (acivDescription == null) {
        break missingId;
      }

      id = R.id.aciv_favorite;
      AppCompatImageView acivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (acivFavorite == null) {
        break missingId;
      }

      id = R.id.aciv_music;
      AppCompatImageView acivMusic = ViewBindings.findChildViewById(rootView, id);
      if (acivMusic == null) {
        break missingId;
      }

      id = R.id.aciv_mute_un_mute;
      AppCompatImageView acivMuteUnMute = ViewBindings.findChildViewById(rootView, id);
      if (acivMuteUnMute == null) {
        break missingId;
      }

      id = R.id.aciv_next;
      AppCompatImageView acivNext = ViewBindings.findChildViewById(rootView, id);
      if (acivNext == null) {
        break missingId;
      }

      id = R.id.aciv_play_pause;
      AppCompatImageView acivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (acivPlayPause == null) {
        break missingId;
      }

      id = R.id.aciv_previous;
      AppCompatImageView acivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (acivPrevious == null) {
        break missingId;
      }

      id = R.id.actv_start_time;
      AppCompatTextView actvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (actvStartTime == null) {
        break missingId;
      }

      id = R.id.actv_total_time;
      AppCompatTextView actvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalTime == null) {
        break missingId;
      }

      id = R.id.cl_native_ad_play_exercise_list;
      ConstraintLayout clNativeAdPlayExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAdPlayExerciseList == null) {
        break missingId;
      }

      id = R.id.fl_native_play_exercise_list;
      FrameLayout flNativePlayExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (flNativePlayExerciseList == null) {
        break missingId;
      }

      id = R.id.llc_controls;
      LinearLayoutCompat llcControls = ViewBindings.findChildViewById(rootView, id);
      if (llcControls == null) {
        break missingId;
      }

      id = R.id.llc_video;
      LinearLayoutCompat llcVideo = ViewBindings.findChildViewById(rootView, id);
      if (llcVideo == null) {
        break missingId;
      }

      id = R.id.llc_white_screen;
      LinearLayoutCompat llcWhiteScreen = ViewBindings.findChildViewById(rootView, id);
      if (llcWhiteScreen == null) {
        break missingId;
      }

      id = R.id.rv_exercise_list;
      RecyclerView rvExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (rvExerciseList == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.video_buffer;
      ProgressBar videoBuffer = ViewBindings.findChildViewById(rootView, id);
      if (videoBuffer == null) {
        break missingId;
      }

      id = R.id.vv_exercise;
      VideoView vvExercise = ViewBindings.findChildViewById(rootView, id);
      if (vvExercise == null) {
        break missingId;
      }

      // All nineteen lookups succeeded. The root cast comes only now, so a root that is not a
      // LinearLayoutCompat throws ClassCastException after the child searches, not before.
      return new ActivityPlayExerciseListBinding((LinearLayoutCompat) rootView, acivBack,
          acivDescription, acivFavorite, acivMusic, acivMuteUnMute, acivNext, acivPlayPause,
          acivPrevious, actvStartTime, actvTotalTime, clNativeAdPlayExerciseList,
          flNativePlayExerciseList, llcControls, llcVideo, llcWhiteScreen, rvExerciseList,
          sbProgress, videoBuffer, vvExercise);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, which reads better in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
