package com.weltetro.cphone.modle.checkversion;

/**
 * Reply of "checkVersionNew": status 1 or 2 goes on, 4 forces the update.
 */
public class CheckVersionResBean {

    private int status;
    private String description;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
