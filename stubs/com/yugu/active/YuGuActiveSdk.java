// Stand-in for com.yugu.active.YuGuActiveSdk (YuGu keep-alive SDK, not served): only its log tag is used.
package com.yugu.active;

public final class YuGuActiveSdk {
    private static final YuGuActiveSdk INSTANCE = new YuGuActiveSdk();

    public final String TAG = "YuGuActive";

    private YuGuActiveSdk() {
    }

    public static YuGuActiveSdk getInstance() {
        return INSTANCE;
    }
}
