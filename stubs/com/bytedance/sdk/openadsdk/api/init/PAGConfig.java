// Stand-in for the Pangle ad SDK's init config (the SDK is not served): holds what the Builder is given.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private final String appId;
    private final int appIcon;
    private final boolean debugLog;
    private final boolean supportMultiProcess;

    /**
     * The stub only stores these values, and nothing reads them back; in the Pangle SDK,
     * PAGSdk.init reads this config to start the SDK.
     */
    private PAGConfig(Builder builder) {
        appId = builder.appId;
        appIcon = builder.appIcon;
        debugLog = builder.debugLog;
        supportMultiProcess = builder.supportMultiProcess;
    }

    public static class Builder {
        private String appId;
        private int appIcon;
        private boolean debugLog;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
