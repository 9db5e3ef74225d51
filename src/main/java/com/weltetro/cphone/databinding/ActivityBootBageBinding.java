/*
 * Binds the activity_boot_bage layout, a RelativeLayout root holding a SlidingTabLayout, a
 * TextView and a ViewPager, to final fields. Callers either use inflate, which inflates the layout
 * and forwards to bind, or call bind on a view tree they already have. bind checks the three
 * children in turn and builds the object only when all of them are found.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.weltetro.cphone.R;

public final class ActivityBootBageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout stlTable;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final ViewPager vpViewpager;

  private ActivityBootBageBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout stlTable, @NonNull TextView tvButton,
      @NonNull ViewPager vpViewpager) {
    this.rootView = rootView;
    this.stlTable = stlTable;
    this.tvButton = tvButton;
    this.vpViewpager = vpViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootBageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens in the addView
    // call below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_boot_bage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.stl_table;
      SlidingTabLayout stlTable = ViewBindings.findChildViewById(rootView, id);
      if (stlTable == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // Example: if stl_table and tv_button exist but vp_viewpager does not, id still holds
      // R.id.vp_viewpager when the break leaves the block, so the exception names that ID.
      id = R.id.vp_viewpager;
      ViewPager vpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpager == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong class shows up as
      // ClassCastException rather than as a missing-view error.
      return new ActivityBootBageBinding((RelativeLayout) rootView, stlTable, tvButton,
          vpViewpager);
    }
    // getResourceName returns the full package:type/entry name; bind throws rather than return a
    // binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
