/*
 * Forwards the download library's item-click callback as event 223200 of the inherited bridge
 * base. The model, event config and controller go into one payload, each wrapped in its own
 * bridge.
 */
package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.EventBridgeBase;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import java.util.function.Function;

import unnamed.ResultBuilder;
import unnamed.ValueSetBuilder;

public class ItemClickListener extends EventBridgeBase implements OnItemClickListener {
    public ItemClickListener(EventListener listener) {
        this.listener = listener;
    }

    public ItemClickListener(Function<SparseArray<Object>, Object> action) {
        this.action = action;
    }

    @Override
    public void onItemClick(DownloadModel model, DownloadEventConfig config, DownloadController controller) {
        // Wrappers are created even for null arguments, so the receiver gets bridge objects either
        // way; when isPayloadSkipped() is true none are built and null is sent.
        dispatchEvent(223200, isPayloadSkipped() ? null : ResultBuilder.newInstance()
                .setValues(ValueSetBuilder.newInstance()
                        .putObject(223201, new DownloadModelBridge(model))
                        .putObject(223202, new DownloadEventConfigBridge(config))
                        .putObject(223203, new DownloadControllerBridge(controller))
                        .build())
                .build());
    }
}
