package com.weltetro.cphone.widgets.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes the cards of a carousel to the list's inner width (BannerScaleHelper pads it so the
 * neighbouring cards show at the sides), with a gap between cards.
 */
public class BannerAdapterHelper {
    private static final int GAP_DP = 10;
    private ViewGroup parent;

    /**
     * Called with the list for each new card; the list's width is read later, on bind.
     */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        this.parent = parent;
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int gap = (int) (GAP_DP / 2 * parent.getResources().getDisplayMetrics().density);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - 2 * gap;
        params.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = gap;
        params.rightMargin = gap;
        itemView.setLayoutParams(params);
    }
}
