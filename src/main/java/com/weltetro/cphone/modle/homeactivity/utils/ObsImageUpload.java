/*
 * Uploads one local file to an OBS bucket, starting a task on MyApplication.MAIN_EXECUTOR from the
 * constructor. That task builds a client, sends a put request with a progress hook and closes the
 * client at the end. Each outcome is posted to the main thread, where the current listener, if one
 * is set, is called. Repeated progress values are dropped through lastProgress, and a final 100 is
 * reported once the put returns.
 */
package com.weltetro.cphone.modle.homeactivity.utils;

import android.os.Handler;
import android.os.Looper;

import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;
import com.weltetro.cphone.app.MyApplication;

import java.io.File;
import java.io.IOException;

/**
 * Uploads one chat image or video to OBS (endpoint and bucket from the "getChatObs" reply) as soon
 * as it is built. Progress, the object URL and failures reach the listener on the main thread.
 */
public class ObsImageUpload {
    /**
     * The chat message types the uploads are sent as.
     */
    public static final int IMAGE = 2;
    public static final int VADIO = 3;

    private static final String AK = "YOUR_ACCESS_KEY";
    private static final String SK = "YOUR_SECRET_KEY";

    /**
     * Every callback is posted through this handler, so listeners always run on the main thread,
     * whatever thread the upload or the progress hook uses.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnSendListener onSendListener;
    /**
     * Starts at -1 so the first report, even 0, is passed on.
     */
    private int lastProgress = -1;

    public ObsImageUpload(String localPath, String endPoint, String bucket, String objectKey, int type) {
        // The upload starts here, before any listener can be set. Each callback reads the listener
        // field only when it runs on the main thread, so a callback that runs before
        // setOnSendListener is called reaches no listener.
        MyApplication.MAIN_EXECUTOR.execute(() -> upload(localPath, endPoint, bucket, objectKey, type));
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    private void upload(String localPath, String endPoint, String bucket, String objectKey, int type) {
        ObsClient obsClient = null;
        try {
            obsClient = new ObsClient(AK, SK, endPoint);
            PutObjectRequest request = new PutObjectRequest(bucket, objectKey);
            request.setFile(new File(localPath));
            // The hook may fire many times with the same percentage; progress drops the repeats.
            request.setProgressListener(status -> progress(status.getTransferPercentage(), objectKey));
            PutObjectResult result = obsClient.putObject(request);
            // Reports 100 explicitly after the put returns. If the hook already sent 100, the
            // repeat check drops this one.
            progress(100, objectKey);
            // The object URL is passed to onSuccess together with the message type given to the
            // constructor.
            String url = result.getObjectUrl();
            mainHandler.post(() -> {
                if (onSendListener != null) {
                    onSendListener.onSuccess(url, type);
                }
            });
        } catch (Exception e) {
            // Any exception, including one raised while building the client, reaches onFailure
            // instead of onSuccess.
            mainHandler.post(() -> {
                if (onSendListener != null) {
                    onSendListener.onFailure(e);
                }
            });
        } finally {
            // The client is closed after both success and failure. An IOException from close is
            // dropped, so it cannot replace the outcome already posted.
            if (obsClient != null) {
                try {
                    obsClient.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void progress(int percent, String objectKey) {
        // For example, reports of 10, 10 and 20 post only 10 and 20.
        if (percent == lastProgress) {
            return;
        }
        lastProgress = percent;
        mainHandler.post(() -> {
            if (onSendListener != null) {
                onSendListener.onProgress(percent, objectKey);
            }
        });
    }

    /**
     * All three methods are called on the main thread.
     */
    public interface OnSendListener {
        void onSuccess(String url, int type);

        void onFailure(Throwable e);

        void onProgress(int progress, String key);
    }
}
