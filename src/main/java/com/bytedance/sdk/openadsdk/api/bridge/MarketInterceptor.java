/*
 * Lets the bridge's receiver rewrite the market-launch parameters: the map goes out with event
 * 223901, and the replacement map is read back from the answer.
 */
package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.api.EventBridgeBase;
import com.ss.android.download.api.config.DownloadMarketInterceptor;

import java.util.Map;
import java.util.function.Function;

import unnamed.ResultBuilder;
import unnamed.ValueSetBuilder;

public class MarketInterceptor extends EventBridgeBase implements DownloadMarketInterceptor {
    public MarketInterceptor(EventListener listener) {
        this.listener = listener;
    }

    public MarketInterceptor(Function<SparseArray<Object>, Object> action) {
        this.action = action;
    }

    @Override
    public Map<String, Object> interceptObmMarket(Map<String, Object> map) {
        ValueSet params = ValueSetBuilder.newInstance()
                .putObject(223902, map)
                .build();
        // Unlike the other listeners here, this method builds the payload without consulting
        // isPayloadSkipped().
        ValueSet valueSet = dispatchEvent(223901, ResultBuilder.newInstance()
                .setValues(params)
                .build());

        // Request and answer both use key 223902. With no answer the method returns null, not the
        // original map.
        if (valueSet != null) {
            return valueSet.objectValue(223902, Map.class);
        }

        return null;
    }
}
