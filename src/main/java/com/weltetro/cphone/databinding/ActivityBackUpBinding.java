/*
 * Binds the activity_back_up layout: a ConstraintLayout root holding a select-all CheckBox, a
 * bottom bar with a delete TextView, and a RecyclerView. inflate builds the tree and hands it to
 * bind, which checks the four child IDs in turn and throws a NullPointerException naming the first
 * one it cannot find. getRoot returns the root for use as the activity content.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityBackUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The select-all checkbox found under all_cbx; this class only exposes it and attaches no
   * listener.
   */
  @NonNull
  public final CheckBox allCbx;

  @NonNull
  public final LinearLayoutCompat buttomLayout;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBackUpBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox allCbx,
      @NonNull LinearLayoutCompat buttomLayout, @NonNull TextView deleteBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allCbx = allCbx;
    this.buttomLayout = buttomLayout;
    this.deleteBtn = deleteBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps parent layout parameters
    // while respecting the flag; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the missing view's ID.
    missingId: {
      id = R.id.all_cbx;
      CheckBox allCbx = ViewBindings.findChildViewById(rootView, id);
      if (allCbx == null) {
        break missingId;
      }

      id = R.id.buttom_layout;
      LinearLayoutCompat buttomLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttomLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If the layout declares a non-RecyclerView under recycler_view, the generic lookup throws
      // ClassCastException here instead of reporting a missing view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityBackUpBinding((ConstraintLayout) rootView, allCbx, buttomLayout, deleteBtn,
          recyclerView);
    }
    // Turns the numeric ID into a readable "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
