/*
 * Binds the seven views of the activity_setting layout to fields under a ConstraintLayout root.
 * They are three AppCompatImageView and RelativeLayout pairs named about, privacy and
 * user_agreement, plus the logout_btn TextView. inflate creates the tree, and bind fills the
 * fields by id lookups in declaration order, failing on the first absent one. The binding only
 * holds references; it sets no listeners or text.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private because it is exposed only through getRoot, which returns it with the ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aboutImg;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final AppCompatImageView privacyImg;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final AppCompatImageView userAgreementImg;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aboutImg, @NonNull RelativeLayout aboutLayout,
      @NonNull TextView logoutBtn, @NonNull AppCompatImageView privacyImg,
      @NonNull RelativeLayout privacyLayout, @NonNull AppCompatImageView userAgreementImg,
      @NonNull RelativeLayout userAgreementLayout) {
    this.rootView = rootView;
    this.aboutImg = aboutImg;
    this.aboutLayout = aboutLayout;
    this.logoutBtn = logoutBtn;
    this.privacyImg = privacyImg;
    this.privacyLayout = privacyLayout;
    this.userAgreementImg = userAgreementImg;
    this.userAgreementLayout = userAgreementLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the layout root, and bind
    // would then search the wrong view. So attaching is done below, and with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.about_img;
      // Each lookup stores its id in id first, so a null result leaves exactly that id for the
      // error message.
      AppCompatImageView aboutImg = ViewBindings.findChildViewById(rootView, id);
      if (aboutImg == null) {
        break missingId;
      }

      id = R.id.about_layout;
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.privacy_img;
      AppCompatImageView privacyImg = ViewBindings.findChildViewById(rootView, id);
      if (privacyImg == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.user_agreement_img;
      AppCompatImageView userAgreementImg = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementImg == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      RelativeLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // Only reached once all seven views are found; the root cast requires a ConstraintLayout
      // root element.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutImg, aboutLayout,
          logoutBtn, privacyImg, privacyLayout, userAgreementImg, userAgreementLayout);
    }
    // Converts the failing numeric id to its resource name, for instance the user_agreement_layout
    // entry when that view is missing. getResourceName itself throws Resources.NotFoundException
    // for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
