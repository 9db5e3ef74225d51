/*
 * Binds to the advertising-id service and waits for its binder through a one-slot queue that the
 * connection callback fills. It then makes one raw binder call and reads the id string from the
 * reply. The finally block releases both parcels and unbinds, whether the call succeeds, fails or
 * times out.
 */
package com.weltetro.cphone.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the Google advertising id from Google Play services over its binder service.
 */
public class AdvertisingIdClient {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    /**
     * Blocks until Play services answers, so it must run off the main thread. Throws when Play
     * services is missing, refuses the binding or does not answer within 10 seconds.
     */
    public static String getGoogleAdId(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("getGoogleAdId called on the main thread");
        }
        // Throws PackageManager.NameNotFoundException when the Play services package is absent,
        // before any binding is tried.
        context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // offer never blocks; if the queue already holds a binder, a later connection is
                // dropped.
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage(GMS_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("advertising id service not available");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("advertising id service did not connect");
            }
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Flags 0 make this a synchronous call, so reply is filled when transact returns.
            binder.transact(1, data, reply, 0);
            // Rethrows any exception the service wrote into the reply before the id string.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
            // Unbinding also runs after a timeout, since bindService had already succeeded.
            context.unbindService(connection);
        }
    }
}
