/*
 * Binds the activity_mainprimordial layout, whose root is a DrawerLayout, to typed fields for its
 * child views and one nested binding. The inflate overloads build the tree and pass the root to
 * bind. bind resolves each child by ID in order and throws a NullPointerException naming the first
 * one missing. Two steps differ from a plain lookup. drawerLayout is the root itself cast to
 * DrawerLayout, not a found child. The view with ID navigation_layout is passed to
 * CphoneBavigationviewBinding.bind, so that field holds the resulting binding object rather than a
 * view.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.weltetro.cphone.R;
import com.weltetro.cphone.rtsa.widgets.DecodeAbleTextureView;
import com.weltetro.cphone.widgets.CornerImageView;
import com.weltetro.cphone.widgets.DragFloatActionButtonNew;

public final class ActivityMainprimordialBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CornerImageView devicePicImg;

  @NonNull
  public final ImageView dragImg;

  /**
   * Not looked up by ID: bind fills it with the root, so it refers to the same view as getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Holds a binding, not a View. This class keeps no direct reference to the navigation_layout
   * view itself.
   */
  @NonNull
  public final CphoneBavigationviewBinding navigationLayout;

  @NonNull
  public final DragFloatActionButtonNew rlMove;

  /**
   * The class comes from the app's rtsa.widgets package. The view with ID touchView must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final DecodeAbleTextureView touchView;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvTxt1;

  @NonNull
  public final TextView tvTxt2;

  @NonNull
  public final TextView tvTxt3;

  /**
   * Receives the root twice, as rootView and as drawerLayout, because bind passes the same cast
   * view for both parameters.
   */
  private ActivityMainprimordialBinding(@NonNull DrawerLayout rootView,
      @NonNull CornerImageView devicePicImg, @NonNull ImageView dragImg,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull CphoneBavigationviewBinding navigationLayout,
      @NonNull DragFloatActionButtonNew rlMove, @NonNull DecodeAbleTextureView touchView,
      @NonNull TextView tvDelay, @NonNull TextView tvTxt1, @NonNull TextView tvTxt2,
      @NonNull TextView tvTxt3) {
    this.rootView = rootView;
    this.devicePicImg = devicePicImg;
    this.dragImg = dragImg;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.navigationLayout = navigationLayout;
    this.rlMove = rlMove;
    this.touchView = touchView;
    this.tvDelay = tvDelay;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
    this.tvTxt3 = tvTxt3;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainprimordialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainprimordialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mainprimordial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainprimordialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      // No lookup and no null check here. The root is used as the drawer, and a root of another
      // class throws ClassCastException at this point. That only happens after device_pic_img and
      // drag_img were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      // Fetched as a plain View because it is handed to the nested binding's bind rather than
      // stored.
      View navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception thrown by the nested bind propagates
      // out of this method and does not go through the missingId path.
      CphoneBavigationviewBinding binding_navigationLayout = CphoneBavigationviewBinding.bind(navigationLayout);

      id = R.id.rl_move;
      DragFloatActionButtonNew rlMove = ViewBindings.findChildViewById(rootView, id);
      if (rlMove == null) {
        break missingId;
      }

      id = R.id.touchView;
      DecodeAbleTextureView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_txt2;
      TextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt2 == null) {
        break missingId;
      }

      id = R.id.tv_txt3;
      TextView tvTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt3 == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView parameter, while drawerLayout already holds
      // the same reference.
      return new ActivityMainprimordialBinding((DrawerLayout) rootView, devicePicImg, dragImg,
          drawerLayout, navView, binding_navigationLayout, rlMove, touchView, tvDelay, tvTxt1,
          tvTxt2, tvTxt3);
    }
    // id still holds the ID whose lookup failed. If the navigation_layout view itself is absent,
    // that is the ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
