/*
 * Requests one page of chat history, with limit as the page size and page as the page number. Both
 * are 0 until set, and their range is not checked.
 */
package com.weltetro.cphone.modle.homeactivity.bean;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "chatRecord".
 */
public class ChatMessageBean extends BaseRequestBean {

    private int limit;
    private int page;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
