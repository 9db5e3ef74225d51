/*
 * Wraps the item_chat_vadioright layout, giving typed access to its icon, image button, message
 * image, ProgressBarView, read-state text and two time views. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing row to bind. bind resolves each child
 * by id in a fixed order and constructs the binding only when all seven are found. Otherwise it
 * throws, naming the first id it could not resolve. The fields are final, so one binding always
 * refers to the same views as its root.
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
import com.weltetro.cphone.modle.homeactivity.utils.ProgressBarView;
import com.weltetro.cphone.widgets.CornerImageView;

public final class ItemChatVadiorightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final ImageView ivImgbutton;

  @NonNull
  public final CornerImageView ivMessage;

  /**
   * Typed as the app's ProgressBarView, so the view with id progressBar in the layout must be that
   * class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final TextView tvReadstate;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound to R.id.tv_time1. This differs from the tv_time id used by the left-hand video row, so
   * this layout must declare tv_time1 for bind to succeed.
   */
  @NonNull
  public final TextView tvTime1;

  private ItemChatVadiorightBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivIcon, @NonNull ImageView ivImgbutton,
      @NonNull CornerImageView ivMessage, @NonNull ProgressBarView progressBar,
      @NonNull TextView tvReadstate, @NonNull TextView tvTime, @NonNull TextView tvTime1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImgbutton = ivImgbutton;
    this.ivMessage = ivMessage;
    this.progressBar = progressBar;
    this.tvReadstate = tvReadstate;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVadiorightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVadiorightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which both bind and
    // getRoot depend on. The parent still supplies layout parameters. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_vadioright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVadiorightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order the fields are declared, and each one sets id before the
    // search. For example, if tv_readstate is missing, the block is left with id equal to
    // R.id.tv_readstate, and tv_Time and tv_time1 are never looked up.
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

      id = R.id.progressBar;
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The cast requires the
      // layout's root element to be a LinearLayout.
      return new ItemChatVadiorightBinding((LinearLayout) rootView, ivIcon, ivImgbutton, ivMessage,
          progressBar, tvReadstate, tvTime, tvTime1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
