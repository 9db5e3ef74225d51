package com.weltetro.cphone.app;

import static org.robolectric.Shadows.shadowOf;

/**
 * MyApplication as Robolectric runs it (it picks up a "Test" + application class of the manifest's
 * application): on a device without Google Play services, as this host is, binding to its
 * advertising-id service fails. Robolectric would bind it with no binder, and the Facebook SDK's
 * install ping, started by every app start, would wait for that binder forever on a thread of
 * AsyncTask's pool, until the pool runs out and the SDK's own requests (Graph "me") never run.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
