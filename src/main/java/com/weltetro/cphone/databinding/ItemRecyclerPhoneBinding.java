/*
 * Wraps the inflated item_recycler_phone layout, a RelativeLayout, as one object that holds typed
 * references to its twenty-five named views, so callers reach them without repeated findViewById
 * calls. Both inflate methods build the view tree and hand it to bind. bind looks up each required
 * child in a fixed order, then either returns a filled binding or throws an error naming the first
 * id it could not find. All fields are final and set only by the private constructor, so every
 * instance comes out of bind with non-null views.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CornerImageView;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot; the
 * override narrows the return type to RelativeLayout.
 */
public final class ItemRecyclerPhoneBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object as itemLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final ConstraintLayout deviceInfoLayout;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final TextView deviceNoteTxt;

  @NonNull
  public final CornerImageView devicePicImg;

  @NonNull
  public final TextView deviceStateImgTxt;

  @NonNull
  public final TextView deviceStateTxt;

  @NonNull
  public final TextView deviceTimeTxt;

  @NonNull
  public final AppCompatImageView deviceTypeImg;

  @NonNull
  public final TextView deviceTypeTxt;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final TextView indexTxt;

  /**
   * Not found by id: bind fills it by casting the root view, so itemLayout and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayout llDeviceStateTxt;

  @NonNull
  public final AppCompatImageView loadFaildImg;

  @NonNull
  public final LinearLayoutCompat loadFaildLayout;

  @NonNull
  public final TextView loadFaildTxt;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final LinearLayoutCompat moreTxt;

  @NonNull
  public final AppCompatImageView payTypeImg;

  @NonNull
  public final LinearLayoutCompat payTypeLayout;

  @NonNull
  public final AppCompatImageView phoneImg;

  @NonNull
  public final LinearLayoutCompat refreshTxt;

  @NonNull
  public final LinearLayout regionLayout;

  @NonNull
  public final TextView regionTxt;

  /**
   * Private so that only bind can build an instance, and only after checking that every view is
   * non-null; the arguments follow the field order.
   */
  private ItemRecyclerPhoneBinding(@NonNull RelativeLayout rootView, @NonNull View contentView,
      @NonNull ConstraintLayout deviceInfoLayout, @NonNull TextView deviceNameTxt,
      @NonNull TextView deviceNoteTxt, @NonNull CornerImageView devicePicImg,
      @NonNull TextView deviceStateImgTxt, @NonNull TextView deviceStateTxt,
      @NonNull TextView deviceTimeTxt, @NonNull AppCompatImageView deviceTypeImg,
      @NonNull TextView deviceTypeTxt, @NonNull FrameLayout imgLayout, @NonNull TextView indexTxt,
      @NonNull RelativeLayout itemLayout, @NonNull LinearLayout llDeviceStateTxt,
      @NonNull AppCompatImageView loadFaildImg, @NonNull LinearLayoutCompat loadFaildLayout,
      @NonNull TextView loadFaildTxt, @NonNull LinearLayoutCompat loadingLayout,
      @NonNull LinearLayoutCompat moreTxt, @NonNull AppCompatImageView payTypeImg,
      @NonNull LinearLayoutCompat payTypeLayout, @NonNull AppCompatImageView phoneImg,
      @NonNull LinearLayoutCompat refreshTxt, @NonNull LinearLayout regionLayout,
      @NonNull TextView regionTxt) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceNameTxt = deviceNameTxt;
    this.deviceNoteTxt = deviceNoteTxt;
    this.devicePicImg = devicePicImg;
    this.deviceStateImgTxt = deviceStateImgTxt;
    this.deviceStateTxt = deviceStateTxt;
    this.deviceTimeTxt = deviceTimeTxt;
    this.deviceTypeImg = deviceTypeImg;
    this.deviceTypeTxt = deviceTypeTxt;
    this.imgLayout = imgLayout;
    this.indexTxt = indexTxt;
    this.itemLayout = itemLayout;
    this.llDeviceStateTxt = llDeviceStateTxt;
    this.loadFaildImg = loadFaildImg;
    this.loadFaildLayout = loadFaildLayout;
    this.loadFaildTxt = loadFaildTxt;
    this.loadingLayout = loadingLayout;
    this.moreTxt = moreTxt;
    this.payTypeImg = payTypeImg;
    this.payTypeLayout = payTypeLayout;
    this.phoneImg = phoneImg;
    this.refreshTxt = refreshTxt;
    this.regionLayout = regionLayout;
    this.regionTxt = regionTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters are not applied; use the
   * three-argument form when a container is known.
   */
  @NonNull
  public static ItemRecyclerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ItemRecyclerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because inflating with attach set to true
    // returns the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_recycler_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, such as one reused by an adapter; the
   * root must be a RelativeLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemRecyclerPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, which
    // skips the return and falls through to the throw. Lookups run in alphabetical field order, so
    // if both device_name_txt and region_txt are missing, only device_name_txt is reported.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.device_pic_img;
      CornerImageView devicePicImg = ViewBindings.findChildViewById(rootView, id);
      if (devicePicImg == null) {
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

      id = R.id.device_type_img;
      AppCompatImageView deviceTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeImg == null) {
        break missingId;
      }

      id = R.id.device_type_txt;
      TextView deviceTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTxt == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.index_txt;
      TextView indexTxt = ViewBindings.findChildViewById(rootView, id);
      if (indexTxt == null) {
        break missingId;
      }

      // The root serves as itemLayout directly instead of being searched for, and this step leaves
      // id unchanged. A root of another type therefore fails here with ClassCastException, not
      // with the missing-view error.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.ll_device_state_txt;
      LinearLayout llDeviceStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceStateTxt == null) {
        break missingId;
      }

      id = R.id.load_faild_img;
      AppCompatImageView loadFaildImg = ViewBindings.findChildViewById(rootView, id);
      if (loadFaildImg == null) {
        break missingId;
      }

      id = R.id.load_faild_layout;
      LinearLayoutCompat loadFaildLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFaildLayout == null) {
        break missingId;
      }

      id = R.id.load_faild_txt;
      TextView loadFaildTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadFaildTxt == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayoutCompat loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.more_txt;
      LinearLayoutCompat moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.pay_type_img;
      AppCompatImageView payTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImg == null) {
        break missingId;
      }

      id = R.id.pay_type_layout;
      LinearLayoutCompat payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.phone_img;
      AppCompatImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.refresh_txt;
      LinearLayoutCompat refreshTxt = ViewBindings.findChildViewById(rootView, id);
      if (refreshTxt == null) {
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

      // Reached only when all twenty-four lookups have returned non-null views.
      return new ItemRecyclerPhoneBinding((RelativeLayout) rootView, contentView,
          deviceInfoLayout, deviceNameTxt, deviceNoteTxt, devicePicImg, deviceStateImgTxt,
          deviceStateTxt, deviceTimeTxt, deviceTypeImg, deviceTypeTxt, imgLayout, indexTxt,
          itemLayout, llDeviceStateTxt, loadFaildImg, loadFaildLayout, loadFaildTxt, loadingLayout,
          moreTxt, payTypeImg, payTypeLayout, phoneImg, refreshTxt, regionLayout, regionTxt);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. id holds the last value assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
