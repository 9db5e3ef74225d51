/*
 * Plain holder for one country entry: a tel string and three name strings. Each getter returns
 * what its setter stored. Choosing which name to show is left to callers.
 */
package com.weltetro.cphone.modle.countrycode;

/**
 * One entry of assets/cpps.json.
 */
public class CountryCodeModle {

    /**
     * Kept as a String rather than a number, so the text is stored exactly as given.
     */
    private String tel;
    private String name;
    private String name_hant;
    private String en;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_hant() {
        return name_hant;
    }

    public void setName_hant(String name_hant) {
        this.name_hant = name_hant;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
