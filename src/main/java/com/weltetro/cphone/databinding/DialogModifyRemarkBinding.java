/*
 * Inflates the dialog_modify_remark layout and holds typed references to its root RelativeLayout
 * and seven child views: two text buttons, an edit field, a title and three linear layouts. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order and only then
 * calls the private constructor, so every public field of a returned instance is non-null. A
 * caller either inflates fresh views or binds a view tree it already has, and the binding holds no
 * other state.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogModifyRemarkBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Because bind casts the given view to RelativeLayout, a layout
   * with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogBtn1;

  @NonNull
  public final AppCompatTextView dialogBtn2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final AppCompatEditText messageEdt;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes only
   * views it has already checked for null.
   */
  private DialogModifyRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView dialogBtn1,
      @NonNull AppCompatTextView dialogBtn2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull AppCompatEditText messageEdt,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.messageEdt = messageEdt;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params. Attaching stays false
    // here and is done by addView below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_modify_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyRemarkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, to the throw below.
    // Lookups run in field order, so if several views are absent, only the first one found missing
    // is reported, for example content_layout before title.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_btn1;
      AppCompatTextView dialogBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_btn2;
      AppCompatTextView dialogBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.message_edt;
      AppCompatEditText messageEdt = ViewBindings.findChildViewById(rootView, id);
      if (messageEdt == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogModifyRemarkBinding((RelativeLayout) rootView, contentLayout, dialogBtn1,
          dialogBtn2, linearLayout, linearLayout3, messageEdt, title);
    }
    // Turns the int id into a readable name such as "com.weltetro.cphone:id/title" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
