/*
 * Wraps the dialog_advertisement layout so callers reach its seven child views through final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and then call
 * bind, which finds every child by id. Only when all seven are found does the private constructor
 * store them together with the root. A tree inflated elsewhere can be passed straight to bind, and
 * getRoot returns the same root typed as a RelativeLayout.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogAdvertisementBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final TextView dialogBtn1Btn;

  @NonNull
  public final TextView dialogBtn2Btn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogAdvertisementBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView,
      @NonNull AppCompatTextView content, @NonNull TextView dialogBtn1Btn,
      @NonNull TextView dialogBtn2Btn, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.content = content;
    this.dialogBtn1Btn = dialogBtn1Btn;
    this.dialogBtn2Btn = dialogBtn2Btn;
    this.llBottom = llBottom;
    this.rlLayout = rlLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertisementBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw with id still holding the failing view's id.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException unless
      // the passed root is a RelativeLayout.
      return new DialogAdvertisementBinding((RelativeLayout) rootView, adView, content,
          dialogBtn1Btn, dialogBtn2Btn, llBottom, rlLayout, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so a missing title view yields a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
