package com.weltetro.cphone.im.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Subscribes screens to the bus that IM replies and pushes (BaseResponseBean) and app events are
 * posted to. Registering twice or unregistering an unknown subscriber does nothing.
 */
public class MessageEvent {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
