/*
 * Binds the activity_base_title layout, a title bar with left and right areas, left and right
 * buttons and images, and a centre name label. bind checks seven child IDs in order and uses the
 * RelativeLayout root itself as titleBarRel. If any child is absent it throws a
 * NullPointerException naming that ID. inflate inflates the layout and then binds it, attaching it
 * to a parent only when asked.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * Holds the same RelativeLayout object as rootView, since bind assigns the root to it instead of
   * looking it up by ID.
   */
  @NonNull
  public final RelativeLayout titleBarRel;

  @NonNull
  public final Button titleLeftBtn;

  @NonNull
  public final ImageView titleLeftImg;

  @NonNull
  public final TextView titleNameTxt;

  /**
   * Typed as TextView, so callers get TextView methods such as setText without a cast.
   */
  @NonNull
  public final TextView titleRightBtn;

  @NonNull
  public final ImageView titleRightImg;

  private ActivityBaseTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull RelativeLayout titleBarRel, @NonNull Button titleLeftBtn,
      @NonNull ImageView titleLeftImg, @NonNull TextView titleNameTxt,
      @NonNull TextView titleRightBtn, @NonNull ImageView titleRightImg) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleBarRel = titleBarRel;
    this.titleLeftBtn = titleLeftBtn;
    this.titleLeftImg = titleLeftImg;
    this.titleNameTxt = titleNameTxt;
    this.titleRightBtn = titleRightBtn;
    this.titleRightImg = titleRightImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout
    // parameters; attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its ID into id first, so a break leaves the first missing ID available
    // for the error message.
    missingId: {
      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root cast replaces an ID lookup, so titleBarRel can never be reported missing; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout titleBarRel = (RelativeLayout) rootView;

      id = R.id.title_left_btn;
      // The generic lookup casts to Button, so a view with this ID of another class throws
      // ClassCastException instead of returning null.
      Button titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_left_img;
      ImageView titleLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImg == null) {
        break missingId;
      }

      id = R.id.title_name_txt;
      TextView titleNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTxt == null) {
        break missingId;
      }

      id = R.id.title_right_btn;
      TextView titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.title_right_img;
      ImageView titleRightImg = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImg == null) {
        break missingId;
      }

      // rootView and titleBarRel are passed as the same object, so getRoot() and titleBarRel
      // always refer to one view.
      return new ActivityBaseTitleBinding((RelativeLayout) rootView, leftLayout, rightLayout,
          titleBarRel, titleLeftBtn, titleLeftImg, titleNameTxt, titleRightBtn, titleRightImg);
    }
    // getResourceName turns the numeric ID into its full "package:id/name" string, which the
    // message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
