/*
 * Wraps the item_document layout, giving typed access to a checkbox, a document image and a
 * document-name text. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves the three children by id in a fixed order and returns a binding, or throws for the
 * first id it cannot find. getRoot returns the ConstraintLayout at the top of the row, and the
 * references never change after construction.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox that selects the row. It uses the same cb_ok_tick id as the image item layout, so
   * code handling either row can refer to the tick by one id.
   */
  @NonNull
  public final CheckBox cbOkTick;

  @NonNull
  public final AppCompatImageView ivDocumentImg;

  @NonNull
  public final AppCompatTextView tvDocumentName;

  private ItemDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbOkTick,
      @NonNull AppCompatImageView ivDocumentImg, @NonNull AppCompatTextView tvDocumentName) {
    this.rootView = rootView;
    this.cbOkTick = cbOkTick;
    this.ivDocumentImg = ivDocumentImg;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is not attached, so the returned view is the row's ConstraintLayout, which bind
    // casts and keeps as its root. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break carries the id of the first missing view to the
    // exception. For example, if only iv_document_img is absent, cb_ok_tick is found, the search
    // stops there, and tv_document_name is never looked up.
    missingId: {
      id = R.id.cb_ok_tick;
      CheckBox cbOkTick = ViewBindings.findChildViewById(rootView, id);
      if (cbOkTick == null) {
        break missingId;
      }

      id = R.id.iv_document_img;
      AppCompatImageView ivDocumentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentImg == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      AppCompatTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemDocumentBinding((ConstraintLayout) rootView, cbOkTick, ivDocumentImg,
          tvDocumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
