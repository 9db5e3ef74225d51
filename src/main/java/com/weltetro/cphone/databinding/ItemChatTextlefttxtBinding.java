/*
 * Binds the item_chat_textlefttxt layout: a CornerImageView, an XRTextView and two TextViews under
 * a LinearLayout root. inflate builds the views from this layout and hands the root to bind. bind
 * resolves the four children in order and passes them with the root to the private constructor. If
 * any child is absent, bind throws with that ID's name, so a binding never holds an unfound view.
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
import com.weltetro.cphone.modle.homeactivity.utils.XRTextView;
import com.weltetro.cphone.widgets.CornerImageView;

public final class ItemChatTextlefttxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  /**
   * Must be an XRTextView in the layout; any other type fails when the lookup result is assigned
   * to this type.
   */
  @NonNull
  public final XRTextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemChatTextlefttxtBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivIcon, @NonNull XRTextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextlefttxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextlefttxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the view is not added twice when addView runs
    // below.
    View root = inflater.inflate(R.layout.item_chat_textlefttxt, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextlefttxtBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup leaves this block early with id still set to the ID that failed, and the
    // code after the block builds the error from it.
    missingId: {
      id = R.id.iv_icon;
      CornerImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      XRTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_Time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and ClassCastException is thrown if it is another type.
      return new ItemChatTextlefttxtBinding((LinearLayout) rootView, ivIcon, tvMessage, tvName,
          tvTime);
    }
    // Example: if tv_message is absent, id is R.id.tv_message, and the name and time lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
