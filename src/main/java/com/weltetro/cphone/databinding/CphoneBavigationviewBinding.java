/*
 * Wraps the cphone_bavigationview layout, whose root is a RelativeLayout, and exposes twenty-four
 * public references: twenty-three descendants found by ID, plus navigationRootView, which is the
 * root itself. Callers get an instance from bind, either directly on an existing tree or through
 * an inflate overload that first builds the tree from the layout resource. bind checks each ID in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. A returned binding therefore always has every field set.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class CphoneBavigationviewBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; it is the same object that is also published as
     * navigationRootView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat arrangeIconLayout;

    @NonNull
    public final AppCompatImageView clarityImg;

    @NonNull
    public final LinearLayoutCompat clarityLayout;

    @NonNull
    public final TextView clarityTxt;

    @NonNull
    public final RecyclerView deviceRecyclerView;

    @NonNull
    public final AppCompatImageView homeImg;

    @NonNull
    public final LinearLayoutCompat homeLayout;

    @NonNull
    public final TextView homeTxt;

    @NonNull
    public final LinearLayoutCompat llBottom;

    @NonNull
    public final LinearLayoutCompat llController;

    @NonNull
    public final LinearLayoutCompat llHeader;

    /**
     * Same instance as rootView and as getRoot's result, so the root can be reached through a
     * field as well as through the method.
     */
    @NonNull
    public final RelativeLayout navigationRootView;

    @NonNull
    public final AppCompatImageView returnImg;

    @NonNull
    public final LinearLayoutCompat returnLayout;

    @NonNull
    public final TextView returnTxt;

    /**
     * rootOnoffImg and rootTipsImg are typed as plain ImageView; the variable type is what each
     * lookup's assignment checks, so the views in the layout must be assignable to these exact
     * types.
     */
    @NonNull
    public final ImageView rootOnoffImg;

    @NonNull
    public final ImageView rootTipsImg;

    @NonNull
    public final LinearLayoutCompat toggleLayout;

    @NonNull
    public final TextView tvMyDevices;

    @NonNull
    public final AppCompatTextView tvQuitBtn;

    /**
     * Typed only as View, so any view class carrying view_list satisfies the lookup, and no cast
     * can fail for this field.
     */
    @NonNull
    public final View viewList;

    @NonNull
    public final AppCompatImageView virtualButtonsImg;

    @NonNull
    public final LinearLayoutCompat virtualButtonsLayout;

    @NonNull
    public final TextView virtualButtonsTxt;

    /**
     * Takes twenty-five views, with the root passed twice as rootView and navigationRootView;
     * being private, it is reached only from bind, after every view has been found.
     */
    private CphoneBavigationviewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat arrangeIconLayout, @NonNull AppCompatImageView clarityImg,
            @NonNull LinearLayoutCompat clarityLayout, @NonNull TextView clarityTxt,
            @NonNull RecyclerView deviceRecyclerView, @NonNull AppCompatImageView homeImg,
            @NonNull LinearLayoutCompat homeLayout, @NonNull TextView homeTxt,
            @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llController,
            @NonNull LinearLayoutCompat llHeader, @NonNull RelativeLayout navigationRootView,
            @NonNull AppCompatImageView returnImg, @NonNull LinearLayoutCompat returnLayout,
            @NonNull TextView returnTxt, @NonNull ImageView rootOnoffImg,
            @NonNull ImageView rootTipsImg, @NonNull LinearLayoutCompat toggleLayout,
            @NonNull TextView tvMyDevices, @NonNull AppCompatTextView tvQuitBtn,
            @NonNull View viewList, @NonNull AppCompatImageView virtualButtonsImg,
            @NonNull LinearLayoutCompat virtualButtonsLayout,
            @NonNull TextView virtualButtonsTxt) {
        this.rootView = rootView;
        this.arrangeIconLayout = arrangeIconLayout;
        this.clarityImg = clarityImg;
        this.clarityLayout = clarityLayout;
        this.clarityTxt = clarityTxt;
        this.deviceRecyclerView = deviceRecyclerView;
        this.homeImg = homeImg;
        this.homeLayout = homeLayout;
        this.homeTxt = homeTxt;
        this.llBottom = llBottom;
        this.llController = llController;
        this.llHeader = llHeader;
        this.navigationRootView = navigationRootView;
        this.returnImg = returnImg;
        this.returnLayout = returnLayout;
        this.returnTxt = returnTxt;
        this.rootOnoffImg = rootOnoffImg;
        this.rootTipsImg = rootTipsImg;
        this.toggleLayout = toggleLayout;
        this.tvMyDevices = tvMyDevices;
        this.tvQuitBtn = tvQuitBtn;
        this.viewList = viewList;
        this.virtualButtonsImg = virtualButtonsImg;
        this.virtualButtonsLayout = virtualButtonsLayout;
        this.virtualButtonsTxt = virtualButtonsTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must attach it.
     */
    @NonNull
    public static CphoneBavigationviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CphoneBavigationviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is false so inflate returns the layout root itself, which bind needs; with a
        // non-null parent the inflater still builds layout params for it.
        View root = inflater.inflate(R.layout.cphone_bavigationview, parent, false);
        // Attachment happens here, before bind. attachToParent true with a null parent fails at
        // addView, and a missing ID found later still leaves the root added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CphoneBavigationviewBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so on a break it holds the ID that came back
        // null; the labelled block serves as a forward jump to the error path after it.
        int id;
        missingId: {
            id = R.id.arrange_icon_layout;
            // Each lookup's result is checked against the variable's type, so a view that exists
            // with the right ID but the wrong class throws ClassCastException here instead of the
            // missing-ID error.
            LinearLayoutCompat arrangeIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (arrangeIconLayout == null) {
                break missingId;
            }

            id = R.id.clarity_img;
            AppCompatImageView clarityImg = ViewBindings.findChildViewById(rootView, id);
            if (clarityImg == null) {
                break missingId;
            }

            id = R.id.clarity_layout;
            LinearLayoutCompat clarityLayout = ViewBindings.findChildViewById(rootView, id);
            if (clarityLayout == null) {
                break missingId;
            }

            id = R.id.clarity_txt;
            TextView clarityTxt = ViewBindings.findChildViewById(rootView, id);
            if (clarityTxt == null) {
                break missingId;
            }

            id = R.id.device_recycler_view;
            RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (deviceRecyclerView == null) {
                break missingId;
            }

            id = R.id.home_img;
            AppCompatImageView homeImg = ViewBindings.findChildViewById(rootView, id);
            if (homeImg == null) {
                break missingId;
            }

            id = R.id.home_layout;
            LinearLayoutCompat homeLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeLayout == null) {
                break missingId;
            }

            id = R.id.home_txt;
            TextView homeTxt = ViewBindings.findChildViewById(rootView, id);
            if (homeTxt == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_controller;
            LinearLayoutCompat llController = ViewBindings.findChildViewById(rootView, id);
            if (llController == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, because findChildViewById searches only
            // below rootView; a root that is not a RelativeLayout throws ClassCastException here.
            // id is left unchanged, and the next lookup overwrites it before any break can happen.
            RelativeLayout navigationRootView = (RelativeLayout) rootView;

            id = R.id.return_img;
            AppCompatImageView returnImg = ViewBindings.findChildViewById(rootView, id);
            if (returnImg == null) {
                break missingId;
            }

            id = R.id.return_layout;
            LinearLayoutCompat returnLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnLayout == null) {
                break missingId;
            }

            id = R.id.return_txt;
            TextView returnTxt = ViewBindings.findChildViewById(rootView, id);
            if (returnTxt == null) {
                break missingId;
            }

            id = R.id.root_onoff_img;
            ImageView rootOnoffImg = ViewBindings.findChildViewById(rootView, id);
            if (rootOnoffImg == null) {
                break missingId;
            }

            id = R.id.root_tips_img;
            ImageView rootTipsImg = ViewBindings.findChildViewById(rootView, id);
            if (rootTipsImg == null) {
                break missingId;
            }

            id = R.id.toggle_layout;
            LinearLayoutCompat toggleLayout = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayout == null) {
                break missingId;
            }

            id = R.id.tv_my_devices;
            TextView tvMyDevices = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDevices == null) {
                break missingId;
            }

            id = R.id.tv_quit_btn;
            AppCompatTextView tvQuitBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvQuitBtn == null) {
                break missingId;
            }

            id = R.id.view_list;
            View viewList = ViewBindings.findChildViewById(rootView, id);
            if (viewList == null) {
                break missingId;
            }

            id = R.id.virtual_buttons_img;
            AppCompatImageView virtualButtonsImg = ViewBindings.findChildViewById(rootView, id);
            if (virtualButtonsImg == null) {
                break missingId;
            }

            id = R.id.virtual_buttons_layout;
            LinearLayoutCompat virtualButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (virtualButtonsLayout == null) {
                break missingId;
            }

            id = R.id.virtual_buttons_txt;
            TextView virtualButtonsTxt = ViewBindings.findChildViewById(rootView, id);
            if (virtualButtonsTxt == null) {
                break missingId;
            }

            // rootView and navigationRootView get the same root object; this second cast repeats
            // the earlier one on that object, so it cannot fail once the first has passed.
            return new CphoneBavigationviewBinding((RelativeLayout) rootView, arrangeIconLayout,
                    clarityImg, clarityLayout, clarityTxt, deviceRecyclerView, homeImg, homeLayout,
                    homeTxt, llBottom, llController, llHeader, navigationRootView, returnImg,
                    returnLayout, returnTxt, rootOnoffImg, rootTipsImg, toggleLayout, tvMyDevices,
                    tvQuitBtn, viewList, virtualButtonsImg, virtualButtonsLayout, virtualButtonsTxt);
        }
        // Reached only through a break. For example, if every lookup through ll_header succeeds
        // and return_img does not, id holds R.id.return_img, and the message ends with that ID's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the rule that bind never returns a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
