package com.weltetro.cphone.widgets.progress;

import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;

/**
 * The modal spinner of the base screens and the purchase flow: PrimordialProgress's dialog, as a
 * second instance, so closing one never closes the other's.
 */
public class MyProgressBar extends PrimordialProgress {
    private static final MyProgressBar INSTANCE = new MyProgressBar();

    public static MyProgressBar getInstance() {
        return INSTANCE;
    }
}
