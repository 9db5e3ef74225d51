/*
 * Wraps the item_chat_vadioleft layout and exposes its icon, image button, message image, name and
 * two time views as typed fields. Each inflate overload builds the view tree and passes it to
 * bind. bind looks up every child by id in a fixed order and fails on the first one that is
 * absent. After construction the fields never change, and getRoot returns the LinearLayout that
 * holds them all.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;

public final class ItemChatVadioleftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final ImageView ivImgbutton;

  @NonNull
  public final CornerImageView ivMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Bound to R.id.tv_Time, while tvTime1 is bound to R.id.tv_time. These are two separate ids that
   * differ only in letter case, so renaming either one in the layout breaks only its own lookup.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  private ItemChatVadioleftBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivIcon, @NonNull ImageView ivImgbutton,
      @NonNull CornerImageView ivMessage, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTime1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImgbutton = ivImgbutton;
    this.ivMessage = ivMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVadioleftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVadioleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so root stays the inflated row
    // itself; inflating with attach set would return the parent instead. Calling with
    // attachToParent true and a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_chat_vadioleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVadioleftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out of this labelled block, skipping the constructor call and falling
    // through to the throw below. Because id is updated before each search, the exception names
    // the view that stopped binding.
    missingId: {
      id = R.id.iv_icon;
      CornerImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_imgbutton;
      ImageView ivImgbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivImgbutton == null) {
        break missingId;
      }

      id = R.id.iv_message;
      CornerImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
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

      // Uses the lower-case tv_time id, which is distinct from tv_Time above. If the layout kept
      // only one of the two spellings, bind would stop at whichever lookup came first without it.
      id = R.id.tv_time;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      return new ItemChatVadioleftBinding((LinearLayout) rootView, ivIcon, ivImgbutton, ivMessage,
          tvName, tvTime, tvTime1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id's resource name turns the message into something like Missing required view with ID:
    // com.weltetro.cphone:id/iv_message, instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
