/*
 * Inflates the dialog_new_user layout and binds its root RelativeLayout plus ten child views: a
 * close image, a Lottie coin animation, a button text, a button layout, two relative layouts,
 * three step texts and a title. Callers get an instance only through inflate or bind. inflate
 * builds the view tree and delegates to bind, which resolves every child ID before the private
 * constructor stores them. Every field is final and set once, so the references stay fixed for the
 * life of the binding.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltetro.cphone.R;

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnLayout;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RelativeLayout coinLayout;

  /**
   * The lookup for this Lottie view uses the same generic findChildViewById as the platform
   * widgets. Its type is fixed only by the assignment, so a view of a different type in the layout
   * would fail with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView coinsAnim;

  @NonNull
  public final AppCompatTextView dialogBtn;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final AppCompatTextView step1;

  @NonNull
  public final AppCompatTextView step2;

  @NonNull
  public final AppCompatTextView step3;

  @NonNull
  public final AppCompatTextView title;

  private DialogNewUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnLayout, @NonNull ImageView closeImg,
      @NonNull RelativeLayout coinLayout, @NonNull LottieAnimationView coinsAnim,
      @NonNull AppCompatTextView dialogBtn, @NonNull RelativeLayout linearLayout,
      @NonNull AppCompatTextView step1, @NonNull AppCompatTextView step2,
      @NonNull AppCompatTextView step3, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.closeImg = closeImg;
    this.coinLayout = coinLayout;
    this.coinsAnim = coinsAnim;
    this.dialogBtn = dialogBtn;
    this.linearLayout = linearLayout;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a binding that is not tied to any parent. The root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the return value as the
    // layout's own root. Letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The block runs the ten lookups from btn_layout to title. The first null one leaves its ID in
    // id and breaks out, so a layout missing both step1 and title reports step1.
    missingId: {
      id = R.id.btn_layout;
      LinearLayoutCompat btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      RelativeLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coins_anim;
      LottieAnimationView coinsAnim = ViewBindings.findChildViewById(rootView, id);
      if (coinsAnim == null) {
        break missingId;
      }

      id = R.id.dialog_btn;
      AppCompatTextView dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.step1;
      AppCompatTextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      AppCompatTextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      AppCompatTextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new DialogNewUserBinding((RelativeLayout) rootView, btnLayout, closeImg, coinLayout,
          coinsAnim, dialogBtn, linearLayout, step1, step2, step3, title);
    }
    // The exception names the missing view by its resource name, for example
    // "com.weltetro.cphone:id/step2", and not by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
