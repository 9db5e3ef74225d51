/*
 * Carries one local file through scanning and upload. MediaReader fills the path, name, size, size
 * text and parent folder, and the upload side tracks result, progress, target phone, md5 and
 * object name. The class is Serializable, but its FileUpload link is transient and comes back null
 * after a serialize round trip.
 */
package com.weltetro.cphone.ui.cphone;

import java.io.Serializable;

/**
 * A local file picked for upload.
 * result: 0 queued, 1 uploading, 2 done, 3 deleted, -1 failed.
 */
public class AlbumFile implements Serializable {

    private String path;
    private String name;
    private long size;
    /**
     * Readable size text from FileUtils.getSize, kept apart from the byte count in size.
     */
    private String sizeDesc;
    private String parentPath;
    /**
     * Status code as listed in the class comment. An int field starts at 0, so a newly created
     * file counts as queued.
     */
    private int result;
    private int progress;
    private String phoneId;
    private int phoneType;
    private String md5;
    private String objectName;
    /**
     * Transient, so it is not written during serialization. A deserialized AlbumFile has no
     * FileUpload until setFileUpload is called.
     */
    private transient FileUpload fileUpload;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSizeDesc() {
        return sizeDesc;
    }

    public void setSizeDesc(String sizeDesc) {
        this.sizeDesc = sizeDesc;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public FileUpload getFileUpload() {
        return fileUpload;
    }

    public void setFileUpload(FileUpload fileUpload) {
        this.fileUpload = fileUpload;
    }
}
