/*
 * Binds the loadsir_error layout: a LinearLayout root, also exposed as errorPage, with an image, a
 * message text and a text view used as reloadBtn. inflate produces the tree detached, adds it to a
 * parent on request and passes it to bind. bind casts the root first, then resolves loaError_img,
 * loadError_msg_txt and reload_btn in order. It throws NullPointerException naming the first
 * absent id.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class LoadsirErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as getRoot(); bind assigns it from the root cast rather than finding it by id.
   */
  @NonNull
  public final LinearLayout errorPage;

  @NonNull
  public final ImageView loaErrorImg;

  @NonNull
  public final TextView loadErrorMsgTxt;

  /**
   * Typed as TextView, so the view under reload_btn must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView reloadBtn;

  private LoadsirErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorPage,
      @NonNull ImageView loaErrorImg, @NonNull TextView loadErrorMsgTxt,
      @NonNull TextView reloadBtn) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.loaErrorImg = loaErrorImg;
    this.loadErrorMsgTxt = loadErrorMsgTxt;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the root is attached by hand below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.loadsir_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    LinearLayout errorPage = (LinearLayout) rootView;

    int id;
    // The order sets which id is reported. For example, a tree lacking both loadError_msg_txt and
    // reload_btn fails naming loadError_msg_txt, because the break comes before reload_btn is
    // tried.
    missingId: {
      id = R.id.loaError_img;
      ImageView loaErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (loaErrorImg == null) {
        break missingId;
      }

      id = R.id.loadError_msg_txt;
      TextView loadErrorMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorMsgTxt == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      TextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      // Passing the root twice, as rootView and as errorPage, makes the two fields refer to one
      // view.
      return new LoadsirErrorBinding((LinearLayout) rootView, errorPage, loaErrorImg,
          loadErrorMsgTxt, reloadBtn);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
