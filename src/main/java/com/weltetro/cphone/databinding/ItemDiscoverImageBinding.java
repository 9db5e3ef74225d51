/*
 * Wraps the item_discover_image layout, giving typed access to its rounded image, reading-volume
 * text and title text. Both inflate overloads produce the view tree and hand it to bind. bind
 * resolves the three children by id in order and builds the binding, or throws for the first one
 * missing. The binding holds only final references, and getRoot returns the ConstraintLayout at
 * the top of the row.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;

public final class ItemDiscoverImageBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root element must be a
   * ConstraintLayout for binding to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivImg;

  @NonNull
  public final AppCompatTextView tvReadingVolume;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDiscoverImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView ivImg, @NonNull AppCompatTextView tvReadingVolume,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvReadingVolume = tvReadingVolume;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached so the result is the row's own ConstraintLayout, which the cast
    // in bind expects. If the parent were attached during inflation, the parent would be returned
    // and the cast would fail. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so when a lookup returns null and breaks out, the
    // exception reports that id. For example, a missing tv_title is reported after iv_img and
    // tv_reading_volume have already been found.
    missingId: {
      id = R.id.iv_img;
      CornerImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_reading_volume;
      AppCompatTextView tvReadingVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingVolume == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDiscoverImageBinding((ConstraintLayout) rootView, ivImg, tvReadingVolume,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching a different exception type
    // will not intercept a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
