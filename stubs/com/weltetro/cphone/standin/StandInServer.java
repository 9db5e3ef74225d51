// Stand-in for the real backend (the cloud-phone management server and its OBS/OSS storage): a
// plain local server on 127.0.0.1 that lets every flow of the app run. It is not the real backend.
package com.weltetro.cphone.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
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
    /** The survey's icon and popup picture: a plain blue placeholder served from the storage port. */
    static final String SURVEY_IMAGE = "cphone-static/survey.png";
    private static final String SURVEY_PNG = "iVBORw0KGgoAAAANSUhEUgAAAD8AAABICAIAAADOGrrxAAAAVElEQVR42u3OQQkAAAgEsEtiXovawxJ+hMECLNXzV+zt7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3t7e3PLEUBWH7REEFWAAAAAElFTkSuQmCC";

    private final File uploadDir;
    private final StandInBackend backend = new StandInBackend(this);
    private final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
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
        File survey = new File(uploadDir, SURVEY_IMAGE);
        survey.getParentFile().mkdirs();
        try {
            Files.write(survey.toPath(), Base64.getDecoder().decode(SURVEY_PNG));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
     * The data of each request of the command received so far, oldest first.
     */
    public List<JSONObject> received(String cmd) {
        return backend.received(cmd);
    }

    /**
     * The newest app version and the oldest one still allowed, which checkVersionNew compares the
     * app's version with (by default 2.2.6 and 2.0.0).
     */
    public void release(String latest, String min) {
        backend.release(latest, min);
    }

    /**
     * The next request of the command is refused with this code and message, as a server fault.
     */
    public void refuseNext(String cmd, int code, String msg) {
        backend.refuseNext(cmd, code, msg);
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
     * Answers a command as sent by another phone of the user (e.g. "userDeviceList", or an order made
     * there); returns the reply frame.
     */
    public JSONObject request(String uid, String cmd, JSONObject data) {
        EmbeddedChannel ch = new EmbeddedChannel();
        ch.attr(UID).set(uid);
        backend.handle(ch, cmd, null, data);
        return JSON.parseObject((String) ch.readOutbound());
    }

    /**
     * A customer-service agent's chat message to the user: stored and pushed as chatMsg.
     */
    public void agentReply(String uid, String text) {
        backend.agentReply(uid, text);
    }

    /**
     * The user's chat messages as stored (sent ones have isSend 1), oldest first.
     */
    public List<JSONObject> chat(String uid) {
        return backend.chat(uid);
    }

    /**
     * A customer-service agent's site card (chat msgType 4): an article with its title, its text
     * and an image, which is put in the HTTP store and linked from the article's HTML.
     */
    public void agentArticle(String uid, String title, String text, byte[] image) throws IOException {
        backend.agentArticle(uid, title, text, image);
    }

    /**
     * Sets a device's state as the backend's operators would: status 1 valid, 2 disabled, 3 expired;
     * cphStatus is the phone's own state (1 running, 3 resetting, 4 restarting, 10 restoring, below
     * 0 abnormal).
     */
    public void setDeviceStatus(String phoneId, int status, int cphStatus) {
        backend.setDeviceStatus(phoneId, status, cphStatus);
    }

    /**
     * The files pushed into the phone ({name, key, size}), e.g. by sendFile / CPHUploadFile.
     */
    public JSONArray phoneFiles(String phoneId) {
        return backend.phoneFiles(phoneId);
    }

    /**
     * The keys of the objects in the upload storage, as the app's OBS/OSS uploads put them there.
     */
    public List<String> uploadedKeys() throws IOException {
        Path bucket = new File(uploadDir, StandInBackend.UPLOAD_BUCKET).toPath();
        if (!Files.isDirectory(bucket)) {
            return new ArrayList<>();
        }
        try (Stream<Path> files = Files.walk(bucket)) {
            return files.filter(Files::isRegularFile).map(f -> bucket.relativize(f).toString()).collect(Collectors.toList());
        }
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
