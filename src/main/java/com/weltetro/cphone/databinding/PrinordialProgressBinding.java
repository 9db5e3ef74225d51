/*
 * Gives typed access to the prinordial_progress layout: a MyProgress view, a TextView, and the
 * root LinearLayout. inflate builds the tree and passes its root to bind, or a caller can call
 * bind directly. bind checks the two children by id and throws a NullPointerException naming the
 * first missing one.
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

public final class PrinordialProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyProgress progress;

  /**
   * Not a child view: bind sets it to the root LinearLayout, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final TextView txt;

  private PrinordialProgressBinding(@NonNull LinearLayout rootView, @NonNull MyProgress progress,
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
  public static PrinordialProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinordialProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then attached by hand if asked, so bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.prinordial_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinordialProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view. Success returns from inside, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.progress;
      MyProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after progress has been found but before txt is checked.
      LinearLayout relativeLayout1 = (LinearLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root is passed twice: once as the private field behind getRoot and once as
      // relativeLayout1.
      return new PrinordialProgressBinding((LinearLayout) rootView, progress, relativeLayout1, txt);
    }
    // Reached only through break. For example, if the txt view is absent, the message names the
    // txt resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
