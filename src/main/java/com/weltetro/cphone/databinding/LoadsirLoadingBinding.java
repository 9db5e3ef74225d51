/*
 * Binds the loadsir_loading layout: a LinearLayout root, also exposed as loadingPage, with a
 * MyProgress view and a message text. inflate builds the tree detached, attaches it on request and
 * hands it to bind. bind casts the root, then looks up progress and progressbar_msg_txt in that
 * order. It throws NullPointerException naming the first one missing, so a returned binding has
 * all fields set.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.progress.MyProgress;

public final class LoadsirLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object getRoot returns; it is taken from the root, not looked up by id.
   */
  @NonNull
  public final LinearLayout loadingPage;

  @NonNull
  public final MyProgress progress;

  @NonNull
  public final TextView progressbarMsgTxt;

  private LoadsirLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingPage,
      @NonNull MyProgress progress, @NonNull TextView progressbarMsgTxt) {
    this.rootView = rootView;
    this.loadingPage = loadingPage;
    this.progress = progress;
    this.progressbarMsgTxt = progressbarMsgTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loadsir_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    LinearLayout loadingPage = (LinearLayout) rootView;

    int id;
    // loadingPage cannot be missing because it is the root, so only the two children can end up in
    // the error message.
    missingId: {
      id = R.id.progress;
      // The generic lookup is cast at this assignment. A view under R.id.progress that is not a
      // MyProgress throws ClassCastException before the null check runs.
      MyProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressbar_msg_txt;
      TextView progressbarMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressbarMsgTxt == null) {
        break missingId;
      }

      return new LoadsirLoadingBinding((LinearLayout) rootView, loadingPage, progress,
          progressbarMsgTxt);
    }
    // Reports the failing id, progress or progressbar_msg_txt, as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
