// Stand-in for the real backend (the cloud-phone management server and its OBS/OSS storage): a
// plain local server on 127.0.0.1 that lets every flow of the app run. It is not the real backend.
package com.weltetro.cphone.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpServerExpectContinueHandler;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * The IM socket (same framing as NettyTcpClient: 4-byte length + UTF-8 JSON; requests
 * {"cmd","token","data"}, replies and pushes {"cmd","code","msg","data"}) and an HTTP port that
 * takes the OBS/OSS PUT uploads and serves them back by GET. State lives in StandInBackend and
 * survives stop/start, so a client can reconnect to a restarted server with its session.
 * Usage: new StandInServer(dir).start(0, 0), then System.setProperty("cphone.hosts", hostsJson()).
 */
public class StandInServer {

    static final AttributeKey<String> UID = AttributeKey.valueOf("uid");

    private final File uploadDir;
    private final StandInBackend backend = new StandInBackend(this);
    private final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private EventLoopGroup group;
    private Channel tcp;
    private Channel http;

    public StandInServer(File uploadDir) {
        this.uploadDir = uploadDir;
    }

    /**
     * Listens on 127.0.0.1; a port of 0 picks a free one.
     */
    public synchronized void start(int tcpPort, int httpPort) throws InterruptedException {
        group = new NioEventLoopGroup(2);
        tcp = new ServerBootstrap().group(group)
                .channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_REUSEADDR, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(64 * 1024 * 1024, 0, 4, 0, 4),
                                new LengthFieldPrepender(4),
                                new StringDecoder(StandardCharsets.UTF_8),
                                new StringEncoder(StandardCharsets.UTF_8),
                                new FrameHandler());
                    }
                })
                .bind("127.0.0.1", tcpPort).sync().channel();
        http = new ServerBootstrap().group(group)
                .channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_REUSEADDR, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpServerExpectContinueHandler(),
                                new StorageHandler(uploadDir, StandInBackend.UPLOAD_BUCKET));
                    }
                })
                .bind("127.0.0.1", httpPort).sync().channel();
        log("listening on " + hostsJson() + ", storage " + httpBase());
    }

    public synchronized void stop() {
        clients.close().awaitUninterruptibly();
        tcp.close().awaitUninterruptibly();
        http.close().awaitUninterruptibly();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }

    public int getPort() {
        return ((java.net.InetSocketAddress) tcp.localAddress()).getPort();
    }

    /**
     * The host list for -Dcphone.hosts / HttpConfig.getPublicUrl().
     */
    public String hostsJson() {
        return "[{\"host\":\"127.0.0.1\",\"port\":" + getPort() + "}]";
    }

    /**
     * The OBS endpoint given in getObsConfig/getChatObs replies (path-style uploads).
     */
    public String httpBase() {
        return "http://127.0.0.1:" + httpPort();
    }

    /**
     * The OSS endpoint for Alibaba phones (cph_type 3): the OSS client sends path-style requests
     * to an IP endpoint only with a Host header the app does not set, so it gets a name.
     */
    String ossBase() {
        return "http://localhost:" + httpPort();
    }

    private int httpPort() {
        return ((java.net.InetSocketAddress) http.localAddress()).getPort();
    }

    // ---- test hooks ----

    /**
     * The last login code sent by v2/sendCode to natCode + phone (e.g. "+1", "5550100"), or null.
     */
    public String loginCode(String natCode, String phone) {
        return backend.loginCode(natCode, phone);
    }

    /**
     * A session token of the user (uid "10000001" is the seeded demo user), as a login earlier on
     * this device would have left in the app's preferences.
     */
    public String sessionToken(String uid) {
        return backend.sessionToken(uid);
    }

    /**
     * Marks a PayPal/Google order paid (what the payment provider would report): the order is
     * fulfilled and a payResult push follows. Without this call such orders stay unpaid.
     */
    public void markPaid(String orderSn) {
        backend.markPaid(orderSn);
    }

    /**
     * Sends a notification push (data must hold "type") to every connection of the user.
     */
    public void push(String uid, JSONObject data) {
        String frame = frame("notification", 200, "", data);
        for (Channel ch : clients) {
            if (uid.equals(ch.attr(UID).get())) {
                ch.writeAndFlush(frame);
            }
        }
    }

    /**
     * A customer-service agent's chat message to the user: stored and pushed as chatMsg.
     */
    public void agentReply(String uid, String text) {
        backend.agentReply(uid, text);
    }

    /**
     * The data of each request received with this cmd, oldest first.
     */
    public List<JSONObject> received(String cmd) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject frame : requests) {
            if (cmd.equals(frame.getString("cmd"))) {
                list.add(frame.getJSONObject("data"));
            }
        }
        return list;
    }

    /**
     * Sets when the phone's rental ends (epoch ms) for everyone who has it: after that it is
     * expired (status 3), and a week later deleted (status 4).
     */
    public void setValidUntil(String phoneId, long epochMs) {
        backend.setValidUntil(phoneId, epochMs);
    }

    // ---- used by StandInBackend ----

    void reply(Channel ch, String cmd, int code, String msg, Object data) {
        ch.writeAndFlush(frame(cmd, code, msg, data));
    }

    void schedule(Runnable task, long delayMs) {
        group.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    File storedObject(String bucket, String key) {
        return new File(new File(uploadDir, bucket), key);
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    private static String frame(String cmd, int code, String msg, Object data) {
        JSONObject frame = new JSONObject();
        frame.put("cmd", cmd);
        frame.put("code", code);
        frame.put("msg", msg);
        frame.put("data", data);
        return frame.toJSONString();
    }

    private class FrameHandler extends SimpleChannelInboundHandler<String> {

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            clients.add(ctx.channel());
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String text) {
            JSONObject frame = JSON.parseObject(text);
            requests.add(frame);
            JSONObject data = frame.getJSONObject("data");
            try {
                backend.handle(ctx.channel(), frame.getString("cmd"), frame.getString("token"),
                        data == null ? new JSONObject() : data);
            } catch (RuntimeException e) {
                log("failed on " + text + ": " + e);
                reply(ctx.channel(), frame.getString("cmd"), 500, "Server error, please try again later", new JSONObject());
            }
        }
    }

    /**
     * Usage: StandInServer [tcpPort (8889)] [httpPort (0 = free)] [storage folder].
     */
    public static void main(String[] args) throws Exception {
        int tcpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8889;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        File dir = args.length > 2 ? new File(args[2]) : Files.createTempDirectory("standin").toFile();
        new StandInServer(dir).start(tcpPort, httpPort);
    }
}
