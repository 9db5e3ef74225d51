/*
 * Binds the R.layout.item_spinner layout, whose root is itself a TextView, so the binding holds
 * one view under two names; inflation goes through bind like the other bindings.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetro.cphone.R;

public final class ItemSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView text;

    private ItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException whose message is "rootView" instead
        // of a failure at the cast.
        if (rootView != null) {
            // No child lookup is made: the root is cast to TextView and used as both the root and
            // the text field, and a root of any other type throws ClassCastException.
            TextView textView = (TextView) rootView;
            return new ItemSpinnerBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
