package com.weltetro.cphone.other.eventbus.utils;

import com.weltetro.cphone.modle.adbShell.PushDeviceStatusBean;
import com.weltetro.cphone.modle.upload.UploadFileResponseBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events on the bus that MessageEvent registers screens to.
 */
public class EventBusUtils {

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void sendUploadFileEvent(UploadFileResponseBean bean) {
        sendEvent(bean);
    }

    public static void sendDeviceStatusBean(PushDeviceStatusBean bean) {
        sendEvent(bean);
    }
}
