/*
 * Binds the item_recycler_product layout, whose ConstraintLayout root holds a nested item layout,
 * an image, a points block, several text views and a LinearLayoutCompat. inflate creates the tree
 * and passes it to bind. bind resolves all ten children in field order, then either returns a
 * binding holding them or throws an error naming the first id not found. Here itemLayout is a
 * child found by its own id, separate from the root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemRecyclerProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant with id item_layout, looked up like the other views, so it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivImagchoice;

  @NonNull
  public final RelativeLayout pointsLayout;

  @NonNull
  public final TextView pointsTxt;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView productNameTxt;

  @NonNull
  public final TextView tvEventCopy;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final LinearLayoutCompat usdLayout;

  /**
   * Private; bind calls it only after all ten lookups succeed, passing arguments in field order.
   */
  private ItemRecyclerProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivImagchoice,
      @NonNull RelativeLayout pointsLayout, @NonNull TextView pointsTxt, @NonNull TextView priceTxt,
      @NonNull TextView productNameTxt, @NonNull TextView tvEventCopy,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull TextView tvUnitPrice,
      @NonNull LinearLayoutCompat usdLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivImagchoice = ivImagchoice;
    this.pointsLayout = pointsLayout;
    this.pointsTxt = pointsTxt;
    this.priceTxt = priceTxt;
    this.productNameTxt = productNameTxt;
    this.tvEventCopy = tvEventCopy;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.usdLayout = usdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned rather than the parent; attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a null result breaks out with the failing id in hand. The
    // order runs from item_layout to usd_layout, so if price_txt and usd_layout are both absent,
    // price_txt is the one reported.
    missingId: {
      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_imagchoice;
      ImageView ivImagchoice = ViewBindings.findChildViewById(rootView, id);
      if (ivImagchoice == null) {
        break missingId;
      }

      id = R.id.points_layout;
      RelativeLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.points_txt;
      TextView pointsTxt = ViewBindings.findChildViewById(rootView, id);
      if (pointsTxt == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.product_name_txt;
      TextView productNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (productNameTxt == null) {
        break missingId;
      }

      id = R.id.tv_event_copy;
      TextView tvEventCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCopy == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.usd_layout;
      LinearLayoutCompat usdLayout = ViewBindings.findChildViewById(rootView, id);
      if (usdLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here at the end, so a root of another type
      // throws ClassCastException after all the lookups pass.
      return new ItemRecyclerProductBinding((ConstraintLayout) rootView, itemLayout, ivImagchoice,
          pointsLayout, pointsTxt, priceTxt, productNameTxt, tvEventCopy, tvOriginalPrice,
          tvUnitPrice, usdLayout);
    }
    // Converts the failing id to its resource name for the message; the resulting
    // NullPointerException signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
