package com.weltetro.cphone.ui.diacover;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Row holder of the Discover list: each row type binds itself from the list and its position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindViewData(List<T> datas, int position, boolean isSelected, boolean isLong);
}
