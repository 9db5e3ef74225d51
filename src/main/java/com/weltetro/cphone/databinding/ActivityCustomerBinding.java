/*
 * Provides typed handles to the activity_customer layout: a LinearLayout root with an EditText, a
 * TextView, an ImageView, two inner LinearLayouts, a RecyclerView and a SwipeRefreshLayout. The
 * usual path is inflate, which builds the tree from the layout resource and forwards its root to
 * bind. bind resolves all seven IDs and passes them, with the cast root, to the private
 * constructor. bind can also be called on its own for a tree inflated elsewhere, as long as its
 * root is a LinearLayout and all seven IDs are present below it.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Declared as LinearLayout, so the element with ID fl_space must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flSpace;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final RecyclerView rvRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSend;

  /**
   * Takes the root and the seven children in the same order bind finds them; being private, it is
   * reached only through bind.
   */
  private ActivityCustomerBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout flSpace, @NonNull ImageView ivOpen, @NonNull LinearLayout llFunction,
      @NonNull RecyclerView rvRecyclerview, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flSpace = flSpace;
    this.ivOpen = ivOpen;
    this.llFunction = llFunction;
    this.rvRecyclerview = rvRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the ID just tried,
    // so all misses share the single throw after it.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_space;
      LinearLayout flSpace = ViewBindings.findChildViewById(rootView, id);
      if (flSpace == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.rv_recyclerview;
      RecyclerView rvRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerview == null) {
        break missingId;
      }

      // The SwipeRefreshLayout and the RecyclerView are looked up separately by ID, so bind does
      // not require one to contain the other.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed; a root of another
      // class then fails with ClassCastException.
      return new ActivityCustomerBinding((LinearLayout) rootView, etContent, flSpace, ivOpen,
          llFunction, rvRecyclerview, swipeRefreshLayout, tvSend);
    }
    // Example: if only tv_send is absent, six checks pass, id equals R.id.tv_send, and the message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
