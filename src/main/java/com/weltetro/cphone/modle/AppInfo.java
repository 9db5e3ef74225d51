/*
 * Plain holder for the screen size and a set of device and system strings. It has no logic: each
 * getter returns what its setter last stored. Fields not yet set read 0 for the two ints and null
 * for the seven strings.
 */
package com.weltetro.cphone.modle;

/**
 * Device description kept as JSON text in AppConfig and sent as app_info.
 */
public class AppInfo {

    /**
     * Width and height are stored independently. Nothing here checks that they are positive or
     * ties them to a screen orientation.
     */
    private int screenWidth;
    private int screenHeight;
    private String manufacturer;
    private String productName;
    private String mobilePhoneBrands;
    private String phoneModel;
    private String androidVersion;
    /**
     * androidId and googleId stay null until set, so any code reading them must allow for a
     * missing identifier.
     */
    private String androidId;
    private String googleId;

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMobilePhoneBrands() {
        return mobilePhoneBrands;
    }

    public void setMobilePhoneBrands(String mobilePhoneBrands) {
        this.mobilePhoneBrands = mobilePhoneBrands;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }
}
