/*
 * One backup entry. The server fields are read through getters and setters, and select is a local
 * flag. select defaults to false, so a freshly built item starts unselected until setSelect(true)
 * is called.
 */
package com.weltetro.cphone.modle.backup;

/**
 * One backup of "storageList" / "restoreList"; select is local.
 */
public class BackUpItemBean {

    /**
     * This int is the value that gets joined into DeleteBackUpReqBean's comma-separated ids.
     */
    private int backups_id;
    private String cph_name;
    private String remark;
    private String region;
    private String flag;
    /**
     * A long rather than an int. The unit of the time is not set here.
     */
    private long backups_time;
    /**
     * A boolean field, so the getter is named isSelect rather than getSelect.
     */
    private boolean select;

    public int getBackups_id() {
        return backups_id;
    }

    public void setBackups_id(int backups_id) {
        this.backups_id = backups_id;
    }

    public String getCph_name() {
        return cph_name;
    }

    public void setCph_name(String cph_name) {
        this.cph_name = cph_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public long getBackups_time() {
        return backups_time;
    }

    public void setBackups_time(long backups_time) {
        this.backups_time = backups_time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
