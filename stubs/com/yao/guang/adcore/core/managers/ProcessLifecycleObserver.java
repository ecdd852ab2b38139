// Stand-in for com.yao.guang.adcore.core.managers.ProcessLifecycleObserver (the in-house ad SDK's process
// lifecycle watcher, not served): whether the app's process is in the foreground.
package com.yao.guang.adcore.core.managers;

import com.blankj.utilcode.util.AppUtils;

public final class ProcessLifecycleObserver {
    private ProcessLifecycleObserver() {
    }

    public static boolean isForeground() {
        return AppUtils.isAppForeground();
    }
}
