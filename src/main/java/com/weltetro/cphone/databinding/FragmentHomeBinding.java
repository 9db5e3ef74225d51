/*
 * Binds the fragment_home layout and exposes twenty child views of its ConstraintLayout root as
 * typed final fields. inflate inflates the layout and passes the root to bind, which looks up each
 * child by id in the same order as the fields. bind stops at the first view that is absent and
 * throws naming it; otherwise it passes all twenty to the private constructor. A binding exists
 * only when every view is present, so callers can read the fields without null checks.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.banner.BannerRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDeviceTxt;

  @NonNull
  public final TextView buyTxt;

  @NonNull
  public final TextView deviceCountTxt;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivAdvertisementbut;

  @NonNull
  public final RelativeLayout noDeviceLayout;

  /**
   * Declared as BannerRecyclerView, so the view with id phone_recycler_view must be of that class
   * or a subclass; bind assigns the lookup result to this type and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final BannerRecyclerView phoneRecyclerView;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlFree;

  @NonNull
  public final RelativeLayout rlRecyclerView;

  /**
   * A ConstraintLayout child found by id top_layout; it is a different object from rootView,
   * because findChildViewById never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvServerMessage;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTime;

  /**
   * tvTxt1 through tvTxt5 are AppCompatTextView, so those five views must be that class or a
   * subclass; a plain TextView with one of these ids fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTxt1;

  @NonNull
  public final AppCompatTextView tvTxt2;

  @NonNull
  public final AppCompatTextView tvTxt3;

  @NonNull
  public final AppCompatTextView tvTxt4;

  @NonNull
  public final AppCompatTextView tvTxt5;

  /**
   * Private; bind calls it only after all twenty lookups succeed, passing the arguments in field
   * order.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addDeviceTxt,
      @NonNull TextView buyTxt, @NonNull TextView deviceCountTxt, @NonNull ImageView ivActivity,
      @NonNull ImageView ivAdvertisementbut, @NonNull RelativeLayout noDeviceLayout,
      @NonNull BannerRecyclerView phoneRecyclerView, @NonNull LinearLayout rlContent,
      @NonNull RelativeLayout rlFree, @NonNull RelativeLayout rlRecyclerView,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvFree,
      @NonNull TextView tvServerMessage, @NonNull TextView tvService, @NonNull TextView tvTime,
      @NonNull AppCompatTextView tvTxt1, @NonNull AppCompatTextView tvTxt2,
      @NonNull AppCompatTextView tvTxt3, @NonNull AppCompatTextView tvTxt4,
      @NonNull AppCompatTextView tvTxt5) {
    this.rootView = rootView;
    this.addDeviceTxt = addDeviceTxt;
    this.buyTxt = buyTxt;
    this.deviceCountTxt = deviceCountTxt;
    this.ivActivity = ivActivity;
    this.ivAdvertisementbut = ivAdvertisementbut;
    this.noDeviceLayout = noDeviceLayout;
    this.phoneRecyclerView = phoneRecyclerView;
    this.rlContent = rlContent;
    this.rlFree = rlFree;
    this.rlRecyclerView = rlRecyclerView;
    this.topLayout = topLayout;
    this.tvFree = tvFree;
    this.tvServerMessage = tvServerMessage;
    this.tvService = tvService;
    this.tvTime = tvTime;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
    this.tvTxt3 = tvTxt3;
    this.tvTxt4 = tvTxt4;
    this.tvTxt5 = tvTxt5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; the conditional addView then
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Only the first missing id is reported; for example, if both buy_txt and tv_txt5 are absent,
    // the block stops at buy_txt, the second check, and tv_txt5 is never looked up.
    missingId: {
      id = R.id.add_device_txt;
      TextView addDeviceTxt = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTxt == null) {
        break missingId;
      }

      id = R.id.buy_txt;
      TextView buyTxt = ViewBindings.findChildViewById(rootView, id);
      if (buyTxt == null) {
        break missingId;
      }

      id = R.id.device_count_txt;
      TextView deviceCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTxt == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_advertisementbut;
      ImageView ivAdvertisementbut = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisementbut == null) {
        break missingId;
      }

      id = R.id.no_device_layout;
      RelativeLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      // findChildViewById searches at any depth below rootView, so these ids need not be direct
      // children of the root.
      id = R.id.phone_recycler_view;
      BannerRecyclerView phoneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (phoneRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_free;
      RelativeLayout rlFree = ViewBindings.findChildViewById(rootView, id);
      if (rlFree == null) {
        break missingId;
      }

      id = R.id.rl_recycler_view;
      RelativeLayout rlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_server_message;
      TextView tvServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvServerMessage == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      AppCompatTextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_txt2;
      AppCompatTextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt2 == null) {
        break missingId;
      }

      id = R.id.tv_txt3;
      AppCompatTextView tvTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt3 == null) {
        break missingId;
      }

      id = R.id.tv_txt4;
      AppCompatTextView tvTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt4 == null) {
        break missingId;
      }

      id = R.id.tv_txt5;
      AppCompatTextView tvTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt5 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here instead of the missing-view error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, addDeviceTxt, buyTxt,
          deviceCountTxt, ivActivity, ivAdvertisementbut, noDeviceLayout, phoneRecyclerView,
          rlContent, rlFree, rlRecyclerView, topLayout, tvFree, tvServerMessage, tvService, tvTime,
          tvTxt1, tvTxt2, tvTxt3, tvTxt4, tvTxt5);
    }
    // id still holds the failed lookup's value, because every break comes right after its
    // assignment to id; getResourceName renders it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
