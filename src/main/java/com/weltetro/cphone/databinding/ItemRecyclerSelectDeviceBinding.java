/*
 * Wraps the views of the R.layout.item_recycler_select_device layout, a row built around a
 * LinearLayoutCompat root, so callers read them through typed fields instead of repeated lookups.
 * Control goes from either inflate overload into bind. bind resolves each required child in a
 * fixed order and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Instances are immutable once built:
 * every field is final and is set only by the private constructor.
 */
package com.weltetro.cphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetro.cphone.R;

public final class ItemRecyclerSelectDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final ConstraintLayout deviceInfoLayout;
    @NonNull
    public final TextView deviceNameTxt;
    @NonNull
    public final TextView deviceNoteTxt;
    @NonNull
    public final TextView deviceStateTxt;
    @NonNull
    public final TextView deviceTimeTxt;
    @NonNull
    public final LinearLayoutCompat itemLayout;
    @NonNull
    public final LinearLayout llDeviceStateTxt;
    @NonNull
    public final AppCompatImageView phoneImg;
    @NonNull
    public final FrameLayout rlLeftLayout;
    @NonNull
    public final CheckBox selectCbx;

    /**
     * Private, so bind is the only way to create an instance, and every field is non-null by the
     * time a caller sees it.
     */
    private ItemRecyclerSelectDeviceBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout deviceInfoLayout, @NonNull TextView deviceNameTxt, @NonNull TextView deviceNoteTxt, @NonNull TextView deviceStateTxt, @NonNull TextView deviceTimeTxt, @NonNull LinearLayoutCompat itemLayout, @NonNull LinearLayout llDeviceStateTxt, @NonNull AppCompatImageView phoneImg, @NonNull FrameLayout rlLeftLayout, @NonNull CheckBox selectCbx) {
        this.rootView = rootView;
        this.deviceInfoLayout = deviceInfoLayout;
        this.deviceNameTxt = deviceNameTxt;
        this.deviceNoteTxt = deviceNoteTxt;
        this.deviceStateTxt = deviceStateTxt;
        this.deviceTimeTxt = deviceTimeTxt;
        this.itemLayout = itemLayout;
        this.llDeviceStateTxt = llDeviceStateTxt;
        this.phoneImg = phoneImg;
        this.rlLeftLayout = rlLeftLayout;
        this.selectCbx = selectCbx;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRecyclerSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachment is always false here, so the inflater can take
        // layout params from the parent while the add itself is left to the explicit branch below.
        View root = inflater.inflate(R.layout.item_recycler_select_device, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerSelectDeviceBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so the failure path can name it; for
        // example, if device_info_layout and device_name_txt are found but device_note_txt is not,
        // id is R.id.device_note_txt when control falls through to the throw.
        int id = R.id.device_info_layout;
        ConstraintLayout deviceInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.device_info_layout);
        if (deviceInfoLayout != null) {
            id = R.id.device_name_txt;
            TextView deviceNameTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_name_txt);
            if (deviceNameTxt != null) {
                id = R.id.device_note_txt;
                TextView deviceNoteTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_note_txt);
                if (deviceNoteTxt != null) {
                    id = R.id.device_state_txt;
                    TextView deviceStateTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_state_txt);
                    if (deviceStateTxt != null) {
                        id = R.id.device_time_txt;
                        TextView deviceTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_time_txt);
                        if (deviceTimeTxt != null) {
                            // The root cast happens only after the four text views are found, and
                            // a root of another type fails here with a ClassCastException rather
                            // than the missing-view error.
                            LinearLayoutCompat itemLayout = (LinearLayoutCompat) rootView;
                            id = R.id.ll_device_state_txt;
                            LinearLayout llDeviceStateTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_device_state_txt);
                            if (llDeviceStateTxt != null) {
                                id = R.id.phone_img;
                                AppCompatImageView phoneImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.phone_img);
                                if (phoneImg != null) {
                                    id = R.id.rl_left_layout;
                                    FrameLayout rlLeftLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rl_left_layout);
                                    if (rlLeftLayout != null) {
                                        id = R.id.select_cbx;
                                        CheckBox selectCbx = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.select_cbx);
                                        if (selectCbx != null) {
                                            // itemLayout is passed twice, once as the root and
                                            // once as the itemLayout field.
                                            return new ItemRecyclerSelectDeviceBinding(itemLayout, deviceInfoLayout, deviceNameTxt, deviceNoteTxt, deviceStateTxt, deviceTimeTxt, itemLayout, llDeviceStateTxt, phoneImg, rlLeftLayout, selectCbx);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the id is turned into its full resource
        // name so the exception message shows which view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
