/*
 * Gives typed access to the views of the popup_window_more layout, so callers don't look each
 * child up by id. A caller either calls inflate, which inflates the layout and passes its root to
 * bind, or calls bind on a tree that is already inflated. bind finds every required child in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a binding
 * is never built with a null field. The root must be a RelativeLayout, because bind casts it. That
 * same root object is returned by getRoot and is also stored in the public rootView field.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class PopupWindowMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View backgroud;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout deviceInfoLayout;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final TextView deviceNoteTxt;

  @NonNull
  public final TextView deviceStateImgTxt;

  @NonNull
  public final TextView deviceStateTxt;

  @NonNull
  public final TextView deviceTimeTxt;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llDeviceStateTxt;

  @NonNull
  public final AppCompatImageView payTypeImg;

  @NonNull
  public final AppCompatImageView phoneImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout regionLayout;

  @NonNull
  public final TextView regionTxt;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Not found by id like the other fields: bind sets it to the root view itself, so it and getRoot
   * give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvGuide1Next;

  @NonNull
  public final AppCompatTextView tvTxt1;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private PopupWindowMoreBinding(@NonNull RelativeLayout root, @NonNull View backgroud,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGuide,
      @NonNull ConstraintLayout deviceInfoLayout, @NonNull TextView deviceNameTxt,
      @NonNull TextView deviceNoteTxt, @NonNull TextView deviceStateImgTxt,
      @NonNull TextView deviceStateTxt, @NonNull TextView deviceTimeTxt,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llDeviceStateTxt,
      @NonNull AppCompatImageView payTypeImg, @NonNull AppCompatImageView phoneImg,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout regionLayout,
      @NonNull TextView regionTxt, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvGuide1Next,
      @NonNull AppCompatTextView tvTxt1) {
    this.root = root;
    this.backgroud = backgroud;
    this.clContent = clContent;
    this.clGuide = clGuide;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceNameTxt = deviceNameTxt;
    this.deviceNoteTxt = deviceNoteTxt;
    this.deviceStateImgTxt = deviceStateImgTxt;
    this.deviceStateTxt = deviceStateTxt;
    this.deviceTimeTxt = deviceTimeTxt;
    this.ivArrow = ivArrow;
    this.llDeviceStateTxt = llDeviceStateTxt;
    this.payTypeImg = payTypeImg;
    this.phoneImg = phoneImg;
    this.recyclerView = recyclerView;
    this.regionLayout = regionLayout;
    this.regionTxt = regionTxt;
    this.rlBottom = rlBottom;
    this.rootView = rootView;
    this.tvGuide1Next = tvGuide1Next;
    this.tvTxt1 = tvTxt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupWindowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is detached and has no layout params from a parent
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view. Inflating with attachToRoot true would instead return the
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.popup_window_more, parent, false);
    if (attachToParent) {
      // The root is added by hand here so that the inflated root, not the parent, is what reaches
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order, which decides which id the error names. For example, if
      // both cl_content and rl_bottom are absent, the exception names cl_content, because its
      // lookup comes first.
      id = R.id.backgroud;
      View backgroud = ViewBindings.findChildViewById(rootView, id);
      if (backgroud == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_guide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      ConstraintLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_name_txt;
      TextView deviceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTxt == null) {
        break missingId;
      }

      id = R.id.device_note_txt;
      TextView deviceNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNoteTxt == null) {
        break missingId;
      }

      id = R.id.device_state_img_txt;
      TextView deviceStateImgTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateImgTxt == null) {
        break missingId;
      }

      id = R.id.device_state_txt;
      TextView deviceStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateTxt == null) {
        break missingId;
      }

      id = R.id.device_time_txt;
      TextView deviceTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceTimeTxt == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_device_state_txt;
      LinearLayout llDeviceStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceStateTxt == null) {
        break missingId;
      }

      id = R.id.pay_type_img;
      AppCompatImageView payTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImg == null) {
        break missingId;
      }

      id = R.id.phone_img;
      AppCompatImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.region_layout;
      LinearLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.region_txt;
      TextView regionTxt = ViewBindings.findChildViewById(rootView, id);
      if (regionTxt == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier lookups have already succeeded, not the
      // missing-view exception.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_guide1_next;
      AppCompatTextView tvGuide1Next = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1Next == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      AppCompatTextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field. It is the same object as
      // rootView1, so root and rootView refer to one view.
      return new PopupWindowMoreBinding((RelativeLayout) rootView, backgroud, clContent, clGuide,
          deviceInfoLayout, deviceNameTxt, deviceNoteTxt, deviceStateImgTxt, deviceStateTxt,
          deviceTimeTxt, ivArrow, llDeviceStateTxt, payTypeImg, phoneImg, recyclerView,
          regionLayout, regionTxt, rlBottom, rootView1, tvGuide1Next, tvTxt1);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout entry that is missing, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
