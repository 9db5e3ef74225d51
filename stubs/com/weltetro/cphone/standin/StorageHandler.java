// Stand-in for the OBS/OSS object storage of the real backend: takes the PUT uploads of the real
// OBS and OSS clients into a folder and serves them back by GET. Not the real storage.
package com.weltetro.cphone.standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpContent;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpObject;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.LastHttpContent;

/**
 * Requests to 127.0.0.1 are path-style (/bucket/key, as the OBS client sends them). Requests to
 * "localhost" are bound to one bucket, like a CNAME domain (/key, as the OSS client sends them to
 * a named endpoint).
 */
class StorageHandler extends SimpleChannelInboundHandler<HttpObject> {

    private final File root;
    private final String cnameBucket;
    private HttpRequest request;
    private File target;
    private OutputStream out;
    private MessageDigest md5;

    StorageHandler(File root, String cnameBucket) {
        this.root = root;
        this.cnameBucket = cnameBucket;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, HttpObject msg) throws Exception {
        if (msg instanceof HttpRequest) {
            request = (HttpRequest) msg;
            String path = URLDecoder.decode(request.uri().split("\\?")[0], "UTF-8");
            if (request.headers().get(HttpHeaderNames.HOST, "").startsWith("localhost")) {
                path = "/" + cnameBucket + path;
            }
            target = new File(root, path).getCanonicalFile();
            if (!target.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
                target = null;
            } else if (request.method() == HttpMethod.PUT) {
                target.getParentFile().mkdirs();
                out = new FileOutputStream(target);
                md5 = MessageDigest.getInstance("MD5");
            }
        }
        if (msg instanceof HttpContent && out != null) {
            ByteBuf content = ((HttpContent) msg).content();
            byte[] bytes = new byte[content.readableBytes()];
            content.readBytes(bytes);
            out.write(bytes);
            md5.update(bytes);
        }
        if (msg instanceof LastHttpContent) {
            respond(ctx);
        }
    }

    private void respond(ChannelHandlerContext ctx) throws IOException {
        FullHttpResponse response;
        if (out != null) {
            out.close();
            out = null;
            response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK);
            response.headers().set(HttpHeaderNames.ETAG, "\"" + hex(md5.digest()) + "\"");
            StandInServer.log("stored " + target);
        } else if (target != null && target.isFile() && request.method() == HttpMethod.GET) {
            response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK,
                    Unpooled.wrappedBuffer(Files.readAllBytes(target.toPath())));
        } else {
            response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.NOT_FOUND);
        }
        // Both request-id headers carry the same fixed value on every response, whereas real OBS
        // and OSS give each request its own id.
        response.headers().set("x-obs-request-id", "standin");
        response.headers().set("x-oss-request-id", "standin");
        HttpUtil.setContentLength(response, response.content().readableBytes());
        boolean keepAlive = HttpUtil.isKeepAlive(request);
        HttpUtil.setKeepAlive(response, keepAlive);
        if (keepAlive) {
            ctx.writeAndFlush(response);
        } else {
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws IOException {
        if (out != null) {
            // an upload cut off before its end stores nothing
            out.close();
            target.delete();
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String md5Of(File file) throws IOException {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath())));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
