/*
 * Describes one outgoing chat message: receiver id, message type, text, media URLs, duration and
 * time. All values are set once through the constructor and only read through getters afterwards.
 */
package com.weltetro.cphone.modle.homeactivity.bean;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "sendMsg"; duration in seconds, chatTimes in ms.
 */
public class SendMessage extends BaseRequestBean {

    private String toId;
    private int msgType;
    private String content;
    private String resource;
    private String thumb;
    private long duration;
    private long chatTimes;

    /**
     * Arguments are taken in field order. The two longs are easy to swap, so pass duration in
     * seconds before chatTimes in ms; for a 12 s video sent at time t the last two arguments are
     * 12, t.
     */
    public SendMessage(String toId, int msgType, String content, String resource, String thumb, long duration, long chatTimes) {
        this.toId = toId;
        this.msgType = msgType;
        this.content = content;
        this.resource = resource;
        this.thumb = thumb;
        this.duration = duration;
        this.chatTimes = chatTimes;
    }

    public String getToId() {
        return toId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getResource() {
        return resource;
    }

    public String getThumb() {
        return thumb;
    }

    public long getDuration() {
        return duration;
    }

    public long getChatTimes() {
        return chatTimes;
    }
}
