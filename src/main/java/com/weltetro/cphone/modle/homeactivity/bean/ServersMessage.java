/*
 * Holds the count of unread chat messages, which reads 0 until set.
 */
package com.weltetro.cphone.modle.homeactivity.bean;

/**
 * Reply of "unread".
 */
public class ServersMessage {

    private int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
