/*
 * Describes one entry of a device list. Ids, name, remark, status, time strings, region data and
 * share state sit on the outer bean. Connection-related values, such as link and screen URLs,
 * connect info strings, and root and error codes, sit in the nested CphDetail reached through
 * cph_detail. Every field is plain state with a getter and setter and no checks, and toString
 * renders most outer fields as text.
 */
package com.weltetro.cphone.modle.devicelist;

import com.weltetro.cphone.modle.BaseRequestBean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one applies and every int starts at 0
 * and every reference at null until set.
 */
public class DeviceListResBean extends BaseRequestBean {

    private int user_device_id;
    private int category_id;
    private String phone_id;
    private String cph_name;
    private String remark;
    private int status;
    /**
     * Timestamps stay as raw strings and are never parsed; vip_time and vip_time_str are separate
     * fields that this class never keeps in step with each other.
     */
    private String updated_at;
    private String vip_time;
    private String created_at;
    private String vip_time_str;
    /**
     * Stays null unless setCph_detail is called; toString then prints null in its place.
     */
    private CphDetail cph_detail;
    private String flag;
    /**
     * region_code and region are independent strings, and nothing here keeps them consistent.
     */
    private String region_code;



    private String region;
    /**
     * These two ints, like region and region_code, are left out of toString, so text built from it
     * won't show them.
     */
    private int  device_type;

    private int  share_status;
    public String getCph_name() {
        return cph_name;
    }

    public void setCph_name(String cph_name) {
        this.cph_name = cph_name;
    }

    public int getUser_device_id() {
        return user_device_id;
    }

    public void setUser_device_id(int user_device_id) {
        this.user_device_id = user_device_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getVip_time() {
        return vip_time;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getVip_time_str() {
        return vip_time_str;
    }

    public void setVip_time_str(String vip_time_str) {
        this.vip_time_str = vip_time_str;
    }

    public CphDetail getCph_detail() {
        return cph_detail;
    }

    public void setCph_detail(CphDetail cph_detail) {
        this.cph_detail = cph_detail;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null string field prints as the word null.
        // cph_detail prints with Object's default class-name-and-hash form because CphDetail does
        // not override toString.
        return "DeviceListResBean{" +
                "user_device_id=" + user_device_id +
                ", category_id=" + category_id +
                ", phone_id='" + phone_id + '\'' +
                ", remark='" + remark + '\'' +
                ", status=" + status +
                ", updated_at='" + updated_at + '\'' +
                ", vip_time='" + vip_time + '\'' +
                ", created_at='" + created_at + '\'' +
                ", vip_time_str='" + vip_time_str + '\'' +
                ", cph_name='" + cph_name + '\'' +
                ", cph_detail=" + cph_detail +
                ", flag='" + flag +  '}';
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * DeviceListResBean and code outside must create it as outer.new CphDetail(). Java
     * serialization of a CphDetail also tries to write that enclosing instance.
     */
    public class CphDetail implements Serializable{

        /**
         * Separate from the outer bean's status field, so the two can hold different values.
         */
        private int status;
        private String link_url;
        private String phone_name;
        private String screen_url;
        private int cph_type;
        /**
         * The connect info strings are stored as given, with connect_type as an int alongside
         * them; no check ties the type to which string is filled.
         */
        private String bd_connect_info;
        /**
         * root_status and error_type are unchecked integer codes that read 0 until set.
         */
        private int root_status;
        private int error_type;

        private int connect_type;
        private String ali_connect_info;
        private String ali_app_instance_id;

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getPhone_name() {
            return phone_name;
        }

        public void setPhone_name(String phone_name) {
            this.phone_name = phone_name;
        }

        public String getScreen_url() {
            return screen_url;
        }

        public void setScreen_url(String screen_url) {
            this.screen_url = screen_url;
        }


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        public int getCph_type() {
            return cph_type;
        }

        public void setCph_type(int cph_type) {
            this.cph_type = cph_type;
        }

        public String getBd_connect_info() {
            return bd_connect_info;
        }

        public void setBd_connect_info(String bd_connect_info) {
            this.bd_connect_info = bd_connect_info;
        }

        public int getRoot_status() {
            return root_status;
        }

        public void setRoot_status(int root_status) {
            this.root_status = root_status;
        }

        public int getError_type() {
            return error_type;
        }

        public void setError_type(int error_type) {
            this.error_type = error_type;
        }

        public int getConnect_type() {
            return connect_type;
        }

        public void setConnect_type(int connect_type) {
            this.connect_type = connect_type;
        }

        public String getAli_connect_info() {
            return ali_connect_info;
        }

        public void setAli_connect_info(String ali_connect_info) {
            this.ali_connect_info = ali_connect_info;
        }

        public String getAli_app_instance_id() {
            return ali_app_instance_id;
        }

        public void setAli_app_instance_id(String ali_app_instance_id) {
            this.ali_app_instance_id = ali_app_instance_id;
        }
    }
}
