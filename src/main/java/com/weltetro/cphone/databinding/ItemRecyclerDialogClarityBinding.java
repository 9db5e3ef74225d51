/*
 * Binds the clarity dialog list item: a RelativeLayout root with a TextView and two
 * AppCompatImageViews, and itemLayout set to the root itself. inflate passes the new view to bind.
 * bind finds clarity_txt, lock_img and selected_img in that order and throws naming the first
 * absent id.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemRecyclerDialogClarityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clarityTxt;

  /**
   * Refers to the same view as getRoot.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatImageView lockImg;

  @NonNull
  public final AppCompatImageView selectedImg;

  private ItemRecyclerDialogClarityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clarityTxt, @NonNull RelativeLayout itemLayout,
      @NonNull AppCompatImageView lockImg, @NonNull AppCompatImageView selectedImg) {
    this.rootView = rootView;
    this.clarityTxt = clarityTxt;
    this.itemLayout = itemLayout;
    this.lockImg = lockImg;
    this.selectedImg = selectedImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDialogClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDialogClarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_recycler_dialog_clarity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDialogClarityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.clarity_txt;
      TextView clarityTxt = ViewBindings.findChildViewById(rootView, id);
      if (clarityTxt == null) {
        break missingId;
      }

      // The root carries the item_layout id, so it is cast rather than searched; this step does
      // not change id and cannot break.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.lock_img;
      AppCompatImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.selected_img;
      AppCompatImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      // The root is cast again for the field behind getRoot, so that field and itemLayout hold the
      // same view.
      return new ItemRecyclerDialogClarityBinding((RelativeLayout) rootView, clarityTxt, itemLayout,
          lockImg, selectedImg);
    }
    // After a break id holds the failed id; e.g. with clarity_txt found and lock_img absent, the
    // message names lock_img even if selected_img is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
