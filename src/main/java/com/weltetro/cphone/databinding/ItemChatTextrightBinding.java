/*
 * Binds the item_chat_textright layout: a CornerImageView and three TextViews under a LinearLayout
 * root. The inflate overloads create the view tree and pass its root to bind. bind finds the four
 * children by ID and builds the binding only when all are present. Otherwise it throws and names
 * the first ID that was not found.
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

public final class ItemChatTextrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  /**
   * The text view found under the ID tv_readstate.
   */
  @NonNull
  public final TextView tvReadstate;

  @NonNull
  public final TextView tvTime;

  private ItemChatTextrightBinding(@NonNull LinearLayout rootView, @NonNull CornerImageView ivIcon,
      @NonNull TextView tvMessage, @NonNull TextView tvReadstate, @NonNull TextView tvTime) {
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
  public static ItemChatTextrightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; a true attachToParent is handled by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_textright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextrightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The IDs are tried in the order iv_icon, tv_message, tv_readstate, tv_Time, and the search
    // stops at the first one missing.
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

      id = R.id.tv_Time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemChatTextrightBinding((LinearLayout) rootView, ivIcon, tvMessage, tvReadstate,
          tvTime);
    }
    // Example: if only tv_Time is absent, the first three lookups pass and R.id.tv_Time is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
