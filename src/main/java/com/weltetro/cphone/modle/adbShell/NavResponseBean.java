/*
 * Holds the single nav string of a reply payload. Unlike the request beans, it neither extends
 * BaseRequestBean nor is Serializable.
 */
package com.weltetro.cphone.modle.adbShell;

/**
 * Reply of "sendNav".
 */
public class NavResponseBean {

    private String nav;

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }
}
