/*
 * Turns the download library's status callbacks into events of the inherited bridge base, with one
 * event id per callback from 223600 to 223606. Callbacks that carry a DownloadShortInfo wrap it in
 * a new DownloadShortInfoBridge under key 223607, and the active and paused callbacks add the byte
 * count under 223608. The start callback instead sends the model and the controller, each wrapped
 * in its own bridge. Whenever isPayloadSkipped() is true, each payload-carrying event goes out
 * with null.
 */
package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.EventBridgeBase;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import java.util.function.Function;

import unnamed.ResultBuilder;
import unnamed.ValueSetBuilder;

public class DownloadStatusListener extends EventBridgeBase implements DownloadStatusChangeListener {
    public DownloadStatusListener(EventListener listener) {
        this.listener = listener;
    }

    public DownloadStatusListener(Function<SparseArray<Object>, Object> action) {
        this.action = action;
    }

    @Override
    public void onIdle() {
        // Idle carries no data, so it uses notifyEvent instead of building a payload.
        notifyEvent(223600);
    }

    @Override
    public void onDownloadActive(DownloadShortInfo info, int totalBytes) {
        // The info is wrapped even when null; the receiver then reads the bridge's defaults, such
        // as -1 for id and bytes.
        dispatchEvent(223602, isPayloadSkipped() ? null : ResultBuilder.newInstance()
                .setValues(ValueSetBuilder.newInstance()
                        .putObject(223607, new DownloadShortInfoBridge(info))
                        .putInt(223608, totalBytes)
                        .build())
                .build());
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo info) {
        dispatchEvent(223604, isPayloadSkipped() ? null : ResultBuilder.newInstance()
                .setValues(ValueSetBuilder.newInstance()
                        .putObject(223607, new DownloadShortInfoBridge(info))
                        .build())
                .build());
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo info, int totalBytes) {
        // Uses the same layout as the active event, with event id 223603.
        dispatchEvent(223603, isPayloadSkipped() ? null : ResultBuilder.newInstance()
                .setValues(ValueSetBuilder.newInstance()
                        .putObject(223607, new DownloadShortInfoBridge(info))
                        .putInt(223608, totalBytes)
                        .build())
                .build());
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo info) {
        dispatchEvent(223606, isPayloadSkipped() ? null : ResultBuilder.newInstance()
                .setValues(ValueSetBuilder.newInstance()
                        .putObject(223607, new DownloadShortInfoBridge(info))
                        .build())
                .build());
    }

    @Override
    public void onInstalled(DownloadShortInfo info) {
        // The event ids do not follow the callback order: installed is 223605 and finished is
        // 223606.
        dispatchEvent(223605, isPayloadSkipped() ? null : ResultBuilder.newInstance()
                .setValues(ValueSetBuilder.newInstance()
                        .putObject(223607, new DownloadShortInfoBridge(info))
                        .build())
                .build());
    }

    @Override
    public void onDownloadStart(@NonNull DownloadModel model, @Nullable DownloadController controller) {
        // Keys 223201 and 223203 are the ones ItemClickListener uses for its model and controller,
        // so a receiver can read both events with the same keys.
        dispatchEvent(223601, isPayloadSkipped() ? null : ResultBuilder.newInstance()
                .setValues(ValueSetBuilder.newInstance()
                        .putObject(223201, new DownloadModelBridge(model))
                        .putObject(223203, new DownloadControllerBridge(controller))
                        .build())
                .build());
    }
}
