/*
 * Gives typed access to the fourteen child views of the activity_login layout, among them two
 * AppCompatEditText fields, a CheckBox and a CountDownButton from the app's widgets package. The
 * inflate overloads create the tree from R.layout.activity_login and pass its root to bind. bind
 * resolves each child by ID in a fixed order and calls the private constructor only once every
 * lookup has returned a view. The first ID not found stops the process with a NullPointerException
 * naming it. The root is cast to ConstraintLayout, and one child, verCodeLayout, is also a
 * ConstraintLayout.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.CountDownButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different object from verCodeLayout, which is a nested
   * ConstraintLayout found by its own ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The class comes from com.weltetro.cphone.widgets. bind assigns the view with ID
   * btn_login_countDown to this type, so the layout must declare that class or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final CountDownButton btnLoginCountDown;

  @NonNull
  public final TextView countryCodeTxt;

  /**
   * A separate view from loginGoogleImg. The two have distinct IDs, iv_google and
   * login_google_img, and bind requires both to be present.
   */
  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final AppCompatImageView loginGoogleImg;

  @NonNull
  public final TextView loginTxt;

  @NonNull
  public final ImageView logoImg;

  /**
   * An AppCompatEditText rather than a TextView, so the typed text is read and set through this
   * field. verCodeEdt has the same type.
   */
  @NonNull
  public final AppCompatEditText phoneNumEdt;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginOtherLogin;

  @NonNull
  public final CheckBox userAgreementCbx;

  @NonNull
  public final AppCompatEditText verCodeEdt;

  @NonNull
  public final ConstraintLayout verCodeLayout;

  /**
   * Private, so bind is the only path to an instance, and that path keeps every field non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownButton btnLoginCountDown, @NonNull TextView countryCodeTxt,
      @NonNull AppCompatImageView ivGoogle, @NonNull TextView loginBtn,
      @NonNull AppCompatImageView loginGoogleImg, @NonNull TextView loginTxt,
      @NonNull ImageView logoImg, @NonNull AppCompatEditText phoneNumEdt,
      @NonNull RelativeLayout rlAgreement, @NonNull TextView tvAgreement,
      @NonNull TextView tvLoginOtherLogin, @NonNull CheckBox userAgreementCbx,
      @NonNull AppCompatEditText verCodeEdt, @NonNull ConstraintLayout verCodeLayout) {
    this.rootView = rootView;
    this.btnLoginCountDown = btnLoginCountDown;
    this.countryCodeTxt = countryCodeTxt;
    this.ivGoogle = ivGoogle;
    this.loginBtn = loginBtn;
    this.loginGoogleImg = loginGoogleImg;
    this.loginTxt = loginTxt;
    this.logoImg = logoImg;
    this.phoneNumEdt = phoneNumEdt;
    this.rlAgreement = rlAgreement;
    this.tvAgreement = tvAgreement;
    this.tvLoginOtherLogin = tvLoginOtherLogin;
    this.userAgreementCbx = userAgreementCbx;
    this.verCodeEdt = verCodeEdt;
    this.verCodeLayout = verCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and skips attaching, which leaves the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation itself never attaches the view; only the addView call does. That call requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break carries the failing ID out of the block to
    // the exception code.
    missingId: {
      id = R.id.btn_login_countDown;
      CountDownButton btnLoginCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCountDown == null) {
        break missingId;
      }

      id = R.id.country_code_txt;
      TextView countryCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTxt == null) {
        break missingId;
      }

      id = R.id.iv_google;
      AppCompatImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      // login_btn is also looked up by ActivityFirstLoginBinding. findChildViewById searches only
      // under this rootView, so here it returns the view from this layout.
      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_google_img;
      AppCompatImageView loginGoogleImg = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleImg == null) {
        break missingId;
      }

      id = R.id.login_txt;
      TextView loginTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTxt == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.phone_num_edt;
      AppCompatEditText phoneNumEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdt == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      // tv_agreement and user_agreement_cbx share their IDs with the first-login layout, and the
      // search is again limited to this root.
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_other_login;
      TextView tvLoginOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOtherLogin == null) {
        break missingId;
      }

      id = R.id.user_agreement_cbx;
      CheckBox userAgreementCbx = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCbx == null) {
        break missingId;
      }

      id = R.id.ver_code_edt;
      AppCompatEditText verCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (verCodeEdt == null) {
        break missingId;
      }

      id = R.id.ver_code_layout;
      ConstraintLayout verCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verCodeLayout == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout's root is another class.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLoginCountDown,
          countryCodeTxt, ivGoogle, loginBtn, loginGoogleImg, loginTxt, logoImg, phoneNumEdt,
          rlAgreement, tvAgreement, tvLoginOtherLogin, userAgreementCbx, verCodeEdt,
          verCodeLayout);
    }
    // Reads the name of the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
