/*
 * Gives typed access to the four required children of the popup_window_pay_way layout. inflate
 * builds the tree and hands its root to bind, or a caller can call bind directly on an existing
 * tree. bind finds each child by id in turn and throws a NullPointerException naming the first one
 * it cannot find. The root must be a RelativeLayout, because bind casts it before storing it for
 * getRoot.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class PopupWindowPayWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView payWayTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private and called only from bind once all four views are found, so none of the final fields
   * can be null.
   */
  private PopupWindowPayWayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull TextView payWayTxt, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.payWayTxt = payWayTxt;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view. Attaching,
    // when asked for, happens in the next step, so bind always searches the popup's own tree.
    View root = inflater.inflate(R.layout.popup_window_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPayWayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id naming that view. Only the failure path reaches the lines
    // after the block.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.pay_way_txt;
      TextView payWayTxt = ViewBindings.findChildViewById(rootView, id);
      if (payWayTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after the four lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new PopupWindowPayWayBinding((RelativeLayout) rootView, closeImg, payWayTxt,
          recyclerView, topLayout);
    }
    // Turns the numeric id into its resource name for the message. For example, if pay_way_txt is
    // absent, the exception names pay_way_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
