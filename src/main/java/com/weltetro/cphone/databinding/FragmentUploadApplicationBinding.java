/*
 * Binds the fragment_upload_application layout: twelve child views are found once and kept in
 * public final fields, next to the ConstraintLayout root. inflate builds the tree and then calls
 * bind, and bind may also be used on a tree inflated elsewhere. bind checks the ids in a fixed
 * order and throws a NullPointerException naming the first missing one. A returned holder
 * therefore has every field set.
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

/**
 * Fields are final and set only through the private constructor, so a holder's views never change
 * after bind returns it.
 */
public final class FragmentUploadApplicationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clButtom;

    @NonNull
    public final LinearLayoutCompat llUploadApp;

    /**
     * Only the list views themselves are held; nothing here sets an adapter or layout manager on
     * them.
     */
    @NonNull
    public final RecyclerView rcvInstalledApplication;

    @NonNull
    public final RecyclerView rcvNotInstalledApplication;

    @NonNull
    public final AppCompatImageView rectInstalled;

    @NonNull
    public final AppCompatImageView rectNotInstalled;

    @NonNull
    public final AppCompatTextView tvInstalledApplication;

    @NonNull
    public final AppCompatTextView tvInstalledExpand;

    @NonNull
    public final AppCompatTextView tvNotInstalledApplication;

    @NonNull
    public final AppCompatTextView tvNotInstalledExpand;

    @NonNull
    public final AppCompatTextView tvSelectedAppNum;

    @NonNull
    public final AppCompatTextView tvUploadFile;

    /**
     * The two RecyclerView parameters share a type, as do the two AppCompatImageView and the six
     * AppCompatTextView parameters. Mixing them up in the call from bind would still compile, so
     * that call and this order must stay in step.
     */
    private FragmentUploadApplicationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clButtom,
            @NonNull LinearLayoutCompat llUploadApp,
            @NonNull RecyclerView rcvInstalledApplication,
            @NonNull RecyclerView rcvNotInstalledApplication,
            @NonNull AppCompatImageView rectInstalled,
            @NonNull AppCompatImageView rectNotInstalled,
            @NonNull AppCompatTextView tvInstalledApplication,
            @NonNull AppCompatTextView tvInstalledExpand,
            @NonNull AppCompatTextView tvNotInstalledApplication,
            @NonNull AppCompatTextView tvNotInstalledExpand,
            @NonNull AppCompatTextView tvSelectedAppNum,
            @NonNull AppCompatTextView tvUploadFile) {
        this.rootView = rootView;
        this.clButtom = clButtom;
        this.llUploadApp = llUploadApp;
        this.rcvInstalledApplication = rcvInstalledApplication;
        this.rcvNotInstalledApplication = rcvNotInstalledApplication;
        this.rectInstalled = rectInstalled;
        this.rectNotInstalled = rectNotInstalled;
        this.tvInstalledApplication = tvInstalledApplication;
        this.tvInstalledExpand = tvInstalledExpand;
        this.tvNotInstalledApplication = tvNotInstalledApplication;
        this.tvNotInstalledExpand = tvNotInstalledExpand;
        this.tvSelectedAppNum = tvSelectedAppNum;
        this.tvUploadFile = tvUploadFile;
    }

    /**
     * Returns the root narrowed to ConstraintLayout, the same object bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent layout params are applied to the root until it is
     * added somewhere.
     */
    @NonNull
    public static FragmentUploadApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUploadApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching and returning the parent itself, which
        // bind would otherwise try to cast and search instead of the layout's root.
        View root = inflater.inflate(R.layout.fragment_upload_application, parent, false);
        // parent must not be null on this path. The view is added before bind runs, so a failed
        // bind still leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout with these twelve ids below it. The ids
     * are searched among the descendants, not on rootView itself.
     */
    @NonNull
    public static FragmentUploadApplicationBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if rcv_not_installed_application is missing, the first three lookups
        // succeed and the fourth breaks out with id set to that id. The remaining eight lookups
        // are skipped.
        missingId: {
            id = R.id.cl_buttom;
            ConstraintLayout clButtom = ViewBindings.findChildViewById(rootView, id);
            if (clButtom == null) {
                break missingId;
            }

            id = R.id.ll_upload_app;
            LinearLayoutCompat llUploadApp = ViewBindings.findChildViewById(rootView, id);
            if (llUploadApp == null) {
                break missingId;
            }

            id = R.id.rcv_installed_application;
            // A view found under an id but of another class fails the cast to the declared type
            // with ClassCastException, rather than being reported through the break.
            RecyclerView rcvInstalledApplication = ViewBindings.findChildViewById(rootView, id);
            if (rcvInstalledApplication == null) {
                break missingId;
            }

            id = R.id.rcv_not_installed_application;
            RecyclerView rcvNotInstalledApplication = ViewBindings.findChildViewById(rootView, id);
            if (rcvNotInstalledApplication == null) {
                break missingId;
            }

            id = R.id.rect_installed;
            AppCompatImageView rectInstalled = ViewBindings.findChildViewById(rootView, id);
            if (rectInstalled == null) {
                break missingId;
            }

            id = R.id.rect_not_installed;
            AppCompatImageView rectNotInstalled = ViewBindings.findChildViewById(rootView, id);
            if (rectNotInstalled == null) {
                break missingId;
            }

            id = R.id.tv_installed_application;
            AppCompatTextView tvInstalledApplication = ViewBindings.findChildViewById(rootView, id);
            if (tvInstalledApplication == null) {
                break missingId;
            }

            id = R.id.tv_installed_expand;
            AppCompatTextView tvInstalledExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvInstalledExpand == null) {
                break missingId;
            }

            id = R.id.tv_not_installed_application;
            AppCompatTextView tvNotInstalledApplication = ViewBindings.findChildViewById(rootView, id);
            if (tvNotInstalledApplication == null) {
                break missingId;
            }

            id = R.id.tv_not_installed_expand;
            AppCompatTextView tvNotInstalledExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvNotInstalledExpand == null) {
                break missingId;
            }

            id = R.id.tv_selected_app_num;
            AppCompatTextView tvSelectedAppNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedAppNum == null) {
                break missingId;
            }

            id = R.id.tv_upload_file;
            AppCompatTextView tvUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadFile == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views. The cast of rootView throws if
            // the tree's root is not a ConstraintLayout.
            return new FragmentUploadApplicationBinding((ConstraintLayout) rootView, clButtom,
                    llUploadApp, rcvInstalledApplication, rcvNotInstalledApplication,
                    rectInstalled, rectNotInstalled, tvInstalledApplication, tvInstalledExpand,
                    tvNotInstalledApplication, tvNotInstalledExpand, tvSelectedAppNum,
                    tvUploadFile);
        }
        // Resolves the failed id to "package:type/entry" text, for example
        // "com.weltetro.cphone:id/tv_upload_file".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps a null from ever reaching the constructor, whose arguments are all marked
        // NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
