/*
 * Binds the device list item: a RelativeLayout root containing name and note text views, an inner
 * LinearLayoutCompat, two AppCompatImageViews and an AppCompatTextView. Both inflate overloads
 * inflate the layout and call bind. bind checks six child ids in a fixed order and uses the root
 * itself as itemRootLayout. It either builds the holder or throws naming the first missing id, and
 * callers then read the public final fields directly.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemRecyclerCphoneDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final TextView deviceNoteTxt;

  /**
   * Unlike itemRootLayout, this is a child found by the item_layout id, not the root.
   */
  @NonNull
  public final LinearLayoutCompat itemLayout;

  /**
   * Same object as getRoot, taken from rootView by cast.
   */
  @NonNull
  public final RelativeLayout itemRootLayout;

  @NonNull
  public final AppCompatImageView payTypeImg;

  @NonNull
  public final AppCompatImageView phoneImg;

  @NonNull
  public final AppCompatTextView tvFlag;

  private ItemRecyclerCphoneDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceNameTxt, @NonNull TextView deviceNoteTxt,
      @NonNull LinearLayoutCompat itemLayout, @NonNull RelativeLayout itemRootLayout,
      @NonNull AppCompatImageView payTypeImg, @NonNull AppCompatImageView phoneImg,
      @NonNull AppCompatTextView tvFlag) {
    this.rootView = rootView;
    this.deviceNameTxt = deviceNameTxt;
    this.deviceNoteTxt = deviceNoteTxt;
    this.itemLayout = itemLayout;
    this.itemRootLayout = itemRootLayout;
    this.payTypeImg = payTypeImg;
    this.phoneImg = phoneImg;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCphoneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCphoneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_recycler_cphone_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCphoneDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the view that was
      // missing; of the six checks, only the first absent one in this order is reported.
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

      id = R.id.item_layout;
      LinearLayoutCompat itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // No lookup is done for the root, so id keeps item_layout here and this step never breaks.
      RelativeLayout itemRootLayout = (RelativeLayout) rootView;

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

      id = R.id.tv_flag;
      AppCompatTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      return new ItemRecyclerCphoneDeviceBinding((RelativeLayout) rootView, deviceNameTxt,
          deviceNoteTxt, itemLayout, itemRootLayout, payTypeImg, phoneImg, tvFlag);
    }
    // For example, if every view up to phone_img is found but tv_flag is not, id is tv_flag and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
