/*
 * Wraps the activity_transfer_list layout in an object that holds typed references to its root
 * ConstraintLayout and to thirteen views found beneath it, so callers use final fields instead of
 * repeated lookups. Callers either pass a LayoutInflater to inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree that already exists. bind looks up every
 * required ID in a fixed order. It either returns a binding with every field set or throws, naming
 * the first ID it could not find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

/**
 * 传输管理
 */
public final class ActivityTransferListBinding implements ViewBinding {
    /**
     * Top of the tree, kept private and handed out through getRoot; bind fills it by casting the
     * view it was given, not by a lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clButtom;

    @NonNull
    public final ConstraintLayout clNothing;

    @NonNull
    public final AppCompatImageView ivNothingUploading;

    @NonNull
    public final LinearLayoutCompat llUploadImage;

    @NonNull
    public final RecyclerView rcvTvUploading;

    @NonNull
    public final RecyclerView rcvUploadHistory;

    @NonNull
    public final AppCompatTextView tvDeleteUpload;

    @NonNull
    public final AppCompatTextView tvUploadHistory;

    @NonNull
    public final AppCompatTextView tvUploadHistoryNum;

    @NonNull
    public final AppCompatTextView tvUploading;

    @NonNull
    public final AppCompatTextView tvUploadingNum;

    @NonNull
    public final CheckBox uploadHistoryAllSelectCbx;

    @NonNull
    public final CheckBox uploadingAllSelectCbx;

    /**
     * Private, so instances come only from bind, which has already found every argument in the
     * tree before it calls this.
     */
    private ActivityTransferListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clButtom, @NonNull ConstraintLayout clNothing,
            @NonNull AppCompatImageView ivNothingUploading,
            @NonNull LinearLayoutCompat llUploadImage, @NonNull RecyclerView rcvTvUploading,
            @NonNull RecyclerView rcvUploadHistory, @NonNull AppCompatTextView tvDeleteUpload,
            @NonNull AppCompatTextView tvUploadHistory,
            @NonNull AppCompatTextView tvUploadHistoryNum, @NonNull AppCompatTextView tvUploading,
            @NonNull AppCompatTextView tvUploadingNum, @NonNull CheckBox uploadHistoryAllSelectCbx,
            @NonNull CheckBox uploadingAllSelectCbx) {
        this.rootView = rootView;
        this.clButtom = clButtom;
        this.clNothing = clNothing;
        this.ivNothingUploading = ivNothingUploading;
        this.llUploadImage = llUploadImage;
        this.rcvTvUploading = rcvTvUploading;
        this.rcvUploadHistory = rcvUploadHistory;
        this.tvDeleteUpload = tvDeleteUpload;
        this.tvUploadHistory = tvUploadHistory;
        this.tvUploadHistoryNum = tvUploadHistoryNum;
        this.tvUploading = tvUploading;
        this.tvUploadingNum = tvUploadingNum;
        this.uploadHistoryAllSelectCbx = uploadHistoryAllSelectCbx;
        this.uploadingAllSelectCbx = uploadingAllSelectCbx;
    }

    /**
     * Returns the same root instance on every call; placing it in a parent is the caller's job
     * unless inflate was asked to attach it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container and the caller must place it.
     */
    @NonNull
    public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attachment, so it returns the layout's own root
        // rather than parent, which is the view bind needs; a non-null parent still lets the
        // inflater build layout params suited to it.
        View root = inflater.inflate(R.layout.activity_transfer_list, parent, false);
        // Attachment is done by hand instead, which requires parent to be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing ID still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id before searching, so when a search returns null and breaks
     * out of the labelled block, id names exactly that view. Lookups run in field order and stop
     * at the first miss, so only one missing ID is reported even if several are absent.
     */
    @NonNull
    public static ActivityTransferListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_buttom;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, so the root's own ID can never satisfy any of these lookups.
            ConstraintLayout clButtom = ViewBindings.findChildViewById(rootView, id);
            if (clButtom == null) {
                break missingId;
            }

            id = R.id.cl_nothing;
            ConstraintLayout clNothing = ViewBindings.findChildViewById(rootView, id);
            if (clNothing == null) {
                break missingId;
            }

            id = R.id.iv_nothing_uploading;
            AppCompatImageView ivNothingUploading = ViewBindings.findChildViewById(rootView, id);
            if (ivNothingUploading == null) {
                break missingId;
            }

            id = R.id.ll_upload_image;
            LinearLayoutCompat llUploadImage = ViewBindings.findChildViewById(rootView, id);
            if (llUploadImage == null) {
                break missingId;
            }

            id = R.id.rcv_tv_uploading;
            RecyclerView rcvTvUploading = ViewBindings.findChildViewById(rootView, id);
            if (rcvTvUploading == null) {
                break missingId;
            }

            id = R.id.rcv_upload_history;
            RecyclerView rcvUploadHistory = ViewBindings.findChildViewById(rootView, id);
            if (rcvUploadHistory == null) {
                break missingId;
            }

            id = R.id.tv_delete_upload;
            AppCompatTextView tvDeleteUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteUpload == null) {
                break missingId;
            }

            id = R.id.tv_upload_history;
            AppCompatTextView tvUploadHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadHistory == null) {
                break missingId;
            }

            id = R.id.tv_upload_history_num;
            AppCompatTextView tvUploadHistoryNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadHistoryNum == null) {
                break missingId;
            }

            id = R.id.tv_uploading;
            AppCompatTextView tvUploading = ViewBindings.findChildViewById(rootView, id);
            if (tvUploading == null) {
                break missingId;
            }

            id = R.id.tv_uploading_num;
            AppCompatTextView tvUploadingNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadingNum == null) {
                break missingId;
            }

            id = R.id.upload_history_all_select_cbx;
            CheckBox uploadHistoryAllSelectCbx = ViewBindings.findChildViewById(rootView, id);
            if (uploadHistoryAllSelectCbx == null) {
                break missingId;
            }

            id = R.id.uploading_all_select_cbx;
            CheckBox uploadingAllSelectCbx = ViewBindings.findChildViewById(rootView, id);
            if (uploadingAllSelectCbx == null) {
                break missingId;
            }

            // The cast assumes the given view is a ConstraintLayout; binding any other view type
            // throws ClassCastException here, after all thirteen lookups have passed.
            return new ActivityTransferListBinding((ConstraintLayout) rootView, clButtom, clNothing,
                    ivNothingUploading, llUploadImage, rcvTvUploading, rcvUploadHistory,
                    tvDeleteUpload, tvUploadHistory, tvUploadHistoryNum, tvUploading,
                    tvUploadingNum, uploadHistoryAllSelectCbx, uploadingAllSelectCbx);
        }
        // Reached only by a break. For example, if cl_buttom is found but cl_nothing is not, id
        // still holds R.id.cl_nothing, and getResourceName turns it into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller that receives a binding never sees one
        // with a field left unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
