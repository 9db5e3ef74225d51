/*
 * Holds the country code list item: a RelativeLayout root with two TextViews and an
 * AppCompatImageView, plus itemLayout, which is the root itself. inflate creates the view and
 * hands it to bind. bind resolves country_code_txt, country_name_txt and selected_img in that
 * order and throws on the first that is absent. Fields are final and set once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemRecyclerCountryCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countryCodeTxt;

  @NonNull
  public final TextView countryNameTxt;

  /**
   * Same object as the root returned by getRoot, since bind assigns it from rootView instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatImageView selectedImg;

  private ItemRecyclerCountryCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryCodeTxt, @NonNull TextView countryNameTxt,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView selectedImg) {
    this.rootView = rootView;
    this.countryCodeTxt = countryCodeTxt;
    this.countryNameTxt = countryNameTxt;
    this.itemLayout = itemLayout;
    this.selectedImg = selectedImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when requested, is done by addView and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCountryCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.country_code_txt;
      TextView countryCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTxt == null) {
        break missingId;
      }

      id = R.id.country_name_txt;
      TextView countryNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTxt == null) {
        break missingId;
      }

      // The item_layout id belongs to the root, so it is taken by cast rather than looked up among
      // children; id is not updated here because this step cannot break.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.selected_img;
      AppCompatImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      return new ItemRecyclerCountryCodeBinding((RelativeLayout) rootView, countryCodeTxt,
          countryNameTxt, itemLayout, selectedImg);
    }
    // Reached only through a break; id still holds the last id tried, e.g. selected_img when both
    // text views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
