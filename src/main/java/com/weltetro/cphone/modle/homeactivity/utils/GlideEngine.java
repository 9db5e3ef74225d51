/*
 * Gives PictureSelector one shared loader that hands each image request to Glide.
 */
package com.weltetro.cphone.modle.homeactivity.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loader for the chat picker and preview, backed by Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Builds the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties the load to the given context and loads the URL or path into the view.
        Glide.with(context).load(url).into(imageView);
    }
}
