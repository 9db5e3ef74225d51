/*
 * Binds the player_complete_view layout: a FrameLayout root, also exposed as completeContainer,
 * holding two image views, ivBack and ivReplay. inflate creates the tree detached, attaches it to
 * the parent if asked and calls bind. bind casts the root, looks up iv_back and then iv_replay,
 * and builds the holder only when both exist. Otherwise it throws NullPointerException naming the
 * first absent id.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class PlayerCompleteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same view as getRoot(); bind takes it from the root cast, so it needs no id.
   */
  @NonNull
  public final FrameLayout completeContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReplay;

  private PlayerCompleteViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout completeContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivReplay) {
    this.rootView = rootView;
    this.completeContainer = completeContainer;
    this.ivBack = ivBack;
    this.ivReplay = ivReplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it. The addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCompleteViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    FrameLayout completeContainer = (FrameLayout) rootView;

    int id;
    // Lookups run iv_back first, so a tree lacking both images reports iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and completeContainer refer to the same FrameLayout.
      return new PlayerCompleteViewBinding((FrameLayout) rootView, completeContainer, ivBack,
          ivReplay);
    }
    // id holds the lookup that broke out, and getResourceName formats it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
