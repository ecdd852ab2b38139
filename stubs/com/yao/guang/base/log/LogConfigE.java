// Stand-in for com.yao.guang.base.log.LogConfigE (the ad SDK's log sources, not served): each source's tag prefix,
// by which the SDK's log levels are set per source.
package com.yao.guang.base.log;

public enum LogConfigE {
    AD_SOURCE;

    /** The tag prefix of the source's logs. */
    public String getValue() {
        return name();
    }
}
