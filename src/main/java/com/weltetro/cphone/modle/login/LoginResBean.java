/*
 * Holds what a login reply returns: the session token, profile name and image, user id and a
 * new-user flag. Both login requests share this reply type.
 */
package com.weltetro.cphone.modle.login;

/**
 * Reply of "login" and "loginByToken".
 */
public class LoginResBean {

    private String token;
    private String username;
    private String image;
    private String uid;
    /**
     * Kept as an int rather than a boolean, and reads 0 until set.
     */
    private int is_new;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
}
