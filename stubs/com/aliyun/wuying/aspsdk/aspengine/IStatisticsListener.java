// Stand-in (plain replacement, called members only) for the cloud-desktop streaming SDK
// com.aliyun.wuying.aspsdk, which no registry serves.
package com.aliyun.wuying.aspsdk.aspengine;

/**
 * Stream statistics. The stand-in has no network, so it reports none.
 */
public interface IStatisticsListener {

    void onStatisticsInfoUpdate(StatisticsInfo info);

    class StatisticsInfo {
        public int mNetworkLatencyMS;
    }
}
