/*
 * Binds the activity_select_device layout under a ConstraintLayout root. inflate builds it, and
 * bind collects the all_select_cbx CheckBox, the buttom_layout RelativeLayout, the device
 * RecyclerView, the ok_txt TextView and the included title layout. Lookups go in field order, and
 * the first missing id aborts with an exception naming it. The title layout is wrapped by
 * ActivityBaseTitleBinding.bind before the binding is built.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allSelectCbx;

  @NonNull
  public final RelativeLayout buttomLayout;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final TextView okTxt;

  /**
   * Wraps the included title_layout view; its child views are reached through this nested binding.
   */
  @NonNull
  public final ActivityBaseTitleBinding titleLayout;

  private ActivitySelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allSelectCbx, @NonNull RelativeLayout buttomLayout,
      @NonNull RecyclerView deviceRecyclerView, @NonNull TextView okTxt,
      @NonNull ActivityBaseTitleBinding titleLayout) {
    this.rootView = rootView;
    this.allSelectCbx = allSelectCbx;
    this.buttomLayout = buttomLayout;
    this.deviceRecyclerView = deviceRecyclerView;
    this.okTxt = okTxt;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added below, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.all_select_cbx;
      CheckBox allSelectCbx = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCbx == null) {
        break missingId;
      }

      id = R.id.buttom_layout;
      RelativeLayout buttomLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttomLayout == null) {
        break missingId;
      }

      id = R.id.device_recycler_view;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.ok_txt;
      TextView okTxt = ViewBindings.findChildViewById(rootView, id);
      if (okTxt == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Typed as View because the found view is only passed on to the nested binding's bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ActivityBaseTitleBinding binding_titleLayout = ActivityBaseTitleBinding.bind(titleLayout);

      // The cast assumes the layout's root is a ConstraintLayout, matching the type of the
      // rootView field.
      return new ActivitySelectDeviceBinding((ConstraintLayout) rootView, allSelectCbx,
          buttomLayout, deviceRecyclerView, okTxt, binding_titleLayout);
    }
    // For example, if ok_txt is missing, id equals R.id.ok_txt here and title_layout is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
