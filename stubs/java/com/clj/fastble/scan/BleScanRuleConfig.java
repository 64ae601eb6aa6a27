// Stand-in for FastBle's BleScanRuleConfig: which advertised names a scan keeps.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String[] names = new String[0];
    private boolean fuzzy, autoConnect;
    private long scanTimeOut = 10000;

    public String[] getDeviceNames() {
        return names;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.names = names == null ? new String[0] : names;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        /**
         * Returns the same instance on every call, so later setters alter configs already built;
         * FastBle's build makes a fresh one.
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}
