/*
 * Wraps the item_distribution layout, whose only bound child is a name TextView. Either inflate
 * overload creates the row and calls bind, which finds that one view by id or throws if it is
 * missing.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemDistributionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    // Stores the row's root LinearLayout, which getRoot returns, along with the single child that
    // bind resolved.
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind searches the row itself; the parent only supplies layout
    // parameters. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only way to reach the exception below is a missing tv_name, and
    // then id still holds R.id.tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDistributionBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, so a failure reads like Missing required
    // view with ID: com.weltetro.cphone:id/tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
