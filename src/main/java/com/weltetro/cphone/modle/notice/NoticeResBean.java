package com.weltetro.cphone.modle.notice;

/**
 * Reply of "notice": HTML text, empty when there is none.
 */
public class NoticeResBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
