/*
 * Inflates the dialog_primordialtime layout and binds its RelativeLayout root with two TextViews,
 * a content text and a single button text. inflate builds the view tree and passes it to bind,
 * which finds both children by ID before calling the private constructor, so neither field can be
 * null.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogPrimordialtimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogBtn2Btn;

  @NonNull
  public final TextView tvContent;

  private DialogPrimordialtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogBtn2Btn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogBtn2Btn = dialogBtn2Btn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrimordialtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimordialtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater sees the parent, which it uses to build layout params. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_primordialtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimordialtimeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // If dialog_btn2_btn is absent, its ID is reported even when tv_content is missing too,
    // because the checks stop at the first failure.
    missingId: {
      id = R.id.dialog_btn2_btn;
      TextView dialogBtn2Btn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn2Btn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogPrimordialtimeBinding((RelativeLayout) rootView, dialogBtn2Btn, tvContent);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
