/*
 * Drives the app's IM client end to end over a real socket to a StandInServer that runs in a
 * temporary folder. Before each test, the server is started and the cphone.hosts system property
 * is pointed at it. The test then registers itself on MessageEvent, calls initIM and waits for the
 * first SocketConnectedEvent. Replies arrive as BaseResponseBean posts on the main thread and are
 * collected in a shared list; reply(cmd) polls that list and removes the first match, so a later
 * wait for the same command sees only newer replies. After every test the NettyTcpClient singleton
 * is closed and the server stopped, so no connection carries into the next test.
 */
package com.weltetro.cphone.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.checkversion.CheckVersionReqBean;
import com.weltetro.cphone.modle.devicelist.DeviceTestDelayedBean;
import com.weltetro.cphone.modle.login.LoginReqBean;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.modle.sendsms.SendSmsReqBean;
import com.weltetro.cphone.other.eventbus.SocketConnectedEvent;
import com.weltetro.cphone.standin.StandInServer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM transport against the stand-in backend, started as the app starts it (initIM with the
 * host list from HttpConfig, pointed at the stand-in by the cphone.hosts property).
 */
@RunWith(RobolectricTestRunner.class)
public class NettyTcpClientTest {

    /**
     * Gives each test a fresh, empty root folder for the server, which JUnit deletes after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    /**
     * Written by the main-thread subscriber and read and pruned inside reply; the copy-on-write
     * list lets reply remove an entry while iterating a snapshot, without a
     * ConcurrentModificationException.
     */
    private final List<BaseResponseBean> replies = new CopyOnWriteArrayList<>();
    /**
     * Counts connection events: setUp waits for 1 and the restart test waits for 2, so each
     * reconnect must post exactly one more event.
     */
    private int connects;

    /**
     * MAIN mode delivers on the Robolectric main looper, so these handlers run only when await
     * idles that looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean bean) {
        replies.add(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnected(SocketConnectedEvent event) {
        connects++;
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(folder.getRoot());
        server.start(0, 0);
        // The property must be set before initIM reads the host list, and it is set only here,
        // which is why the restart test reuses the same port.
        System.setProperty("cphone.hosts", server.hostsJson());
        // Registering before initIM ensures the first SocketConnectedEvent is not posted before
        // anything listens for it.
        MessageEvent.register(this);
        MyApplication.getInstance().initIM();
        await(() -> connects == 1);
    }

    @After
    public void tearDown() {
        MessageEvent.unregister(this);
        // Closing the singleton ends its connection before the server stops, so that connection
        // does not outlive this test's server.
        NettyTcpClient.getInstance().close();
        server.stop();
    }

    @Test
    public void requestReachesStandInAndReplyReachesSubscriber() {
        CheckVersionReqBean request = new CheckVersionReqBean();
        request.setPlatform(2);
        request.setVersion("1.0.0");
        NettyTcpClient.getInstance().sendMsg("checkVersionNew", request);

        // Waits up to ten seconds for a reply tagged with the same command; the data field is a
        // JSON string, parsed here to read status.
        BaseResponseBean reply = reply("checkVersionNew");
        assertEquals(200, reply.getCode());
        assertEquals(4, JSON.parseObject(reply.getData()).getIntValue("status"));
    }

    @Test
    public void wrongLoginCodeGetsTheErrorTheAppShows() {
        // The code 000000 is expected to be refused, and the message must match the text the app
        // displays word for word.
        NettyTcpClient.getInstance().sendMsg("login", phoneLogin("000000"));
        BaseResponseBean reply = reply("login");
        assertNotEquals(200, reply.getCode());
        assertEquals("The verification code is incorrect", reply.getMsg());

        // Logging in properly afterwards checks that a refused code does not block the right one.
        login();
    }

    @Test
    public void pushReachesSubscriber() {
        login();
        // The device list request is sent with a null body.
        NettyTcpClient.getInstance().sendMsg("userDeviceList", null);
        // Takes the phone_id of the first device in the list reply, to address the latency
        // request.
        String phoneId = JSON.parseArray(reply("userDeviceList").getData()).getJSONObject(0).getString("phone_id");
        DeviceTestDelayedBean delay = new DeviceTestDelayedBean();
        delay.setPhone_id(phoneId);
        delay.setTsp("1000");
        NettyTcpClient.getInstance().sendMsg("testDelayed", delay);

        // The push arrives as a reply with cmd notification rather than testDelayed; its tsp
        // starts with the 1000 that was sent, followed by a comma and more content.
        JSONObject push = JSON.parseObject(reply("notification").getData());
        assertEquals("pushTestDelayed", push.getString("type"));
        assertTrue(push.getString("tsp").startsWith("1000,"));
    }

    @Test
    public void reconnectsAfterStandInRestartsAndKeepsTheSession() throws Exception {
        login();
        // The port is read before stopping because the client was pointed at this address only
        // once, in setUp, and must find the server there again.
        int port = server.getPort();
        server.stop();
        server.start(port, 0);
        // A second connection event shows the client reconnected on its own; nothing here logs in
        // again.
        await(() -> connects == 2);

        NettyTcpClient.getInstance().sendMsg("userDeviceList", null);
        // A 200 for the device list without a fresh login shows the session survived the restart.
        assertEquals(200, reply("userDeviceList").getCode());
    }

    /**
     * Logs the seeded demo user in with the code the stand-in sent, as LoginActivity does.
     */
    private void login() {
        SendSmsReqBean sms = new SendSmsReqBean();
        sms.setNat_code("+1");
        sms.setPhone("5550100");
        NettyTcpClient.getInstance().sendMsg("v2/sendCode", sms);
        // The code must be requested first; loginCode then reads back the code the server issued
        // for this number.
        assertEquals(200, reply("v2/sendCode").getCode());
        NettyTcpClient.getInstance().sendMsg("login", phoneLogin(server.loginCode("+1", "5550100")));
        BaseResponseBean reply = reply("login");
        assertEquals(200, reply.getCode());
        // Stores the login result in AppConfig, as the app does after a successful login.
        AppConfig.saveUserInfo(JSON.parseObject(reply.getData(), LoginResBean.class));
    }

    /**
     * Builds the login request for the seeded number +1 5550100 with the given code.
     */
    private static LoginReqBean phoneLogin(String code) {
        LoginReqBean login = new LoginReqBean();
        login.setType(1);
        login.setNat_code("+1");
        login.setPhone("5550100");
        login.setCode(code);
        return login;
    }

    private BaseResponseBean reply(String cmd) {
        // A one-element array lets the lambda hand out the match, since a lambda cannot assign a
        // local variable.
        BaseResponseBean[] found = new BaseResponseBean[1];
        await(() -> {
            for (BaseResponseBean bean : replies) {
                if (cmd.equals(bean.getCmd())) {
                    // Removing the match keeps a later reply(cmd) for the same command from
                    // returning this older reply again.
                    replies.remove(bean);
                    found[0] = bean;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void await(java.util.function.BooleanSupplier condition) {
        // Polls for up to 10 000 ms, checking about every 20 ms plus the time the looper and the
        // condition take.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Runs queued main-looper work first, so MAIN-thread subscribers have delivered
            // anything that arrived before the check.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Sleeping gives the client's network threads time to receive data between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turning an interrupt into an AssertionError fails the test instead of forcing
                // every caller to handle the checked exception.
                throw new AssertionError(e);
            }
        }
        // fail throws, so a condition that never holds ends the test with "timed out".
        fail("timed out");
    }
}
