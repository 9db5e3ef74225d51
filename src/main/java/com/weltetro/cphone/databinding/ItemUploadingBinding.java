/*
 * Binds the R.layout.item_uploading layout: a ConstraintLayout root with two images, a progress
 * bar, a checkbox and two text views. Both inflate overloads feed bind. bind finds the six
 * children in a set order and either returns the completed binding or throws a
 * NullPointerException that names the first absent id.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemUploadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivImg;
    @NonNull
    public final AppCompatImageView ivStatus;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CheckBox selectCbx;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvProgressTxt;

    /**
     * Private and called only from bind once every child is found, which is why each public field
     * can be marked non-null.
     */
    private ItemUploadingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImg, @NonNull AppCompatImageView ivStatus, @NonNull ProgressBar progressBar, @NonNull CheckBox selectCbx, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProgressTxt) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivStatus = ivStatus;
        this.progressBar = progressBar;
        this.selectCbx = selectCbx;
        this.tvName = tvName;
        this.tvProgressTxt = tvProgressTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root required by ViewBinding.
        return this.rootView;
    }

    @NonNull
    public static ItemUploadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUploadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded; the inflater only uses parent for layout params, and
        // the addView below does any attaching.
        View root = inflater.inflate(R.layout.item_uploading, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadingBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, if iv_img and iv_status are found but
        // progressBar is not, id is R.id.progressBar at the throw, so the message names
        // progressBar.
        int id = R.id.iv_img;
        AppCompatImageView ivImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
        if (ivImg != null) {
            id = R.id.iv_status;
            AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_status);
            if (ivStatus != null) {
                // This id is camel-cased, unlike the other ids here, so the layout's progress bar
                // must use exactly that spelling.
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.select_cbx;
                    CheckBox selectCbx = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.select_cbx);
                    if (selectCbx != null) {
                        id = R.id.tv_name;
                        AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                        if (tvName != null) {
                            id = R.id.tv_progress_txt;
                            AppCompatTextView tvProgressTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_progress_txt);
                            if (tvProgressTxt != null) {
                                // The root is cast to ConstraintLayout last, after all children
                                // have been resolved.
                                return new ItemUploadingBinding((ConstraintLayout) rootView, ivImg, ivStatus, progressBar, selectCbx, tvName, tvProgressTxt);
                            }
                        }
                    }
                }
            }
        }
        // Falls through here after the first null lookup, with id still set to that view, and
        // turns the id into a resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
