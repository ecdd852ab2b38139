// Stand-in for com.yao.guang.debugtools.model.DebugModel (a page of the ad SDK's debug tool, not served): each page
// has its own tag, by which the debug tool finds it again.
package com.yao.guang.debugtools.model;

import java.util.concurrent.atomic.AtomicLong;

public class DebugModel {
    private static final AtomicLong NEXT_TAG = new AtomicLong();
    private final long debugModelTag = NEXT_TAG.incrementAndGet();

    public long getDebugModelTag() {
        return debugModelTag;
    }
}
