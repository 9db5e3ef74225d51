/*
 * One class covers every sign-in method listed on the class. It holds the Google and Facebook ids,
 * profile data, phone fields and client details side by side, and type tells which of them apply.
 * Every field is settable and starts null or 0, so the caller fills in what the chosen method
 * needs before sending.
 */
package com.weltetro.cphone.modle.login;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "login": type 1 phone, 2 Google, 4 Facebook.
 */
public class LoginReqBean extends BaseRequestBean {

    /**
     * Accepts any int. The known codes are listed on the class comment, and nothing here rejects
     * other values.
     */
    private int type;
    private String google_id;
    private String facebook_id;
    /**
     * Email, nickname and image are profile data, kept as plain strings with no format check.
     */
    private String email;
    private String nickname;
    private String image;
    /**
     * Channel, region, language, version and app_info describe the client. The token login body
     * carries the same five fields, so keep the two classes in step when one of them changes.
     */
    private String channel;
    private String region;
    private String language;
    private String version;
    private String app_info;
    /**
     * code, nat_code and phone are plain strings with no format check here, so any normalising of
     * the number must be done before they are set.
     */
    private String code;
    private String nat_code;
    private String phone;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoogle_id() {
        return google_id;
    }

    public void setGoogle_id(String google_id) {
        this.google_id = google_id;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApp_info() {
        return app_info;
    }

    public void setApp_info(String app_info) {
        this.app_info = app_info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNat_code() {
        return nat_code;
    }

    public void setNat_code(String nat_code) {
        this.nat_code = nat_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
