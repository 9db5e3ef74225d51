// Small working replacement for PictureSelector 2.x's LocalMedia (not served): one picked or
// previewed image or video.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String mimeType;
    private long duration;

    public LocalMedia() {
    }

    /** A media file on the device: path and realPath are both its file path; duration in ms. */
    public LocalMedia(String path, String mimeType, long duration) {
        this.path = path;
        this.realPath = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }
}
