package com.common.widgets.commonadapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One-layout RecyclerView adapter over a list; subclasses bind each row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The context the adapter was created with; rows are inflated with it.
     */
    protected Context mActivity;
    private final int layoutId;
    private List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mActivity = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mActivity, LayoutInflater.from(mActivity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Takes the list itself, not a copy: callers pass the list they keep changing, often the one
     * the adapter already holds.
     */
    public void setList(List<T> list) {
        datas = list;
        notifyDataSetChanged();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
