/*
 * Binds the R.layout.layout_guide1 layout: a ConstraintLayout root holding a content container and
 * two text views. Both inflate overloads delegate to bind. bind looks up cl_content,
 * tv_guide1_next and tv_txt1 in that order and builds the binding only if all three exist. A
 * missing view ends in a NullPointerException carrying that view's resource name.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class LayoutGuide1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout found by id below the root, so it is a different object from rootView
     * even though both share a type.
     */
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final AppCompatTextView tvGuide1Next;
    @NonNull
    public final AppCompatTextView tvTxt1;

    /**
     * Reached only from bind, after all three lookups succeeded.
     */
    private LayoutGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView tvGuide1Next, @NonNull AppCompatTextView tvTxt1) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.tvGuide1Next = tvGuide1Next;
        this.tvTxt1 = tvTxt1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; whether the root is added is decided by the
        // flag below.
        View root = inflater.inflate(R.layout.layout_guide1, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuide1Binding bind(@NonNull View rootView) {
        // id is advanced before each lookup, so if cl_content is found but tv_guide1_next is not,
        // the thrown message names tv_guide1_next.
        int id = R.id.cl_content;
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        if (clContent != null) {
            id = R.id.tv_guide1_next;
            AppCompatTextView tvGuide1Next = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_guide1_next);
            if (tvGuide1Next != null) {
                id = R.id.tv_txt1;
                AppCompatTextView tvTxt1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_txt1);
                if (tvTxt1 != null) {
                    // The root is cast to ConstraintLayout only after every child was found; any
                    // other root type throws ClassCastException here.
                    return new LayoutGuide1Binding((ConstraintLayout) rootView, clContent, tvGuide1Next, tvTxt1);
                }
            }
        }
        // Converts the id of the first missing view into its resource name for the exception.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
