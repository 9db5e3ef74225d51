/*
 * Checks the app's Firebase messaging with a signed-in user and a backend that AppHost starts
 * before each test and shuts down after. One test resolves the service the manifest registers for
 * the messaging event, calls its message and token callbacks directly and reads what it logs. The
 * other launches the app the way a tapped chat notification would and waits for the chat screen to
 * fill.
 */
package com.weltetro.cphone.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.ui.cphone.service.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Firebase messages: the service the manifest declares, and a chat push's tap that opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        AppHost.signedIn();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void messagingServiceIsDeclaredAndTakesMessagesAndTokens() {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the query to the app's own package keeps other services out of the list; get(0)
        // throws if none is declared.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The sender id only serves to build a valid RemoteMessage; the log check looks only at
        // the data payload key=chat.
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com").addData("key", "chat").build());
        service.onNewToken("token-2");
        String logged = ShadowLog.getLogsForTag("MyFirebaseMsgService").toString();
        assertTrue(logged, logged.contains("Message data payload: {key=chat}"));
        assertTrue(logged, logged.contains("Refreshed token: token-2"));
    }

    @Test
    public void chatPushTapOpensTheChatThroughStartAndHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent carries key=chat as an extra, the form a notification's data takes
        // when the user taps it, and this must lead to CustomerActivity.
        AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("key", "chat"));
        CustomerActivity chat = AppHost.await(CustomerActivity.class);
        RecyclerView list = chat.findViewById(R.id.rv_recyclerview);
        // Passes once the chat list shows three items.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 3);
    }
}
