/*
 * Binds the popup_play_fail layout: a RelativeLayout root with a remark field, a close image, a
 * list, a bottom LinearLayout and a submit text. The root is reachable through getRoot and again
 * through the public rootView field. inflate builds the tree detached, attaches it on request and
 * calls bind. bind resolves five ids in order and throws NullPointerException naming the first one
 * absent.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class PopupPlayFailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlBottom;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same object as getRoot(),
   * under another name.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  private PopupPlayFailBinding(@NonNull RelativeLayout rootLayout, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rootView,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootLayout;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupPlayFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives layout params without adding the view. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_play_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlayFailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run et_remark, iv_close, recycler_view, rl_bottom, tv_submit, so with several views
    // absent the earliest in that list is reported. For example, missing both iv_close and
    // tv_submit names iv_close.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root is taken directly, so it can never be reported as missing. The cast runs only
      // after the first four views were found, and a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The same root goes in as both rootLayout and rootView, which is why the two fields are
      // always identical.
      return new PopupPlayFailBinding((RelativeLayout) rootView, etRemark, ivClose, recyclerView,
          rlBottom, rootView2, tvSubmit);
    }
    // id still holds the failed lookup, and getResourceName gives its package:id/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
