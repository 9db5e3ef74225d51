/*
 * Binds the item_apk layout: a CheckBox, a CornerImageView and two TextViews under a
 * RelativeLayout root. Both inflate overloads end in bind, which resolves the four children in a
 * fixed order and passes them to the private constructor. A binding is created only when all four
 * were found; otherwise bind throws and names the first ID it could not find.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;

public final class ItemApkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbOkTick;

  @NonNull
  public final CornerImageView ivShortcut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemApkBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbOkTick,
      @NonNull CornerImageView ivShortcut, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.cbOkTick = cbOkTick;
    this.ivShortcut = ivShortcut;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false in this call; a true attachToParent is handled by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The children are checked in the order cb_ok_tick, iv_shortcut, tv_name, tv_size, and the
    // first one missing ends the search.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemApkBinding((RelativeLayout) rootView, cbOkTick, ivShortcut, tvName, tvSize);
    }
    // Example: if cb_ok_tick exists but iv_shortcut does not, id holds R.id.iv_shortcut, and that
    // is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
