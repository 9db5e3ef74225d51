/*
 * Binds the item_chat_imageleft layout: two CornerImageViews, an inner LinearLayout and two
 * TextViews under a LinearLayout root. inflate builds the views and passes the root to bind, which
 * resolves each of the five children by ID before the private constructor stores them. If any
 * lookup fails, bind throws with the name of that ID, so a caller never gets a binding with an
 * absent view.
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

public final class ItemChatImageleftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final CornerImageView ivMessage;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemChatImageleftBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivIcon, @NonNull CornerImageView ivMessage,
      @NonNull LinearLayout llMessage, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMessage = ivMessage;
    this.llMessage = llMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageleftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to create layout params; attaching is done separately below so it
    // happens at most once.
    View root = inflater.inflate(R.layout.item_chat_imageleft, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageleftBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Resource IDs are case-sensitive, so the layout must define tv_Time with a capital T for
      // this lookup to succeed.
      id = R.id.tv_Time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemChatImageleftBinding((LinearLayout) rootView, ivIcon, ivMessage, llMessage,
          tvName, tvTime);
    }
    // Example: if ll_message is absent, the icon and message lookups pass, id stays at
    // R.id.ll_message, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
