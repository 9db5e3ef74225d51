package com.weltetro.cphone.utils;

import android.content.Context;

import com.weltetro.cphone.R;
import com.weltetro.cphone.modle.payway.PayWayBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables the app keeps itself rather than receiving from the server.
 */
public class LocalData {

    /**
     * Labels of the cloud-phone states (cph_detail.status): 1 running, 3 resetting, 4 restarting,
     * 10 restoring data, negative values abnormal.
     */
    public static Map<Integer, String> getDeviceStatus(Context context) {
        Map<Integer, String> map = new HashMap<>();
        map.put(1, context.getString(R.string.device_status_running));
        map.put(3, context.getString(R.string.reset));
        map.put(4, context.getString(R.string.restarting));
        map.put(10, context.getString(R.string.data_recovering));
        map.put(-5, context.getString(R.string.device_status_abnormal));
        map.put(-6, context.getString(R.string.device_status_abnormal));
        return map;
    }

    /**
     * The pay ways; the "paymentType" reply lists the offered ones by their index here.
     */
    public static List<PayWayBean> getPayWayBean() {
        List<PayWayBean> list = new ArrayList<>();
        list.add(new PayWayBean(1, R.string.pay_way_paypal, R.drawable.ic_pay_paypal));
        list.add(new PayWayBean(2, R.string.pay_way_google, R.drawable.ic_pay_google));
        list.add(new PayWayBean(3, R.string.pay_way_points, R.drawable.ic_points_32));
        return list;
    }
}
