/*
 * Inflates the dialog_share_device layout and binds its RelativeLayout root to eleven child views:
 * two AppCompatEditText fields, two AppCompatImageViews, four AppCompatTextViews and three
 * LinearLayouts. Both inflate overloads lead into bind, which checks all eleven IDs in a fixed
 * order before the private constructor runs, so a returned binding never holds a null field. The
 * binding keeps no state beyond these final references, and no listeners or text are set here.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogShareDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView decreaseImg;

  @NonNull
  public final AppCompatTextView dialogBtn1;

  @NonNull
  public final AppCompatTextView dialogBtn2;

  /**
   * Nothing in the binding reads, parses or limits the text of this field.
   */
  @NonNull
  public final AppCompatEditText durationEdt;

  @NonNull
  public final AppCompatTextView hourTxt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final AppCompatEditText messageEdt;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters follow the order of the field declarations, which is also the order in which bind
   * looks the views up. Adding a view therefore means changing the field, this signature and the
   * bind sequence together.
   */
  private DialogShareDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addImg, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatImageView decreaseImg, @NonNull AppCompatTextView dialogBtn1,
      @NonNull AppCompatTextView dialogBtn2, @NonNull AppCompatEditText durationEdt,
      @NonNull AppCompatTextView hourTxt, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull AppCompatEditText messageEdt,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.contentLayout = contentLayout;
    this.decreaseImg = decreaseImg;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.durationEdt = durationEdt;
    this.hourTxt = hourTxt;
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
  public static DialogShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views with no parent, so the root has no layout params from a container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent to create layout params but never attaches. addView does that,
    // and it throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Eleven lookups run from add_img to title. The first one that returns null leaves its ID in
    // id and breaks to the throw, so with both hour_txt and title absent, hour_txt is the one
    // named.
    missingId: {
      id = R.id.add_img;
      AppCompatImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.decrease_img;
      AppCompatImageView decreaseImg = ViewBindings.findChildViewById(rootView, id);
      if (decreaseImg == null) {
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

      id = R.id.duration_edt;
      AppCompatEditText durationEdt = ViewBindings.findChildViewById(rootView, id);
      if (durationEdt == null) {
        break missingId;
      }

      id = R.id.hour_txt;
      AppCompatTextView hourTxt = ViewBindings.findChildViewById(rootView, id);
      if (hourTxt == null) {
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

      // The root is cast to RelativeLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new DialogShareDeviceBinding((RelativeLayout) rootView, addImg, contentLayout,
          decreaseImg, dialogBtn1, dialogBtn2, durationEdt, hourTxt, linearLayout, linearLayout3,
          messageEdt, title);
    }
    // The resource name, such as "com.weltetro.cphone:id/hour_txt", identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
