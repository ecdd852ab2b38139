// Stand-in for com.baidu.mobads.sdk.api.BiddingListener (Baidu ad SDK, not served): told the SDK took a bid result.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean result, String message, HashMap<String, Object> extra);
}
