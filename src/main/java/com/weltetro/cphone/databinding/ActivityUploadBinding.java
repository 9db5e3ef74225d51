/*
 * Wraps the activity_upload layout, giving typed access to its root ConstraintLayout, a
 * DslTabLayout and a ViewPager2. inflate builds the tree and passes it to bind. bind finds both
 * children by ID and either returns the binding or throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.weltetro.cphone.R;

public final class ActivityUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DslTabLayout dslTabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull DslTabLayout dslTabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dslTabLayout = dslTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout root; if attachment is
        // asked for, it is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadBinding bind(@NonNull View rootView) {
        int id;
        // dslTabLayout is looked up before viewPager, so if both IDs are missing the error names
        // R.id.dslTabLayout; id holds whichever lookup most recently ran.
        missingId: {
            id = R.id.dslTabLayout;
            DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (dslTabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting rootView assumes the layout root is a ConstraintLayout; any other view
            // passed to bind throws ClassCastException here rather than the missing-ID error.
            return new ActivityUploadBinding((ConstraintLayout) rootView, dslTabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
