/*
 * Binds the activity_aphone layout, whose DrawerLayout root holds a StreamView, a navigation
 * drawer, draggable controls, a delay label and a virtual-button bar. bind checks thirteen child
 * IDs in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * The drawerLayout field is not looked up; it is the root itself, so it is the same object getRoot
 * returns. inflate only inflates the layout and passes the root to bind.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.wuying.aspsdk.aspengine.ui.StreamView;
import com.google.android.material.navigation.NavigationView;
import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;
import com.weltetro.cphone.widgets.DragFloatActionButtonNew;

public final class ActivityAphoneBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CornerImageView devicePicImg;

  @NonNull
  public final ImageView dragImg;

  @NonNull
  public final RelativeLayout dragParLayout;

  /**
   * Refers to the same DrawerLayout object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final NavigationView navView;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View navigationLayout;

  @NonNull
  public final DragFloatActionButtonNew rlMove;

  @NonNull
  public final StreamView streamView;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final LinearLayoutCompat virtualButtonLayout;

  private ActivityAphoneBinding(@NonNull DrawerLayout rootView, @NonNull ImageView backImg,
      @NonNull CornerImageView devicePicImg, @NonNull ImageView dragImg,
      @NonNull RelativeLayout dragParLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView homeImg, @NonNull ImageView menuImg, @NonNull NavigationView navView,
      @NonNull View navigationLayout, @NonNull DragFloatActionButtonNew rlMove,
      @NonNull StreamView streamView, @NonNull TextView tvDelay, @NonNull FrameLayout videoLayout,
      @NonNull LinearLayoutCompat virtualButtonLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.devicePicImg = devicePicImg;
    this.dragImg = dragImg;
    this.dragParLayout = dragParLayout;
    this.drawerLayout = drawerLayout;
    this.homeImg = homeImg;
    this.menuImg = menuImg;
    this.navView = navView;
    this.navigationLayout = navigationLayout;
    this.rlMove = rlMove;
    this.streamView = streamView;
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
  public static ActivityAphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent layout parameters are used during inflation, but the view is attached only when
    // attachToParent is true; a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_aphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAphoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out leaves the ID of the
    // first missing view for the message below.
    missingId: {
      id = R.id.back_img;
      // findChildViewById is generic, so a view with this ID but an incompatible class fails with
      // ClassCastException at the assignment rather than returning null.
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

      id = R.id.drag_par_layout;
      RelativeLayout dragParLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragParLayout == null) {
        break missingId;
      }

      // The root stands in for drawerLayout with no ID lookup, so no missing-ID error can arise
      // for it; a root that is not a DrawerLayout throws ClassCastException here.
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

      id = R.id.navigation_layout;
      View navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.rl_move;
      DragFloatActionButtonNew rlMove = ViewBindings.findChildViewById(rootView, id);
      if (rlMove == null) {
        break missingId;
      }

      id = R.id.stream_view;
      // The StreamView class comes from the Aliyun Wuying SDK, so the layout must declare that
      // exact class or a subclass under stream_view.
      StreamView streamView = ViewBindings.findChildViewById(rootView, id);
      if (streamView == null) {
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

      return new ActivityAphoneBinding((DrawerLayout) rootView, backImg, devicePicImg, dragImg,
          dragParLayout, drawerLayout, homeImg, menuImg, navView, navigationLayout, rlMove,
          streamView, tvDelay, videoLayout, virtualButtonLayout);
    }
    // Converts the numeric ID to its full resource name, such as one ending in "id/tv_delay", so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
