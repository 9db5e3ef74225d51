/*
 * Carries one record whose fields Gson fills from snake_case JSON keys through @SerializedName,
 * with plain getters, setters and two constructors around them. The numeric flags are boxed
 * Integers, so a key absent from the JSON leaves its field null rather than 0, and callers must
 * null-check before unboxing.
 */
package com.weltetro.cphone.modle.homeactivity;

import com.google.gson.annotations.SerializedName;
import com.weltetro.cphone.modle.BaseRequestBean;

public class HomeActivityBean extends BaseRequestBean {

    /**
     * Boxed on purpose: null means the key was missing, which a primitive int could not express.
     */
    @SerializedName("research_id")
    private Integer researchId;

    @SerializedName("icon")
    private String icon;

    @SerializedName("dialog")
    private String dialog;

    @SerializedName("show_status")
    private Integer showStatus;

    @SerializedName("reward_status")
    private Integer rewardStatus;

    @SerializedName("jump_url")
    private String jumpUrl;

    @SerializedName("is_research")
    private Integer isResearch;

    /**
     * Unlike the other flags this one is a String, and the field keeps the JSON spelling, so its
     * accessors are getIs_manual and setIs_manual.
     */
    @SerializedName("is_manual")
    private String is_manual;

    public String getIs_manual() {
        return is_manual;
    }

    public void setIs_manual(String is_manual) {
        this.is_manual = is_manual;
    }

    public Integer getResearchId() {
        return researchId;
    }

    public void setResearchId(Integer researchId) {
        this.researchId = researchId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDialog() {
        return dialog;
    }

    public void setDialog(String dialog) {
        this.dialog = dialog;
    }

    public Integer getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(Integer showStatus) {
        this.showStatus = showStatus;
    }

    public Integer getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(Integer rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public Integer getIsResearch() {
        return isResearch;
    }

    public void setIsResearch(Integer isResearch) {
        this.isResearch = isResearch;
    }

    public HomeActivityBean() {
    }

    /**
     * Arguments follow field order; passing null for any Integer leaves that flag unset, as Gson
     * does for a missing key.
     */
    public HomeActivityBean(Integer researchId, String icon, String dialog, Integer showStatus, Integer rewardStatus, String jumpUrl, Integer isResearch, String is_manual) {
        this.researchId = researchId;
        this.icon = icon;
        this.dialog = dialog;
        this.showStatus = showStatus;
        this.rewardStatus = rewardStatus;
        this.jumpUrl = jumpUrl;
        this.isResearch = isResearch;
        this.is_manual = is_manual;
    }

    /**
     * is_manual is not part of this text, so two records differing only there print the same.
     */
    @Override
    public String toString() {
        return "HomeActivityBean{" +
                "researchId=" + researchId +
                ", icon='" + icon + '\'' +
                ", dialog='" + dialog + '\'' +
                ", showStatus=" + showStatus +
                ", rewardStatus=" + rewardStatus +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", isResearch=" + isResearch +
                '}';
    }
}
