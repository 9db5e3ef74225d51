// Small working replacement for PictureSelector 2.x's ImageEngine (not served): how the picker and
// the preview load an image (a file path or a URL) into a view.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
