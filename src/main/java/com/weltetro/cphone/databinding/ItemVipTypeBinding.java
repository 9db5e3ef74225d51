/*
 * Binds the R.layout.item_vip_type layout: a ConstraintLayout root with one ImageView and one text
 * view. Both inflate overloads end in bind, which checks iv_img_up first and then tv_name. It
 * returns the binding when both exist and otherwise throws naming the missing one.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemVipTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivImgUp;
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Only bind constructs this, so both child fields are guaranteed present.
     */
    private ItemVipTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImgUp, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivImgUp = ivImgUp;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView, not by the inflater, so a true flag with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.item_vip_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipTypeBinding bind(@NonNull View rootView) {
        // The lookup order decides which id is reported; if both views were missing, iv_img_up
        // would be named, because the second lookup never runs.
        int id = R.id.iv_img_up;
        ImageView ivImgUp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img_up);
        if (ivImgUp != null) {
            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName != null) {
                // The root cast to ConstraintLayout happens only after both children are found.
                return new ItemVipTypeBinding((ConstraintLayout) rootView, ivImgUp, tvName);
            }
        }
        // id is R.id.iv_img_up or R.id.tv_name depending on which lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
