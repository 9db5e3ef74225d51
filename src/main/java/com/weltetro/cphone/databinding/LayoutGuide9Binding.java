/*
 * Wraps the layout_guide9 layout: its ConstraintLayout root plus a content container, an arrow
 * image and two text views. inflate creates the tree detached, optionally adds it to a parent,
 * then hands it to bind. bind resolves cl_content, iv_arrow, tv_guide2_next and tv_txt1 in that
 * order and builds the immutable holder only when every one is present. Otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class LayoutGuide9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvGuide2Next;

  @NonNull
  public final AppCompatTextView tvTxt1;

  private LayoutGuide9Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvGuide2Next, @NonNull AppCompatTextView tvTxt1) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrow = ivArrow;
    this.tvGuide2Next = tvGuide2Next;
    this.tvTxt1 = tvTxt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide9Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attachment is done by hand below,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide9Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id pointing at the view that
    // failed. If both tv_guide2_next and tv_txt1 are absent, tv_guide2_next is named because it is
    // checked first.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_guide2_next;
      AppCompatTextView tvGuide2Next = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2Next == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      AppCompatTextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException instead of returning.
      return new LayoutGuide9Binding((ConstraintLayout) rootView, clContent, ivArrow, tvGuide2Next,
          tvTxt1);
    }
    // Converts the failing id into its package:id/name form so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
