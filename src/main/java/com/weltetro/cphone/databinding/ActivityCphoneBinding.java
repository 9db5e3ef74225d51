/*
 * Binds the activity_cphone layout, whose root is a DrawerLayout holding a DragFloatActionButton,
 * a NavigationView, a WebView and a navigation_layout view. inflate creates the tree and delegates
 * to bind, which looks up each child by ID. bind either builds the binding or throws, naming the
 * first ID that is not found. The root is exposed twice, through getRoot and through the public
 * drawerLayout field.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.DragFloatActionButton;

public final class ActivityCphoneBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DragFloatActionButton dragImg;

  /**
   * The very same object as rootView: bind casts the root and stores it here instead of looking up
   * a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Typed only as View, so whatever view class sits at navigation_layout binds without a
   * type-specific cast.
   */
  @NonNull
  public final View navigationLayout;

  @NonNull
  public final WebView webView;

  private ActivityCphoneBinding(@NonNull DrawerLayout rootView,
      @NonNull DragFloatActionButton dragImg, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull View navigationLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dragImg = dragImg;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.navigationLayout = navigationLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_cphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCphoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.drag_img;
      DragFloatActionButton dragImg = ViewBindings.findChildViewById(rootView, id);
      if (dragImg == null) {
        break missingId;
      }

      // This cast sits between lookups: a root that is not a DrawerLayout throws
      // ClassCastException only after drag_img was found, and before nav_view is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      View navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast a second time here for the constructor; both the root and drawerLayout
      // arguments end up as the same DrawerLayout.
      return new ActivityCphoneBinding((DrawerLayout) rootView, dragImg, drawerLayout, navView,
          navigationLayout, webView);
    }
    // getResourceName turns the last id tried into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
