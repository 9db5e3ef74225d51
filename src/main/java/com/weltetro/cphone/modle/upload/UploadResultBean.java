package com.weltetro.cphone.modle.upload;

/**
 * One upload history entry (AppConfig); result 1 = success.
 */
public class UploadResultBean {

    private String path;
    private String name;
    private String objectName;
    private String sizeDesc;
    private int result;
    private String resultMag;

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

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getSizeDesc() {
        return sizeDesc;
    }

    public void setSizeDesc(String sizeDesc) {
        this.sizeDesc = sizeDesc;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResultMag() {
        return resultMag;
    }

    public void setResultMag(String resultMag) {
        this.resultMag = resultMag;
    }
}
