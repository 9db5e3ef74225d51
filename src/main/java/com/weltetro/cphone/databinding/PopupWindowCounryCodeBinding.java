/*
 * Binds the popup_window_counry_code layout: a LinearLayoutCompat root holding one RecyclerView
 * found by recycler_view. inflate builds the tree detached, attaches it on request and delegates
 * to bind. bind throws NullPointerException naming the id when the list is absent and otherwise
 * returns a holder with both views set. Callers fill recyclerView and show getRoot.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class PopupWindowCounryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupWindowCounryCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCounryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCounryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment happens below and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_counry_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCounryCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; another root type throws ClassCastException instead
      // of returning.
      return new PopupWindowCounryCodeBinding((LinearLayoutCompat) rootView, recyclerView);
    }
    // The only possible failing id is recycler_view, shown in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
