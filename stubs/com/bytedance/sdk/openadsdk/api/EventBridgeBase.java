// Stand-in for com.bytedance.sdk.openadsdk.api.EventBridgeBase (Pangle's bridge protocol, not served): sends an
// event by id with its payload to the listener, or else to the function, the listener's answer coming back as values.
// A bridge builds no payload when nobody receives its events.
package com.bytedance.sdk.openadsdk.api;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.convert.ValueParser;

import java.util.function.Function;

public abstract class EventBridgeBase {
    /** Keys of an event sent to the function: the event id and the payload. */
    public static final int KEY_EVENT_ID = -99999987;
    public static final int KEY_RESULT = -99999979;

    protected EventListener listener;
    protected Function<SparseArray<Object>, Object> action;

    protected boolean isPayloadSkipped() {
        return listener == null && action == null;
    }

    protected ValueSet dispatchEvent(int id, Result result) {
        if (listener != null) {
            return listener.onEvent(id, result);
        }
        if (action != null) {
            SparseArray<Object> event = new SparseArray<>(2);
            event.put(KEY_EVENT_ID, id);
            event.put(KEY_RESULT, result);
            Object answer = action.apply(event);
            return answer != null ? ValueParser.parse(answer) : null;
        }
        return null;
    }

    protected void notifyEvent(int id) {
        dispatchEvent(id, null);
    }
}
