/*
 * Binds the phone backup list item: a ConstraintLayout root with several views and itemLayout as
 * the root itself. The views are date, device name, device note and region text views, a phone
 * image, a region LinearLayoutCompat and a CheckBox. Both inflate overloads create the layout and
 * call bind. bind checks seven child ids in a fixed order and either returns the holder or throws
 * naming the first missing id, and callers use the public final fields directly after binding.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemRecyclerPhoneBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final TextView deviceNoteTxt;

  /**
   * Refers to the same view as getRoot.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView phoneImg;

  @NonNull
  public final LinearLayoutCompat regionLayout;

  @NonNull
  public final TextView regionTxt;

  @NonNull
  public final CheckBox selectCbx;

  private ItemRecyclerPhoneBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTxt, @NonNull TextView deviceNameTxt,
      @NonNull TextView deviceNoteTxt, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView phoneImg, @NonNull LinearLayoutCompat regionLayout,
      @NonNull TextView regionTxt, @NonNull CheckBox selectCbx) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.deviceNameTxt = deviceNameTxt;
    this.deviceNoteTxt = deviceNoteTxt;
    this.itemLayout = itemLayout;
    this.phoneImg = phoneImg;
    this.regionLayout = regionLayout;
    this.regionTxt = regionTxt;
    this.selectCbx = selectCbx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPhoneBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPhoneBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; the root is attached only if attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_recycler_phone_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPhoneBackupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Before each lookup id is set to the id sought, so when a break happens id names exactly
      // that view.
      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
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

      // The root is cast instead of looked up because it holds item_layout; id is not changed and
      // this step cannot break.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.phone_img;
      AppCompatImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.region_layout;
      LinearLayoutCompat regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.region_txt;
      TextView regionTxt = ViewBindings.findChildViewById(rootView, id);
      if (regionTxt == null) {
        break missingId;
      }

      id = R.id.select_cbx;
      CheckBox selectCbx = ViewBindings.findChildViewById(rootView, id);
      if (selectCbx == null) {
        break missingId;
      }

      // The root is cast again for the field behind getRoot; itemLayout above is the same object.
      return new ItemRecyclerPhoneBackupBinding((ConstraintLayout) rootView, dateTxt,
          deviceNameTxt, deviceNoteTxt, itemLayout, phoneImg, regionLayout, regionTxt, selectCbx);
    }
    // With seven ordered checks, only the first absent id is reported; e.g. if region_layout is
    // missing, region_txt and select_cbx are not looked up and the message names region_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
