/*
 * Immutable report body whose four values are fixed by the constructor. Gson sends them as
 * phone_id, total_time, connect_type and code under data, with no setters involved.
 */
package com.weltetro.cphone.modle.bdconnectreport;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "reportBDConnectLog".
 */
public class BDConnectReportReqBean extends BaseRequestBean {

    private String phone_id;
    /**
     * A long, so durations beyond the int range still fit.
     */
    private long total_time;
    private int connect_type;
    private int code;

    public BDConnectReportReqBean(String phone_id, long total_time, int connect_type, int code) {
        this.phone_id = phone_id;
        this.total_time = total_time;
        this.connect_type = connect_type;
        this.code = code;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public long getTotal_time() {
        return total_time;
    }

    public int getConnect_type() {
        return connect_type;
    }

    public int getCode() {
        return code;
    }
}
