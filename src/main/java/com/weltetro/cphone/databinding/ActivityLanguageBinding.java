/*
 * Binds the activity_language layout, whose root is a ConstraintLayout, to two typed fields: a
 * TextView and a RecyclerView. inflate builds the tree and calls bind, which resolves both
 * children by ID in turn. If a child is missing, bind throws a NullPointerException naming the
 * first absent one, so a returned instance never holds a null field.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeTxt;

  @NonNull
  public final RecyclerView languageRecyclerView;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView completeTxt,
      @NonNull RecyclerView languageRecyclerView) {
    this.rootView = rootView;
    this.completeTxt = completeTxt;
    this.languageRecyclerView = languageRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done by addView instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If complete_txt is missing, the second lookup never runs, and id still holds complete_txt
    // when the exception is built.
    missingId: {
      id = R.id.complete_txt;
      TextView completeTxt = ViewBindings.findChildViewById(rootView, id);
      if (completeTxt == null) {
        break missingId;
      }

      id = R.id.language_recycler_view;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      // Both children were found. Casting to ConstraintLayout assumes that class is the layout's
      // root and throws ClassCastException if it is not.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, completeTxt,
          languageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
