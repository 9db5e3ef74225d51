/*
 * Same shape as PushHdBean: result and phone_id at the top, with the info string nested in data. A
 * caller must check that data is non-null before reading info from it.
 */
package com.weltetro.cphone.modle.adbShell;

/**
 * Data of the "adb_nav_get" push; data.info "null" or "null*" means the bar is shown.
 */
public class PushNavBean {

    private int result;
    private String phone_id;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class holding only info. It has its own type, so it cannot be swapped with
     * PushHdBean.DataBean.
     */
    public static class DataBean {

        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
