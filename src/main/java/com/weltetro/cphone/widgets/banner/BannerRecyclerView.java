package com.weltetro.cphone.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list of a card carousel; BannerAdapterHelper sizes its cards and
 * BannerScaleHelper snaps and scales them.
 */
public class BannerRecyclerView extends RecyclerView {

    public BannerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
