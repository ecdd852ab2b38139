// Stand-in for com.xiaomi.channel.commonutils.logger.LoggerInterface (Xiaomi push SDK, not served).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
