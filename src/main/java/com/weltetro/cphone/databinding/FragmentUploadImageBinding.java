/*
 * Turns the fragment_upload_image layout into an object with one typed field per view, so callers
 * skip repeated ID lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds five children by ID and gives them, with the root, to the private constructor,
 * so a binding exists only when every view was found. The root must be a ConstraintLayout, and all
 * references stay fixed for the life of the binding.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class FragmentUploadImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; being private, it is reached only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name follows the layout ID cl_buttom exactly as it is spelled there.
   */
  @NonNull
  public final ConstraintLayout clButtom;

  @NonNull
  public final LinearLayoutCompat llUploadImage;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final AppCompatTextView tvSelectedImgNum;

  @NonNull
  public final AppCompatTextView tvUploadImage;

  private FragmentUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtom, @NonNull LinearLayoutCompat llUploadImage,
      @NonNull RecyclerView rcvImage, @NonNull AppCompatTextView tvSelectedImgNum,
      @NonNull AppCompatTextView tvUploadImage) {
    this.rootView = rootView;
    this.clButtom = clButtom;
    this.llUploadImage = llUploadImage;
    this.rcvImage = rcvImage;
    this.tvSelectedImgNum = tvSelectedImgNum;
    this.tvUploadImage = tvUploadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not generated from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always false here and is done below instead, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_upload_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block straight to the error code, with id still holding
    // the ID that failed. Reaching the return means all five views were found.
    missingId: {
      id = R.id.cl_buttom;
      ConstraintLayout clButtom = ViewBindings.findChildViewById(rootView, id);
      if (clButtom == null) {
        break missingId;
      }

      id = R.id.ll_upload_image;
      LinearLayoutCompat llUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (llUploadImage == null) {
        break missingId;
      }

      id = R.id.rcv_image;
      RecyclerView rcvImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvImage == null) {
        break missingId;
      }

      id = R.id.tv_selected_img_num;
      AppCompatTextView tvSelectedImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedImgNum == null) {
        break missingId;
      }

      id = R.id.tv_upload_image;
      AppCompatTextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentUploadImageBinding((ConstraintLayout) rootView, clButtom, llUploadImage,
          rcvImage, tvSelectedImgNum, tvUploadImage);
    }
    // Example: if only tv_selected_img_num is absent, the first three lookups succeed and id stays
    // at R.id.tv_selected_img_num. Its full resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
