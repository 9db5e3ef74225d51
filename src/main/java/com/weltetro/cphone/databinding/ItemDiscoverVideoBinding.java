/*
 * Wraps the item_discover_video layout, adding a play icon to the rounded image, reading-volume
 * text and title text found in the image variant. Each inflate overload inflates the layout and
 * passes its root to bind. bind looks up the four children by id and constructs the binding only
 * if all are present. Otherwise it throws, naming the first missing id. getRoot returns the
 * ConstraintLayout root, and the fields stay fixed for the life of the binding.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;

public final class ItemDiscoverVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivImg;

  /**
   * The play overlay. It must exist in item_discover_video, because bind treats it as required
   * just like the other children.
   */
  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView tvReadingVolume;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDiscoverVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView ivImg, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatTextView tvReadingVolume, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.tvReadingVolume = tvReadingVolume;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards if requested. This keeps root equal
    // to the inflated ConstraintLayout rather than the parent, which matters for the cast in bind.
    // A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_discover_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order iv_img, iv_play, tv_reading_volume, tv_title. Each one records its
    // id before searching, so the first null result decides which name the exception reports. For
    // example, if iv_play is missing, the exception names iv_play even when later views are absent
    // too.
    missingId: {
      id = R.id.iv_img;
      CornerImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemDiscoverVideoBinding((ConstraintLayout) rootView, ivImg, ivPlay,
          tvReadingVolume, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
