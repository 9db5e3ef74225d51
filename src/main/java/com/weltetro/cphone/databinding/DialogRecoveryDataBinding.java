/*
 * Inflates the dialog_recovery_data layout and binds its RelativeLayout root to a FrameLayout
 * content area, a RecyclerView and three TextViews named as delete and dialog buttons. inflate
 * turns the layout into views and hands the root to bind, which resolves the five children in
 * order and throws on the first one it cannot find. No listeners, adapters or text are set here.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogRecoveryDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView dialogBtn1Btn;

  @NonNull
  public final TextView dialogBtn2Btn;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogRecoveryDataBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView deleteBtn,
      @NonNull TextView dialogBtn1Btn, @NonNull TextView dialogBtn2Btn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteBtn = deleteBtn;
    this.dialogBtn1Btn = dialogBtn1Btn;
    this.dialogBtn2Btn = dialogBtn2Btn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoveryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoveryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so root stays the inflated
    // layout, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.dialog_recovery_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoveryDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run content_layout, delete_btn, dialog_btn1_btn, dialog_btn2_btn, then
    // recycler_view. The first null stops the block, and only that ID reaches the exception.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dialog_btn1_btn;
      TextView dialogBtn1Btn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn1Btn == null) {
        break missingId;
      }

      id = R.id.dialog_btn2_btn;
      TextView dialogBtn2Btn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn2Btn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the bound view is not one, even
      // when all five children were found.
      return new DialogRecoveryDataBinding((RelativeLayout) rootView, contentLayout, deleteBtn,
          dialogBtn1Btn, dialogBtn2Btn, recyclerView);
    }
    // The message reads like "Missing required view with ID: com.weltetro.cphone:id/delete_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
