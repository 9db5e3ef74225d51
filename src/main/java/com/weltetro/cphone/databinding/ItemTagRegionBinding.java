/*
 * Binds the R.layout.item_tag_region layout, a FrameLayout root holding one required TextView.
 * Both inflate overloads end in bind, which either returns the binding or throws naming the
 * missing view.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemTagRegionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tagTxt;

    private ItemTagRegionBinding(@NonNull FrameLayout rootView, @NonNull TextView tagTxt) {
        this.rootView = rootView;
        this.tagTxt = tagTxt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTagRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tag_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagRegionBinding bind(@NonNull View rootView) {
        // Only one child is required, so there is no running id variable; the lookup result alone
        // decides between success and the exception below.
        TextView tagTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag_txt);
        if (tagTxt != null) {
            // The root is cast only after tag_txt is found, so a root that is not a FrameLayout
            // fails here with ClassCastException.
            return new ItemTagRegionBinding((FrameLayout) rootView, tagTxt);
        }
        // Resolves tag_txt to its full resource name so the error message names the absent view.
        String resourceName = rootView.getResources().getResourceName(R.id.tag_txt);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
