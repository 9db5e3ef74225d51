/*
 * Shows an H.264 (AVC) video stream by feeding encoded frames to a MediaCodec decoder that renders
 * straight onto this view's surface texture. Callers push frames through postDecodeFrameData,
 * which adds them to the inner runnable's queue and signals a condition. Once the texture is
 * available, the runnable starts on DecoderThreadManager's executor. On each wakeup it submits at
 * most one queued frame and releases every ready output buffer to the surface. The producer, the
 * decode loop and remove() share one lock and condition, and remove() clears the availability
 * flag, stops and releases the codec and wakes the loop so it ends. Frames posted before the
 * texture is available, or after remove(), are dropped because the flag is false.
 */
package com.weltetro.cphone.rtsa.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.utils.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DecodeAbleTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    String TAG = "DecodeAbleTextureView";
    DecoderRunnable mDecodeRunnable = new DecoderRunnable();
    String mUserId;
    int width ;
    int height;
    /**
     * Static, so all instances share it, and each time any instance's texture becomes available it
     * is replaced.
     */
    static Surface decodeSurface;

    public void setTime() {
    }

    public DecodeAbleTextureView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DecodeAbleTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        Log.logd(TAG);
    }

    public void setUserId(String uid) {
        mUserId = uid;
    }


    public String getmUserId() {
        return mUserId;
    }

    private void init(@NonNull Context context) {
        setSurfaceTextureListener(this);


    }

    public void userOffLine() {
        mDecodeRunnable.remove();
    }

    /**
     * The uid becomes this view's user id, and the type argument is stored as the frame's index.
     */
    public void postDecodeFrameData(String uid, byte[] datas, long timesample, String orientation, int type) {
        setUserId(uid);
        mDecodeRunnable.queueFrameData(uid, datas, timesample, orientation, type);


    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        surface.getTimestamp();
        Log.logd("onSurfaceTextureAvailable ");
        // reattach the texture kept when the previous one was destroyed
        if (mSurfaceTexture != null) {
            setSurfaceTexture(mSurfaceTexture);
        }
        this.width = width;
        this.height = height;
        // The codec renders decoded pictures into this Surface, which wraps the view's current
        // texture.
        decodeSurface = new Surface(getSurfaceTexture());
        // This must come before execute(), because startDecode sets isDecodeAvailable to true; if
        // run() started first, its while loop would see false and end at once.
        mDecodeRunnable.startDecode(decodeSurface, this.width, this.height);

        DecoderThreadManager.getInstance().getExecutorService().execute(mDecodeRunnable);


    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        Log.logd("onSurfaceTextureSizeChanged ");


    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, so it is kept here and
        // reattached by onSurfaceTextureAvailable.
        mSurfaceTexture = surface;
        Log.logd("onSurfaceTextureDestroyed ");
        return false;
    }

    SurfaceTexture mSurfaceTexture;

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {


    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);

    }

    /**
     * Owns the codec and frame queue; its lock guards queueing, each decode step and teardown, so
     * the codec is never released halfway through a step.
     */
    class DecoderRunnable implements Runnable {
        private final Lock lock = new ReentrantLock();
        private final Condition frameAvailable = lock.newCondition();
        String TAG = "DecodeAbleTextureView";

        MediaCodec mMediaCodec = null;
        boolean isDecodeAvailable = false;
        boolean debug = true;

        /**
         * A codec is created only when none exists, then configured and started for the given
         * size; any exception is only logged and the method returns normally.
         */
        public void initMediaCodecAndStart(Surface s, int width, int height) {
            try {
                if (mMediaCodec == null) {
                    mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                    mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    MediaCodecInfo mediaCodecInfo = mMediaCodec.getCodecInfo();
                    String name = mediaCodecInfo.getName();
                }

                // the decoder needs even dimensions
                if ((width & 1) == 1) {
                    width--;
                }
                if ((height & 1) == 1) {
                    height--;
                }

                // A 1081x1921 texture, for example, is configured as 1080x1920.
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
                // Five times the pixel count: 1080x1920 gives 2,073,600 x 5 = 10,368,000.
                int bitRates = (width * height) * 5;
                mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRates);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 1);
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
                mediaFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
                mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
                // Passing the surface makes the decoder render output there instead of returning
                // pixel data; null crypto and flags 0 configure a decoder.
                mMediaCodec.configure(mediaFormat, s, null, 0);
                mMediaCodec.start();

            } catch (Exception e) {
                android.util.Log.e(TAG, " create mediaCodec error " + e.getMessage());

            }


        }

        public void startDecode(Surface surface, int videoWidth, int videoHeight) {
            // The flag is set before setup and stays true even if setup fails; decode() still
            // checks mMediaCodec before using it.
            isDecodeAvailable = true;
            initMediaCodecAndStart(surface, videoWidth, videoHeight);

        }

        /**
         * Flush drops pending buffers before stop; the codec stays allocated until remove()
         * releases it.
         */
        public void stopDecode(){
            if (mMediaCodec != null) {
                try {
                    mMediaCodec.flush();
                    mMediaCodec.stop();
                    Log.loge("rtsa decoder stop");
                }catch (Exception e){
                    Log.loge("stopDecode Exception " + e.getMessage());
                }

            }
        }
        public void remove() {
            // Cleared before taking the lock, so queueFrameData rejects new frames at once and
            // run() leaves its loop at the next check.
            isDecodeAvailable = false;
            // Acquiring the lock waits for any decode() step in progress to finish before the
            // codec is stopped and released.
            lock.lock();
            stopDecode();
            if (mMediaCodec != null) {
                mMediaCodec.release();
                mMediaCodec = null;
            }
            // wake the decode thread so it can leave its loop
            frameAvailable.signalAll();
            lock.unlock();


        }

        /**
         * Unbounded, so put() never blocks the caller.
         */
        volatile LinkedBlockingQueue<VideoFrameData> mFrameQueue = new LinkedBlockingQueue<>();

        /**
         * Runs only from run() with the lock held. A zero timeout means no waiting: if no input
         * buffer is free, the frame stays queued for the next step. Every frame is queued with
         * presentation time 0 and no flags, so its timestamp and orientation are not passed to the
         * codec.
         */
        private void decode() {
            if (mFrameQueue.size() > 0 && mMediaCodec != null && isDecodeAvailable) {
                long l = System.currentTimeMillis();
                try {
                    int inIndex = mMediaCodec.dequeueInputBuffer(0);
                    if (inIndex >= 0) {
                        // Never null here: the size was checked under the lock, and this is the
                        // only place frames are removed.
                        VideoFrameData videoFrameData = mFrameQueue.poll();
                        int index = videoFrameData.getIndex();
                        byte[] pc_data = videoFrameData.getPcData();
                        ByteBuffer buffer = mMediaCodec.getInputBuffer(inIndex);
                        buffer.clear();
                        buffer.put(pc_data);
                        mMediaCodec.queueInputBuffer(inIndex, 0, pc_data.length, 0, 0);
                    }
                } catch (IllegalStateException e) {

                }
                MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
                int flags = mBufferInfo.flags;
                try {
                    // render every output buffer that is ready
                    int outIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
                    while (outIndex >= 0) {
                        // Passing true renders the buffer to the configured surface as it is
                        // released.
                        mMediaCodec.releaseOutputBuffer(outIndex, true);
                        outIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
                    }
                }catch (IllegalStateException e){
                }
            }
        }

        private boolean isTag = false;

        /**
         * Null data and frames that arrive while decoding is unavailable are dropped silently;
         * frameCount counts only frames that were queued.
         */
        private void queueFrameData(String uid, byte[] pc_data, long timeSample, String orientation, int index) {
            if (!isDecodeAvailable) return;
            if (pc_data != null) {
                lock.lock();
                try {
                    VideoFrameData videoFrameData = new VideoFrameData();
                    videoFrameData.setPcData(pc_data);
                    videoFrameData.setTimeSample(timeSample);
                    videoFrameData.setIndex(index);
                    videoFrameData.setOrientation(orientation);
                    mFrameQueue.put(videoFrameData);

                    frameCount++;
                    // Wakes run() if it is parked in await() on an empty queue.
                    frameAvailable.signalAll();
                } catch (Exception e) {

                } finally {
                    lock.unlock();
                }
            }
        }

        int frameCount = 0;
        int decodedCount = 0;

        @Override
        public void run() {
            while (isDecodeAvailable) {
                lock.lock();
                try {
                    if (mFrameQueue.size() == 0) {
                        // A plain if is enough: if await() returns with the queue still empty,
                        // decode() finds nothing to do and the loop checks the flag again.
                        frameAvailable.await();
                    }
                    decode();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.loge("DncodeThread Exception " + e.getMessage());

                } finally {
                    lock.unlock();
                }

            }
            android.util.Log.e(TAG, "rtsa decoder thread end");


        }
    }
}
