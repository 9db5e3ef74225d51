/*
 * Binds the fragment_discover layout, pairing a RecyclerView and a SmartRefreshLayout from its
 * ConstraintLayout root. inflate hands the inflated root to bind, which looks up both by id. It
 * builds the binding only when both exist, and otherwise throws with the first missing id.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvDiscover;

  /**
   * Typed as the SmartRefreshLayout library class, so the view with id smart_refresh must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvDiscover, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rcvDiscover = rcvDiscover;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root itself; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // rcv_discover is checked first, so if both views are missing the error names rcv_discover.
    missingId: {
      id = R.id.rcv_discover;
      RecyclerView rcvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rcvDiscover == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, rcvDiscover, smartRefresh);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
