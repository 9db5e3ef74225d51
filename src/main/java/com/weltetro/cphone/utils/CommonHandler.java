package com.weltetro.cphone.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that passes each message to its owner. The owner is held weakly, so a
 * message still queued does not keep a closed screen alive.
 */
public class CommonHandler extends Handler {
    private final WeakReference<MessageHandler> owner;

    public CommonHandler(MessageHandler owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler handler = owner.get();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }

    public interface MessageHandler {
        void handleMessage(Message msg);
    }
}
