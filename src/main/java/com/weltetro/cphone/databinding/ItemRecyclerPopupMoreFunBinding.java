/*
 * Binds the item_recycler_popup_more_fun layout, a LinearLayoutCompat root with an icon, a lock
 * icon and a label. inflate produces the tree and hands it to bind. bind resolves the three
 * children and returns a binding whose itemLayout is the root, or throws an error naming the first
 * missing id.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemRecyclerPopupMoreFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat itemLayout;

  @NonNull
  public final AppCompatImageView lockImg;

  @NonNull
  public final TextView txt;

  private ItemRecyclerPopupMoreFunBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView img, @NonNull LinearLayoutCompat itemLayout,
      @NonNull AppCompatImageView lockImg, @NonNull TextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.itemLayout = itemLayout;
    this.lockImg = lockImg;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPopupMoreFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPopupMoreFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is bound and not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_popup_more_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPopupMoreFunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks img, then lock_img, then txt. On the first null, id still holds that id and control
    // jumps to the throw below.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root doubles as itemLayout. If the root is another type, the cast fails with
      // ClassCastException and skips the missing-view report.
      LinearLayoutCompat itemLayout = (LinearLayoutCompat) rootView;

      id = R.id.lock_img;
      AppCompatImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only once all three lookups have succeeded.
      return new ItemRecyclerPopupMoreFunBinding((LinearLayoutCompat) rootView, img, itemLayout,
          lockImg, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
