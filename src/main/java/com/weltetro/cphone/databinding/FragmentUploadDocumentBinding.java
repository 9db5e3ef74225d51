/*
 * Binds the fragment_upload_document layout: ten child views, including a plain View under the id
 * view, are found once and held in public final fields beside the ConstraintLayout root. inflate
 * creates the tree and calls bind, and bind can also wrap an existing tree. The lookups run in a
 * fixed order, and the first id not found stops binding with a NullPointerException that names it.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentUploadDocumentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clButtom;

    @NonNull
    public final ConstraintLayout clUp;

    @NonNull
    public final AppCompatImageView ivDocumentImg;

    @NonNull
    public final LinearLayoutCompat llUploadFile;

    @NonNull
    public final RecyclerView rcvDocument;

    @NonNull
    public final AppCompatTextView tvCurPath;

    @NonNull
    public final AppCompatTextView tvDocumentName;

    @NonNull
    public final AppCompatTextView tvSelectedFileNum;

    @NonNull
    public final AppCompatTextView tvUploadDocument;

    /**
     * Typed as plain View, so a view of any class with this id is accepted without a cast failure.
     */
    @NonNull
    public final View view;

    /**
     * Private: only bind creates holders, and only after all ten lookups succeed.
     */
    private FragmentUploadDocumentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clButtom,
            @NonNull ConstraintLayout clUp,
            @NonNull AppCompatImageView ivDocumentImg,
            @NonNull LinearLayoutCompat llUploadFile,
            @NonNull RecyclerView rcvDocument,
            @NonNull AppCompatTextView tvCurPath,
            @NonNull AppCompatTextView tvDocumentName,
            @NonNull AppCompatTextView tvSelectedFileNum,
            @NonNull AppCompatTextView tvUploadDocument,
            @NonNull View view) {
        this.rootView = rootView;
        this.clButtom = clButtom;
        this.clUp = clUp;
        this.ivDocumentImg = ivDocumentImg;
        this.llUploadFile = llUploadFile;
        this.rcvDocument = rcvDocument;
        this.tvCurPath = tvCurPath;
        this.tvDocumentName = tvDocumentName;
        this.tvSelectedFileNum = tvSelectedFileNum;
        this.tvUploadDocument = tvUploadDocument;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so bind gets the layout's
        // own root. Attaching, if asked for, happens on the next lines and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_upload_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUploadDocumentBinding bind(@NonNull View rootView) {
        int id;
        // Example: with cl_up missing, cl_buttom is found and the cl_up lookup breaks out with id
        // holding cl_up. The remaining eight lookups are skipped.
        missingId: {
            id = R.id.cl_buttom;
            ConstraintLayout clButtom = ViewBindings.findChildViewById(rootView, id);
            if (clButtom == null) {
                break missingId;
            }

            id = R.id.cl_up;
            ConstraintLayout clUp = ViewBindings.findChildViewById(rootView, id);
            if (clUp == null) {
                break missingId;
            }

            id = R.id.iv_document_img;
            AppCompatImageView ivDocumentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDocumentImg == null) {
                break missingId;
            }

            id = R.id.ll_upload_file;
            LinearLayoutCompat llUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (llUploadFile == null) {
                break missingId;
            }

            id = R.id.rcv_document;
            RecyclerView rcvDocument = ViewBindings.findChildViewById(rootView, id);
            if (rcvDocument == null) {
                break missingId;
            }

            id = R.id.tv_cur_path;
            AppCompatTextView tvCurPath = ViewBindings.findChildViewById(rootView, id);
            if (tvCurPath == null) {
                break missingId;
            }

            id = R.id.tv_document_name;
            AppCompatTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentName == null) {
                break missingId;
            }

            id = R.id.tv_selected_file_num;
            AppCompatTextView tvSelectedFileNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFileNum == null) {
                break missingId;
            }

            id = R.id.tv_upload_document;
            AppCompatTextView tvUploadDocument = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadDocument == null) {
                break missingId;
            }

            id = R.id.view;
            // Checked last, so when this view and an earlier one are both missing, the earlier id
            // is the one reported.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast needs the tree's root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new FragmentUploadDocumentBinding((ConstraintLayout) rootView, clButtom, clUp,
                    ivDocumentImg, llUploadFile, rcvDocument, tvCurPath, tvDocumentName,
                    tvSelectedFileNum, tvUploadDocument, view);
        }
        // Turns the failed id into text, for example "com.weltetro.cphone:id/view", and throws
        // instead of returning null.
        String missingId = rootView.getResources().getResourceName(id);
        // Each field is marked NonNull, so binding stops here rather than building a holder with a
        // gap.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
