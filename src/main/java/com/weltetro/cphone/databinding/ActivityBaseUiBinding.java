/*
 * Holds typed references to the views of the activity_base_ui layout: inflate builds the view tree
 * and passes its root to bind, which finds the children by ID and hands them to the private
 * constructor. The root RelativeLayout is stored twice, as the private rootView and as the public
 * baseRootView. The title_layout subtree is exposed as its own ActivityBaseTitleBinding, not as a
 * bare view.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityBaseUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and puts the result in both fields.
   */
  @NonNull
  public final RelativeLayout baseRootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ActivityBaseTitleBinding titleLayout;

  private ActivityBaseUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseRootView, @NonNull FrameLayout contentLayout,
      @NonNull ActivityBaseTitleBinding titleLayout) {
    this.rootView = rootView;
    this.baseRootView = baseRootView;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater derive layout params from
    // parent; attaching is done by hand below, so attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseUiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // lookup runs.
      RelativeLayout baseRootView = (RelativeLayout) rootView;

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, and the result goes into
      // titleLayout in place of the raw view.
      ActivityBaseTitleBinding binding_titleLayout = ActivityBaseTitleBinding.bind(titleLayout);

      return new ActivityBaseUiBinding((RelativeLayout) rootView, baseRootView, contentLayout,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
