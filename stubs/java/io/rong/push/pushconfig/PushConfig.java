// Stand-in for RongCloud's PushConfig: which vendor push channels are on, with their app keys.
package io.rong.push.pushconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushConfig {
    private final Map<String, String> channels;

    private PushConfig(Map<String, String> channels) {
        this.channels = channels;
    }

    /** Channel name -> its key ("" for channels without one). */
    public Map<String, String> getChannels() {
        // This map belongs to the stub only; RongCloud's PushConfig gives each vendor value
        // through its own getter, such as the Xiaomi app id.
        return channels;
    }

    public static class Builder {
        private final Map<String, String> channels = new LinkedHashMap<>();

        private Builder on(boolean enable, String channel, String key) {
            if (enable) channels.put(channel, key);
            else channels.remove(channel);
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            return on(enable, "HUAWEI", "");
        }

        public Builder enableMiPush(String appId, String appKey) {
            return on(true, "XIAOMI", appId + ":" + appKey);
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            return on(true, "MEIZU", appId + ":" + appKey);
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            return on(true, "OPPO", appKey + ":" + appSecret);
        }

        public Builder enableVivoPush(boolean enable) {
            return on(enable, "VIVO", "");
        }

        public Builder enableFCM(boolean enable) {
            return on(enable, "GOOGLE_FCM", "");
        }

        public PushConfig build() {
            return new PushConfig(new LinkedHashMap<>(channels));
        }
    }
}
