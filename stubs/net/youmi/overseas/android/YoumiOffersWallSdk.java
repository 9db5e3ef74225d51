// Stand-in for the Youmi offer wall SDK (an ad service, not served): init succeeds and the offer
// wall is a plain dialog saying that no offers are available.
package net.youmi.overseas.android;

import android.app.AlertDialog;
import android.content.Context;

public class YoumiOffersWallSdk {
    private static final YoumiOffersWallSdk INSTANCE = new YoumiOffersWallSdk();

    public static YoumiOffersWallSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }

    public void startOffersWall(Context context, String userId) {
        new AlertDialog.Builder(context)
                .setTitle("Offer wall")
                .setMessage("No offers are available.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
