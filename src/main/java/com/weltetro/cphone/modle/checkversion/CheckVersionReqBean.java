/*
 * Request body of a platform number and a version string. Both have setters, so a caller fills
 * them after construction. A version left null is omitted by Gson.
 */
package com.weltetro.cphone.modle.checkversion;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "checkVersionNew".
 */
public class CheckVersionReqBean extends BaseRequestBean {

    private int platform;
    private String version;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
