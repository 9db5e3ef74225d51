package com.weltetro.cphone.widgets.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal list a carousel: one card at a time snaps to the centre, the side cards are
 * drawn smaller, and the centred card is the current item.
 */
public class BannerScaleHelper {
    private static final float SIDE_SCALE = 0.9f;
    private static final int SIDE_DP = 25;
    private RecyclerView recyclerView;
    private int firstItemPos;
    private int currentItem;

    public void setFirstItemPos(int firstItemPos) {
        this.firstItemPos = firstItemPos;
    }

    /**
     * The list must already have its LinearLayoutManager. It gets side padding that it scrolls
     * under, so the first and last cards can be centred and the neighbours show.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        int side = (int) (SIDE_DP * recyclerView.getResources().getDisplayMetrics().density);
        recyclerView.setPadding(side, recyclerView.getPaddingTop(), side, recyclerView.getPaddingBottom());
        recyclerView.setClipToPadding(false);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateCards();
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::updateCards);
        setCurrentItem(firstItemPos);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Centres the item at once; an index past the end goes to the last item.
     */
    public void setCurrentItem(int item) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        currentItem = adapter == null ? item : Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(currentItem, 0);
    }

    /**
     * Scales each card by its distance from the centre and takes the nearest as current; runs on
     * every scroll and layout.
     */
    private void updateCards() {
        float center = recyclerView.getWidth() / 2f;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View card = recyclerView.getChildAt(i);
            float distance = Math.abs((card.getLeft() + card.getRight()) / 2f - center);
            float fraction = card.getWidth() == 0 ? 1 : Math.min(1, distance / card.getWidth());
            card.setScaleY(1 - (1 - SIDE_SCALE) * fraction);
            int position = recyclerView.getChildAdapterPosition(card);
            if (distance < nearest && position != RecyclerView.NO_POSITION) {
                nearest = distance;
                currentItem = position;
            }
        }
    }
}
