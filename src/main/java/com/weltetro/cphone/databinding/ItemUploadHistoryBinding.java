/*
 * Binds the R.layout.item_upload_history layout: a ConstraintLayout root with two images, a
 * checkbox and three text views. Both inflate overloads pass the inflated root to bind. bind looks
 * the six children up in a fixed order, builds the binding when all exist, and otherwise throws a
 * NullPointerException naming the first id that was missing.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemUploadHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivImg;
    @NonNull
    public final AppCompatImageView ivUploadStatus;
    @NonNull
    public final CheckBox selectCbx;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvSize;
    @NonNull
    public final AppCompatTextView tvUploadResult;

    /**
     * Only bind calls this private constructor, after all six lookups have succeeded, so none of
     * the public fields can be null.
     */
    private ItemUploadHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImg, @NonNull AppCompatImageView ivUploadStatus, @NonNull CheckBox selectCbx, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvUploadResult) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivUploadStatus = ivUploadStatus;
        this.selectCbx = selectCbx;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvUploadResult = tvUploadResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The ConstraintLayout returned here is the view a caller attaches or hands to a
        // container.
        return this.rootView;
    }

    @NonNull
    public static ItemUploadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUploadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; the flag is handled by the explicit
        // addView below.
        View root = inflater.inflate(R.layout.item_upload_history, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadHistoryBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so it always names the view in progress; for example,
        // if iv_img, iv_upload_status and select_cbx are found but tv_name is not, the exception
        // reports tv_name.
        int id = R.id.iv_img;
        AppCompatImageView ivImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
        if (ivImg != null) {
            id = R.id.iv_upload_status;
            AppCompatImageView ivUploadStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_upload_status);
            if (ivUploadStatus != null) {
                id = R.id.select_cbx;
                CheckBox selectCbx = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.select_cbx);
                if (selectCbx != null) {
                    id = R.id.tv_name;
                    AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                    if (tvName != null) {
                        id = R.id.tv_size;
                        AppCompatTextView tvSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_size);
                        if (tvSize != null) {
                            id = R.id.tv_upload_result;
                            AppCompatTextView tvUploadResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_upload_result);
                            if (tvUploadResult != null) {
                                // The root cast runs last, so a root that is not a
                                // ConstraintLayout throws ClassCastException only after every
                                // child was found.
                                return new ItemUploadHistoryBinding((ConstraintLayout) rootView, ivImg, ivUploadStatus, selectCbx, tvName, tvSize, tvUploadResult);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the raw id becomes a readable resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
