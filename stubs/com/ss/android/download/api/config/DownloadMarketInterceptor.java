// Stand-in for com.ss.android.download.api.config.DownloadMarketInterceptor (Pangle's download API, not served).
package com.ss.android.download.api.config;

import java.util.Map;

public interface DownloadMarketInterceptor {
    Map<String, Object> interceptObmMarket(Map<String, Object> map);
}
