/*
 * Wraps the layout_guide7 layout: its ConstraintLayout root plus a content container, an arrow
 * image and two text views found by id. inflate builds the tree detached, attaches it on request
 * and delegates to bind. bind resolves the four ids in a fixed sequence and throws
 * NullPointerException naming the first absent one. A binding therefore never exists with an unset
 * field, and all fields are final once built.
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

public final class LayoutGuide7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvGuide1Next;

  @NonNull
  public final AppCompatTextView tvTxt1;

  private LayoutGuide7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvGuide1Next, @NonNull AppCompatTextView tvTxt1) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrow = ivArrow;
    this.tvGuide1Next = tvGuide1Next;
    this.tvTxt1 = tvTxt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without adding the view. The
    // addView below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_guide7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide7Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, so the order decides which id is reported. For example, a tree
    // missing both iv_arrow and tv_txt1 fails naming iv_arrow, because the break happens before
    // tv_txt1 is tried.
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

      id = R.id.tv_guide1_next;
      AppCompatTextView tvGuide1Next = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1Next == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      AppCompatTextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      // The root cast is reached only after all four views are found, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutGuide7Binding((ConstraintLayout) rootView, clContent, ivArrow, tvGuide1Next,
          tvTxt1);
    }
    // id holds the id of the lookup that broke out of the block. getResourceName turns it into the
    // package:id/name text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
