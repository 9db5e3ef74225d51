/*
 * Gives typed access to the views of the activity_bphone layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and creates a binding only when
 * every lookup succeeds. drawerLayout is not looked up: it is the root cast to DrawerLayout, so it
 * and rootView refer to the same object. A failed lookup ends with a NullPointerException naming
 * the first id that was not found.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;
import com.weltetro.cphone.widgets.DragFloatActionButtonNew;

/**
 * View binding for activity_bphone, whose root is a DrawerLayout. Every child field is required,
 * and bind throws if any one is absent. The SDK's video goes into R.id.play_container inside
 * videoLayout.
 */
public final class ActivityBphoneBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same DrawerLayout instance that drawerLayout holds.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CornerImageView devicePicImg;

  @NonNull
  public final ImageView dragImg;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final DragFloatActionButtonNew rlMove;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final LinearLayoutCompat virtualButtonLayout;

  /**
   * Private, so instances come only from bind. bind passes a value here only after each lookup has
   * returned non-null.
   */
  private ActivityBphoneBinding(@NonNull DrawerLayout rootView, @NonNull ImageView backImg,
      @NonNull CornerImageView devicePicImg, @NonNull ImageView dragImg,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView homeImg, @NonNull ImageView menuImg,
      @NonNull NavigationView navView, @NonNull DragFloatActionButtonNew rlMove,
      @NonNull TextView tvDelay, @NonNull FrameLayout videoLayout,
      @NonNull LinearLayoutCompat virtualButtonLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.devicePicImg = devicePicImg;
    this.dragImg = dragImg;
    this.drawerLayout = drawerLayout;
    this.homeImg = homeImg;
    this.menuImg = menuImg;
    this.navView = navView;
    this.rlMove = rlMove;
    this.tvDelay = tvDelay;
    this.videoLayout = videoLayout;
    this.virtualButtonLayout = virtualButtonLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent. The root's layout_ attributes then have no parent to build LayoutParams
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This way LayoutParams still come from parent, but inflate
    // returns the layout root instead of parent. When attachToParent is true, parent must be
    // non-null, or addView below throws.
    View root = inflater.inflate(R.layout.activity_bphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBphoneBinding bind(@NonNull View rootView) {
    // Lookups run in field order; after a break, id holds the first missing view.
    int id;
    // Labelled block. Each failed lookup breaks out to the throw after it. The success path
    // returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.back_img;
      // findChildViewById searches the descendants of rootView and casts the result to the
      // declared type. A view with the right id but the wrong class fails with ClassCastException,
      // not through the null branch.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.device_pic_img;
      CornerImageView devicePicImg = ViewBindings.findChildViewById(rootView, id);
      if (devicePicImg == null) {
        break missingId;
      }

      id = R.id.drag_img;
      ImageView dragImg = ViewBindings.findChildViewById(rootView, id);
      if (dragImg == null) {
        break missingId;
      }

      // If the layout root is not a DrawerLayout, this cast throws ClassCastException before the
      // missing-view error is ever reached.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_img;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.menu_img;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rl_move;
      DragFloatActionButtonNew rlMove = ViewBindings.findChildViewById(rootView, id);
      if (rlMove == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.virtual_button_layout;
      LinearLayoutCompat virtualButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualButtonLayout == null) {
        break missingId;
      }

      return new ActivityBphoneBinding((DrawerLayout) rootView, backImg, devicePicImg, dragImg,
          drawerLayout, homeImg, menuImg, navView, rlMove, tvDelay, videoLayout,
          virtualButtonLayout);
    }
    // Turns the numeric id into its full resource name, such as com.weltetro.cphone:id/tv_delay.
    // That name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
