/*
 * Gives typed access to the views of the activity_first_login layout through final fields, so
 * callers do not repeat lookups. Both inflate overloads build the tree from
 * R.layout.activity_first_login and pass its root to bind. bind looks up eight child views by ID,
 * one after another, and hands them with the root to the private constructor. If any lookup
 * returns null, bind stops at that ID and throws a NullPointerException naming its resource, so a
 * returned binding has every field set. bind casts the root to RelativeLayout without a check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityFirstLoginBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind sets it by casting the view it received, so it is
   * the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView facebookImg;

  @NonNull
  public final RelativeLayout fbLogin;

  @NonNull
  public final TextView fbLoginBtn;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPhonelogin;

  @NonNull
  public final CheckBox userAgreementCbx;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already checked for null.
   */
  private ActivityFirstLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView facebookImg,
      @NonNull RelativeLayout fbLogin, @NonNull TextView fbLoginBtn, @NonNull TextView loginBtn,
      @NonNull RelativeLayout rlLogin, @NonNull TextView tvAgreement, @NonNull TextView tvPhonelogin,
      @NonNull CheckBox userAgreementCbx) {
    this.rootView = rootView;
    this.facebookImg = facebookImg;
    this.fbLogin = fbLogin;
    this.fbLoginBtn = fbLoginBtn;
    this.loginBtn = loginBtn;
    this.rlLogin = rlLogin;
    this.tvAgreement = tvAgreement;
    this.tvPhonelogin = tvPhonelogin;
    this.userAgreementCbx = userAgreementCbx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. The root gets no layout params from a parent
    // and stays detached until the caller adds it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout params. Attaching happens
    // in the addView call below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_first_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID that was not found, so
    // the code after the block can name it in the exception.
    missingId: {
      id = R.id.facebook_img;
      // findChildViewById searches the descendants of rootView for this ID. The order of the
      // lookups decides which ID gets reported when several are missing.
      ImageView facebookImg = ViewBindings.findChildViewById(rootView, id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.fb_login;
      RelativeLayout fbLogin = ViewBindings.findChildViewById(rootView, id);
      if (fbLogin == null) {
        break missingId;
      }

      id = R.id.fb_login_btn;
      TextView fbLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_phonelogin;
      TextView tvPhonelogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonelogin == null) {
        break missingId;
      }

      id = R.id.user_agreement_cbx;
      CheckBox userAgreementCbx = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCbx == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityFirstLoginBinding((RelativeLayout) rootView, facebookImg, fbLogin,
          fbLoginBtn, loginBtn, rlLogin, tvAgreement, tvPhonelogin, userAgreementCbx);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry, so
    // the message shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
