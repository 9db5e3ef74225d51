package com.weltetro.cphone.im.netty;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.im.bus.IMSConnectStatusListener;
import com.weltetro.cphone.modle.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

/**
 * The IM socket. Each frame is a 4-byte length followed by UTF-8 JSON. A request is
 * {"cmd","token","data"} with the bean serialised by Gson, so @SerializedName names are kept; the
 * stored token goes with every request, so a new connection after a drop carries the session. A
 * reply or push is {"cmd","code","msg","data"} and is posted on EventBus as a BaseResponseBean,
 * data holding the JSON text of the payload. Requests sent while disconnected wait for the next
 * connection. A dropped connection is retried every two seconds, through the hosts in turn.
 */
public class NettyTcpClient {

    private static final NettyTcpClient INSTANCE = new NettyTcpClient();
    private static final int MAX_FRAME = 16 * 1024 * 1024;
    private static final long RECONNECT_DELAY_SECONDS = 2;

    private final Gson gson = new Gson();
    private final List<String> pending = new ArrayList<>();
    private EventLoopGroup group;
    private Channel channel;
    private List<InetSocketAddress> hosts = new ArrayList<>();
    private int hostIndex;
    private IMSConnectStatusListener listener = new IMSConnectStatusListener();
    private boolean connecting;
    private boolean closed;

    public static NettyTcpClient getInstance() {
        return INSTANCE;
    }

    /**
     * Called by IMSClientBootstrap. While connected the listener is told so at once and no second
     * connection is opened.
     */
    public synchronized void connect(List<InetSocketAddress> hosts, IMSConnectStatusListener listener) {
        this.hosts = hosts;
        this.listener = listener;
        closed = false;
        if (channel != null && channel.isActive()) {
            listener.onConnected();
        } else {
            doConnect();
        }
    }

    public synchronized void sendMsg(String cmd, Object bean) {
        JsonObject frame = new JsonObject();
        frame.addProperty("cmd", cmd);
        frame.addProperty("token", AppConfig.getToken());
        frame.add("data", bean == null ? JsonNull.INSTANCE : gson.toJsonTree(bean));
        if (channel != null && channel.isActive()) {
            channel.writeAndFlush(frame.toString());
        } else {
            pending.add(frame.toString());
        }
    }

    /**
     * Closes the connection for good: no reconnect follows until the next connect.
     */
    public synchronized void close() {
        closed = true;
        pending.clear();
        if (channel != null) {
            channel.close();
            channel = null;
        }
        if (group != null) {
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            group = null;
        }
    }

    private synchronized void doConnect() {
        if (closed || connecting || hosts.isEmpty() || (channel != null && channel.isActive())) {
            return;
        }
        if (group == null) {
            group = new NioEventLoopGroup(1);
        }
        connecting = true;
        listener.onConnecting();
        InetSocketAddress address = hosts.get(hostIndex++ % hosts.size());
        new Bootstrap().group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(MAX_FRAME, 0, 4, 0, 4),
                                new LengthFieldPrepender(4),
                                new StringDecoder(StandardCharsets.UTF_8),
                                new StringEncoder(StandardCharsets.UTF_8),
                                new ReplyHandler());
                    }
                })
                .connect(address)
                .addListener(future -> onConnectResult((ChannelFuture) future));
    }

    private synchronized void onConnectResult(ChannelFuture future) {
        connecting = false;
        if (closed) {
            future.channel().close();
        } else if (future.isSuccess()) {
            channel = future.channel();
            for (String frame : pending) {
                channel.write(frame);
            }
            pending.clear();
            channel.flush();
            listener.onConnected();
        } else {
            listener.onConnectFailed();
            scheduleReconnect();
        }
    }

    private synchronized void onDisconnected(Channel dropped) {
        if (channel == dropped) {
            channel = null;
            scheduleReconnect();
        }
    }

    private void scheduleReconnect() {
        if (!closed && group != null) {
            group.schedule(this::doConnect, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private class ReplyHandler extends SimpleChannelInboundHandler<String> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            BaseResponseBean bean = new BaseResponseBean();
            bean.setCmd(frame.get("cmd").getAsString());
            bean.setCode(frame.get("code").getAsInt());
            bean.setMsg(frame.has("msg") && !frame.get("msg").isJsonNull() ? frame.get("msg").getAsString() : "");
            JsonElement data = frame.get("data");
            bean.setData(data == null || data.isJsonNull() ? null : data.toString());
            // Posted from the main thread, so a screen that sends in onCreate and subscribes in
            // onStart is subscribed before its reply is looked up.
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(bean));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            onDisconnected(ctx.channel());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }
}
