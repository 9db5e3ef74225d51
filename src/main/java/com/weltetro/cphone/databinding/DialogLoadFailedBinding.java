/*
 * Binds the dialog_load_failed layout, giving direct access to one AppCompatTextView and two
 * TextViews under a RelativeLayout root. The inflate overloads create the view tree and pass it to
 * bind, which finds the three children by id in order and builds the binding only if all exist.
 * Otherwise it throws with the missing id's name.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogLoadFailedBinding implements ViewBinding {
  /**
   * Available through getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final TextView dialogBtn1Btn;

  @NonNull
  public final TextView dialogBtn2Btn;

  private DialogLoadFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView content, @NonNull TextView dialogBtn1Btn,
      @NonNull TextView dialogBtn2Btn) {
    this.rootView = rootView;
    this.content = content;
    this.dialogBtn1Btn = dialogBtn1Btn;
    this.dialogBtn2Btn = dialogBtn2Btn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params but is joined only by the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadFailedBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one leaves its id for the error.
    int id;
    // A break here skips the constructor. If content is found but dialog_btn1_btn is not, id names
    // dialog_btn1_btn when the block exits.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // Runs only when all three lookups succeed; the root must be a RelativeLayout.
      return new DialogLoadFailedBinding((RelativeLayout) rootView, content, dialogBtn1Btn,
          dialogBtn2Btn);
    }
    // The id becomes a resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
