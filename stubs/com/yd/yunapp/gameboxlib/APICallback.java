// Stand-in (plain replacement, called members only) for the cloud-phone SDK
// com.yd.yunapp.gameboxlib, which no registry serves.
package com.yd.yunapp.gameboxlib;

/**
 * Result callback with the SDK's result code.
 */
public interface APICallback<T> {

    void onAPICallback(T result, int code);
}
