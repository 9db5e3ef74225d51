/*
 * Holds typed references to the fifteen child views of the activity_home layout: four
 * LinearLayouts, a RelativeLayout, four ImageViews, four TextViews, a plain View and a ViewPager2.
 * The inflate overloads create the tree from R.layout.activity_home and pass its root to bind.
 * bind resolves the children by ID in alphabetical order of their IDs and calls the private
 * constructor only after all of them are found. A missing ID ends the search at once with a
 * NullPointerException that carries the ID's resource name. Beyond these final references,
 * instances hold no state.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetro.cphone.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout discoverTabLayout;

  @NonNull
  public final LinearLayout homeBottomTab;

  @NonNull
  public final LinearLayout homeTabLayout;

  @NonNull
  public final ImageView ivDiscover;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivPoints;

  /**
   * Declared as a plain View, so only View methods are available without a cast. bind accepts any
   * view class that carries line_view.
   */
  @NonNull
  public final View lineView;

  /**
   * Unlike the other fields ending in TabLayout, this one is a RelativeLayout. If the layout
   * declares mine_tab_layout as another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout mineTabLayout;

  @NonNull
  public final LinearLayout pointsTabLayout;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPoints;

  /**
   * The field name keeps the layout's camel-case ID viewPager as written, unlike the underscored
   * IDs of the other views.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and bind is its only caller. bind passes the arguments in the same order the fields
   * are declared.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout discoverTabLayout, @NonNull LinearLayout homeBottomTab,
      @NonNull LinearLayout homeTabLayout, @NonNull ImageView ivDiscover,
      @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull ImageView ivPoints,
      @NonNull View lineView, @NonNull RelativeLayout mineTabLayout,
      @NonNull LinearLayout pointsTabLayout, @NonNull TextView tvDiscover,
      @NonNull TextView tvHome, @NonNull TextView tvMine, @NonNull TextView tvPoints,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.discoverTabLayout = discoverTabLayout;
    this.homeBottomTab = homeBottomTab;
    this.homeTabLayout = homeTabLayout;
    this.ivDiscover = ivDiscover;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivPoints = ivPoints;
    this.lineView = lineView;
    this.mineTabLayout = mineTabLayout;
    this.pointsTabLayout = pointsTabLayout;
    this.tvDiscover = tvDiscover;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvPoints = tvPoints;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout params. The explicit
    // addView below does the attaching, so calling with attachToParent true and a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed sequence. For example, if both iv_home and tv_mine were absent, the
    // block is left at iv_home with id holding that ID, so only iv_home is reported.
    missingId: {
      id = R.id.discover_tab_layout;
      LinearLayout discoverTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverTabLayout == null) {
        break missingId;
      }

      id = R.id.home_bottom_tab;
      LinearLayout homeBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomTab == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      LinearLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_discover;
      ImageView ivDiscover = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscover == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_points;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Because this is checked only for null and assigned to View, it never fails on the view's
      // class.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mine_tab_layout;
      RelativeLayout mineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabLayout == null) {
        break missingId;
      }

      id = R.id.points_tab_layout;
      LinearLayout pointsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_discover;
      TextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All fifteen lookups succeeded at this point. The root is cast to RelativeLayout here, so a
      // layout with a different root class fails with ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, discoverTabLayout, homeBottomTab,
          homeTabLayout, ivDiscover, ivHome, ivMine, ivPoints, lineView, mineTabLayout,
          pointsTabLayout, tvDiscover, tvHome, tvMine, tvPoints, viewPager);
    }
    // Turns the int ID left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
