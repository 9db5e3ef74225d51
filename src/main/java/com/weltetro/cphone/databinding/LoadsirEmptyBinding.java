/*
 * Binds the loadsir_empty layout: a LinearLayout root exposed both through getRoot and as
 * emptyPage, plus an image and a message text. inflate creates the tree detached, optionally
 * attaches it, then calls bind. bind resolves noDataImg and then noData_msg_txt. It throws
 * NullPointerException naming the first one absent, so a returned binding has every field set.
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

public final class LoadsirEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns; bind fills it from the root itself, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout emptyPage;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final TextView noDataMsgTxt;

  private LoadsirEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyPage,
      @NonNull ImageView noDataImg, @NonNull TextView noDataMsgTxt) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.noDataImg = noDataImg;
    this.noDataMsgTxt = noDataMsgTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added below on request, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.loadsir_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    LinearLayout emptyPage = (LinearLayout) rootView;

    int id;
    // emptyPage is the root, so it cannot be missing. A root that is not a LinearLayout already
    // threw ClassCastException before these lookups. If both children are absent, noDataImg is the
    // one reported.
    missingId: {
      id = R.id.noDataImg;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.noData_msg_txt;
      TextView noDataMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataMsgTxt == null) {
        break missingId;
      }

      return new LoadsirEmptyBinding((LinearLayout) rootView, emptyPage, noDataImg, noDataMsgTxt);
    }
    // id names whichever lookup broke out, rendered as package:id/name by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
