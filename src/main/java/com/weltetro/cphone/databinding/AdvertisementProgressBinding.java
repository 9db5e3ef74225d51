/*
 * Wraps the advertisement_progress layout, holding its LinearLayout root, a MyProgress view and a
 * TextView. inflate builds the tree and delegates to bind. bind finds the two children by ID and
 * returns the binding, or throws naming the first ID it could not find.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;
import com.weltetro.cphone.widgets.progress.MyProgress;

public final class AdvertisementProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyProgress progress;

    /**
     * Holds the same object as rootView, because bind assigns both from the view it is given.
     */
    @NonNull
    public final LinearLayout relativeLayout1;

    @NonNull
    public final TextView txt;

    private AdvertisementProgressBinding(@NonNull LinearLayout rootView,
            @NonNull MyProgress progress, @NonNull LinearLayout relativeLayout1,
            @NonNull TextView txt) {
        this.rootView = rootView;
        this.progress = progress;
        this.relativeLayout1 = relativeLayout1;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvertisementProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvertisementProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.advertisement_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvertisementProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress;
            MyProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Taken from rootView by cast rather than looked up, because findChildViewById only
            // searches below the root and would never find the root's own ID; the root must
            // therefore be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout relativeLayout1 = (LinearLayout) rootView;

            // id is set again after the cast, so a missing txt is reported as R.id.txt and not as
            // R.id.progress.
            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            return new AdvertisementProgressBinding((LinearLayout) rootView, progress,
                    relativeLayout1, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
