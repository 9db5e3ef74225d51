/*
 * Carries one session's recorded statistics as a Gson-mapped request body: a user id, a cph_id,
 * min, max and average values for ack, fps and cph, a creation time and a connection type. The
 * getters and setters only copy values; nothing here checks that min ≤ avg ≤ max or fills in
 * values that were never set.
 */
package com.weltetro.cphone.rtsa.bean;

import com.google.gson.annotations.SerializedName;
import com.weltetro.cphone.modle.BaseRequestBean;

public class RecordLogBean extends BaseRequestBean {
    /**
     * Each SerializedName value matches its field name, so the JSON key stays fixed even if a
     * field is renamed.
     */
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "cph_id")
    private String cph_id;
    /**
     * The boxed Integer and Long fields stay null until set, and Gson leaves null fields out of
     * its output by default, so an unset statistic is simply absent from the JSON.
     */
    @SerializedName(value = "ack_min")
    private Integer ack_min;
    @SerializedName(value = "ack_max")
    private Integer ack_max;
    @SerializedName(value = "ack_avg")
    private Integer ack_avg;
    @SerializedName(value = "fps_max")
    private Integer fps_max;
    @SerializedName(value = "fps_min")
    private Integer fps_min;
    @SerializedName(value = "fps_avg")
    private Integer fps_avg;
    @SerializedName(value = "cph_max")
    private Integer cph_max;
    @SerializedName(value = "cph_min")
    private Integer cph_min;
    @SerializedName(value = "cph_avg")
    private Integer cph_avg;

    @SerializedName(value = "created_at")
    private Long created_at;

    /**
     * Unlike the others this field has no annotation, so Gson uses its name as the key; as a
     * primitive int it defaults to 0 and is always written.
     */
    private int connect_type;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCph_id() {
        return cph_id;
    }

    public void setCph_id(String cph_id) {
        this.cph_id = cph_id;
    }

    /**
     * Getters return the boxed value, so a caller unboxing an unset statistic to int gets a
     * NullPointerException.
     */
    public Integer getAck_min() {
        return ack_min;
    }

    public void setAck_min(Integer ack_min) {
        this.ack_min = ack_min;
    }

    public Integer getAck_avg() {
        return ack_avg;
    }

    public void setAck_avg(Integer ack_avg) {
        this.ack_avg = ack_avg;
    }

    public Integer getFps_max() {
        return fps_max;
    }

    public void setFps_max(Integer fps_max) {
        this.fps_max = fps_max;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public Integer getAck_max() {
        return ack_max;
    }

    public void setAck_max(Integer ack_max) {
        this.ack_max = ack_max;
    }

    public Integer getFps_min() {
        return fps_min;
    }

    public void setFps_min(Integer fps_min) {
        this.fps_min = fps_min;
    }

    public Integer getFps_avg() {
        return fps_avg;
    }

    public void setFps_avg(Integer fps_avg) {
        this.fps_avg = fps_avg;
    }

    public Integer getCph_max() {
        return cph_max;
    }

    public void setCph_max(Integer cph_max) {
        this.cph_max = cph_max;
    }

    public Integer getCph_min() {
        return cph_min;
    }

    public void setCph_min(Integer cph_min) {
        this.cph_min = cph_min;
    }

    public Integer getCph_avg() {
        return cph_avg;
    }

    public void setCph_avg(Integer cph_avg) {
        this.cph_avg = cph_avg;
    }

    public int getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(int connect_type) {
        this.connect_type = connect_type;
    }
}
