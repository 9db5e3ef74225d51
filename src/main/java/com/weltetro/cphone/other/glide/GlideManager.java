/*
 * Wraps Glide so screens can load network urls, file paths, resource ids, bitmaps, byte arrays and
 * base64 strings into ImageViews or caller-supplied targets through one shared instance. Each
 * loading, pausing and cache method first resolves the Context to an Activity with
 * SystemUtils.findActivity and does nothing when there is none or it is destroyed. Most requests
 * apply the static mRequestOptions, which supplies the placeholder and error drawable, normal
 * priority and full disk caching. Options chained after apply override those defaults for that one
 * request only.
 */
package com.weltetro.cphone.other.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.weltetro.cphone.R;
import com.weltetro.cphone.utils.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

//图片加载工具类
public class GlideManager {
    /**
     * Both constants point to the same drawable that mRequestOptions uses for placeholder and
     * error, so callers can pass them to the overloads taking placeholderId and errorId.
     */
    public static final int placeholderSoWhite = R.drawable.placeholder;
    public static final int errorSoWhite = R.drawable.placeholder;

    private static GlideManager mInstance;
    /**
     * Built once and applied by almost every request. It sets normal priority, a sizeMultiplier of
     * 1.0 (full target size) and the placeholder drawable for both loading and error. It keeps
     * memory caching on and uses DiskCacheStrategy.ALL, which stores both the source data and the
     * transformed result on disk. Because the object is static and shared, any change to it alters
     * every load in the class.
     */
    private static RequestOptions mRequestOptions = new RequestOptions()
            .priority(Priority.NORMAL)
            .sizeMultiplier(1.0f)
            .error(R.drawable.placeholder)
            .placeholder(R.drawable.placeholder)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    static class Contants {
        /**
         * Size multiplier passed to thumbnail(float): for a 400x300 target, a 200x150 version of
         * the same model is requested and shown until the full-size image arrives.
         */
        public static final float THUMB_SIZE = 0.5f;
        /**
         * Radius handed to BlurTransformation in loadBlurImage.
         */
        public static final int BLUR_VALUE = 20;
        public static final int CORNER_RADIUS = 20; // 圆角的大小
    }

    private GlideManager() {
    }

    public static GlideManager getInstance() {
        // The first check skips locking once the instance exists; the second, made under the class
        // lock, stops two threads that both saw null from each constructing one.
        if (mInstance == null) {
            synchronized (GlideManager.class) {
                if (mInstance == null) {
                    mInstance = new GlideManager();
                }
            }
        }

        return mInstance;
    }

    //加载圆角图片
    public void loadCornerImage(Context mContext, final ImageView iv, String url, int placeholderId, int errorId, int cornerRadius) {

        // A null result means no Activity could be found for this context, so the request is
        // dropped without touching the ImageView.
        if (SystemUtils.findActivity(mContext) == null) {
            return;
        }
        // Glide.with throws for a destroyed Activity, so the load is skipped instead; every method
        // below repeats this same pair of checks before calling Glide.
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // transform replaces any transformation from the shared options and rounds all four
            // corners by cornerRadius pixels with zero margin. The error and placeholder set here
            // are the same drawable mRequestOptions already supplies.
            Glide.with(mContext).load(url).apply(mRequestOptions)
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .transform(new RoundedCornersTransformation(cornerRadius, 0))
                    .into(iv);
        }

    }

    //加载图片
    public void loadImage(Context mContext, final ImageView iv, String url) {

        if (SystemUtils.findActivity(mContext) == null){
            return;
        }
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Plain url load with only the shared defaults: placeholder while loading, the same
            // drawable on failure, and both memory and disk caching.
            Glide.with(mContext).load(url).apply(mRequestOptions).into(iv);
        }

    }

    //异步加载Bitmap，不使用缓存
    public void loadBitmapSync(Context mContext, final String url, @NonNull SimpleTarget<Bitmap> target) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // asBitmap has to come before load so the target receives a Bitmap rather than a
            // Drawable. The signature built from the current millisecond gives each call its own
            // cache key, so a result cached by an earlier call for the same url is not reused.
            Glide.with(mContext)
                    .asBitmap()//必须
                    .load(url)
                    .skipMemoryCache(true)//跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //不使用磁盘缓存
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .apply(mRequestOptions)
                    .into(target);
        }
    }

    /**
     * Same chain as loadBitmapSync but without the two cache switches, so the shared options'
     * caching applies. The time-based signature still makes each call's cache key unique, so
     * entries it writes are not matched by later calls.
     */
    public void loadBitmapSyncCache(Context mContext, final String url, @NonNull SimpleTarget<Bitmap> target) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            Glide.with(mContext)
                    .asBitmap()//必须
                    .load(url)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .apply(mRequestOptions)
                    .into(target);
        }
    }

    /**
     * Hands a GifDrawable to the target; because of asGif, data that is not a GIF makes the load
     * fail rather than yield a still image.
     */
    public void loadBitmapSyncNew(Context mContext, final String url, @NonNull SimpleTarget<GifDrawable> target) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            Glide.with(mContext)
                    .asGif()//必须
                    .load(url)
                    .apply(mRequestOptions)
                    .into(target);
        }
    }

    //加载图片
    public void loadImage(Context mContext, final ImageView iv, String url, int placeholderId, int errorId) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // These drawables are set after apply, so they replace the shared placeholder for this
            // request only. ContextCompat.getDrawable resolves both ids right away, so an id that
            // is not a drawable resource fails before any load starts.
            Glide.with(mContext).load(url).apply(mRequestOptions)
                    .error(ContextCompat.getDrawable(mContext, errorId))
                    .placeholder(ContextCompat.getDrawable(mContext, placeholderId))
                    .into(iv);
        }

    }

    /**
     * Builds exactly the same request as the three-argument loadImage.
     */
    public void loadImageWidthFade(Context mContext, final ImageView iv, String url) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            Glide.with(mContext).load(url).apply(mRequestOptions).into(iv);
        }
    }

    //加载本地图片
    public void loadLocalImage(Context mContext, final ImageView iv, String url) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Wrapping the path in a File makes Glide read it from the file system instead of
            // treating the string as a url; a path that does not exist ends in the error drawable.
            Glide.with(mContext).load(new File(url)).apply(mRequestOptions).into(iv);
        }
    }

    //加载bitmap图片
    public void loadBitmapImage(Context mContext, final ImageView iv, Bitmap bitmap) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        // The bitmap must not be null. It is encoded to PNG bytes before the destroyed check, so
        // the encoding work is done even when the load is then skipped. PNG is lossless, so the
        // quality value 100 does not change the output.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            Glide.with(mContext).load(byteArray).apply(mRequestOptions).into(iv);
        }
    }

    //加载快速缩略图
    public void loadThumbnailImage(Context mContext, final ImageView iv, String url) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Issues a half-size request alongside the full one; whichever finishes first is
            // shown, and the full image replaces the thumbnail.
            Glide.with(mContext).load(url).apply(mRequestOptions).thumbnail(Contants.THUMB_SIZE).into(iv);
        }
    }

    //加载指定大小图片
    public void loadOverrideImage(Context mContext, final ImageView iv, String url, int width, int height) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // override decodes at exactly width x height pixels whatever the ImageView's own size,
            // e.g. 100x100 for a 300x300 view, which keeps the bitmap in memory small.
            Glide.with(mContext).load(url).apply(mRequestOptions)
                    .override(width, height)
                    .into(iv);
        }

    }

    public void loadOverrideImage(Context mContext, final ImageView iv, String url, int placeholderId, int errorId, int width, int height) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Combines the per-call placeholder and error drawables of the five-argument loadImage
            // with a fixed decode size.
            Glide.with(mContext).load(url).apply(mRequestOptions)
                    .error(ContextCompat.getDrawable(mContext, errorId))
                    .placeholder(ContextCompat.getDrawable(mContext, placeholderId))
                    .override(width, height)
                    .into(iv);
        }
    }

    public void loadBlurImage(Context mContext, final ImageView iv, String url) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // transform replaces any transformation from the shared options. Because
            // DiskCacheStrategy.ALL also caches transformed output, the blurred result is stored
            // on disk next to the source.
            Glide.with(mContext)
                    .load(url)
                    .apply(mRequestOptions)
                    .transform(new BlurTransformation(Contants.BLUR_VALUE))
                    .into(iv);
        }

    }

    //加载GIF图片 仅加载GIF
    public void loadGifImage(Context mContext, final ImageView iv, String url) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Only GIF data decodes on this path; other formats fail the request and show the
            // error drawable.
            Glide.with(mContext).asGif().load(url).apply(mRequestOptions).into(iv);
        }
    }

    //加载地址图片，兼容gif
    public void loadImageNew(Context mContext, final ImageView iv, String url) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Only a lowercase ".gif" ending picks the GIF path: "a.gif" goes to loadGifImage,
            // while "a.GIF" or "a.gif?x=1" go to loadImage. A null or empty url also goes to
            // loadImage, where Glide shows the error drawable.
            if (!TextUtils.isEmpty(url)) {
                if (url.endsWith(".gif")) {
                    loadGifImage(mContext, iv, url);
                }else{
                    loadImage(mContext,iv,url);
                }
            } else {
                loadImage(mContext, iv, url);
            }
        }

    }

    //加载GIF 加载快速刷新图像动画
    public void loadGifThumbnailImage(Context mContext, final ImageView iv, String url) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Animated counterpart of loadThumbnailImage: a half-size GIF request runs alongside
            // the full one.
            Glide.with(mContext)
                    .asGif()
                    .load(url)
                    .apply(mRequestOptions)
                    .thumbnail(Contants.THUMB_SIZE)
                    .into(iv);
        }

    }

    //加载本地资源图片
    public void loadLocalImage(Context mContext, final ImageView iv, int localId) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // The int overload treats the value as a resource id, so Glide loads it from the app's
            // own resources rather than from a url.
            Glide.with(mContext).load(localId).apply(mRequestOptions).into(iv);
        }
    }

    //预加载将网络图片资源缓存到本地
    public void preloadImage(Context mContext, String url, RequestListener<Drawable> listener) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Does not apply the shared options, so no placeholder or error is involved. preload()
            // fetches the image at its original size into the caches without any view. The
            // listener is the only way to learn whether it succeeded. A later load of the same url
            // can then be served from disk.
            Glide.with(mContext)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .addListener(listener)//RequestListener监听 加载过程和结果
                    .preload();//预加载
        }
    }

    //加载字节数组图片
    public void loadImageWithByte(Context mContext, ImageView imageView, byte[] data) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Unlike the other ImageView loads, the shared options are not applied here, so
            // Glide's own defaults decide placeholder, error and caching.
            Glide.with(mContext).load(data).into(imageView);
        }
    }

    //加载base64图片
    public void loadImageWithBase64(Context mContext, final String base64Str,  @NonNull SimpleTarget<Bitmap> target) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // base64Str must be bare base64 without its own "data:" prefix, because it is appended
            // to a fixed image/jpg data URI. The time-based signature gives each call its own
            // cache key.
            Glide.with(mContext)
                    .asBitmap()//必须
                    .load("data:image/jpg;base64," + base64Str)
                    .skipMemoryCache(true)//跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //不使用磁盘缓存
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .apply(mRequestOptions)
                    .into(target);
        }

    }

    //恢复加载图片请求
    public void resumeRequests(Context mContext) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }

        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // Restarts requests of the RequestManager tied to this context; it only affects
            // requests paused through the same context.
            Glide.with(mContext).resumeRequests();
        }
    }

    //暂停加载图片请求，如在recyclerview滑动的时候
    public void pauseRequests(Context mContext) {
        if (SystemUtils.findActivity(mContext) == null){
            return;
        }
        if (!SystemUtils.findActivity(mContext).isDestroyed()) {
            // In-progress loads for this context stop and stay pending until resumeRequests is
            // called with the same context; completed images stay on screen.
            Glide.with(mContext).pauseRequests();
        }
    }

    // 清理磁盘缓存 需要在子线程中执行
    public void clearDiskCache(final Context context) {
        if (SystemUtils.findActivity(context) == null){
            return;
        }

        if (!SystemUtils.findActivity(context).isDestroyed()) {
            // Glide.get returns the app-wide Glide instance, so this clears the disk cache used by
            // every screen, not only this Activity. The thread is not kept, so callers are not
            // told when clearing finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        }
    }

    // 清理内存缓存 必须在UI线程中执行
    public void clearMemory(Context context) {
        if (SystemUtils.findActivity(context) == null){
            return;
        }
        if (!SystemUtils.findActivity(context).isDestroyed()) {
            // Like clearDiskCache this acts on the app-wide Glide instance, dropping cached
            // bitmaps for all screens; later loads fall back to the disk cache or the network.
            Glide.get(context).clearMemory();
        }
    }
}
