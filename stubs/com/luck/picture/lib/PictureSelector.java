// Small working replacement for the PictureSelector 2.x media picker (not served): openGallery...
// forResult starts PictureSelectorActivity over the device's images and videos, which returns the
// picked files to onActivityResult; openExternalPreview and externalPictureVideo show an image or a
// video full screen. Cropping and compression are not done: the originals are returned.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static final String EXTRA_RESULT = "picture_selector_result";
    /** The request PictureSelectorActivity serves. */
    static PictureSelector pending;

    private final Activity activity;
    private int themeStyleId;
    private boolean previewDownload;
    ImageEngine imageEngine;
    int maxSelectNum;
    int minSelectNum;
    int imageSpanCount;
    boolean camera;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The picked media from the picker's result intent. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    /** Lists images and videos (PictureMimeType.ofAll(), the one choose mode). */
    public PictureSelector openGallery(int chooseMode) {
        // chooseMode is ignored here; in the library ofImage, ofVideo or ofAudio limits the grid
        // to that kind of media.
        return this;
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** Whether the preview offers to save the image shown. */
    public PictureSelector isNotPreviewDownload(boolean previewDownload) {
        this.previewDownload = previewDownload;
        return this;
    }

    public PictureSelector imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelector imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** Whether the grid starts with a cell that takes a photo. */
    public PictureSelector isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelector isZoomAnim(boolean zoomAnim) {
        // Ignored; the library uses it to zoom grid thumbnails when they are tapped.
        return this;
    }

    public PictureSelector isEnableCrop(boolean enableCrop) {
        // Ignored; in the library a true flag opens its crop screen after picking and sets each
        // result's cut path.
        return this;
    }

    public PictureSelector isCompress(boolean compress) {
        // Ignored; in the library a true flag compresses picked images and sets each result's
        // compress path.
        return this;
    }

    /**
     * Ignored; in the library images below this size in kilobytes skip compression.
     */
    public PictureSelector minimumCompressSize(int kb) {
        return this;
    }

    public void forResult(int requestCode) {
        pending = this;
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }

    /** Shows the images full screen from position on; swipe to page, back to close. */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        if (medias.isEmpty()) {
            return;
        }
        final Dialog dialog = fullScreenDialog();
        final ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                imageEngine.loadImage(activity, medias.get(position).getPath(), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return medias.size();
            }
        });
        pager.setCurrentItem(position, false);
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager);
        if (previewDownload) {
            Button save = new Button(activity);
            save.setText("Save");
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView list = (RecyclerView) pager.getChildAt(0);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pager.getCurrentItem());
                    saveImage(holder == null ? null : (ImageView) holder.itemView);
                }
            });
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }

    /** Plays the video (a URL or a file path) full screen; back closes it. */
    public void externalPictureVideo(String path) {
        Dialog dialog = fullScreenDialog();
        final VideoView videoView = new VideoView(activity);
        videoView.setMediaController(new MediaController(activity));
        videoView.setVideoURI(Uri.parse(path));
        FrameLayout root = new FrameLayout(activity);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        dialog.show();
        videoView.start();
    }

    private Dialog fullScreenDialog() {
        return new Dialog(activity, themeStyleId != 0 ? themeStyleId : android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    private void saveImage(ImageView imageView) {
        if (imageView == null || !(imageView.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(activity, "The image has not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                ((BitmapDrawable) imageView.getDrawable()).getBitmap(), "picture_" + System.currentTimeMillis(), null);
        Toast.makeText(activity, uri != null ? "Saved to the gallery" : "Could not save the image", Toast.LENGTH_SHORT).show();
    }
}
