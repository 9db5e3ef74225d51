/*
 * Binds the item_chat_textrighttxt layout: a CornerImageView and three TextViews under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the four children by ID
 * and passes them with the root to the private constructor. A binding exists only when all four
 * were found; otherwise bind throws with the name of the first ID not found.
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

public final class ItemChatTextrighttxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReadstate;

  @NonNull
  public final TextView tvTime;

  private ItemChatTextrighttxtBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivIcon, @NonNull TextView tvMessage,
      @NonNull TextView tvReadstate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvReadstate = tvReadstate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextrighttxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextrighttxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when requested, the view is added once below through the
    // parent.
    View root = inflater.inflate(R.layout.item_chat_textrighttxt, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextrighttxtBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      CornerImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_readstate;
      TextView tvReadstate = ViewBindings.findChildViewById(rootView, id);
      if (tvReadstate == null) {
        break missingId;
      }

      // Resource IDs are case-sensitive, so this lookup needs tv_Time spelled with a capital T in
      // the layout.
      id = R.id.tv_Time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemChatTextrighttxtBinding((LinearLayout) rootView, ivIcon, tvMessage, tvReadstate,
          tvTime);
    }
    // Example: if iv_icon is absent, id stays at R.id.iv_icon, and none of the three text lookups
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
