/*
 * Wraps the item_img layout, exposing a selection checkbox and a rounded image as typed fields.
 * Either inflate overload inflates the row and passes it to bind. bind finds both children by id,
 * or throws naming the first one that is missing. getRoot returns the RelativeLayout that contains
 * them.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;

public final class ItemImgBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so item_img's root element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbOkTick;

  @NonNull
  public final CornerImageView ivShortcut;

  private ItemImgBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbOkTick,
      @NonNull CornerImageView ivShortcut) {
    this.rootView = rootView;
    this.cbOkTick = cbOkTick;
    this.ivShortcut = ivShortcut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated without attaching, so the view returned is the RelativeLayout that bind
    // casts, not the parent. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cb_ok_tick first, then iv_shortcut, and id is updated before each one. When both
    // views are absent, the exception names cb_ok_tick, because the search stops at the first
    // failure.
    missingId: {
      id = R.id.cb_ok_tick;
      CheckBox cbOkTick = ViewBindings.findChildViewById(rootView, id);
      if (cbOkTick == null) {
        break missingId;
      }

      id = R.id.iv_shortcut;
      CornerImageView ivShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcut == null) {
        break missingId;
      }

      return new ItemImgBinding((RelativeLayout) rootView, cbOkTick, ivShortcut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is converted with getResourceName so the message names the missing view, for example
    // com.weltetro.cphone:id/iv_shortcut, instead of showing a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
