package com.weltetro.cphone.rtsa.widgets;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for the video decode loops.
 */
public class DecoderThreadManager {
    private static final DecoderThreadManager INSTANCE = new DecoderThreadManager();
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static DecoderThreadManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
