/*
 * Binds the activity_renewal layout into fifteen typed fields under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind, which looks up each id in field order and turns
 * the included title_layout into an ActivityBaseTitleBinding. The binding is built only when every
 * lookup succeeds. A missing id at any step ends the search and is reported by name in a
 * NullPointerException, so the caller never gets a partly filled binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityRenewalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final ConstraintLayout buttomLayout;

  @NonNull
  public final TextView buyTxt;

  /**
   * The view with the change_pay_way_txt id must be a ConstraintLayout, otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout changePayWayTxt;

  @NonNull
  public final TextView deviceStrTxt;

  @NonNull
  public final RecyclerView maleRecyclerView;

  @NonNull
  public final TextView payWayTxt;

  @NonNull
  public final RelativeLayout selectDeviceLayout;

  @NonNull
  public final LinearLayoutCompat selectedDeviceLayout;

  @NonNull
  public final TextView selectedTxt;

  /**
   * Holds the binding of the included title layout rather than a View; its own child views come
   * through ActivityBaseTitleBinding.
   */
  @NonNull
  public final ActivityBaseTitleBinding titleLayout;

  @NonNull
  public final TextView totalPriceTxt;

  @NonNull
  public final TextView tvBuyTotal;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPayWayTitle;

  private ActivityRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull ConstraintLayout buttomLayout,
      @NonNull TextView buyTxt, @NonNull ConstraintLayout changePayWayTxt,
      @NonNull TextView deviceStrTxt, @NonNull RecyclerView maleRecyclerView,
      @NonNull TextView payWayTxt, @NonNull RelativeLayout selectDeviceLayout,
      @NonNull LinearLayoutCompat selectedDeviceLayout, @NonNull TextView selectedTxt,
      @NonNull ActivityBaseTitleBinding titleLayout, @NonNull TextView totalPriceTxt,
      @NonNull TextView tvBuyTotal, @NonNull TextView tvChange, @NonNull TextView tvPayWayTitle) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.buttomLayout = buttomLayout;
    this.buyTxt = buyTxt;
    this.changePayWayTxt = changePayWayTxt;
    this.deviceStrTxt = deviceStrTxt;
    this.maleRecyclerView = maleRecyclerView;
    this.payWayTxt = payWayTxt;
    this.selectDeviceLayout = selectDeviceLayout;
    this.selectedDeviceLayout = selectedDeviceLayout;
    this.selectedTxt = selectedTxt;
    this.titleLayout = titleLayout;
    this.totalPriceTxt = totalPriceTxt;
    this.tvBuyTotal = tvBuyTotal;
    this.tvChange = tvChange;
    this.tvPayWayTitle = tvPayWayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed on to the inflater, so a true value needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_img;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // declared type at this assignment. A view of another type under this id therefore throws
      // ClassCastException.
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      // buttom_layout is looked up here as a ConstraintLayout, while ActivitySelectDeviceBinding
      // looks up the same id as a RelativeLayout. Both work because each binding searches only its
      // own layout.
      id = R.id.buttom_layout;
      ConstraintLayout buttomLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttomLayout == null) {
        break missingId;
      }

      id = R.id.buy_txt;
      TextView buyTxt = ViewBindings.findChildViewById(rootView, id);
      if (buyTxt == null) {
        break missingId;
      }

      id = R.id.change_pay_way_txt;
      ConstraintLayout changePayWayTxt = ViewBindings.findChildViewById(rootView, id);
      if (changePayWayTxt == null) {
        break missingId;
      }

      id = R.id.device_str_txt;
      TextView deviceStrTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceStrTxt == null) {
        break missingId;
      }

      id = R.id.male_recycler_view;
      RecyclerView maleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maleRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_way_txt;
      TextView payWayTxt = ViewBindings.findChildViewById(rootView, id);
      if (payWayTxt == null) {
        break missingId;
      }

      id = R.id.select_device_layout;
      RelativeLayout selectDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceLayout == null) {
        break missingId;
      }

      id = R.id.selected_device_layout;
      LinearLayoutCompat selectedDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeviceLayout == null) {
        break missingId;
      }

      id = R.id.selected_txt;
      TextView selectedTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectedTxt == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // bound separately.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binding happens right after the null check and before the remaining lookups. Any exception
      // from ActivityBaseTitleBinding.bind therefore surfaces before total_price_txt and the later
      // ids are checked.
      ActivityBaseTitleBinding binding_titleLayout = ActivityBaseTitleBinding.bind(titleLayout);

      id = R.id.total_price_txt;
      TextView totalPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTxt == null) {
        break missingId;
      }

      id = R.id.tv_buy_total;
      TextView tvBuyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTotal == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_title;
      TextView tvPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new ActivityRenewalBinding((ConstraintLayout) rootView, arrowImg, buttomLayout,
          buyTxt, changePayWayTxt, deviceStrTxt, maleRecyclerView, payWayTxt, selectDeviceLayout,
          selectedDeviceLayout, selectedTxt, binding_titleLayout, totalPriceTxt, tvBuyTotal,
          tvChange, tvPayWayTitle);
    }
    // id still holds the last id tried, which is the one that failed. For example, if tv_change is
    // absent, the message names the tv_change resource and tv_pay_way_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
