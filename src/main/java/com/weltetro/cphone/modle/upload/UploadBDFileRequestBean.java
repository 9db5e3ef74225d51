package com.weltetro.cphone.modle.upload;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "CPHUploadFile"; file_url is the object key.
 */
public class UploadBDFileRequestBean extends BaseRequestBean {

    private String phone_id;
    private int file_type;
    private String file_name;
    private String file_md5;
    private String file_url;
    private long file_size;

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }
}
