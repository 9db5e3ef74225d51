package com.weltetro.cphone.im.bus;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.im.netty.NettyTcpClient;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the IM connection from the host list of HttpConfig.getPublicUrl().
 */
public class IMSClientBootstrap {

    private static final IMSClientBootstrap INSTANCE = new IMSClientBootstrap();

    public static IMSClientBootstrap getInstance() {
        return INSTANCE;
    }

    /**
     * hosts is JSON array text such as [{"host":"127.0.0.1","port":8889}]. Safe to call again: an
     * open connection is kept and reported as connected.
     */
    public void init(String hosts, int appStatus, IMSConnectStatusListener listener) {
        JSONArray array = JSON.parseArray(hosts);
        List<InetSocketAddress> addresses = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject host = array.getJSONObject(i);
            addresses.add(InetSocketAddress.createUnresolved(host.getString("host"), host.getIntValue("port")));
        }
        NettyTcpClient.getInstance().connect(addresses, listener);
    }
}
