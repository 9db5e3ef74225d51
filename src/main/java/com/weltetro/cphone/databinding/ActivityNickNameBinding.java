/*
 * Binds the activity_nick_name layout to typed fields. The inflate overloads build the view tree,
 * and bind looks up the commit_btn TextView and the nick_name_edt AppCompatEditText under the
 * root. It keeps both with the LinearLayoutCompat root, and callers reach the views through the
 * public fields and getRoot.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final AppCompatEditText nickNameEdt;

  private ActivityNickNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView commitBtn, @NonNull AppCompatEditText nickNameEdt) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.nickNameEdt = nickNameEdt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it, and attaching is
    // done separately below. An attachToParent of true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commit_btn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.nick_name_edt;
      AppCompatEditText nickNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEdt == null) {
        break missingId;
      }

      return new ActivityNickNameBinding((LinearLayoutCompat) rootView, commitBtn, nickNameEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
