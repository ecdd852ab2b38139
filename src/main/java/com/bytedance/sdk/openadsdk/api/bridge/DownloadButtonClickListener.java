/*
 * Adapts the download library's button-click callback into events of the inherited bridge base.
 * The compliance-dialog callback sends a payload holding its flag, while the market-failure
 * callback sends only an event id.
 */
package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.EventBridgeBase;
import com.ss.android.download.api.config.IDownloadButtonClickListener;

import java.util.function.Function;

import unnamed.ResultBuilder;
import unnamed.ValueSetBuilder;

public class DownloadButtonClickListener extends EventBridgeBase implements IDownloadButtonClickListener {
    public DownloadButtonClickListener(EventListener listener) {
        this.listener = listener;
    }

    public DownloadButtonClickListener(Function<SparseArray<Object>, Object> action) {
        this.action = action;
    }

    @Override
    public void handleComplianceDialog(boolean storeDialogEnable) {
        // When isPayloadSkipped() is true the event goes out with null instead of a result, so
        // storeDialogEnable is not delivered.
        dispatchEvent(223100, isPayloadSkipped() ? null : ResultBuilder.newInstance()
                .setValues(ValueSetBuilder.newInstance()
                        .putBoolean(223101, storeDialogEnable)
                        .build())
                .build());
    }

    @Override
    public void handleMarketFailedComplianceDialog() {
        notifyEvent(223110);
    }
}
