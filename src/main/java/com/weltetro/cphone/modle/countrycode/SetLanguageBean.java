/*
 * Request body shared by two commands. Every field has a setter and may be left unset.
 * NettyTcpClient's new Gson() skips null fields, so any field not set is absent from data rather
 * than sent as null.
 */
package com.weltetro.cphone.modle.countrycode;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "CPHLanguage" and "sendLanguage".
 */
public class SetLanguageBean extends BaseRequestBean {

    private String language;
    /**
     * Defaults to null. If a command needs no target device, leaving this null keeps the key out
     * of the request.
     */
    private String phone_id;
    private String country;
    private String script;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }
}
