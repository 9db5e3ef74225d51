/*
 * Wraps the activity_user_info layout, whose root is a LinearLayoutCompat, and exposes five views
 * found beneath it: two AppCompatImageViews, a RelativeLayout and two TextViews. Instances come
 * only from bind, which is called either directly or through either inflate overload. bind either
 * returns a binding with every field set or throws, naming the first missing ID.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot typed as LinearLayoutCompat, so callers can use that
     * type's methods without casting.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView arrowImg;

    @NonNull
    public final AppCompatImageView nickNameImg;

    @NonNull
    public final RelativeLayout nickNameLayout;

    @NonNull
    public final TextView nickNameTitleTxt;

    @NonNull
    public final TextView nickNameTxt;

    private ActivityUserInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView arrowImg, @NonNull AppCompatImageView nickNameImg,
            @NonNull RelativeLayout nickNameLayout, @NonNull TextView nickNameTitleTxt,
            @NonNull TextView nickNameTxt) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.nickNameImg = nickNameImg;
        this.nickNameLayout = nickNameLayout;
        this.nickNameTitleTxt = nickNameTitleTxt;
        this.nickNameTxt = nickNameTxt;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, while false for
        // attachment keeps the returned view the layout root; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, which is what the code after the
        // labelled block reports when a lookup breaks out.
        int id;
        missingId: {
            id = R.id.arrow_img;
            AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg == null) {
                break missingId;
            }

            id = R.id.nick_name_img;
            AppCompatImageView nickNameImg = ViewBindings.findChildViewById(rootView, id);
            if (nickNameImg == null) {
                break missingId;
            }

            // The lookup's generic result is checked against the variable's type on assignment, so
            // a view that has this ID but is not a RelativeLayout throws ClassCastException here
            // instead of taking the missing-ID path.
            id = R.id.nick_name_layout;
            RelativeLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nickNameLayout == null) {
                break missingId;
            }

            id = R.id.nick_name_title_txt;
            TextView nickNameTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTitleTxt == null) {
                break missingId;
            }

            id = R.id.nick_name_txt;
            TextView nickNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTxt == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root cast still requires the given
            // view to be a LinearLayoutCompat.
            return new ActivityUserInfoBinding((LinearLayoutCompat) rootView, arrowImg, nickNameImg,
                    nickNameLayout, nickNameTitleTxt, nickNameTxt);
        }
        // Resolves the numeric ID to its resource name for a readable message; for example, a
        // missing nick_name_txt is reported by that name rather than by its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
