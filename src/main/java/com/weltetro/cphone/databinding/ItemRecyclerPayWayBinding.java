/*
 * Binds the pay-way list item: a ConstraintLayout root with two AppCompatImageViews and two
 * TextViews, plus itemLayout, which is the root itself. The inflate overloads produce the view and
 * call bind. bind resolves chose_img, icon_img, pay_way_name_txt and points_num_txt in that order,
 * casting the root in between, and throws naming the first missing id. All views are held in final
 * fields set in the private constructor.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemRecyclerPayWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView choseImg;

  @NonNull
  public final AppCompatImageView iconImg;

  /**
   * Same view as getRoot.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView payWayNameTxt;

  @NonNull
  public final TextView pointsNumTxt;

  private ItemRecyclerPayWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView choseImg, @NonNull AppCompatImageView iconImg,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView payWayNameTxt,
      @NonNull TextView pointsNumTxt) {
    this.rootView = rootView;
    this.choseImg = choseImg;
    this.iconImg = iconImg;
    this.itemLayout = itemLayout;
    this.payWayNameTxt = payWayNameTxt;
    this.pointsNumTxt = pointsNumTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; addView runs just when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPayWayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.chose_img;
      AppCompatImageView choseImg = ViewBindings.findChildViewById(rootView, id);
      if (choseImg == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      // The root carries item_layout, so it is cast, not looked up; id still holds icon_img here,
      // but nothing can break in this step.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.pay_way_name_txt;
      TextView payWayNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (payWayNameTxt == null) {
        break missingId;
      }

      id = R.id.points_num_txt;
      TextView pointsNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (pointsNumTxt == null) {
        break missingId;
      }

      return new ItemRecyclerPayWayBinding((ConstraintLayout) rootView, choseImg, iconImg,
          itemLayout, payWayNameTxt, pointsNumTxt);
    }
    // For example, with both images found and pay_way_name_txt missing, id is pay_way_name_txt and
    // points_num_txt is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
