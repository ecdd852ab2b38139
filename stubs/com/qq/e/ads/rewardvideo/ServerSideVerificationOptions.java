// Stand-in for com.qq.e.ads.rewardvideo.ServerSideVerificationOptions (GDT/Tencent ad SDK, not served): what the
// reward's server check carries.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    private String customData;
    private String userId;

    public String getCustomData() {
        return customData;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setCustomData(String data) {
            options.customData = data;
            return this;
        }

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
