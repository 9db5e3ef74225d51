/*
 * Request body for saving pay-failure feedback: the chosen option id, a collect id and a free-text
 * remark, added to what BaseRequestBean already carries.
 */
package com.weltetro.cphone.ui.buy.bean;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "feedbackPayFailSave".
 */
public class SendPayFailBean extends BaseRequestBean {

    /**
     * Boxed Integer fields stay null when unset, unlike int, which would default to 0.
     */
    private Integer option_id;
    private Integer collect_id;
    private String remark;

    public Integer getOption_id() {
        return option_id;
    }

    public void setOption_id(Integer option_id) {
        this.option_id = option_id;
    }

    public Integer getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(Integer collect_id) {
        this.collect_id = collect_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
