/*
 * Binds the item_chat_imageright layout: two CornerImageViews, an inner LinearLayout, a MyProgress
 * view and two TextViews under a LinearLayout root. Both inflate overloads finish in bind, which
 * checks six child IDs in order and builds the binding only after all of them resolve. A missing
 * view makes bind throw with the name of the first ID not found.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;
import com.weltetro.cphone.widgets.progress.MyProgress;

public final class ItemChatImagerightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final CornerImageView ivMessage;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final MyProgress progress;

  @NonNull
  public final TextView tvReadstate;

  @NonNull
  public final TextView tvTime;

  private ItemChatImagerightBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivIcon, @NonNull CornerImageView ivMessage,
      @NonNull LinearLayout llMessage, @NonNull MyProgress progress,
      @NonNull TextView tvReadstate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMessage = ivMessage;
    this.llMessage = llMessage;
    this.progress = progress;
    this.tvReadstate = tvReadstate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImagerightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImagerightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when requested, the view is added explicitly below instead.
    View root = inflater.inflate(R.layout.item_chat_imageright, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImagerightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each lookup sets id before searching, so when a break jumps out, id names exactly the child
    // that was not found.
    missingId: {
      id = R.id.iv_icon;
      CornerImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_message;
      CornerImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      MyProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_readstate;
      TextView tvReadstate = ViewBindings.findChildViewById(rootView, id);
      if (tvReadstate == null) {
        break missingId;
      }

      // The ID has a capital T; the layout must match that case, or the lookup returns null.
      id = R.id.tv_Time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a LinearLayout.
      return new ItemChatImagerightBinding((LinearLayout) rootView, ivIcon, ivMessage, llMessage,
          progress, tvReadstate, tvTime);
    }
    // Example: if progress is missing, the first three lookups succeed, id is R.id.progress, and
    // the lookups for tv_readstate and tv_Time never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
