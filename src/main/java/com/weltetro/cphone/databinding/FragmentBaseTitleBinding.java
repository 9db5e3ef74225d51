/*
 * Binds the fragment_base_title layout, whose root RelativeLayout is both what getRoot returns and
 * the fragmentTitleLayout field. bind needs only one child lookup, tv_title, and throws naming
 * that id when it is absent.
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

import com.weltetro.cphone.R;

public final class FragmentBaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout fragmentTitleLayout;

  @NonNull
  public final TextView tvTitle;

  private FragmentBaseTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentTitleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentTitleLayout = fragmentTitleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; when attaching, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTitleBinding bind(@NonNull View rootView) {
    // The root view itself is the title layout; a missing child breaks out to the error below.
    RelativeLayout fragmentTitleLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      // findChildViewById searches only below rootView, so a tv_title id set on the root itself
      // would not be found here.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBaseTitleBinding((RelativeLayout) rootView, fragmentTitleLayout, tvTitle);
    }
    // Only the tv_title check can break out of the block, so this message always names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
