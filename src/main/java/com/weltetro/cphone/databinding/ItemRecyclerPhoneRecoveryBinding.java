/*
 * Binds the item_recycler_phone_recovery layout: a ConstraintLayout root holding date, device name
 * and note texts, an inner background layout and an image. The inflate methods create the tree and
 * pass it to bind. bind resolves each required child in turn, then either returns a binding whose
 * itemLayout points at the root itself or throws an error naming the first id it could not find.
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

public final class ItemRecyclerPhoneRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final TextView deviceNoteTxt;

  @NonNull
  public final ConstraintLayout itemBgLayout;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView phoneImg;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemRecyclerPhoneRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTxt, @NonNull TextView deviceNameTxt, @NonNull TextView deviceNoteTxt,
      @NonNull ConstraintLayout itemBgLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView phoneImg) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.deviceNameTxt = deviceNameTxt;
    this.deviceNoteTxt = deviceNoteTxt;
    this.itemBgLayout = itemBgLayout;
    this.itemLayout = itemLayout;
    this.phoneImg = phoneImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPhoneRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPhoneRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind receives the inflated root and
    // not the parent. Passing attachToParent as true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_recycler_phone_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPhoneRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run date_txt, device_name_txt, device_note_txt, item_bg_layout, then phone_img. The
    // first null breaks out with id still set to that id, so a layout missing both the note and
    // the image reports device_note_txt.
    missingId: {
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

      id = R.id.item_bg_layout;
      ConstraintLayout itemBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBgLayout == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, and leaves id unchanged; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.phone_img;
      AppCompatImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      return new ItemRecyclerPhoneRecoveryBinding((ConstraintLayout) rootView, dateTxt,
          deviceNameTxt, deviceNoteTxt, itemBgLayout, itemLayout, phoneImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
