package com.common.widgets.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * A state page (loading, empty, error...) that LoadService shows in place of its target view.
 * LoadSir keeps one instance of each as a template; every LoadService works on its own copies.
 */
public abstract class Callback implements Cloneable {

    private Context context;
    private OnReloadListener onReloadListener;
    private View rootView;

    /**
     * A fresh copy of this template for one registered view and its reload listener.
     */
    public Callback copy(Context context, OnReloadListener onReloadListener) {
        try {
            Callback callback = (Callback) clone();
            callback.context = context;
            callback.onReloadListener = onReloadListener;
            callback.rootView = null;
            return callback;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Inflated on first use. A tap anywhere on the page calls the reload listener.
     */
    public View getRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    protected abstract int onCreateView();

    /**
     * Called each time the page is shown; tip is the text given to showCallback, or null.
     */
    public void onAttach(Context context, View view, String tip) {
    }

    /**
     * Called when another page or the target view replaces this page.
     */
    public void onDetach() {
    }

    public OnReloadListener getOnReloadListener() {
        return onReloadListener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
