/*
 * Adds three strings, facebook, discord and line, to the base response type; no constructor sets
 * them, so each stays null until its setter runs.
 */
package com.weltetro.cphone.modle.contactlist;

import com.weltetro.cphone.modle.BaseResponseBean;

public class ContactListResBean extends BaseResponseBean {

    private String facebook;
    private String discord;
    private String line;

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getDiscord() {
        return discord;
    }

    public void setDiscord(String discord) {
        this.discord = discord;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }
}
