/*
 * Binds the fragment_boot_bage layout. bind finds the ivImag ImageView and the tvContent and
 * tvTitle TextViews under the RelativeLayout root, and the private constructor stores them only
 * once all three are found. A missing view ends in a NullPointerException that names its resource.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class FragmentBootBageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only from bind after a null check, so this field and the two TextViews below stay non-null
   * for the life of the binding.
   */
  @NonNull
  public final ImageView ivImag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentBootBageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImag,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImag = ivImag;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBootBageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBootBageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root; the addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_boot_bage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBootBageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookup order is iv_imag, tv_content, tv_title, and the first one absent is the one
    // reported; for example, iv_imag is named when all three are gone.
    missingId: {
      id = R.id.iv_imag;
      ImageView ivImag = ViewBindings.findChildViewById(rootView, id);
      if (ivImag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or ClassCastException
      // is thrown.
      return new FragmentBootBageBinding((RelativeLayout) rootView, ivImag, tvContent, tvTitle);
    }
    // Only reached after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
