/*
 * Binds the general_progress layout: a MyProgress view and a TextView inside a LinearLayout root.
 * inflate builds the tree and hands the root to bind, which looks up both children and returns a
 * binding only when both exist.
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

public final class GeneralProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyProgress progress;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final TextView txt;

  private GeneralProgressBinding(@NonNull LinearLayout rootView, @NonNull MyProgress progress,
      @NonNull LinearLayout relativeLayout1, @NonNull TextView txt) {
    this.rootView = rootView;
    this.progress = progress;
    this.relativeLayout1 = relativeLayout1;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching is always false here and is done
    // by hand below.
    View root = inflater.inflate(R.layout.general_progress, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress;
      MyProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root itself fills this field through a cast instead of a lookup. A root that is not a
      // LinearLayout throws ClassCastException here, before txt is checked.
      LinearLayout relativeLayout1 = (LinearLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new GeneralProgressBinding((LinearLayout) rootView, progress, relativeLayout1, txt);
    }
    // Example: with progress present but txt absent, id is left at R.id.txt and its name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
