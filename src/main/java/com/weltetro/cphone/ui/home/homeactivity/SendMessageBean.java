/*
 * Request body carrying a research id, fixed at construction with no setter.
 */
package com.weltetro.cphone.ui.home.homeactivity;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "getReward".
 */
public class SendMessageBean extends BaseRequestBean {

    private Integer research_id;

    public SendMessageBean(Integer research_id) {
        this.research_id = research_id;
    }

    public Integer getResearch_id() {
        return research_id;
    }
}
