/*
 * Binds the activity_play_exercise layout, whose root is a LinearLayoutCompat, to nineteen typed
 * fields: image views, two text views, three linear layouts, an ad container pair, a recycler
 * view, a seek bar, a progress bar and a video view. Both inflate overloads funnel into bind. bind
 * looks up every child id in a fixed order and either passes all nineteen views to the private
 * constructor or throws an exception naming the first id it could not find. Every field here is a
 * plain view, so no nested binding is created. The constructor only stores its arguments, so
 * instances come solely from bind.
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

/**
 * Every field is final and assigned once, so a binding refers to the views found at bind time for
 * its whole life and does not refresh if views are later replaced.
 */
public final class ActivityPlayExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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
  public final ConstraintLayout clNativeAdProgramPlayExercises;

  @NonNull
  public final FrameLayout flNativeProgramPlayExercises;

  @NonNull
  public final LinearLayoutCompat llcControls;

  @NonNull
  public final LinearLayoutCompat llcVideo;

  @NonNull
  public final LinearLayoutCompat llcWhiteScreen;

  @NonNull
  public final RecyclerView rvProgramsExercises;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final ProgressBar videoBuffer;

  @NonNull
  public final VideoView vvExercise;

  /**
   * The constructor is private, so callers get instances only from bind or inflate, which have
   * already checked every looked-up view for null before this runs.
   */
  private ActivityPlayExerciseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivDescription,
      @NonNull AppCompatImageView acivFavorite, @NonNull AppCompatImageView acivMusic,
      @NonNull AppCompatImageView acivMuteUnMute, @NonNull AppCompatImageView acivNext,
      @NonNull AppCompatImageView acivPlayPause, @NonNull AppCompatImageView acivPrevious,
      @NonNull AppCompatTextView actvStartTime, @NonNull AppCompatTextView actvTotalTime,
      @NonNull ConstraintLayout clNativeAdProgramPlayExercises,
      @NonNull FrameLayout flNativeProgramPlayExercises, @NonNull LinearLayoutCompat llcControls,
      @NonNull LinearLayoutCompat llcVideo, @NonNull LinearLayoutCompat llcWhiteScreen,
      @NonNull RecyclerView rvProgramsExercises, @NonNull SeekBar sbProgress,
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
    this.clNativeAdProgramPlayExercises = clNativeAdProgramPlayExercises;
    this.flNativeProgramPlayExercises = flNativeProgramPlayExercises;
    this.llcControls = llcControls;
    this.llcVideo = llcVideo;
    this.llcWhiteScreen = llcWhiteScreen;
    this.rvProgramsExercises = rvProgramsExercises;
    this.sbProgress = sbProgress;
    this.videoBuffer = videoBuffer;
    this.vvExercise = vvExercise;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached, with no parent and therefore no parent-derived layout params
   * on the root.
   */
  @NonNull
  public static ActivityPlayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_play_exercise, parent, false);
    // Attaching is done by hand: parent must be non-null whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block is an early-exit path: a null lookup breaks to the throw with id set to
    // the failing id. For example, if llc_video is missing, the lookups for llc_white_screen
    // through vv_exercise never run and the message carries llc_video's resource name.
    missingId: {
      id = R.id.aciv_back;
      // The lookup searches under the root, so the id can belong to a view at any depth of the
      // layout.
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

      id = R.id.cl_native_ad_program_play_exercises;
      ConstraintLayout clNativeAdProgramPlayExercises = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAdProgramPlayExercises == null) {
        break missingId;
      }

      id = R.id.fl_native_program_play_exercises;
      FrameLayout flNativeProgramPlayExercises = ViewBindings.findChildViewById(rootView, id);
      if (flNativeProgramPlayExercises == null) {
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

      id = R.id.rv_programs_exercises;
      RecyclerView rvProgramsExercises = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramsExercises == null) {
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
      // vv_exercise is the last lookup, so reaching the return below means all nineteen views were
      // found.
      VideoView vvExercise = ViewBindings.findChildViewById(rootView, id);
      if (vvExercise == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityPlayExerciseBinding((LinearLayoutCompat) rootView, acivBack, acivDescription,
          acivFavorite, acivMusic, acivMuteUnMute, acivNext, acivPlayPause, acivPrevious,
          actvStartTime, actvTotalTime, clNativeAdProgramPlayExercises, flNativeProgramPlayExercises,
          llcControls, llcVideo, llcWhiteScreen, rvProgramsExercises, sbProgress, videoBuffer,
          vvExercise);
    }
    // This line is reached only through a break, so id is the first id whose view was missing.
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
