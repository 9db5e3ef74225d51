/*
 * Wraps the views of the dkplayer_layout_vod_control_view layout in one object, so callers reach
 * each child through a typed final field instead of repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every required child by id, stops at
 * the first one that is absent, and only calls the private constructor when all are found. An
 * instance therefore always holds non-null views, and getRoot returns the FrameLayout that bind
 * received.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DkplayerLayoutVodControlViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose FrameLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds a child found under the root by its matching R.id; bind never
   * builds the binding while any of them is null, so callers need no null checks.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind is the only way to get an instance, and its id checks run before any
   * instance exists.
   */
  private DkplayerLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTime, @NonNull ImageView fullscreen, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull ImageView ivReplay, @NonNull LinearLayout llTime,
      @NonNull ProgressBar loading, @NonNull SeekBar seekBar, @NonNull TextView totalTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.fullscreen = fullscreen;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.llTime = llTime;
    this.loading = loading;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the layout root that bind casts; a given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.dkplayer_layout_vod_control_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutVodControlViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so if both curr_time and seekBar are absent the error names
    // curr_time, the first one reached; findChildViewById searches at any depth below rootView but
    // not rootView itself.
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DkplayerLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, currTime, fullscreen, ivBack, ivPlay, ivReplay, llTime, loading, seekBar,
          totalTime, tvTitle);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName expands it
    // to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
