/*
 * Holds fixed web addresses and chooses which JSON host list the app connects to. getPublicUrl
 * maps TYPE to one of three host lists and then lets the system property cphone.hosts replace that
 * choice.
 */
package com.weltetro.cphone.config;

public class HttpConfig {
    //DEVURL
    private static final String DEVURL    = "https://api.apiopen.top";
    private static final String BASEURL    = "https://www.app-host.example";
    private static final String LANURL  = "http://test.lan-host.example";
    /**
     * Selects the host list: 1 gives onlineHosts, 2 gives hosts, 3 gives localHosts; with TYPE
     * left at 1, getPublicUrl returns onlineHosts unless the property is set.
     */
    private static int TYPE = 1;
    public static final String FEED_BACK = "https://direct.lc.chat/YOUR_LICENSE_ID/"; // 意见反馈
    public static String getPublicUrl() {
        // Starting from onlineHosts makes any unmatched TYPE value, which reaches default, return
        // the online list.
        String s = onlineHosts;
        switch (TYPE) {
            case 1:
                s = onlineHosts;

                break;
            case 2:
                s = hosts;
                break;
            case 3:
                s = localHosts;
                break;
            default:

                break;
        }
        // -Dcphone.hosts=[{"host":"127.0.0.1","port":N}] points the app at the local stand-in backend.
        return System.getProperty("cphone.hosts", s);
    }
    /**
     * Each list is a JSON array of host and port objects; hosts and onlineHosts use the same
     * address and differ only in port, 7001 against 8889.
     */
    public static final String hosts = "[{\"host\":\"203.0.113.10\", \"port\":7001}]";
    public static final String localHosts = "[{\"host\":\"192.168.196.116\", \"port\":8889}]";
    public static final String onlineHosts = "[{\"host\":\"203.0.113.10\", \"port\":8889}]";

    public static final String PRIVACY = "http://www.company-site.example/privacy/cn";
    public static final String USER_AGREE = "https://cp.product-site.example/agree.html";
    public static final String USER_PRIVACY = "https://cp.product-site.example/privacy.html";
    public static final String USER_TERM = "http://www.company-site.example/agree/cn";
}
