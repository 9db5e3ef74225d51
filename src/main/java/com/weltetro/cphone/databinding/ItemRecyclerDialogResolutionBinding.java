/*
 * Binds the resolution dialog list item, a RelativeLayout root holding clarityTxt and selectedImg,
 * with itemLayout being the root itself. The inflate overloads create the view and pass it to
 * bind. bind looks up the two children in order and throws naming the first one not found.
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

public final class ItemRecyclerDialogResolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clarityTxt;

  /**
   * Same view as getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatImageView selectedImg;

  private ItemRecyclerDialogResolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clarityTxt, @NonNull RelativeLayout itemLayout,
      @NonNull AppCompatImageView selectedImg) {
    this.rootView = rootView;
    this.clarityTxt = clarityTxt;
    this.itemLayout = itemLayout;
    this.selectedImg = selectedImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDialogResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDialogResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives params fit for that container;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_dialog_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDialogResolutionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.clarity_txt;
      TextView clarityTxt = ViewBindings.findChildViewById(rootView, id);
      if (clarityTxt == null) {
        break missingId;
      }

      // Taken by cast because the root holds the item_layout id; id is untouched and no break can
      // occur here.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.selected_img;
      AppCompatImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      return new ItemRecyclerDialogResolutionBinding((RelativeLayout) rootView, clarityTxt,
          itemLayout, selectedImg);
    }
    // id names whichever lookup broke out, e.g. selected_img when clarity_txt was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
