/*
 * Binds the dialog_change_device layout: a RelativeLayout root holding a checkbox, a spinner,
 * three tappable TextViews, a message TextView and a content container, exposed as final fields.
 * Either inflate overload inflates the layout and passes the tree to bind, and bind returns a
 * binding only when every one of the seven ids resolves. A failed lookup ends in a
 * NullPointerException that names the missing id. getRoot hands back the RelativeLayout to set as
 * the dialog's content.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogChangeDeviceBinding implements ViewBinding {
  /**
   * Reached only through getRoot and typed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final CheckBox dataCbx;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView dialogBtn1Btn;

  @NonNull
  public final TextView dialogBtn2Btn;

  @NonNull
  public final TextView dialogMsgTxt;

  @NonNull
  public final Spinner spinner;

  private DialogChangeDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull CheckBox dataCbx,
      @NonNull TextView deleteBtn, @NonNull TextView dialogBtn1Btn, @NonNull TextView dialogBtn2Btn,
      @NonNull TextView dialogMsgTxt, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dataCbx = dataCbx;
    this.deleteBtn = deleteBtn;
    this.dialogBtn1Btn = dialogBtn1Btn;
    this.dialogBtn2Btn = dialogBtn2Btn;
    this.dialogMsgTxt = dialogMsgTxt;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the parent only supplies layout params here.
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_change_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeviceBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one leaves its id for the error.
    int id;
    // The lookups run in field order, and id is overwritten before each one. For example, if
    // content_layout is found but data_cbx is not, the block is left with id equal to
    // R.id.data_cbx, and the later lookups never run.
    missingId: {
      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.data_cbx;
      CheckBox dataCbx = ViewBindings.findChildViewById(rootView, id);
      if (dataCbx == null) {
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

      id = R.id.dialog_msg_txt;
      TextView dialogMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgTxt == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Every local here is non-null at this point, which is what the constructor's non-null
      // parameters require; a root that is not a RelativeLayout fails the cast.
      return new DialogChangeDeviceBinding((RelativeLayout) rootView, contentLayout, dataCbx,
          deleteBtn, dialogBtn1Btn, dialogBtn2Btn, dialogMsgTxt, spinner);
    }
    // Converts the numeric id into its resource name, so the data_cbx case above reports a name
    // ending in id/data_cbx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
