/*
 * Binds the dialog_check_version layout, exposing two button TextViews, a message TextView, an
 * ImageView and a ScrollView as final fields beside the RelativeLayout root. The inflate overloads
 * create the tree, and bind resolves each of the five children by id before the private
 * constructor stores them. If any child is absent, bind throws and no binding is returned.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class DialogCheckVersionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogBtn1Btn;

  @NonNull
  public final TextView dialogBtn2Btn;

  @NonNull
  public final TextView dialogMsgTxt;

  @NonNull
  public final ImageView dialogNewVersionImg;

  @NonNull
  public final ScrollView scrollView;

  private DialogCheckVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogBtn1Btn, @NonNull TextView dialogBtn2Btn,
      @NonNull TextView dialogMsgTxt, @NonNull ImageView dialogNewVersionImg,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dialogBtn1Btn = dialogBtn1Btn;
    this.dialogBtn2Btn = dialogBtn2Btn;
    this.dialogMsgTxt = dialogMsgTxt;
    this.dialogNewVersionImg = dialogNewVersionImg;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; adding the root to it happens
    // below, and only when asked, so a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_check_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckVersionBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Lookups stop at the first null. id then names that view, and the constructor call at the end
    // of the block is skipped.
    missingId: {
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

      id = R.id.dialog_new_version_img;
      ImageView dialogNewVersionImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewVersionImg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Runs only when all five children were found; the cast requires a RelativeLayout root.
      return new DialogCheckVersionBinding((RelativeLayout) rootView, dialogBtn1Btn, dialogBtn2Btn,
          dialogMsgTxt, dialogNewVersionImg, scrollView);
    }
    // The resource name of the failing id goes into the NullPointerException message, for example
    // one ending in id/scroll_view if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
