/*
 * Uploads one album file to cloud object storage on whichever thread runs it, reports start,
 * progress, success and failure to an optional listener, and records the outcome on the AlbumFile.
 * run() picks the storage client by the file's phone type, and the chosen upload method streams
 * the file and copies its progress into the AlbumFile. Each resulting status code is handed to the
 * main thread, where finishUpload() updates the per-phone pending map and upload history and
 * notifies the server over the TCP client. The stop() flag is read before starting and inside each
 * progress callback, where it aborts the transfer by throwing.
 */
package com.weltetro.cphone.ui.cphone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.blankj.utilcode.util.FileUtils;
import com.common.utils.Log;
import com.weltetro.cphone.R;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.upload.UploadBDFileRequestBean;
import com.weltetro.cphone.modle.upload.UploadFileRequestBean;
import com.weltetro.cphone.modle.upload.UploadResultBean;
import com.weltetro.cphone.utils.FileTYpe;
import com.obs.services.ObsClient;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileUpload implements Runnable, Serializable {
    private Context mContext;
    boolean mIsStop = false;
    private AlbumFile albumFile;
    private String bucketName;
    private String objectName;
    private OSSClient ossClient;
    private ObsClient obsClient;
    OnSendListener mOnSendListener;

    /**
     * Only the OSS client is set here, so this constructor suits files whose phone type is 3;
     * run() sends every other type to the OBS client.
     */
    public FileUpload(Context context, AlbumFile albumFile, String bucketName, OSSClient ossClient, String objectName) {
        super();
        this.mContext = context;
        this.albumFile = albumFile;
        this.bucketName = bucketName;
        this.ossClient = ossClient;
        this.objectName = objectName;
    }


    /**
     * Only the OBS client is set here, so this constructor suits files whose phone type is not 3.
     */
    public FileUpload(Context context, AlbumFile albumFile, String bucketName, ObsClient obsClient, String objectName) {
        super();
        this.mContext = context;
        this.albumFile = albumFile;
        this.bucketName = bucketName;
        this.obsClient = obsClient;
        this.objectName = objectName;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.mOnSendListener = onSendListener;
    }

    /**
     * Cancels the upload: one that has not begun never starts, a running one is aborted at its
     * next progress report.
     */
    public void stop() {
        mIsStop = true;
    }

    @Override
    public void run() {
        // A task stopped before it runs returns without calling onStart or any other listener
        // method.
        if (mIsStop) {
            return;
        }
        if (mOnSendListener != null) {
            mOnSendListener.onStart();
        }

        if (albumFile.getPhoneType() == 3) { //阿里云
            aliUpLoad();
        } else {
            huaweiUpLoad();
        }

    }


    // 华为文件上传
    private void huaweiUpLoad() {
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectName);
        // A missing file is reported as a failed upload.
        if (!FileUtils.isFileExists(albumFile.getPath())) {
            Log.loge("文件不存在");
            onUpLoadFinish(404);
            return;
        }
        putObjectRequest.setFile(new File(albumFile.getPath()));
        putObjectRequest.setProgressListener(new ProgressListener() {
            @Override
            public void progressChanged(ProgressStatus status) {
                // Throwing here breaks out of putObject. The catch below then sees mIsStop set and
                // reports nothing, so a stopped upload ends silently.
                if (mIsStop) {
                    throw new IllegalStateException("upload stopped");
                }
                Log.d("PutObjectAverageSpeed:" + status.getAverageSpeed());
                Log.d("PutObjectTransferPercentage:" + status.getTransferPercentage());
                // A result of 3 is left untouched, and such progress does not reach the listener.
                // Otherwise the result becomes 1 while bytes flow.
                if (albumFile.getResult() != 3) {
                    albumFile.setResult(1);
                    albumFile.setProgress(status.getTransferPercentage());
                    if (mOnSendListener != null) {
                        mOnSendListener.onProgress(status.getTransferPercentage());
                    }
                }
            }
        });
        // 每1MB打印一次日志。
        putObjectRequest.setProgressInterval(1024 * 1024L);

        try {
            // The status code is not checked here; finishUpload treats only 200 as success.
            onUpLoadFinish(obsClient.putObject(putObjectRequest).getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
            // The result becomes -1 only when a listener is attached and the upload was not
            // stopped. The cause passed on is null if the exception has none.
            if (mOnSendListener != null && !mIsStop) {
                albumFile.setResult(-1);
                // This onFailure call runs on the uploading thread, whereas failures that come
                // from status codes arrive on the main thread through finishUpload.
                mOnSendListener.onFailure(e.getCause(), albumFile);
            }
        }

    }

    // 阿里云文件上传
    private void aliUpLoad() {
        // A missing file becomes status 404, which finishUpload reports as a failure with a null
        // error.
        if (!FileUtils.isFileExists(albumFile.getPath())) {
            Log.loge("文件不存在");
            onUpLoadFinish(404);
            return;
        }
        com.alibaba.sdk.android.oss.model.PutObjectRequest put =
                new com.alibaba.sdk.android.oss.model.PutObjectRequest(bucketName, objectName, albumFile.getPath());
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (mIsStop) {
                throw new IllegalStateException("upload stopped");
            }
            // Bytes sent are scaled to a whole percent and truncated by the cast: 3,000,000 of
            // 12,000,000 gives 25, and 999 of 1000 gives 99.9, stored as 99.
            int percentage = (int) ((float) currentSize / (float) totalSize * 100.0f);
            Log.d("PutObjectTransferPercentage:" + percentage);
            if (albumFile.getResult() != 3) {
                albumFile.setResult(1);
                albumFile.setProgress(percentage);
                if (mOnSendListener != null) {
                    mOnSendListener.onProgress(percentage);
                }
            }
        });

        ObjectMetadata objectMetadata = new ObjectMetadata();
        // These OSS headers store the object with private access and the Standard storage class.
        objectMetadata.setHeader("x-oss-object-acl", "private");

        objectMetadata.setHeader("x-oss-storage-class", "Standard");

        put.setMetadata(objectMetadata);
        try {
            onUpLoadFinish(ossClient.putObject(put).getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
            // As in the OBS path, a stopped upload is not reported, and the error is reported on
            // the uploading thread.
            if (mOnSendListener != null && !mIsStop) {
                albumFile.setResult(-1);
                mOnSendListener.onFailure(e.getCause(), albumFile);
            }
        }
    }

    /**
     * Uploads end on several threads, while the screens read, change and save the same history
     * and map on the main thread; ending there too keeps every change.
     */
    private void onUpLoadFinish(int statusCode) {
        new Handler(Looper.getMainLooper()).post(() -> finishUpload(statusCode));
    }

    private void finishUpload(int statusCode) {
        // Only 200 counts as success. Any other code, including the 404 used for a missing file,
        // sets the result to -1 and calls onFailure with no error when a listener is attached.
        if (statusCode == 200) {
            // A result of 3 skips all success handling, leaving the map, history, listener and
            // server untouched.
            if (albumFile.getResult() != 3) {
                albumFile.setResult(2);
                Map<String, AlbumFile> curPhoneMap = MyApplication.getInstance().getCurPhoneMap(albumFile.getPhoneId());
                List<UploadResultBean> list = AppConfig.getUploadHistory(albumFile.getPhoneId());

                // The file moves from the phone's pending map to the front of its upload history
                // only if it is still pending. Either way, both the map and the history are saved
                // again.
                if (curPhoneMap.containsKey(albumFile.getPath())) {
                    UploadResultBean resultBean = new UploadResultBean();
                    resultBean.setPath(albumFile.getPath());
                    resultBean.setResult(1);
                    resultBean.setName(albumFile.getName());
                    resultBean.setObjectName(objectName);
                    resultBean.setSizeDesc(albumFile.getSizeDesc());
                    resultBean.setResultMag(mContext.getString(R.string.upload_success));
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(0, resultBean);
                    curPhoneMap.remove(albumFile.getPath());
                }

                MyApplication.getInstance().saveCurPhoneMap(albumFile.getPhoneId(), curPhoneMap);
                AppConfig.saveUploadHistory(mContext, albumFile.getPhoneId(), list);
                // The server hears of the upload only when a listener is attached, right after
                // onSuccess.
                if (mOnSendListener != null) {
                    mOnSendListener.onSuccess(albumFile);
                    Log.logd("上传 getPhoneType = " + albumFile.getPhoneType());
                    // Phone types 2 and 3 send the file's metadata as "CPHUploadFile", with
                    // objectName as the URL. Other types send "sendFile" carrying the AlbumFile's
                    // own object name instead of this task's objectName.
                    if (albumFile.getPhoneType() == 2 || albumFile.getPhoneType() == 3) {
                        UploadBDFileRequestBean uploadBDFileRequestBean = new UploadBDFileRequestBean();
                        uploadBDFileRequestBean.setPhone_id(albumFile.getPhoneId());
                        uploadBDFileRequestBean.setFile_type(FileTYpe.getFileType(albumFile.getPath()));
                        // Appending an empty string turns a null name or md5 into the text "null".
                        uploadBDFileRequestBean.setFile_name(albumFile.getName() + "");
                        uploadBDFileRequestBean.setFile_md5(albumFile.getMd5() + "");
                        uploadBDFileRequestBean.setFile_url(objectName);
                        uploadBDFileRequestBean.setFile_size(albumFile.getSize());
                        NettyTcpClient.getInstance().sendMsg("CPHUploadFile", uploadBDFileRequestBean);
                    } else {
                        UploadFileRequestBean fileRequestBean = new UploadFileRequestBean();
                        fileRequestBean.setMessage(albumFile.getObjectName());
                        fileRequestBean.setPhone_id(albumFile.getPhoneId());
                        NettyTcpClient.getInstance().sendMsg("sendFile", fileRequestBean);
                    }
                }
            }

        } else {
            if (mOnSendListener != null) {
                albumFile.setResult(-1);
                mOnSendListener.onFailure(null, albumFile);
            }
        }
    }

    public interface OnSendListener {
        void onStart();

        void onProgress(int progress);

        void onSuccess(AlbumFile albumFile);

        void onFailure(Throwable error, AlbumFile albumFile);

    }

}
