/*
 * Binds the dialog_device_expiration_reminder layout, whose root is a LinearLayoutCompat rather
 * than a RelativeLayout. It exposes nine children through final fields: a FrameLayout, an
 * ImageView, two LinearLayouts and five AppCompatTextViews. Both inflate overloads end in bind,
 * which looks up each id in field order and only then calls the private constructor. A single
 * missing child makes bind throw, with that child's resource name in the message. getRoot returns
 * the stored LinearLayoutCompat.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogDeviceExpirationReminderBinding implements ViewBinding {
  /**
   * The root's type differs from the other dialog bindings, so getRoot and the cast in bind both
   * use LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final AppCompatTextView dialogBtn1;

  @NonNull
  public final AppCompatTextView dialogBtn2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  private DialogDeviceExpirationReminderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout adView, @NonNull ImageView closeImg,
      @NonNull AppCompatTextView dialogBtn1, @NonNull AppCompatTextView dialogBtn2,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3) {
    this.rootView = rootView;
    this.adView = adView;
    this.closeImg = closeImg;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceExpirationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceExpirationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the parent only shapes the root's layout
    // params. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_device_expiration_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceExpirationReminderBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one leaves its id for the error.
    int id;
    // There are nine lookups, and a break at any of them leaves the rest unrun. For example, a
    // missing linearLayout3 stops the search before text1, so the error names linearLayout3 even
    // if text views are also absent.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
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

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // All nine children are non-null here; a root that is not a LinearLayoutCompat fails this
      // cast with ClassCastException.
      return new DialogDeviceExpirationReminderBinding((LinearLayoutCompat) rootView, adView,
          closeImg, dialogBtn1, dialogBtn2, linearLayout, linearLayout3, text1, text2, text3);
    }
    // Reports the first missing child in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
