/*
 * LoadSir.register builds one LoadService per target view. It keeps its own copy of every template
 * page and moves the target into a FrameLayout. It then switches what that layout shows.
 * showSuccess and both showCallback overloads go through post, and post ends in show. show hides
 * the current page and calls its onDetach. It then either makes the target visible or adds the
 * chosen page on first use, shows it and calls onAttach with the tip.
 */
package com.common.widgets.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.widgets.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Switches one registered view between itself (success) and its state pages. The view is moved
 * into a FrameLayout that takes its place, its layout params and its id in the parent. Calls
 * from other threads are posted to the main thread.
 */
public class LoadService {

    private final Context context;
    private final View targetView;
    private final FrameLayout loadLayout;
    /**
     * Keyed by each template's concrete class; two templates of the same class leave only the
     * later copy.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    /**
     * Null while the target view itself is showing.
     */
    private Callback currentCallback;

    LoadService(View target, List<Callback> templates, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        context = target.getContext();
        targetView = target;
        loadLayout = new FrameLayout(context);
        // The wrapper takes the target's id, index and layout params, so it sits in the parent
        // where the target was.
        loadLayout.setId(target.getId());
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The target must leave its parent before the wrapper can adopt it, since addView throws
        // for a child that already has a parent.
        parent.removeViewAt(index);
        parent.addView(loadLayout, index, params);
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Callback template : templates) {
            callbacks.put(template.getClass(), template.copy(context, onReloadListener));
        }
        if (defaultCallback != null) {
            // Called directly, not through post, because the constructor already changes views on
            // the calling thread.
            show(defaultCallback, null);
        }
    }

    public void showSuccess() {
        post(null, null);
    }

    public void showCallback(Class<? extends Callback> callback) {
        post(callback, null);
    }

    /**
     * tip replaces the page's default text where the page supports it; null keeps the default.
     */
    public void showCallback(Class<? extends Callback> callback, String tip) {
        post(callback, tip);
    }

    private void post(final Class<? extends Callback> callback, final String tip) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(callback, tip);
        } else {
            // The class and tip are captured for the posted run; posts to the main looper run in
            // the order they were made.
            new Handler(Looper.getMainLooper()).post(() -> show(callback, tip));
        }
    }

    /**
     * A null class shows the target view.
     */
    private void show(Class<? extends Callback> callbackClass, String tip) {
        Callback callback = null;
        if (callbackClass != null) {
            callback = callbacks.get(callbackClass);
            if (callback == null) {
                // Thrown on the main thread, even when the call came from another thread through
                // post.
                throw new IllegalArgumentException(callbackClass.getName() + " was not added to LoadSir");
            }
        }
        if (currentCallback != null) {
            currentCallback.getRootView().setVisibility(View.GONE);
            currentCallback.onDetach();
        }
        currentCallback = callback;
        if (callback == null) {
            targetView.setVisibility(View.VISIBLE);
            return;
        }
        View page = callback.getRootView();
        // A page is added only once; later shows just toggle visibility, so every page shown so
        // far stays in the layout.
        if (page.getParent() == null) {
            loadLayout.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Target hidden and page made visible before onAttach, so onAttach sees the page already
        // on screen.
        targetView.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
        callback.onAttach(context, page, tip);
    }
}
