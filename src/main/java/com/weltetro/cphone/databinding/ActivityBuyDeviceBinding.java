/*
 * Gives typed access to the activity_buy_device layout: a RelativeLayout root and 23 required
 * descendants, among them five RecyclerViews, an AppCompatEditText, two AppCompatImageViews and a
 * nested title binding. inflate turns the layout resource into a view tree and delegates to bind.
 * bind looks up each ID in alphabetical order of resource name, stops at the first one that is
 * absent and throws, and otherwise passes all references to the private constructor. No state is
 * cached or shared between instances, so each bind call gives a new object over whatever tree it
 * is handed.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityBuyDeviceBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout buttomLayout;

  @NonNull
  public final TextView buyTxt;

  /**
   * bind expects the element with ID change_pay_way_txt to be a ConstraintLayout; any other view
   * class there fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ConstraintLayout changePayWayTxt;

  @NonNull
  public final RecyclerView configRecyclerView;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final LinearLayout gameTitleLayout;

  @NonNull
  public final TextView gameTitleTxt;

  @NonNull
  public final LinearLayoutCompat llConfig;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final RecyclerView maleRecyclerView;

  @NonNull
  public final AppCompatEditText numberEdt;

  @NonNull
  public final TextView payWayTxt;

  @NonNull
  public final AppCompatImageView plusImg;

  @NonNull
  public final RecyclerView rcvVipType;

  @NonNull
  public final AppCompatImageView reduceImg;

  @NonNull
  public final RecyclerView regionRecyclerView;

  /**
   * A nested binding, not a view: bind finds the view at title_layout and wraps it with
   * ActivityBaseTitleBinding.bind before storing it here.
   */
  @NonNull
  public final ActivityBaseTitleBinding titleLayout;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView totalPriceTxt;

  @NonNull
  public final TextView tvBuyNumber;

  /**
   * Declared as AppCompatTextView while most text fields are plain TextView; the declared type
   * must match the class in the layout for the generic lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatTextView tvGoogleNumber;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvVipname;

  /**
   * Takes the root plus one argument per public field, in the same alphabetical order in which
   * bind collects them; being private, it is reached only from bind.
   */
  private ActivityBuyDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout buttomLayout, @NonNull TextView buyTxt,
      @NonNull ConstraintLayout changePayWayTxt, @NonNull RecyclerView configRecyclerView,
      @NonNull RecyclerView gameRecyclerView, @NonNull LinearLayout gameTitleLayout,
      @NonNull TextView gameTitleTxt, @NonNull LinearLayoutCompat llConfig,
      @NonNull LinearLayout llRegion, @NonNull RecyclerView maleRecyclerView,
      @NonNull AppCompatEditText numberEdt, @NonNull TextView payWayTxt,
      @NonNull AppCompatImageView plusImg, @NonNull RecyclerView rcvVipType,
      @NonNull AppCompatImageView reduceImg, @NonNull RecyclerView regionRecyclerView,
      @NonNull ActivityBaseTitleBinding titleLayout, @NonNull TextView titleTxt,
      @NonNull TextView totalPriceTxt, @NonNull TextView tvBuyNumber,
      @NonNull AppCompatTextView tvGoogleNumber, @NonNull TextView tvPayWayTitle,
      @NonNull TextView tvVipname) {
    this.rootView = rootView;
    this.buttomLayout = buttomLayout;
    this.buyTxt = buyTxt;
    this.changePayWayTxt = changePayWayTxt;
    this.configRecyclerView = configRecyclerView;
    this.gameRecyclerView = gameRecyclerView;
    this.gameTitleLayout = gameTitleLayout;
    this.gameTitleTxt = gameTitleTxt;
    this.llConfig = llConfig;
    this.llRegion = llRegion;
    this.maleRecyclerView = maleRecyclerView;
    this.numberEdt = numberEdt;
    this.payWayTxt = payWayTxt;
    this.plusImg = plusImg;
    this.rcvVipType = rcvVipType;
    this.reduceImg = reduceImg;
    this.regionRecyclerView = regionRecyclerView;
    this.titleLayout = titleLayout;
    this.titleTxt = titleTxt;
    this.totalPriceTxt = totalPriceTxt;
    this.tvBuyNumber = tvBuyNumber;
    this.tvGoogleNumber = tvGoogleNumber;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvVipname = tvVipname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by the explicit addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_buy_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one error path: break missingId leaves the block
    // with id still set to the ID just tried, and control falls through to the throw.
    missingId: {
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

      id = R.id.config_recycler_view;
      RecyclerView configRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (configRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_recycler_view;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_title_layout;
      LinearLayout gameTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleLayout == null) {
        break missingId;
      }

      id = R.id.game_title_txt;
      TextView gameTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTxt == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayoutCompat llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.male_recycler_view;
      RecyclerView maleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maleRecyclerView == null) {
        break missingId;
      }

      id = R.id.number_edt;
      // Must be an AppCompatEditText in the layout, since the generic result is cast to the
      // declared type on assignment.
      AppCompatEditText numberEdt = ViewBindings.findChildViewById(rootView, id);
      if (numberEdt == null) {
        break missingId;
      }

      id = R.id.pay_way_txt;
      TextView payWayTxt = ViewBindings.findChildViewById(rootView, id);
      if (payWayTxt == null) {
        break missingId;
      }

      id = R.id.plus_img;
      AppCompatImageView plusImg = ViewBindings.findChildViewById(rootView, id);
      if (plusImg == null) {
        break missingId;
      }

      id = R.id.rcv_vip_type;
      RecyclerView rcvVipType = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipType == null) {
        break missingId;
      }

      id = R.id.reduce_img;
      AppCompatImageView reduceImg = ViewBindings.findChildViewById(rootView, id);
      if (reduceImg == null) {
        break missingId;
      }

      id = R.id.region_recycler_view;
      RecyclerView regionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regionRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because only the nested binding uses it directly.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so ActivityBaseTitleBinding.bind
      // runs before title_txt and the later IDs are checked.
      ActivityBaseTitleBinding binding_titleLayout = ActivityBaseTitleBinding.bind(titleLayout);

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.total_price_txt;
      TextView totalPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTxt == null) {
        break missingId;
      }

      id = R.id.tv_buy_number;
      TextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_google_number;
      AppCompatTextView tvGoogleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_title;
      TextView tvPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTitle == null) {
        break missingId;
      }

      // Example: with every view present except tv_vipname, all 22 earlier checks pass, id is
      // R.id.tv_vipname when the break fires, and the exception names that ID.
      id = R.id.tv_vipname;
      TextView tvVipname = ViewBindings.findChildViewById(rootView, id);
      if (tvVipname == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong class raises
      // ClassCastException only once every child has been found; binding_titleLayout, not the raw
      // view, fills the titleLayout slot.
      return new ActivityBuyDeviceBinding((RelativeLayout) rootView, buttomLayout, buyTxt,
          changePayWayTxt, configRecyclerView, gameRecyclerView, gameTitleLayout, gameTitleTxt,
          llConfig, llRegion, maleRecyclerView, numberEdt, payWayTxt, plusImg, rcvVipType,
          reduceImg, regionRecyclerView, binding_titleLayout, titleTxt, totalPriceTxt,
          tvBuyNumber, tvGoogleNumber, tvPayWayTitle, tvVipname);
    }
    // Resolves the numeric id to its package:type/entry name so the message points at the exact
    // layout element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
